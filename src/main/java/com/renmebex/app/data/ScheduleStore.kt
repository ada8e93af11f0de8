package com.renmebex.app.data

import com.renmebex.app.domain.model.Schedule

/**
 * Unlike the game store, load returns a Schedule and never null.
 */
interface ScheduleStore {
    fun load(): Schedule
    fun save(schedule: Schedule)
}
