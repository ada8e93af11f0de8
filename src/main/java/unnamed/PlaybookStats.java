/*
 * Turns one side's play calls into per-play rows grouped by formation. The side's calls are first
 * grouped by play id, and results are indexed by call id across the whole event list. Each
 * formation the playbook lists for that side then yields one row per play, holding call count,
 * total yards, average gain, success rate and sample tier.
 */
package unnamed;

import com.renmebex.app.domain.model.Formation;
import com.renmebex.app.domain.model.GameEvent;
import com.renmebex.app.domain.model.GameSituation;
import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.PlayDiagram;
import com.renmebex.app.domain.model.Playbook;
import com.renmebex.app.domain.model.SideOfBall;
import com.renmebex.app.domain.stats.SampleTier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Pure aggregation of a team's playbook usage from a slice of game events.
 *
 * <p>The caller supplies the playbook and the events whose results should count; this class only
 * filters by side. The result maps each formation id of that side to one stats row per play.
 */
public final class PlaybookStats {

    /**
     * The returned map follows the order in which playbook.formations(side) yields formations.
     * Each row list follows playbook.playsIn for its formation.
     */
    public static LinkedHashMap buildFormationStats(Playbook playbook, SideOfBall side, List events) {
        PlayClassifier classifier = PlayClassifier.INSTANCE;
        ArrayList callEvents = new ArrayList<>();
        for (Object event : events) {
            if (event instanceof GameEvent.PlayCallMade) {
                callEvents.add(event);
            }
        }
        ArrayList sideCalls = new ArrayList<>();
        for (Object event : callEvents) {
            GameEvent.PlayCallMade call = (GameEvent.PlayCallMade) event;
            // Calls for the other side, and calls without a play id, are dropped here.
            if (call.getSide() == side && call.getPlayId() != null) {
                sideCalls.add(event);
            }
        }
        // Keyed by play id in first-seen order; each value lists that play's calls in event order.
        LinkedHashMap callsByPlayId = new LinkedHashMap<>();
        for (Object event : sideCalls) {
            String playId = ((GameEvent.PlayCallMade) event).getPlayId();
            if (playId == null) {
                Failures.illegalState("Required value was null.");
                return null;
            }
            Object calls = callsByPlayId.get(playId);
            if (calls == null) {
                calls = new ArrayList<>();
                callsByPlayId.put(playId, calls);
            }
            ((List) calls).add(event);
        }
        // This index is built from all events, not only this side's calls. The lookups below use
        // each call's id.
        Map resultByCallId = EventIndex.resultsByCallId(events);

        Iterable formations = playbook.formations(side);
        int capacity = CapacityHelpers.mapCapacity(StdHelpers.collectionSizeOrDefault(formations));
        // Capacity never drops below 16, even for a side with no formations.
        LinkedHashMap byFormation = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Formation formation : (Iterable<Formation>) formations) {
            String formationId = formation.getId();
            Iterable plays = playbook.playsIn(formation.getId());
            ArrayList rows = new ArrayList<>(StdHelpers.collectionSizeOrDefault(plays));
            for (PlayDefinition play : (Iterable<PlayDefinition>) plays) {
                PlayDiagram baseDiagram = playbook.diagramFor(play);
                List callsPlay = (List) callsByPlayId.get(play.getId());
                if (callsPlay == null) {
                    callsPlay = EmptyLists.EMPTY;
                }
                PlayStats row;
                if (callsPlay.isEmpty()) {
                    // A play with no calls still gets a row, with zero calls and yards and null
                    // average, rate and tier.
                    row = new PlayStats(play, baseDiagram, 0, 0, null, null, null);
                } else {
                    // Pair each call with its recorded result, skipping calls without one.
                    ArrayList results = new ArrayList<>();
                    for (GameEvent.PlayCallMade call : (List<GameEvent.PlayCallMade>) callsPlay) {
                        GameEvent.PlayResultRecorded result =
                                (GameEvent.PlayResultRecorded) resultByCallId.get(call.getId());
                        ValuePair pair;
                        if (result != null) {
                            pair = new ValuePair(call, result);
                        } else {
                            pair = null;
                        }
                        if (pair != null) {
                            results.add(pair);
                        }
                    }
                    int totalYards = 0;
                    for (Object o : results) {
                        // Only calls paired with a result contribute yards, so a call with no
                        // recorded result adds nothing to totalYards.
                        totalYards += ((GameEvent.PlayResultRecorded) ((ValuePair) o).second).getYards();
                    }
                    ArrayList successFlags = new ArrayList<>();
                    for (Object o : results) {
                        ValuePair pair = (ValuePair) o;
                        GameEvent.PlayCallMade call = (GameEvent.PlayCallMade) pair.first;
                        GameEvent.PlayResultRecorded result = (GameEvent.PlayResultRecorded) pair.second;
                        GameSituation situation = call.getSituation();
                        Boolean successful;
                        if (situation != null) {
                            successful = classifier.isSuccessful(situation, result.getYards(), result.getKind());
                        } else {
                            successful = null;
                        }
                        if (successful != null) {
                            successFlags.add(successful);
                        }
                    }
                    // The divisor counts results, not calls. For example, three calls with results
                    // of 4 and 7 yards give a total of 11 and an average of 5.5. A play whose
                    // calls have no results gets null.
                    Double avgGain = results.isEmpty() ? null : Double.valueOf((double) totalYards / results.size());
                    // The success rate is only known when every result has a situation to judge it by.
                    Double successRate;
                    // Example: two results that both have situations, with one judged successful,
                    // give 0.5. If one result lacks a situation, there is 1 flag against 2 results
                    // and the rate is null.
                    if (!successFlags.isEmpty() && successFlags.size() == results.size()) {
                        int successes = 0;
                        for (Object flag : successFlags) {
                            // The counter check throws only once successes wraps past
                            // Integer.MAX_VALUE.
                            if ((Boolean) flag && ++successes < 0) {
                                StdHelpers.throwCountOverflow();
                                throw null;
                            }
                        }
                        double successCount = successes;
                        successRate = successCount / successFlags.size();
                    } else {
                        successRate = null;
                    }
                    // The tier and the row's call count use all calls, including those without a
                    // recorded result, so the count can exceed the number of results averaged.
                    SampleTier sampleTier = classifier.sampleTierFor(callsPlay.size());
                    row = new PlayStats(play, baseDiagram, callsPlay.size(), totalYards, avgGain, successRate, sampleTier);
                }
                rows.add(row);
            }
            byFormation.put(formationId, rows);
        }
        return byFormation;
    }
}
