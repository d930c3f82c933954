/*
 * Shows a list of tips of one kind, taken from the fragment's arguments, under a title for that
 * kind. The kind picks which tip stream from DataStorageService feeds the list. Each comparator
 * handed back by the sort spinner rebinds the recycler to that stream, sorted, and tapping an item
 * opens that tip. Create instances through with() so the kind argument is present before the view
 * is built.
 */
package com.norvara.app.screens.tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvara.app.BR
import com.norvara.app.R
import com.norvara.app.components.bind
import com.norvara.app.components.openTipActivity
import com.norvara.app.components.sortTips
import com.norvara.app.models.Tip
import com.norvara.app.services.DataStorageService
import io.reactivex.Observable

class TipsListFragment : Fragment() {

    private val tipKind: Tip.Kind
        get() {
            // Expects the kind stored by with(); without that argument the cast does not yield a
            // kind.
            return arguments?.getSerializable(TIP_KIND_KEY) as Tip.Kind
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_tips_sortable_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any kind other than HINT or WALKTHROUGH, such as ALL, falls back to the ordered stream
        // of every tip.
        val stream: Observable<List<Tip>> = when (tipKind) {
            Tip.Kind.HINT -> DataStorageService.shared.tips.hints
            Tip.Kind.WALKTHROUGH -> DataStorageService.shared.tips.walkthroughs
            else -> DataStorageService.shared.tips.ordered
        }

        val typeText = when (tipKind) {
            Tip.Kind.HINT -> Tip.Kind.HINT.shortDescription
            Tip.Kind.WALKTHROUGH -> Tip.Kind.WALKTHROUGH.shortDescription
            else -> Tip.Kind.ALL.shortDescription
        }

        val sortSelector =
            requireView().findViewById<Spinner>(R.id.fragment_sortable_tip_list_sort_selector)

        // Each comparator passed back replaces the recycler's binding, so every later emission of
        // the stream is re-sorted with it.
        sortSelector.sortTips { comparator ->
            requireView().findViewById<RecyclerView>(R.id.fragment_sortable_tip_list_recycler).run {
                activity!!.run {
                    bind(
                        this@run,
                        stream.map { it.sortedWith(Comparator(comparator)) },
                        R.layout.list_item_detailed_tip,
                        BR.model,
                        false,
                        RecyclerView.VERTICAL
                    ) { this@TipsListFragment.activity?.openTipActivity(it.id) }
                }
            }
        }

        requireView().findViewById<TextView>(R.id.fragment_tips_sortable_list_title).run {
            text = typeText
        }
    }

    companion object {
        /**
         * Bundle key shared by with() and the tipKind getter.
         */
        private const val TIP_KIND_KEY = "TIP_KIND_KEY"

        /** Gives you an instance of the fragment for the given [tipKind]. */
        fun with(tipKind: Tip.Kind): TipsListFragment =
            TipsListFragment().apply { arguments = Bundle().apply { putSerializable(TIP_KIND_KEY, tipKind) } }
    }
}
