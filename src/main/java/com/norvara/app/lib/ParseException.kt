package com.norvara.app.lib

/**
 * Exception thrown when parsing fails.
 *
 * @param message Description of what went wrong
 */
internal class ParseException(message: String) : Throwable(message)
