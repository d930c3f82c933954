/*
 * Gives a view holder base whose item view is made focusable as soon as the holder is built, with
 * focus state read and written directly on itemView.
 */
package com.norvara.app.components.widgets

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/*
RecyclerView whose view holders make their item views focusable
 */

open class NavigableRecyclerView(context: Context) : RecyclerView(context) {

    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view), FocusableViewHolder {

        init {
            // No argument means the interface default of true, so every subclass starts focusable
            // and can later pass false.
            setItemViewFocusable()
        }

        final override fun setItemViewFocusable(focusable: Boolean) {
            itemView.isFocusable = focusable
        }

        final override fun isItemViewFocusable(): Boolean = itemView.isFocusable
    }

    interface FocusableViewHolder {
        fun setItemViewFocusable(focusable: Boolean = true)
        fun isItemViewFocusable(): Boolean
    }

}
