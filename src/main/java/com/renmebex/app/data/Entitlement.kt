package com.renmebex.app.data

/** Whether the user can use the app. */
enum class Entitlement {
    /**
     * Declaration order matters: next() cycles TRIAL, EXPIRED, SUBSCRIBED, then back to TRIAL.
     */
    TRIAL,
    EXPIRED,
    SUBSCRIBED;

    /** Only an expired trial is locked. */
    val isLocked: Boolean get() = this == EXPIRED

    val label: String
        get() = when (this) {
            TRIAL -> "Free trial"
            EXPIRED -> "Trial expired"
            SUBSCRIBED -> "Subscribed"
        }

    /** The following state, wrapping around after the last. */
    fun next(): Entitlement = entries[(ordinal + 1) % entries.size]
}
