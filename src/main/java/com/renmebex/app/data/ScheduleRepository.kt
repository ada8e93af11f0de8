package com.renmebex.app.data

import com.renmebex.app.domain.model.GameType
import com.renmebex.app.domain.model.HomeAway
import com.renmebex.app.domain.model.Schedule
import com.renmebex.app.domain.model.ScheduledGame
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDate

/** The season and its fixture list. */
interface ScheduleRepository {
    /**
     * A read-only view, so all changes go through the methods below.
     */
    val schedule: StateFlow<Schedule>

    /** Add a fixture to the schedule. */
    fun addFixture(opponentName: String, homeAway: HomeAway, playedOn: LocalDate, type: GameType = GameType.REGULAR_SEASON)

    /** Attach the recorded [gameId] to the fixture [fixtureId]. */
    fun linkGame(fixtureId: String, gameId: String)

    /**
     * Takes the same fixture id that linkGame uses.
     */
    fun removeFixture(fixtureId: String)

    /** Start a fresh season. */
    fun startNewSeason(name: String, startedOn: LocalDate)

    /** Replace the whole schedule. */
    fun replaceWhole(schedule: Schedule)

    /** Replace the season's fixture list. */
    fun replaceFixtures(fixtures: List<ScheduledGame>)
}
