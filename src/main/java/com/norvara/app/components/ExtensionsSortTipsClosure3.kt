package com.norvara.app.components

import com.norvara.app.models.Tip

internal object ExtensionsSortTipsClosure3 : (Tip, Tip) -> Int {
    override fun invoke(left: Tip, right: Tip): Int = left.title.compareTo(right.title, true)
}
