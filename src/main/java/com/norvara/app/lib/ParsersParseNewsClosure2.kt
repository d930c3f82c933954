package com.norvara.app.lib

import com.norvara.app.models.News

internal object ParsersParseNewsClosure2 : (CSVRow) -> News {
	override fun invoke(row: CSVRow)
	= News(
		id = row.get("news_id") ?: fail("parseOffers: no news_id"),
		title = row.get("title") ?: fail("parseOffers: no title"),
		newsURL = row.getAsURL("news_url") ?: fail("parseOffers: no url"),
		// rows are numbered in the order they are parsed
		index = ++i
	)
}
