package com.norvara.app.components

import com.norvara.app.models.Offer

internal object ExtensionsSortOffersClosure5 : (Offer, Offer) -> Int {
    override fun invoke(left: Offer, right: Offer): Int = left.price.compareTo(right.price)
}
