/*
 * Builds the tips screen as four tabs over a lockable view pager, joined by the setup extension.
 * Each tab carries a title, an icon selector and a lambda that creates its page: the featured page
 * first, then the tip list for walkthroughs, hints and all kinds.
 */
package com.norvara.app.screens.tips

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
import com.norvara.app.models.Tip

class TipsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pages are passed as factory lambdas, not instances, and childFragmentManager is used
        // because the pages are nested inside this fragment.
        requireView().findViewById<TabLayout>(R.id.fragment_tips_tab_layout).setup(
            arrayOf(
                Tab(getString(R.string.featured), { FeaturedFragment() }, R.drawable.selector_footer_featured),
                Tab(getString(R.string.guides), { TipsListFragment.with(Tip.Kind.WALKTHROUGH) }, R.drawable.selector_footer_guides),
                Tab(getString(R.string.hints), { TipsListFragment.with(Tip.Kind.HINT) }, R.drawable.selector_footer_hints),
                Tab(getString(R.string.all), { TipsListFragment.with(Tip.Kind.ALL) }, R.drawable.selector_footer_all),
            ),
            requireView().findViewById<LockableViewPager>(R.id.fragment_tips_view_pager),
            childFragmentManager
        )
    }

}
