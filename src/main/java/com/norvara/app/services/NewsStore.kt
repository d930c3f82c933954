/*
 * Exposes the news list stream and the size of its first list.
 */
package com.norvara.app.services

import com.norvara.app.models.News

import io.reactivex.Observable
import io.reactivex.Single

data class NewsStore(val all: Observable<List<News>>) {
    val news: Observable<List<News>> = all

    /**
     * first(0L) counts only the first emitted list, or yields 0 if the stream completes empty.
     */
    val size: Single<Long> = all.map { it.size.toLong() }.first(0L)
}
