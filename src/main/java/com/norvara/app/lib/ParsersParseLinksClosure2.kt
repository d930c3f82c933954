package com.norvara.app.lib

import com.norvara.app.models.Tip
import java.net.URL

internal object ParsersParseLinksClosure2 : (MatchResult) -> Tip.Link {
	override fun invoke(it: MatchResult)
	: Tip.Link
	= Tip.Link(title = it.groupValues[1], url = URL(it.groupValues[2]))
}
