/*
 * Rebuilds the live state of a game from its ordered event log: who has the ball, the down and
 * distance, pending calls and special-teams plays, scores that still owe a try, and timeouts left.
 * Every method is a static query that only reads the list, and several scan it more than once,
 * relying both on list order and on occurredAt timestamps. Results are matched to their calls
 * through EventIndex, results in findWipedByFlagIds are excluded, and some answers come from
 * EventMemo under a string key. buildDriveState combines the other queries into one DriveState2,
 * with a separate branch for jamboree games. The opponent's series is replayed by feeding a
 * TheirWalkTracker, started at the latest possession marker, the results of their snaps and the
 * unattached penalties in time order.
 */
package unnamed;

import com.renmebex.app.domain.model.DriveResult;
import com.renmebex.app.domain.model.Formation;
import com.renmebex.app.domain.model.GameEndReason;
import com.renmebex.app.domain.model.GameEvent;
import com.renmebex.app.domain.model.GameSituation;
import com.renmebex.app.domain.model.GameType;
import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.Playbook;
import com.renmebex.app.domain.model.ResultKind;
import com.renmebex.app.domain.model.RunGap;
import com.renmebex.app.domain.model.SideOfBall;
import com.renmebex.app.domain.model.SpecialTeamsKind;
import com.renmebex.app.domain.model.TeamRef;
import com.renmebex.app.domain.stats.LiveGame$TheirWalk$Step;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Derives the live game state from the recorded event log.
 */
public final class GameStateAnalyzer {

    /**
     * True when an opponent possession ended on a play (takeaway, punt return, missed field goal
     * or stop on downs) that came after the latest drive start and the latest handover.
     */
    public static boolean hasLiveTrailingStep(List events) {
        // Calling getClass on a null list throws NullPointerException before any scan starts.
        events.getClass();
        // Each of these states means something else decides the next step: the game is over, our
        // drive is running, a kickoff is awaited, or a special-teams call is unresolved. In any of
        // them no trailing opponent step can be live.
        if (gameEndReason(events) != null || findInProgressDrive(events) != null || findKickoffPending(events) != null
                || pendingSpecialTeamsCall(events) != null) {
            return false;
        }

        // Takeaways count only when the result belongs to one of our defensive snaps, so the ids
        // of those snaps become the filter set.
        ArrayList defenseSnaps = collectDefenseSnaps(events);
        ArrayList snapIds = new ArrayList<>(CollectionHelpers.sizeOrDefault(defenseSnaps));
        for (Object snap : defenseSnaps) {
            snapIds.add(((GameEvent.Snap) snap).getId());
        }
        Set defenseSnapIds = CollectionUtils.toSet(snapIds);
        // The map is looked up by a call's id and returns the result recorded for that call;
        // flag-wiped results are screened separately through wipedByFlagIds.
        Map resultByCallId = EventIndex.indexById(events);
        Set wipedByFlagIds = findWipedByFlagIds(events);

        // A takeaway is a turnover on our defensive snap that was not returned for a touchdown and
        // was not wiped by a flag. A turnover returned for a score is picked up by
        // findScoringSnapForOurs instead.
        ArrayList takeaways = new ArrayList<>();
        for (Object o : (Iterable) resultByCallId.values()) {
            GameEvent.PlayResultRecorded result = (GameEvent.PlayResultRecorded) o;
            if (defenseSnapIds.contains(result.getPlayCallId()) && result.getKind() == ResultKind.TURNOVER
                    && !result.getReturnedForTouchdown() && !wipedByFlagIds.contains(result.getId())) {
                takeaways.add(result);
            }
        }
        // Only the latest takeaway time matters; null means there was none.
        Long lastTakeawayAt = null;
        for (Object o : takeaways) {
            Long at = ((GameEvent.PlayResultRecorded) o).getOccurredAt();
            if (lastTakeawayAt == null || lastTakeawayAt.compareTo(at) < 0) {
                lastTakeawayAt = at;
            }
        }

        // A punt return counts when it has no result yet, when its result is not a touchdown, or
        // when its touchdown was wiped by a flag.
        ArrayList unansweredPuntReturns = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.SpecialTeamsCalled) {
                GameEvent.SpecialTeamsCalled called = (GameEvent.SpecialTeamsCalled) o;
                if (called.getKind() == SpecialTeamsKind.PUNT_RETURN) {
                    GameEvent.PlayResultRecorded result = (GameEvent.PlayResultRecorded) resultByCallId.get(called.getId());
                    // Only returns without a standing touchdown count.
                    if (result == null || result.getKind() != ResultKind.TOUCHDOWN
                            || wipedByFlagIds.contains(result.getId())) {
                        unansweredPuntReturns.add(called);
                    }
                }
            }
        }
        // The comparison runs on Long so that a null start means none has been seen yet; the
        // latest time wins.
        Long lastUnansweredPuntTimestamp = null;
        for (Object o : unansweredPuntReturns) {
            Long at = ((GameEvent.SpecialTeamsCalled) o).getOccurredAt();
            if (lastUnansweredPuntTimestamp == null || lastUnansweredPuntTimestamp.compareTo(at) < 0) {
                lastUnansweredPuntTimestamp = at;
            }
        }

        // Only their field goals marked not good take part. A null good flag means the kick is
        // still open, and pendingSpecialTeamsCall reports that case instead.
        ArrayList unansweredFieldGoals = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.SpecialTeamsCalled) {
                GameEvent.SpecialTeamsCalled called = (GameEvent.SpecialTeamsCalled) o;
                if (called.getKind() == SpecialTeamsKind.THEIR_FIELD_GOAL && Equality.areEqual(called.getGood(), Boolean.FALSE)) {
                    GameEvent.PlayResultRecorded result = (GameEvent.PlayResultRecorded) resultByCallId.get(called.getId());
                    if (result == null || result.getKind() != ResultKind.TOUCHDOWN
                            || wipedByFlagIds.contains(result.getId())) {
                        unansweredFieldGoals.add(called);
                    }
                }
            }
        }
        // The latest missed field goal without a standing touchdown on its call.
        Long lastUnansweredFieldGoalTimestamp = null;
        for (Object o : unansweredFieldGoals) {
            Long at = ((GameEvent.SpecialTeamsCalled) o).getOccurredAt();
            if (lastUnansweredFieldGoalTimestamp == null || lastUnansweredFieldGoalTimestamp.compareTo(at) < 0) {
                lastUnansweredFieldGoalTimestamp = at;
            }
        }

        // The opponent's series can also end on downs. This block replays the series to find when
        // that happened; it stays null while the walk continues or when it ended with a score.
        WalkEndPoint theirWalkEnd = null;
        DriveBoundary marker;
        // The markers from collectPossessionMarkers are sorted by time, so the last one is where
        // the opponent's current series started.
        if (gameEndReason(events) == null
                && (marker = (DriveBoundary) CollectionUtils.lastOrNull(collectPossessionMarkers(events))) != null) {
            long startMarkerTimestamp = marker.occurredAt;
            // A drive we started after the marker means that series is already over, so the replay
            // is skipped.
            boolean driveStartedSince = false;
            for (Object o : events) {
                if (o instanceof GameEvent.DriveStarted
                        && ((GameEvent.DriveStarted) o).getOccurredAt() > startMarkerTimestamp) {
                    driveStartedSince = true;
                    break;
                }
            }
            if (!driveStartedSince) {
                Map resultByCallId2 = EventIndex.indexById(events);
                Set wipedByFlagIds2 = findWipedByFlagIds(events);
                // Defensive snaps at or after the marker count. The bound is inclusive, so a snap
                // logged in the same millisecond as the marker is still included.
                ArrayList walkSnaps = collectDefenseSnaps(events);
                ArrayList steppingSnaps = new ArrayList<>();
                for (Object o : walkSnaps) {
                    if (((GameEvent.Snap) o).getOccurredAt() >= startMarkerTimestamp) {
                        steppingSnaps.add(o);
                    }
                }
                // Accepted penalties with no drive id, logged at or after the marker, are applied
                // to the opponent's series.
                ArrayList teamlessTheirPenalties = new ArrayList<>();
                for (Object o : events) {
                    if (o instanceof GameEvent.PenaltyAssessed) {
                        GameEvent.PenaltyAssessed penalty = (GameEvent.PenaltyAssessed) o;
                        if (penalty.getAccepted() && penalty.getDriveId() == null
                                && penalty.getOccurredAt() >= startMarkerTimestamp) {
                            teamlessTheirPenalties.add(penalty);
                        }
                    }
                }
                // Snaps without a result are dropped. Each pair is timed by the snap, not by the
                // result, so plays sort in the order they were called.
                ArrayList steppingByResult = new ArrayList<>();
                for (Object o : steppingSnaps) {
                    GameEvent snap = (GameEvent.Snap) o;
                    GameEvent.PlayResultRecorded result = (GameEvent.PlayResultRecorded) resultByCallId2.get(snap.getId());
                    if (result != null) {
                        Long at = snap.getOccurredAt();
                        steppingByResult.add(new CallResultPair(at, result));
                    }
                }
                ArrayList steppingByPenalty = new ArrayList<>(CollectionHelpers.sizeOrDefault(teamlessTheirPenalties));
                for (Object o : teamlessTheirPenalties) {
                    GameEvent.PenaltyAssessed penalty = (GameEvent.PenaltyAssessed) o;
                    Long at = penalty.getOccurredAt();
                    steppingByPenalty.add(new CallResultPair(at, penalty));
                }
                // Results and penalties are merged into one time-ordered queue so the tracker sees
                // them in the order they happened.
                List queue = CollectionUtils.sortedWith(CollectionUtils.plus(steppingByResult, steppingByPenalty),
                        new ByTimeComparator(13));
                // The tracker starts from the marker. Each play result moves it on and reports
                // whether the series continues, ended with a score, or ended on downs.
                TheirWalkTracker walk = new TheirWalkTracker(marker);
                walkLoop:
                for (Object o : queue) {
                    GameEvent event = (GameEvent) ((CallResultPair) o).event;
                    if (event instanceof GameEvent.PlayResultRecorded) {
                        GameEvent.PlayResultRecorded play = (GameEvent.PlayResultRecorded) event;
                        // The flag status travels with each play, so the tracker decides how a
                        // wiped play counts.
                        LiveGame$TheirWalk$Step stepResult = walk.advancePlay(play, wipedByFlagIds2.contains(play.getId()));
                        switch (stepResult) {
                            case CONTINUES:
                                continue;
                            // An end by score leaves theirWalkEnd null, so a touchdown produces no
                            // trailing step here.
                            case ENDED_SCORING:
                                break walkLoop;
                            case ENDED_ON_DOWNS:
                                // Records the tracker's yard line and the time of the play that
                                // failed to convert.
                                theirWalkEnd = new WalkEndPoint(walk.theirYardLine, play.getOccurredAt());
                                break walkLoop;
                            // Any other step value makes the method return false after
                            // WhenChecks.noBranchMatched.
                            default:
                                WhenChecks.noBranchMatched();
                                return false;
                        }
                    } else if (event instanceof GameEvent.PenaltyAssessed) {
                        walk.applyPenalty((GameEvent.PenaltyAssessed) event);
                    }
                }
            }
        }

        // The latest of the four candidate end times wins, and filterNotNull drops the kinds that
        // never happened. Example: a takeaway at 5000, a missed field goal at 7000 and the other
        // two null give 7000.
        Long endOfPlayEventTimestamp = null;
        for (Object o : ArrayHelpers.filterNotNull(new Long[]{lastTakeawayAt, lastUnansweredPuntTimestamp,
                lastUnansweredFieldGoalTimestamp, theirWalkEnd != null ? Long.valueOf(theirWalkEnd.at) : null})) {
            Long at = (Long) o;
            if (endOfPlayEventTimestamp == null || endOfPlayEventTimestamp.compareTo(at) < 0) {
                endOfPlayEventTimestamp = at;
            }
        }
        // With no candidate end, nothing is trailing.
        if (endOfPlayEventTimestamp == null) {
            return false;
        }
        long endOfPlayEvent = endOfPlayEventTimestamp;

        Long lastDriveStartAt = null;
        for (Object o : events) {
            if (o instanceof GameEvent.DriveStarted) {
                Long at = ((GameEvent.DriveStarted) o).getOccurredAt();
                if (lastDriveStartAt == null || lastDriveStartAt.compareTo(at) < 0) {
                    lastDriveStartAt = at;
                }
            }
        }
        // Long.MIN_VALUE stands for no drive ever started, so any end time beats it.
        long nextDriveAfter = lastDriveStartAt != null ? lastDriveStartAt.longValue() : Long.MIN_VALUE;

        Long lastHandoverAt = null;
        for (Object o : events) {
            if (o instanceof GameEvent.PossessionHandedOver) {
                Long at = ((GameEvent.PossessionHandedOver) o).getOccurredAt();
                if (lastHandoverAt == null || lastHandoverAt.compareTo(at) < 0) {
                    lastHandoverAt = at;
                }
            }
        }
        // Handovers use the same default when there are none.
        long nextHandoverAfter = lastHandoverAt != null ? lastHandoverAt.longValue() : Long.MIN_VALUE;

        // The step is live only when it is strictly later than both the latest drive start and the
        // latest handover. Example: an end at 7000, a drive start at 3000 and a handover at 6000
        // give true; a drive started at 7000 or later gives false.
        return endOfPlayEvent > nextDriveAfter && endOfPlayEvent > nextHandoverAfter;
    }

    public static boolean isBetweenDrives(List events) {
        events.getClass();
        // An ended game is never between drives, even if no drive was ever started.
        if (gameEndReason(events) != null) {
            return false;
        }
        // A single DriveStarted or PossessionHandedOver anywhere in the log makes the answer
        // false, whatever its timestamp. It stays false for every longer log.
        for (Object event : events) {
            if (event instanceof GameEvent.DriveStarted || event instanceof GameEvent.PossessionHandedOver) {
                return false;
            }
        }
        return true;
    }

    public static int currentQuarter(List events) {
        // The last QuarterStarted in list order wins, even if an earlier entry has a later
        // timestamp.
        ArrayList quarterStarts = ParamChecks.newCheckedList(events);
        for (Object o : events) {
            if (o instanceof GameEvent.QuarterStarted) {
                quarterStarts.add(o);
            }
        }
        GameEvent.QuarterStarted quarterStarted = (GameEvent.QuarterStarted) CollectionUtils.lastOrNull(quarterStarts);
        if (quarterStarted != null) {
            return quarterStarted.getQuarter();
        }

        // With no quarter marker, the quarter comes from the latest snap that has a situation with
        // a quarter. Snaps missing either are skipped.
        ArrayList snapQuarters = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.Snap) {
                GameSituation situation = ((GameEvent.Snap) o).getSituation();
                Integer snapQuarter = situation != null ? situation.getQuarter() : null;
                if (snapQuarter != null) {
                    snapQuarters.add(snapQuarter);
                }
            }
        }
        Integer num = (Integer) CollectionUtils.lastOrNull(snapQuarters);
        // An empty log, or one with no quarter anywhere, counts as the first quarter.
        return num != null ? num : 1;
    }

    public static GameSituation situationAtDriveStart(List events, GameEvent.DriveStarted der) {
        events.getClass();
        // A null drive gives a null situation, so callers can pass findInProgressDrive's result
        // directly when no drive is running.
        if (der == null) {
            return null;
        }

        // The result is the drive's current situation. It starts from the drive's latest snap,
        // found by walking the snaps backward in list order and matching the drive id.
        ArrayList snaps = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.Snap) {
                snaps.add(o);
            }
        }
        GameEvent.Snap lastDriveSnap = null;
        ListIterator snapIterator = snaps.listIterator(snaps.size());
        while (snapIterator.hasPrevious()) {
            GameEvent.Snap snap = (GameEvent.Snap) snapIterator.previous();
            if (Equality.areEqual(snap.getDriveId(), der.getDriveId())) {
                lastDriveSnap = snap;
                break;
            }
        }

        // In the same way, the latest chains set by our side for this drive.
        ArrayList chainsSets = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.ChainsSet) {
                chainsSets.add(o);
            }
        }
        GameEvent.ChainsSet lastOurChainsSet = null;
        ListIterator chainsIterator = chainsSets.listIterator(chainsSets.size());
        while (chainsIterator.hasPrevious()) {
            GameEvent.ChainsSet chainsSet = (GameEvent.ChainsSet) chainsIterator.previous();
            if (chainsSet.getPossession() == TeamRef.OURS && Equality.areEqual(chainsSet.getDriveId(), der.getDriveId())) {
                lastOurChainsSet = chainsSet;
                break;
            }
        }

        // Chains set by hand after the last snap take precedence.
        if (lastOurChainsSet != null && (lastDriveSnap == null || lastOurChainsSet.getOccurredAt() > lastDriveSnap.getOccurredAt())) {
            // Chains set after the last snap, or with no snap at all, replace the snap-based
            // situation. The quarter comes from currentQuarter, and only accepted drive penalties
            // logged after the chains are layered on top.
            GameSituation base = lastOurChainsSet.situation(currentQuarter(events));
            ArrayList drivePenalties = acceptedPenaltiesForDrive(der.getDriveId(), events);
            ArrayList laterPenalties = new ArrayList<>();
            for (Object o : drivePenalties) {
                if (((GameEvent.PenaltyAssessed) o).getOccurredAt() > lastOurChainsSet.getOccurredAt()) {
                    laterPenalties.add(o);
                }
            }
            return applyPenalties(base, laterPenalties);
        }

        // With no snap and no chains, the drive is still at its start: first down, with the
        // distance capped at the goal line. Example: a start at 35 gives 1st and 10 at the 35, and
        // a start at 95 gives 1st and 5. All accepted drive penalties are then applied.
        if (lastDriveSnap == null) {
            return applyPenalties(new GameSituation(currentQuarter(events), 1, Math.min(10, 100 - der.getStartYardLine()),
                    der.getStartYardLine(), der.getPossession()), acceptedPenaltiesForDrive(der.getDriveId(), events));
        }

        // The snap's situation is the state before that play was run.
        GameSituation driveStartsWith = lastDriveSnap.getSituation();
        // A snap without a recorded situation yields no situation at all.
        if (driveStartsWith == null) {
            return null;
        }
        // The result is looked up by the snap's id. If the play has no result yet, the pre-snap
        // situation is still the current one.
        GameEvent.PlayResultRecorded result = (GameEvent.PlayResultRecorded) EventIndex.indexById(events).get(lastDriveSnap.getId());
        if (result == null) {
            return driveStartsWith;
        }

        // Penalties logged at or before the result's timestamp are not applied on this path; only
        // those strictly after it are sorted into tail and later ones.
        ArrayList drivePenalties = acceptedPenaltiesForDrive(der.getDriveId(), events);
        ArrayList penaltiesAfterResult = new ArrayList<>();
        for (Object o : drivePenalties) {
            if (((GameEvent.PenaltyAssessed) o).getOccurredAt() > result.getOccurredAt()) {
                penaltiesAfterResult.add(o);
            }
        }
        // Penalties logged within a second of the result belong to that play.
        ArrayList tailPenalties = new ArrayList<>();
        // Example: a result at 10000 ms with penalties at 10400 and 12500 makes the first a tail
        // penalty and the second a later one. The lower bound of 1 always holds, because only
        // penalties strictly after the result reach this loop.
        ArrayList laterPenalties = new ArrayList<>();
        for (Object o : penaltiesAfterResult) {
            long sinceResult = ((GameEvent.PenaltyAssessed) o).getOccurredAt() - result.getOccurredAt();
            if (1L <= sinceResult && sinceResult < 1000L) {
                tailPenalties.add(o);
                continue;
            }
            laterPenalties.add(o);
        }
        GameSituation afterPlay;
        // A tail penalty takes the place of the play's yardage: the pre-snap situation is
        // penalised instead of advanced, so the gain on a flagged play is not added as well.
        if (tailPenalties.isEmpty()) {
            afterPlay = driveStartsWith.advancedBy(result.getYards());
        } else {
            afterPlay = applyPenalties(driveStartsWith, tailPenalties);
        }
        // A null situation after the play is returned as null, without applying the later
        // penalties.
        if (afterPlay != null) {
            return applyPenalties(afterPlay, laterPenalties);
        }
        return null;
    }

    public static GameEvent.DriveEnded lastUnclaimedTouchdownDrive(List events) {
        events.getClass();
        // Once the game has ended, no try is owed.
        if (gameEndReason(events) != null) {
            return null;
        }

        // These are the drives for which we already attempted a try; try events without a drive id
        // are ignored.
        ArrayList ourTryDriveIds = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.TryAttempted && ((GameEvent.TryAttempted) o).getTeam() == TeamRef.OURS) {
                String driveId = ((GameEvent.TryAttempted) o).getDriveId();
                if (driveId != null) {
                    ourTryDriveIds.add(driveId);
                }
            }
        }
        Set ourDriveIds = CollectionUtils.toSet(ourTryDriveIds);

        ArrayList driveEnds = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.DriveEnded) {
                driveEnds.add(o);
            }
        }
        // Drive ends are scanned newest first. The first touchdown whose drive has no try of ours
        // is returned, and the result is null when every touchdown drive has been claimed or none
        // exists.
        ListIterator listIterator = driveEnds.listIterator(driveEnds.size());
        while (listIterator.hasPrevious()) {
            GameEvent.DriveEnded driveEnded = (GameEvent.DriveEnded) listIterator.previous();
            if (driveEnded.getResult() == DriveResult.TOUCHDOWN && !ourDriveIds.contains(driveEnded.getDriveId())) {
                return driveEnded;
            }
        }
        return null;
    }

    public static boolean hasSnapInDrive(List events, GameEvent.DriveStarted der) {
        events.getClass();
        // Both arguments are null-checked through getClass.
        der.getClass();
        // Returns true as soon as any snap carries the drive's id, wherever it sits in the list.
        for (Object o : events) {
            if (o instanceof GameEvent.Snap && Equality.areEqual(((GameEvent.Snap) o).getDriveId(), der.getDriveId())) {
                return true;
            }
        }
        return false;
    }

    public static GameEndReason gameEndReason(List events) {
        // Returns the reason on the last GameEnded in list order. Null means the game is still
        // live, and several queries here check that first.
        ArrayList gameEnds = ParamChecks.newCheckedList(events);
        for (Object o : events) {
            if (o instanceof GameEvent.GameEnded) {
                gameEnds.add(o);
            }
        }
        GameEvent.GameEnded gameEnded = (GameEvent.GameEnded) CollectionUtils.lastOrNull(gameEnds);
        if (gameEnded != null) {
            return gameEnded.getReason();
        }
        return null;
    }

    public static ArrayList acceptedPenaltiesForDrive(String driveId, List events) {
        // Accepted penalties whose drive id equals driveId, kept in list order; penalties that
        // were not accepted never move the ball.
        ArrayList penalties = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.PenaltyAssessed) {
                GameEvent.PenaltyAssessed penalty = (GameEvent.PenaltyAssessed) o;
                if (penalty.getAccepted() && Equality.areEqual(penalty.getDriveId(), driveId)) {
                    penalties.add(penalty);
                }
            }
        }
        return penalties;
    }

    public static GameEvent.DriveStarted findInProgressDrive(List events) {
        events.getClass();
        // The answer comes from EventMemo under the key inProgressDrive.
        return (GameEvent.DriveStarted) EventMemo.memoizeByKey(events, "inProgressDrive", new EventQuery(6));
    }

    public static KickoffPending findKickoffPending(List events) {
        events.getClass();
        // The answer comes from EventMemo under the key kickoffPending.
        return (KickoffPending) EventMemo.memoizeByKey(events, "kickoffPending", new EventQuery(5));
    }

    public static int nextDriveNumber(List events) {
        ArrayList drives = ParamChecks.newCheckedList(events);
        for (Object o : events) {
            if (o instanceof GameEvent.DriveStarted) {
                drives.add(o);
            }
        }
        // The highest drive number, not the count of drives, sets the next one. Example: numbers
        // 1, 2 and 4 give 5, and a log with no drives gives 1.
        Integer highest = null;
        for (Object o : drives) {
            Integer driveNumber = ((GameEvent.DriveStarted) o).getNumber();
            if (highest == null || highest.compareTo(driveNumber) < 0) {
                highest = driveNumber;
            }
        }
        int number = highest != null ? highest : 0;
        return number + 1;
    }

    public static PlayCallInfo currentPlayCall(List events, Playbook book) {
        events.getClass();
        book.getClass();

        // Call ids that already have a result, gathered from every PlayResultRecorded, including
        // results wiped by a flag.
        ArrayList results = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.PlayResultRecorded) {
                results.add(o);
            }
        }
        ArrayList resultCallIds = new ArrayList<>(CollectionHelpers.sizeOrDefault(results));
        for (Object o : results) {
            resultCallIds.add(((GameEvent.PlayResultRecorded) o).getPlayCallId());
        }
        Set answeredCallIds = CollectionUtils.toSet(resultCallIds);

        ArrayList calls = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.PlayCallMade) {
                calls.add(o);
            }
        }
        // The newest unanswered call in list order is the current one; earlier unanswered calls
        // are ignored.
        GameEvent.PlayCallMade pendingCall = null;
        ListIterator listIterator = calls.listIterator(calls.size());
        while (listIterator.hasPrevious()) {
            GameEvent.PlayCallMade call = (GameEvent.PlayCallMade) listIterator.previous();
            if (!answeredCallIds.contains(call.getId())) {
                pendingCall = call;
                break;
            }
        }
        // Null when every call has a result.
        if (pendingCall == null) {
            return null;
        }

        String playId = pendingCall.getPlayId();
        // A call without a play id still resolves its formation. A play or formation that the book
        // does not return leaves that name null.
        PlayDefinition play = playId != null ? book.play(playId) : null;
        String playName = play != null ? play.getName() : null;
        Formation formation = book.formation(pendingCall.getFormationId());
        String formationName = formation != null ? formation.getName() : null;
        // The gap stays null for defensive calls, for plays outside the run category, and for
        // plays without a default gap.
        RunGap gap = null;
        if (play != null) {
            RunGap defaultGap = play.getDefaultGap();
            // Only offensive run calls carry a gap.
            if (defaultGap != null && play.getCategory() == PlayCallCategory.RUN
                    && pendingCall.getSide() == SideOfBall.OFFENSE) {
                gap = defaultGap;
            }
        }
        return new PlayCallInfo(pendingCall, playName, formationName, gap);
    }

    public static PendingSpecialTeams pendingSpecialTeamsCall(List events) {
        // The same answered-call set as in currentPlayCall.
        ArrayList results = ParamChecks.newCheckedList(events);
        for (Object o : events) {
            if (o instanceof GameEvent.PlayResultRecorded) {
                results.add(o);
            }
        }
        ArrayList resultCallIds = new ArrayList<>(CollectionHelpers.sizeOrDefault(results));
        for (Object o : results) {
            resultCallIds.add(((GameEvent.PlayResultRecorded) o).getPlayCallId());
        }
        Set answeredCallIds = CollectionUtils.toSet(resultCallIds);

        // Ids of drives that have ended; a call that needs a result but belongs to an ended drive
        // is no longer pending.
        ArrayList driveEnds = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.DriveEnded) {
                driveEnds.add(o);
            }
        }
        ArrayList endedDriveIdList = new ArrayList<>(CollectionHelpers.sizeOrDefault(driveEnds));
        for (Object o : driveEnds) {
            endedDriveIdList.add(((GameEvent.DriveEnded) o).getDriveId());
        }
        Set endedDriveIds = CollectionUtils.toSet(endedDriveIdList);

        // Index of the latest DriveStarted or PossessionHandedOver, searched backward. After
        // previous() returns the element at position i, nextIndex() is i. It stays -1 when there
        // is none, so every punt return then counts as current.
        int lastDriveBoundary = -1;
        ListIterator listIterator = events.listIterator(events.size());
        while (listIterator.hasPrevious()) {
            GameEvent event = (GameEvent) listIterator.previous();
            if (event instanceof GameEvent.DriveStarted || event instanceof GameEvent.PossessionHandedOver) {
                lastDriveBoundary = listIterator.nextIndex();
                break;
            }
        }

        // A forward scan in which a later match replaces an earlier one, so the newest pending
        // call in list order is returned.
        IndexedEntry pending = null;
        int index = 0;
        for (Object o : events) {
            int nextIndex = index + 1;
            // The check catches the counter wrapping around past the int range before it is used
            // as an index.
            if (index < 0) {
                CollectionHelpers.throwIndexOverflow();
                throw null;
            }
            IndexedEntry entry = new IndexedEntry(index, o);
            GameEvent event = (GameEvent) entry.value;
            if (event instanceof GameEvent.SpecialTeamsCalled) {
                GameEvent.SpecialTeamsCalled specialTeams = (GameEvent.SpecialTeamsCalled) event;
                switch (specialTeams.getKind()) {
                    // Example: with the latest boundary at index 12, an unanswered punt return at
                    // index 15 is pending and one at index 9 is not.
                    case PUNT_RETURN:
                        // A punt return is pending only within the current possession.
                        if (!answeredCallIds.contains(specialTeams.getId()) && entry.index > lastDriveBoundary) {
                            pending = entry;
                        }
                        break;
                    // Their field goal stays pending until its good flag is set, whether or not a
                    // result exists.
                    case THEIR_FIELD_GOAL:
                        if (specialTeams.getGood() == null) {
                            pending = entry;
                        }
                        break;
                    // Other kinds count only when they need a result, have none recorded, and
                    // belong to a drive that has not ended.
                    default:
                        if (specialTeams.getKind().getNeedsResult() && !answeredCallIds.contains(specialTeams.getId())
                                && !CollectionUtils.contains((Iterable) endedDriveIds, specialTeams.getDriveId())) {
                            pending = entry;
                        }
                        break;
                }
            }
            index = nextIndex;
        }
        if (pending != null) {
            return new PendingSpecialTeams((GameEvent.SpecialTeamsCalled) pending.value);
        }
        return null;
    }

    public static ScoreLine findScore(List events) {
        events.getClass();
        // The answer comes from EventMemo under the key score.
        return (ScoreLine) EventMemo.memoizeByKey(events, "score", new EventQuery(4));
    }

    public static GameEvent.Snap findScoringSnapForOurs(List events) {
        events.getClass();
        // An ended game owes no try.
        if (gameEndReason(events) != null) {
            return null;
        }

        // Scoring calls already followed by a try of ours are excluded below, so each score asks
        // for one try.
        ArrayList tryScoringCallIdList = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.TryAttempted && ((GameEvent.TryAttempted) o).getTeam() == TeamRef.OURS) {
                String scoringPlayCallId = ((GameEvent.TryAttempted) o).getScoringPlayCallId();
                if (scoringPlayCallId != null) {
                    tryScoringCallIdList.add(scoringPlayCallId);
                }
            }
        }
        Set tryScoringCallIds = CollectionUtils.toSet(tryScoringCallIdList);

        // Our defensive calls, keyed by id. A result on one of them scores for us only as a
        // turnover returned for a touchdown.
        ArrayList defenseCalls = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.PlayCallMade && ((GameEvent.PlayCallMade) o).getSide() == SideOfBall.DEFENSE) {
                defenseCalls.add(o);
            }
        }
        int defenseCapacity = MapSizing.mapCapacity(CollectionHelpers.sizeOrDefault(defenseCalls));
        // Initial capacity is MapSizing's value for the list size, raised to at least 16.
        LinkedHashMap defensePlayByCallId = new LinkedHashMap<>(defenseCapacity < 16 ? 16 : defenseCapacity);
        for (Object o : defenseCalls) {
            defensePlayByCallId.put(((GameEvent.PlayCallMade) o).getId(), o);
        }

        // These are kicks we receive or defend: punt return, kickoff return and their field goal.
        // A touchdown result on one of these calls is ours.
        ArrayList receivingCalls = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.SpecialTeamsCalled) {
                GameEvent.SpecialTeamsCalled called = (GameEvent.SpecialTeamsCalled) o;
                if (called.getKind() == SpecialTeamsKind.PUNT_RETURN || called.getKind() == SpecialTeamsKind.KICKOFF_RETURN
                        || called.getKind() == SpecialTeamsKind.THEIR_FIELD_GOAL) {
                    receivingCalls.add(called);
                }
            }
        }
        int specialCapacity = MapSizing.mapCapacity(CollectionHelpers.sizeOrDefault(receivingCalls));
        LinkedHashMap sideSpecialByCallId = new LinkedHashMap<>(specialCapacity < 16 ? 16 : specialCapacity);
        for (Object o : receivingCalls) {
            sideSpecialByCallId.put(((GameEvent.SpecialTeamsCalled) o).getId(), o);
        }

        Set wipedByFlagIds = findWipedByFlagIds(events);
        ArrayList scoringResults = new ArrayList<>();
        for (Object o : (Iterable) EventIndex.indexById(events).values()) {
            GameEvent.PlayResultRecorded result = (GameEvent.PlayResultRecorded) o;
            if (wipedByFlagIds.contains(result.getId())) {
                continue;
            }
            // A result on a defensive call counts only as a returned turnover; a touchdown kind
            // there belongs to the opponent in findScoringSnapForOpponent. Any other call must be
            // a receiving special-teams call with a touchdown result.
            boolean weScored = defensePlayByCallId.containsKey(result.getPlayCallId())
                    ? result.getKind() == ResultKind.TURNOVER && result.getReturnedForTouchdown()
                    : sideSpecialByCallId.containsKey(result.getPlayCallId()) && result.getKind() == ResultKind.TOUCHDOWN;
            if (weScored) {
                scoringResults.add(result);
            }
        }

        GameEvent.PlayResultRecorded scoringResult = null;
        // Takes the last scoring result in the index's value order whose call has no try of ours
        // yet.
        ListIterator listIterator = scoringResults.listIterator(scoringResults.size());
        while (listIterator.hasPrevious()) {
            GameEvent.PlayResultRecorded result = (GameEvent.PlayResultRecorded) listIterator.previous();
            if (!tryScoringCallIds.contains(result.getPlayCallId())) {
                scoringResult = result;
                break;
            }
        }
        if (scoringResult == null) {
            return null;
        }
        // The scoring call itself is returned: the defensive PlayCallMade when there is one,
        // otherwise the special-teams call.
        GameEvent.PlayCallMade playCallMade = (GameEvent.PlayCallMade) defensePlayByCallId.get(scoringResult.getPlayCallId());
        if (playCallMade != null) {
            return playCallMade;
        }
        return (GameEvent.Snap) sideSpecialByCallId.get(scoringResult.getPlayCallId());
    }

    public static GameEvent.Snap findScoringSnapForOpponent(List events) {
        events.getClass();
        // Nothing is returned while a touchdown drive of ours awaits a try or our own return score
        // is open, so only one try is asked for at a time and ours comes first.
        if (gameEndReason(events) != null || lastUnclaimedTouchdownDrive(events) != null
                || findScoringSnapForOurs(events) != null) {
            return null;
        }

        ArrayList tryScoringCallIdList = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.TryAttempted && ((GameEvent.TryAttempted) o).getTeam() == TeamRef.OPPONENT) {
                String scoringPlayCallId = ((GameEvent.TryAttempted) o).getScoringPlayCallId();
                if (scoringPlayCallId != null) {
                    tryScoringCallIdList.add(scoringPlayCallId);
                }
            }
        }
        Set tryScoringCallIds = CollectionUtils.toSet(tryScoringCallIdList);

        // All calls are kept, whatever their side, because the call's side decides which result
        // kind means an opponent score.
        ArrayList rawCalls = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.PlayCallMade) {
                rawCalls.add(o);
            }
        }
        int callCapacity = MapSizing.mapCapacity(CollectionHelpers.sizeOrDefault(rawCalls));
        LinkedHashMap rawCallsById = new LinkedHashMap<>(callCapacity < 16 ? 16 : callCapacity);
        for (Object o : rawCalls) {
            rawCallsById.put(((GameEvent.PlayCallMade) o).getId(), o);
        }

        // These are kicks we make: punt, kickoff and faked punt. A touchdown result on one of them
        // is theirs.
        ArrayList kickingCalls = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.SpecialTeamsCalled) {
                GameEvent.SpecialTeamsCalled called = (GameEvent.SpecialTeamsCalled) o;
                if (called.getKind() == SpecialTeamsKind.PUNT || called.getKind() == SpecialTeamsKind.KICKOFF
                        || called.getKind() == SpecialTeamsKind.PUNT_FAKED) {
                    kickingCalls.add(called);
                }
            }
        }
        int specialCapacity = MapSizing.mapCapacity(CollectionHelpers.sizeOrDefault(kickingCalls));
        LinkedHashMap theirSpecialByCallId = new LinkedHashMap<>(specialCapacity < 16 ? 16 : specialCapacity);
        for (Object o : kickingCalls) {
            theirSpecialByCallId.put(((GameEvent.SpecialTeamsCalled) o).getId(), o);
        }

        Set wipedByFlagIds = findWipedByFlagIds(events);
        ArrayList scoringResults = new ArrayList<>();
        for (Object o : (Iterable) EventIndex.indexById(events).values()) {
            GameEvent.PlayResultRecorded result = (GameEvent.PlayResultRecorded) o;
            if (wipedByFlagIds.contains(result.getId())) {
                continue;
            }
            GameEvent.PlayCallMade rawCall = (GameEvent.PlayCallMade) rawCallsById.get(result.getPlayCallId());
            SideOfBall side = rawCall != null ? rawCall.getSide() : null;
            boolean opponentScored;
            // A result with no PlayCallMade behind it counts only for one of our kicking calls
            // that ended in a touchdown.
            if (side == null) {
                opponentScored = theirSpecialByCallId.containsKey(result.getPlayCallId())
                        && result.getKind() == ResultKind.TOUCHDOWN;
            } else {
                switch (side) {
                    case OFFENSE:
                        // Our turnover returned for a score.
                        opponentScored = result.getKind() == ResultKind.TURNOVER && result.getReturnedForTouchdown();
                        break;
                    // A touchdown on our defensive call is the opponent's offensive score.
                    case DEFENSE:
                        opponentScored = result.getKind() == ResultKind.TOUCHDOWN;
                        break;
                    default:
                        WhenChecks.noBranchMatched();
                        return null;
                }
            }
            if (opponentScored) {
                scoringResults.add(result);
            }
        }

        // The same newest-first search as for our side, skipping scores that already have an
        // opponent try.
        GameEvent.PlayResultRecorded scoringResult = null;
        ListIterator listIterator = scoringResults.listIterator(scoringResults.size());
        while (listIterator.hasPrevious()) {
            GameEvent.PlayResultRecorded result = (GameEvent.PlayResultRecorded) listIterator.previous();
            if (!tryScoringCallIds.contains(result.getPlayCallId())) {
                scoringResult = result;
                break;
            }
        }
        if (scoringResult == null) {
            return null;
        }
        // Returns the PlayCallMade when there is one, otherwise the kicking special-teams call.
        GameEvent.PlayCallMade playCallMade = (GameEvent.PlayCallMade) rawCallsById.get(scoringResult.getPlayCallId());
        if (playCallMade != null) {
            return playCallMade;
        }
        return (GameEvent.Snap) theirSpecialByCallId.get(scoringResult.getPlayCallId());
    }

    public static DriveState2 buildDriveState(List events, Playbook book, GameType gameType) {
        events.getClass();
        book.getClass();
        gameType.getClass();

        // Both branches use the in-progress drive.
        GameEvent.DriveStarted inProgressDrive = findInProgressDrive(events);
        // Jamboree games derive possession from handovers and track a running yard-line sum per
        // possession, instead of the down-by-down situations of the other branch.
        if (gameType.isJamboree()) {
            // The latest handover by timestamp; on equal times the one earlier in the list is
            // kept.
            GameEvent.PossessionHandedOver lastOurHandover = null;
            for (Object o : events) {
                if (o instanceof GameEvent.PossessionHandedOver) {
                    GameEvent.PossessionHandedOver handover = (GameEvent.PossessionHandedOver) o;
                    if (lastOurHandover == null || lastOurHandover.getOccurredAt() < handover.getOccurredAt()) {
                        lastOurHandover = handover;
                    }
                }
            }

            Long lastDriveStartAt = null;
            for (Object o : events) {
                if (o instanceof GameEvent.DriveStarted) {
                    Long at = ((GameEvent.DriveStarted) o).getOccurredAt();
                    if (lastDriveStartAt == null || lastDriveStartAt.compareTo(at) < 0) {
                        lastDriveStartAt = at;
                    }
                }
            }
            long lastDriveStart = lastDriveStartAt != null ? lastDriveStartAt.longValue() : Long.MIN_VALUE;

            // Offense while a drive is running. Defense when the latest handover is strictly after
            // the latest drive start. Otherwise neither side, and the call list stays empty.
            SideOfBall ball;
            if (inProgressDrive != null) {
                ball = SideOfBall.OFFENSE;
            } else if (lastOurHandover != null && lastOurHandover.getOccurredAt() > lastDriveStart) {
                ball = SideOfBall.DEFENSE;
            } else {
                ball = null;
            }

            // The starting field position is the drive's start line on offense and the handover's
            // yard line on defense.
            Number fieldStart = null;
            if (ball != null) {
                switch (ball) {
                    case OFFENSE:
                        fieldStart = inProgressDrive != null ? Integer.valueOf(inProgressDrive.getStartYardLine()) : null;
                        break;
                    case DEFENSE:
                        fieldStart = lastOurHandover != null ? Integer.valueOf(lastOurHandover.getYardLine()) : null;
                        break;
                    default:
                        WhenChecks.noBranchMatched();
                        return null;
                }
            }

            Iterable calls;
            if (ball == null) {
                calls = EmptyItems.INSTANCE;
            } else {
                switch (ball) {
                    case OFFENSE: {
                        // On offense, the calls on the running drive's id. On defense, the
                        // defensive calls made at or after the handover.
                        ArrayList offenseCalls = new ArrayList<>();
                        for (Object o : events) {
                            if (o instanceof GameEvent.PlayCallMade && Equality.areEqual(((GameEvent.PlayCallMade) o).getDriveId(),
                                    inProgressDrive != null ? inProgressDrive.getDriveId() : null)) {
                                offenseCalls.add(o);
                            }
                        }
                        calls = offenseCalls;
                        break;
                    }
                    case DEFENSE: {
                        ArrayList defenseCalls = new ArrayList<>();
                        for (Object o : events) {
                            if (o instanceof GameEvent.PlayCallMade) {
                                GameEvent.PlayCallMade made = (GameEvent.PlayCallMade) o;
                                if (made.getSide() == SideOfBall.DEFENSE
                                        && made.getOccurredAt() >= lastOurHandover.getOccurredAt()) {
                                    defenseCalls.add(made);
                                }
                            }
                        }
                        calls = defenseCalls;
                        break;
                    }
                    default:
                        WhenChecks.noBranchMatched();
                        return null;
                }
            }
            // Calls are sorted by time so the yardage below is summed in play order.
            List driveCalls = CollectionUtils.sortedWith(calls, new ByTimeComparator(12));

            Integer yardLineAfter;
            if (fieldStart != null) {
                int start = fieldStart.intValue();
                Map resultByCallId = EventIndex.indexById(events);
                // Offensive gains move the ball toward 100 and the opponent's gains move it toward
                // 0, with each step clamped to 1 through 99. Example on offense from 25: gains of
                // 7 then 80 give 32, then 99. On defense from 50, a 12-yard gain gives 38.
                int direction = ball == SideOfBall.OFFENSE ? 1 : -1;
                int yardLine = start;
                for (Object o : driveCalls) {
                    GameEvent.PlayResultRecorded result = (GameEvent.PlayResultRecorded) resultByCallId.get(((GameEvent.PlayCallMade) o).getId());
                    // Calls without results are skipped here but still count in callsRun.
                    if (result == null) {
                        continue;
                    }
                    // A score puts the ball back on the starting line.
                    if (result.getKind() == ResultKind.TOUCHDOWN
                            || result.getKind() == ResultKind.TURNOVER && result.getReturnedForTouchdown()) {
                        // Example: after a touchdown on the third call from 25, the fourth call's
                        // yardage is added to 25 again.
                        yardLine = start;
                        continue;
                    }
                    yardLine = RangeUtils.coerceIn(result.getYards() * direction + yardLine, 1, 99);
                }
                yardLineAfter = yardLine;
            } else {
                yardLineAfter = null;
            }
            // The computed line is passed as the defensive yard line only when on defense.
            Integer defenseYardLine = ball == SideOfBall.DEFENSE ? yardLineAfter : null;

            PlayCallInfo currentCallInfo = currentPlayCall(events, book);
            PendingSpecialTeams pendingTeams = pendingSpecialTeamsCall(events);
            ScoreLine score = findScore(events);
            int driveNumber = nextDriveNumber(events);
            int quarter = currentQuarter(events);
            GameEndReason endReason = gameEndReason(events);
            // hasSnap is false when no drive is running.
            boolean hasSnap = inProgressDrive != null && hasSnapInDrive(events, inProgressDrive);
            int ourTimeouts = timeoutsRemaining(events, TeamRef.OURS);
            int theirTimeouts = timeoutsRemaining(events, TeamRef.OPPONENT);
            // callsRun counts every call on the possession, answered or not.
            int callsRun = driveCalls.size();
            // The planned plays come from the running drive on offense and from the handover on
            // defense; they stay null when neither side has the ball.
            Integer plannedPlays = null;
            if (ball != null) {
                switch (ball) {
                    case OFFENSE:
                        plannedPlays = inProgressDrive != null ? inProgressDrive.getPlannedPlays() : null;
                        break;
                    case DEFENSE:
                        plannedPlays = lastOurHandover != null ? lastOurHandover.getPlannedPlays() : null;
                        break;
                    default:
                        WhenChecks.noBranchMatched();
                        return null;
                }
            }

            // Compared with the normal branch's call below, the situations and the trailing-step,
            // between-drives, scoring and kickoff arguments are null or false here.
            return new DriveState2(inProgressDrive, null, defenseYardLine, null, currentCallInfo, pendingTeams, score,
                    driveNumber, quarter, endReason, hasSnap, false, false, null, null, null, null, null, ourTimeouts,
                    theirTimeouts, true, ball, yardLineAfter, callsRun, plannedPlays);
        }

        // Our current situation, or null when no drive is running.
        GameSituation ourSituation = situationAtDriveStart(events, inProgressDrive);
        // The opponent's yard line, from EventMemo under the key theirYardLine.
        Integer theirMemoYardLine = (Integer) EventMemo.memoizeByKey(events, "theirYardLine", new EventQuery(2));

        // The opponent's current down and distance, while their walk is still going.
        GameSituation theirSituation = null;
        // Any break out of this labelled block leaves theirSituation null. The block runs only in
        // a live game with no drive running and no trailing opponent step.
        theirWalk:
        if (gameEndReason(events) == null && findInProgressDrive(events) == null && !hasLiveTrailingStep(events)) {
            // Without a known opponent yard line there is nothing to report.
            Integer theirYardLine = (Integer) EventMemo.memoizeByKey(events, "theirYardLine", new EventQuery(2));
            if (theirYardLine == null) {
                break theirWalk;
            }
            int yardLine = theirYardLine;
            DriveBoundary marker = (DriveBoundary) CollectionUtils.lastOrNull(collectPossessionMarkers(events));
            if (marker == null) {
                break theirWalk;
            }
            // The latest marker starts the series. A drive we started after it, or their field
            // goal called after it, means the series is over.
            long resultBoundary = marker.occurredAt;
            for (Object o : events) {
                if (o instanceof GameEvent.DriveStarted && ((GameEvent.DriveStarted) o).getOccurredAt() > resultBoundary) {
                    break theirWalk;
                }
            }
            for (Object o : events) {
                if (o instanceof GameEvent.SpecialTeamsCalled) {
                    GameEvent.SpecialTeamsCalled called = (GameEvent.SpecialTeamsCalled) o;
                    if (called.getKind() == SpecialTeamsKind.THEIR_FIELD_GOAL && called.getOccurredAt() > resultBoundary) {
                        break theirWalk;
                    }
                }
            }

            Map resultByCallId = EventIndex.indexById(events);
            Set wipedByFlagIds = findWipedByFlagIds(events);
            // This is the same replay as in hasLiveTrailingStep: defensive snaps from the marker
            // on that have results, plus accepted penalties without a drive id, merged by time.
            ArrayList defenseSnaps = collectDefenseSnaps(events);
            ArrayList steppingSnaps = new ArrayList<>();
            for (Object o : defenseSnaps) {
                if (((GameEvent.Snap) o).getOccurredAt() >= resultBoundary) {
                    steppingSnaps.add(o);
                }
            }
            TheirWalkTracker walk = new TheirWalkTracker(marker);
            ArrayList ourPenalties = new ArrayList<>();
            for (Object o : events) {
                if (o instanceof GameEvent.PenaltyAssessed) {
                    GameEvent.PenaltyAssessed penalty = (GameEvent.PenaltyAssessed) o;
                    if (penalty.getAccepted() && penalty.getDriveId() == null && penalty.getOccurredAt() >= resultBoundary) {
                        ourPenalties.add(penalty);
                    }
                }
            }
            ArrayList steppingWalk = new ArrayList<>();
            for (Object o : steppingSnaps) {
                GameEvent snap = (GameEvent.Snap) o;
                GameEvent.PlayResultRecorded result = (GameEvent.PlayResultRecorded) resultByCallId.get(snap.getId());
                if (result != null) {
                    Long at = snap.getOccurredAt();
                    steppingWalk.add(new CallResultPair(at, result));
                }
            }
            ArrayList penaltySteps = new ArrayList<>(CollectionHelpers.sizeOrDefault(ourPenalties));
            for (Object o : ourPenalties) {
                GameEvent.PenaltyAssessed penalty = (GameEvent.PenaltyAssessed) o;
                Long at = penalty.getOccurredAt();
                penaltySteps.add(new CallResultPair(at, penalty));
            }
            for (Object o : CollectionUtils.sortedWith(CollectionUtils.plus(steppingWalk, penaltySteps), new ByTimeComparator(15))) {
                GameEvent event = (GameEvent) ((CallResultPair) o).event;
                if (event instanceof GameEvent.PlayResultRecorded) {
                    GameEvent.PlayResultRecorded play = (GameEvent.PlayResultRecorded) event;
                    // Any end of the walk, on downs or by a score, leaves no current opponent
                    // situation.
                    if (walk.advancePlay(play, wipedByFlagIds.contains(play.getId())) != LiveGame$TheirWalk$Step.CONTINUES) {
                        break theirWalk;
                    }
                } else if (event instanceof GameEvent.PenaltyAssessed) {
                    walk.applyPenalty((GameEvent.PenaltyAssessed) event);
                }
            }
            // The down comes from the tracker. The distance runs from the memoized yard line to
            // the tracker's line to gain and is at least 1. Example: a yard line of 40 with the
            // line to gain at 32 gives 8, and a line to gain of 41 gives 1.
            int quarter = currentQuarter(events);
            int distance = yardLine - walk.lineToGain;
            theirSituation = new GameSituation(quarter, walk.down, distance < 1 ? 1 : distance, yardLine, TeamRef.OPPONENT);
        }

        PlayCallInfo currentCallInfo2 = currentPlayCall(events, book);
        PendingSpecialTeams pendingTeams2 = pendingSpecialTeamsCall(events);
        ScoreLine score2 = findScore(events);
        int driveNumber2 = nextDriveNumber(events);
        int quarter2 = currentQuarter(events);
        GameEndReason endReason2 = gameEndReason(events);
        boolean hasSnap2 = inProgressDrive != null && hasSnapInDrive(events, inProgressDrive);
        boolean afterFinalWalkStep = hasLiveTrailingStep(events);
        boolean isBetweenDrives = isBetweenDrives(events);
        GameEvent.DriveEnded scoredAwayTouchdown = lastUnclaimedTouchdownDrive(events);
        // At most one of the two scoring snaps is set, because findScoringSnapForOpponent returns
        // null while ours is open.
        GameEvent.Snap scoringSnapOurs = findScoringSnapForOurs(events);
        GameEvent.Snap scoringSnapOpp = findScoringSnapForOpponent(events);

        KickoffPending kickoffPending = findKickoffPending(events);
        KickoffPending retrieved = findKickoffPending(events);
        // Only a KickoffOtherResult carries a drive end; any other pending kickoff leaves
        // kickoffResolvingTouchdown null.
        KickoffOtherResult otherResult = retrieved instanceof KickoffOtherResult ? (KickoffOtherResult) retrieved : null;
        GameEvent.DriveEnded kickoffResolvingTouchdown = otherResult != null ? otherResult.driveEnded : null;

        // Timeouts are counted for the current half, or for the current period past the fourth
        // quarter.
        int ourTimeouts2 = timeoutsRemaining(events, TeamRef.OURS);
        int theirTimeouts2 = timeoutsRemaining(events, TeamRef.OPPONENT);

        return new DriveState2(inProgressDrive, ourSituation, theirMemoYardLine, theirSituation, currentCallInfo2,
                pendingTeams2, score2, driveNumber2, quarter2, endReason2, hasSnap2, afterFinalWalkStep, isBetweenDrives,
                scoredAwayTouchdown, scoringSnapOurs, scoringSnapOpp, kickoffPending, kickoffResolvingTouchdown,
                ourTimeouts2, theirTimeouts2, 32505856);
    }

    /**
     * Points where the opponent got the ball, ordered by time.
     */
    public static List collectPossessionMarkers(List events) {
        // Handovers contribute their yard line and time.
        ArrayList handovers = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.PossessionHandedOver) {
                handovers.add(o);
            }
        }
        ArrayList theirFlips = new ArrayList<>(CollectionHelpers.sizeOrDefault(handovers));
        for (Object o : handovers) {
            GameEvent.PossessionHandedOver handover = (GameEvent.PossessionHandedOver) o;
            long occurredAt = handover.getOccurredAt();
            int yardLine = handover.getYardLine();
            theirFlips.add(new DriveBoundary(yardLine, occurredAt));
        }

        // Chains set for the opponent also carry down and distance into the marker.
        ArrayList theirChains = new ArrayList<>();
        for (Object o : events) {
            if (o instanceof GameEvent.ChainsSet && ((GameEvent.ChainsSet) o).getPossession() == TeamRef.OPPONENT) {
                theirChains.add(o);
            }
        }
        ArrayList theirSnapStarts = new ArrayList<>(CollectionHelpers.sizeOrDefault(theirChains));
        for (Object o : theirChains) {
            GameEvent.ChainsSet chainsSet = (GameEvent.ChainsSet) o;
            long occurredAt = chainsSet.getOccurredAt();
            int yardLine = chainsSet.getYardLine();
            int down = chainsSet.getDown();
            int distance = chainsSet.getDistance();
            theirSnapStarts.add(new DriveBoundary(yardLine, down, distance, occurredAt));
        }

        // Results that give the opponent a start yard line also mark a new possession.
        ArrayList handingOverResults = new ArrayList<>();
        for (Object o : (Iterable) EventIndex.indexById(events).values()) {
            if (((GameEvent.PlayResultRecorded) o).getTheirStartYardLine() != null) {
                handingOverResults.add(o);
            }
        }
        ArrayList theirKickReceives = new ArrayList<>(CollectionHelpers.sizeOrDefault(handingOverResults));
        for (Object o : handingOverResults) {
            GameEvent.PlayResultRecorded result = (GameEvent.PlayResultRecorded) o;
            GameEvent call = null;
            // A linear search finds the event whose id equals the result's call id, once for each
            // such result.
            for (Object candidate : events) {
                if (Equality.areEqual(((GameEvent) candidate).getId(), result.getPlayCallId())) {
                    call = (GameEvent) candidate;
                    break;
                }
            }
            // Timed from the call when it is known, else from the result.
            long at = call != null ? call.getOccurredAt() : result.getOccurredAt();
            Number theirStartYardLine = result.getTheirStartYardLine();
            if (theirStartYardLine == null) {
                Check2.error("Required value was null.");
                return null;
            }
            theirKickReceives.add(new DriveBoundary(theirStartYardLine.intValue(), at));
        }
        // The three kinds are merged and sorted by time, so callers take the last entry as the
        // latest marker.
        return CollectionUtils.sortedWith(CollectionUtils.plus(CollectionUtils.plus(theirFlips, theirSnapStarts), theirKickReceives),
                new ByTimeComparator(14));
    }

    /**
     * Snaps on which the opponent had the ball: our defensive calls and faked punts.
     */
    public static ArrayList collectDefenseSnaps(List events) {
        ArrayList snaps = new ArrayList<>();
        for (Object o : events) {
            GameEvent event = (GameEvent) o;
            GameEvent.Snap snap;
            // Defensive calls and faked punts both count as opponent snaps. Both are Snap types,
            // and they are kept in list order.
            if (event instanceof GameEvent.PlayCallMade
                    && ((GameEvent.PlayCallMade) event).getSide() == SideOfBall.DEFENSE) {
                snap = (GameEvent.Snap) event;
            } else if (event instanceof GameEvent.SpecialTeamsCalled
                    && ((GameEvent.SpecialTeamsCalled) event).getKind() == SpecialTeamsKind.PUNT_FAKED) {
                snap = (GameEvent.Snap) event;
            } else {
                snap = null;
            }
            if (snap != null) {
                snaps.add(snap);
            }
        }
        return snaps;
    }

    /**
     * Three timeouts per half; quarters past the fourth keep their own count.
     */
    public static int timeoutsRemaining(List events, TeamRef ref) {
        events.getClass();
        ref.getClass();
        // Quarters 1 and 2 form the first bucket and quarters 3 and 4 the second. Quarter 5 and
        // above each stay their own bucket, so every later period starts with a fresh count.
        int currentBucket = currentQuarter(events);
        if (currentBucket <= 2) {
            currentBucket = 1;
        } else if (currentBucket <= 4) {
            currentBucket = 2;
        }
        // Counts this team's timeouts taken in the same bucket. Example: in quarter 3, timeouts in
        // quarters 1, 3 and 4 make used 2, which leaves 1.
        int used = 0;
        for (Object o : events) {
            if (o instanceof GameEvent.TimeoutTaken) {
                GameEvent.TimeoutTaken timeout = (GameEvent.TimeoutTaken) o;
                if (timeout.getTeam() == ref) {
                    int bucket = timeout.getQuarter();
                    if (bucket <= 2) {
                        bucket = 1;
                    } else if (bucket <= 4) {
                        bucket = 2;
                    }
                    // The check on ++used catches the counter wrapping around past the int range.
                    if (bucket == currentBucket && ++used < 0) {
                        CollectionHelpers.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        // More than three recorded timeouts still give 0 rather than a negative count.
        int remaining = 3 - used;
        if (remaining < 0) {
            return 0;
        }
        return remaining;
    }

    public static GameSituation applyPenalties(GameSituation situation, List penalties) {
        GameSituation arg = situation;
        for (GameEvent.PenaltyAssessed pen : (List<GameEvent.PenaltyAssessed>) penalties) {
            // Yards against us count as negative and all others as positive, applied one by one in
            // list order. An empty list returns the situation unchanged.
            int yardSigned = pen.getAgainst() == TeamRef.OURS ? -pen.getYards() : pen.getYards();
            arg = arg.penalisedBy(yardSigned);
        }
        return arg;
    }

    public static Set findWipedByFlagIds(List events) {
        events.getClass();
        // Returns the set of result ids that every query here skips as wiped, from EventMemo under
        // the key wipedByFlag.
        return (Set) EventMemo.memoizeByKey(events, "wipedByFlag", new EventQuery(3));
    }
}
