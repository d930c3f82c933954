package com.norvara.app.components

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvara.app.BR
import com.norvara.app.lib.observe
import io.reactivex.Observable

fun <Model> RecyclerView.bind(
    owner: FragmentActivity, data: Observable<List<Model>>, layoutId: Int, modelId: Int = BR.model,
    isInfinite: Boolean = false, layoutManager: RecyclerView.LayoutManager, onClickAction: ((Model) -> Unit) = {}
) {
    this.layoutManager = layoutManager
    data.observe(owner) {
        adapter = HomogeneousRecyclerAdapter<ViewDataBinding, Model>(it, layoutId, modelId, onClickAction, isInfinite)
    }
}

// A list that is not selectable keeps the focus away from its items
fun <Model> RecyclerView.bind(
    owner: FragmentActivity, data: Observable<List<Model>>, layoutId: Int, modelId: Int = BR.model,
    isInfinite: Boolean = false, @RecyclerView.Orientation orientation: Int = LinearLayoutManager.HORIZONTAL,
    selectable: Boolean = true, onClick: ((Model) -> Unit) = {}
) {
    if (!selectable) descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    bind(
        owner, data, layoutId, modelId, isInfinite,
        LinearLayoutManager(owner, orientation, false), onClick
    )
}
