package com.norvara.app.lib

import com.norvara.app.models.Tip
import java.net.MalformedURLException
import java.net.URL

internal object ParsersParseLinksClosure2 : (MatchResult) -> Tip.Link {
	override fun invoke(it: MatchResult)
	: Tip.Link
	= try {
		Tip.Link(title = it.groupValues[1], url = URL(it.groupValues[2]))
	} catch (e: MalformedURLException) {
		fail("parseLinks: link url is malformed")
	}
}
