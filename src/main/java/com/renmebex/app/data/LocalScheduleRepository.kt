package com.renmebex.app.data

import com.renmebex.app.domain.model.GameType
import com.renmebex.app.domain.model.HomeAway
import com.renmebex.app.domain.model.Schedule
import com.renmebex.app.domain.model.ScheduledGame
import com.renmebex.app.domain.model.Season
import java.time.LocalDate
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The [ScheduleRepository] backed by a [ScheduleStore]. One flat [Schedule] is
 * held in memory and every change goes through [write], which also persists it.
 */
class LocalScheduleRepository(
        private val store: ScheduleStore,
        private val newId: () -> String = { UUID.randomUUID().toString() },
) : ScheduleRepository {

    // A missing saved schedule (load returns null) starts from the empty schedule.
    private val _schedule: MutableStateFlow<Schedule> = MutableStateFlow(store.load() ?: Schedule.empty)
    override val schedule: StateFlow<Schedule> = _schedule.asStateFlow()

    override fun addFixture(opponentName: String, homeAway: HomeAway, playedOn: LocalDate, type: GameType) {
        // A var, because opening a first season changes the schedule before the fixture is added,
        // and both changes are saved in one write.
        var s = _schedule.value

        // A team with no games has no season to join, so the first game also opens the first season.
        val season =
                s.currentSeason
                        ?: Season(id = newId(), name = playedOn.year.toString(), startedOn = playedOn)
                                .also { s = s.copy(seasons = s.seasons + it, currentSeasonId = it.id) }

        // The week is left null here; renumber assigns it below.
        val fixture =
                ScheduledGame(
                        id = newId(),
                        seasonId = season.id,
                        week = null,
                        opponentName = opponentName.trim(),
                        homeAway = homeAway,
                        playedOn = playedOn,
                        type = type,
                )

        write(s.copy(fixtures = renumber(s.fixtures + fixture, season.id)))
    }

    override fun removeFixture(fixtureId: String) {
        val s = _schedule.value
        // An unknown id is a no-op and saves nothing.
        val removed = s.fixtures.firstOrNull { it.id == fixtureId } ?: return

        // Played fixtures are never removed.
        if (removed.isPlayed) return

        // Only the removed fixture's season is renumbered.
        write(s.copy(fixtures = renumber(s.fixtures.filterNot { it.id == fixtureId }, removed.seasonId)))
    }

    override fun linkGame(fixtureId: String, gameId: String) {
        val s = _schedule.value
        write(
                s.copy(
                        fixtures =
                                s.fixtures.map {
                                    // An unknown id leaves the fixtures unchanged but still saves.
                                    if (it.id == fixtureId) it.copy(gameId = gameId) else it
                                },
                )
        )
    }

    override fun startNewSeason(name: String, startedOn: LocalDate) {
        val s = _schedule.value
        // A blank or whitespace-only name falls back to the start year.
        val season = Season(id = newId(), name = name.trim().ifBlank { startedOn.year.toString() }, startedOn = startedOn)
        write(s.copy(seasons = s.seasons + season, currentSeasonId = season.id))
    }

    override fun replaceFixtures(fixtures: List<ScheduledGame>) {
        val s = _schedule.value
        // With no current season this is a no-op, and the given fixtures are dropped.
        val seasonId = s.currentSeasonId ?: return

        // Only the current season is replaced; other seasons' fixtures are kept.
        write(
                s.copy(
                        fixtures =
                                renumber(s.fixtures.filterNot { it.seasonId == seasonId } + fixtures, seasonId),
                )
        )
    }

    override fun replaceWhole(schedule: Schedule) {
        write(schedule)
    }

    /**
     * Returns the current season's id, first creating a season with [name] and
     * [startedOn] if there is none.
     */
    fun ensureSeason(name: String, startedOn: LocalDate): String {
        val s = _schedule.value
        // An existing season is returned without a write, and the arguments are ignored.
        s.currentSeasonId?.let { return it }
        val season = Season(id = newId(), name = name, startedOn = startedOn)
        write(s.copy(seasons = s.seasons + season, currentSeasonId = season.id))
        return season.id
    }

    /**
     * Numbers the fixtures of [seasonId] in date order (ties broken by id); only
     * types that need a week get a number, the rest get none. Fixtures of other
     * seasons are left as they are and come first in the result.
     */
    private fun renumber(fixtures: List<ScheduledGame>, seasonId: String): List<ScheduledGame> {
        val (here, there) = fixtures.partition { it.seasonId == seasonId }

        // Stable order first, so the same input always numbers the same way.
        var week = 0
        val reordered =
                here.sortedWith(compareBy<ScheduledGame> { it.playedOn }.thenBy { it.id }).map {
                    // Weeks count only fixtures that need one, e.g. types needing, not needing,
                    // needing a week get 1, null, 2.
                    it.copy(week = if (it.type.needsWeek) ++week else null)
                }
        // Other seasons' fixtures keep their relative order but move ahead of this season's.
        return there + reordered
    }

    /** Mints a new id with the repository's id generator. */
    fun nextId(): String = newId()

    private fun write(next: Schedule) {
        // Memory is updated before saving, so if save throws, the flow still holds the new
        // schedule.
        _schedule.value = next
        store.save(next)
    }
}
