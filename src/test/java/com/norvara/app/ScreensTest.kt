/*
 * Runs each app screen under Robolectric against the content served through AppHost, and checks
 * what a user sees and where a tap leads. Every test builds a fresh MainActivity. Helpers read all
 * texts under a view depth first, wait on the looper until a RecyclerView holds enough laid-out
 * children, and tap the first child showing a given text. A tap's result is read from the intent
 * the activity started, since Robolectric starts nothing itself. open builds the named activity
 * from that intent, moving MainActivity to the background the first time, and finish tears down
 * every controller that is not destroyed yet.
 */
package com.norvara.app

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norvara.app.components.GameViewHolder
import com.norvara.app.components.HighlightsListViewAdapter
import com.norvara.app.components.TipViewHolder
import com.norvara.app.databinding.ActivityGameBinding
import com.norvara.app.databinding.ActivityTipBinding
import com.norvara.app.screens.ErrorDialogFragment
import com.norvara.app.screens.GameActivity
import com.norvara.app.screens.GamepadTestActivity
import com.norvara.app.screens.GamesFromCategoryActivity
import com.norvara.app.screens.MainActivity
import com.norvara.app.screens.SearchActivity
import com.norvara.app.screens.SettingsActivity
import com.norvara.app.screens.SettingsFragment
import com.norvara.app.screens.TipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The large screen from the qualifiers lets these short lists lay out all their items as children,
 * which titles and tap read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h2000dp")
class ScreensTest {
    private lateinit var mainController: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    /**
     * Activities built by open, so finish can tear them down.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        AppHost.start()
        mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = mainController.get()
    }

    // as Android does, only one screen stays in front
    @After
    fun finish() {
        (opened + mainController).forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    /**
     * Depth first, in child order. A Button or any other TextView subclass counts as text, and any
     * other view that is not a ViewGroup adds nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Rows are included layouts whose list carries the id R.id.recycler unless another id is
     * given.
     */
    private fun Activity.row(rowId: Int, recyclerId: Int = R.id.recycler): RecyclerView =
        findViewById<View>(rowId).findViewById(recyclerId)

    /** The first text of each item of the list, once it has [count] items. */
    private fun RecyclerView.titles(count: Int, textIndex: Int = 0): List<String> {
        // Waits up to ten seconds. If there are more children than count, all of them are
        // returned, so an exact list comparison also checks the total.
        assertTrue("list not filled", idleUntil { childCount >= count })
        // textIndex picks which text of the item counts as its title; an item with fewer texts
        // throws.
        return (0 until childCount).map { getChildAt(it).texts()[textIndex] }
    }

    /**
     * Matches whole texts only and clicks the first child holding the title; if no child matches,
     * first throws NoSuchElementException.
     */
    private fun RecyclerView.tap(title: String) =
        (0 until childCount).map { getChildAt(it) }.first { title in it.texts() }.performClick()

    /** Binds the first holder again, to the next highlight: it shows no image of the first until the next one's arrive. */
    private fun <H : HighlightsListViewAdapter.ViewHolder> RecyclerView.rebindFirst(vararg images: (H) -> ImageView) {
        @Suppress("UNCHECKED_CAST") val holder = findViewHolderForAdapterPosition(0) as H
        // The first item's images must have arrived before rebinding, or the null check below
        // would prove nothing.
        assertTrue(idleUntil { images.all { it(holder).drawable != null } })
        (adapter as HighlightsListViewAdapter).bindViewHolder(holder, 1)
        // The holder was bound directly just above, with no looper run in between, so this checks
        // its state right after binding.
        images.forEach { assertNull(it(holder).drawable) }
    }

    /**
     * The screen's own layout is the first child of the base content view group; !! fails if no
     * binding is attached to it.
     */
    private fun <B : ViewDataBinding> Activity.binding(): B =
        DataBindingUtil.getBinding(findViewById<ViewGroup>(R.id.base_layout_content_viewgroup).getChildAt(0))!!

    /**
     * nextStartedActivity removes the intent it returns, so each call reads the next start; it
     * returns null when nothing was started.
     */
    private fun Activity.started(): Intent = shadowOf(this).nextStartedActivity

    private inline fun <reified A : FragmentActivity> open(intent: Intent): A {
        // The intent must name the expected class, or the test fails before anything is built.
        assertEquals(A::class.java.name, intent.component?.className)
        // Only the first opened screen sends MainActivity to the background; later ones leave it
        // stopped.
        if (opened.isEmpty()) mainController.pause().stop()
        // setup creates, starts and resumes the activity with the intent.
        return Robolectric.buildActivity(A::class.java, intent).setup().also { opened.add(it) }.get()
    }

    private fun selectTab(tabsId: Int, index: Int) {
        main.findViewById<TabLayout>(tabsId).getTabAt(index)!!.select()
        // Idles the looper once so the tab change takes effect.
        idleUntil { true }
    }

    private fun Spinner.sortBy(position: Int) {
        setSelection(position)
        idleUntil { true }
    }

    /**
     * Waits until the text appears anywhere in the window, failing with the missing text as the
     * message.
     */
    private fun <A : Activity> A.waitForText(text: String): A =
        also { assertTrue("no $text", idleUntil { text in window.decorView.texts() }) }

    @Test
    fun startShowsTabsAndAppBar() {
        val tabs = main.findViewById<TabLayout>(R.id.main_tab_layout)
        assertEquals(listOf("Home", "Games", "Tips"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val bar = main.supportActionBar!!
        // The custom view and home-as-up are both on; the home item is what opens settings
        // elsewhere in this class.
        assertTrue(bar.displayOptions and ActionBar.DISPLAY_SHOW_CUSTOM != 0)
        assertTrue(bar.customView is ImageView)
        assertTrue(bar.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
        // The search item is only found once the menu has been built on the looper.
        assertTrue(idleUntil { main.findViewById<View>(R.id.app_bar_search)?.isShown == true })
    }

    @Test
    fun homeShowsNewsOffersAndShopAndOpensLinks() {
        val news = main.row(R.id.fragment_home_news)
        assertEquals(listOf("Controller support lands in Dead Cells", "Five racers that shine on a gamepad", "Winter sale starts Friday"), news.titles(3))
        val offers = main.row(R.id.fragment_home_offers)
        assertEquals(listOf("Season Pass", "Starter Pack"), offers.titles(2))
        assertEquals(listOf("Norvara Pro Controller", "Phone Clip", "Carrying Case"), main.row(R.id.fragment_home_shop).titles(3))

        // News and offer links are opened as ACTION_VIEW intents whose URLs lie under AppHost.URL,
        // on the same content server.
        news.tap("Winter sale starts Friday")
        main.started().run {
            assertEquals(Intent.ACTION_VIEW, action)
            assertEquals("${AppHost.URL}/links/news-sale.html", dataString)
        }
        offers.tap("Starter Pack")
        assertEquals("${AppHost.URL}/links/starter-pack.html", main.started().dataString)
    }

    @Test
    fun gamesFeaturedShowsHighlightsAndRows() {
        // Tab 1 is Games; its first page holds the featured rows.
        selectTab(R.id.main_tab_layout, 1)
        val highlights = main.row(R.id.fragment_games_featured_highlights)
        assertEquals(listOf("Dead Cells", "Asphalt Legends"), highlights.titles(2))
        assertEquals(listOf("Dead Cells", "Asphalt Legends", "Oceanhorn"), main.row(R.id.fragment_games_featured_featured).titles(3))
        assertEquals(listOf("Dead Cells", "Asphalt Legends", "Stardew Valley", "Shadowgun Legends", "Oceanhorn"),
            main.row(R.id.fragment_games_featured_latest).titles(5))
        val console = main.row(R.id.fragment_games_featured_console_quality)
        assertEquals(listOf("Dead Cells", "Asphalt Legends"), console.titles(2))

        highlights.tap("Asphalt Legends")
        assertEquals("g1", main.started().getStringExtra(GameActivity.GAME_ACTIVITY_ID_KEY))
        // Both the large image and the icon of the first highlight are checked after rebinding.
        highlights.rebindFirst(GameViewHolder::image, GameViewHolder::icon)
        console.tap("Dead Cells")
        assertEquals("g2", main.started().getStringExtra(GameActivity.GAME_ACTIVITY_ID_KEY))
    }

    @Test
    fun categoryOpensItsGamesSortedBySpinner() {
        selectTab(R.id.main_tab_layout, 1)
        // Tab 1 of the games tabs is the category grid.
        selectTab(R.id.fragment_games_tab_layout, 1)
        val grid = main.findViewById<RecyclerView>(R.id.fragment_games_categories_grid)
        assertEquals(listOf("Action", "Racing", "RPG", "Console quality"), grid.titles(4))
        grid.tap("RPG")
        val intent = main.started()
        // The category is passed by its lower-case id, not by its title.
        assertEquals("rpg", intent.getStringExtra(GamesFromCategoryActivity.ID_KEY))

        val category = open<GamesFromCategoryActivity>(intent).waitForText("RPG")
        // This list's recycler id differs from the rows' default.
        val games = category.row(R.id.activity_games_from_category_grid, R.id.recycler_view)
        assertEquals(listOf("Stardew Valley", "Oceanhorn"), games.titles(2))
        // Position 3 is "Price: low to high", as the labels checked in allGamesSortBySpinner show,
        // and it turns the order of g3 and g5 around.
        category.findViewById<View>(R.id.activity_games_from_category_grid).findViewById<Spinner>(R.id.sort_selector).sortBy(3)
        // Sorting is applied on the looper, so the comparison is retried until the new order
        // shows.
        assertTrue(idleUntil { games.titles(2) == listOf("Oceanhorn", "Stardew Valley") })

        games.tap("Stardew Valley")
        assertEquals("g3", category.started().getStringExtra(GameActivity.GAME_ACTIVITY_ID_KEY))
    }

    @Test
    fun chartsShowFreeAndPaidInChartOrder() {
        selectTab(R.id.main_tab_layout, 1)
        selectTab(R.id.fragment_games_tab_layout, 2)
        // Charts keep their own order, not the catalogue's: free g4 then g1, paid g3 then g2.
        assertEquals(listOf("Shadowgun Legends", "Asphalt Legends"), main.row(R.id.fragment_games_charts_free).titles(2))
        val paid = main.row(R.id.fragment_games_charts_paid)
        assertEquals(listOf("Stardew Valley", "Dead Cells"), paid.titles(2))
        paid.tap("Dead Cells")
        assertEquals("g2", main.started().getStringExtra(GameActivity.GAME_ACTIVITY_ID_KEY))
    }

    @Test
    fun allGamesSortBySpinner() {
        selectTab(R.id.main_tab_layout, 1)
        selectTab(R.id.fragment_games_tab_layout, 3)
        val all = main.findViewById<View>(R.id.fragment_games_all_grid)
        val grid = all.findViewById<RecyclerView>(R.id.recycler_view)
        val spinner = all.findViewById<Spinner>(R.id.sort_selector)
        assertEquals("All", all.findViewById<TextView>(R.id.title).text)
        // One expected order per spinner position, in the order of the labels checked below.
        val orders = listOf(
            listOf("Dead Cells", "Asphalt Legends", "Stardew Valley", "Shadowgun Legends", "Oceanhorn"),
            listOf("Asphalt Legends", "Dead Cells", "Oceanhorn", "Shadowgun Legends", "Stardew Valley"),
            listOf("Stardew Valley", "Shadowgun Legends", "Oceanhorn", "Dead Cells", "Asphalt Legends"),
            listOf("Asphalt Legends", "Shadowgun Legends", "Oceanhorn", "Stardew Valley", "Dead Cells"),
            listOf("Dead Cells", "Stardew Valley", "Oceanhorn", "Asphalt Legends", "Shadowgun Legends"))
        assertEquals(listOf("Recent", "A–Z", "Z–A", "Price: low to high", "Price: high to low"),
            (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })
        orders.forEachIndexed { position, order ->
            spinner.sortBy(position)
            // Each position is waited for before the next one is chosen.
            assertTrue("sort $position", idleUntil { grid.titles(5) == order })
        }
        grid.tap("Oceanhorn")
        assertEquals("g5", main.started().getStringExtra(GameActivity.GAME_ACTIVITY_ID_KEY))
    }

    /**
     * Opens a game from the latest row after waiting for all five of its items, then waits for the
     * title on the game screen.
     */
    private fun openGame(title: String): GameActivity {
        selectTab(R.id.main_tab_layout, 1)
        main.row(R.id.fragment_games_featured_latest).apply { titles(5) }.tap(title)
        return open<GameActivity>(main.started()).waitForText(title)
    }

    @Test
    fun gameShowsDetailsOffersAndActions() {
        val game = openGame("Dead Cells").waitForText("A roguelite metroidvania with tight combat.")
        val texts = game.window.decorView.texts()
        assertTrue(texts.containsAll(listOf("Motion Twin", "USD 8.99", "Share", "Available offers")))
        // The note row stays hidden for a game that is not installed;
        // installedGameLaunchesAndShowsItsNote shows it for one that is.
        assertEquals(View.GONE, game.binding<ActivityGameBinding>().activityGameNote.visibility)
        assertEquals(View.VISIBLE, game.findViewById<View>(R.id.activity_game_number_of_offers).visibility)
        val screenshots = game.findViewById<RecyclerView>(R.id.activity_game_screenshots)
        // Two screenshots of this game load into the list.
        assertTrue(idleUntil { screenshots.childCount == 2 })

        val offers = game.findViewById<RecyclerView>(R.id.activity_game_offers)
        assertEquals(listOf("Starter Pack", "Season Pass"), offers.titles(2, 0))
        offers.tap("Season Pass")
        assertEquals("${AppHost.URL}/links/season-pass.html", game.started().dataString)

        game.findViewById<View>(R.id.activity_game_button_buy).performClick()
        // Without an installed package, the button opens the store page of the game's package.
        assertEquals("market://details?id=com.example.deadcells", game.started().dataString)

        game.findViewById<View>(R.id.activity_game_button_share).performClick()
        // The share button starts a chooser; the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        val share = game.started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("Dead Cells") && text.contains("https://play.google.com/store/apps/details?id=com.example.deadcells"))
    }

    @Test
    fun installedGameLaunchesAndShowsItsNote() {
        // A launcher activity registered for the package makes the game count as installed, which
        // changes the button label to Launch.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.asphalt")
        shadowOf(main.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.asphalt"; name = "Main" }
        })
        val game = openGame("Asphalt Legends").waitForText("Launch")
        // The singular "Available offer" appears because this game, g1, has one offer, o3 in
        // CatalogueTest.
        assertTrue(game.waitForText("Works best with a wired controller").window.decorView.texts().contains("Available offer"))
        assertEquals(View.VISIBLE, game.binding<ActivityGameBinding>().activityGameNote.visibility)

        game.findViewById<View>(R.id.activity_game_button_buy).performClick()
        // The button now starts the package's launcher activity instead of the store.
        assertEquals("com.example.asphalt", game.started().component?.packageName)
    }

    @Test
    fun tipsFeaturedShowsHighlightsAndRows() {
        selectTab(R.id.main_tab_layout, 2)
        val highlights = main.row(R.id.fragment_tips_featured_highlights)
        assertTrue(idleUntil { highlights.childCount == 2 })
        val labels = (0 until 2).map { highlights.getChildAt(it).findViewById<TextView>(R.id.list_item_highlights_tip_kind_label) }
        assertEquals("Walkthroughs", labels[0].text)
        // The second highlight is t5, whose kind is OTHER in CatalogueTest; its kind label is
        // hidden.
        assertEquals(View.GONE, labels[1].visibility)
        assertEquals(listOf("Dead Cells: the first biome", "Oceanhorn full walkthrough"), main.row(R.id.fragment_games_featured_walkthroughs).titles(2))
        val hints = main.row(R.id.fragment_tips_featured_hints)
        assertEquals(listOf("Asphalt Legends: drift hints", "Stardew Valley: money early on"), hints.titles(2))

        highlights.getChildAt(1).performClick()
        assertEquals("t5", main.started().getStringExtra(TipActivity.TIP_ACTIVITY_ID_KEY))
        highlights.rebindFirst(TipViewHolder::image)
        hints.tap("Stardew Valley: money early on")
        assertEquals("t2", main.started().getStringExtra(TipActivity.TIP_ACTIVITY_ID_KEY))
    }

    @Test
    fun tipListsShowTheirKindSortedBySpinner() {
        selectTab(R.id.main_tab_layout, 2)
        val pages = listOf(1 to "Walkthroughs", 2 to "Hints", 3 to "All")
        val tipsPager = main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.fragment_tips_view_pager)
        // Each page is found among the pager's children by the title it shows, right after its tab
        // is selected; first throws if none matches.
        val lists = pages.map { (tab, title) ->
            selectTab(R.id.fragment_tips_tab_layout, tab)
            tipsPager.getChildAt((0 until tipsPager.childCount).first {
                tipsPager.getChildAt(it).findViewById<TextView>(R.id.fragment_tips_sortable_list_title)?.text == title })
        }
        val guides = lists[0].findViewById<RecyclerView>(R.id.fragment_sortable_tip_list_recycler)
        assertEquals(listOf("Dead Cells: the first biome", "Oceanhorn full walkthrough"), guides.titles(2))
        val hints = lists[1].findViewById<RecyclerView>(R.id.fragment_sortable_tip_list_recycler)
        assertEquals(listOf("Asphalt Legends: drift hints", "Stardew Valley: money early on"), hints.titles(2))
        // Position 2 of the hints sort reverses the two hints.
        lists[1].findViewById<Spinner>(R.id.fragment_sortable_tip_list_sort_selector).sortBy(2)
        assertTrue(idleUntil { hints.titles(2) == listOf("Stardew Valley: money early on", "Asphalt Legends: drift hints") })
        val all = lists[2].findViewById<RecyclerView>(R.id.fragment_sortable_tip_list_recycler)
        lists[2].findViewById<Spinner>(R.id.fragment_sortable_tip_list_sort_selector).sortBy(1)
        // At position 1, the five tips come out in alphabetical order of title.
        assertTrue(idleUntil { all.titles(5) == listOf("Asphalt Legends: drift hints", "Best controllers for Android",
            "Dead Cells: the first biome", "Oceanhorn full walkthrough", "Stardew Valley: money early on") })

        all.tap("Best controllers for Android")
        assertEquals("t5", main.started().getStringExtra(TipActivity.TIP_ACTIVITY_ID_KEY))
    }

    @Test
    fun tipShowsDetailsLinksAndGoesToGame() {
        selectTab(R.id.main_tab_layout, 2)
        main.row(R.id.fragment_games_featured_walkthroughs).apply { titles(2) }.tap("Dead Cells: the first biome")
        // Waits for the tip's body text before reading the window.
        val tip = open<TipActivity>(main.started()).waitForText("Clear the Prisoners' Quarters without losing a flask.")
        val texts = tip.window.decorView.texts()
        // Alongside the tip, the screen shows its game's title, developer and price label.
        assertTrue(texts.containsAll(listOf("Dead Cells", "Motion Twin", "USD 8.99", "Dead Cells: the first biome")))
        val kind = tip.binding<ActivityTipBinding>().svgText
        // The kind is shown as an image: a walkthrough tip gets walkthrough_text.
        assertEquals(R.drawable.walkthrough_text, shadowOf(kind.drawable).createdFromResId)

        val links = tip.findViewById<RecyclerView>(R.id.activity_tip_links)
        // Link titles are shown with a bullet in front.
        assertEquals(listOf("• Biome guide", "• Boss video"), links.titles(2))
        links.getChildAt(1).performClick()
        assertEquals("${AppHost.URL}/links/boss-video.html", tip.started().dataString)

        tip.findViewById<View>(R.id.activity_tip_go_to_game).performClick()
        // The game may be started after looper work; peekNextStartedActivity checks without taking
        // the intent, which started then reads.
        assertTrue(idleUntil { shadowOf(tip).peekNextStartedActivity() != null })
        assertEquals("g2", tip.started().getStringExtra(GameActivity.GAME_ACTIVITY_ID_KEY))
    }

    @Test
    fun searchSuggestsAndListsMatches() {
        shadowOf(main).clickMenuItem(R.id.app_bar_search)
        val search = open<SearchActivity>(main.started())
        val input = search.findViewById<AutoCompleteTextView>(R.id.activity_search_input)
        // There are ten suggestions, as many as searchable holds in CatalogueTest, and the search
        // screen's own bar has no search item.
        assertTrue(idleUntil { input.adapter?.count == 10 })
        assertNull(search.findViewById<View>(R.id.app_bar_search))
        assertTrue((0 until 10).map { input.adapter.getItem(it) }.containsAll(listOf("Dead Cells", "Best controllers for Android")))

        input.setText("st")
        // The query is submitted through the keyboard's search action, not by picking a
        // suggestion.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<RecyclerView>(R.id.activity_search_recycler)
        // Only g3 and t2, whose titles begin with "st" in any case, are listed; titles with "st"
        // inside a word, such as "Best" or "first", are not.
        assertEquals(listOf("Stardew Valley", "Stardew Valley: money early on"), results.titles(2))
        results.tap("Stardew Valley")
        assertEquals("g3", search.started().getStringExtra(GameActivity.GAME_ACTIVITY_ID_KEY))
        results.tap("Stardew Valley: money early on")
        assertEquals("t2", search.started().getStringExtra(TipActivity.TIP_ACTIVITY_ID_KEY))
    }

    @Test
    fun settingsShowNotificationsAndOpenTheTester() {
        shadowOf(main).clickMenuItem(android.R.id.home)
        val settings = open<SettingsActivity>(main.started())
        val fragment = settings.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        val switch = fragment.findPreference<androidx.preference.SwitchPreference>(settings.getString(R.string.settings_push_notifications_key))!!
        // The push switch is checked when settings open.
        assertTrue(switch.isChecked)

        val items = fragment.listView
        assertTrue(idleUntil { items.childCount == 2 })
        items.getChildAt(0).performClick()
        settings.started().run {
            // The first row opens the system notification settings for this app's package.
            assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", action)
            assertEquals("com.norvara.app", getStringExtra("app_package"))
        }
        items.getChildAt(1).performClick()
        assertEquals(GamepadTestActivity::class.java.name, settings.started().component?.className)
    }

    @Test
    fun failedRequestShowsTheErrorDialog() {
        // the stand-in has no game-details for Oceanhorn
        val game = openGame("Oceanhorn")
        // The dialog is shown after the failed request is reported, so the test idles until the
        // fragment tagged ErrorDialogFragment.TAG shows its dialog.
        assertTrue(idleUntil {
            (game.supportFragmentManager.findFragmentByTag(ErrorDialogFragment.TAG) as DialogFragment?)?.dialog?.isShowing == true
        })
    }
}
