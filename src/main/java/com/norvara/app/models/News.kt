/*
 * Holds one news entry and builds a bindable banner name from its index.
 */
package com.norvara.app.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.net.URL

data class News(
    val id: String,
    val title: String,
    val newsURL: URL,
    val index: Int
): BaseObservable() {

    // Cycles through the four banner icons (1..4)
    val iconIndex = index % 4 + 1

    /**
     * This is a name string, not a URL; for example, index 6 gives "news_banner_icons_3".
     */
    @Bindable
    val thumbURL = "news_banner_icons_$iconIndex"
}
