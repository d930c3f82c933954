package com.norvara.app.components

import com.norvara.app.models.Offer

internal object ExtensionsSortOffersClosure6 : (Offer, Offer) -> Int {
    override fun invoke(left: Offer, right: Offer): Int = right.price.compareTo(left.price)
}
