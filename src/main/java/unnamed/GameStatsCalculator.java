/*
 * Turns a recorded list of game events into per-team statistics: play counts and yardage, yardage
 * buckets, passing, sacks, turnovers, scoring, penalties and down conversions. buildGameStats is
 * the entry point. It calls buildPlayTypeStats, which runs summarizePlays once per side, and it
 * pulls drive totals from DriveInsights and InsightsBuilder. It pairs each play call with its
 * recorded result through EventIndex.playResultsByCallId. Offensive calls carry their own
 * situation, while the situation before each opponent snap is rebuilt by replaying snaps and loose
 * flags through a TheirWalkTracker between possession markers. The counting helpers at the end
 * serve both sides and take CallResultPair lists whose first element is a GameSituation or null
 * and whose second is the recorded result.
 */
package unnamed;

import com.renmebex.app.domain.model.DriveResult;
import com.renmebex.app.domain.model.GameEvent;
import com.renmebex.app.domain.model.GameSituation;
import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.ResultKind;
import com.renmebex.app.domain.model.RunLocation;
import com.renmebex.app.domain.model.ScoringPlay;
import com.renmebex.app.domain.model.SideOfBall;
import com.renmebex.app.domain.model.TeamRef;
import com.renmebex.app.domain.model.TurnoverType;
import com.renmebex.app.domain.stats.LiveGame$TheirWalk$Step;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * All members are static and the class holds no fields, so no state carries from one call to the
 * next.
 */
public abstract class GameStatsCalculator {
    /**
     * Builds one side's PlaySummary. Counts and yards per play type (run, pass, broken) use every
     * result passed in. The gain, no-gain and loss counts and the distance buckets use only
     * results whose id is absent from wipedIds. Each element is cast to
     * GameEvent.PlayResultRecorded, so any other type ends in a ClassCastException. Example with
     * nothing wiped: yards 3, 0, -2, 12 and 25 give gains 3, noGains 1, losses 1, shortGains 1,
     * mediumGains 0, bigGains 1 and longGains 1.
     */
    public static PlaySummary summarizePlays(ArrayList results, Set wipedIds) {
        ArrayList runResults = new ArrayList<>();
        int size = results.size();
        int longGains = 0;
        int index = 0;
        while (index < size) {
            Object o = results.get(index);
            index++;
            // The split goes by the result's getExecutedAs rather than by the call's category, so
            // run and pass totals follow the recorded result alone; results of any other executed
            // category fall into neither list.
            if (((GameEvent.PlayResultRecorded) o).getExecutedAs() == PlayCallCategory.RUN) {
                runResults.add(o);
            }
        }
        ArrayList passResults = new ArrayList<>();
        int passScanSize = results.size();
        int passScanIndex = 0;
        while (passScanIndex < passScanSize) {
            Object o = results.get(passScanIndex);
            passScanIndex++;
            if (((GameEvent.PlayResultRecorded) o).getExecutedAs() == PlayCallCategory.PASS) {
                passResults.add(o);
            }
        }
        // plays not wiped out by an accepted flag
        ArrayList effective = new ArrayList<>();
        int effectiveScanSize = results.size();
        int effectiveScanIndex = 0;
        while (effectiveScanIndex < effectiveScanSize) {
            Object o = results.get(effectiveScanIndex);
            effectiveScanIndex++;
            if (!wipedIds.contains(((GameEvent.PlayResultRecorded) o).getId())) {
                effective.add(o);
            }
        }
        // Broken results are taken from every result, whatever its executed category, so a broken
        // run or pass is counted both here and in the run or pass totals.
        ArrayList broken = new ArrayList<>();
        int brokenScanSize = results.size();
        int brokenScanIndex = 0;
        while (brokenScanIndex < brokenScanSize) {
            Object o = results.get(brokenScanIndex);
            brokenScanIndex++;
            if (((GameEvent.PlayResultRecorded) o).getKind() == ResultKind.BROKEN) {
                broken.add(o);
            }
        }
        // runCount and runYards include wiped plays, because they are taken from runResults and
        // not from effective.
        int runCount = runResults.size();
        int runSize = runResults.size();
        int runIndex = 0;
        int runYards = 0;
        while (runIndex < runSize) {
            Object o = runResults.get(runIndex);
            runIndex++;
            runYards += ((GameEvent.PlayResultRecorded) o).getYards();
        }
        // Each location call rescans runResults. A run whose location is not LEFT, MIDDLE or
        // RIGHT, for example null, still counts in runCount and runYards but appears in none of
        // the three location stats.
        RunLocationStats runLeft = runStatsAt(runResults, RunLocation.LEFT);
        RunLocationStats runMiddle = runStatsAt(runResults, RunLocation.MIDDLE);
        RunLocationStats runRight = runStatsAt(runResults, RunLocation.RIGHT);
        int brokenCount = broken.size();
        int brokenSize = broken.size();
        int brokenYards = 0;
        int brokenIndex = 0;
        while (brokenIndex < brokenSize) {
            Object o = broken.get(brokenIndex);
            brokenIndex++;
            brokenYards += ((GameEvent.PlayResultRecorded) o).getYards();
        }
        // Broken-tackle figures reuse the count-and-yards shape of RunLocationStats even though
        // they are not tied to a location.
        RunLocationStats brokenTackles = new RunLocationStats(brokenCount, brokenYards);
        int passCount = passResults.size();
        int passSize = passResults.size();
        int passIndex = 0;
        int passYards = 0;
        while (passIndex < passSize) {
            Object o = passResults.get(passIndex);
            passIndex++;
            passYards = ((GameEvent.PlayResultRecorded) o).getYards() + passYards;
        }
        // Each bucket below makes its own pass over effective; the isEmpty branch only yields zero
        // early. Every increment is tested right after it happens: a count that passes
        // Integer.MAX_VALUE wraps to negative, and UiHelpers.throwCountOverflow is called.
        int gains;
        if (effective.isEmpty()) {
            gains = 0;
        } else {
            int count = effective.size();
            gains = 0;
            int k = 0;
            while (k < count) {
                Object o = effective.get(k);
                k++;
                // Because of &&, the counter is advanced only for positive yardage, and the
                // negative test that follows only detects wraparound.
                if (((GameEvent.PlayResultRecorded) o).getYards() > 0 && ++gains < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        // A zero-yard play counts here and in none of the distance buckets, since the shortest
        // bucket starts at 1.
        int noGains;
        if (effective.isEmpty()) {
            noGains = 0;
        } else {
            int count = effective.size();
            noGains = 0;
            int k = 0;
            while (k < count) {
                Object o = effective.get(k);
                k++;
                if (((GameEvent.PlayResultRecorded) o).getYards() == 0 && ++noGains < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        int losses;
        if (effective.isEmpty()) {
            losses = 0;
        } else {
            int count = effective.size();
            losses = 0;
            int k = 0;
            while (k < count) {
                Object o = effective.get(k);
                k++;
                if (((GameEvent.PlayResultRecorded) o).getYards() < 0 && ++losses < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        // The distance buckets are half-open and together cover all positive yardage without gaps:
        // 1 to 4 is short, 5 to 9 medium, 10 to 19 big and 20 or more long. A gain of exactly 10
        // counts as big, and one of exactly 5 as medium.
        int shortGains;
        if (effective.isEmpty()) {
            shortGains = 0;
        } else {
            int count = effective.size();
            shortGains = 0;
            int k = 0;
            while (k < count) {
                Object o = effective.get(k);
                k++;
                int yards = ((GameEvent.PlayResultRecorded) o).getYards();
                if (1 <= yards && yards < 5 && ++shortGains < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        int mediumGains;
        if (effective.isEmpty()) {
            mediumGains = 0;
        } else {
            int count = effective.size();
            mediumGains = 0;
            int k = 0;
            while (k < count) {
                Object o = effective.get(k);
                k++;
                int yards = ((GameEvent.PlayResultRecorded) o).getYards();
                if (5 <= yards && yards < 10 && ++mediumGains < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        int bigGains;
        if (effective.isEmpty()) {
            bigGains = 0;
        } else {
            int count = effective.size();
            bigGains = 0;
            int k = 0;
            while (k < count) {
                Object o = effective.get(k);
                k++;
                int yards = ((GameEvent.PlayResultRecorded) o).getYards();
                if (10 <= yards && yards < 20 && ++bigGains < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        // longGains was set to 0 at the top of the method, so when effective is empty this block
        // is skipped and the count stays 0.
        if (!effective.isEmpty()) {
            int count = effective.size();
            int k = 0;
            while (k < count) {
                Object o = effective.get(k);
                k++;
                if (((GameEvent.PlayResultRecorded) o).getYards() >= 20 && ++longGains < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        // buildGameStats reads these summaries back through playTypes.offense and
        // playTypes.defense for the two TeamStats.
        return new PlaySummary(runCount, runYards, runLeft, runMiddle, runRight, brokenTackles, passCount, passYards,
                gains, noGains, losses, shortGains, mediumGains, bigGains, longGains);
    }

    /**
     * Collects the runs at one location, comparing the enum with ==, then sums their count and
     * yards. Example: runs LEFT 4, LEFT -1 and RIGHT 7 give LEFT (2, 3), RIGHT (1, 7) and MIDDLE
     * (0, 0).
     */
    public static final RunLocationStats runStatsAt(ArrayList runResults, RunLocation location) {
        ArrayList atLocation = new ArrayList<>();
        int size = runResults.size();
        int yards = 0;
        int index = 0;
        while (index < size) {
            Object o = runResults.get(index);
            index++;
            if (((GameEvent.PlayResultRecorded) o).getRunLocation() == location) {
                atLocation.add(o);
            }
        }
        int count = atLocation.size();
        int atSize = atLocation.size();
        int atIndex = 0;
        while (atIndex < atSize) {
            Object o = atLocation.get(atIndex);
            atIndex++;
            yards += ((GameEvent.PlayResultRecorded) o).getYards();
        }
        return new RunLocationStats(count, yards);
    }

    /**
     * Assembles GameStats for both teams from the event list. Our totals come from the
     * DriveInsights drive summary and the opponent's from InsightsBuilder. The score comes from
     * EventMemo, and everything else comes from scans over events, each of which checks with
     * instanceof before casting. The classifier is passed to both totals builders and also decides
     * per-play success for the success rates.
     */
    public static GameStats buildGameStats(List events, PlayClassifier classifier) {
        PlayTypeStats playTypes = buildPlayTypeStats(events);
        // Only the totals of each builder's result are used here; plays, plays with result, yards,
        // turnovers, explosive plays and our first downs all come from these two objects.
        OffenseTotals offenseTotals = DriveInsights.buildDriveSummary$default(events, null, null, classifier, 6).totals;
        SituationResult opponentTotals = InsightsBuilder.buildInsights$default(events, null, null, classifier, 6).totals;
        // The score is obtained through EventMemo under the key "score"; its ourPoints and
        // opponentPoints go into the two TeamStats.
        ScoreLine score = (ScoreLine) EventMemo.memoizeByKey(events, "score", new DefaultFlagSupplier(4));
        // resultsByCallId maps a play call id to its recorded result. Every call-to-result pairing
        // below goes through this map, so a call with no entry is left out of every pair list.
        Map resultsByCallId = EventIndex.playResultsByCallId(events);
        ArrayList playCalls = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.PlayCallMade) {
                playCalls.add(o);
            }
        }
        // Possession markers mark where each replay window for opponent snaps begins; with no
        // markers no opponent situation can be rebuilt.
        List boundaries = GameStateAnalyzer.collectPossessionMarkers(events);
        // Reconstructs the situation before each opponent snap, keyed by play call id
        Map situationsByCallId;
        if (boundaries.isEmpty()) {
            // With this empty map every defensive pair later gets a null situation. Opponent
            // third- and fourth-down counts and defensive success totals then come out as zero,
            // and opponent first downs count only touchdowns.
            situationsByCallId = DefaultProvider.EMPTY;
        } else {
            Map indexedResults = EventIndex.playResultsByCallId(events);
            // deadPlayIds is consulted per result in the walk below and passed to applyResult as
            // its second argument.
            Set deadPlayIds = GameStateAnalyzer.findDeadPlayIds(events);
            ArrayList driveStarts = new ArrayList<>();
            for (Object o : events) {
                if (o instanceof GameEvent.DriveStarted) {
                    driveStarts.add(o);
                }
            }
            int driveStartCapacity = UiHelpers.sizeOrDefault(driveStarts);
            ArrayList driveStartTimes = new ArrayList<>(driveStartCapacity);
            int driveStartCount = driveStarts.size();
            int driveStartIndex = 0;
            while (driveStartIndex < driveStartCount) {
                Object o = driveStarts.get(driveStartIndex);
                driveStartIndex++;
                // Only the times of drive starts are kept; once sorted, they give the first drive
                // start after each marker, which can cut a window short.
                driveStartTimes.add(Long.valueOf(((GameEvent.DriveStarted) o).getOccurredAt()));
            }
            Iterable sortedDriveStarts = CollectionUtils.sorted(driveStartTimes);
            ArrayList snaps = GameStateAnalyzer.collectSnaps(events);
            ArrayList allPenalties = new ArrayList<>();
            for (Object o : events) {
                if (o instanceof GameEvent.PenaltyAssessed) {
                    allPenalties.add(o);
                }
            }
            ArrayList looseFlags = new ArrayList<>();
            int penaltyCount = allPenalties.size();
            int penaltyIndex = 0;
            while (penaltyIndex < penaltyCount) {
                Object o = allPenalties.get(penaltyIndex);
                penaltyIndex++;
                GameEvent.PenaltyAssessed assessed = (GameEvent.PenaltyAssessed) o;
                // Only accepted flags with no drive id are replayed in the walk; flags attached to
                // a drive are left out of it.
                if (assessed.getAccepted() && assessed.getDriveId() == null) {
                    looseFlags.add(o);
                }
            }
            ArrayList quarterStarts = new ArrayList<>();
            for (Object o : events) {
                if (o instanceof GameEvent.QuarterStarted) {
                    quarterStarts.add(o);
                }
            }
            // The backward quarter search in the walk depends on the order this sort produces.
            List sortedQuarters = CollectionUtils.sortedWith(quarterStarts, new EventOrderComparator(16));
            situationsByCallId = new LinkedHashMap<>();
            // boundaryIndex is advanced before next() is called, so getOrNull(boundaryIndex,
            // boundaries) reads the marker after the current one. For the last marker it yields
            // null, and the window runs to Long.MAX_VALUE unless a drive start ends it earlier.
            Iterator boundaryIterator = boundaries.iterator();
            int boundaryIndex = 0;
            while (boundaryIterator.hasNext()) {
                boundaryIndex++;
                DriveBoundary boundary = (DriveBoundary) boundaryIterator.next();
                DriveBoundary nextBoundary = (DriveBoundary) CollectionUtils.getOrNull(boundaryIndex, boundaries);
                long nextDriveStart = Long.MAX_VALUE;
                long boundaryEnd = nextBoundary != null ? nextBoundary.occurredAt : Long.MAX_VALUE;
                Iterator startIterator = sortedDriveStarts.iterator();
                Object found;
                // Scans for the first drive start strictly later than the marker, which assumes
                // sortedDriveStarts is ascending. If none exists, found ends as null and
                // nextDriveStart keeps Long.MAX_VALUE.
                do {
                    if (!startIterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = startIterator.next();
                } while (((Number) found).longValue() <= boundary.occurredAt);
                Long driveStart = (Long) found;
                if (driveStart != null) {
                    nextDriveStart = driveStart;
                }
                // The window is the half-open range from the marker time up to end. Example: with
                // a marker at 100, the next marker at 500 and drive starts at 80 and 300, the scan
                // skips 80 and stops at 300, so end = min(500, 300) = 300 and only snaps and flags
                // timed 100 through 299 are replayed.
                long end = Math.min(boundaryEnd, nextDriveStart);
                // Each window gets a fresh tracker built from its marker, so tracker state does
                // not carry from one window into the next.
                TheirWalkTracker tracker = new TheirWalkTracker(boundary);
                long start = boundary.occurredAt;
                ArrayList windowSnaps = new ArrayList<>();
                int snapCount = snaps.size();
                int snapIndex = 0;
                while (snapIndex < snapCount) {
                    Object snapObject = snaps.get(snapIndex);
                    snapIndex++;
                    GameEvent event = (GameEvent.Snap) snapObject;
                    // A snap exactly at the marker time is included, and one exactly at end is
                    // excluded.
                    if (event.getOccurredAt() >= start && event.getOccurredAt() < end) {
                        windowSnaps.add(snapObject);
                    }
                }
                int timedSnapCapacity = UiHelpers.sizeOrDefault(windowSnaps);
                ArrayList timedSnaps = new ArrayList<>(timedSnapCapacity);
                int windowSnapCount = windowSnaps.size();
                int windowSnapIndex = 0;
                while (windowSnapIndex < windowSnapCount) {
                    Object snapObject = windowSnaps.get(windowSnapIndex);
                    windowSnapIndex++;
                    GameEvent event = (GameEvent.Snap) snapObject;
                    Long occurredAt = event.getOccurredAt();
                    // Each snap is wrapped with its time as first, so snaps and flags can be
                    // merged into one list and sorted together.
                    timedSnaps.add(new CallResultPair(occurredAt, event));
                }
                ArrayList windowFlags = new ArrayList<>();
                int flagCount = looseFlags.size();
                int flagIndex = 0;
                while (flagIndex < flagCount) {
                    Object flagObject = looseFlags.get(flagIndex);
                    flagIndex++;
                    GameEvent.PenaltyAssessed assessed = (GameEvent.PenaltyAssessed) flagObject;
                    // Flags use the same half-open window as snaps.
                    if (assessed.getOccurredAt() >= start && assessed.getOccurredAt() < end) {
                        windowFlags.add(flagObject);
                    }
                }
                int timedFlagCapacity = UiHelpers.sizeOrDefault(windowFlags);
                ArrayList timedFlags = new ArrayList<>(timedFlagCapacity);
                int windowFlagCount = windowFlags.size();
                int windowFlagIndex = 0;
                while (windowFlagIndex < windowFlagCount) {
                    Object flagObject = windowFlags.get(windowFlagIndex);
                    windowFlagIndex++;
                    GameEvent.PenaltyAssessed assessed = (GameEvent.PenaltyAssessed) flagObject;
                    Long occurredAt = assessed.getOccurredAt();
                    timedFlags.add(new CallResultPair(occurredAt, assessed));
                }
                // walk snaps and flags in time order until the drive stops continuing
                for (CallResultPair pair : (List<CallResultPair>) CollectionUtils.sortedWith(
                        CollectionUtils.plus(timedSnaps, timedFlags), new EventOrderComparator(17))) {
                    // first holds the event time stored above, and second holds the snap or flag
                    // itself.
                    long occurredAt = ((Number) pair.first).longValue();
                    GameEvent event = (GameEvent) pair.second;
                    if (event instanceof GameEvent.Snap) {
                        // Only snaps that are also play calls get a situation recorded. Every snap
                        // that has a result still advances the tracker below, whether or not a
                        // situation was stored for it.
                        if (event instanceof GameEvent.PlayCallMade) {
                            String id = ((GameEvent.PlayCallMade) event).getId();
                            // Walks the quarter starts backwards from the end and stops at the
                            // first one not later than the snap. If every start is later, or there
                            // are none, quarter defaults to 1.
                            ListIterator quarterIterator = sortedQuarters.listIterator(sortedQuarters.size());
                            Object quarterFound;
                            do {
                                if (!quarterIterator.hasPrevious()) {
                                    quarterFound = null;
                                    break;
                                }
                                quarterFound = quarterIterator.previous();
                            } while (((GameEvent.QuarterStarted) quarterFound).getOccurredAt() > occurredAt);
                            GameEvent.QuarterStarted started = (GameEvent.QuarterStarted) quarterFound;
                            int quarter = started != null ? started.getQuarter() : 1;
                            int down = tracker.down;
                            int lineOfScrimmage = tracker.lineOfScrimmage;
                            int toGo = lineOfScrimmage - tracker.firstDownMarker;
                            int distance = toGo < 1 ? 1 : toGo;
                            TeamRef team = TeamRef.OPPONENT;
                            // The situation is stored before this snap's result reaches the
                            // tracker, so it holds the down and distance in force before the play.
                            // The team is always OPPONENT here.
                            situationsByCallId.put(id, new GameSituation(quarter, down, distance, lineOfScrimmage, team));
                        }
                        // The result is looked up by the snap's own id in the call-id index. Any
                        // step other than CONTINUES ends the walk for this window, so later snaps
                        // in it get no situation.
                        GameEvent.PlayResultRecorded recorded = (GameEvent.PlayResultRecorded) indexedResults.get(event.getId());
                        if (recorded != null
                                && tracker.applyResult(recorded, deadPlayIds.contains(recorded.getId())) != LiveGame$TheirWalk$Step.CONTINUES) {
                            break;
                        }
                    } else if (event instanceof GameEvent.PenaltyAssessed) {
                        // A loose accepted flag changes the tracker between snaps without storing
                        // a situation.
                        tracker.applyPenalty((GameEvent.PenaltyAssessed) event);
                    }
                }
            }
        }
        // Offensive pairs take the situation stored on the call itself; calls with no recorded
        // result are dropped.
        ArrayList offenseCalls = new ArrayList<>();
        int playCallCount = playCalls.size();
        int playCallIndex = 0;
        while (playCallIndex < playCallCount) {
            Object o = playCalls.get(playCallIndex);
            playCallIndex++;
            if (((GameEvent.PlayCallMade) o).getSide() == SideOfBall.OFFENSE) {
                offenseCalls.add(o);
            }
        }
        ArrayList offensePairs = new ArrayList<>();
        int offenseCallCount = offenseCalls.size();
        int offenseCallIndex = 0;
        while (offenseCallIndex < offenseCallCount) {
            Object o = offenseCalls.get(offenseCallIndex);
            offenseCallIndex++;
            GameEvent.PlayCallMade made = (GameEvent.PlayCallMade) o;
            GameEvent.PlayResultRecorded recorded = (GameEvent.PlayResultRecorded) resultsByCallId.get(made.getId());
            CallResultPair pair;
            if (recorded != null) {
                GameSituation situation = made.getSituation();
                pair = new CallResultPair(situation, recorded);
            } else {
                pair = null;
            }
            if (pair != null) {
                offensePairs.add(pair);
            }
        }
        // Defensive calls are paired the same way, but with the rebuilt situation in place of one
        // on the call.
        ArrayList defenseCalls = new ArrayList<>();
        int allCallCount = playCalls.size();
        int allCallIndex = 0;
        while (allCallIndex < allCallCount) {
            Object o = playCalls.get(allCallIndex);
            allCallIndex++;
            if (((GameEvent.PlayCallMade) o).getSide() == SideOfBall.DEFENSE) {
                defenseCalls.add(o);
            }
        }
        ArrayList defensePairs = new ArrayList<>();
        int defenseCallCount = defenseCalls.size();
        int defenseCallIndex = 0;
        while (defenseCallIndex < defenseCallCount) {
            Object o = defenseCalls.get(defenseCallIndex);
            defenseCallIndex++;
            GameEvent.PlayCallMade made = (GameEvent.PlayCallMade) o;
            GameEvent.PlayResultRecorded recorded = (GameEvent.PlayResultRecorded) resultsByCallId.get(made.getId());
            CallResultPair pair;
            if (recorded != null) {
                // The rebuilt situation is null for a call the walk never reached, for example a
                // snap after the tracker stopped continuing.
                Object situation = situationsByCallId.get(made.getId());
                pair = new CallResultPair(situation, recorded);
            } else {
                pair = null;
            }
            if (pair != null) {
                defensePairs.add(pair);
            }
        }
        // offenseResults and defenseResults still include wiped plays; they feed interceptions,
        // sacks and sack yards.
        int offenseResultCapacity = UiHelpers.sizeOrDefault(offensePairs);
        ArrayList offenseResults = new ArrayList<>(offenseResultCapacity);
        int offensePairCount = offensePairs.size();
        int offensePairIndex = 0;
        while (offensePairIndex < offensePairCount) {
            Object o = offensePairs.get(offensePairIndex);
            offensePairIndex++;
            offenseResults.add((GameEvent.PlayResultRecorded) ((CallResultPair) o).second);
        }
        int defenseResultCapacity = UiHelpers.sizeOrDefault(defensePairs);
        ArrayList defenseResults = new ArrayList<>(defenseResultCapacity);
        int defensePairCount = defensePairs.size();
        int defensePairIndex = 0;
        while (defensePairIndex < defensePairCount) {
            Object o = defensePairs.get(defensePairIndex);
            defensePairIndex++;
            defenseResults.add((GameEvent.PlayResultRecorded) ((CallResultPair) o).second);
        }
        // The wiped set is obtained through EventMemo under "wipedByFlag", the same key
        // buildPlayTypeStats uses, so both see the same set of wiped result ids.
        Set wipedIds = (Set) EventMemo.memoizeByKey(events, "wipedByFlag", new DefaultFlagSupplier(3));
        // The live pair lists drop plays whose result id is wiped. Only these lists feed third-
        // and fourth-down counts and opponent first downs.
        ArrayList liveOffensePairs = new ArrayList<>();
        int liveOffenseScanSize = offensePairs.size();
        int liveOffenseScanIndex = 0;
        while (liveOffenseScanIndex < liveOffenseScanSize) {
            Object o = offensePairs.get(liveOffenseScanIndex);
            liveOffenseScanIndex++;
            if (!wipedIds.contains(((GameEvent.PlayResultRecorded) ((CallResultPair) o).second).getId())) {
                liveOffensePairs.add(o);
            }
        }
        ArrayList liveDefensePairs = new ArrayList<>();
        int liveDefenseScanSize = defensePairs.size();
        int liveDefenseScanIndex = 0;
        while (liveDefenseScanIndex < liveDefenseScanSize) {
            Object o = defensePairs.get(liveDefenseScanIndex);
            liveDefenseScanIndex++;
            if (!wipedIds.contains(((GameEvent.PlayResultRecorded) ((CallResultPair) o).second).getId())) {
                liveDefensePairs.add(o);
            }
        }
        // Passing stats gather the calls again and rebuild the result index rather than reuse
        // offensePairs. A result counts here when its playCallId belongs to an offensive call.
        ArrayList offenseScanCalls = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.PlayCallMade) {
                offenseScanCalls.add(o);
            }
        }
        ArrayList offensePlayCalls = new ArrayList<>();
        int offenseScanCount = offenseScanCalls.size();
        int offenseScanIndex = 0;
        while (offenseScanIndex < offenseScanCount) {
            Object o = offenseScanCalls.get(offenseScanIndex);
            offenseScanIndex++;
            if (((GameEvent.PlayCallMade) o).getSide() == SideOfBall.OFFENSE) {
                offensePlayCalls.add(o);
            }
        }
        int offenseIdCapacity = UiHelpers.sizeOrDefault(offensePlayCalls);
        ArrayList offenseCallIds = new ArrayList<>(offenseIdCapacity);
        int offensePlayCallCount = offensePlayCalls.size();
        int offensePlayCallIndex = 0;
        while (offensePlayCallIndex < offensePlayCallCount) {
            Object o = offensePlayCalls.get(offensePlayCallIndex);
            offensePlayCallIndex++;
            offenseCallIds.add(((GameEvent.PlayCallMade) o).getId());
        }
        Set offenseCallIdSet = CollectionUtils.toSet(offenseCallIds);
        Iterable offenseScanResults = EventIndex.playResultsByCallId(events).values();
        ArrayList offensePassResults = new ArrayList<>();
        for (Object o : offenseScanResults) {
            GameEvent.PlayResultRecorded recorded = (GameEvent.PlayResultRecorded) o;
            // Attempts are results executed as passes, minus sacks. Completions are those whose
            // getCompleted equals Boolean.TRUE, so null and false both count as incomplete.
            // Example: completed values true, true, false and null give 2 completions in 4
            // attempts.
            if (offenseCallIdSet.contains(recorded.getPlayCallId()) && recorded.getExecutedAs() == PlayCallCategory.PASS
                    && recorded.getKind() != ResultKind.SACK) {
                offensePassResults.add(o);
            }
        }
        int offenseCompletions;
        if (offensePassResults.isEmpty()) {
            offenseCompletions = 0;
        } else {
            int count = offensePassResults.size();
            offenseCompletions = 0;
            int k = 0;
            while (k < count) {
                Object o = offensePassResults.get(k);
                k++;
                if (EqualityUtils.areEqual(((GameEvent.PlayResultRecorded) o).getCompleted(), Boolean.TRUE) && ++offenseCompletions < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        int offenseAttempts = offensePassResults.size();
        // The defensive passing figures repeat the offensive scan with DEFENSE calls.
        ArrayList defenseScanCalls = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.PlayCallMade) {
                defenseScanCalls.add(o);
            }
        }
        ArrayList defensePlayCalls = new ArrayList<>();
        int defenseScanCount = defenseScanCalls.size();
        int defenseScanIndex = 0;
        while (defenseScanIndex < defenseScanCount) {
            Object o = defenseScanCalls.get(defenseScanIndex);
            defenseScanIndex++;
            if (((GameEvent.PlayCallMade) o).getSide() == SideOfBall.DEFENSE) {
                defensePlayCalls.add(o);
            }
        }
        int defenseIdCapacity = UiHelpers.sizeOrDefault(defensePlayCalls);
        ArrayList defenseCallIds = new ArrayList<>(defenseIdCapacity);
        int defensePlayCallCount = defensePlayCalls.size();
        int defensePlayCallIndex = 0;
        while (defensePlayCallIndex < defensePlayCallCount) {
            Object o = defensePlayCalls.get(defensePlayCallIndex);
            defensePlayCallIndex++;
            defenseCallIds.add(((GameEvent.PlayCallMade) o).getId());
        }
        Set defenseCallIdSet = CollectionUtils.toSet(defenseCallIds);
        Iterable defenseScanResults = EventIndex.playResultsByCallId(events).values();
        ArrayList defensePassResults = new ArrayList<>();
        for (Object o : defenseScanResults) {
            GameEvent.PlayResultRecorded recorded = (GameEvent.PlayResultRecorded) o;
            if (defenseCallIdSet.contains(recorded.getPlayCallId()) && recorded.getExecutedAs() == PlayCallCategory.PASS
                    && recorded.getKind() != ResultKind.SACK) {
                defensePassResults.add(o);
            }
        }
        int defenseCompletions;
        if (defensePassResults.isEmpty()) {
            defenseCompletions = 0;
        } else {
            int count = defensePassResults.size();
            defenseCompletions = 0;
            int k = 0;
            while (k < count) {
                Object o = defensePassResults.get(k);
                k++;
                if (EqualityUtils.areEqual(((GameEvent.PlayResultRecorded) o).getCompleted(), Boolean.TRUE) && ++defenseCompletions < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        int defenseAttempts = defensePassResults.size();
        // The scores, penalties and drive ends collected here are shared by both teams' stats
        // further down.
        ArrayList scores = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.PointsScored) {
                scores.add(o);
            }
        }
        ArrayList penalties = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.PenaltyAssessed) {
                penalties.add(o);
            }
        }
        ArrayList driveEnds = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.DriveEnded) {
                driveEnds.add(o);
            }
        }
        // Offensive success uses offensePairs, which still contain wiped plays. A pair without a
        // situation is left out of both the success count and the total, so the rate covers only
        // plays with a known situation.
        ArrayList offenseSuccesses = new ArrayList<>();
        int offenseSuccessScanSize = offensePairs.size();
        int offenseSuccessScanIndex = 0;
        while (offenseSuccessScanIndex < offenseSuccessScanSize) {
            Object o = offensePairs.get(offenseSuccessScanIndex);
            offenseSuccessScanIndex++;
            CallResultPair pair = (CallResultPair) o;
            GameSituation situation = (GameSituation) pair.first;
            GameEvent.PlayResultRecorded recorded = (GameEvent.PlayResultRecorded) pair.second;
            Boolean successful;
            if (situation != null) {
                successful = classifier.isSuccessful(situation, recorded.getYards(), recorded.getKind());
            } else {
                successful = null;
            }
            if (successful != null) {
                offenseSuccesses.add(successful);
            }
        }
        ArrayList defenseSuccesses = new ArrayList<>();
        int defenseSuccessScanSize = defensePairs.size();
        int defenseSuccessScanIndex = 0;
        while (defenseSuccessScanIndex < defenseSuccessScanSize) {
            Object o = defensePairs.get(defenseSuccessScanIndex);
            defenseSuccessScanIndex++;
            CallResultPair pair = (CallResultPair) o;
            GameSituation situation = (GameSituation) pair.first;
            GameEvent.PlayResultRecorded recorded = (GameEvent.PlayResultRecorded) pair.second;
            Boolean successful;
            if (situation != null) {
                successful = classifier.isSuccessful(situation, recorded.getYards(), recorded.getKind());
            } else {
                successful = null;
            }
            if (successful != null) {
                defenseSuccesses.add(successful);
            }
        }
        // Offensive plays, plays with result and yards come from the DriveInsights totals, not
        // from the pairs built here.
        int offensePlays = offenseTotals.plays;
        int offensePlaysWithResult = offenseTotals.playsWithResult;
        int offenseYards = offenseTotals.yards;
        PlaySummary offenseSummary = playTypes.offense;
        // An interception needs kind TURNOVER and turnoverType INTERCEPTION together; other
        // turnover types do not count here.
        int offenseInterceptions;
        if (offenseResults.isEmpty()) {
            offenseInterceptions = 0;
        } else {
            int count = offenseResults.size();
            int k = 0;
            offenseInterceptions = 0;
            while (k < count) {
                Object o = offenseResults.get(k);
                k++;
                GameEvent.PlayResultRecorded recorded = (GameEvent.PlayResultRecorded) o;
                if (recorded.getKind() == ResultKind.TURNOVER && recorded.getTurnoverType() == TurnoverType.INTERCEPTION
                        && ++offenseInterceptions < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        int offenseSacks;
        if (offenseResults.isEmpty()) {
            offenseSacks = 0;
        } else {
            int count = offenseResults.size();
            offenseSacks = 0;
            int k = 0;
            while (k < count) {
                Object o = offenseResults.get(k);
                k++;
                if (((GameEvent.PlayResultRecorded) o).getKind() == ResultKind.SACK) {
                    offenseSacks++;
                    if (offenseSacks < 0) {
                        UiHelpers.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        // Sack yards are reported as a positive loss; sackYardsLost negates the recorded yards.
        int offenseSackYards = sackYardsLost(offenseResults);
        int offenseTurnovers = offenseTotals.turnovers;
        int offenseExplosive = offenseTotals.explosivePlays;
        int ourTouchdowns = countTouchdowns(scores, TeamRef.OURS);
        int ourPoints = score.ourPoints;
        // ourPenalties counts every flag against us, accepted or declined, while ourPenaltyYards
        // below sums only the accepted ones. Example: flags of 5 yards accepted, 10 declined and
        // 15 accepted give 3 penalties and 20 yards.
        int ourPenalties;
        if (penalties.isEmpty()) {
            ourPenalties = 0;
        } else {
            int count = penalties.size();
            int k = 0;
            ourPenalties = 0;
            while (k < count) {
                Object o = penalties.get(k);
                k++;
                if (((GameEvent.PenaltyAssessed) o).getAgainst() == TeamRef.OURS && ++ourPenalties < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        ArrayList ourAcceptedPenalties = new ArrayList<>();
        int ourPenaltyScanSize = penalties.size();
        int ourPenaltyScanIndex = 0;
        while (ourPenaltyScanIndex < ourPenaltyScanSize) {
            Object o = penalties.get(ourPenaltyScanIndex);
            ourPenaltyScanIndex++;
            GameEvent.PenaltyAssessed assessed = (GameEvent.PenaltyAssessed) o;
            if (assessed.getAccepted() && assessed.getAgainst() == TeamRef.OURS) {
                ourAcceptedPenalties.add(o);
            }
        }
        int ourAcceptedCount = ourAcceptedPenalties.size();
        int ourAcceptedIndex = 0;
        int ourPenaltyYards = 0;
        while (ourAcceptedIndex < ourAcceptedCount) {
            Object o = ourAcceptedPenalties.get(ourAcceptedIndex);
            ourAcceptedIndex++;
            ourPenaltyYards = ((GameEvent.PenaltyAssessed) o).getYards() + ourPenaltyYards;
        }
        // Each team's stats combine totals from its totals builder, summaries from
        // buildPlayTypeStats and counts from the scans in this method.
        TeamStats ourStats = new TeamStats(offensePlays, offensePlaysWithResult, offenseYards, offenseSummary,
                offenseCompletions, offenseAttempts, offenseInterceptions, offenseSacks, offenseSackYards,
                offenseTurnovers, offenseExplosive, ourTouchdowns, ourPoints, ourPenalties, ourPenaltyYards);
        // Opponent plays and yards come from the InsightsBuilder totals, but the plays-with-result
        // figure is the number of defensive results paired here.
        int defensePlays = opponentTotals.plays;
        int defenseResultCount = defenseResults.size();
        int defenseYards = opponentTotals.yards;
        PlaySummary defenseSummary = playTypes.defense;
        int defenseInterceptions;
        if (defenseResults.isEmpty()) {
            defenseInterceptions = 0;
        } else {
            int count = defenseResults.size();
            int k = 0;
            defenseInterceptions = 0;
            while (k < count) {
                Object o = defenseResults.get(k);
                k++;
                GameEvent.PlayResultRecorded recorded = (GameEvent.PlayResultRecorded) o;
                if (recorded.getKind() == ResultKind.TURNOVER && recorded.getTurnoverType() == TurnoverType.INTERCEPTION
                        && ++defenseInterceptions < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        int defenseSacks;
        if (defenseResults.isEmpty()) {
            defenseSacks = 0;
        } else {
            int count = defenseResults.size();
            defenseSacks = 0;
            int k = 0;
            while (k < count) {
                Object o = defenseResults.get(k);
                k++;
                if (((GameEvent.PlayResultRecorded) o).getKind() == ResultKind.SACK && ++defenseSacks < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        int defenseSackYards = sackYardsLost(defenseResults);
        int defenseTurnovers = opponentTotals.turnovers;
        int defenseExplosive = opponentTotals.explosivePlays;
        // Touchdowns are counted from PointsScored events for each team, while points come from
        // the score obtained earlier.
        int opponentTouchdowns = countTouchdowns(scores, TeamRef.OPPONENT);
        int opponentPoints = score.opponentPoints;
        int opponentPenalties;
        if (penalties.isEmpty()) {
            opponentPenalties = 0;
        } else {
            int count = penalties.size();
            opponentPenalties = 0;
            int k = 0;
            while (k < count) {
                Object o = penalties.get(k);
                k++;
                if (((GameEvent.PenaltyAssessed) o).getAgainst() == TeamRef.OPPONENT && ++opponentPenalties < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        ArrayList opponentAcceptedPenalties = new ArrayList<>();
        int opponentPenaltyScanSize = penalties.size();
        int opponentPenaltyScanIndex = 0;
        while (opponentPenaltyScanIndex < opponentPenaltyScanSize) {
            Object o = penalties.get(opponentPenaltyScanIndex);
            opponentPenaltyScanIndex++;
            GameEvent.PenaltyAssessed assessed = (GameEvent.PenaltyAssessed) o;
            if (assessed.getAccepted() && assessed.getAgainst() == TeamRef.OPPONENT) {
                opponentAcceptedPenalties.add(o);
            }
        }
        int opponentAcceptedCount = opponentAcceptedPenalties.size();
        int opponentAcceptedIndex = 0;
        int opponentPenaltyYards = 0;
        while (opponentAcceptedIndex < opponentAcceptedCount) {
            Object o = opponentAcceptedPenalties.get(opponentAcceptedIndex);
            opponentAcceptedIndex++;
            opponentPenaltyYards = ((GameEvent.PenaltyAssessed) o).getYards() + opponentPenaltyYards;
        }
        TeamStats opponentStats = new TeamStats(defensePlays, defenseResultCount, defenseYards, defenseSummary,
                defenseCompletions, defenseAttempts, defenseInterceptions, defenseSacks, defenseSackYards,
                defenseTurnovers, defenseExplosive, opponentTouchdowns, opponentPoints, opponentPenalties,
                opponentPenaltyYards);
        int firstDowns = offenseTotals.firstDowns;
        // Conversions and attempts use the live pairs, so a play wiped by a flag counts neither as
        // an attempt nor as a conversion.
        int thirdDownConversions = countConversionsOnDown(3, liveOffensePairs);
        int thirdDowns = countPlaysOnDown(3, liveOffensePairs);
        int fourthDownConversions = countConversionsOnDown(4, liveOffensePairs);
        int fourthDowns = countPlaysOnDown(4, liveOffensePairs);
        int offenseSuccessCount;
        if (offenseSuccesses.isEmpty()) {
            offenseSuccessCount = 0;
        } else {
            int count = offenseSuccesses.size();
            offenseSuccessCount = 0;
            int k = 0;
            while (k < count) {
                Object o = offenseSuccesses.get(k);
                k++;
                if ((Boolean) o && ++offenseSuccessCount < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        int offenseSuccessTotal = offenseSuccesses.size();
        // Field goals are counted over every DriveEnded event in the list, with no team filter.
        // The attempt count below also adds MISSED_FIELD_GOAL results.
        int fieldGoals;
        if (driveEnds.isEmpty()) {
            fieldGoals = 0;
        } else {
            int count = driveEnds.size();
            fieldGoals = 0;
            int k = 0;
            while (k < count) {
                Object o = driveEnds.get(k);
                k++;
                if (((GameEvent.DriveEnded) o).getResult() == DriveResult.FIELD_GOAL && ++fieldGoals < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        int fieldGoalAttempts;
        if (driveEnds.isEmpty()) {
            fieldGoalAttempts = 0;
        } else {
            int count = driveEnds.size();
            fieldGoalAttempts = 0;
            int k = 0;
            while (k < count) {
                Object o = driveEnds.get(k);
                k++;
                GameEvent.DriveEnded ended = (GameEvent.DriveEnded) o;
                if ((ended.getResult() == DriveResult.FIELD_GOAL || ended.getResult() == DriveResult.MISSED_FIELD_GOAL)
                        && ++fieldGoalAttempts < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        DownConversionStats ourDowns = new DownConversionStats(firstDowns, thirdDownConversions, thirdDowns,
                fourthDownConversions, fourthDowns, offenseSuccessCount, offenseSuccessTotal, fieldGoals,
                fieldGoalAttempts);
        // a defensive play counts as a first down allowed on a touchdown or when it gains the distance
        int opponentFirstDowns;
        if (liveDefensePairs.isEmpty()) {
            opponentFirstDowns = 0;
        } else {
            int count = liveDefensePairs.size();
            opponentFirstDowns = 0;
            int k = 0;
            while (k < count) {
                Object o = liveDefensePairs.get(k);
                k++;
                CallResultPair pair = (CallResultPair) o;
                GameSituation situation = (GameSituation) pair.first;
                GameEvent.PlayResultRecorded recorded = (GameEvent.PlayResultRecorded) pair.second;
                // Because && binds tighter than ||, a touchdown counts even when the situation is
                // null, while a gain counts only against a known distance. Example: on 2nd and 7 a
                // 7-yard gain counts; an 8-yard gain with no situation does not.
                if ((recorded.getKind() == ResultKind.TOUCHDOWN || situation != null && recorded.getYards() >= situation.getDistance())
                        && ++opponentFirstDowns < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        // The opponent down counts reuse the helpers on the live defensive pairs, whose situations
        // all come from the replay walk.
        int opponentThirdDownConversions = countConversionsOnDown(3, liveDefensePairs);
        int opponentThirdDowns = countPlaysOnDown(3, liveDefensePairs);
        int opponentFourthDownConversions = countConversionsOnDown(4, liveDefensePairs);
        int opponentFourthDowns = countPlaysOnDown(4, liveDefensePairs);
        int defenseSuccessCount;
        if (defenseSuccesses.isEmpty()) {
            defenseSuccessCount = 0;
        } else {
            int count = defenseSuccesses.size();
            defenseSuccessCount = 0;
            int k = 0;
            while (k < count) {
                Object o = defenseSuccesses.get(k);
                k++;
                if ((Boolean) o && ++defenseSuccessCount < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        int defenseSuccessTotal = defenseSuccesses.size();
        // The opponent's field-goal made and attempted values are passed as 0 and 0.
        DownConversionStats opponentDowns = new DownConversionStats(opponentFirstDowns, opponentThirdDownConversions,
                opponentThirdDowns, opponentFourthDownConversions, opponentFourthDowns, defenseSuccessCount,
                defenseSuccessTotal, 0, 0);
        // The first PenaltyStats counts every assessment returned by
        // EventIndex.penaltyAssessmentsFor, but its yards sum only the accepted ones.
        ArrayList ourPenaltyAssessments = EventIndex.penaltyAssessmentsFor(events);
        int ourPenaltyCount = ourPenaltyAssessments.size();
        ArrayList ourAccepted = new ArrayList<>();
        int ourAssessmentCount = ourPenaltyAssessments.size();
        int ourAssessmentIndex = 0;
        while (ourAssessmentIndex < ourAssessmentCount) {
            Object o = ourPenaltyAssessments.get(ourAssessmentIndex);
            ourAssessmentIndex++;
            if (((GameEvent.PenaltyAssessed) o).getAccepted()) {
                ourAccepted.add(o);
            }
        }
        int ourAcceptedSize = ourAccepted.size();
        int ourFlagYards = 0;
        int ourAcceptedSumIndex = 0;
        while (ourAcceptedSumIndex < ourAcceptedSize) {
            Object o = ourAccepted.get(ourAcceptedSumIndex);
            ourAcceptedSumIndex++;
            ourFlagYards += ((GameEvent.PenaltyAssessed) o).getYards();
        }
        PenaltyStats ourPenaltyStats = new PenaltyStats(ourPenaltyCount, ourFlagYards);
        // The second PenaltyStats is built the same way from EventIndex.penaltyAssessmentsAltFor.
        ArrayList opponentPenaltyAssessments = EventIndex.penaltyAssessmentsAltFor(events);
        int opponentPenaltyCount = opponentPenaltyAssessments.size();
        ArrayList opponentAccepted = new ArrayList<>();
        int opponentAssessmentCount = opponentPenaltyAssessments.size();
        int opponentAssessmentIndex = 0;
        while (opponentAssessmentIndex < opponentAssessmentCount) {
            Object o = opponentPenaltyAssessments.get(opponentAssessmentIndex);
            opponentAssessmentIndex++;
            if (((GameEvent.PenaltyAssessed) o).getAccepted()) {
                opponentAccepted.add(o);
            }
        }
        int opponentAcceptedSize = opponentAccepted.size();
        int opponentAcceptedSumIndex = 0;
        int opponentFlagYards = 0;
        while (opponentAcceptedSumIndex < opponentAcceptedSize) {
            Object o = opponentAccepted.get(opponentAcceptedSumIndex);
            opponentAcceptedSumIndex++;
            opponentFlagYards += ((GameEvent.PenaltyAssessed) o).getYards();
        }
        PenaltyStats opponentPenaltyStats = new PenaltyStats(opponentPenaltyCount, opponentFlagYards);
        return new GameStats(ourStats, opponentStats, ourDowns, opponentDowns, ourPenaltyStats, opponentPenaltyStats);
    }

    /**
     * Counts scores for the given team whose play is TOUCHDOWN or JAMBOREE_TOUCHDOWN; other
     * scoring plays are ignored, and an empty list returns 0 before any scan.
     */
    public static final int countTouchdowns(ArrayList scores, TeamRef team) {
        boolean empty = scores.isEmpty();
        int touchdowns = 0;
        if (empty) {
            return 0;
        }
        int size = scores.size();
        int index = 0;
        while (index < size) {
            Object o = scores.get(index);
            index++;
            GameEvent.PointsScored scored = (GameEvent.PointsScored) o;
            if (scored.getTeam() == team
                    && (scored.getPlay() == ScoringPlay.TOUCHDOWN || scored.getPlay() == ScoringPlay.JAMBOREE_TOUCHDOWN)
                    && ++touchdowns < 0) {
                UiHelpers.throwCountOverflow();
                throw null;
            }
        }
        return touchdowns;
    }

    /**
     * Counts pairs on the given down that converted. A pair counts when it has a situation, its
     * down matches, and it is a touchdown or gains at least the distance. Example: on 3rd and 4, a
     * 4-yard gain counts, a 3-yard touchdown counts, and a 3-yard non-scoring play does not. A
     * pair with a null situation never counts, not even a touchdown.
     */
    public static int countConversionsOnDown(int down, ArrayList pairs) {
        boolean empty = pairs.isEmpty();
        int conversions = 0;
        if (empty) {
            return 0;
        }
        int size = pairs.size();
        int index = 0;
        while (index < size) {
            Object o = pairs.get(index);
            index++;
            CallResultPair pair = (CallResultPair) o;
            GameSituation situation = (GameSituation) pair.first;
            GameEvent.PlayResultRecorded recorded = (GameEvent.PlayResultRecorded) pair.second;
            if (situation != null && situation.getDown() == down
                    && (recorded.getKind() == ResultKind.TOUCHDOWN || recorded.getYards() >= situation.getDistance())
                    && ++conversions < 0) {
                UiHelpers.throwCountOverflow();
                throw null;
            }
        }
        return conversions;
    }

    /**
     * Returns completions as first and attempts as second, both Integers. Unlike the passing
     * figures in buildGameStats, it selects by the call's own category PASS rather than by the
     * result's executedAs. It takes only offensive calls and leaves sacks out of attempts.
     */
    public static CallResultPair countPassCompletions(List events) {
        ArrayList playCalls = ListSupport.newListFor(events);
        for (Object o : events) {
            if (o instanceof GameEvent.PlayCallMade) {
                playCalls.add(o);
            }
        }
        ArrayList passCalls = new ArrayList<>();
        int size = playCalls.size();
        int completions = 0;
        int index = 0;
        while (index < size) {
            Object o = playCalls.get(index);
            index++;
            GameEvent.PlayCallMade made = (GameEvent.PlayCallMade) o;
            if (made.getSide() == SideOfBall.OFFENSE && made.getCategory() == PlayCallCategory.PASS) {
                passCalls.add(o);
            }
        }
        ArrayList passCallIds = new ArrayList<>(UiHelpers.sizeOrDefault(passCalls));
        int passCallCount = passCalls.size();
        int passCallIndex = 0;
        while (passCallIndex < passCallCount) {
            Object o = passCalls.get(passCallIndex);
            passCallIndex++;
            passCallIds.add(((GameEvent.PlayCallMade) o).getId());
        }
        Set passCallIdSet = CollectionUtils.toSet(passCallIds);
        Iterable results = EventIndex.playResultsByCallId(events).values();
        ArrayList passResults = new ArrayList<>();
        for (Object o : results) {
            GameEvent.PlayResultRecorded recorded = (GameEvent.PlayResultRecorded) o;
            // A result whose call is a pass call but whose kind is SACK is skipped, so it adds
            // neither an attempt nor a completion.
            if (passCallIdSet.contains(recorded.getPlayCallId()) && recorded.getKind() != ResultKind.SACK) {
                passResults.add(o);
            }
        }
        if (!passResults.isEmpty()) {
            int count = passResults.size();
            int k = 0;
            while (k < count) {
                Object o = passResults.get(k);
                k++;
                if (EqualityUtils.areEqual(((GameEvent.PlayResultRecorded) o).getCompleted(), Boolean.TRUE) && ++completions < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        // Example: three non-sack results with completed true, false and true give the pair (2,
        // 3).
        Integer completed = completions;
        Integer attempts = passResults.size();
        return new CallResultPair(completed, attempts);
    }

    /**
     * Splits results by the side of their call, counts calls and yards per side, counts all flags
     * and the yards of accepted ones, then summarizes each side with summarizePlays using the
     * wiped set.
     */
    public static PlayTypeStats buildPlayTypeStats(List events) {
        ArrayList playCalls = ListSupport.newListFor(events);
        for (Object o : events) {
            if (o instanceof GameEvent.PlayCallMade) {
                playCalls.add(o);
            }
        }
        // The capacity for the side map comes from MapCapacity.forSize, with a floor of 16.
        int capacity = MapCapacity.forSize(UiHelpers.sizeOrDefault(playCalls));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap sideByCallId = new LinkedHashMap<>(initialCapacity);
        int size = playCalls.size();
        int acceptedIndex = 0;
        int index = 0;
        while (index < size) {
            Object o = playCalls.get(index);
            index++;
            GameEvent.PlayCallMade made = (GameEvent.PlayCallMade) o;
            // If two calls share an id, put keeps the side of the later one.
            sideByCallId.put(made.getId(), made.getSide());
        }
        Iterable results = EventIndex.playResultsByCallId(events).values();
        ArrayList offenseResults = new ArrayList<>();
        for (Object o : results) {
            // A result whose playCallId is missing from the map gets null and lands in neither
            // side's list.
            if (sideByCallId.get(((GameEvent.PlayResultRecorded) o).getPlayCallId()) == SideOfBall.OFFENSE) {
                offenseResults.add(o);
            }
        }
        ArrayList defenseResults = new ArrayList<>();
        for (Object o : results) {
            if (sideByCallId.get(((GameEvent.PlayResultRecorded) o).getPlayCallId()) == SideOfBall.DEFENSE) {
                defenseResults.add(o);
            }
        }
        ArrayList penalties = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.PenaltyAssessed) {
                penalties.add(o);
            }
        }
        // The wiped set is passed to summarizePlays and shapes only the bucket counts there; the
        // call counts and yards here include wiped plays.
        Set wipedIds = (Set) EventMemo.memoizeByKey(events, "wipedByFlag", new DefaultFlagSupplier(3));
        // offenseCalls counts every offensive call, including those with no recorded result, while
        // offenseYards sums only results matched to an offensive call.
        int offenseCalls;
        if (playCalls.isEmpty()) {
            offenseCalls = 0;
        } else {
            int count = playCalls.size();
            offenseCalls = 0;
            int k = 0;
            while (k < count) {
                Object o = playCalls.get(k);
                k++;
                if (((GameEvent.PlayCallMade) o).getSide() == SideOfBall.OFFENSE && ++offenseCalls < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        int offenseCount = offenseResults.size();
        int offenseIndex = 0;
        int offenseYards = 0;
        while (offenseIndex < offenseCount) {
            Object o = offenseResults.get(offenseIndex);
            offenseIndex++;
            offenseYards += ((GameEvent.PlayResultRecorded) o).getYards();
        }
        int defenseCalls;
        if (playCalls.isEmpty()) {
            defenseCalls = 0;
        } else {
            int count = playCalls.size();
            defenseCalls = 0;
            int k = 0;
            while (k < count) {
                Object o = playCalls.get(k);
                k++;
                if (((GameEvent.PlayCallMade) o).getSide() == SideOfBall.DEFENSE && ++defenseCalls < 0) {
                    UiHelpers.throwCountOverflow();
                    throw null;
                }
            }
        }
        int defenseCount = defenseResults.size();
        int defenseIndex = 0;
        int defenseYards = 0;
        while (defenseIndex < defenseCount) {
            Object o = defenseResults.get(defenseIndex);
            defenseIndex++;
            defenseYards += ((GameEvent.PlayResultRecorded) o).getYards();
        }
        // flags counts every penalty, while flagYards sums only accepted ones. acceptedIndex was
        // set to 0 at the top of the method and is first used here.
        int flags = penalties.size();
        ArrayList accepted = new ArrayList<>();
        int penaltyCount = penalties.size();
        int penaltyIndex = 0;
        while (penaltyIndex < penaltyCount) {
            Object o = penalties.get(penaltyIndex);
            penaltyIndex++;
            if (((GameEvent.PenaltyAssessed) o).getAccepted()) {
                accepted.add(o);
            }
        }
        int acceptedCount = accepted.size();
        int flagYards = 0;
        while (acceptedIndex < acceptedCount) {
            Object o = accepted.get(acceptedIndex);
            acceptedIndex++;
            flagYards = ((GameEvent.PenaltyAssessed) o).getYards() + flagYards;
        }
        PlayCountStats counts = new PlayCountStats(offenseCalls, offenseYards, defenseCalls, defenseYards, flags, flagYards);
        PlaySummary offenseSummary = summarizePlays(offenseResults, wipedIds);
        PlaySummary defenseSummary = summarizePlays(defenseResults, wipedIds);
        return new PlayTypeStats(counts, offenseSummary, defenseSummary);
    }

    /**
     * Adds up the negated yards of sack results, so losses come out positive. Example: sacks of -7
     * and -3 give 10, while a sack recorded at +2 would lower the total by 2.
     */
    public static int sackYardsLost(ArrayList results) {
        ArrayList sacks = new ArrayList<>();
        int size = results.size();
        int yardsLost = 0;
        int index = 0;
        while (index < size) {
            Object o = results.get(index);
            index++;
            if (((GameEvent.PlayResultRecorded) o).getKind() == ResultKind.SACK) {
                sacks.add(o);
            }
        }
        int sackCount = sacks.size();
        int sackIndex = 0;
        while (sackIndex < sackCount) {
            Object o = sacks.get(sackIndex);
            sackIndex++;
            yardsLost += -((GameEvent.PlayResultRecorded) o).getYards();
        }
        return yardsLost;
    }

    /**
     * Counts pairs on the given down that have a known situation, whatever the outcome, which
     * makes it the attempt count to go with countConversionsOnDown. Example: two 3rd-down pairs
     * and a third with a null situation give 2.
     */
    public static int countPlaysOnDown(int down, ArrayList pairs) {
        boolean empty = pairs.isEmpty();
        int plays = 0;
        if (empty) {
            return 0;
        }
        int size = pairs.size();
        int index = 0;
        while (index < size) {
            Object o = pairs.get(index);
            index++;
            GameSituation situation = (GameSituation) ((CallResultPair) o).first;
            if (situation != null && situation.getDown() == down && ++plays < 0) {
                UiHelpers.throwCountOverflow();
                throw null;
            }
        }
        return plays;
    }
}
