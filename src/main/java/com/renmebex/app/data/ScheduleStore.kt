package com.renmebex.app.data

import com.renmebex.app.domain.model.Schedule

/**
 * Like the game store, load returns null when nothing is saved.
 */
interface ScheduleStore {
    fun load(): Schedule?
    fun save(schedule: Schedule)
}
