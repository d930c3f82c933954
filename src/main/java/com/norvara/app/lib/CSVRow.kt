package com.norvara.app.lib

import android.os.Build
import java.net.MalformedURLException
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.pow

class CSVRow(private val row: HashMap<String, String>) {
    /**
     * Get a value from the row for a given key
     * @param key The name of the column
     * @param defaultVal What to return if key not found
     * @return String|null
     */
    operator fun get(key: String, defaultVal: String? = null): String? {
        // Returns the stored value even when it is "", so defaultVal applies only to a missing
        // column.
        return if (row.containsKey(key)) {
            row[key]!!
        } else {
            defaultVal
        }
    }

    /**
     * Get the value of the column as a float. Assumes the entry is currency
     * @param key the column name
     * @return Float value of the cell or null
     */
    fun getAsFloat(key: String): Float? {
        return get(key)?.let {
            if (!it.isBlank()) {
                // Drops the first character as a currency sign: "$4.99" gives 4.99, and "$" alone
                // gives null.
                it.substring(1).toFloatOrNull()
            } else {
                null
            }
        }
    }

    /**
     * Format a comma separated string into a clean list by splitting and trim
     * @param key name of the column
     * @return list of strings
     */
    fun getAsStringList(key: String): List<String> {
        return get(key)?.let {
            // "a, b" gives [a, b]; an empty cell gives a list holding one "", and only a missing
            // column gives an empty list.
            it.split(",").map { item -> item.trim() }
        }.orEmpty()
    }

    /**
     * Do my best try to format string into a URL
     * @param key name of the column
     * @return URL or null if not a valid url
     */
    fun getAsURL(key: String): URL? {
        return try {
            URL(get(key))
        } catch (err: MalformedURLException) {
            null
        }
    }

    /**
     * Attempt to parse the column as a date
     * @param key name of the column
     * @param pattern format of date, as understood by SimpleDateFormat
     * @return Date, null if not a valid date string
     */
    fun getAsDate(key: String, pattern: String = "MM/dd/yyyy"): Date? {
        return try {
            // Parsing follows the device's default locale.
            val formatter = SimpleDateFormat(pattern, Locale.getDefault())
            formatter.parse(get(key))
        } catch (err: ParseException) {
            null
        }
    }

    /**
     * Parse column to boolean using expected values of true or false
     * @param key name of the column
     * @return Boolean, null if not a valid string
     */
    fun getAsBool(key: String): Boolean? {
        return get(key)?.let {
            // Null only when the column is missing; any other text except "true", in any case,
            // gives false.
            it.trim().equals("true", true)
        }
    }

    /**
     * Check if the device's Android version is at least the version given in the CSV
     * @param key name of the column
     * @return true if the device version is at least the listed one, or if none is listed
     */
    fun versionCheck(key: String): Boolean {
        val supportedApiLvl = get(key)
        // A missing, empty or "VARY" entry puts no limit on the device.
        if(supportedApiLvl == null || supportedApiLvl == "" || supportedApiLvl == "VARY") {
            return true
        } else {
            var currentApiVersion = 0
            var supportedApiVersion = 0
            var supportedApiSplit = supportedApiLvl.split(".")
            var deviceSDKVersion = Build.VERSION.RELEASE
            var currentApiSplit = deviceSDKVersion.split(".")

            // Only the first three parts count, weighted 100, 10 and 1: "4.4" gives 440, device
            // "9" gives 900, so it passes. A non-numeric part throws NumberFormatException.
            for(i in 0..2){
                var supported = supportedApiSplit.size >= (i+1)
                var current = currentApiSplit.size >= (i+1)
                supportedApiVersion = supportedApiVersion + (if(supported) supportedApiSplit[i].toInt() * 10.0.pow(2.0-i).toInt() else 0)
                currentApiVersion = currentApiVersion + (if(current) currentApiSplit[i].toInt() * 10.0.pow(2.0-i).toInt() else 0)
            }

            return currentApiVersion >= supportedApiVersion
        }
    }
}
