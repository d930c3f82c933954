package com.norvara.app.lib

import com.norvara.app.models.Tip
import java.net.URL

internal object ParsersParseLinksClosure2 : (MatchResult) -> Tip.Link {
	override fun invoke(it: MatchResult)
	: Tip.Link
	= Tip.Link(text = it.groupValues[1], link = URL(it.groupValues[2]))
}
