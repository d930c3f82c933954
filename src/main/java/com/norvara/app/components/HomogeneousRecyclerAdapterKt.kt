package com.norvara.app.components

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvara.app.lib.observe
import io.reactivex.Observable

fun <Binding : ViewDataBinding, Model> RecyclerView.bind(
    owner: FragmentActivity, data: Observable<List<Model>>, layoutId: Int, modelId: Int,
    isInfinite: Boolean, layoutManager: RecyclerView.LayoutManager, onClick: ((Model) -> Unit) = {}
) {
    this.layoutManager = layoutManager
    data.observe(owner) {
        adapter = HomogeneousRecyclerAdapter(it, layoutId, modelId, onClick, isInfinite)
    }
}

fun <Binding : ViewDataBinding, Model> RecyclerView.bind(
    owner: FragmentActivity, data: Observable<List<Model>>, layoutId: Int, modelId: Int,
    isInfinite: Boolean, @RecyclerView.Orientation orientation: Int = LinearLayoutManager.HORIZONTAL, onClick: ((Model) -> Unit) = {}
) =
    bind<Binding, Model>(
        owner, data, layoutId, modelId, isInfinite,
        LinearLayoutManager(owner, orientation, false), onClick
    )
