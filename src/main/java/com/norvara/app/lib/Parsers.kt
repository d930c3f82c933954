/*
 * Turns CSV streams and JSON objects into the app's model lists: games, tips, highlights, offers,
 * news, categories, game-offer links, store details, chart ids and shop items. Each parser reads
 * rows through CSVFile and hands each row to parseMap, where any fail() call drops just that row.
 * Cross-references are resolved from maps the caller passes in, so offers and game-offer links
 * must be parsed before games, and games before tips and highlights. News indices come from a
 * counter shared by every parseNews call.
 */
package com.norvara.app.lib

import com.norvara.app.models.Category
import com.norvara.app.models.Game
import com.norvara.app.models.GameStoreDetails
import com.norvara.app.models.Highlight
import com.norvara.app.models.Kind
import com.norvara.app.models.News
import com.norvara.app.models.Offer
import com.norvara.app.models.ShopListItem
import com.norvara.app.models.Tip
import org.json.JSONException
import org.json.JSONObject
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL

/**
 * Returns Nothing, so it can sit on the right of ?: inside any expression and turns a missing
 * field into a ParseException.
 */
fun fail(message: String): Nothing {
    throw ParseException(message)
}

/**
 * Only ParseException becomes null; JSONException, MalformedURLException or any other exception
 * still reaches the caller, which is why the JSON parsers rethrow through fail().
 */
private fun <I, O> tryParse(value: I, conversion: (I) -> O): O? = try {
    conversion(value)
} catch (e: ParseException) {
    null
}

/**
 * Keeps the successful conversions in input order; a row that fails is left out and does not stop
 * the rest.
 */
private fun <I, O> Iterable<I>.parseMap(conversion: (I) -> O): List<O> =
    map { tryParse(it, conversion) }.filterNotNull()

/**
 * Matches the form [title](url); the greedy groups span from the first '[' to the last ')' on a
 * line.
 */
fun parseLinks(stringLinks: String): List<Tip.Link> {
    val regex = """\[(.*)]\s*\((.*)\)""".toRegex()
    return regex.findAll(stringLinks).filter { it.groupValues.size == 3 }.map {
        try {
            Tip.Link(title = it.groupValues[1], url = URL(it.groupValues[2]))
        } catch (e: MalformedURLException) {
            // This ParseException is thrown while toList() runs, so it escapes parseLinks and,
            // inside parseTips, drops the whole tip rather than one link.
            fail("parseLinks: link url is malformed")
        }
    }.toList()
}

/**
 * Keeps only rows whose visible_in_app reads as true (a missing or unreadable value is dropped)
 * and that pass versionCheck on the version column.
 */
fun parseGames(csv: InputStream, gameOffers: Map<String, List<Offer>>): List<Game> {
    return CSVFile
        .parse(csv)
        .rows
        .filter { it.getAsBool("visible_in_app") == true }
        .filter { it.versionCheck("version") }
        .parseMap { row ->
            val id = row["game_id"] ?: row["title"] ?: fail("parseGames: no title")
            // The id falls back to title when game_id is absent, but offers are still looked up by
            // the raw game_id column.
            Game(
                id = id,
                title = row["title"] ?: fail("parseGames: no title"),
                publisherName = row["publisher_name"],
                price = row.getAsFloat("price") ?: fail("parseGames: no price"),
                playStoreId = row["app_store_id"] ?: fail("parseGames: no app_store_id"),
                playStoreCountry = row["app_store_country"],
                version = row["version"],
                categoryIds = row.getAsStringList("categories"),
                offers = gameOffers[row["game_id"]] ?: emptyList(),
                iconURL = row.getAsURL("icon_url") ?: fail("parseGames: no icon_url"),
                dateReleased = row.getAsDate("date_released") ?: fail("parseGames: no date_released"),
                dateAdded = row.getAsDate("date_added") ?: fail("parseGames: no date_added"),
                dateFeatured = row.getAsDate("date_featured"),
                note = row.get("note", ""),
            )
        }
}

fun parseTips(csv: InputStream, games: Map<String, Game>): List<Tip> {
    return CSVFile
        .parse(csv)
        .rows
        .filter { it.getAsBool("visible_in_app") == true }
        .parseMap { row ->
            val type = row["type"]
            // Every type except hint, walkthrough and other drops the row; an unknown game_id
            // gives a tip with no game rather than a failure.
            Tip(
                id = row["tip_id"] ?: fail("parseTips: no tip_id"),
                game = games[row["game_id"]],
                kind = when (type) {
                    "hint" -> Tip.Kind.HINT
                    "walkthrough" -> Tip.Kind.WALKTHROUGH
                    "other" -> Tip.Kind.OTHER
                    else -> fail("parseTips: unknown kind $type")
                }, title = row["title"] ?: fail("parseTips: no title"),
                description = row["description"] ?: fail("parseTips: no description"),
                links = parseLinks(row["external_links"] ?: ""),
                iconUrl = row.getAsURL("icon_url"),
                dateAdded = row.getAsDate("date_added") ?: fail("parseTips: no date_added"),
                dateFeatured = row.getAsDate("date_featured"),
            )
        }
}

fun parseHighlights(
    csv: InputStream,
    games: Map<String, Game>,
    tips: Map<String, Tip>
): List<Highlight> {
    return CSVFile
        .parse(csv)
        .rows
        .filter { it.getAsBool("visible_in_app") == true }
        .parseMap { row ->
            val referenceId = row["reference_id"]
            // Kinds are matched case-sensitively against the capitalised names; both Walkthrough
            // and Other refer to a tip.
            val highlightType = when (val type = row["kind"]) {
                "Walkthrough", "Other" -> Kind.TIP
                "Game" -> Kind.GAME
                else -> fail("parseHighlights: unknown highlight kind $type")
            }
            Highlight(
                id = row["highlight_id"] ?: fail("parseHighlights: no highlight_id"),
                kind = highlightType,
                model = when (highlightType) {
                    // A reference that is missing from the passed map drops the highlight, so tips
                    // and games must already be parsed.
                    Kind.TIP -> tips[referenceId]
                        ?: fail("parseHighlights: no tip with id $referenceId")
                    Kind.GAME -> games[referenceId]
                        ?: fail("parseHighlights: no game with id $referenceId")
                },
                iconURL = row.getAsURL("cover_image_url"),
            )
        }
}

fun parseOffers(csv: InputStream): List<Offer> {
    return CSVFile
        .parse(csv)
        .rows
        .filter { it.getAsBool("visible_in_app") == true }
        .parseMap { row ->
            Offer(
                id = row.get("offer_id") ?: fail("parseOffers: no offer_id"),
                title = row.get("title") ?: fail("parseOffers: no title"),
                text = row.get("text") ?: fail("parseOffers: no text"),
                price = row.getAsFloat("price") ?: fail("parseOffers: no price"),
                iconURL = row.getAsURL("icon_url"),
                link = row.getAsURL("link") ?: fail("parseOffers: no link"),
                dateAdded = row.getAsDate("date_added") ?: fail("parseOffers: no date_added"),
                dateFeatured = row.getAsDate("date_featured")
            )
        }
}

/**
 * Shared by every parseNews call and never reset in this code, so a second call continues
 * numbering from where the first stopped.
 */
var newsCount: Int = 0

/**
 * Arguments are evaluated in order, so a row that fails on id, title or news_url never increments
 * the counter; with rows valid, invalid, valid the indices are 1 and 2.
 */
fun parseNews(csv: InputStream): List<News> {
    return CSVFile
        .parse(csv)
        .rows
        .filter { it.getAsBool("visible_in_app") == true }
        .parseMap { row ->
            News(
                id = row.get("news_id") ?: fail("parseOffers: no news_id"),
                title = row.get("title") ?: fail("parseOffers: no title"),
                newsURL = row.getAsURL("news_url") ?: fail("parseOffers: no url"),
                // rows are numbered in the order they are parsed
                index = ++newsCount
            )
        }
}

/**
 * Unlike the other CSV parsers, no visible_in_app filter is applied.
 */
fun parseCategories(csv: InputStream): List<Category> {
    return CSVFile
        .parse(csv)
        .rows
        .parseMap { row ->
            Category(
                id = row["category_id"] ?: fail("parseCategories: no offer_id"),
                title = row["title"] ?: fail("parseCategories: no title"),
                iconURL = row.getAsURL("icon_url"),
            )
        }
}

/**
 * Builds a map from game id to offers; groupBy keeps row order, so a game listed with offers B
 * then A gets [B, A]. An unknown offer_id drops only that link row.
 */
fun parseGamesOffers(csv: InputStream, offers: Map<String, Offer>): Map<String, List<Offer>> {
    return CSVFile
        .parse(csv)
        .rows
        .parseMap { row ->
            val offerId = row["offer_id"] ?: fail("parseGamesOffers: no offer_id")
            val gameId = row["game_id"] ?: fail("parseGamesOffers: no game_id")
            val offer = offers[offerId] ?: fail("parseGamesOffers: no offer with id $offerId")
            gameId to offer
        }
        .groupBy { it.first }
        .mapValues { it.value.map { it.second } }
}

/**
 * A missing description or screenshots key becomes a ParseException through fail(), so the outer
 * tryParse returns null.
 */
fun parseGameStoreDetails(json: JSONObject): GameStoreDetails? = tryParse(json) {
    try {
        val description = it.getString("description")
        val screenshotsArray = it.getJSONArray("screenshots")
        val screenshots = arrayListOf<URL>()

        // Malformed screenshot URLs are skipped
        (0 until screenshotsArray.length()).parseMap { index ->
            try {
                // The list is filled as a side effect; parseMap's result is discarded and only
                // serves to skip bad URLs one at a time.
                screenshots.add(URL(screenshotsArray.getString(index)))
            } catch (e: MalformedURLException) {
                fail("parseGameStoreDetails: screenshot url is malformed")
            }
        }

        GameStoreDetails(
            screenshots = screenshots,
            description = description
        )
    } catch (e: JSONException) {
        fail("parseGameStoreDetails: could not parse game details")
    }
}

/**
 * Returns the app ids of the free charts followed by those of the paid charts, e.g.
 * @param json {
 *   "paid": [{"appId":"com.example.first"},{"appId":"com.example.second"}],
 *   "free": [{"appId":"com.example.first"}]
 * }
 */
fun parseCharts(json: JSONObject): List<String> = tryParse(json) {
    // Any missing key yields an empty list, never a partial one.
    try {
        val free = it.getJSONArray("free")
        val freeIds = (0 until free.length()).map { free.getJSONObject(it).getString("appId") }
        val paid = it.getJSONArray("paid")
        val paidIds = (0 until paid.length()).map { paid.getJSONObject(it).getString("appId") }
        freeIds + paidIds
    } catch (e: JSONException) {
        fail("parseCharts: could not parse charts json")
    }
} ?: emptyList()

/**
 * Every field is required and there is no visibility filter.
 */
fun parseShopItems(csv: InputStream): List<ShopListItem> {
    return CSVFile.parse(csv).rows.parseMap { row ->
        ShopListItem(
            title = row.get("title") ?: fail("parseShopItems: no title"),
            link = row.getAsURL("link") ?: fail("parseShopItems: no link"),
            imageURL = row.getAsURL("image_url") ?: fail("parseShopItems: no imageURL")
        )
    }
}
