/*
 * Separates games from tips and gives each a short display label.
 */
package com.norvara.app.models

enum class Kind {
    GAME,
    TIP;

    val shortDescription: String
        get() {
            return when(this) {
                GAME -> "Game"
                TIP -> "Tip"
            }
        }
}
