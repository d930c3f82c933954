/*
 * Pairs an id and kind with an untyped model object and optional icon.
 */
package com.norvara.app.models

import java.net.URL

class Highlight(
    val id: String,
    val kind: Kind,
    val model: Any,
    val iconURL: URL?
)
