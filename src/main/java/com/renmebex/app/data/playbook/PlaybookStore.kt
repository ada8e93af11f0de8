package com.renmebex.app.data.playbook

import com.renmebex.app.domain.model.Playbook

/**
 * Persistence port for the playbook aggregate. [load] returns null when the
 * store has never been written (first launch); the repository then seeds.
 */
interface PlaybookStore {
    /** The persisted playbook, or null on first launch. */
    fun load(): Playbook?

    /** Persists the full aggregate, replacing whatever was stored. */
    fun save(playbook: Playbook)
}
