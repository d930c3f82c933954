/*
 * Binds a tip highlight to a list row. The row shows the tip's kind label unless the label is
 * "Other". The highlight's icon is loaded into the image view through live data, observed with the
 * activity as lifecycle owner.
 */
package com.norvara.app.components

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.norvara.app.R
import com.norvara.app.lib.observe
import com.norvara.app.models.Highlight
import com.norvara.app.models.Tip

class TipViewHolder(view: View, private val owner: FragmentActivity) : HighlightsListViewAdapter.ViewHolder(view) {
    private var liveImageData: LiveData<Bitmap>? = null
    val image = view.findViewById<ImageView>(R.id.list_item_highlights_tip_image)!!
    private val kindLabel = view.findViewById<TextView>(R.id.list_item_highlights_tip_kind_label)!!

    override fun bind(highlight: Highlight) {
        val tip = highlight.model as Tip
        if (tip.kind.label == "Other") {
            kindLabel.visibility = View.GONE
        } else {
            kindLabel.visibility = View.VISIBLE
            kindLabel.text = tip.kind.label
        }

        // A recycled holder drops its old observer first, so a late bitmap for the previous
        // highlight can't overwrite this row.
        liveImageData?.run { removeObservers(owner) }
        image.setImageDrawable(null)

        // With no icon URL, liveImageData becomes null and the image stays cleared.
        liveImageData = highlight.iconURL?.let(urlToCachedBitmap)?.observe(owner, image::setImageBitmap)
    }
}
