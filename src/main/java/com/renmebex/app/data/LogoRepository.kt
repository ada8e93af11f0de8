package com.renmebex.app.data

import android.graphics.Bitmap
import java.io.InputStream
import kotlinx.coroutines.flow.StateFlow

/** The team logo. */
interface LogoRepository {
    /** The logo, or `null` if there isn't one. */
    val logo: StateFlow<Bitmap?>

    /** Stores the logo read from [open]; returns whether it was stored. */
    fun set(open: () -> InputStream?): Boolean

    /**
     * Removes the logo, after which logo holds null.
     */
    fun clear()
}
