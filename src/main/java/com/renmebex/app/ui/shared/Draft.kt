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
    private var baseline: T = _value.value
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
        baseline = _value.value
    }

    fun discard() {
        baseline = committed()
        _value.value = baseline
    }

    /**
     * Adopt the committed value again while nothing is being edited.
     *
     * A draft with edits in it is never resynced.
     */
    fun refreshIfClean() {
        if (_value.value == baseline) {
            baseline = committed()
            _value.value = baseline
        }
    }
}
