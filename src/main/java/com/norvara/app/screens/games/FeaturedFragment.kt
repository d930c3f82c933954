/*
 * Fills the featured games screen with four lists, all read from DataStorageService.shared:
 * highlights, featured, latest and console-quality games. Each section is an included layout
 * holding a RecyclerView with the shared id recycler, so every lookup finds the section container
 * first and then the recycler inside it. The highlights list is observed and gets a new adapter on
 * each emission, while the other three lists are handed to bind with the game item layout and the
 * BR.model binding variable. Tapping an item in any list opens the game activity for that game's
 * id.
 */
package com.norvara.app.screens.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvara.app.BR
import com.norvara.app.R
import com.norvara.app.components.HighlightsListViewAdapter
import com.norvara.app.components.bind
import com.norvara.app.components.openGameActivity
import com.norvara.app.lib.observe
import com.norvara.app.models.Game
import com.norvara.app.services.DataStorageService

class FeaturedFragment : Fragment()  {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_games_featured, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.fragment_games_featured_highlights).findViewById<RecyclerView>(R.id.recycler).run {
            // The layout manager is set once, outside the observer, so it stays in place each time
            // the adapter is replaced.
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            // Observation is scoped to viewLifecycleOwner, not to the fragment, so it follows the
            // same view that the adapter is set on.
            DataStorageService.shared.highlights.games.observe(viewLifecycleOwner) {
                // The recycler is looked up again so the adapter goes to the current view
                requireView().findViewById<View>(R.id.fragment_games_featured_highlights).findViewById<RecyclerView>(R.id.recycler).adapter = HighlightsListViewAdapter(it, activity!!) {
                    // Highlight items carry their data in model, and the cast throws if a
                    // highlight holds anything other than a Game.
                    activity!!.openGameActivity((it.model as Game).id)
                }
            }
        }

        // activity!! cannot be null while the view is being created, but the click handlers use
        // activity? so a tap after detaching does nothing.
        requireView().findViewById<View>(R.id.fragment_games_featured_featured).findViewById<RecyclerView>(R.id.recycler).bind(
            activity!!,
            DataStorageService.shared.games.featured,
            R.layout.list_item_game,
            BR.model,
            false
        ) { activity?.openGameActivity(it.id) }

        requireView().findViewById<View>(R.id.fragment_games_featured_latest).findViewById<RecyclerView>(R.id.recycler).bind(
            activity!!,
            DataStorageService.shared.games.latest,
            R.layout.list_item_game,
            BR.model,
            false
        ) { activity?.openGameActivity(it.id) }

        requireView().findViewById<View>(R.id.fragment_games_featured_console_quality).findViewById<RecyclerView>(R.id.recycler).bind(
            activity!!,
            DataStorageService.shared.games.consoleQuality,
            R.layout.list_item_game,
            BR.model,
            false
        ) { activity?.openGameActivity(it.id) }
    }
}
