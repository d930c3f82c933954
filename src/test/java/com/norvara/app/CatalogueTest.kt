/*
 * Checks, under Robolectric, how DataStorageService reads the catalogue served through AppHost and
 * joins games, offers, tips, highlights, categories, news, shop items and charts. It also checks
 * how Http reports failed requests through its existsFailedRequest LiveData. The last tests cover
 * how CSVRow, parseLinks, parseTips, parseCharts and parseGameStoreDetails turn cells, link text
 * and JSON into values, or drop what they cannot read.
 */
package com.norvara.app

import androidx.lifecycle.Observer
import com.norvara.app.components.events.Event
import com.norvara.app.lib.CSVRow
import com.norvara.app.lib.Http
import com.norvara.app.lib.parseCharts
import com.norvara.app.lib.parseGameStoreDetails
import com.norvara.app.lib.parseLinks
import com.norvara.app.lib.parseTips
import com.norvara.app.models.Game
import com.norvara.app.models.Tip
import com.norvara.app.services.DataStorageService
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    /**
     * Runs before each test so that the content URL property is set and the image provider
     * installed before DataStorageService is used.
     */
    @Before
    fun setUp() = AppHost.start()

    @Test
    fun catalogueIsReadAndJoined() {
        val store = DataStorageService.shared

        // hidden, too new for this Android and priceless games are left out; newest first
        val games = store.games.ordered.blockingFirst()
        assertEquals(listOf("g2", "g1", "g3", "g4", "g5"), games.map { it.id })
        val game = games.associateBy { it.id }
        assertEquals(listOf("Starter Pack", "Season Pass"), game.getValue("g2").offers.map { it.title })
        assertEquals(listOf("o3"), game.getValue("g1").offers.map { it.id })
        assertTrue(game.getValue("g3").offers.isEmpty())
        assertEquals(listOf("racing", "console"), game.getValue("g1").categoryIds)
        assertEquals("USD 8.99", game.getValue("g2").priceLabel)
        assertTrue(game.getValue("g1").free)

        // hidden and undated tips are left out; tips get their games
        val tips = store.tips.all.blockingFirst().associateBy { it.id }
        assertEquals(setOf("t1", "t2", "t3", "t4", "t5"), tips.keys)
        assertEquals("Dead Cells", tips.getValue("t1").game?.title)
        assertEquals(Tip.Kind.OTHER, tips.getValue("t5").kind)
        assertNull(tips.getValue("t5").game)
        assertEquals(game.getValue("g1").iconURL, tips.getValue("t4").thumbURL)

        // a highlight of a hidden game is left out
        val highlights = store.highlights.all.blockingFirst()
        assertEquals(listOf("h1", "h2", "h3", "h4"), highlights.map { it.id })
        assertEquals("Dead Cells", (highlights[0].model as Game).title)
        assertEquals("t1", (highlights[2].model as Tip).id)

        assertEquals(listOf("Action", "Racing", "RPG", "Console quality"), store.categories.all.blockingFirst().map { it.title })
        assertEquals(listOf("n1", "n2", "n3"), store.news.news.blockingFirst().map { it.id })
        // assertValue passes only if exactly one value, 3, arrives; awaitDone gives the stream up
        // to ten seconds to finish.
        store.news.size.test().awaitDone(10, TimeUnit.SECONDS).assertValue(3L)
        // Featured offers have their own order, the reverse of the order g2's offers have above.
        assertEquals(listOf("Season Pass", "Starter Pack"), store.offers.featured.blockingFirst().map { it.title })
        assertEquals(3, store.shopItems.all.blockingFirst().size)

        // chart order is kept, an unknown app id is skipped
        assertEquals(listOf("g4", "g1"), store.games.freeFromCharts.blockingFirst().map { it.id })
        assertEquals(listOf("g3", "g2"), store.games.paidFromCharts.blockingFirst().map { it.id })
        // Ten entries, as many as the five games and the five tips read above together.
        assertEquals(10, store.searchable.blockingFirst().size)
    }

    @Test
    fun failedRequestsArePosted() {
        val failures = mutableListOf<Boolean?>()
        val observer = Observer<Event<Boolean>> { failures.add(it.getData()) }
        Http.existsFailedRequest.observeForever(observer)
        // observeForever hands over the LiveData's current value at once, so values left by
        // earlier tests are dropped before the first request.
        failures.clear()

        // the stand-in has no game-details for this game: status 404
        DataStorageService.shared.games.storeDetailsOf("com.example.oceanhorn").subscribe({}, {})
        // Empty handlers on the subscribe keep the expected error away from RxJava's global error
        // handler. The observer runs on the main thread, so the looper is idled until a true has
        // been delivered.
        assertTrue(idleUntil { true in failures })

        failures.clear()
        // ServerSocket(0) takes a free port and use closes it again, so the next request finds
        // nothing listening there.
        val closedPort = ServerSocket(0).use { it.localPort }
        Http.get("http://127.0.0.1:$closedPort/games.csv").subscribe({}, {})
        assertTrue(idleUntil { true in failures })
        Http.existsFailedRequest.removeObserver(observer)
    }

    @Test
    fun versionCheckComparesWithTheDeviceRelease() {
        val release = android.os.Build.VERSION.RELEASE
        // Taken together: a version at or below the device release passes, a higher one fails, and
        // a non-numeric, empty or absent cell passes.
        assertTrue(CSVRow(hashMapOf("version" to "4.4")).versionCheck("version"))
        assertTrue(CSVRow(hashMapOf("version" to release)).versionCheck("version"))
        assertFalse(CSVRow(hashMapOf("version" to "99.0")).versionCheck("version"))
        assertTrue(CSVRow(hashMapOf("version" to "VARY")).versionCheck("version"))
        assertTrue(CSVRow(hashMapOf("version" to "")).versionCheck("version"))
        assertTrue(CSVRow(hashMapOf()).versionCheck("version"))
    }

    @Test
    fun cellsAreReadAsTheirTypes() {
        val row = CSVRow(hashMapOf("price" to "€2.50", "empty" to "", "date" to "02/01/2026", "iso" to "2026-02-01"))
        // The currency sign before the number is ignored, so "€2.50" reads as 2.5.
        assertEquals(2.5f, row.getAsFloat("price"))
        assertNull(row.getAsFloat("empty"))
        // Dates are month first: "02/01/2026" equals GregorianCalendar(2026, 1, 1), where month 1
        // is February because months count from 0.
        assertEquals(java.util.GregorianCalendar(2026, 1, 1).time, row.getAsDate("date"))
        // Year-first text does not fit that pattern and gives null, as does an empty cell.
        assertNull(row.getAsDate("iso"))
        assertNull(row.getAsDate("empty"))

        val links = parseLinks("[Guide](http://127.0.0.1/guide)\n[Video] (http://127.0.0.1/video)")
        assertEquals(listOf("Guide", "Video"), links.map { it.title })
        assertEquals(URL("http://127.0.0.1/video"), links[1].url)
        assertTrue(parseLinks("no links here").isEmpty())

        // a tip whose link is not a URL is skipped, the other tips are kept
        val tips = parseTips(("tip_id,game_id,type,title,description,external_links,icon_url,date_added,date_featured,visible_in_app\n" +
            "t1,,hint,Bad link,d,[Video](not a url),,01/02/2026,,TRUE\nt2,,hint,Good link,d,,,01/02/2026,,TRUE\n").byteInputStream(), emptyMap())
        // No games are passed and both game_id cells are empty, so only the link decides which of
        // the two rows survives.
        assertEquals(listOf("t2"), tips.map { it.id })
    }

    @Test
    fun badJsonGivesNothing() {
        // An entry with only appId is not enough for a chart, so the result is empty.
        assertTrue(parseCharts(JSONObject("""{"free":[{"appId":"a"}]}""")).isEmpty())
        // Without a description there are no details at all.
        assertNull(parseGameStoreDetails(JSONObject("""{"screenshots":[]}""")))
        // A screenshot that is not a URL is dropped, while the valid one is kept.
        val details = parseGameStoreDetails(JSONObject("""{"description":"d","screenshots":["not a url","http://127.0.0.1/s.png"]}"""))
        assertEquals(listOf(URL("http://127.0.0.1/s.png")), details?.screenshots)
    }
}
