/*
 * Home screen fragment that fills three RecyclerViews from DataStorageService.shared with news,
 * featured offers and shop items, and opens the tapped item's link in the browser.
 */
package com.norvara.app.screens.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norvara.app.R
import com.norvara.app.components.bind
import com.norvara.app.components.openInBrowser
import com.norvara.app.services.DataStorageService

class HomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each section holds its own view with id recycler, so the section is found first to reach
        // the right list; activity!! throws if the fragment has no activity, and the tap handler
        // uses activity?. so it then does nothing.
        requireView().findViewById<View>(R.id.fragment_home_news).findViewById<RecyclerView>(R.id.recycler).bind(
            activity!!,
            DataStorageService.shared.news.news,
            R.layout.list_item_news
        ) { activity?.openInBrowser(it.newsURL) }

        // Offers and shop items both open their link field, whereas news items open newsURL.
        requireView().findViewById<View>(R.id.fragment_home_offers).findViewById<RecyclerView>(R.id.recycler).bind(
            activity!!,
            DataStorageService.shared.offers.featured,
            R.layout.list_item_offer
        ) { activity?.openInBrowser(it.link) }

        requireView().findViewById<View>(R.id.fragment_home_shop).findViewById<RecyclerView>(R.id.recycler).bind(
            activity!!,
            DataStorageService.shared.shopItems.all,
            R.layout.shop_list_item
        ) { activity?.openInBrowser(it.link) }
    }
}
