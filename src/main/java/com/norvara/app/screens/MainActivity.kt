/*
 * Main screen that inflates its layout into the base activity's content frame, then wires a
 * TabLayout to a ViewPager with home, games and tips tabs through setup.
 */
package com.norvara.app.screens

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norvara.app.R
import com.norvara.app.components.Tab
import com.norvara.app.components.setup
import com.norvara.app.screens.games.GamesFragment
import com.norvara.app.screens.home.HomeFragment
import com.norvara.app.screens.tips.TipsFragment

class MainActivity : AppBarBaseActivity(false) {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Logs the device's Android release at verbose level.
    Log.v("VERSION!!", Build.VERSION.RELEASE)

    findViewById<FrameLayout>(R.id.base_layout_content_viewgroup).apply { View.inflate(this@MainActivity, R.layout.activity_main, this) }

    findViewById<TabLayout>(R.id.main_tab_layout).setup(
      arrayOf(
        Tab(getString(R.string.home), ::HomeFragment),
        Tab(getString(R.string.games), ::GamesFragment),
        Tab(getString(R.string.tips), ::TipsFragment)
      ),
      findViewById<ViewPager>(R.id.main_view_pager),
      supportFragmentManager
    )
  }
}
