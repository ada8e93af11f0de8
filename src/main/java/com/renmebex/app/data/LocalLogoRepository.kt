package com.renmebex.app.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.math.max

/**
 * [LogoRepository] that stores the logo as a PNG in [file] and keeps the decoded bitmap in memory.
 *
 * Images picked through [set] are downsampled before they are saved and shown.
 */
class LocalLogoRepository(private val file: File) : LogoRepository {

    /**
     * Read once at construction; a missing or undecodable file starts the flow at null.
     */
    private val _logo = MutableStateFlow(load())
    override val logo: StateFlow<Bitmap?> = _logo.asStateFlow()

    override fun set(open: () -> InputStream?): Boolean {
        val bitmap = decode(open) ?: return false
        // Write to a temporary file first so a failed write never leaves a half-written logo behind.
        val saved = runCatching {
            file.parentFile?.mkdirs()
            val tmp = File(file.parentFile, file.name + ".tmp")
            FileOutputStream(tmp).use {
                check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)) { "Could not encode ${tmp.path}" }
            }
            // If the rename fails, copy the bytes over the target and drop the temporary file.
            if (!tmp.renameTo(file)) {
                file.writeBytes(tmp.readBytes())
                tmp.delete()
            }
        }
        saved.exceptionOrNull()?.let { Log.e(TAG, "Could not save the logo to ${file.path}", it) }
        if (saved.isFailure) return false
        // Published only after the save succeeds, so the flow never shows a logo that is not on
        // disk.
        _logo.value = bitmap
        return true
    }

    override fun clear() {
        file.delete()
        _logo.value = null
    }

    private fun load(): Bitmap? = if (file.exists()) BitmapFactory.decodeFile(file.path) else null

    private fun decode(open: () -> InputStream?): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A bounds-only decode yields no bitmap; only the sizes in [bounds] matter here.
        (open() ?: return null).use { BitmapFactory.decodeStream(it, null, bounds) }
        // Non-positive sizes mean the stream did not decode as an image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null

        // Largest power-of-two sample size that still keeps the longer side at least MAX_SIDE.
        var sampleSize = 1
        // Example: 2000×1500 gives 2000/2 = 1000 ≥ 512, so 2; then 2000/4 = 500 < 512 stops, so
        // the result is 1000×750.
        while (max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_SIDE) sampleSize *= 2

        val downsampled = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        // The first stream was consumed by the bounds pass, so [open] must give a fresh stream
        // each call; null here makes [set] return false.
        return open()?.use { BitmapFactory.decodeStream(it, null, downsampled) }
    }

    private companion object {
        const val MAX_SIDE = 512
        const val TAG = "LogoRepository"
    }
}
