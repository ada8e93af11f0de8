/*
 * Combines several upstream values into one screen state, along one of two paths chosen by kind.
 * create builds a fresh instance of the same kind, fills the five shared slots, and runs
 * invokeSuspend at once with UnitValue.INSTANCE. Kind 0 turns flag, team and link triples into a
 * HomeState with sync info, opponent info, a connection banner and pending items. Any other kind
 * feeds plays, sync status, playbook, game and GameInputs to the stats, drive, insight and hole
 * builders and returns a PlayViewModel. The slots hold different types per kind, so create and
 * invokeSuspend must agree on what each one holds.
 */
package unnamed;

import com.renmebex.app.data.SyncStatus;
import com.renmebex.app.domain.model.Game;
import com.renmebex.app.domain.model.GameIdentity;
import com.renmebex.app.domain.model.GameMode;
import com.renmebex.app.domain.model.GameType;
import com.renmebex.app.domain.model.LeagueRules;
import com.renmebex.app.domain.model.Playbook;
import com.renmebex.app.domain.model.SideOfBall;
import com.renmebex.app.link.PeerRole;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GameStateContinuation extends SuspendBlock implements Continuation2 {

    public Game game;
    /**
     * Holds the flags triple for kind 0 and the play list for other kinds.
     */
    public Object primary;
    /**
     * Holds the link triple for kind 0 and the SyncStatus for other kinds.
     */
    public Serializable secondary;
    /**
     * Holds the team pair for kind 0 and the Playbook for other kinds.
     */
    public Object tertiary;
    /**
     * Holds the link name for kind 0 and the GameInputs for other kinds.
     */
    public Object extra;
    /**
     * 0 selects the HomeState path. Every other value selects the PlayViewModel path.
     */
    public final int kind;

    public GameStateContinuation(int i, ContinuationHandle continuation) {
        super(6, continuation);
        this.kind = i;
    }

    @Override
    public final Object create(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Serializable serializable) {
        switch (this.kind) {
            case 0:
                // The last argument becomes the new instance's continuation handle. Arguments of
                // the wrong type fail here with ClassCastException, before any state is built.
                GameStateContinuation gameStateContinuation = new GameStateContinuation(0, (ContinuationHandle) serializable);
                gameStateContinuation.primary = (KeyedPlay) obj;
                gameStateContinuation.game = (Game) obj2;
                gameStateContinuation.tertiary = (CallResultPair) obj3;
                gameStateContinuation.secondary = (KeyedPlay) obj4;
                gameStateContinuation.extra = (String) obj5;
                return gameStateContinuation.invokeSuspend(UnitValue.INSTANCE);
            default:
                GameStateContinuation otherContinuation = new GameStateContinuation(1, (ContinuationHandle) serializable);
                otherContinuation.primary = (List) obj;
                otherContinuation.secondary = (SyncStatus) obj2;
                otherContinuation.tertiary = (Playbook) obj3;
                otherContinuation.game = (Game) obj4;
                otherContinuation.extra = (GameInputs) obj5;
                return otherContinuation.invokeSuspend(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                KeyedPlay flagsTriple = (KeyedPlay) this.primary;
                Game game = this.game;
                CallResultPair teamPair = (CallResultPair) this.tertiary;
                KeyedPlay linkTriple = (KeyedPlay) this.secondary;
                String linkName = (String) this.extra;
                GameDayUtil.throwIfFailure(obj);
                // Unboxing throws NullPointerException if either flag in the triple is null.
                boolean enabled = (Boolean) flagsTriple.first;
                boolean active = (Boolean) flagsTriple.second;
                SyncUiState syncUiState = (SyncUiState) flagsTriple.third;
                Team team = (Team) teamPair.first;
                List roster = (List) teamPair.second;
                TurnedAwayReasonHolder turnedAwayReasonHolder = (TurnedAwayReasonHolder) linkTriple.first;
                Game linkedGame = (Game) linkTriple.second;
                List pendingEntries = (List) linkTriple.third;
                // Sync info exists only when a link name is present. It takes active, not enabled,
                // from the flags and everything else from syncUiState.
                SyncInfo syncInfo = linkName != null ? new SyncInfo(active, syncUiState.status, syncUiState.label, syncUiState.detail, syncUiState.progress) : null;
                // Opponent details only apply to games run with the head coach and staff.
                Game opponentGame = game != null ? game.getMode() == GameMode.HEAD_COACH_AND_STAFF ? game : null : null;
                // The team name is null when there is no team. The last flag is true only when the
                // team is an OwnTeam.
                OpponentInfo opponentInfo = opponentGame != null ? new OpponentInfo(opponentGame.getOpponentName(), team != null ? team.getName() : null, roster, team instanceof OwnTeam) : null;
                // Each listed reason gives the linked game's opponent name, a fixed message and a
                // flag. Only InSyncReason sets that flag true. Any reason not listed leaves the
                // banner null.
                StatusBanner statusBanner = Equality.areEqual(turnedAwayReasonHolder, InSyncReason.INSTANCE)
                        ? new StatusBanner(linkedGame != null ? linkedGame.getOpponentName() : null, "In step with the coach's tablet.", true)
                        : Equality.areEqual(turnedAwayReasonHolder, ConnectionLostReason.INSTANCE)
                        ? new StatusBanner(linkedGame != null ? linkedGame.getOpponentName() : null,
                        "Connection lost — entries stay on this tablet and send when it's back.", false)
                        : Equality.areEqual(turnedAwayReasonHolder, SearchingReason.INSTANCE)
                        ? new StatusBanner(linkedGame != null ? linkedGame.getOpponentName() : null, "Looking for the coach's tablet…", false)
                        : Equality.areEqual(turnedAwayReasonHolder, ApprovalPendingReason.INSTANCE)
                        ? new StatusBanner(linkedGame != null ? linkedGame.getOpponentName() : null,
                        "Asking the coach's tablet to allow this one.", false)
                        : Equality.areEqual(turnedAwayReasonHolder, WaitingForCoachReason.INSTANCE)
                        ? new StatusBanner(linkedGame != null ? linkedGame.getOpponentName() : null,
                        "Waiting for the coach to let this tablet in.", false) : null;
                // Groups whose entries list is empty are dropped, so they produce no row. Example:
                // groups with 3, 0 and 1 entries give two PendingItems, in their original order.
                ArrayList nonEmptyEntries = new ArrayList();
                for (Object obj2 : pendingEntries) {
                    if (!((PendingEntry) obj2).entries.isEmpty()) {
                        nonEmptyEntries.add(obj2);
                    }
                }
                // The result list is presized from the filtered count. Each survivor keeps only
                // its name and summary.
                ArrayList pendingItems = new ArrayList(CollectionHelpers.sizeHint(nonEmptyEntries));
                Iterator it = nonEmptyEntries.iterator();
                while (it.hasNext()) {
                    PendingEntry pendingEntry = (PendingEntry) it.next();
                    pendingItems.add(new PendingItem(pendingEntry.name, pendingEntry.summary));
                }
                // The same active flag feeds both HomeState and the sync info built above.
                return new HomeState(enabled, active, syncInfo, opponentInfo, statusBanner, pendingItems);
            default:
                List plays = (List) this.primary;
                SyncStatus syncStatus = (SyncStatus) this.secondary;
                Playbook playbook = (Playbook) this.tertiary;
                Game currentGame = this.game;
                GameDayUtil.throwIfFailure(obj);
                GameInputs gameInputs = (GameInputs) this.extra;
                LeagueRules leagueRules = gameInputs.rules;
                PeerState peerState = gameInputs.peers;
                DisplayState displayState = gameInputs.display;
                String teamName = gameInputs.teamName;
                PracticeDefaults practiceDefaults = PracticeContext.DEFAULTS;
                // Offense and defense formation lists are filtered once from the same plays. They
                // are reused by the drive summary, the insights report and the playbook stats
                // below.
                List offensePlays = PlayCallFilter.playCallFormations(playbook, SideOfBall.OFFENSE, plays);
                List defensePlays = PlayCallFilter.playCallFormations(playbook, SideOfBall.DEFENSE, plays);
                PlayTypeStats playTypeStats = GameStatsCalculator.buildPlayTypeStats(plays);
                // Each report also gets the full play list for its side from the playbook, a null,
                // and the constant 8. The hole summary uses the league's hole numbering and 4.
                DriveReport driveReport = DriveInsights.buildDriveSummary(plays, offensePlays, PlayCallFilter.playsForSide(playbook, SideOfBall.OFFENSE), null, 8);
                InsightsReport insightsReport = InsightsBuilder.buildInsights(plays, defensePlays, PlayCallFilter.playsForSide(playbook, SideOfBall.DEFENSE), null, 8);
                HoleSummary holeSummary = HoleSummaryBuilder.buildHoleSummary(plays, leagueRules.getHoleNumbering(), null, 4);
                // A null or blank team name falls back to "Our team". Example: "  " becomes "Our
                // team", while "Eagles" is kept.
                if (teamName == null || StringBlankChecker.isBlank(teamName)) {
                    teamName = null;
                }
                if (teamName == null) {
                    teamName = "Our team";
                }
                String opponentName;
                // The opponent falls back to "Opponent" when there is no game or the game has no
                // opponent name.
                if (currentGame == null || (opponentName = currentGame.getOpponentName()) == null) {
                    opponentName = "Opponent";
                }
                GameIdentity gameIdentity = new GameIdentity(teamName, opponentName);
                PeerLink peerLink = peerState.link;
                // Peer id and role are both null when there is no peer link.
                String peerId = peerLink != null ? peerLink.id : null;
                PeerRole peerRole = peerLink != null ? peerLink.role : null;
                Team peerTeam = peerState.team;
                List members = peerState.members;
                SyncInfoState syncInfoState = displayState.syncInfo;
                boolean visible = displayState.visible;
                GameType gameType = currentGame != null ? currentGame.getType() : null;
                // Without a game, or when the game has no type, the drive state is built as
                // REGULAR_SEASON.
                if (gameType == null) {
                    gameType = GameType.REGULAR_SEASON;
                }
                // The jamboree flag is true only when the game and its type are both present and
                // isJamboree holds. Offense and defense playbook stats share that flag.
                return new PlayViewModel(playTypeStats, syncStatus, gameIdentity, currentGame, peerId, peerRole, peerTeam, members, syncInfoState, visible, playbook, GameStateAnalyzer.buildDriveState(plays, playbook, gameType), GameDayUtil.buildPlaybookStats(plays, SideOfBall.OFFENSE, offensePlays, currentGame != null && currentGame.getType() != null && currentGame.getType().isJamboree()), GameDayUtil.buildPlaybookStats(plays, SideOfBall.DEFENSE, defensePlays, currentGame != null && currentGame.getType() != null && currentGame.getType().isJamboree()), PlaybookStats.buildFormationStats(playbook, SideOfBall.OFFENSE, plays), PlaybookStats.buildFormationStats(playbook, SideOfBall.DEFENSE, plays), driveReport, insightsReport, holeSummary);
        }
    }
}
