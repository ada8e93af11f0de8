/*
 * Builds the defensive dashboard from a game event log. Each defensive play call is paired with
 * its recorded result, and those pairs feed the totals, the per-direction pass splits and the
 * insight cards. `dashboard` is the entry point and hands the same paired plays to `insights`, so
 * cards and totals agree on which plays are resolved. Score, possession and situation come from
 * `LiveGame` helpers reading the same events.
 */
package com.renmebex.app.domain.stats

import com.renmebex.app.domain.model.Formation
import com.renmebex.app.domain.model.GameEvent
import com.renmebex.app.domain.model.PlayCallCategory
import com.renmebex.app.domain.model.ResultKind
import com.renmebex.app.domain.model.RunLocation
import com.renmebex.app.domain.model.SideOfBall
import java.util.Locale
import kotlin.math.roundToInt

/** A ratio as a whole-percent label, e.g. 0.62 -> "62%". */
fun percentLabel(value: Double): String = "${(value * 100).roundToInt()}%"

/**
 * Pure defensive analytics: turns the event log into a [DefenseDashboard].
 */
object DefenseAnalytics {

    /**
     * The defaults let a caller pass only the events; with no formations, the best-front card
     * falls back to raw formation ids as names.
     */
    fun dashboard(
        events: List<GameEvent>,
        formations: List<Formation> = emptyList(),
        policy: AnalyticsPolicy = AnalyticsPolicy.default,
    ): DefenseDashboard {
        // Latest resolution per defensive play, so corrections stay truthful.
        val defensiveCalls = events
            .filterIsInstance<GameEvent.PlayCallMade>()
            .filter { it.side == SideOfBall.DEFENSE }
        // Keyed by call id, so each defensive call finds at most one result.
        val resultsByCall = latestResultsByCall(events)
        // Calls with no recorded result drop out here, so totals.snaps counts every defensive call
        // while the yard totals cover only resolved plays.
        val defensePlays = defensiveCalls.mapNotNull { call ->
            resultsByCall[call.id]?.let { call to it }
        }

        val ourDefensiveFlags = ourDefensiveFlags(events)
        // A result whose id appears here is left out of takeaways and touchdowns allowed.
        val wiped = LiveGame.wipedByFlag(events)

        // Splits go by `executedAs`, the category actually run. A play executed as neither RUN nor
        // PASS still counts in snaps and yardsAllowed but in neither split.
        val runs = defensePlays.filter { it.second.executedAs == PlayCallCategory.RUN }
        val passes = defensePlays.filter { it.second.executedAs == PlayCallCategory.PASS }

        // yardsPerPlay stays null with no resolved plays instead of dividing by zero. penaltiesOnUs
        // counts every flag, but only accepted flags add yards.
        val totals = DefenseTotals(
            snaps = defensiveCalls.size,
            yardsAllowed = defensePlays.sumOf { it.second.yards },
            yardsPerPlay = if (defensePlays.isEmpty()) null
                else defensePlays.sumOf { it.second.yards }.toDouble() / defensePlays.size,
            runPlays = runs.size,
            runYards = runs.sumOf { it.second.yards },
            passPlays = passes.size,
            passYards = passes.sumOf { it.second.yards },
            explosiveAllowed = defensePlays.count {
                // The policy gets the category along with the yards, so its explosive threshold
                // can differ between runs and passes.
                policy.isExplosive(it.second.executedAs, it.second.yards)
            },
            stops = defensePlays.count { it.second.yards <= 0 },
            takeaways = defensePlays.count { it.second.kind == ResultKind.TURNOVER && it.second.id !in wiped },
            touchdownsAllowed = defensePlays.count { it.second.kind == ResultKind.TOUCHDOWN && it.second.id !in wiped },
            penaltiesOnUs = ourDefensiveFlags.size,
            penaltyYardsOnUs = ourDefensiveFlags.filter { it.accepted }.sumOf { it.yards },
        )

        // One split per `RunLocation` entry in enum order, including locations with zero attempts.
        // A pass whose `passLocation` matches no entry lands in no split.
        val passSplits = RunLocation.entries.map { loc ->
            val throws = passes.filter { it.second.passLocation == loc }
            // Only `completed == true` counts as a completion, so a null flag counts as
            // incomplete.
            PassSplit(
                location = loc,
                attempts = throws.size,
                completions = throws.count { it.second.completed == true },
                yards = throws.sumOf { it.second.yards },
            )
        }

        // A null drive leaves possession null in the summary.
        val drive = LiveGame.inProgressDrive(events)
        return DefenseDashboard(
            summary = SituationSummary(
                score = LiveGame.score(events),
                possession = drive?.possession,
                situation = LiveGame.currentSituation(events),
            ),
            totals = totals,
            passDirections = passSplits,
            insights = insights(events, defensePlays, formations, policy),
        )
    }

    /**
     * Adds up to three cards in a fixed order: the hole run at most, the hole hurting most, then
     * the best front. Each is skipped when its source has nothing to show.
     */
    private fun insights(
        events: List<GameEvent>,
        defensePlays: List<Pair<GameEvent.PlayCallMade, GameEvent.PlayResultRecorded>>,
        formations: List<Formation>,
        policy: AnalyticsPolicy,
    ): List<InsightCard> {
        // With no resolved defensive plays there are no cards, whatever the hole data holds.
        if (defensePlays.isEmpty()) return emptyList()

        val cards = mutableListOf<InsightCard>()

        // The hole the opponent runs at most (carries against this defense).
        val holes = HoleAnalytics.of(events, policy = policy).defense
        // Null when no hole has been attacked, and then no card is added.
        holes.mostAttacked?.let { zone ->
            cards += InsightCard(
                kind = InsightKind.BEST_ATTACK_AREA,
                title = "They run at",
                subject = zone.label,
                metric = zone.averageYards?.let { "${oneDecimal(it)} yds/carry" } ?: "—",
                detail = "${zone.attempts} of ${holes.attempts} carries",
                attempts = zone.attempts,
                tier = zone.tier,
            )
        }

        // The hole gashed hardest, preferring better-sampled holes; skipped when it is the
        // most-attacked hole already shown above.
        holes.finest
            .filter { it.hasCarries }
            .maxWithOrNull(
                compareBy<HoleSplit> { policy.tierFor(it.attempts).ordinal }
                    .thenBy { it.averageYards ?: 0.0 }
            )
            ?.takeIf { it.key != holes.mostAttacked?.key }
            ?.let { hole ->
                cards += InsightCard(
                    kind = InsightKind.DRIVE_PROBLEM,
                    title = "Hurting us most",
                    subject = hole.label,
                    metric = hole.averageYards?.let { "${oneDecimal(it)} yds/carry" } ?: "—",
                    detail = buildList {
                        // The detail joins its parts with a middle dot, e.g. "6 carries · long of
                        // 22".
                        add("${hole.attempts} carries")
                        // When the longest carry is unknown, the long part is dropped and only the
                        // carry count shows.
                        hole.longest?.let { add("long of $it") }
                    }.joinToString(" \u00b7 "),
                    attempts = hole.attempts,
                    tier = hole.tier,
                )
            }

        // Which front held up best, preferring better-sampled formations.
        val formationNames = formations.associate { it.id to it.name }
        // The highest tier ordinal wins first, then the lowest yards per play. Names fall back to
        // the raw formation id when no formation matches. Example: at the same tier, 2.0 yds/play
        // beats 4.5.
        defensePlays
            .groupBy { it.first.formationId }
            .map { (formationId, plays) ->
                Triple(
                    formationNames[formationId] ?: formationId,
                    plays.size,
                    plays.sumOf { it.second.yards }.toDouble() / plays.size,
                )
            }
            .filter { it.second > 0 }
            .minWithOrNull(
                compareByDescending<Triple<String, Int, Double>> { policy.tierFor(it.second).ordinal }
                    .thenBy { it.third }
            )
            ?.let { (name, plays, ypp) ->
                cards += InsightCard(
                    kind = InsightKind.BEST_FORMATION,
                    title = "Best front",
                    subject = name,
                    metric = "${oneDecimal(ypp)} yds/play allowed",
                    detail = "$plays snaps",
                    attempts = plays,
                    tier = policy.tierFor(plays),
                )
            }

        // Cards keep their insertion order, which the caller receives as is.
        return cards
    }

    /**
     * `Locale.US` keeps a dot as the decimal separator whatever the device locale, e.g. 3.46 ->
     * "3.5".
     */
    private fun oneDecimal(value: Double): String = String.format(Locale.US, "%.1f", value)
}
