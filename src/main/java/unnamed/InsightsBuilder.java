/*
 * Turns a game's event list into defensive insights by pairing each defensive play call with the
 * result recorded under its call id, then deriving every statistic from those pairs. The pairs
 * give overall totals and per-location pass splits. Play definitions that name a blitz side let
 * blitz calls be split by side. Game state and the current drive give the situation summary. When
 * at least one pair exists, a card list is also built from a hole analysis, per-formation averages
 * and the blitz splits, each ranked by the chosen classifier. Bits of defaultsMask swap in
 * defaults for the formations, plays or classifier first.
 */
package unnamed;

import com.renmebex.app.domain.model.Formation;
import com.renmebex.app.domain.model.GameEvent;
import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.ResultKind;
import com.renmebex.app.domain.model.RunLocation;
import com.renmebex.app.domain.model.SideOfBall;
import com.renmebex.app.domain.stats.InsightKind;
import com.renmebex.app.domain.stats.SampleTier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Builds the defensive insights from the recorded game events.
 */
public final class InsightsBuilder {

    /**
     * Bits 2, 4 and 8 of {@code defaultsMask} replace the formations, the plays and the
     * classifier with their defaults.
     */
    public static InsightsResult buildInsights(List events, List allFormations, ArrayList allPlays, PlayClassifier classifier, int defaultsMask) {
        // The same NoItems.INSTANCE serves for defaulted formations and plays, and later as the
        // card list when nothing was paired.
        NoItems none = NoItems.INSTANCE;
        Iterable formations;
        // Bit 1 is never read; with defaultsMask 6, bits 2 and 4 are set, so formations and plays
        // are defaulted while the given classifier is kept.
        if ((defaultsMask & 2) != 0) {
            formations = none;
        } else {
            formations = allFormations;
        }
        Iterable plays = (defaultsMask & 4) != 0 ? none : allPlays;
        PlayClassifier rules;
        if ((defaultsMask & 8) != 0) {
            rules = PlayClassifier.DEFAULT;
        } else {
            rules = classifier;
        }
        // Only play calls are gathered here; results, penalties and drives are looked up from the
        // full event list further down.
        final List<GameEvent.PlayCallMade> calls = new ArrayList<>();
        for (Object event : events) {
            if (event instanceof GameEvent.PlayCallMade) {
                calls.add((GameEvent.PlayCallMade) event);
            }
        }
        final List<GameEvent.PlayCallMade> defense = new ArrayList<>();
        for (final GameEvent.PlayCallMade c : calls) {
            if (c.getSide() == SideOfBall.DEFENSE) {
                defense.add(c);
            }
        }
        // A defensive call with no result under its id yields no pair, so with 10 defensive calls
        // and 8 results totalPlays is 10 while the yard, explosive, stop and split figures all
        // come from the 8 pairs.
        final Map resultById = EventIndex.resultsByCallId(events);
        final List<CallResultPair> pairs = new ArrayList<>();
        for (final GameEvent.PlayCallMade c2 : defense) {
            final GameEvent.PlayResultRecorded r = (GameEvent.PlayResultRecorded) resultById.get(c2.getId());
            final CallResultPair pair = (r != null) ? new CallResultPair(c2, r) : null;
            if (pair != null) {
                pairs.add(pair);
            }
        }
        final ArrayList penalties = EventIndex.penalties(events);
        // The set is consulted only for takeaways and touchdowns, by result id; a result whose id
        // is in it drops out of those two counts but still adds its yards.
        final Set wiped = (Set) EventMemo.memo(events, "wipedByFlag", new MemoComputation(3));
        // Runs and passes are split by how the play was executed, not by what was called; a pair
        // executed as neither counts in the totals but in neither split.
        final List<CallResultPair> runs = new ArrayList<>();
        for (final CallResultPair p : pairs) {
            if (((GameEvent.PlayResultRecorded) p.second).getExecutedAs() == PlayCallCategory.RUN) {
                runs.add(p);
            }
        }
        final List<CallResultPair> passes = new ArrayList<>();
        for (final CallResultPair p2 : pairs) {
            if (((GameEvent.PlayResultRecorded) p2.second).getExecutedAs() == PlayCallCategory.PASS) {
                passes.add(p2);
            }
        }
        int totalYardsAllowed = 0;
        for (final CallResultPair p3 : pairs) {
            totalYardsAllowed += ((GameEvent.PlayResultRecorded) p3.second).getYards();
        }
        final int totalPlays = defense.size();
        // Null rather than zero when nothing was paired, which also avoids dividing by zero; 52
        // yards over 8 pairs gives 6.5.
        final Double yardsPerPlay = pairs.isEmpty() ? null : (totalYardsAllowed / (double) pairs.size());
        final int runsAllowed = runs.size();
        int runYardsAllowed = 0;
        for (final CallResultPair p4 : runs) {
            runYardsAllowed += ((GameEvent.PlayResultRecorded) p4.second).getYards();
        }
        final int passesAllowed = passes.size();
        int passYardsAllowed = 0;
        for (final CallResultPair p5 : passes) {
            passYardsAllowed += ((GameEvent.PlayResultRecorded) p5.second).getYards();
        }
        int explosivePlays = 0;
        if (!pairs.isEmpty()) {
            for (final CallResultPair p6 : pairs) {
                final GameEvent.PlayResultRecorded r2 = (GameEvent.PlayResultRecorded) p6.second;
                // The classifier sets the explosive threshold from the executed category and the
                // yards.
                if (rules.isExplosive(r2.getExecutedAs(), r2.getYards())) {
                    ++explosivePlays;
                }
            }
        }
        int stoppedForLoss = 0;
        if (!pairs.isEmpty()) {
            for (final CallResultPair p7 : pairs) {
                // Zero-yard plays count as stops along with losses.
                if (((GameEvent.PlayResultRecorded) p7.second).getYards() <= 0) {
                    ++stoppedForLoss;
                }
            }
        }
        int takeaways = 0;
        if (!pairs.isEmpty()) {
            for (final CallResultPair p8 : pairs) {
                final GameEvent.PlayResultRecorded r3 = (GameEvent.PlayResultRecorded) p8.second;
                if (r3.getKind() == ResultKind.TURNOVER && !wiped.contains(r3.getId())) {
                    ++takeaways;
                }
            }
        }
        int touchdownsAllowed = 0;
        if (!pairs.isEmpty()) {
            for (final CallResultPair p9 : pairs) {
                final GameEvent.PlayResultRecorded r4 = (GameEvent.PlayResultRecorded) p9.second;
                if (r4.getKind() == ResultKind.TOUCHDOWN && !wiped.contains(r4.getId())) {
                    ++touchdownsAllowed;
                }
            }
        }
        // penaltyCount includes declined penalties, while penaltyYardsOn sums the yards of
        // accepted ones only.
        final int penaltyCount = penalties.size();
        final List<GameEvent.PenaltyAssessed> accepted = new ArrayList<>();
        for (final Object item : penalties) {
            if (((GameEvent.PenaltyAssessed) item).getAccepted()) {
                accepted.add((GameEvent.PenaltyAssessed) item);
            }
        }
        int penaltyYardsOn = 0;
        for (final GameEvent.PenaltyAssessed p11 : accepted) {
            penaltyYardsOn += p11.getYards();
        }
        final SituationResult situation = new SituationResult(totalPlays, totalYardsAllowed, yardsPerPlay, runsAllowed, runYardsAllowed, passesAllowed, passYardsAllowed, explosivePlays, stoppedForLoss, takeaways, touchdownsAllowed, penaltyCount, penaltyYardsOn);
        final Iterable locations = RunLocation.getEntries();
        // One split per RunLocation entry, in entry order; a location with no attempts still gets
        // a split, with zeros.
        final List<PassSplit> passSplits = new ArrayList<>(UiHelpers.sizeOrDefault(locations));
        for (final RunLocation location : (Iterable<RunLocation>) locations) {
            final List<CallResultPair> atLoc = new ArrayList<>();
            for (final CallResultPair p12 : passes) {
                if (((GameEvent.PlayResultRecorded) p12.second).getPassLocation() == location) {
                    atLoc.add(p12);
                }
            }
            final int attempts = atLoc.size();
            int completions = 0;
            if (!atLoc.isEmpty()) {
                for (final CallResultPair p13 : atLoc) {
                    // Compared against TRUE so that a missing completion flag does not count as a
                    // completion.
                    if (Equality.areEqual(((GameEvent.PlayResultRecorded) p13.second).getCompleted(), Boolean.TRUE)) {
                        ++completions;
                    }
                }
            }
            int yards = 0;
            for (final CallResultPair p14 : atLoc) {
                yards += ((GameEvent.PlayResultRecorded) p14.second).getYards();
            }
            passSplits.add(new PassSplit(location, attempts, completions, yards));
        }
        final List<CallResultPair> sidePairs = new ArrayList<>();
        // Only play definitions with a blitz side enter the id-to-side map, so calls to other
        // plays, or to ids not in the list, find no side later.
        for (final PlayDefinition play : (Iterable<PlayDefinition>) plays) {
            final RunLocation blitzSide = play.getBlitzSide();
            final CallResultPair to = (blitzSide != null) ? new CallResultPair(play.getId(), blitzSide) : null;
            if (to != null) {
                sidePairs.add(to);
            }
        }
        final Map sideByPlay = MapCapacity.toMap(sidePairs);
        final List<CallResultPair> blitzCalls = new ArrayList<>();
        for (final CallResultPair p15 : pairs) {
            // Blitzes are chosen by the called category, unlike the run and pass splits, which use
            // the executed category.
            if (((GameEvent.PlayCallMade) p15.first).getCategory() == PlayCallCategory.BLITZ) {
                blitzCalls.add(p15);
            }
        }
        final Iterable sides = RunLocation.getEntries();
        final List<BlitzSplit> blitzSplits = new ArrayList<>(UiHelpers.sizeOrDefault(sides));
        for (final RunLocation side : (Iterable<RunLocation>) sides) {
            final List<CallResultPair> atSide = new ArrayList<>();
            for (final CallResultPair p16 : blitzCalls) {
                // A blitz call joins this side's split only when its play id maps to exactly this
                // side.
                if (sideByPlay.get(((GameEvent.PlayCallMade) p16.first).getPlayId()) == side) {
                    atSide.add(p16);
                }
            }
            final int blitzes = atSide.size();
            int yardsAllowed = 0;
            for (final CallResultPair p17 : atSide) {
                yardsAllowed += ((GameEvent.PlayResultRecorded) p17.second).getYards();
            }
            int sacks = 0;
            if (!atSide.isEmpty()) {
                for (final CallResultPair p18 : atSide) {
                    if (((GameEvent.PlayResultRecorded) p18.second).getKind() == ResultKind.SACK) {
                        ++sacks;
                    }
                }
            }
            int stops = 0;
            if (!atSide.isEmpty()) {
                for (final CallResultPair p19 : atSide) {
                    final GameEvent.PlayResultRecorded r5 = (GameEvent.PlayResultRecorded) p19.second;
                    // A sack counts in both sacks and stops, and any other result of zero or fewer
                    // yards also counts as a stop.
                    if (r5.getKind() == ResultKind.SACK || r5.getYards() <= 0) {
                        ++stops;
                    }
                }
            }
            blitzSplits.add(new BlitzSplit(side, blitzes, yardsAllowed, sacks, stops));
        }
        GameEvent.DriveStarted drive;
        // The current drive is looked up twice: once for its possession, which is null when there
        // is no drive, and once for the drive summary.
        final SituationSummary situationSummary = new SituationSummary(GameStateAnalyzer.gameState(events),
                (drive = GameStateAnalyzer.currentDrive(events)) != null ? drive.getPossession() : null,
                GameStateAnalyzer.driveSummary(events, GameStateAnalyzer.currentDrive(events)));
        // Blitz calls whose play has no blitz side appear in no side split; this count is returned
        // so the result can report them.
        int blitzUnmapped = 0;
        if (!blitzCalls.isEmpty()) {
            for (final CallResultPair p20 : blitzCalls) {
                if (sideByPlay.get(((GameEvent.PlayCallMade) p20.first).getPlayId()) == null) {
                    ++blitzUnmapped;
                }
            }
        }
        // The same count feeds the fallback text of the blitz card below.
        int unmappedBlitzCalls = 0;
        if (!blitzCalls.isEmpty()) {
            for (final CallResultPair p21 : blitzCalls) {
                if (sideByPlay.get(((GameEvent.PlayCallMade) p21.first).getPlayId()) == null) {
                    ++unmappedBlitzCalls;
                }
            }
        }
        List runStatsCard;
        // With no pairs the card list is empty, even if calls or penalties exist.
        if (pairs.isEmpty()) {
            runStatsCard = none;
        } else {
            final List<InsightCard> cards = new ArrayList<>();
            final HoleBreakdown holes = HoleAnalyzer.analyze(events, null, rules, 2).breakdown;
            // Only the breakdown is used, and its top hole becomes the first card when present.
            final HoleStat mainHole = holes.topHole;
            if (mainHole != null) {
                final Number mainYards = mainHole.yardsPerCarry;
                // A missing yards-per-carry shows an em dash; 6.54 would show as 6.5 yds/carry.
                final String mainValue = mainYards != null ? formatOneDecimal(mainYards.doubleValue()).concat(" yds/carry") : "\u2014";
                final String mainDetail = mainHole.carries + " of " + holes.totalCarries + " carries";
                final SampleTier mainTier = mainHole.tier;
                cards.add(new InsightCard(InsightKind.BEST_ATTACK_AREA, "They run at", mainHole.label, mainValue, mainDetail, mainHole.carries, mainTier));
            }
            final List holeList = holes.holes;
            // When the breakdown has no holes, its side groupings are ranked instead; entries with
            // zero carries are dropped.
            final List rawProblems = holeList.isEmpty() ? holes.sides : holeList;
            final List<HoleStat> withCarries = new ArrayList<>();
            for (final Object item : rawProblems) {
                if (((HoleStat) item).carries > 0) {
                    withCarries.add((HoleStat) item);
                }
            }
            final InsightRanker holeRanker = new InsightRanker(rules, 0);
            // The highest entry under holeRanker becomes the Hurting us most card; this is null
            // when no entry has carries.
            HoleStat hole = (HoleStat) JoinedString.maxWithOrNull(withCarries, new RankComparator(0, holeRanker));
            if (hole != null) {
                // The worst hole is only reported when it differs from the main one.
                if (Equality.areEqual(hole.key, mainHole != null ? mainHole.key : null)) {
                    hole = null;
                }
                if (hole != null) {
                    final Number holeYards = hole.yardsPerCarry;
                    final String yardsText = holeYards != null ? formatOneDecimal(holeYards.doubleValue()).concat(" yds/carry") : "\u2014";
                    final StringListBuilder holeParts = UiHelpers.createBuilder();
                    holeParts.add(hole.carries + " carries");
                    final Number longest = hole.longest;
                    if (longest != null) {
                        holeParts.add("long of " + longest.intValue());
                    }
                    // The detail reads like 5 carries · long of 22, and the long part is left off
                    // when unknown.
                    final String holeDetail = JoinedString.joinToString(UiHelpers.finishBuilder(holeParts), " \u00b7 ", null, null, null, 62);
                    final SampleTier holeTier = hole.tier;
                    cards.add(new InsightCard(InsightKind.DRIVE_PROBLEM, "Hurting us most", hole.label, yardsText, holeDetail, hole.carries, holeTier));
                }
            }
            final int capacity = MapCapacity.capacityFor(UiHelpers.sizeOrDefault(formations));
            // Sized for the formation list but never below 16; a later formation with a repeated
            // id overwrites the earlier name.
            final Map<String, String> nameById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (final Formation formation : (Iterable<Formation>) formations) {
                nameById.put(formation.getId(), formation.getName());
            }
            // Groups keep formation ids in first-seen order.
            final Map<String, List<CallResultPair>> byFormation = new LinkedHashMap<>();
            for (final CallResultPair call2 : pairs) {
                final String formationId = ((GameEvent.PlayCallMade) call2.first).getFormationId();
                List<CallResultPair> group = byFormation.get(formationId);
                if (group == null) {
                    group = new ArrayList<>();
                    byFormation.put(formationId, group);
                }
                group.add(call2);
            }
            final List<KeyedPlay> byFormationStats = new ArrayList<>(byFormation.size());
            for (final Map.Entry<String, List<CallResultPair>> entry : byFormation.entrySet()) {
                final String id = entry.getKey();
                final List<CallResultPair> snaps = entry.getValue();
                int yardsAllowed2 = 0;
                for (final CallResultPair p22 : snaps) {
                    yardsAllowed2 += ((GameEvent.PlayResultRecorded) p22.second).getYards();
                }
                final String name = nameById.get(id);
                // A formation id missing from the list, as when bit 2 defaults the formations, is
                // shown as the raw id; 3 snaps allowing 12 yards give 4.0 per snap.
                byFormationStats.add(new KeyedPlay(name != null ? name : id,
                        Integer.valueOf(snaps.size()), Double.valueOf((double) yardsAllowed2 / snaps.size())));
            }
            final List<KeyedPlay> withSnaps = new ArrayList<>();
            for (final KeyedPlay s3 : byFormationStats) {
                if (((Number) s3.second).intValue() > 0) {
                    withSnaps.add(s3);
                }
            }
            final InsightRanker formationRanker = new InsightRanker(rules, 2);
            // The best front is the smallest entry under formationRanker's ordering, and its tier
            // comes from its snap count.
            final KeyedPlay best = (KeyedPlay) JoinedString.minWithOrNull(withSnaps, new RankComparator(1, formationRanker));
            if (best != null) {
                final String formationName = (String) best.first;
                final int snapCount = ((Number) best.second).intValue();
                final double formationYards = ((Number) best.third).doubleValue();
                cards.add(new InsightCard(InsightKind.BEST_FORMATION, "Best front", formationName,
                        formatOneDecimal(formationYards).concat(" yds/play allowed"), snapCount + " snaps", snapCount, rules.tierFor(snapCount)));
            }
            // Only sides with at least one blitz compete for best blitz side.
            final List<BlitzSplit> usedSides = new ArrayList<>();
            for (final BlitzSplit s5 : blitzSplits) {
                if (s5.blitzes > 0) {
                    usedSides.add(s5);
                }
            }
            final InsightRanker blitzRanker = new InsightRanker(rules, 1);
            final BlitzSplit bestBlitzSide = (BlitzSplit) JoinedString.maxWithOrNull(usedSides, new RankComparator(2, blitzRanker));
            InsightCard blitzCard;
            if (bestBlitzSide != null) {
                final String label = bestBlitzSide.side.getLabel();
                final Number rate = bestBlitzSide.successRate();
                // The success rate is shown as a rounded percentage, so 0.4 becomes 40% got home;
                // a null rate shows an em dash.
                final String forcedSubject = rate != null ? Rounding.roundToInt(rate.doubleValue() * 100.0) + "% got home" : "\u2014";
                final StringListBuilder blitzParts = UiHelpers.createBuilder();
                // The detail reads like 3/8 stopped · 2 sacks, with the sacks part only when there
                // were any.
                blitzParts.add(bestBlitzSide.stops + "/" + bestBlitzSide.blitzes + " stopped");
                final int sacks = bestBlitzSide.sacks;
                if (sacks > 0) {
                    blitzParts.add(sacks + " sacks");
                }
                final String blitzSubject = JoinedString.joinToString(UiHelpers.finishBuilder(blitzParts), " \u00b7 ", null, null, null, 62);
                final int blitzCount = bestBlitzSide.blitzes;
                final SampleTier blitzTier = rules.tierFor(blitzCount);
                blitzCard = new InsightCard(InsightKind.BEST_BLITZ_SIDE, "Best blitz side", label, forcedSubject, blitzSubject, blitzCount, blitzTier);
            } else {
                // Reached only when no blitz call mapped to a side, so unmappedBlitzCalls here
                // equals the number of blitz calls: 1 gives 1 blitz called, 3 gives 3 blitzes
                // called, and zero gives the No pressure yet card.
                blitzCard = unmappedBlitzCalls > 0
                        ? new InsightCard(InsightKind.BEST_BLITZ_SIDE, "Best blitz side", "No side set", "\u2014",
                        unmappedBlitzCalls + " blitz" + (unmappedBlitzCalls == 1 ? "" : "es")
                        + " called. Set a blitz side on them in Play Maker and this fills in.", 0, null)
                        : new InsightCard(InsightKind.BEST_BLITZ_SIDE, "Best blitz side", "No pressure yet", "\u2014",
                        "Arm Blitz on the defense playbook and call one.", 0, null);
            }
            // Whenever pairs exist, the blitz card is added last, after any hole and formation
            // cards.
            cards.add(blitzCard);
            runStatsCard = cards;
        }
        return new InsightsResult(situationSummary, situation, passSplits, blitzSplits, blitzUnmapped, runStatsCard);
    }

    /**
     * Formats a value with one decimal place, e.g. "8.1".
     */
    public static String formatOneDecimal(final double v) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale; values round
        // to one place, so 8.06 gives 8.1.
        return String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(v)}, 1));
    }
}
