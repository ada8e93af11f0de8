package com.renmebex.app.data

import android.graphics.Bitmap
import android.util.Log
import java.io.File
import java.io.FileOutputStream

/**
 * Keeps play-image PNGs in [root], one file per play id.
 */
class PlayImageStore(private val root: File) {

    /**
     * Save [bitmap] as a PNG for [playId]; returns the absolute path, or null on failure.
     * The image is written to a temporary file first and then renamed into place, so an
     * interrupted write never leaves a truncated image behind.
     */
    fun save(playId: String, bitmap: Bitmap): String? = runCatching {
        // Any failure from here on is caught and returned as null.
        root.mkdirs()
        val file = File(root, "$playId.png")
        val tmp = File(root, "$playId.png.tmp")
        // PNG is lossless, so the quality value of 100 is ignored.
        FileOutputStream(tmp).use { out ->
            check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) { "Could not encode ${tmp.path}" }
        }
        // Renaming over an existing file can fail, so delete the old image and try once more. A
        // second failure throws and yields null.
        if (!tmp.renameTo(file)) {
            file.delete()
            check(tmp.renameTo(file)) { "Could not move ${tmp.path} into place" }
        }
        file.absolutePath
    }.onFailure { Log.e(TAG, "Could not save the play image for $playId", it) }.getOrNull()

    private companion object {
        const val TAG = "PlayImageStore"
    }
}
