/*
 * Splits one stream of highlight lists by kind into game and tip streams, each cached to replay to
 * later subscribers.
 */
package com.norvara.app.services

import com.norvara.app.models.Highlight
import com.norvara.app.models.Kind

import io.reactivex.Observable

data class HighlightStore(val all: Observable<List<Highlight>>) {
    val games = all
        .map { it.filter { it.kind == Kind.GAME } }
        .cache()

    val tips = all
        .map { it.filter { it.kind == Kind.TIP } }
        .cache()
}
