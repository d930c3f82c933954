/*
 * Builds the games section as a TabLayout over a LockableViewPager with four tabs: featured,
 * categories, charts and all games. Each tab pairs a title, a fragment constructor and a selector
 * drawable, and setup connects the tabs to the pager.
 */
package com.norvara.app.screens.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.norvara.app.R
import com.norvara.app.components.LockableViewPager
import com.norvara.app.components.Tab
import com.norvara.app.components.setup

class GamesFragment : Fragment()  {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_games, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pager is looked up inside run because the tab layout and the pager are separate
        // views in the same layout.
        requireView().findViewById<TabLayout>(R.id.fragment_games_tab_layout).run {
            val pager = requireView().findViewById<LockableViewPager>(R.id.fragment_games_view_pager)
            // Constructor references are passed instead of instances, so setup decides when each
            // page fragment is built. The pages use childFragmentManager because they are nested
            // inside this fragment and must follow its lifecycle.
            setup(
                arrayOf(
                    Tab(getString(R.string.featured), ::FeaturedFragment, R.drawable.selector_footer_featured),
                    Tab(getString(R.string.categories), ::CategoriesFragment, R.drawable.selector_footer_categories),
                    Tab(getString(R.string.charts), ::ChartsFragment, R.drawable.selector_footer_charts),
                    Tab(getString(R.string.all), ::AllGamesFragment, R.drawable.selector_footer_all)
                ),
                pager,
                childFragmentManager
            )
        }
    }
}
