/*
 * Holds one offer and computes its display values once, when it is built: a featured flag, the
 * text as underlined HTML, and a price label.
 */
package com.norvara.app.models

import com.norvara.app.components.getAsHTML
import java.net.URL
import java.util.Date

data class Offer(val id: String,
                 val title: String,
                 val text: String,
                 val price: Float,
                 val link: URL,
                 val iconURL: URL?,
                 val dateAdded: Date,
                 val dateFeatured: Date?) {
    val featured = dateFeatured != null

    val formattedText = "<u>${text}</u>".getAsHTML()

    /**
     * Only exactly 0 reads "Free"; 4.5 formats as "USD 4.50" in the default locale.
     */
    val priceLabel = if (price == 0f) "Free" else "USD %.2f".format(price)
}
