/*
 * Holds one list row's display-ready text, price label and optional thumbnail address.
 */
package com.norvara.app.models

import java.net.URL

data class ListItem(
    val id: String,
    val kind: Kind,
    val title: String,
    val description: String,
    val priceLabel: String,
    val thumbURL: URL?
)
