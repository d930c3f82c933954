/*
 * Models one game listing for data binding, with display values such as the price label and store
 * link computed once from constructor fields.
 */
package com.norvara.app.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.net.URL
import java.util.Date

data class Game(
    val id: String,
    @Bindable
    val title: String,
    @Bindable
    val publisherName: String?,
    val price: Float,
    val version: String?,
    val playStoreId: String,
    val playStoreCountry: String?,
    val categoryIds: List<String>,
    val offers: List<Offer>,
    val iconURL: URL,
    val dateReleased: Date,
    val dateAdded: Date,
    val dateFeatured: Date?,
    val note: String?
): BaseObservable() {
    val free = price == 0.0f

    @Bindable
    val thumbURL = iconURL

    /**
     * Example: price 4.5 gives "USD 4.50", and a price of exactly zero gives "Free".
     */
    @Bindable
    val priceLabel = if (price == 0.0f) "Free" else "USD %.2f".format(price)

    val playStoreUrl = "https://play.google.com/store/apps/details?id=$playStoreId"

    /**
     * A game counts as featured whenever it has a feature date.
     */
    fun featured() = dateFeatured != null
}
