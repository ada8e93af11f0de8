/*
 * Holds an optional logo bitmap in a StateFlow seeded from initial; set never calls its stream
 * opener and returns false, while clear resets the logo to null.
 */
package com.renmebex.app.data

import android.graphics.Bitmap
import java.io.InputStream
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Memory-backed logo repository. */
class InMemoryLogoRepository(initial: Bitmap? = null) : LogoRepository {
    private val _logo = MutableStateFlow(initial)
    override val logo: StateFlow<Bitmap?> = _logo.asStateFlow()

    override fun set(open: () -> InputStream?): Boolean = false // never stores a new logo

    override fun clear() {
        _logo.value = null
    }
}
