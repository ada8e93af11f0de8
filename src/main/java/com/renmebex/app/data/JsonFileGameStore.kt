package com.renmebex.app.data

import android.util.Log
import com.renmebex.app.domain.model.Game
import com.renmebex.app.domain.model.GameEvent
import java.io.File

/**
 * Keeps the games and their event logs in a single JSON file, encoded and decoded through [GameJson].
 * Reading is forgiving (a missing or unreadable file is `null`) and writing goes through a temp file
 * that is then renamed.
 */
class JsonFileGameStore(private val file: File) : GameStore {

    /**
     * Null means either no file or a read or decode that threw. The failure is logged, not
     * rethrown.
     */
    override fun load(): Pair<List<Game>, Map<String, List<GameEvent>>>? {
        if (!file.exists()) return null
        return runCatching { GameJson.decode(file.readText()) }
            .onFailure { Log.w(TAG, "Could not read the games at ${file.path}", it) }
            .getOrNull()
    }

    override fun save(games: List<Game>, logs: Map<String, List<GameEvent>>) {
        // Failures are logged and swallowed, so the caller cannot tell whether the games were
        // saved.
        runCatching {
            file.parentFile?.mkdirs()
            val temp = File(file.parentFile, "${file.name}.tmp")
            temp.writeText(GameJson.encode(games, logs))
            // If the rename fails, the text is copied directly over the target, so that write is
            // not all-or-nothing.
            if (!temp.renameTo(file)) {
                file.writeText(temp.readText())
                temp.delete()
            }
        }.onFailure { Log.e(TAG, "Could not save the games to ${file.path}", it) }
    }

    private companion object {
        const val TAG = "GameStore"
    }
}
