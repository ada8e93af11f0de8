package com.renmebex.app.data

import android.util.Log
import com.renmebex.app.domain.stats.DashboardLayout
import com.renmebex.app.domain.stats.StatCatalogue
import com.renmebex.app.domain.stats.StatSlot
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * A JSON layout saved to a file.
 *
 * Writes go to a sibling temp file and then move over the real name; if the
 * move fails, the contents are written to the real file directly.
 */
class JsonFileLayoutStore(private val file: File) : LayoutStore {

    override fun load(): DashboardLayout? {
        if (!file.exists()) return null
        // Any exception while reading or decoding is logged and returns null, the same result as a
        // missing file.
        return runCatching { decode(file.readText()) }
            .onFailure { Log.w(TAG, "Could not read the layout at ${file.path}", it) }
            .getOrNull()
    }

    override fun save(layout: DashboardLayout) {
        runCatching {
            file.parentFile?.mkdirs()
            val tmp = File(file.parentFile, "${file.name}.tmp")
            tmp.writeText(encode(layout))
            // renameTo signals failure by returning false, not by throwing; the fallback then
            // copies the temp file's text over and removes it.
            if (!tmp.renameTo(file)) {
                file.writeText(tmp.readText())
                tmp.delete()
            }
        }.onFailure {
            // Save never throws; a failed write is only logged.
            Log.e(TAG, "Could not save the layout to ${file.path}", it)
        }
    }

    private fun encode(layout: DashboardLayout): String = JSONObject().apply {
        put("schemaVersion", SCHEMA_VERSION)
        put("custom", layout.custom)
        put("slots", JSONObject().apply {
            layout.slots.forEach { (slot, ids) -> put(slot, JSONArray().apply { ids.forEach { put(it) } }) }
        })
    }.toString()

    /**
     * Returns null for text that is not a JSON object or comes from a newer
     * schema. Unknown slots and stat ids are dropped.
     */
    private fun decode(text: String): DashboardLayout? {
        val root = runCatching { JSONObject(text) }.getOrNull() ?: return null
        // A file without "schemaVersion" is read as version 1.
        if (root.optInt("schemaVersion", 1) > SCHEMA_VERSION) {
            // Written by a newer build; fall back to the default.
            return null
        }

        val slots = mutableMapOf<String, List<String>>()
        root.optJSONObject("slots")?.let { obj ->
            obj.keys().asSequence()
                .filter { StatSlot.byId(it) != null }   // drop slots this build has never heard of
                .forEach { slotId ->
                    val array = obj.optJSONArray(slotId) ?: return@forEach
                    // Blank ids and ids unknown to StatCatalogue are dropped while order and
                    // duplicates are kept, so a known slot whose ids are all unknown still appears
                    // with an empty list.
                    slots[slotId] = (0 until array.length())
                        .map(array::optString)
                        .filter { it.isNotBlank() }
                        .filter { StatCatalogue.byId(it) != null }
                }
        }
        // A missing "custom" flag reads as false.
        return DashboardLayout(
            custom = root.optBoolean("custom", false),
            slots = slots,
        )
    }

    private companion object {
        const val TAG = "LayoutStore"
        const val SCHEMA_VERSION = 1
    }
}
