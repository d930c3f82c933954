package com.norvara.app.lib

import com.opencsv.CSVReader
import java.io.InputStream
import java.io.InputStreamReader

class CSVFile private constructor(data: ArrayList<HashMap<String,String>> = ArrayList()) {
    val rows: List<CSVRow> = data.map { row -> CSVRow(row) }

    companion object {
        /**
         * Parse an openCSV file into a list of CSVRow
         * @param csv InputStream containing a csv file with header row
         * @param colDelimiter character separating the columns
         * @return CSVFile object
         */
        fun parse(csv: InputStream, colDelimiter: Char = ','): CSVFile {
            val data: ArrayList<HashMap<String, String>> = arrayListOf()
            // Reads the whole stream into memory before any row is built.
            val csvData = CSVReader(InputStreamReader(csv), colDelimiter).filterNotNull()

            // Throws NoSuchElementException on an empty stream. Headers are trimmed but cells are
            // not, and a repeated header keeps the later column's value.
            val columns = csvData.first().map { col -> col.trim() }
            csvData.subList(1 , csvData.size).map { row -> row.filterNotNull() }.forEach {
                    row ->
                data.add(hashMapOf())
                // A short row gets "" for its missing columns; cells past the last header are
                // dropped.
                columns.forEachIndexed { index, col -> data.last()[col] = if (row.size > index) row[index] else "" }
            }

            return CSVFile(data)
        }
    }
}
