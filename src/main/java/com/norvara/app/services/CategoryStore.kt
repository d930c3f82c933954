package com.norvara.app.services

import com.norvara.app.models.Category
import io.reactivex.Observable

/**
 * A store holding all categories.
 */
data class CategoryStore(val all: Observable<List<Category>>) {

    /** Emits the category from [all] whose id equals [id]. */
    fun whereId(id: String): Observable<Category> =
        all.map<Category> { categories -> categories.find { category -> category.id == id } }!!
}
