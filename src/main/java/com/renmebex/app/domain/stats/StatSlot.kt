/*
 * Fixes the set of screen places where stat tiles appear, each with a string id, a label, a plain
 * description of where it sits, and the ordered stat ids it shows by default. Slots are found from
 * a stored id through byId.
 */
package com.renmebex.app.domain.stats

/**
 * A place a stat can appear. Each slot is a strip of tiles shown together.
 * [defaults] lists the stat ids the slot shows by default.
 */
enum class StatSlot(
    val id: String,
    val label: String,
    val where: String,
    val defaults: List<String>
) {
    QUICK_STATS(
        id = "quick_stats",
        label = "Quick Stats",
        where = "The panel down the left of Game Day",
        defaults = listOf("team.offensive_plays", "team.defensive_plays", "team.penalties")
    ),
    /**
     * Several slots share stat ids in their defaults, such as team.offensive_plays, so one stat
     * can show in more than one place at once.
     */
    STATS_TEAM(
        id = "stats_team",
        label = "Team",
        where = "Under the Team heading on the Stats screen",
        defaults = listOf(
            "team.offensive_plays", "offense.run_plays", "offense.pass_plays",
            "offense.completions", "team.penalties", "team.yards_allowed"
        )
    ),
    OFFENSE_SUMMARY(
        id = "offense_summary",
        label = "Offensive Analytics",
        where = "The row of tiles at the top of Offensive Analytics",
        defaults = listOf(
            "team.offensive_plays", "offense.yards_per_play", "offense.run_pass_split"
        )
    ),
    DEFENSE_SUMMARY(
        id = "defense_summary",
        label = "Defense Analytics",
        where = "The row of tiles at the top of Defense Analytics",
        defaults = listOf(
            "team.yards_allowed", "defense.yards_per_play", "defense.their_run",
            "defense.their_pass"
        )
    ),
    /**
     * This is the only slot whose defaults are drive stats rather than team, offense or defense
     * stats.
     */
    GAMEDAY_HOME(
        id = "gameday_home",
        label = "Game Day home",
        where = "Under the scoreline on Game Day's home screen",
        defaults = listOf("drive.number", "drive.plays", "drive.yards", "drive.first_downs")
    );

    companion object {
        /**
         * Scans entries in declaration order and returns null for an id no slot has. The five ids
         * differ, so at most one slot can match.
         */
        fun byId(id: String): StatSlot? = entries.firstOrNull { it.id == id }
    }
}
