/*
 * Shows highlights in a RecyclerView with two row layouts. Each highlight's kind ordinal becomes
 * its view type, which picks a tip or game holder when rows are created. Binding a row sets its
 * click handler, rounds its corners, and then hands the content to the holder's own bind.
 */
package com.norvara.app.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.norvara.app.R
import com.norvara.app.components.widgets.NavigableRecyclerView
import com.norvara.app.models.Highlight
import com.norvara.app.models.Kind

class HighlightsListViewAdapter(
        private val items: List<Highlight>,
        private val owner: FragmentActivity,
        private val onClick: (Highlight) -> Unit = {}
) : RecyclerView.Adapter<HighlightsListViewAdapter.ViewHolder>() {
    // Example: a TIP item yields Kind.TIP.ordinal, which onCreateViewHolder routes to
    // TipViewHolder; every other ordinal falls through to GameViewHolder.
    override fun getItemViewType(position: Int): Int = items[position].kind.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            if (viewType == Kind.TIP.ordinal)
                TipViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.list_item_highlight_tip, parent, false),
                        owner
                )
            else
                GameViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.list_item_highlight_game, parent, false),
                        owner
                )

    override fun getItemCount(): Int = this.items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The listener captures the position at bind time and looks up the item at that index when
        // clicked.
        holder.itemView.setOnClickListener { onClick(items[position]) }
        // In a layout without this id, findViewById returns null and the safe call skips the
        // radius-15 rounding.
        holder.itemView.findViewById<ImageView>(R.id.list_item_highlights_game_icon)?.apply { cornerRadius(this, 15) }
        holder.itemView.apply { cornerRadius(this, 10) }
        holder.bind(items[position])
    }

    // Shared base for both row holders, so onBindViewHolder can call bind without knowing the row
    // kind.
    abstract class ViewHolder(view: View) : NavigableRecyclerView.ViewHolder(view) {
        abstract fun bind(highlight: Highlight)
    }
}
