/*
 * Wraps a stream of shop item lists as is, with no derived views.
 */
package com.norvara.app.services

import com.norvara.app.models.ShopListItem

import io.reactivex.Observable

data class ShopStore(val all: Observable<List<ShopListItem>>)
