package com.norvara.app.components

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/*
ViewPager of the Games and Tips tabs
 */
class LockableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
