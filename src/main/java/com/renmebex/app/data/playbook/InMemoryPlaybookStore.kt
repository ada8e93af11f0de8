package com.renmebex.app.data.playbook

import com.renmebex.app.domain.model.Playbook

/** Keeps the playbook in memory only, never touching the filesystem. */

class InMemoryPlaybookStore(
    private var current: Playbook? = null,
) : PlaybookStore {
    /**
     * Returns null until a playbook is saved or one is passed in.
     */
    override fun load(): Playbook? = current

    override fun save(playbook: Playbook) {
        current = playbook
    }
}
