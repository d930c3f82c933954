/*
 * Shows all categories in a grid and opens GamesFromCategoryActivity for the tapped one.
 * onCreateView inflates the layout, and onViewCreated binds the categories source to the recycler
 * once.
 */
package com.norvara.app.screens.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvara.app.R
import com.norvara.app.components.bind
import com.norvara.app.components.numOfColsFor
import com.norvara.app.components.open
import com.norvara.app.screens.GamesFromCategoryActivity
import com.norvara.app.services.DataStorageService

class CategoriesFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_games_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // numOfColsFor derives the column count from category_box_width. A click passes
        // category.id under GamesFromCategoryActivity.ID_KEY.
        requireView().findViewById<RecyclerView>(R.id.fragment_games_categories_grid)
            .bind(
                activity!!,
                DataStorageService.shared.categories.all,
                R.layout.list_item_category,
                layoutManager = GridLayoutManager(context, resources.numOfColsFor(R.dimen.category_box_width)),
                onClickAction = { category ->
                    activity?.open(GamesFromCategoryActivity::class.java, GamesFromCategoryActivity.ID_KEY to category.id)
                })
    }
}
