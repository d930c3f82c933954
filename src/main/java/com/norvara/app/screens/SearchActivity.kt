/*
 * Lets the user search the shared searchable list by title. The input field offers title
 * suggestions, and either choosing one or pressing the keyboard action fills the results list.
 * Suggestions and results both come from DataStorageService.shared.searchable: suggestions map it
 * to titles, and results filter it by the typed text. Tapping a result opens the game or tip
 * screen that matches its kind.
 */
package com.norvara.app.screens

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvara.app.R
import com.norvara.app.components.bind
import com.norvara.app.components.openGameActivity
import com.norvara.app.components.openTipActivity
import com.norvara.app.lib.observe
import com.norvara.app.models.Kind
import com.norvara.app.services.DataStorageService

class SearchActivity : AppBarBaseActivity(isSearchIconShown = false) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewGroup = findViewById<FrameLayout>(R.id.base_layout_content_viewgroup)
        View.inflate(this, R.layout.activity_search, viewGroup)
        findViewById<AutoCompleteTextView>(R.id.activity_search_input).requestFocus()
        // Rebuilds the suggestion adapter each time searchable emits, so suggestions follow the
        // current data rather than a snapshot.
        DataStorageService.shared.searchable
            .map { games -> games.map { it.title } }
            .observe(this) { titles ->
                findViewById<AutoCompleteTextView>(R.id.activity_search_input)
                    .setAdapter(ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, titles))
            }
        findViewById<AutoCompleteTextView>(R.id.activity_search_input).run {
            setOnItemClickListener { _, _, _, _ -> search() }
            setOnEditorActionListener { _, _, _ ->
                search()
                // Returning true marks the editor action as handled, whatever the action id.
                true
            }
        }
    }

    private fun search() {
        this.currentFocus?.clearFocus()
        val editText = findViewById<AutoCompleteTextView>(R.id.activity_search_input)
        hideKeyboard(editText)
        // Each call rebinds the list to a fresh mapping of searchable, so the newest search
        // replaces the earlier results.
        findViewById<RecyclerView>(R.id.activity_search_recycler)
            .bind(this, DataStorageService.shared.searchable.map {
                it.filter {
                    it.title.startsWith(
                        prefix = findViewById<AutoCompleteTextView>(R.id.activity_search_input).text,
                        ignoreCase = true
                    )
                }
            }, layoutId = R.layout.list_item_detailed_item) {
                when (it.kind) {
                    Kind.GAME -> openGameActivity(it.id)
                    Kind.TIP -> openTipActivity(it.id)
                }
            }
    }

    private fun hideKeyboard(view: TextView) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
