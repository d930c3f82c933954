/*
 * Turns the stored record for one game id into LiveData fields for the game screen's data binding.
 * The game stream drives everything: store details follow it by store id, and each label, image
 * and visibility value is derived from the game or its details and converted with getAsLiveData.
 */
package com.norvara.app.screens

import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvara.app.R
import com.norvara.app.components.urlToCachedDrawable
import com.norvara.app.lib.getAsLiveData
import com.norvara.app.lib.map
import com.norvara.app.models.Game
import com.norvara.app.models.GameStoreDetails
import com.norvara.app.services.DataStorageService
import io.reactivex.Observable

class GameViewModel(gameId: String, private val resources: Resources, packageManager: PackageManager) : ViewModel() {
    val game: Observable<Game> = DataStorageService
            .shared
            .games
            .whereId(gameId)
    /**
     * switchMap drops the details lookup for an earlier game emission, so the details always match
     * the latest game.
     */
    val gameStoreDetails: Observable<GameStoreDetails> = game
            .switchMap { game -> DataStorageService.shared.games.storeDetailsOf(game.playStoreId) }

    var title: LiveData<String> = game.map { it.title }.getAsLiveData()
    var publisherName: LiveData<String?> = game.map { it.publisherName }.getAsLiveData()
    /**
     * The thumbnail URL becomes a cached drawable; a new game emission replaces any pending load.
     */
    var image: LiveData<BitmapDrawable> = game.switchMap { game -> resources.urlToCachedDrawable(game.thumbURL) }.getAsLiveData()
    /**
     * Checked on each game emission: a game whose package has no launch intent shows its price
     * label, while an installed one shows the launch string.
     */
    var buttonLabel: LiveData<String> = game.map { game ->
        if (packageManager.getLaunchIntentForPackage(game.playStoreId) == null)
            game.priceLabel
        else
            this@GameViewModel.resources.getString(R.string.launch)
    }.getAsLiveData()
    /**
     * The plural form comes from the offer count, so 1 offer and 3 offers can use different
     * strings.
     */
    val numberOfOffersLabel: LiveData<String> = game.map { game ->
        this@GameViewModel.resources.getQuantityString(R.plurals.available_offers, game.offers.size)
    }.getAsLiveData()
    val storeDescription: LiveData<String> = gameStoreDetails.map { details -> details.description }.getAsLiveData()

    val note: LiveData<String?> = game.map { it.note }.getAsLiveData()
    /**
     * GONE for a null or empty note, so no blank space is left in the layout.
     */
    val noteVisibility: LiveData<Int> = note.map {
        when (it) {
            "", null ->  View.GONE
            else -> View.VISIBLE
        }
    }


    class Factory(
            private val gameId: String,
            private val resources: Resources,
            private val packageManager: PackageManager
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Builds a GameViewModel whatever class is requested, so this factory only serves
         * GameViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GameViewModel(gameId, resources, packageManager) as T
    }
}
