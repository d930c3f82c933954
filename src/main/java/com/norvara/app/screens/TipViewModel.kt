/*
 * Provides the display values for one tip's detail screen. Every field derives from a single tip
 * source looked up by tipId and is exposed through getAsLiveData, so all values follow the same
 * tip. The given Resources turn image URLs into drawables and tip kinds into labels. The nested
 * Factory carries tipId and resources into the constructor.
 */
package com.norvara.app.screens

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvara.app.R
import com.norvara.app.components.urlToCachedDrawable
import com.norvara.app.lib.getAsLiveData
import com.norvara.app.models.Tip
import com.norvara.app.services.DataStorageService

class TipViewModel(tipId: String, private val resources: Resources) : ViewModel() {

    var tip = DataStorageService.shared.tips.whereId(tipId)

    var gameTitle = tip.map { it.game?.title }.getAsLiveData()
    var title = tip.map { it.title }.getAsLiveData()
    var description = tip.map { it.description }.getAsLiveData()
    var publisherName = tip.map { it.game?.publisherName ?: "" }.getAsLiveData()
    var priceLabel = tip.map { it.priceLabel }.getAsLiveData()
    /**
     * A tip whose thumbURL is null returns null from the lambda instead of loading a drawable.
     */
    var image: LiveData<BitmapDrawable?> = tip.switchMap {
        it.thumbURL?.let { imageUrl ->
            resources.urlToCachedDrawable(imageUrl)
        }
    }.getAsLiveData()
    /**
     * HINT, WALKTHROUGH and OTHER each get their own string, and any other kind falls back to
     * R.string.tip.
     */
    var kindDescription = tip.map {
        when (it.kind) {
            Tip.Kind.HINT -> resources.getString(R.string.tips_plus_cheats)
            Tip.Kind.WALKTHROUGH -> resources.getString(R.string.walkthroughs)
            Tip.Kind.OTHER -> resources.getString(R.string.other)
            else -> resources.getString(R.string.tip)
        }
    }.getAsLiveData()


    class Factory(private val tipId: String, private val resources: Resources) :
        ViewModelProvider.NewInstanceFactory() {

        // create ignores modelClass and always builds a TipViewModel, so callers must only request
        // that class.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TipViewModel(tipId, resources) as T
        }
    }
}
