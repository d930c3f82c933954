package com.norvara.app.components

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.norvara.app.components.widgets.NavigableRecyclerView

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
            items.size * 100000
        else
            items.size
    }

    override fun onBindViewHolder(holder: ViewHolder<Binding>, position: Int) {
        if (isInfinite)
            holder.binding.setVariable(modelId, items[position % items.size])
        else
            holder.binding.setVariable(modelId, items[position])
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { onClick(items[position % items.size]) }
    }

    class ViewHolder<out T>(val binding: T) : NavigableRecyclerView.ViewHolder(binding.root) where T : ViewDataBinding
}
