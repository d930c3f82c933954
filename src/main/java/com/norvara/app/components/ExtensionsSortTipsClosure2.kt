package com.norvara.app.components

import com.norvara.app.models.Tip

internal object ExtensionsSortTipsClosure2 : (Tip, Tip) -> Int {
    override fun invoke(left: Tip, right: Tip): Int = right.dateAdded.compareTo(left.dateAdded)
}
