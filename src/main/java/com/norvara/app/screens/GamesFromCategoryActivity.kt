/*
 * Shows the games of one category in a grid. The category id comes from the launching intent, and
 * the title follows the observed category. The grid is rebuilt with a freshly sorted, observed
 * game list each time sortGames hands the block a comparator. The content layout is inflated
 * before any lookup of the grid's child views.
 */
package com.norvara.app.screens

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvara.app.BR
import com.norvara.app.R
import com.norvara.app.components.bind
import com.norvara.app.components.numOfColsFor
import com.norvara.app.components.openGameActivity
import com.norvara.app.components.sortGames
import com.norvara.app.lib.observe
import com.norvara.app.services.DataStorageService
import java.util.Comparator

class GamesFromCategoryActivity : AppBarBaseActivity() {
  /**
   * The getter rereads the intent extra on every access, and a launch without ID_KEY makes the !!
   * uses below throw.
   */
  private val categoryId get() = intent.getStringExtra(ID_KEY)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    findViewById<FrameLayout>(R.id.base_layout_content_viewgroup).apply {
      View.inflate(this@GamesFromCategoryActivity, R.layout.activity_games_from_category, this)
    }

    DataStorageService.shared.categories.whereId(categoryId!!).observe(this) { category ->
      category?.apply {
        findViewById<View>(R.id.activity_games_from_category_grid)
          .findViewById<TextView>(R.id.title).text = title
      }
    }

    findViewById<View>(R.id.activity_games_from_category_grid)
      .findViewById<Spinner>(R.id.sort_selector)
      .apply {
        sortGames { comparator ->
          val recyclerView = this@GamesFromCategoryActivity.findViewById<View>(R.id.activity_games_from_category_grid)
            .findViewById<RecyclerView>(R.id.recycler_view)

          val games = DataStorageService.shared.games.fromCategory(categoryId!!)
            .map { it.sortedWith(Comparator { a, b -> comparator(a, b) }) }

          recyclerView.bind(
            this@GamesFromCategoryActivity, games, R.layout.list_item_grid_game, BR.model, false,
            GridLayoutManager(
              this@GamesFromCategoryActivity,
              this@GamesFromCategoryActivity.resources.numOfColsFor(R.dimen.list_icon_size)
            )
          ) { game ->
            openGameActivity(game.id)
          }
        }
      }
  }

  companion object {
    const val ID_KEY = "CATEGORY_ID_KEY"
  }
}
