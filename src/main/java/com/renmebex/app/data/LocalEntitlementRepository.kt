/*
 * Exposes the current entitlement as a StateFlow read once from SharedPreferences at construction;
 * set writes the preference and then updates the flow.
 */
package com.renmebex.app.data

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * [EntitlementRepository] whose state survives process death via [SharedPreferences].
 * Default is [Entitlement.SUBSCRIBED], applied only when nothing is stored yet.
 */
class LocalEntitlementRepository(private val prefs: SharedPreferences) : EntitlementRepository {
    private val _entitlement = MutableStateFlow(read())
    override val entitlement: StateFlow<Entitlement> = _entitlement.asStateFlow()

    override fun set(entitlement: Entitlement) {
        // apply schedules the disk write in the background, so the flow updates without waiting
        // for it.
        prefs.edit().putString(KEY, entitlement.name).apply()
        _entitlement.value = entitlement
    }

    /**
     * A missing key and a stored name that matches no Entitlement entry both fall back to
     * SUBSCRIBED.
     */
    private fun read(): Entitlement =
        Entitlement.entries.firstOrNull { it.name == prefs.getString(KEY, null) }
            ?: Entitlement.SUBSCRIBED

    private companion object {
        const val KEY = "entitlement"
    }
}
