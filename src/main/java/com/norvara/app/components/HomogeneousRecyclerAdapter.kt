/*
 * Binds one data-binding layout to every row of a RecyclerView, passing each model into the
 * binding variable named by modelId. The first bind extension sets the layout manager, then
 * replaces the adapter with a new one over each list the observable emits. The second overload
 * builds a LinearLayoutManager and can block focus from reaching the items before delegating to
 * the first.
 */
package com.norvara.app.components

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norvara.app.BR
import com.norvara.app.components.widgets.NavigableRecyclerView
import com.norvara.app.lib.observe

import io.reactivex.Observable

class HomogeneousRecyclerAdapter<Binding, Model>(
        private val items: List<Model>,
        private val layoutId: Int,
        private val modelId: Int,
        private val onClick: (Model) -> Unit = {},
        private val isInfinite: Boolean
) : RecyclerView.Adapter<HomogeneousRecyclerAdapter.ViewHolder<Binding>>() where Binding : ViewDataBinding {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<Binding> =
            ViewHolder(
                    DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            layoutId,
                            parent,
                            false
                    )
            )

    // An infinite list repeats the items many times so it can be scrolled as if endless.
    override fun getItemCount(): Int {
        return if (isInfinite)
            // Example: 3 items become 300000 positions. An empty list gives zero, so
            // onBindViewHolder never reaches the modulo.
            items.size * 100000
        else
            items.size
    }

    override fun onBindViewHolder(holder: ViewHolder<Binding>, position: Int) {
        if (isInfinite)
            // Example: position 7 with 3 items shows items[1].
            holder.binding.setVariable(modelId, items[position % items.size])
        else
            holder.binding.setVariable(modelId, items[position])
        // Applies the new value immediately instead of at the next frame, so a recycled row does
        // not briefly show its old model.
        holder.binding.executePendingBindings()
        // The modulo matches the infinite mapping. For a finite list the position is already below
        // size, so it changes nothing.
        holder.itemView.setOnClickListener { onClick(items[position % items.size]) }
    }

    // Covariant in T, so a holder for a specific binding type can be used where the base binding
    // type is expected.
    class ViewHolder<out T>(val binding: T) : NavigableRecyclerView.ViewHolder(binding.root) where T : ViewDataBinding
}

fun <Model> RecyclerView.bind(
    owner: FragmentActivity, data: Observable<List<Model>>, layoutId: Int, modelId: Int = BR.model,
    isInfinite: Boolean = false, layoutManager: RecyclerView.LayoutManager, onClickAction: ((Model) -> Unit) = {}
) {
    this.layoutManager = layoutManager
    // Each emission installs a fresh adapter, which resets the list instead of updating rows in
    // place.
    data.observe(owner) {
        // The binding type is fixed to ViewDataBinding because only setVariable and
        // executePendingBindings are used.
        adapter = HomogeneousRecyclerAdapter<ViewDataBinding, Model>(it, layoutId, modelId, onClickAction, isInfinite)
    }
}

// A list that is not selectable keeps the focus away from its items
fun <Model> RecyclerView.bind(
    owner: FragmentActivity, data: Observable<List<Model>>, layoutId: Int, modelId: Int = BR.model,
    isInfinite: Boolean = false, @RecyclerView.Orientation orientation: Int = LinearLayoutManager.HORIZONTAL,
    selectable: Boolean = true, onClick: ((Model) -> Unit) = {}
) {
    // This setting is never reset in this code, so it stays on this RecyclerView for later binds.
    if (!selectable) descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    bind(
        owner, data, layoutId, modelId, isInfinite,
        LinearLayoutManager(owner, orientation, false), onClick
    )
}
