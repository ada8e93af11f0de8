package com.renmebex.app.domain.model

import java.time.LocalDate

/**
 * The team's schedule: its seasons, the fixtures of all seasons, and the id
 * of the season currently in play.
 */
data class Schedule(
    val seasons: List<Season> = emptyList(),
    val currentSeasonId: String? = null,
    val fixtures: List<ScheduledGame> = emptyList(),
) {
    /** Fixtures in a season, oldest first, ties broken by id. */
    fun fixturesOf(seasonId: String): List<ScheduledGame> =
        fixtures
            .filter { it.seasonId == seasonId }
            .sortedWith(compareBy(ScheduledGame::playedOn, ScheduledGame::id))

    /** The current season's fixtures, oldest first. */
    val currentFixtures: List<ScheduledGame>
        get() = currentSeasonId?.let { fixturesOf(it) }.orEmpty()

    /**
     * Null when currentSeasonId is null or matches no season in seasons. If several seasons share
     * that id, the first in list order wins.
     */
    val currentSeason: Season?
        get() = seasons.firstOrNull { it.id == currentSeasonId }

    /**
     * Distinct opponent names across all fixtures, trimmed, with blank names
     * dropped and case-insensitive duplicates collapsed, sorted ignoring case.
     */
    val opponents: List<String>
        get() = fixtures
            .map { it.opponentName.trim() }
            .filter(String::isNotBlank)
            .distinctBy { it.lowercase() }
            .sortedBy { it.lowercase() }

    /** Seasons other than the current one, newest first. */
    val pastSeasons: List<Season>
        get() = seasons
            .filter { it.id != currentSeasonId }
            .sortedByDescending(Season::startedOn)

    /**
     * One week after the latest fixture of the current season, or [today]
     * when the current season has no fixtures.
     */
    fun nextGameDate(today: LocalDate): LocalDate =
        currentFixtures.maxOfOrNull(ScheduledGame::playedOn)?.plusWeeks(1) ?: today

    /**
     * Because Schedule is a data class, any Schedule built with all defaults equals empty.
     * Checking equality against empty therefore also catches freshly defaulted instances.
     */
    companion object {
        /** A schedule with no seasons and no fixtures. */
        val empty = Schedule()
    }
}
