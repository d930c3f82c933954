/*
 * Shows every game in a grid under an "All" title, with a spinner that chooses the sort order.
 * onCreateView inflates the layout. onViewCreated then finds the title, spinner and recycler
 * inside the fragment_games_all_grid container and wires them together.
 */
package com.norvara.app.screens.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvara.app.R
import com.norvara.app.components.bind
import com.norvara.app.components.numOfColsFor
import com.norvara.app.components.openGameActivity
import com.norvara.app.components.sortGames
import com.norvara.app.services.DataStorageService

class AllGamesFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_games_all, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<View>(R.id.fragment_games_all_grid).findViewById<TextView>(R.id.title).text = getString(R.string.all)
        // Each sort function that sortGames delivers rebinds the recycler to all games sorted with
        // Comparator(sortFunction), so the data, grid layout manager and click handler are rebuilt
        // for every choice. The column count comes from numOfColsFor with list_icon_size.
        requireView().findViewById<View>(R.id.fragment_games_all_grid).findViewById<Spinner>(R.id.sort_selector)
            .sortGames { sortFunction ->
                requireView().findViewById<View>(R.id.fragment_games_all_grid).findViewById<RecyclerView>(R.id.recycler_view)
                    .bind(
                        activity!!,
                        DataStorageService.shared.games.all.map { it.sortedWith(Comparator(sortFunction)) },
                        R.layout.list_item_grid_game,
                        layoutManager = GridLayoutManager(activity!!, resources.numOfColsFor(R.dimen.list_icon_size)),
                        onClickAction = { game -> activity?.openGameActivity(game.id) })
            }
    }
}
