/*
 * Exception that carries nothing beyond its message, passed straight to Exception.
 */
package com.norvara.app.lib

internal class ResponseCodeException(reason: String)
: Exception(reason)
