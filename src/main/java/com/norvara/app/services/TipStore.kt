/*
 * Derives views of a tip stream sorted newest first: filtered by flag or kind, keyed by id, or a
 * single tip.
 */
package com.norvara.app.services

import com.norvara.app.models.Tip

import io.reactivex.Observable

data class TipStore(val all: Observable<List<Tip>>) {
    val ordered = all.map { it.sortedByDescending { it.dateAdded } }
    val featured = ordered.map { it.filter { it.featured } }
    val idMap = ordered.map { it.associate { it.id to it } }.cache()
    val walkthroughs = ordered.map{ it.filter { it.kind == Tip.Kind.WALKTHROUGH }}.cache()
    val hints = ordered.map{ it.filter { it.kind == Tip.Kind.HINT }}.cache()
    /**
     * first throws when no tip matches, so the returned stream errors instead of emitting.
     */
    fun whereId(id: String) = ordered.map { it.first { it.id == id } }
}
