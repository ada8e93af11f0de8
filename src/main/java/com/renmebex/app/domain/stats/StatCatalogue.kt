/*
 * Builds the fixed, ordered catalogue of stat cards and the lookups over it. Each card pairs an
 * id, title, group and description with a lambda that turns a context into a StatValue. Most
 * lambdas read raw counts from quickStats. The per-play and drive cards read the derived offense
 * and defense totals, and ask the context's policy for a sample-size tier. Cards with no sample
 * return a shared dash placeholder instead of dividing by zero. Every lookup scans `all` in
 * declared order, so reordering the list reorders every view built from it.
 */
package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.RunLocation

/**
 * Every stat card, in the order they are listed.
 */
object StatCatalogue {

    /**
     * List order is display order, both overall and within each group. The section banners are
     * only comments: a card's group comes from its StatGroup argument, so "offense.completions"
     * sits with the offense cards but belongs to PASS. If two cards ever shared an id, byId would
     * return the earlier one.
     */
    val all: List<StatCard> = listOf(
        // --- Team --------------------------------------------------------------
        StatCard(
            "team.offensive_plays", "Offensive plays", StatGroup.TEAM, "Snaps we have taken, and the yards on them.",
        ) { it.quickStats.totals.run { StatValue(offensivePlays.toString(), "$offensiveYards yds") }
        },
        StatCard(
            "team.defensive_plays", "Defensive plays", StatGroup.TEAM,
            "Snaps the opponent has taken against us, and the yards they gained.",
        ) { it.quickStats.totals.run { StatValue(defensivePlays.toString(), "$yardsAllowed yds") } },
        StatCard(
            "team.penalties", "Penalties", StatGroup.TEAM,
            "Every flag on the snap, either team's. Declined flags are counted but carry no yards — they happened, " +
                "they just moved nothing.",
        ) { StatValue(it.quickStats.totals.penalties.toString(), "${it.quickStats.totals.penaltyYards} yds marched off") },
        StatCard(
            "team.yards_allowed", "Yards allowed", StatGroup.TEAM,
            "What the opponent has gained on us, across every snap of theirs recorded.",
        ) {
            // Reads the same two totals as "team.defensive_plays" but swaps them, so yards are the
            // headline and the play count is the detail.
            StatValue(it.quickStats.totals.yardsAllowed.toString(), "${it.quickStats.totals.defensivePlays} plays")
        },

        // --- Offense -----------------------------------------------------------
        StatCard("offense.run_plays", "Run", StatGroup.OFFENSE, "Our carries and the yards on them.") {
            // `run` here is Kotlin's scope function, not a run play, so runPlays and runYards are
            // read from the offense receiver.
            it.quickStats.offense.run { StatValue(runPlays.toString(), "$runYards yds") }
        },
        StatCard(
            "offense.pass_plays", "Pass", StatGroup.OFFENSE,
            "Our pass plays and the yards on them. Incompletions count as plays, and so do sacks — a sack was a " +
                "called pass, and its lost yards belong here.",
        ) { it.quickStats.offense.run { StatValue(passPlays.toString(), "$passYards yds") } },
        StatCard(
            "offense.yards_per_play", "Yards / play", StatGroup.OFFENSE,
            "Total yards over the snaps that have a result. One long run moves this a long way, so read it next to " +
                "the number of plays behind it.",
        ) { context ->
            context.offense.totals.run {
                // A zero count of plays with a result shows the dash instead of an average.
                // Otherwise the value gets one decimal, and the chip tier is taken from
                // playsWithResult.
                if (playsWithResult == 0) nothing
                else StatValue(
                    value = Percentages.oneDecimal(yardsPerPlay),
                    detail = "$playsWithResult plays",
                    tier = context.policy.tierFor(playsWithResult),
                )
            }
        },
        StatCard(
            "offense.run_pass_split", "Run / pass", StatGroup.OFFENSE,
            "How the offense has been balanced so far, by play count.",
        ) { context ->
            context.quickStats.offense.run {
                // The split is by play count, not yards. Sacks and incompletions are included only
                // if the offense counts already hold them.
                val total = runPlays + passPlays
                // Guards the percentage against an empty denominator. With 6 runs and 4 passes,
                // the value is percent(6, 10) followed by "% run", and the detail is "6 run · 4
                // pass".
                if (total == 0) nothing
                else StatValue(
                    value = "${Percentages.percent(runPlays, total)}% run",
                    detail = "$runPlays run · $passPlays pass",
                )
            }
        },
        StatCard(
            "offense.completions", "Completions", StatGroup.PASS,
            "Completions against throws, whoever threw them. A drop is a throw, not a missing play. A sack is " +
                "neither — the ball never left his hand.",
        ) { context -> rate(context.completions, context.attempts, context.policy.tierFor(context.attempts)) },

        // --- Run direction -----------------------------------------------------
        StatCard("run.left", "Run left", StatGroup.RUN, "Our carries to the left third of the field, and the yards on them.") {
            // Shows the raw carries and yards for this side with no tier chip. The other two sides
            // follow the same shape.
            it.quickStats.offense.runLeft.run { StatValue(plays.toString(), "$yards yds") }
        },
        StatCard("run.middle", "Run middle", StatGroup.RUN, "Our carries between the tackles.") {
            // Same shape as the left side, reading the middle bucket.
            it.quickStats.offense.runMiddle.run { StatValue(plays.toString(), "$yards yds") }
        },
        StatCard("run.right", "Run right", StatGroup.RUN, "Our carries to the right third of the field.") {
            // Same shape as the left side, reading the right bucket.
            it.quickStats.offense.runRight.run { StatValue(plays.toString(), "$yards yds") }
        },
        StatCard(
            "run.best_side", "Best run side", StatGroup.RUN,
            "Where our carries have gained most per attempt. Needs a real sample before it means anything, and " +
                "the chip says how much there is.",
        ) { context ->
            val sides = listOf(
                RunLocation.LEFT to context.quickStats.offense.runLeft,
                RunLocation.MIDDLE to context.quickStats.offense.runMiddle,
                RunLocation.RIGHT to context.quickStats.offense.runRight,
            ).filter { it.second.plays > 0 }
            // The filter above drops sides with no carries, so this division never sees zero
            // plays. maxByOrNull keeps the first of equal averages, so ties go left, then middle,
            // then right. For example, left 12 yards on 3 carries (4.0) against right 10 on 2
            // (5.0) picks RIGHT, with the tier taken from its 2 carries.
            val best = sides.maxByOrNull { it.second.yards.toDouble() / it.second.plays }
            // best is null only when all three sides have zero carries.
            if (best == null) nothing
            else StatValue(
                value = best.first.label,
                detail = "${Percentages.oneDecimal(best.second.yards.toDouble() / best.second.plays)} yds · ${best.second.plays} carries",
                tier = context.policy.tierFor(best.second.plays),
            )
        },

        // --- Defense -----------------------------------------------------------
        StatCard("defense.their_run", "Their run", StatGroup.DEFENSE, "The opponent's carries against us, and the yards allowed on them.") {
            // Mirrors the offense run card, reading the defense counts instead.
            it.quickStats.defense.run { StatValue(runPlays.toString(), "$runYards yds") }
        },
        StatCard("defense.their_pass", "Their pass", StatGroup.DEFENSE, "The opponent's throws against us, and the yards allowed.") {
            // Mirrors the offense pass card, reading the defense counts instead.
            it.quickStats.defense.run { StatValue(passPlays.toString(), "$passYards yds") }
        },
        StatCard(
            "defense.yards_per_play", "Allowed / play", StatGroup.DEFENSE,
            "Yards allowed over the snaps of theirs that have a result. The single clearest number on how the " +
                "defense is holding up.",
        ) { context ->
            context.defense.totals.run {
                // Both fields are nullable and both must be present. The null check smart-casts
                // them for the formatting and for the tier, which is taken from snaps.
                if (yardsPerPlay == null || snaps == null) nothing
                else StatValue(Percentages.oneDecimal(yardsPerPlay), "$snaps plays", context.policy.tierFor(snaps))
            }
        },
        StatCard(
            "defense.their_run_left", "They run left", StatGroup.DEFENSE,
            "Their carries to the left third. Left, middle and right is as fine as a sideline can honestly call " +
                "somebody else's front.",
        ) { it.quickStats.defense.runLeft.run { StatValue(plays.toString(), "$yards yds") } },
        StatCard("defense.their_run_middle", "They run middle", StatGroup.DEFENSE, "Their carries between the tackles.") {
            // Same shape as the left-side defense card, reading the middle bucket.
            it.quickStats.defense.runMiddle.run { StatValue(plays.toString(), "$yards yds") }
        },
        StatCard("defense.their_run_right", "They run right", StatGroup.DEFENSE, "Their carries to the right third.") {
            // Same shape as the left-side defense card, reading the right bucket.
            it.quickStats.defense.runRight.run { StatValue(plays.toString(), "$yards yds") }
        },

        // --- Situation ---------------------------------------------------------
        StatCard("drive.number", "Drive", StatGroup.SITUATION, "Which possession is under way, and where it started.") { context ->
            val drive = context.offense.currentDrive ?: return@StatCard nothing
            // The early return above shows the dash when no drive is under way. Otherwise the
            // drive number gets a "#" prefix, and the start label is passed through as given.
            StatValue("#${drive.number}", "from ${drive.startLabel}")
        },
        StatCard("drive.plays", "Plays", StatGroup.SITUATION, "Snaps taken in the possession under way.") { context ->
            context.offense.currentDrive?.run { StatValue(plays.toString()) } ?: nothing
        },
        StatCard("drive.yards", "Yards", StatGroup.SITUATION, "Yards gained in the possession under way.") { context ->
            context.offense.currentDrive?.run { StatValue(yards.toString()) } ?: nothing
        },
        StatCard("drive.first_downs", "First downs", StatGroup.SITUATION, "First downs in the possession under way.") { context ->
            context.offense.currentDrive?.run { StatValue(firstDowns.toString()) } ?: nothing
        },
        StatCard(
            "drive.negative_plays", "Plays behind the line", StatGroup.SITUATION,
            "Snaps in this possession that lost yards. A no-gain is not one of them.",
        ) { context ->
            context.offense.currentDrive?.run { StatValue(negativePlays.toString()) } ?: nothing
        },
    )

    /**
     * Shared placeholder for every empty card. Object properties initialize top to bottom, so this
     * is still unset while `all` is being built. Cards may read it only when their lambdas run
     * later.
     */
    private val nothing = StatValue("—")

    /**
     * A zero or negative denominator yields the dash. Otherwise the value is percent(made, of)
     * with "%", and the detail is, for example, "7 of 10". The tier defaults to null, which means
     * no sample chip.
     */
    private fun rate(
        made: Int,
        of: Int,
        tier: SampleTier? = null,
    ): StatValue = if (of <= 0) nothing else StatValue("${Percentages.percent(made, of)}%", "$made of $of", tier)

    /**
     * Linear scan in list order. Returns null when no card has that id.
     */
    fun byId(id: String): StatCard? = all.firstOrNull { it.id == id }

    /**
     * Keeps catalogue order, so cards appear within a group in the order they are listed in `all`.
     */
    fun inGroup(group: StatGroup): List<StatCard> = all.filter { it.group == group }

    /** Only groups with at least one card, in the order the groups are declared. */
    val groups: List<StatGroup> get() = StatGroup.entries.filter { inGroup(it).isNotEmpty() }
}
