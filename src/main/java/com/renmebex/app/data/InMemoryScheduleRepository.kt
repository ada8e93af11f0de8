/*
 * Keeps the schedule in a variable inside an anonymous ScheduleStore and forwards every call to a
 * LocalScheduleRepository, which reads and writes that variable through load and save. The
 * delegate gets its ids from the newId lambda, which reads and advances the counter here.
 */
package com.renmebex.app.data

import com.renmebex.app.domain.model.GameType
import com.renmebex.app.domain.model.HomeAway
import com.renmebex.app.domain.model.Schedule
import com.renmebex.app.domain.model.ScheduledGame
import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow

/**
 * [ScheduleRepository] over plain in-memory state, with ids `s-0`, `s-1`, …. Like
 * [InMemoryRosterRepository] it is a shim over [LocalScheduleRepository] rather than a second copy of
 * the schedule logic.
 */
internal class InMemoryScheduleRepository(initial: Schedule = Schedule.empty) : ScheduleRepository {

    /**
     * Starts at zero and grows by one each time the delegate asks for an id, so the ids run s-0,
     * then s-1, and so on.
     */
    private var counter = 0
    private val delegate = LocalScheduleRepository(
        store = object : ScheduleStore {
            private var held = initial
            override fun load(): Schedule = held
            override fun save(schedule: Schedule) = run { held = schedule }
        },
        newId = { "s-${counter++}" },
    )

    override val schedule: StateFlow<Schedule> get() = delegate.schedule

    fun ensureSeason(name: String, startedOn: LocalDate): String = delegate.ensureSeason(name, startedOn)
    fun nextId(): String = delegate.nextId()
    /**
     * The delegate's addFixture result is discarded, so this override returns Unit.
     */
    override fun addFixture(opponentName: String, homeAway: HomeAway, playedOn: LocalDate, type: GameType) =
        run { delegate.addFixture(opponentName, homeAway, playedOn, type); Unit }

    override fun removeFixture(fixtureId: String) = delegate.removeFixture(fixtureId)
    override fun linkGame(fixtureId: String, gameId: String) = delegate.linkGame(fixtureId, gameId)
    override fun startNewSeason(name: String, startedOn: LocalDate) = delegate.startNewSeason(name, startedOn)
    override fun replaceFixtures(fixtures: List<ScheduledGame>) = delegate.replaceFixtures(fixtures)
    override fun replaceWhole(schedule: Schedule) = delegate.replaceWhole(schedule)
}
