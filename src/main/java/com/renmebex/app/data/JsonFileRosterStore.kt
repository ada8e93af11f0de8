package com.renmebex.app.data

import android.util.Log
import com.renmebex.app.domain.model.Player
import java.io.File
import java.time.LocalDate
import org.json.JSONArray
import org.json.JSONObject

/**
 * A JSON roster saved to a file.
 *
 * Writes go to a sibling temp file and then move over the real name.
 */
class JsonFileRosterStore(private val file: File) : RosterStore {

    override fun load(): List<Player>? {
        if (!file.exists()) return null
        return runCatching { decode(file.readText()) }
            .onFailure { Log.w(TAG, "Could not read the roster at ${file.path}", it) }
            .getOrNull()
    }

    override fun save(players: List<Player>) {
        // Save never throws; failures are only logged.
        runCatching {
            file.parentFile?.mkdirs()
            val tmp = File(file.parentFile, "${file.name}.tmp")
            tmp.writeText(encode(players))
            // renameTo reports failure by returning false, not by throwing.
            if (!tmp.renameTo(file)) {
                // If the rename fails, write the real file directly.
                file.writeText(tmp.readText())
                tmp.delete()
            }
        }.onFailure {
            Log.e(TAG, "Could not save the roster to ${file.path}", it)
        }
    }

    private fun encode(players: List<Player>): String = JSONObject().apply {
        put("schemaVersion", SCHEMA_VERSION)
        put("players", JSONArray().apply {
            players.forEach { p ->
                put(JSONObject().apply {
                    put("id", p.id)
                    put("number", p.number)
                    put("firstName", p.firstName)
                    put("lastName", p.lastName)
                    // LocalDate.toString gives ISO-8601 text such as "2010-04-07", which
                    // LocalDate.parse in decode reads back.
                    put("dateOfBirth", p.dateOfBirth?.toString() ?: JSONObject.NULL)
                    put("playerId", p.playerId ?: JSONObject.NULL)
                    put("name", p.name)
                    put("positions", JSONArray(p.positions))
                })
            }
        })
    }.toString()

    /**
     * Entries that are not JSON objects are skipped; an unreadable date of
     * birth becomes null.
     */
    private fun decode(text: String): List<Player>? {
        val root = runCatching { JSONObject(text) }.getOrNull() ?: return null
        // A file from a newer build: read nothing.
        if (root.optInt("schemaVersion", 1) > SCHEMA_VERSION) return null

        // A root without a "players" array gives an empty roster, not null.
        val array = root.optJSONArray("players") ?: return emptyList()
        return buildList {
            for (i in 0 until array.length()) {
                val obj = array.optJSONObject(i) ?: continue

                // Files without either name field stored a single "name"
                // string; split it into first and last name.
                val firstName = obj.optText("firstName")
                val lastName = obj.optText("lastName")
                // The "name" field is split only when both name fields are absent; if just one is
                // present, the other becomes "".
                val (first, last) =
                    if (firstName == null && lastName == null) {
                        Player.split(obj.optString("name"))
                    } else {
                        (firstName ?: "") to (lastName ?: "")
                    }

                // A missing "number" reads as 0.
                add(
                    Player(
                        id = obj.optString("id"),
                        number = obj.optInt("number"),
                        firstName = first,
                        lastName = last,
                        dateOfBirth = obj.optText("dateOfBirth")
                            ?.let { runCatching { LocalDate.parse(it) }.getOrNull() },
                        playerId = obj.optText("playerId"),
                        // Positions are read from the "positions" array or,
                        // failing that, a single "position" value.
                        positions = legacyPositions(obj),
                    ),
                )
            }
        }
    }

    private fun legacyPositions(item: JSONObject): List<String> {
        val plural = item.optJSONArray("positions")
        if (plural != null) {
            // Blank entries are removed and repeats collapse to the first occurrence, so ["C", "",
            // "C", "LW"] becomes ["C", "LW"].
            return (0 until plural.length()).map(plural::optString).filter { it.isNotBlank() }.distinct()
        }
        // Reached only when there is no "positions" array; an empty array yields an empty list
        // without falling back to "position".
        return listOfNotNull(item.optText("position"))
    }

    private companion object {
        const val TAG = "RosterStore"
        const val SCHEMA_VERSION = 1
    }
}
