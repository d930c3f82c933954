package com.norvara.app.lib

import com.norvara.app.models.ShopListItem

internal object ParsersParseShopItemsClosure: (CSVRow) -> ShopListItem {
	override fun invoke(row: CSVRow)
	= ShopListItem(
			title = row.get("title") ?: fail("parseShopItems: no title"),
			link = row.getAsURL("link") ?: fail("parseShopItems: no link"),
			imageURL = row.getAsURL("image_url") ?: fail("parseShopItems: no imageURL")
	)
}
