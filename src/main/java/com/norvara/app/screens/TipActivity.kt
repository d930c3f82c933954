/*
 * Shows one tip whose id arrives in the launching intent. A TipViewModel built for that id feeds a
 * data-bound layout, a button opens the tip's game, and a list of the tip's links opens each link
 * in the browser.
 */
package com.norvara.app.screens

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.norvara.app.R
import com.norvara.app.components.bind
import com.norvara.app.components.openGameActivity
import com.norvara.app.components.openInBrowser
import com.norvara.app.databinding.ActivityTipBinding

class TipActivity : AppBarBaseActivity() {

  companion object {
    const val TIP_ACTIVITY_ID_KEY = "TIP_ACTIVITY_ID_KEY"
  }

  private fun getTipId() = intent.getStringExtra(TIP_ACTIVITY_ID_KEY)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val viewGroup = findViewById<FrameLayout>(R.id.base_layout_content_viewgroup)

    // The id extra is required: a missing TIP_ACTIVITY_ID_KEY makes the !! throw before any view
    // is bound.
    val tipViewModel = ViewModelProviders.of(this,
      TipViewModel.Factory(getTipId()!!, application.resources)
    )[TipViewModel::class.java]

    val binding = DataBindingUtil.inflate<ActivityTipBinding>(
      layoutInflater, R.layout.activity_tip, viewGroup, true
    ).also {
      it.model = tipViewModel
      // Setting the lifecycle owner lets the binding follow model updates while this activity is
      // alive.
      it.lifecycleOwner = this
    }

    findViewById<View>(R.id.activity_tip_go_to_game).setOnClickListener {
      // Each click subscribes to the tip anew, and a tip with no game opens the game screen with
      // an empty id.
      tipViewModel.tip.subscribe { tip ->
        openGameActivity(tip.game?.id ?: "")
      }
    }
    findViewById<RecyclerView>(R.id.activity_tip_links).
      bind(this, tipViewModel.tip.map { it.links }, layoutId = R.layout.list_item_link) {
      openInBrowser(url = it.url)
    }
  }

}
