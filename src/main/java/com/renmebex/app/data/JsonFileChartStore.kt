/*
 * Encoding walks DepthCharts.all into nested JSON objects and arrays. Decoding goes through decode
 * and decodeSlots, which skip entries they cannot use rather than fail the whole read. Both
 * directions catch their own errors and log them, so neither load nor save throws to its caller.
 */
package com.renmebex.app.data

import android.util.Log
import com.renmebex.app.domain.model.Chart
import com.renmebex.app.domain.model.ChartSlot
import com.renmebex.app.domain.model.ChartUnit
import com.renmebex.app.domain.model.DepthCharts
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * [ChartStore] that keeps the charts as a single JSON document:
 * `{ "schemaVersion": 1, "charts": [ { "unit": "OFFENSE", "slots": [ … ] } ] }`.
 *
 * Reading is forgiving (a chart with an unknown `ChartUnit` is dropped, a future `schemaVersion` is
 * dropped, a missing file is `null`) and writing goes through a temp file that is then renamed.
 */
class JsonFileChartStore(
    private val file: File,
) : ChartStore {

    override fun load(): DepthCharts? {
        if (!file.exists()) return null
        // An exception while reading or parsing is logged and becomes null. decode can also return
        // null without throwing, and that case is not logged, though the file is still copied
        // aside.
        val charts = runCatching { decode(file.readText()) }
            .onFailure { failure -> Log.w(TAG, "Could not read the charts at ${file.path}", failure) }
            .getOrNull()
        // Keep a copy of an unreadable file aside so a later save cannot replace its only copy.
        if (charts == null) runCatching { file.copyTo(File(file.parentFile, "${file.name}.unreadable"), overwrite = true) }
        return charts
    }

    override fun save(charts: DepthCharts) {
        runCatching {
            file.parentFile?.mkdirs()
            // Writing the full text to a sibling file first means the target is replaced only
            // after the encoded text is complete.
            val temp = File(file.parentFile, "${file.name}.tmp")
            temp.writeText(encode(charts))
            // renameTo signals failure by returning false rather than throwing, so the fallback
            // copies the temp text over the target and then deletes the temp file.
            if (!temp.renameTo(file)) {
                file.writeText(temp.readText())
                temp.delete()
            }
        }.onFailure { failure -> Log.e(TAG, "Could not save the charts to ${file.path}", failure) }
    }

    private fun encode(charts: DepthCharts): String {
        val root = JSONObject()
        root.put("schemaVersion", SCHEMA_VERSION)

        val chartArray = JSONArray()
        charts.all.forEach { chart ->
            val chartObject = JSONObject()
            chartObject.put("unit", chart.unit.name)

            val slotArray = JSONArray()
            chart.slots.forEach { slot ->
                val slotObject = JSONObject()
                slotObject.put("id", slot.id)
                slotObject.put("label", slot.label)
                slotObject.put("row", slot.row)

                val playerArray = JSONArray()
                slot.players.forEach(playerArray::put)
                slotObject.put("players", playerArray)

                slotArray.put(slotObject)
            }
            chartObject.put("slots", slotArray)
            chartArray.put(chartObject)
        }
        root.put("charts", chartArray)

        return root.toString()
    }

    private fun decode(text: String): DepthCharts? {
        val root = runCatching { JSONObject(text) }.getOrNull() ?: return null
        // A missing schemaVersion counts as 1. For example, a value of 2 exceeds SCHEMA_VERSION,
        // so the whole document is treated as unreadable.
        if (root.optInt("schemaVersion", 1) > SCHEMA_VERSION) return null
        // A document without a charts array decodes to an empty DepthCharts rather than to null.
        val chartArray = root.optJSONArray("charts") ?: return DepthCharts()

        val charts = (0 until chartArray.length()).mapNotNull { index ->
            val chartObject = chartArray.optJSONObject(index) ?: return@mapNotNull null
            // Units are matched by their exact enum name. An unknown or missing unit drops only
            // that chart.
            val unit = ChartUnit.entries.firstOrNull { it.name == chartObject.optString("unit") }
                ?: return@mapNotNull null
            val slots = decodeSlots(chartObject.optJSONArray("slots"))
            Chart(unit, slots)
        }

        // If two charts share a unit, associateBy keeps the later one.
        return DepthCharts(charts.associateBy { it.unit })
    }

    private fun decodeSlots(array: JSONArray?): List<ChartSlot> = if (array == null) {
        emptyList()
    } else {
        (0 until array.length()).mapNotNull { index ->
            val slotObject = array.optJSONObject(index) ?: return@mapNotNull null
            // Blank ids and the literal text "null" both count as absent, and the slot is dropped.
            val id = slotObject.optString("id").takeIf { it.isNotBlank() && it != "null" }
                ?: return@mapNotNull null

            val playerArray = slotObject.optJSONArray("players")
            // A missing players key leaves playerArray null, which gives zero iterations. Blank
            // entries are skipped.
            val players = (0 until (playerArray?.length() ?: 0)).mapNotNull { position ->
                playerArray?.optString(position)?.takeIf { it.isNotBlank() }
            }

            ChartSlot(
                id = id,
                label = slotObject.optString("label").takeIf { it != "null" }.orEmpty(),
                row = slotObject.optInt("row", 0).coerceAtLeast(0),
                players = players.distinct().take(ChartSlot.MAX_PLAYERS_PER_SLOT),
            )
        }
    }

    private companion object {
        /**
         * Files whose schemaVersion is greater than this value are refused by decode.
         */
        const val SCHEMA_VERSION = 1
        const val TAG = "ChartStore"
    }
}
