/*
 * Persists one GameSnapshot per game as a JSON object, in a file whose name is built from the game
 * id. Each message is stored as its LinkJson string inside the events array. Both loading and
 * saving catch and log errors, so a caller gets null or nothing rather than an exception from the
 * file work.
 */
package com.renmebex.app.link

import android.util.Log
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps each game's unsent messages in a JSON file of its own in [dir], the messages written as
 * [LinkJson] lines. Reading is forgiving (a missing or unreadable file is `null`).
 */
class JsonFileSnapshotStore(private val dir: File) : GameStore {

    override fun loadGame(gameId: String): GameSnapshot? {
        val file = fileFor(gameId)
        if (!file.exists()) return null
        // gameId comes from the argument, not from the file. A missing role defaults to KEEPER,
        // but an unrecognised role name makes valueOf throw, so the whole load returns null.
        return runCatching {
            val json = JSONObject(file.readText())
            val events = json.getJSONArray("events")
            // Messages that LinkJson.decode can't read are dropped rather than failing the load.
            GameSnapshot(
                gameId = gameId,
                opponentName = json.optString("opponentName"),
                playerName = json.optString("playerName"),
                joinCode = json.optString("joinCode"),
                role = PeerRole.valueOf(json.optString("role", PeerRole.KEEPER.name)),
                savedAt = json.optLong("savedAt"),
                events = (0 until events.length()).mapNotNull { LinkJson.decode(events.getString(it)) },
            )
        }.onFailure { Log.w(TAG, "Could not read the unsent messages at ${file.path}", it) }
            .getOrNull()
    }

    override fun saveGame(gameId: String, snapshot: GameSnapshot?) {
        val file = fileFor(gameId)
        // Failures are logged, not rethrown.
        runCatching {
            // A null snapshot deletes the file. Because runCatching is inline, the return leaves
            // saveGame itself.
            if (snapshot == null) {
                file.delete()
                return
            }
            // Creates the directory before the first write, since it may not exist yet.
            dir.mkdirs()
            file.writeText(JSONObject()
                .put("opponentName", snapshot.opponentName)
                .put("playerName", snapshot.playerName)
                .put("joinCode", snapshot.joinCode)
                .put("role", snapshot.role.name)
                .put("savedAt", snapshot.savedAt)
                .put("events", JSONArray(snapshot.events.map(LinkJson::encode)))
                .toString())
        }.onFailure { Log.e(TAG, "Could not save the unsent messages to ${file.path}", it) }
    }

    private fun fileFor(gameId: String) = File(dir, "unsent-$gameId.json")

    private companion object {
        const val TAG = "SnapshotStore"
    }
}
