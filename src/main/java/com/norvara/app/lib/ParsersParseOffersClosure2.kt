package com.norvara.app.lib

import com.norvara.app.models.Offer

internal object ParsersParseOffersClosure2 : (CSVRow) -> Offer {
	override fun invoke(row: CSVRow)
	= Offer(
		id = row.get("offer_id") ?: fail("parseOffers: no offer_id"),
			title = row.get("title") ?: fail("parseOffers: no title"),
			text = row.get("text") ?: fail("parseOffers: no text"),
			price = row.getAsFloat("price") ?: fail("parseOffers: no price"),
			iconURL = row.getAsURL("icon_url"),
			link = row.getAsURL("link") ?: fail("parseOffers: no link"),
			dateAdded = row.getAsDate("date_added") ?: fail("parseOffers: no date_added"),
			dateFeatured = row.getAsDate("date_featured")
	)
}
