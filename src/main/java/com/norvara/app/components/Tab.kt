/*
 * Describes one tab: its title, a fragment factory and an optional icon.
 */
package com.norvara.app.components

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

data class Tab(val title: String, val fragment: () -> Fragment, @DrawableRes val image: Int? = null)
