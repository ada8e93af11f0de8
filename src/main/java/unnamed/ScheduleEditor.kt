package unnamed

import com.renmebex.app.domain.model.Schedule
import com.renmebex.app.domain.model.ScheduledGame
import com.renmebex.app.domain.model.Season
import java.time.LocalDate

/**
 * Holds the schedule. Every mutation republishes the new schedule through
 * [scheduleFlow] and persists it through the repository.
 */
internal class ScheduleEditor(
    private val repository: ScheduleRepository,
    private val seasonNameSource: () -> String,
    private val descriptionSource: () -> String?,
) : ScheduleStore {
    private val scheduleState = StateFlowFactory.create(repository.load() ?: Schedule.empty)
    override val scheduleFlow = ReadOnlyState(scheduleState)

    /** Appends a season and selects it by id; a blank name falls back to the start year. */
    override fun addSeason(rawName: String, startDate: LocalDate): Unit {
        val schedule = scheduleState.value
        val season = Season(
            seasonNameSource(),
            rawName.trim().ifBlank { startDate.year.toString() },
            startDate,
            descriptionSource()?.trim()?.ifEmpty { null },
        )
        publish(
            schedule.copy(
                seasons = schedule.seasons + season,
                season.id,
            ),
        )
    }

    /** Replaces the notes of the fixture with [gameId]. */
    override fun updateFixture(gameId: String, notes: String): Unit {
        val schedule = scheduleState.value
        // An unknown id leaves every fixture unchanged but still publishes and saves.
        val fixtures = schedule.fixtures.map { game ->
            if (game.id != gameId) game else game.copy(notes = notes)
        }
        publish(schedule.copy(fixtures = fixtures))
    }

    override fun replaceSchedule(schedule: Schedule): Unit = publish(schedule)

    /**
     * State is set before saving, so collectors see the change even if save throws.
     */
    private fun publish(schedule: Schedule) {
        scheduleState.value = schedule
        repository.save(schedule)
    }

    companion object {
        /**
         * Sorts the games of [seasonId] and numbers the weeks 1..N of those whose type
         * needs a week; the others get no week. Games of other seasons come first, unchanged.
         */
        fun reorderGames(
            games: ArrayList<ScheduledGame>,
            seasonId: String,
        ): ArrayList<ScheduledGame> {
            val (mine, others) = games.partition { it.seasonId == seasonId }
            val sorted = mine.sortedWith(
                compareBy<ScheduledGame>({ it.date }, { it.id }),
            )
            // Games whose type needs no week don't advance the counter: types needing, not
            // needing, needing give weeks 1, null, 2.
            var week = 0
            val stamped = sorted.map { game ->
                game.copy(weekNumber = if (game.type.needsWeek) ++week else null)
            }
            // Other seasons keep their input order.
            return ArrayList(others + stamped)
        }
    }
}
