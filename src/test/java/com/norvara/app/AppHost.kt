package com.norvara.app

import android.os.Looper
import com.squareup.picasso.PicassoProvider
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.BindException
import java.net.InetSocketAddress
import java.time.Duration

/**
 * The host's part of a start: serves stubs/content on loopback (as the README's start command does),
 * points the app at it, and installs the manifest's content provider as Android does at start.
 */
object AppHost {
    const val URL = "http://127.0.0.1:8765"

    fun start() {
        // Installed on every call, before the early return, because each Robolectric test gets a
        // fresh application.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.norvara.app.com.squareup.picasso")
        // The server starts at most once per JVM. Later calls find the property already set.
        if (System.getProperty("norvara.content.url") != null) return
        try {
            HttpServer.create(InetSocketAddress("127.0.0.1", 8765), 0).apply {
                createContext("/") { exchange ->
                    val file = File("stubs/content", exchange.requestURI.path)
                    if (file.isFile) {
                        // The body length is declared up front as the file size.
                        exchange.sendResponseHeaders(200, file.length())
                        exchange.responseBody.use { it.write(file.readBytes()) }
                    } else {
                        // A length of -1 means the 404 carries no body.
                        exchange.sendResponseHeaders(404, -1)
                    }
                    exchange.close()
                }
                start()
            }
        } catch (alreadyServed: BindException) {
            // the README's start command serves the same files there
        }
        // The property is set even when the port was already taken, so the app uses whichever
        // server holds it.
        System.setProperty("norvara.content.url", URL)
    }
}

/** Runs the main looper until [done] holds, for at most ten seconds. */
fun idleUntil(done: () -> Boolean): Boolean {
    // Each round advances the paused main looper by 20 ms, then sleeps 20 ms of real time so
    // background work such as HTTP calls can post results. Returns false on timeout, and callers
    // assert on it.
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}
