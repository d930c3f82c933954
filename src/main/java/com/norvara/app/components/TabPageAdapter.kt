package com.norvara.app.components

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabPageAdapter(private val tabs: Array<Tab>, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {
    init {
        notifyDataSetChanged()
    }

    override fun getCount() = tabs.size
    override fun getItem(position: Int): Fragment = tabs[position].fragment()
    override fun getPageTitle(position: Int) = tabs[position].title
}
