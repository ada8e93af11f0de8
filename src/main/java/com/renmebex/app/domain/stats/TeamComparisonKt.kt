/*
 * Merges comparison totals from separate games or stretches by adding every counter, so a longer
 * stretch is the field-by-field sum of its parts. Only the ComparisonTotals operator is visible
 * outside this file. It delegates to the private operators for each team line and for our
 * possessions, and uses SideBreakdown's own plus for the run and pass breakdown.
 */
@file:JvmName("TeamComparisonKt")

package com.renmebex.app.domain.stats

/** Adds two stretches of games field by field. */
private operator fun OurPossessions.plus(other: OurPossessions) = OurPossessions(
    firstDowns = firstDowns + other.firstDowns,
    thirdDownConversions = thirdDownConversions + other.thirdDownConversions,
    thirdDowns = thirdDowns + other.thirdDowns,
    fourthDownConversions = fourthDownConversions + other.fourthDownConversions,
    fourthDowns = fourthDowns + other.fourthDowns,
    successes = successes + other.successes,
    judgedPlays = judgedPlays + other.judgedPlays,
    fieldGoalsMade = fieldGoalsMade + other.fieldGoalsMade,
    fieldGoals = fieldGoals + other.fieldGoals,
)

/**
 * hasSnaps is not stored but recomputed, so a merged line has snaps when either part had a play
 * with a result.
 */
private operator fun TeamLine.plus(other: TeamLine) = TeamLine(
    plays = plays + other.plays,
    playsWithResult = playsWithResult + other.playsWithResult,
    yards = yards + other.yards,
    breakdown = breakdown + other.breakdown,
    completions = completions + other.completions,
    passAttempts = passAttempts + other.passAttempts,
    interceptions = interceptions + other.interceptions,
    sacksTaken = sacksTaken + other.sacksTaken,
    sackYardsLost = sackYardsLost + other.sackYardsLost,
    turnovers = turnovers + other.turnovers,
    explosivePlays = explosivePlays + other.explosivePlays,
    touchdowns = touchdowns + other.touchdowns,
    points = points + other.points,
    penalties = penalties + other.penalties,
    penaltyYards = penaltyYards + other.penaltyYards,
)

/** Sums both team lines and our possessions. */
operator fun ComparisonTotals.plus(other: ComparisonTotals) = ComparisonTotals(
    ours = ours + other.ours,
    theirs = theirs + other.theirs,
    ourPossessions = ourPossessions + other.ourPossessions,
)
