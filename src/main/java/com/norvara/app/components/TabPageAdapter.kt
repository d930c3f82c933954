/*
 * Connects a TabLayout to a ViewPager whose pages are fragments built from an array of Tab
 * descriptions. The setup extension installs the adapter and lets the layout create one tab per
 * page. It then gives each tab that has an icon an inflated view holding that icon and the title.
 * The adapter answers count, page fragment and title from the tab array by position.
 */
package com.norvara.app.components

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norvara.app.R

class TabPageAdapter(private val tabs: Array<Tab>, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {
    init {
        notifyDataSetChanged()
    }

    override fun getCount() = tabs.size
    /**
     * Calls the tab's factory, so a new fragment is built each time the pager asks for this
     * position.
     */
    override fun getItem(position: Int): Fragment = tabs[position].fragment()
    override fun getPageTitle(position: Int) = tabs[position].title
}

/**
 * sets up tab layout with view pager
 */
fun TabLayout.setup(tabs: Array<Tab>, viewPager: ViewPager, fragmentManager: FragmentManager) {
    // The copy keeps later changes to the caller's array from altering the adapter's pages.
    viewPager.adapter = TabPageAdapter(tabs.copyOf(), fragmentManager)
    // Must follow the adapter assignment, since the tabs that getTabAt reads below are created
    // from it.
    this.setupWithViewPager(viewPager)
    tabs.forEachIndexed { index, tab ->
        tab.image?.let {
            val view = View.inflate(context, R.layout.footer_tab_item, null)

            view.findViewById<ImageView>(R.id.tabIcon)?.setImageResource(it)
            view.findViewById<TextView>(R.id.tabTitle).apply {
                text = tab.title
                setTextColor(tabTextColors)
            }
            getTabAt(index)?.customView = view
        }
    }

    // keep every tab's page alive instead of recreating it when scrolled out of view
    viewPager.offscreenPageLimit = tabs.size - 1
}
