/*
 * Builds UI state for two view models from one suspendable six-argument function: variant 0 turns
 * a game, its playbook state, link quality and team name into a GameSummaryState with a one-line
 * summary of the latest play, and variant 1 turns an event list, schedule, team name and a
 * DocumentChange into a SeasonStatsState with season options, totals, stat rows, title and
 * subtitle. invoke builds a new instance with the same view model, stores the five arguments in
 * the shared fields and runs invokeSuspend at once, which reads them back. The variant fixed at
 * construction picks the branch in both methods.
 */
package unnamed;

import com.renmebex.app.domain.model.Formation;
import com.renmebex.app.domain.model.Game;
import com.renmebex.app.domain.model.GameEvent;
import com.renmebex.app.domain.model.GameType;
import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.Playbook;
import com.renmebex.app.domain.model.ResultKind;
import com.renmebex.app.domain.model.Schedule;
import com.renmebex.app.domain.model.ScheduledGame;
import com.renmebex.app.domain.model.Season;
import com.renmebex.app.domain.model.TeamRef;
import com.renmebex.app.domain.stats.StatUnit;
import com.renmebex.app.link.LinkQuality;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GameSummaryCoroutine extends SuspendBlock implements SixArgFunction {
    public Game game;
    public String teamName;
    /**
     * input, detail and snapshot hold different types per variant: a reason holder, link quality
     * and playbook state for 0, and an event list, schedule and document change for 1.
     */
    public Object input;
    public Object detail;
    public Object snapshot;
    public final int variant;
    public final ViewModelBase viewModel;

    public GameSummaryCoroutine(ViewModelBase viewModel, ContinuationHandle continuation, int variant) {
        super(6, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Serializable continuation) {
        int variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        ViewModelBase viewModel = this.viewModel;
        // Each call works on a fresh instance, so the fields of the instance invoke is called on
        // are left untouched.
        switch (variant) {
            case 0: {
                TurnedAwayReasonHolder state = (TurnedAwayReasonHolder) first;
                Game game = (Game) second;
                LinkQuality quality = (LinkQuality) third;
                String teamName = (String) fourth;
                PlaybookState playbookState = (PlaybookState) fifth;
                ContinuationHandle handle = (ContinuationHandle) continuation;
                GameSummaryCoroutine coroutine = new GameSummaryCoroutine((DetailsViewModel) viewModel, handle, 0);
                coroutine.input = state;
                coroutine.game = game;
                coroutine.detail = quality;
                coroutine.teamName = teamName;
                coroutine.snapshot = playbookState;
                return coroutine.invokeSuspend(unit);
            }
            // Every variant other than 0 lands here, and the new instance is given variant 1.
            default: {
                List events = (List) first;
                Game game = (Game) second;
                Schedule schedule = (Schedule) third;
                String teamName = (String) fourth;
                DocumentChange change = (DocumentChange) fifth;
                ContinuationHandle handle = (ContinuationHandle) continuation;
                GameSummaryCoroutine coroutine = new GameSummaryCoroutine((PlaybookViewModel) viewModel, handle, 1);
                coroutine.input = events;
                coroutine.game = game;
                coroutine.detail = schedule;
                coroutine.teamName = teamName;
                coroutine.snapshot = change;
                return coroutine.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0: {
                TurnedAwayReasonHolder state = (TurnedAwayReasonHolder) this.input;
                Game game = this.game;
                LinkQuality quality = (LinkQuality) this.detail;
                String myTeam = this.teamName;
                PlaybookState playbookState = (PlaybookState) this.snapshot;
                // The resumed result goes through GameDayUtil.throwIfFailure before any stored
                // input is used.
                GameDayUtil.throwIfFailure(result);
                List events = playbookState.events;
                Playbook playbook = playbookState.playbook;
                boolean firstRun = playbookState.firstRun;
                GameType type;
                // Without a game or a game type, the drive state is built as for REGULAR_SEASON.
                if (game == null || (type = game.getType()) == null) {
                    type = GameType.REGULAR_SEASON;
                }
                DriveState ds = GameStateAnalyzer.buildDriveState(events, playbook, type);
                StoreKey key = DetailsViewModel.KEY;
                // Only PlayResultRecorded events take part in the search for the latest result.
                ArrayList results = new ArrayList<>();
                for (Object event : events) {
                    if (event instanceof GameEvent.PlayResultRecorded) {
                        results.add(event);
                    }
                }
                // Latest recorded play result; the first one wins on equal timestamps.
                Iterator iterator = results.iterator();
                Object latest;
                if (!iterator.hasNext()) {
                    latest = null;
                } else {
                    latest = iterator.next();
                    if (iterator.hasNext()) {
                        // Example: results at times 5, 9 and 9 keep the first one at 9.
                        long latestAt = ((GameEvent.PlayResultRecorded) latest).getOccurredAt();
                        do {
                            Object candidate = iterator.next();
                            long candidateAt = ((GameEvent.PlayResultRecorded) candidate).getOccurredAt();
                            if (latestAt < candidateAt) {
                                latest = candidate;
                                latestAt = candidateAt;
                            }
                        } while (iterator.hasNext());
                    }
                }
                GameEvent.PlayResultRecorded r = (GameEvent.PlayResultRecorded) latest;
                String summary;
                // With no recorded result at all, the summary stays null.
                if (r != null) {
                    // The play call is the first event whose id equals the result's play call id;
                    // with no match the label stays "Play".
                    Object found = null;
                    for (Object event : events) {
                        if (ObjectChecks.areEqual(((GameEvent) event).getId(), r.getPlayCallId())) {
                            found = event;
                            break;
                        }
                    }
                    GameEvent call = (GameEvent) found;
                    String band = "Play";
                    // A play call is labelled by its playbook play name, else by its formation
                    // name when the play id is null, not in the playbook or has no name; a
                    // special-teams call uses its kind's label.
                    if (call instanceof GameEvent.PlayCallMade) {
                        GameEvent.PlayCallMade made = (GameEvent.PlayCallMade) call;
                        String playId = made.getPlayId();
                        String playName = null;
                        if (playId != null) {
                            PlayDefinition playDefinition = playbook.play(playId);
                            if (playDefinition != null) {
                                playName = playDefinition.getName();
                            }
                        }
                        if (playName != null) {
                            band = playName;
                        } else {
                            Formation formation = playbook.formation(made.getFormationId());
                            if (formation != null) {
                                band = formation.getName();
                            }
                        }
                    } else if (call instanceof GameEvent.SpecialTeamsCalled) {
                        band = ((GameEvent.SpecialTeamsCalled) call).getKind().getLabel();
                    }
                    String str;
                    // Specific result kinds are checked before the sign of the yards. Example: a
                    // SACK of -6 yards passes 6 with the prefix "sacked for ", a SACK of 0 or more
                    // reads "sacked", and any other kind with +4 passes 4 with "gained ".
                    if (r.getKind() == ResultKind.INCOMPLETE_PASS) {
                        str = "incomplete";
                    } else if (r.getKind() == ResultKind.TOUCHDOWN) {
                        str = "touchdown";
                    } else if (r.getKind() == ResultKind.TURNOVER) {
                        str = "turnover";
                    } else if (r.getKind() == ResultKind.SACK) {
                        str = r.getYards() < 0 ? TextJoin.withCount(-r.getYards(), "sacked for ") : "sacked";
                    } else if (r.getKind() == ResultKind.BROKEN) {
                        str = r.getYards() > 0 ? TextJoin.withCount(r.getYards(), "broke down, gained ")
                                : r.getYards() < 0 ? TextJoin.withCount(-r.getYards(), "broke down, lost ")
                                : "broke down, no gain";
                    } else if (r.getYards() > 0) {
                        str = TextJoin.withCount(r.getYards(), "gained ");
                    } else if (r.getYards() < 0) {
                        str = TextJoin.withCount(-r.getYards(), "lost ");
                    } else {
                        str = "no gain";
                    }
                    ArrayList penalties = new ArrayList<>();
                    for (Object event : events) {
                        if (event instanceof GameEvent.PenaltyAssessed) {
                            penalties.add(event);
                        }
                    }
                    // Penalties flagged within a second after the play result belong to that play.
                    ArrayList playPenalties = new ArrayList<>();
                    int size = penalties.size();
                    int index = 0;
                    while (index < size) {
                        Object penalty = penalties.get(index);
                        index++;
                        // Example: with the result at 10000, penalties at 10000 (delay 0) and
                        // 11000 (delay 1000) are left out, while one at 10500 is kept.
                        long delay = ((GameEvent.PenaltyAssessed) penalty).getOccurredAt() - r.getOccurredAt();
                        if (1L <= delay && delay < 1000L) {
                            playPenalties.add(penalty);
                        }
                    }
                    Iterator iterator2 = playPenalties.iterator();
                    Object latestPenalty;
                    if (!iterator2.hasNext()) {
                        latestPenalty = null;
                    } else {
                        // Among the play's penalties the latest one wins, the first on equal
                        // times, as with results.
                        latestPenalty = iterator2.next();
                        if (iterator2.hasNext()) {
                            long latestAt = ((GameEvent.PenaltyAssessed) latestPenalty).getOccurredAt();
                            do {
                                Object candidate = iterator2.next();
                                long candidateAt = ((GameEvent.PenaltyAssessed) candidate).getOccurredAt();
                                if (latestAt < candidateAt) {
                                    latestPenalty = candidate;
                                    latestAt = candidateAt;
                                }
                            } while (iterator2.hasNext());
                        }
                    }
                    GameEvent.PenaltyAssessed p = (GameEvent.PenaltyAssessed) latestPenalty;
                    String flag;
                    // Example: an accepted 5-yard flag against TeamRef.OURS gives " · flag on us,
                    // 5", and a declined one adds ", declined".
                    if (p == null) {
                        flag = "";
                    } else {
                        String side = p.getAgainst() == TeamRef.OURS ? "us" : "them";
                        String declined = p.getAccepted() ? "" : ", declined";
                        flag = " \u00b7 flag on " + side + ", " + p.getYards() + declined;
                    }
                    // Example: label "Slant", text "incomplete" and no flag give "Slant ·
                    // incomplete".
                    summary = band + " \u00b7 " + str + flag;
                } else {
                    summary = null;
                }
                // The starting-side prompt needs a game whose type is null or not a jamboree, no
                // starting side set yet, and a drive state that asks for one; a null game gives
                // false.
                boolean promptSide = game != null && (game.getType() == null || !game.getType().isJamboree()) && game.getStartingSide() == null && ds.needsStartingSide;
                return new GameSummaryState(state, game, ds, playbook, quality, myTeam, summary, firstRun, promptSide);
            }
            default: {
                // Game logs come from the PlaybookViewModel; logOf(gameId) supplies each game's
                // event list below.
                PlaybookViewModel receiver = (PlaybookViewModel) this.viewModel;
                GameLogs logs = receiver.logs;
                List events = (List) this.input;
                Game game = this.game;
                Schedule schedule = (Schedule) this.detail;
                String myTeam = this.teamName;
                DocumentChange change = (DocumentChange) this.snapshot;
                GameDayUtil.throwIfFailure(result);
                // The document change carries the current selection, the stat unit for the rows
                // and an optional season id.
                SeasonSelection sel = (SeasonSelection) change.selector;
                StatUnit unit = (StatUnit) change.statUnit;
                String os = (String) change.seasonId;
                // A past season only; picking the current season counts as no choice.
                Season season = null;
                // A null season id, or one that matches no season, leaves season null.
                if (os != null) {
                    for (Season candidate : schedule.getSeasons()) {
                        if (ObjectChecks.areEqual(candidate.getId(), os)) {
                            season = candidate;
                            break;
                        }
                    }
                    if (season != null && ObjectChecks.areEqual(season.getId(), schedule.getCurrentSeasonId())) {
                        season = null;
                    }
                }
                // chosen is the season on screen: the resolved past season, else the schedule's
                // current season, which may be null.
                Season chosen;
                if (season == null) {
                    chosen = schedule.getCurrentSeason();
                } else {
                    chosen = season;
                }
                List<ScheduledGame> fixtures;
                // Fixtures come from the past season, and fall back to the current fixtures when
                // no past season is set or fixturesOf returns null.
                if (season == null || (fixtures = schedule.fixturesOf(season.getId())) == null) {
                    fixtures = schedule.getCurrentFixtures();
                }
                // mapEntries builds the GameEntry list from these fixtures, given a handler
                // constructed around receiver.logs and its logOf method.
                ArrayList entries = GameStatsCalculator.mapEntries(fixtures,
                        new PlaybookActionHandler(1, receiver.logs, GameLogs.class, "logOf", "logOf(Ljava/lang/String;)Ljava/util/List;", 0, 14));
                // With a past season shown, an AnySeason selection becomes CurrentSeasonSelection,
                // which switches the view to season-wide totals below.
                if (season != null && sel instanceof AnySeason) {
                    sel = CurrentSeasonSelection.INSTANCE;
                }
                // Only a SpecificSeason selection picks one entry: the first whose scheduled id
                // equals the selection's id, and no match leaves entry null.
                SpecificSeason specific = sel instanceof SpecificSeason ? (SpecificSeason) sel : null;
                GameEntry entry = null;
                if (specific != null) {
                    int size = entries.size();
                    int index = 0;
                    while (index < size) {
                        Object candidate = entries.get(index);
                        index++;
                        if (ObjectChecks.areEqual(((GameEntry) candidate).scheduled.getId(), specific.id)) {
                            entry = (GameEntry) candidate;
                            break;
                        }
                    }
                }
                // A picked entry replaces events with its game log, or with the empty list when it
                // has no game id or logOf gives null; a past season with no picked entry also gets
                // the empty list, so the passed-in events are kept only when no entry is picked
                // and no past season is shown.
                EmptyEventList empty = EmptyEventList.INSTANCE;
                if (entry != null) {
                    String gameId = entry.scheduled.getGameId();
                    if (gameId != null) {
                        events = logs.logOf(gameId);
                    } else {
                        events = null;
                    }
                    if (events == null) {
                        events = empty;
                    }
                } else if (season != null) {
                    events = empty;
                }
                // Season-wide totals are built only for CurrentSeasonSelection; any other
                // selection leaves totals null.
                boolean seasonWide = sel instanceof CurrentSeasonSelection;
                SeasonTotals totals;
                if (seasonWide) {
                    // Only entries that report hasGame, and whose game id yields a non-null log,
                    // are counted.
                    ArrayList playedEntries = new ArrayList<>();
                    int size = entries.size();
                    int index = 0;
                    while (index < size) {
                        Object candidate = entries.get(index);
                        index++;
                        if (((GameEntry) candidate).hasGame()) {
                            playedEntries.add(candidate);
                        }
                    }
                    ArrayList gameLogs = new ArrayList<>();
                    int playedSize = playedEntries.size();
                    int playedIndex = 0;
                    while (playedIndex < playedSize) {
                        Object candidate = playedEntries.get(playedIndex);
                        playedIndex++;
                        String gameId = ((GameEntry) candidate).scheduled.getGameId();
                        List log;
                        if (gameId != null) {
                            log = logs.logOf(gameId);
                        } else {
                            log = null;
                        }
                        if (log != null) {
                            gameLogs.add(log);
                        }
                    }
                    // With no logs, the totals hold zero games.
                    if (gameLogs.isEmpty()) {
                        totals = new SeasonTotals(0, 131071);
                    } else {
                        // Each pass folds one log into a new SeasonTotals built from the previous
                        // one, while games stays at the number of logs.
                        totals = new SeasonTotals(gameLogs.size(), 131070);
                        int logCount = gameLogs.size();
                        int logIndex = 0;
                        while (logIndex < logCount) {
                            Object item = gameLogs.get(logIndex);
                            logIndex++;
                            List log = (List) item;
                            EventTallies tallies = EventStats.tallies(log);
                            Score score = (Score) ComputeCache.getOrCompute(log, "score", new EventLambdas(4));
                            ValuePair pair = EventStats.pairTotals(log);
                            int pairFirst = ((Number) pair.first).intValue();
                            int pairSecond = ((Number) pair.second).intValue();
                            int ours = score.ours;
                            int theirs = score.theirs;
                            // Example: a log scoring 21 to 14 adds one win, 21 points for and 14
                            // against, and 17 to 17 adds one tie.
                            int wins = totals.wins + (ours > theirs ? 1 : 0);
                            int losses = totals.losses + (ours < theirs ? 1 : 0);
                            int ties = totals.ties + (ours == theirs ? 1 : 0);
                            int pointsFor = totals.pointsFor + ours;
                            int pointsAgainst = totals.pointsAgainst + theirs;
                            PlayTallies counts = tallies.counts;
                            int firstCount = totals.firstCount + counts.first;
                            int secondCount = totals.secondCount + counts.second;
                            int thirdCount = totals.thirdCount + counts.third;
                            int fourthCount = totals.fourthCount + counts.fourth;
                            int fifthCount = totals.fifthCount + counts.fifth;
                            int sixthCount = totals.sixthCount + counts.sixth;
                            int pairFirstTotal = totals.pairFirst + pairFirst;
                            int pairSecondTotal = totals.pairSecond + pairSecond;
                            // Series, stat tables and stat lists are merged through SeriesMath and
                            // BreakdownMath, and both count pairs are summed field by field.
                            Series firstSeries = SeriesMath.merge(totals.firstSeries, tallies.firstSeries);
                            Series secondSeries = SeriesMath.merge(totals.secondSeries, tallies.secondSeries);
                            StatBreakdown logBreakdown = EventStats.breakdown(log, PlayClassifier.DEFAULT);
                            StatBreakdown breakdown = totals.breakdown;
                            StatTable firstTable = BreakdownMath.mergeTables(breakdown.firstTable, logBreakdown.firstTable);
                            StatTable secondTable = BreakdownMath.mergeTables(breakdown.secondTable, logBreakdown.secondTable);
                            StatList firstList = BreakdownMath.mergeLists(breakdown.firstList, logBreakdown.firstList);
                            StatList secondList = BreakdownMath.mergeLists(breakdown.secondList, logBreakdown.secondList);
                            CountPair firstPair = new CountPair(breakdown.firstPair.first + logBreakdown.firstPair.first,
                                    breakdown.firstPair.second + logBreakdown.firstPair.second);
                            CountPair secondPair = new CountPair(breakdown.secondPair.first + logBreakdown.secondPair.first,
                                    breakdown.secondPair.second + logBreakdown.secondPair.second);
                            StatBreakdown merged = new StatBreakdown(firstTable, secondTable, firstList, secondList, firstPair, secondPair);
                            totals = new SeasonTotals(totals.games, wins, losses, ties, pointsFor, pointsAgainst, firstCount,
                                    secondCount, thirdCount, fourthCount, fifthCount, sixthCount, pairFirstTotal, pairSecondTotal,
                                    firstSeries, secondSeries, merged);
                        }
                    }
                } else {
                    totals = null;
                }
                // These pair totals, like the tallies at the end, come from events as chosen above
                // and not from the season totals.
                ValuePair pair = EventStats.pairTotals(events);
                int pairFirst = ((Number) pair.first).intValue();
                int pairSecond = ((Number) pair.second).intValue();
                String seasonName;
                if (chosen != null) {
                    seasonName = chosen.getName();
                } else {
                    seasonName = null;
                }
                String entriesSummary = GameStatsCalculator.describeEntries(entries);
                // The current season is listed first, flagged true and labelled with the team
                // name; each past season follows, flagged false and labelled without one.
                MutableListBuilder options = ListBuilders.newBuilder();
                Season currentSeason = schedule.getCurrentSeason();
                if (currentSeason != null) {
                    String id = currentSeason.getId();
                    StoreKey key = PlaybookViewModel.KEY;
                    String label = GameDayUtil.seasonLabel(currentSeason, myTeam);
                    options.add(new SeasonOption(id, label, true));
                }
                for (Season pastSeason : schedule.getPastSeasons()) {
                    String id = pastSeason.getId();
                    StoreKey key = PlaybookViewModel.KEY;
                    String label = GameDayUtil.seasonLabel(pastSeason, null);
                    options.add(new SeasonOption(id, label, false));
                }
                MutableListBuilder seasonOptions = ListBuilders.build(options);
                String chosenId = chosen != null ? chosen.getId() : null;
                // pastSeasonShown is true only when a past season was resolved from the change's
                // season id.
                boolean pastSeasonShown = season != null;
                ArrayList rows;
                // Season totals supply the rows when present, with the jamboree flag off;
                // otherwise rows come from the events' breakdown, with the jamboree flag taken
                // from the picked entry's type, else the open game's type.
                if (totals != null) {
                    rows = StatsUi.rows(totals.breakdown, unit, false);
                } else {
                    GameType type;
                    if (entry == null || (type = entry.scheduled.getType()) == null) {
                        if (game != null) {
                            type = game.getType();
                        } else {
                            type = null;
                        }
                    }
                    boolean jamboree = type != null && type.isJamboree();
                    PlayClassifier classifier = PlayClassifier.DEFAULT;
                    rows = StatsUi.rows(EventStats.breakdown(events, classifier), unit, jamboree);
                }
                String title;
                // A season-wide title uses the chosen season's name plus " season", with "Season"
                // for a missing name; a picked entry shows its type, then its opponent, while the
                // open game shows opponent first, then type.
                if (seasonWide) {
                    String name;
                    if (chosen == null || (name = chosen.getName()) == null) {
                        name = "Season";
                    }
                    title = name.concat(" season");
                } else if (entry != null) {
                    ScheduledGame scheduled = entry.scheduled;
                    title = TextJoin.concat(scheduled.getTypeLabel(), " \u00b7 ", scheduled.getOpponentLabel());
                } else {
                    title = game != null ? TextJoin.concat(game.getOpponentLabel(), " \u00b7 ", game.getTypeLabel()) : "No game yet";
                }
                int games;
                String subtitle;
                // Example: 10 games with 6 wins, 3 losses and 1 tie give "10 games · 6–3–1 · 240
                // points for, 180 against"; with no ties the record reads like "6–4".
                if (seasonWide && totals != null && (games = totals.games) > 0) {
                    int losses = totals.losses;
                    int ties = totals.ties;
                    int wins = totals.wins;
                    subtitle = games + " games \u00b7 " + (ties > 0 ? wins + "\u2013" + losses + "\u2013" + ties : wins + "\u2013" + losses)
                            + " \u00b7 " + totals.pointsFor + " points for, " + totals.pointsAgainst + " against";
                } else if (seasonWide && season != null) {
                    subtitle = "Nothing was recorded that season.";
                } else if (seasonWide) {
                    subtitle = "Nothing played yet this season.";
                } else if (entry != null && !entry.isPlayed()) {
                    subtitle = "Not played yet \u2014 nothing recorded.";
                } else if (entry != null) {
                    subtitle = entry.resultText();
                    if (subtitle == null) {
                        subtitle = "";
                    }
                } else {
                    subtitle = "The game that is open.";
                }
                // A null or blank team name becomes "Our team".
                if (myTeam != null) {
                    if (StringChecks.isBlank(myTeam)) {
                        myTeam = null;
                    }
                    if (myTeam == null) {
                        myTeam = "Our team";
                    }
                } else {
                    myTeam = "Our team";
                }
                EventTallies tallies = EventStats.tallies(events);
                return new SeasonStatsState(seasonName, entriesSummary, entries, sel, totals, seasonOptions, chosenId, pastSeasonShown,
                        title, subtitle, rows, unit, myTeam, tallies, pairFirst, pairSecond);
            }
        }
    }
}
