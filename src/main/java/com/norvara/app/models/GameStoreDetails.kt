/*
 * Carries a game's store screenshots and description text as plain data.
 */
package com.norvara.app.models

import java.net.URL

data class GameStoreDetails(
    val screenshots: List<URL>,
    val description: String
)
