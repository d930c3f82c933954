/*
 * Shows one game's detail screen for the id passed in the launching intent. onCreate builds a
 * GameViewModel for that id, inflates the data-bound layout into the base activity's content
 * frame, then wires the buy and share buttons, the offer list and the screenshot list to the view
 * model's streams. The buy button calls openGame, which launches the installed app or opens its
 * store page, and the share button calls shareTextUrl.
 */
package com.norvara.app.screens

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.norvara.app.BR
import com.norvara.app.R
import com.norvara.app.components.bind
import com.norvara.app.components.openInBrowser
import com.norvara.app.databinding.ActivityGameBinding
import com.norvara.app.lib.observe
import com.norvara.app.models.Game
import com.norvara.app.models.Offer
import io.reactivex.Observable
import java.net.URL

class GameActivity : AppBarBaseActivity() {
    /**
     * Read from the intent on each access; onCreate needs it present, since the view model is
     * built with gameId!! and throws when the extra is missing.
     */
    private val gameId: String?
        get() = intent.getStringExtra(GAME_ACTIVITY_ID_KEY)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // trigger events on firebase for opening the game view
        FirebaseInAppMessaging.getInstance().triggerEvent("game_screen_$gameId")

        val includedContentView: FrameLayout = findViewById(R.id.base_layout_content_viewgroup)

        // get the view model
        val viewModel = ViewModelProviders.of(this, GameViewModel.Factory(gameId!!, application.resources, application.packageManager)).get(GameViewModel::class.java)
        val offers: Observable<List<Offer>> = viewModel.game.map { it.offers }

        // bind the data
        val binding = DataBindingUtil.inflate<ActivityGameBinding>(layoutInflater, R.layout.activity_game, includedContentView, true)
        binding.model = viewModel
        // Without a lifecycle owner, LiveData fields used by the layout's binding expressions
        // would not push updates to the views.
        binding.lifecycleOwner = this

        // initialize buttons
        viewModel.game.observe(this) { game ->
            findViewById<View>(R.id.activity_game_button_buy)
                    .setOnClickListener { openGame(game.playStoreId) }

            // Both listeners are set again on every game emission, so a click always uses the
            // latest game's store id and title.
            findViewById<View>(R.id.activity_game_button_share)
                    .setOnClickListener { shareTextUrl(game) }
        }

        // bind the offers
        findViewById<RecyclerView>(R.id.activity_game_offers).bind<Offer>(
                this,
                offers,
                R.layout.list_item_game_offer,
                BR.model,
                false,
                RecyclerView.VERTICAL,
                onClick = { offer -> openInBrowser(offer.link) }
        )

        // the number of offers should be displayed only when there are some
        offers.observe(this) { offerList ->
            if (!offerList.isEmpty()) {
                // The count label and list are only switched to visible here, once a non-empty
                // list arrives.
                findViewById<TextView>(R.id.activity_game_number_of_offers).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.activity_game_offers).visibility = View.VISIBLE
            }
        }

        // bind the screenshots
        findViewById<RecyclerView>(R.id.activity_game_screenshots).bind<URL>(
                this,
                viewModel.gameStoreDetails.map { it.screenshots },
                R.layout.list_item_screenshot,
                BR.model,
                false
        )
    }

    internal fun openGame(packageName: String) {
        var intent = packageManager.getLaunchIntentForPackage(packageName)

        if (intent == null) {
            intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=$packageName")
        }

        // NEW_TASK makes the launched app or store open in its own task rather than on top of this
        // activity's.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Sends the game's title and store URL, formatted into share_game_message, as plain text
     * through a system chooser.
     */
    internal fun shareTextUrl(game: Game) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_TEXT, this.getString(R.string.share_game_message, game.title, game.playStoreUrl))
        startActivity(Intent.createChooser(share, this.getString(R.string.share_game_title)))
    }

    companion object {
        /**
         * Extra key under which callers pass the game id.
         */
        const val GAME_ACTIVITY_ID_KEY = "GAME_ACTIVITY_ID_KEY"
    }
}
