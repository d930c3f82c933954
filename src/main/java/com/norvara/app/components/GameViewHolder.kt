/*
 * Shows one game highlight row: it sets the title and price text, then loads the icon and the
 * large image as bitmaps delivered through LiveData observed against the activity. Each time the
 * holder is reused for another row, the earlier observers are detached first.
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
import com.norvara.app.models.Game
import com.norvara.app.models.Highlight

class GameViewHolder(view: View, private val owner: FragmentActivity) : HighlightsListViewAdapter.ViewHolder(view) {
    val title = view.findViewById<TextView>(R.id.list_item_highlights_game_title)!!
    val image = view.findViewById<ImageView>(R.id.list_item_highlights_game_image)!!
    val icon = view.findViewById<ImageView>(R.id.list_item_highlights_game_icon)!!
    private val price = view.findViewById<TextView>(R.id.list_item_highlights_game_price)!!
    private var liveImageData: LiveData<Bitmap>? = null
    private var liveIconData: LiveData<Bitmap>? = null

    override fun bind(highlight: Highlight) {
        // The cast throws if the model is not a Game; the adapter creates this holder only for
        // kinds other than TIP.
        val game = highlight.model as Game
        title.text = game.title
        price.text = game.priceLabel

        // Recycled holders still carry the previous row's observers. Removing them and clearing
        // both views stops an old bitmap from landing on the new row.
        liveImageData?.removeObservers(owner)
        liveIconData?.removeObservers(owner)
        image.setImageDrawable(null)
        icon.setImageDrawable(null)

        liveIconData = urlToCachedBitmap(game.iconURL).observe(owner, icon::setImageBitmap)
        // The large image comes from the highlight's own iconURL. When that is null, the image
        // stays cleared and nothing is observed.
        liveImageData = highlight.iconURL?.let { urlToCachedBitmap(it).observe(owner, image::setImageBitmap) }
    }
}
