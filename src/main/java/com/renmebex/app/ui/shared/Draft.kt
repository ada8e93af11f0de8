package com.renmebex.app.ui.shared

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Working copy of [T] for an Edit screen.
 *
 * The screen edits [value] locally; nothing is written until [save], and
 * [discard] throws the edits away.
 */
class Draft<T>(
    private val committed: () -> T,
    private val commit: (T) -> Unit,
) {
    private val _value = MutableStateFlow(committed())
    val value: StateFlow<T> = _value.asStateFlow()

    /**
     * Recomputed against committed() on every read, so edits that restore the committed value
     * count as clean again.
     */
    val isDirty: Boolean get() = _value.value != committed()

    fun edit(transform: (T) -> T) {
        _value.value = transform(_value.value)
    }

    fun save() {
        // A draft equal to the committed value never calls commit.
        if (isDirty) commit(_value.value)
    }

    fun discard() {
        _value.value = committed()
    }

    /**
     * Adopt the committed value again while nothing is being edited.
     *
     * A draft with edits in it is never resynced.
     */
    fun refreshIfClean() {
        if (!isDirty) _value.value = committed()
    }
}
