/*
 * Holds one tip, optionally tied to a game, with its links and kind. The featured flag, thumbnail,
 * label, type and price label are recomputed on each read: a tip with no icon of its own uses the
 * game's thumbnail, and with no game the label is null and the price label empty.
 */
package com.norvara.app.models

import com.norvara.app.components.getAsHTML
import java.net.URL
import java.util.Date

class Tip(val id: String,
          val game: Game?,
          val kind: Kind,
          val title: String,
          val description: String,
          val links: List<Link>,
          val iconUrl: URL?,
          val dateAdded: Date,
          val dateFeatured: Date?) {

    enum class Kind {
        WALKTHROUGH, HINT, ALL, OTHER;

        /**
         * ALL reaches the else branch and reads "All".
         */
        val shortDescription: String get() {
            return when(this) {
                WALKTHROUGH -> "Walkthroughs"
                HINT -> "Hints"
                OTHER -> "Other"
                else -> "All"
            }
        }

        /**
         * Returns the same text as shortDescription for every kind.
         */
        val label: String get() {
            return when(this) {
                WALKTHROUGH -> "Walkthroughs"
                HINT -> "Hints"
                OTHER -> "Other"
                else -> "All"
            }
        }
    }

    data class Link(val title: String, val url: URL) {
        val htmlLink = "• <a href='${url}'>${title}</a>".getAsHTML()
    }

    val featured: Boolean
        get() = dateFeatured != null

    val thumbURL: URL?
        get() = iconUrl ?: game?.thumbURL

    val label: String?
        get() = game?.title

    val type: String
        get() = kind.shortDescription

    val priceLabel: String
        get() = game?.priceLabel ?: ""
}
