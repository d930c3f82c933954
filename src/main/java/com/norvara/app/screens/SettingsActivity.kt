/*
 * Screen that puts a SettingsFragment into the base_layout_content_viewgroup container when it is
 * created.
 */
package com.norvara.app.screens

import android.os.Bundle
import com.norvara.app.R

class SettingsActivity : AppBarBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Using replace rather than add swaps out a fragment restored there after recreation
        // instead of stacking another one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.base_layout_content_viewgroup, SettingsFragment())
            .commit()
    }
}
