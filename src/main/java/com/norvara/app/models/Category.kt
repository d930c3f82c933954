/*
 * Holds a category's id, title and optional icon address as immutable data.
 */
package com.norvara.app.models

import java.net.URL

data class Category(
    val id: String,
    val title: String,
    val iconURL: URL?
)
