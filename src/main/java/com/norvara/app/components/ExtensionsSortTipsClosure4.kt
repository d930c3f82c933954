package com.norvara.app.components

import com.norvara.app.models.Tip

internal object ExtensionsSortTipsClosure4 : (Tip, Tip) -> Int {
    override fun invoke(left: Tip, right: Tip): Int = right.title.compareTo(left.title, true)
}
