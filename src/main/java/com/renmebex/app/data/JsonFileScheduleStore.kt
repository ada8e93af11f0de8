/*
 * Reads and writes the whole season schedule as one JSON document in a single file. load gives
 * null for a missing or unreadable file, and save writes a sibling .tmp file and moves it over the
 * target. encode and decode are the only mapping between the models and the JSON keys, so a field
 * added to one must be mirrored in the other.
 */
package com.renmebex.app.data

import android.util.Log
import com.renmebex.app.domain.model.GameType
import com.renmebex.app.domain.model.HomeAway
import com.renmebex.app.domain.model.Schedule
import com.renmebex.app.domain.model.ScheduledGame
import com.renmebex.app.domain.model.Season
import java.io.File
import java.time.LocalDate
import org.json.JSONArray
import org.json.JSONObject

/**
 * [ScheduleStore] that persists the season calendar as JSON in [file], writing a temp file first
 * and renaming it into place.
 */
class JsonFileScheduleStore(private val file: File) : ScheduleStore {

    /**
     * A missing file is the normal empty case and returns null quietly; any read or decode
     * exception is logged and also becomes null.
     */
    override fun load(): Schedule? =
        if (!file.exists()) {
            null
        } else {
            runCatching { decode(file.readText()) }
                .onFailure { Log.w(TAG, "Could not read the schedule at ${file.path}", it) }
                .getOrNull()
        }

    /**
     * Failures are caught and logged, not rethrown, so callers get no signal that a save failed.
     */
    override fun save(schedule: Schedule) {
        runCatching {
            // The .tmp file sits beside the target, so the directory must exist before it is
            // written.
            file.parentFile?.mkdirs()
            val tmp = File(file.parentFile, file.name + ".tmp")
            tmp.writeText(encode(schedule))
            // If the rename fails, the temp text is copied over the target and the temp file
            // deleted, so the target still ends up with the new content.
            if (!tmp.renameTo(file)) {
                file.writeText(tmp.readText())
                tmp.delete()
            }
        }.onFailure { Log.e(TAG, "Could not save the schedule to ${file.path}", it) }
    }

    /**
     * Nullable fields are written as JSON null rather than omitted, and dates as ISO text that
     * decode parses back.
     */
    private fun encode(schedule: Schedule): String =
        JSONObject().apply {
            put("schemaVersion", SCHEMA_VERSION)
            put("currentSeasonId", schedule.currentSeasonId ?: JSONObject.NULL)
            put("seasons", JSONArray().apply {
                schedule.seasons.forEach { season ->
                    put(JSONObject().apply {
                        put("id", season.id)
                        put("name", season.name)
                        put("startedOn", season.startedOn.toString())
                    })
                }
            })
            put("fixtures", JSONArray().apply {
                schedule.fixtures.forEach { game ->
                    put(JSONObject().apply {
                        put("id", game.id)
                        put("seasonId", game.seasonId)
                        put("week", game.week ?: JSONObject.NULL)
                        put("opponentName", game.opponentName)
                        put("homeAway", game.homeAway.name)
                        put("playedOn", game.playedOn.toString())
                        put("type", game.type.name)
                        put("gameId", game.gameId ?: JSONObject.NULL)
                    })
                }
            })
        }.toString()

    private fun decode(text: String): Schedule? {
        val root = runCatching { JSONObject(text) }.getOrNull() ?: return null
        // A document without schemaVersion counts as version 1; one with a higher version is
        // rejected whole.
        if (root.optInt("schemaVersion", 1) > SCHEMA_VERSION) return null

        // Non-object entries and seasons whose startedOn does not parse are skipped; a missing id
        // or name reads as an empty string.
        val seasons = root.optJSONArray("seasons")?.let { array ->
            (0 until array.length()).mapNotNull { index ->
                val season = array.optJSONObject(index) ?: return@mapNotNull null
                Season(
                    id = season.optString("id"),
                    name = season.optString("name"),
                    startedOn = runCatching { LocalDate.parse(season.optString("startedOn")) }
                        .getOrNull() ?: return@mapNotNull null,
                )
            }
        } ?: emptyList()

        val fixtures = root.optJSONArray("fixtures")?.let { array ->
            (0 until array.length()).mapNotNull { index ->
                val game = array.optJSONObject(index) ?: return@mapNotNull null
                // A missing or null week reads as null, and a non-numeric week as 1; an unknown
                // homeAway reads as HOME and an unknown type as REGULAR_SEASON, while a bad
                // playedOn drops the fixture. optString returns the text "null" for a stored JSON
                // null, so both that text and a blank string become no gameId.
                ScheduledGame(
                    id = game.optString("id"),
                    seasonId = game.optString("seasonId"),
                    week = if (game.isNull("week")) null else game.optInt("week", 1),
                    opponentName = game.optString("opponentName"),
                    homeAway = runCatching { HomeAway.valueOf(game.optString("homeAway")) }
                        .getOrDefault(HomeAway.HOME),
                    playedOn = runCatching { LocalDate.parse(game.optString("playedOn")) }
                        .getOrNull() ?: return@mapNotNull null,
                    type = GameType.entries.firstOrNull { it.name == game.optString("type") }
                        ?: GameType.REGULAR_SEASON,
                    gameId = game.optString("gameId").ifBlank { null }.takeUnless { it == "null" },
                )
            }
        } ?: emptyList()

        // currentSeasonId gets the same null handling as gameId and is not checked against the
        // decoded seasons.
        return Schedule(
            seasons = seasons,
            currentSeasonId = root.optString("currentSeasonId").ifBlank { null }
                .takeUnless { it == "null" },
            fixtures = fixtures,
        )
    }

    private companion object {
        const val SCHEMA_VERSION = 1
        const val TAG = "ScheduleStore"
    }
}
