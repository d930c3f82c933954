/*
 * Fetches content files from the content server, parses each one into a store and exposes them as
 * cached RxJava streams. Some parsers take their input zipped with another store's idMap stream:
 * offers feed gameOffers, gameOffers feed games, games feed tips, and games and tips feed
 * highlights. Kotlin's definite-assignment checks therefore force the order of the assignments in
 * init. Games and tips are also turned into one searchable list.
 */
package com.norvara.app.services

import com.norvara.app.lib.Http
import com.norvara.app.lib.parseCategories
import com.norvara.app.lib.parseCharts
import com.norvara.app.lib.parseGames
import com.norvara.app.lib.parseGamesOffers
import com.norvara.app.lib.parseHighlights
import com.norvara.app.lib.parseNews
import com.norvara.app.lib.parseOffers
import com.norvara.app.lib.parseShopItems
import com.norvara.app.lib.parseTips
import com.norvara.app.models.Kind
import com.norvara.app.models.ListItem
import com.norvara.app.models.Offer
import io.reactivex.Observable
import io.reactivex.functions.Function3
import java.io.InputStream

private const val BASE_URL = "https://content.example/data/android-production"

/** The content server: BASE_URL, unless the system property norvara.content.url names another. */
internal val contentUrl: String
    get() = System.getProperty("norvara.content.url", BASE_URL)

class DataStorageService {

    val categories: CategoryStore
    val offers: OfferStore
    val news: NewsStore
    val games: GameStore
    val tips: TipStore
    val highlights: HighlightStore
    val shopItems: ShopStore
    val searchable: Observable<List<ListItem>>

    // Private because it only feeds parseGames and is not exposed as a store.
    private val gameOffers: Observable<Map<String, List<Offer>>>

    init {
        categories = CategoryStore(get("categories.csv").map(::parseCategories).cache())
        offers = OfferStore(get("offers.csv").map(::parseOffers).cache())
        news = NewsStore(get("news.csv").map(::parseNews).cache())

        // zipWith pairs each download with an offers.idMap emission, so offers must already be
        // assigned here.
        gameOffers = get("games_offers.csv").zipWith(offers.idMap, ::parseGamesOffers).cache()

        // This local shadows the games property, which is why later lines write this.games.
        val games = get("games.csv").zipWith(gameOffers, ::parseGames).cache()
        // Charts come from a JSON endpoint and are not cached here, unlike the CSV streams.
        val charts = Http.getJson("$contentUrl/charts").map(
                ::parseCharts)
        this.games = GameStore(games, charts)

        // Depends on this.games.idMap, so it can only follow the GameStore assignment.
        tips = TipStore(get("tips.csv").zipWith(this.games.idMap, ::parseTips).cache())
        // Function3 adapts parseHighlights so zip can combine the three streams.
        highlights = HighlightStore(Observable.zip(
                get("highlights.csv"),
                this.games.idMap,
                tips.idMap,
                Function3(::parseHighlights)
        ).cache())
        shopItems = ShopStore(get("shop.csv").map(::parseShopItems).cache())

        // Games and tips are merged into one list for search
        val searchableGames = this.games.ordered.map { gameList ->
            gameList.map { game ->
                ListItem(
                        id = game.id,
                        kind = Kind.GAME,
                        title = game.title,
                        description = Kind.GAME.shortDescription,
                        priceLabel = game.priceLabel,
                        thumbURL = game.thumbURL)
            }
        }
        val searchableTips = tips.all.map { tipList ->
            tipList.map { tip ->
                ListItem(
                        id = tip.id,
                        kind = Kind.TIP,
                        title = tip.title,
                        description = tip.kind.shortDescription,
                        priceLabel = tip.priceLabel,
                        thumbURL = tip.thumbURL)
            }
        }
        // Games come first, then tips, and the zip emits only after both lists arrive.
        searchable = searchableGames.zipWith(searchableTips, { list1, list2 -> list1 + list2 }).cache()
    }

    private operator fun get(resource: String): Observable<InputStream> {
        return Http.get("$contentUrl/$resource")
    }

    companion object {

        /**
         * One instance, built the first time the companion object is accessed.
         */
        val shared = DataStorageService()
    }
}
