/*
 * Carries a shop entry's title, image address and link; equality compares all three.
 */
package com.norvara.app.models

import java.net.URL

data class ShopListItem(val title: String, val imageURL: URL, val link: URL)
