package com.renmebex.app.data

import kotlinx.coroutines.flow.StateFlow

/** Source of truth for [Entitlement]. */
interface EntitlementRepository {
    /**
     * A StateFlow, so new collectors immediately get the current entitlement.
     */
    val entitlement: StateFlow<Entitlement>
    fun set(entitlement: Entitlement)
}
