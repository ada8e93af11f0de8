/*
 * Holds the entitlement in a MutableStateFlow, SUBSCRIBED by default; set replaces the value,
 * which collectors see through the read-only view.
 */
package com.renmebex.app.data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InMemoryEntitlementRepository(
    initial: Entitlement = Entitlement.SUBSCRIBED,
) : EntitlementRepository {

    private val _entitlement = MutableStateFlow(initial)
    override val entitlement: StateFlow<Entitlement> = _entitlement.asStateFlow()

    override fun set(entitlement: Entitlement) {
        // Setting an equal value emits nothing.
        _entitlement.value = entitlement
    }
}
