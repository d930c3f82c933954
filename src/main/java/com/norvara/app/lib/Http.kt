/*
 * Runs an HTTP request on a background thread and hands its body to callers through an observable,
 * reporting any failure as an observable error and as an event on a shared LiveData. The companion
 * functions build an instance and call run, which starts the task and returns the subject at once.
 * doInBackground then opens each connection, accepts only status 200, and pushes either a copy of
 * the body or an error.
 */
package com.norvara.app.lib

import android.os.AsyncTask
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norvara.app.components.events.Event
import io.reactivex.Observable
import io.reactivex.subjects.ReplaySubject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONObject

class Http(
    private val method: String,
    private val url: String
) : AsyncTask<String, Void, Unit>() {
    /**
     * A replay subject lets a caller that subscribes after the background work has finished still
     * receive the body or the error.
     */
    private val requestSubject = ReplaySubject.create<InputStream>()

    override fun doInBackground(vararg urls: String) {
        urls.forEach {
            var connection: HttpURLConnection? = null
            try {
                connection = URL(it).openConnection() as HttpURLConnection

                connection.requestMethod = method
                connection.connect()

                // Any status other than 200, including other 2xx codes, goes down the failure
                // path.
                if (connection.responseCode != 200) {
                    requestSubject.onError(ResponseCodeException("HTTP request returned status code ${connection.responseCode}"))
                    (existsFailedRequest as MutableLiveData<Event<Boolean>>).postValue(Event(true))
                } else {
                    // the connection is closed below: hand on the body, not the stream
                    requestSubject.onNext(connection.inputStream.readBytes().inputStream())
                }
            } catch (exception: MalformedURLException) {
                requestSubject.onError(exception)
                (existsFailedRequest as MutableLiveData<Event<Boolean>>).postValue(Event(true))
            } catch (exception: IOException) {
                requestSubject.onError(exception)
                (existsFailedRequest as MutableLiveData<Event<Boolean>>).postValue(Event(true))
            } catch (exception: Exception) {
                requestSubject.onError(exception)
                (existsFailedRequest as MutableLiveData<Event<Boolean>>).postValue(Event(true))
            } finally {
                // Cleanup failures are reported as a failed request as well
                try {
                    connection?.inputStream?.close()
                    connection?.disconnect()
                } catch (exception: Exception) {
                    (existsFailedRequest as MutableLiveData<Event<Boolean>>).postValue(Event(true))
                }
            }
        }
    }

    private fun run(): Observable<InputStream> {
        // An AsyncTask instance can be executed only once, so each get builds a new Http.
        execute(url)

        return requestSubject
    }

    companion object {
        /**
         * All requests share this value, and each failure posts a new Event(true), so every
         * failure is delivered as a separate event.
         */
        val existsFailedRequest: LiveData<Event<Boolean>> = MutableLiveData<Event<Boolean>>()

        fun get(url: String): Observable<InputStream> {
            return Http(
                "GET",
                url
            )
                .run()
        }

        fun get(url: URL): Observable<InputStream> {
            return Http(
                "GET",
                url.toString()
            )
                .run()
        }

        fun getJson(url: String): Observable<JSONObject> {
            // Only the first line of the body is parsed, so a JSON object spread over several
            // lines fails here, and that failure reaches the subscriber as an error.
            return Http("GET", url)
                .run()
                .map { JSONObject(BufferedReader(InputStreamReader(it, "UTF-8")).readLine()) }
        }
    }
}
