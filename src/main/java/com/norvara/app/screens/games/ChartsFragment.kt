/*
 * Fragment showing two game lists, the free and the paid chart entries from
 * DataStorageService.shared, each in its own RecyclerView; tapping an item opens the game screen
 * for that game's id.
 */
package com.norvara.app.screens.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvara.app.R
import com.norvara.app.components.bind
import com.norvara.app.components.openGameActivity
import com.norvara.app.services.DataStorageService

class ChartsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_games_charts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both sections contain a view with id recycler, so each section is looked up first; a
        // lookup on the root alone would return the same first match twice. activity!! throws if
        // the fragment is detached, while the click lambda uses activity?. and then does nothing.
        requireView().findViewById<View>(R.id.fragment_games_charts_free).findViewById<RecyclerView>(R.id.recycler).bind(
            activity!!,
            DataStorageService.shared.games.freeFromCharts,
            R.layout.list_item_game
        ) { activity?.openGameActivity(it.id) }

        requireView().findViewById<View>(R.id.fragment_games_charts_paid).findViewById<RecyclerView>(R.id.recycler).bind(
            activity!!,
            DataStorageService.shared.games.paidFromCharts,
            R.layout.list_item_game
        ) { activity?.openGameActivity(it.id) }
    }
}
