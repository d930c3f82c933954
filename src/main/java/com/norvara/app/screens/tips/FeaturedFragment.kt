/*
 * Fills the featured tips page with highlights, walkthroughs and hints from the shared
 * DataStorageService. Highlights are observed and get a new adapter on every emission, while
 * walkthroughs and hints are bound once through the bind extension. Tapping any item opens the tip
 * activity with that tip's id.
 */
package com.norvara.app.screens.tips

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
import com.norvara.app.components.openTipActivity
import com.norvara.app.lib.observe
import com.norvara.app.models.Tip
import com.norvara.app.services.DataStorageService

class FeaturedFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tips_featured, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set once before observing, so every adapter assigned below keeps this horizontal layout
        // manager.
        requireView().findViewById<View>(R.id.fragment_tips_featured_highlights).findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // The observer is scoped to viewLifecycleOwner, and each emitted list replaces the whole
        // adapter rather than updating the current one.
        DataStorageService.shared.highlights.tips.observe(viewLifecycleOwner) { highlights ->
            requireView().findViewById<View>(R.id.fragment_tips_featured_highlights).findViewById<RecyclerView>(R.id.recycler).adapter =
                HighlightsListViewAdapter(highlights, activity!!) { highlight ->
                    activity!!.openTipActivity((highlight.model as Tip).id)
                }
        }
        // Both lists use the list_item_tip row bound to the model variable, with selection turned
        // off.
        requireView().findViewById<View>(R.id.fragment_games_featured_walkthroughs).findViewById<RecyclerView>(R.id.recycler).bind(activity!!, DataStorageService.shared.tips.walkthroughs, R.layout.list_item_tip, BR.model, selectable = false) { tip ->
            activity?.openTipActivity(tip.id)
        }
        requireView().findViewById<View>(R.id.fragment_tips_featured_hints).findViewById<RecyclerView>(R.id.recycler).bind(activity!!, DataStorageService.shared.tips.hints, R.layout.list_item_tip, BR.model, selectable = false) { tip ->
            activity?.openTipActivity(tip.id)
        }
    }

}
