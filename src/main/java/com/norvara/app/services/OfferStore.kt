/*
 * Derives cached featured-offer and id-lookup streams from offer lists sorted newest first.
 */
package com.norvara.app.services

import com.norvara.app.models.Offer

import io.reactivex.Observable

data class OfferStore(val all: Observable<List<Offer>>) {
    private val ordered = all.map { it.sortedByDescending { it.dateAdded } }

    val featured = ordered
        .map { it.filter { it.featured } }
        .cache()

    /**
     * associate keeps the last entry per duplicate id, so the oldest such offer wins.
     */
    val idMap = ordered
        .map { it.associate { it.id to it } }
        .cache()
}
