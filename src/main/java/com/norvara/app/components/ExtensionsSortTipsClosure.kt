package com.norvara.app.components

import com.norvara.app.models.Tip

internal object ExtensionsSortTipsClosure : ((Tip, Tip) -> Int) -> Unit {
    override fun invoke(it: (Tip, Tip) -> Int) = Unit
}
