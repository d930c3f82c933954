/*
 * Derives game lists from two streams: every game, and the store ids on the charts. Most views
 * sort all games newest first and then filter or index them. The chart views zip each chart list
 * with a game list and keep chart order. Cached views replay their result to later subscribers.
 */
package com.norvara.app.services

import com.norvara.app.lib.Http
import com.norvara.app.lib.parseGameStoreDetails
import com.norvara.app.models.Game
import com.norvara.app.models.GameStoreDetails
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

data class GameStore(
    val all: Observable<List<Game>>,
    val chartStoreIds: Observable<List<String>>,
) {
    // Games in chart order; store ids without a matching game are skipped.
    private val chartGames: Observable<List<Game>> = Observable.zip(
        chartStoreIds,
        all,
        BiFunction<List<String>, List<Game>, List<Game>> { storeIds, games ->
            storeIds.mapNotNull { id -> games.find { it.playStoreId == id } }
        },
    ).cache()

    val ordered: Observable<List<Game>> =
        all.map { games ->
            games.sortedByDescending { it.dateAdded }
        }

    val featured: Observable<List<Game>> =
        ordered
            .map { games ->
                games.filter { it.featured() }
            }.cache()

    /**
     * Emits at most 20 games, or fewer when the list is shorter.
     */
    val latest: Observable<List<Game>> =
        ordered.map { games -> games.take(20) }

    val consoleQuality: Observable<List<Game>> =
        ordered
            .map { games ->
                games.filter { game ->
                    game.categoryIds.contains("console")
                }
            }.cache()

    /**
     * Together with paidFromCharts this splits the chart games by the free flag, so each chart
     * game lands in exactly one of the two.
     */
    val freeFromCharts: Observable<List<Game>> =
        chartGames
            .map { games ->
                games.filter { it.free }
            }.cache()

    val paidFromCharts: Observable<List<Game>> =
        chartGames
            .map { games ->
                games.filter { !it.free }
            }.cache()

    /**
     * For duplicate ids the later entry wins, which is the older game.
     */
    val idMap: Observable<Map<String, Game>> =
        ordered
            .map { games ->
                games.associateBy { it.id }
            }
            .cache()

    /**
     * If no game matches, first throws and the stream ends in an error.
     */
    fun whereId(id: String): Observable<Game> =
        ordered.map { games -> games.first { it.id == id } }

    fun fromCategory(id: String): Observable<List<Game>> =
        ordered.map { games ->
            games.filter { it.categoryIds.contains(id) }
        }

    /**
     * A null parse result fails the stream through the !! operator.
     */
    fun storeDetailsOf(storeId: String): Observable<GameStoreDetails> =
        Http
            .getJson("$contentUrl/game-details/$storeId")
            .map { parseGameStoreDetails(it)!! }
}
