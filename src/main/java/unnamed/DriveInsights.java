/*
 * Builds an offense report for one game from its event list. Each offense play call is paired with
 * its recorded result, and these pairs feed three things: a summary of the drive in progress, a
 * snapshot of score, possession and situation, and game-wide offense totals. When any play has a
 * result, it also builds insight cards. For these, groupPlays buckets plays under a key function
 * into PlayGroupStats, pickBest picks one group through a classifier-based comparator, and
 * formatOneDecimal and describeSuccess render the card text. All methods are static and keep no
 * state between calls.
 */
package unnamed;

import com.renmebex.app.domain.model.Formation;
import com.renmebex.app.domain.model.GameEvent;
import com.renmebex.app.domain.model.GameSituation;
import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.ResultKind;
import com.renmebex.app.domain.model.SideOfBall;
import com.renmebex.app.domain.model.TeamRef;
import com.renmebex.app.domain.stats.InsightKind;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Offense drive summary and insight cards built from a game's events. */
public final class DriveInsights {

    /** Offense drive summary + situation metrics from a game's events. */
    public static DriveReport buildDriveSummary(
            List<GameEvent> events,
            List<Formation> formations,
            ArrayList<PlayDefinition> playDefinitions,
            PlayClassifier classifier,
            int defaultMask) {

        // bits of defaultMask select the default for the matching argument
        Iterable<Formation> formationSource = formations;
        Iterable<PlayDefinition> definitionSource = playDefinitions;
        // Bit 2 swaps the formations for xf0.d, bit 4 does the same for the play definitions, and
        // bit 8 uses PlayClassifier.DEFAULT. Bit 1 is not read here. For example, mask 12 keeps
        // the given formations but replaces both the definitions and the classifier.
        if ((defaultMask & 2) != 0) formationSource = xf0.d;
        if ((defaultMask & 4) != 0) definitionSource = xf0.d;
        if ((defaultMask & 8) != 0) classifier = PlayClassifier.DEFAULT;

        // Two filter passes: first keep only PlayCallMade events, then only offense-side calls.
        // allCalls therefore holds every offense call, whether or not a result was recorded for
        // it.
        ArrayList calls = new ArrayList();
        for (Object obj : events) if (obj instanceof GameEvent.PlayCallMade) calls.add(obj);

        ArrayList allCalls = new ArrayList();
        for (Object obj1 : calls) if (((GameEvent.PlayCallMade) obj1).getSide() == SideOfBall.OFFENSE) allCalls.add(obj1);

        // This map is queried with each call's id below, so a call becomes a PlayContext only if a
        // result is stored under that same id.
        Map<String, GameEvent.PlayResultRecorded> resultsByCall = EventIndex.resultsById(events);

        // offense plays that have a result
        ArrayList resultPlays = new ArrayList();
        // Calls with no matching result are dropped here, so resultPlays can be shorter than
        // allCalls. totalPlays later counts allCalls, while yardage, averages and rates use
        // resultPlays.
        for (Object obj2 : allCalls) {
            GameEvent.PlayCallMade call = (GameEvent.PlayCallMade) obj2;
            GameEvent.PlayResultRecorded result = resultsByCall.get(call.getId());
            PlayContext ctx = result != null ? new PlayContext(call, result) : null;
            if (ctx != null) resultPlays.add(ctx);
        }

        List penalties = EventIndex.penaltiesIn(events);

        // drive in progress, if any
        GameEvent.DriveStarted inProgressDrive = (GameEvent.DriveStarted) EventMemo.memoizeByKey(events, "inProgressDrive", new DefaultFlagSupplier(6));

        // currentDrive stays null when no drive is in progress, and that also suppresses the
        // drive-problem card further down.
        DriveSummary currentDrive = null;
        if (inProgressDrive != null) {
            // A result play joins the drive when uz0.p accepts its call's drive id paired with the
            // in-progress drive's id. The penalty count below applies the same test.
            ArrayList drivePlays = new ArrayList();
            for (Object obj3 : resultPlays)
                if (uz0.p(((PlayContext) obj3).call.getDriveId(), inProgressDrive.getDriveId())) drivePlays.add(obj3);

            String driveId = inProgressDrive.getDriveId();
            int driveNumber = inProgressDrive.getNumber();

            // The play count walks allCalls rather than drivePlays, so calls still awaiting a
            // result count as drive plays but add no yards. The ++plays < 0 test is true only if
            // the counter wraps past Integer.MAX_VALUE; otherwise it just counts.
            int plays = 0;
            for (Object obj4 : allCalls)
                if (uz0.p(((GameEvent.PlayCallMade) obj4).getDriveId(), inProgressDrive.getDriveId()) && ++plays < 0)
                    ov.q0();

            int yards = 0;
            for (Object obj5 : drivePlays) yards += ((PlayContext) obj5).result.getYards();

            // Yard lines below 50 keep their value with "Own ", and those above 50 are mirrored
            // with "Opp ". For example, 35 passes 35 with "Own ", 70 passes 30 with "Opp ", and
            // exactly 50 becomes "Midfield".
            int yl = inProgressDrive.getStartYardLine();
            String startField;
            if (yl == 50) {
                startField = "Midfield";
            } else {
                String prefix;
                if (yl < 50) {
                    prefix = "Own ";
                } else {
                    yl = 100 - yl;
                    prefix = "Opp ";
                }
                startField = StringUtils.prefixed(yl, prefix);
            }

            // Negative plays are results with fewer than zero yards on this drive. The drive's
            // penalties are counted whether or not they were accepted.
            int negativePlays = 0;
            for (Object obj6 : drivePlays)
                if (((PlayContext) obj6).result.getYards() < 0 && ++negativePlays < 0) ov.q0();

            int drivePenalties = 0;
            for (Object obj7 : penalties)
                if (uz0.p(((GameEvent.PenaltyAssessed) obj7).getDriveId(), inProgressDrive.getDriveId()) && ++drivePenalties < 0)
                    ov.q0();

            int firstDowns = 0;
            for (Object obj8 : drivePlays)
                if (((PlayContext) obj8).isFirstDown() && ++firstDowns < 0) ov.q0();

            currentDrive = new DriveSummary(
                    driveId, driveNumber, plays, yards, startField, negativePlays, drivePenalties, firstDowns);
        }

        // current score
        ScoreLine scoreState = (ScoreLine) EventMemo.memoizeByKey(events, "score", new DefaultFlagSupplier(4));

        // Possession comes from the in-progress drive first. Otherwise it falls back to the
        // DriveStarted that nv.K0 picks among all drive starts, and it stays null if there is
        // none.
        TeamRef possession = null;
        if (inProgressDrive != null) {
            possession = inProgressDrive.getPossession();
        }
        if (possession == null) {
            ArrayList starts = new ArrayList();
            for (Object obj9 : events) if (obj9 instanceof GameEvent.DriveStarted) starts.add(obj9);
            GameEvent.DriveStarted driveStart = (GameEvent.DriveStarted) nv.K0(starts);
            possession = driveStart != null ? driveStart.getPossession() : null;
        }

        // inProgressDrive may be null here; it is passed through unchanged.
        GameSituation situationAtDrive = GameStateAnalyzer.situationAtDriveStart(events, inProgressDrive);
        SituationSummary situation = new SituationSummary(scoreState, possession, situationAtDrive);
        int totalPlays = allCalls.size();

        // These are result ids. First downs and turnovers below skip any result in this set, but
        // yards, averages, success, negative and explosive counts still include it.
        Set wipedIds = GameStateAnalyzer.findWipedByFlagIds(events);

        // The run/pass split uses how a play was executed, not how it was called. Results of any
        // other category land in neither list, so rushAttempts + passAttempts can be less than
        // resultCount.
        List runPlays = new ArrayList();
        for (Object obj10 : resultPlays)
            if (((PlayContext) obj10).result.getExecutedAs() == PlayCallCategory.RUN) runPlays.add(obj10);

        List passPlays = new ArrayList();
        for (Object obj11 : resultPlays)
            if (((PlayContext) obj11).result.getExecutedAs() == PlayCallCategory.PASS) passPlays.add(obj11);

        // Only plays whose call carries a situation are judged. A null verdict from the classifier
        // is left out, so successes holds only definite true/false answers.
        ArrayList plays = new ArrayList();
        for (Object obj12 : resultPlays) if (((PlayContext) obj12).call.getSituation() != null) plays.add(obj12);

        ArrayList successes = new ArrayList();
        for (Object obj13 : plays) {
            PlayContext ctx = (PlayContext) obj13;
            GameEvent.PlayCallMade call = ctx.call;
            GameEvent.PlayResultRecorded result = ctx.result;
            Boolean success = classifier.isSuccessfulPlay(call.getSituation(), result.getYards(), result.getKind());
            if (success != null) successes.add(success);
        }

        int totalGain = 0;
        for (Object obj14 : resultPlays) totalGain += ((PlayContext) obj14).result.getYards();

        int resultCount = resultPlays.size();
        // The empty case gives 0.0 instead of dividing by zero. For example, gains of 4, -2 and 10
        // give 12 / 3 = 4.0.
        double avgGain = resultPlays.isEmpty() ? 0.0 : totalGain / (double) resultPlays.size();

        // successRate stays null when nothing was judged, which keeps "no data" apart from 0.0.
        // For example, three true verdicts out of four give 0.75.
        Double successRate = null;
        if (!successes.isEmpty()) {
            int successCount = 0;
            for (Object obj15 : successes) if (((Boolean) obj15) && ++successCount < 0) ov.q0();
            successRate = successCount / (double) successes.size();
        }

        int successEvaluated = successes.size();

        int firstDownConversions = 0;
        for (Object obj16 : resultPlays) {
            PlayContext ctx = (PlayContext) obj16;
            if (ctx.isFirstDown() && !wipedIds.contains(ctx.result.getId()) && ++firstDownConversions < 0)
                ov.q0();
        }

        int turnovers = 0;
        for (Object obj17 : resultPlays) {
            PlayContext ctx = (PlayContext) obj17;
            if (ctx.result.getKind() == ResultKind.TURNOVER && !wipedIds.contains(ctx.result.getId()) && ++turnovers < 0)
                ov.q0();
        }

        int rushAttempts = runPlays.size();
        int rushYards = 0;
        for (Object obj18 : runPlays) rushYards += ((PlayContext) obj18).result.getYards();

        int passAttempts = passPlays.size();
        int passYards = 0;
        for (Object obj19 : passPlays) passYards += ((PlayContext) obj19).result.getYards();

        int negativePlays2 = 0;
        for (Object obj20 : resultPlays)
            if (((PlayContext) obj20).result.getYards() < 0 && ++negativePlays2 < 0) ov.q0();

        int explosivePlays = 0;
        for (Object obj21 : resultPlays) {
            PlayContext ctx = (PlayContext) obj21;
            if (classifier.isExplosive(ctx.result.getExecutedAs(), ctx.result.getYards()) && ++explosivePlays < 0)
                ov.q0();
        }

        // penaltyCount counts every assessed penalty, but penaltyYards sums only accepted ones.
        // For example, an accepted 5-yard penalty plus a declined one gives count 2 and yards 5.
        int penaltyCount = penalties.size();

        ArrayList accepted = new ArrayList();
        for (Object obj22 : penalties) if (((GameEvent.PenaltyAssessed) obj22).getAccepted()) accepted.add(obj22);

        int penaltyYards = 0;
        for (Object obj23 : accepted) penaltyYards += ((GameEvent.PenaltyAssessed) obj23).getYards();

        OffenseTotals offense = new OffenseTotals(totalPlays, resultCount, totalGain, avgGain,
                successRate, successEvaluated, firstDownConversions, turnovers, rushAttempts, rushYards, passAttempts, passYards, negativePlays2, explosivePlays, penaltyCount, penaltyYards);

        List insights;
        // No cards at all are built when no offense play has a result.
        if (resultPlays.isEmpty()) {
            insights = xf0.d;
        } else {
            // These maps link ids to display names for the key functions below. If an id repeats,
            // LinkedHashMap keeps its first position but the last name put wins.
            int nameCapacity = tf1.Q(ov.H(definitionSource));
            if (nameCapacity < 16) nameCapacity = 16;
            LinkedHashMap playNames = new LinkedHashMap(nameCapacity);
            for (PlayDefinition def : definitionSource) playNames.put(def.getId(), def.getName());

            int formationCapacity = tf1.Q(ov.H(formationSource));
            if (formationCapacity < 16) formationCapacity = 16;
            LinkedHashMap formationNames = new LinkedHashMap(formationCapacity);
            for (Formation formation : formationSource) formationNames.put(formation.getId(), formation.getName());

            ArrayList cards = new ArrayList();

            // Each card is added only when pickBest finds a group with plays. Its value is yards
            // per play to one decimal, and its tier comes from classifier.tierFor(plays).
            PlayGroupStats bestPlay = pickBest(groupPlays(resultPlays, classifier, new GroupKeyFunction(playNames, 0)), classifier);
            if (bestPlay != null)
                cards.add(new InsightCard(InsightKind.BEST_PLAY, "Best play", bestPlay.subject,
                        formatOneDecimal(bestPlay.yardsPerPlay()) + " yds/play", describeSuccess(bestPlay, "attempts"),
                        bestPlay.plays, classifier.tierFor(bestPlay.plays)));

            PlayGroupStats bestFormation = pickBest(groupPlays(resultPlays, classifier, new GroupKeyFunction(formationNames, 1)), classifier);
            if (bestFormation != null)
                cards.add(new InsightCard(InsightKind.BEST_FORMATION, "Best formation", bestFormation.subject,
                        formatOneDecimal(bestFormation.yardsPerPlay()) + " yds/play", describeSuccess(bestFormation, "plays"),
                        bestFormation.plays, classifier.tierFor(bestFormation.plays)));

            // This third grouping uses DefaultFlagSupplier(16) as the key function and labels its
            // rate per carry.
            PlayGroupStats attackArea = pickBest(groupPlays(resultPlays, classifier, new DefaultFlagSupplier(16)), classifier);
            if (attackArea != null)
                cards.add(new InsightCard(InsightKind.BEST_ATTACK_AREA, "Best attack area", attackArea.subject,
                        formatOneDecimal(attackArea.yardsPerPlay()) + " yds/carry", describeSuccess(attackArea, "carries"),
                        attackArea.plays, classifier.tierFor(attackArea.plays)));

            // The problem card appears only for a drive in progress that has negative plays or
            // penalties. Words turn singular for a count of 1, so n=1 and d=2 give "1 negative
            // play" and "2 penalties". The card carries no tier.
            InsightCard problemCard = null;
            if (currentDrive != null) {
                int d = currentDrive.penalties;
                int n = currentDrive.negativePlays;
                if (n != 0 || d != 0) {
                    ib1 parts = ov.I();
                    if (n > 0) parts.add(n + " negative " + (n == 1 ? "play" : "plays"));
                    if (d > 0) parts.add(d + " " + (d == 1 ? "penalty" : "penalties"));
                    String details = nv.I0(ov.C(parts), " · ", null, null, null, 62);
                    problemCard = new InsightCard(InsightKind.DRIVE_PROBLEM, "Drive problem",
                            StringUtils.prefixed(currentDrive.number, "Drive "),
                            currentDrive.plays + " plays \u00b7 " + currentDrive.yards + " yds", details,
                            currentDrive.plays, null);
                }
            }
            if (problemCard != null) cards.add(problemCard);

            insights = cards;
        }

        return new DriveReport(situation, offense, currentDrive, insights);
    }

    /**
     * keyOf maps each PlayContext to a bt1 whose d is the grouping key and whose e is the display
     * subject. The result holds one PlayGroupStats per key, in order of first appearance.
     */
    public static ArrayList groupPlays(ArrayList contexts, PlayClassifier classifier,
                                       tn0 keyOf) {
        ArrayList entries = new ArrayList();
        // A null key leaves that play out of every group.
        for (Object obj : contexts) {
            PlayContext ctx = (PlayContext) obj;
            bt1 key = (bt1) keyOf.invoke(ctx);
            ww2 entry = key != null ? new ww2((String) key.d, (String) key.e, ctx) : null;
            if (entry != null) entries.add(entry);
        }

        // LinkedHashMap keeps the groups in the order their keys first appear, and the summaries
        // list follows that order.
        LinkedHashMap groups = new LinkedHashMap();
        for (Object obj1 : entries) {
            ww2 entry = (ww2) obj1;
            String key = (String) entry.d;
            Object list = groups.get(key);
            if (list == null) {
                list = new ArrayList();
                groups.put(key, list);
            }
            ((List) list).add(entry);
        }

        ArrayList summaries = new ArrayList(groups.size());
        for (Object obj2 : groups.entrySet()) {
            Map.Entry entryMap = (Map.Entry) obj2;
            String key = (String) entryMap.getKey();
            List group = (List) entryMap.getValue();

            ArrayList groupPlays = new ArrayList(ov.H(group));
            for (Object obj3 : group) groupPlays.add((PlayContext) ((ww2) obj3).i);

            // As in the totals, only plays with a situation are judged and null verdicts are
            // dropped. The judged count can therefore be lower than plays.
            ArrayList withSituation = new ArrayList();
            for (Object obj4 : groupPlays) if (((PlayContext) obj4).call.getSituation() != null) withSituation.add(obj4);

            ArrayList successes = new ArrayList();
            for (Object obj5 : withSituation) {
                PlayContext ctx = (PlayContext) obj5;
                GameEvent.PlayCallMade call = ctx.call;
                GameEvent.PlayResultRecorded result = ctx.result;
                Boolean success = classifier.isSuccessfulPlay(call.getSituation(), result.getYards(), result.getKind());
                if (success != null) successes.add(success);
            }

            // The label comes from the entry nv.D0 picks, so plays sharing a key but carrying
            // different subjects yield a single label.
            String subject = (String) ((ww2) nv.D0(group)).e;
            int plays = groupPlays.size();

            int yards = 0;
            for (Object obj6 : groupPlays) yards += ((PlayContext) obj6).result.getYards();

            // For example, verdicts true, false and true give successCount 2 with 3 judged.
            int successCount = 0;
            if (!successes.isEmpty()) {
                for (Object obj7 : successes) if (((Boolean) obj7) && ++successCount < 0) ov.q0();
            }

            summaries.add(new PlayGroupStats(key, subject, plays, yards, successCount, successes.size()));
        }
        return summaries;
    }

    /**
     * Locale.US forces "." as the decimal mark whatever the device locale is, so 5.666 becomes
     * "5.7".
     */
    public static String formatOneDecimal(double d) {
        return String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{d}, 1));
    }

    /**
     * The rate is successes over judged plays, not over all plays. With 6 plays, 4 judged and 3
     * successes, the base is "6 attempts" and g63.I receives 75.0. When nothing was judged, only
     * the base string is returned.
     */
    public static String describeSuccess(PlayGroupStats group, String noun) {
        String base = group.plays + " " + noun;
        Double success = group.judged == 0 ? null : group.successes / (double) group.judged;
        return success != null
                ? StringUtils.joinParts(base, " · ", g63.I(success * 100) + "%", " success")
                : base;
    }

    /** The best-ranked group with at least one play; null if there is none. */
    public static PlayGroupStats pickBest(ArrayList groups, PlayClassifier classifier) {
        // Groups with zero plays are removed before ranking. The order comes from an
        // OrdinalComparator over the classifier, wrapped in two ComparatorAdapter layers, and
        // nv.L0 applies it to the remaining groups.
        ArrayList played = new ArrayList();
        for (Object obj : groups) if (((PlayGroupStats) obj).plays > 0) played.add(obj);
        OrdinalComparator comparator = new OrdinalComparator(classifier, 3);
        return (PlayGroupStats) nv.L0(played, new ComparatorAdapter(5, new ComparatorAdapter(4, comparator)));
    }
}
