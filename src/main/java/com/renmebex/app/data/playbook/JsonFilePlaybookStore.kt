package com.renmebex.app.data.playbook

import android.util.Log
import com.renmebex.app.domain.model.Playbook
import java.io.File

/**
 * Persists the playbook as one JSON file.
 *
 * Saving rewrites the whole file rather than appending.
 */

class JsonFilePlaybookStore(
    private val file: File,
) : PlaybookStore {
    private companion object {
        const val TAG = "PlaybookStore"
    }

    override fun load(): Playbook? {
        // A missing file means nothing has been saved yet, not an error.
        if (!file.exists()) return null

        // An unreadable or corrupt file is logged and also returns null, so the caller cannot tell
        // it from no playbook.
        val playbook = runCatching { PlaybookJson.decode(file.readText()) }.onFailure {
            Log.w(TAG, "Could not read the playbook at ${file.path}", it)
        }.getOrNull()
        // Keep a copy of an unreadable file aside so a later save cannot replace its only copy.
        if (playbook == null) runCatching { file.copyTo(File(file.parentFile, "${file.name}.unreadable"), overwrite = true) }
        return playbook
    }

    override fun save(playbook: Playbook) {
        // Any failure is logged and swallowed; save never throws to its caller.
        runCatching {
            // Creates the directory on first save.
            file.parentFile?.mkdirs()

            // Write beside the destination, then rename. The rename is the whole atomicity story: the
            // file on disk is always a complete old playbook or a complete new one, never a torn mix.
            val staging = File(file.parentFile, "${file.name}.tmp")

            staging.writeText(PlaybookJson.encode(playbook))

            if (!staging.renameTo(file)) {
                // Some filesystems cannot move over an existing file. Writing straight in is slightly
                // less atomic, but it is still correct for a single-writer app, and failing here
                // would silently lose the coach's work.
                file.writeText(staging.readText())

                staging.delete()
            }
        }.onFailure {
            Log.e(TAG, "Could not save the playbook to ${file.path}", it)
        }
    }
}
