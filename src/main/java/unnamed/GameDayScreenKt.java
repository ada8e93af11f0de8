/*
 * Builds the game-day screen in two composables. GameDayScreen obtains the PracticeContext view
 * model when none is passed, collects its uiState and linkQuality flows, and restores the chosen
 * GameDayDestination across saves. It also wraps each PracticeContext action in a remembered bound
 * reference. GameScreenBody takes the resulting PlayViewModel snapshot and those callbacks. It
 * keeps every dialog's open flag in remembered MutableState, runs keyed effects for pending calls,
 * touchdowns and kickoffs, draws the scaffold, and then shows the dialogs that the flags and the
 * drive state allow. Most dialog callbacks run the action and then clear their own flag.
 */
package unnamed;

import com.renmebex.app.data.SyncStatus;
import com.renmebex.app.domain.model.Game;
import com.renmebex.app.domain.model.GameEvent;
import com.renmebex.app.domain.model.GameIdentity;
import com.renmebex.app.domain.model.GameMode;
import com.renmebex.app.domain.model.GameSituation;
import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.RunGap;
import com.renmebex.app.domain.model.SideOfBall;
import com.renmebex.app.domain.model.SpecialTeamsKind;
import com.renmebex.app.domain.model.TeamRef;
import com.renmebex.app.link.LinkQuality;
import com.renmebex.app.link.PeerRole;
import com.renmebex.app.ui.gameday.GameDayDestination;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the screen's static composables, the saver used for the destination, and small typed
 * accessors over the MutableState flags that GameScreenBody keeps.
 */
public abstract class GameDayScreenKt {
    /**
     * Pairs the save lambda with the restore lambda built in the static block. GameDayScreen
     * passes it as the saver to rememberSaveable, so the chosen destination is written into and
     * read back from saved state through these two functions.
     */
    public static final CborMapEntry PlaceholderContent;

    static {
        SaveLambda save = new SaveLambda(5);
        RestoreLambda restore = new RestoreLambda(3);
        PlaceholderContent = new CborMapEntry(8, save, restore);
    }

    /**
     * The changed argument packs change information for each parameter into its own 3-bit slot
     * starting at bit 1, and bit 0 forces execution. The defaults argument uses bit 2 (value 4) to
     * say that defaultPractice was not supplied, in which case a PracticeContext is obtained from
     * the ViewModelStoreOwner.
     */
    public static final void GameDayScreen(Modifier modifier, Function0 onBack, PracticeContext defaultPractice, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(638179683);
        int dirty;
        // The modifier slot is only computed here when the caller left it empty: 4 means the
        // composer saw a new modifier and 2 means the same one. For example, changed = 0 with an
        // unchanged modifier gives dirty = 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The onBack slot sits at bits 4-6, so the same test yields 32 for a new instance and 16
        // for an unchanged one. A null onBack is still compared here.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBack) ? 32 : 16;
        }
        PracticeContext practiceContext;
        // When defaults bit 2 is set, the practice slot is marked unchanged (128) whatever was
        // passed, because the real view model is fetched further down. That value then replaces
        // the argument.
        if ((changed & 0x180) == 0) {
            int practiceBits;
            if ((defaults & 4) == 0) {
                practiceContext = defaultPractice;
                if (composer.changedInstance(defaultPractice)) {
                    practiceBits = 256;
                } else {
                    practiceBits = 128;
                }
            } else {
                practiceContext = defaultPractice;
                practiceBits = 128;
            }
            dirty |= practiceBits;
        } else {
            practiceContext = defaultPractice;
        }
        // The mask 0x93 keeps bit 0 and the low bit of each of the three slots. Only 146 (2 + 16 +
        // 128) means all three slots reported "same" with no forced run. In that case
        // shouldExecute may skip the body and jump to the group end at 416. Any changed slot, such
        // as modifier giving 4 instead of 2, makes the comparison fail and runs the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            // On a recomposition that re-enters with bit 0 set and valid defaults, the
            // default-computing code is skipped. The practice slot is cleared so that the
            // passed-in instance is not reported as a caller-supplied change.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else if ((defaults & 4) != 0) {
                // The view model is looked up through the current ViewModelStoreOwner with
                // PracticeContext.factory and default creation extras. The same owner therefore
                // hands back the same instance on later compositions.
                ViewModelFactory factory = PracticeContext.factory;
                ViewModelStoreOwner owner = ViewModelStoreOwners.current(composer);
                // Without an owner no view model can be created, so an error is raised and the
                // method returns before anything is drawn.
                if (owner == null) {
                    Check2.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                CreationExtras extras = SaveableHelpers.defaultCreationExtras(owner);
                practiceContext = (PracticeContext) ParcelComposeHelpers.obtainViewModel(Reflection.getOrCreateKotlinClass(PracticeContext.class), owner, null, factory, extras, composer);
                // After the default instance is substituted, the slot bits 7-9 are cleared so that
                // later comparisons do not treat the obtained view model as a changed argument.
                dirty &= ~0x380;
            }
            composer.endDefaults();
            // Both flows are turned into State objects. Reading their values below ties this
            // composition to every new emission of uiState and linkQuality.
            State uiState = ChangedBitsKt.collectAsState(practiceContext.uiState, composer);
            State linkQualityState = ChangedBitsKt.collectAsState(practiceContext.linkQuality, composer);
            Object[] inputs = new Object[0];
            // The factory that produces the initial destination is created on the first
            // composition only. rememberedValue returns the empty marker until
            // updateRememberedValue stores something at this position.
            Object initRef = composer.rememberedValue();
            EmptyMarker2 empty = EmptyMarkers.empty;
            if (initRef == empty) {
                initRef = new InitialValueFactory(14);
                composer.updateRememberedValue(initRef);
            }
            Function0 initDestination = (Function0) initRef;
            // With an empty inputs array, the saveable state is never reset by a key change. It
            // lives as long as this call site and is restored through PlaceholderContent after
            // process or configuration restarts.
            MutableState destinationState = SaveableHelpers.rememberSaveable(inputs, GameDayScreenKt.PlaceholderContent, initDestination, composer);
            GameDayDestination destination = (GameDayDestination) destinationState.getValue();
            // A restored or initial null destination falls back to HOME, so GameScreenBody always
            // receives a concrete destination.
            if (destination == null) {
                destination = GameDayDestination.HOME;
            }
            PlayViewModel state = (PlayViewModel) uiState.getValue();
            // The switching callback writes into destinationState. It is rebuilt only when a
            // different MutableState object appears, so the function handed down keeps its
            // identity across ordinary recompositions.
            boolean destinationChanged = composer.changed(destinationState);
            Object switchRef = composer.rememberedValue();
            if (destinationChanged || switchRef == empty) {
                switchRef = new StateCallback(destinationState, 21);
                composer.updateRememberedValue(switchRef);
            }
            Function1 onSwitchDestination = (Function1) switchRef;
            LinkQuality linkQuality = (LinkQuality) linkQualityState.getValue();
            // From here on each PracticeContext action is wrapped in a bound reference. The
            // wrapper carries the method name and its JVM descriptor, and it is rebuilt only when
            // changedInstance sees a different view model. With the same instance, GameScreenBody
            // receives identical callback objects and its changedInstance checks report "same".
            boolean callPlayChanged = composer.changedInstance(practiceContext);
            Object callPlayRef = composer.rememberedValue();
            if (callPlayChanged || callPlayRef == empty) {
                BoundFunction2 reference = new BoundFunction2(2, practiceContext, PracticeContext.class, "callPlay",
                        "callPlay(Ljava/lang/String;Lcom/renmebex/app/domain/model/PlayDefinition;)V", 0, 4);
                composer.updateRememberedValue(reference);
                callPlayRef = reference;
            }
            Function2 onCallPlay = (Function2) callPlayRef;
            boolean callFormationChanged = composer.changedInstance(practiceContext);
            Object callFormationRef = composer.rememberedValue();
            if (callFormationChanged || callFormationRef == empty) {
                // The descriptor says callFormation takes a String and a boolean. The wrapper
                // forwards both arguments of a Function2 call to that method on the captured
                // practiceContext.
                BoundFunction2 reference = new BoundFunction2(2, practiceContext, PracticeContext.class, "callFormation", "callFormation(Ljava/lang/String;Z)V", 0, 6);
                composer.updateRememberedValue(reference);
                callFormationRef = reference;
            }
            Function2 onCallFormation = (Function2) callFormationRef;
            boolean recordResultChanged = composer.changedInstance(practiceContext);
            Object recordResultRef = composer.rememberedValue();
            if (recordResultChanged || recordResultRef == empty) {
                GameActionFunction reference = new GameActionFunction(1, practiceContext, PracticeContext.class, "recordResult",
                        "recordResult(Lcom/renmebex/app/ui/gameday/ResultDraft;)V", 0, 17);
                composer.updateRememberedValue(reference);
                recordResultRef = reference;
            }
            Function1 onRecordResult = (Function1) recordResultRef;
            boolean setChainsChanged = composer.changedInstance(practiceContext);
            Object setChainsRef = composer.rememberedValue();
            if (setChainsChanged || setChainsRef == empty) {
                GameActionFunction reference = new GameActionFunction(1, practiceContext, PracticeContext.class, "setChains",
                        "setChains(Lcom/renmebex/app/ui/gameday/ChainsDraft;)V", 0, 18);
                composer.updateRememberedValue(reference);
                setChainsRef = reference;
            }
            Function1 onSetChains = (Function1) setChainsRef;
            boolean setScoreChanged = composer.changedInstance(practiceContext);
            Object setScoreRef = composer.rememberedValue();
            if (setScoreChanged || setScoreRef == empty) {
                BoundFunction2 reference = new BoundFunction2(2, practiceContext, PracticeContext.class, "setScore", "setScore(II)V", 0, 7);
                composer.updateRememberedValue(reference);
                setScoreRef = reference;
            }
            Function2 onSetScore = (Function2) setScoreRef;
            boolean setPossessionChanged = composer.changedInstance(practiceContext);
            Object setPossessionRef = composer.rememberedValue();
            if (setPossessionChanged || setPossessionRef == empty) {
                BoundFunction2 reference = new BoundFunction2(2, practiceContext, PracticeContext.class, "setPossession", "setPossession(ZI)V", 0, 8);
                composer.updateRememberedValue(reference);
                setPossessionRef = reference;
            }
            Function2 onSetPossession = (Function2) setPossessionRef;
            boolean undoPendingCallChanged = composer.changedInstance(practiceContext);
            Object undoPendingCallRef = composer.rememberedValue();
            if (undoPendingCallChanged || undoPendingCallRef == empty) {
                // undoPendingCall takes no arguments, so it is exposed as a Function0 that
                // GameScreenBody passes into the menu and into the special-teams dismiss logic.
                ScreenActions reference = new ScreenActions(0, practiceContext, PracticeContext.class, "undoPendingCall", "undoPendingCall()V", 0, 5);
                composer.updateRememberedValue(reference);
                undoPendingCallRef = reference;
            }
            Function0 onUndoPendingCall = (Function0) undoPendingCallRef;
            boolean startDriveChanged = composer.changedInstance(practiceContext);
            Object startDriveRef = composer.rememberedValue();
            if (startDriveChanged || startDriveRef == empty) {
                GameActionFunction reference = new GameActionFunction(1, practiceContext, PracticeContext.class, "startDrive", "startDrive(I)V", 0, 19);
                composer.updateRememberedValue(reference);
                startDriveRef = reference;
            }
            Function1 onStartDrive = (Function1) startDriveRef;
            boolean startSegmentChanged = composer.changedInstance(practiceContext);
            Object startSegmentRef = composer.rememberedValue();
            if (startSegmentChanged || startSegmentRef == empty) {
                // startSegment takes a SideOfBall and two ints, so this is the only Function3
                // among the drive controls. It is used by the jamboree segment dialog.
                ChartActions reference = new ChartActions(3, practiceContext, PracticeContext.class, "startSegment",
                        "startSegment(Lcom/renmebex/app/domain/model/SideOfBall;II)V", 0, 6);
                composer.updateRememberedValue(reference);
                startSegmentRef = reference;
            }
            Function3 onStartSegment = (Function3) startSegmentRef;
            boolean undoDriveChanged = composer.changedInstance(practiceContext);
            Object undoDriveRef = composer.rememberedValue();
            if (undoDriveChanged || undoDriveRef == empty) {
                BoundFunction0 reference = new BoundFunction0(0, practiceContext, PracticeContext.class, "undoDrive", "undoDrive()V", 0, 22);
                composer.updateRememberedValue(reference);
                undoDriveRef = reference;
            }
            Function0 onUndoDrive = (Function0) undoDriveRef;
            boolean callSpecialTeamsChanged = composer.changedInstance(practiceContext);
            Object callSpecialTeamsRef = composer.rememberedValue();
            if (callSpecialTeamsChanged || callSpecialTeamsRef == empty) {
                GameActionFunction reference = new GameActionFunction(1, practiceContext, PracticeContext.class, "callSpecialTeams",
                        "callSpecialTeams(Lcom/renmebex/app/domain/model/SpecialTeamsKind;)V", 0, 9);
                composer.updateRememberedValue(reference);
                callSpecialTeamsRef = reference;
            }
            Function1 onCallSpecialTeams = (Function1) callSpecialTeamsRef;
            boolean recordSpecialTeamsChanged = composer.changedInstance(practiceContext);
            Object recordSpecialTeamsRef = composer.rememberedValue();
            if (recordSpecialTeamsChanged || recordSpecialTeamsRef == empty) {
                GameActionFunction reference = new GameActionFunction(1, practiceContext, PracticeContext.class, "recordSpecialTeams",
                        "recordSpecialTeams(Lcom/renmebex/app/ui/gameday/SpecialTeamsDraft;)V", 0, 10);
                composer.updateRememberedValue(reference);
                recordSpecialTeamsRef = reference;
            }
            Function1 onRecordSpecialTeams = (Function1) recordSpecialTeamsRef;
            boolean callPuntReturnChanged = composer.changedInstance(practiceContext);
            Object callPuntReturnRef = composer.rememberedValue();
            if (callPuntReturnChanged || callPuntReturnRef == empty) {
                BoundFunction0 reference = new BoundFunction0(0, practiceContext, PracticeContext.class, "callPuntReturn", "callPuntReturn()V", 0, 23);
                composer.updateRememberedValue(reference);
                callPuntReturnRef = reference;
            }
            Function0 onCallPuntReturn = (Function0) callPuntReturnRef;
            boolean recordPuntReturnChanged = composer.changedInstance(practiceContext);
            Object recordPuntReturnRef = composer.rememberedValue();
            if (recordPuntReturnChanged || recordPuntReturnRef == empty) {
                GameActionFunction reference = new GameActionFunction(1, practiceContext, PracticeContext.class, "recordPuntReturn", "recordPuntReturn(I)V", 0, 11);
                composer.updateRememberedValue(reference);
                recordPuntReturnRef = reference;
            }
            Function1 onRecordPuntReturn = (Function1) recordPuntReturnRef;
            boolean puntReturnTouchdownChanged = composer.changedInstance(practiceContext);
            Object puntReturnTouchdownRef = composer.rememberedValue();
            if (puntReturnTouchdownChanged || puntReturnTouchdownRef == empty) {
                BoundFunction0 reference = new BoundFunction0(0, practiceContext, PracticeContext.class, "recordPuntReturnTouchdown", "recordPuntReturnTouchdown()V", 0, 24);
                composer.updateRememberedValue(reference);
                puntReturnTouchdownRef = reference;
            }
            Function0 onRecordPuntReturnTouchdown = (Function0) puntReturnTouchdownRef;
            boolean puntReturnFakedChanged = composer.changedInstance(practiceContext);
            Object puntReturnFakedRef = composer.rememberedValue();
            if (puntReturnFakedChanged || puntReturnFakedRef == empty) {
                BoundFunction0 reference = new BoundFunction0(0, practiceContext, PracticeContext.class, "puntReturnFaked", "puntReturnFaked()V", 0, 25);
                composer.updateRememberedValue(reference);
                puntReturnFakedRef = reference;
            }
            Function0 onPuntReturnFaked = (Function0) puntReturnFakedRef;
            boolean callTheirFieldGoalChanged = composer.changedInstance(practiceContext);
            Object callTheirFieldGoalRef = composer.rememberedValue();
            if (callTheirFieldGoalChanged || callTheirFieldGoalRef == empty) {
                BoundFunction0 reference = new BoundFunction0(0, practiceContext, PracticeContext.class, "callTheirFieldGoal", "callTheirFieldGoal()V", 0, 26);
                composer.updateRememberedValue(reference);
                callTheirFieldGoalRef = reference;
            }
            Function0 onCallTheirFieldGoal = (Function0) callTheirFieldGoalRef;
            boolean recordTheirFieldGoalChanged = composer.changedInstance(practiceContext);
            Object recordTheirFieldGoalRef = composer.rememberedValue();
            if (recordTheirFieldGoalChanged || recordTheirFieldGoalRef == empty) {
                GameActionFunction reference = new GameActionFunction(1, practiceContext, PracticeContext.class, "recordTheirFieldGoal", "recordTheirFieldGoal(Z)V", 0, 12);
                composer.updateRememberedValue(reference);
                recordTheirFieldGoalRef = reference;
            }
            Function1 onRecordTheirFieldGoal = (Function1) recordTheirFieldGoalRef;
            boolean theirFieldGoalBlockedChanged = composer.changedInstance(practiceContext);
            Object theirFieldGoalBlockedRef = composer.rememberedValue();
            if (theirFieldGoalBlockedChanged || theirFieldGoalBlockedRef == empty) {
                BoundFunction0 reference = new BoundFunction0(0, practiceContext, PracticeContext.class, "recordTheirFieldGoalBlocked", "recordTheirFieldGoalBlocked()V", 0, 27);
                composer.updateRememberedValue(reference);
                theirFieldGoalBlockedRef = reference;
            }
            Function0 onRecordTheirFieldGoalBlocked = (Function0) theirFieldGoalBlockedRef;
            boolean recordKickoffChanged = composer.changedInstance(practiceContext);
            Object recordKickoffRef = composer.rememberedValue();
            if (recordKickoffChanged || recordKickoffRef == empty) {
                BoundFunction2 reference = new BoundFunction2(2, practiceContext, PracticeContext.class, "recordKickoff", "recordKickoff(ZI)V", 0, 5);
                composer.updateRememberedValue(reference);
                recordKickoffRef = reference;
            }
            Function2 onRecordKickoff = (Function2) recordKickoffRef;
            boolean kickoffReturnTouchdownChanged = composer.changedInstance(practiceContext);
            Object kickoffReturnTouchdownRef = composer.rememberedValue();
            if (kickoffReturnTouchdownChanged || kickoffReturnTouchdownRef == empty) {
                GameActionFunction reference = new GameActionFunction(1, practiceContext, PracticeContext.class, "recordKickoffReturnTouchdown", "recordKickoffReturnTouchdown(Z)V", 0,
                        13);
                composer.updateRememberedValue(reference);
                kickoffReturnTouchdownRef = reference;
            }
            Function1 onRecordKickoffReturnTouchdown = (Function1) kickoffReturnTouchdownRef;
            boolean recordTryChanged = composer.changedInstance(practiceContext);
            Object recordTryRef = composer.rememberedValue();
            if (recordTryChanged || recordTryRef == empty) {
                // recordTry takes five arguments (a TryKind, a boolean, two Strings and a
                // PlayCallCategory), so it is bound as a Function5. Its constructor takes the
                // arity, flags, class and receiver in a different order from the other wrappers.
                BoundFunction5 reference = new BoundFunction5(5, 0, PracticeContext.class, practiceContext, "recordTry",
                        "recordTry(Lcom/renmebex/app/domain/model/TryKind;ZLjava/lang/String;Ljava/lang/String;Lcom/renmebex/app/domain/model/PlayCallCategory;)V");
                composer.updateRememberedValue(reference);
                recordTryRef = reference;
            }
            Function5 onRecordTry = (Function5) recordTryRef;
            boolean recordTheirTryChanged = composer.changedInstance(practiceContext);
            Object recordTheirTryRef = composer.rememberedValue();
            if (recordTheirTryChanged || recordTheirTryRef == empty) {
                ChartActions reference = new ChartActions(3, practiceContext, PracticeContext.class, "recordTheirTry",
                        "recordTheirTry(Lcom/renmebex/app/domain/model/TryKind;ZLcom/renmebex/app/domain/model/PlayCallCategory;)V",
                        0, 7);
                composer.updateRememberedValue(reference);
                recordTheirTryRef = reference;
            }
            Function3 onRecordTheirTry = (Function3) recordTheirTryRef;
            boolean takeTimeoutChanged = composer.changedInstance(practiceContext);
            Object takeTimeoutRef = composer.rememberedValue();
            if (takeTimeoutChanged || takeTimeoutRef == empty) {
                GameActionFunction reference = new GameActionFunction(1, practiceContext, PracticeContext.class, "takeTimeout",
                        "takeTimeout(Lcom/renmebex/app/domain/model/TeamRef;)V", 0, 14);
                composer.updateRememberedValue(reference);
                takeTimeoutRef = reference;
            }
            Function1 onTakeTimeout = (Function1) takeTimeoutRef;
            boolean suggestPlaysChanged = composer.changedInstance(practiceContext);
            Object suggestPlaysRef = composer.rememberedValue();
            if (suggestPlaysChanged || suggestPlaysRef == empty) {
                // suggestPlays returns a SuggestedPlays value instead of Unit. The suggestions
                // sheet calls it as a Function1 to fetch suggestions for a SuggestionGoal.
                GameActionFunction reference = new GameActionFunction(1, practiceContext, PracticeContext.class, "suggestPlays",
                        "suggestPlays(Lcom/renmebex/app/domain/stats/SuggestionGoal;)Lcom/renmebex/app/domain/stats/SuggestedPlays;",
                        0, 15);
                composer.updateRememberedValue(reference);
                suggestPlaysRef = reference;
            }
            Function1 onSuggestPlays = (Function1) suggestPlaysRef;
            boolean advanceQuarterChanged = composer.changedInstance(practiceContext);
            Object advanceQuarterRef = composer.rememberedValue();
            if (advanceQuarterChanged || advanceQuarterRef == empty) {
                BoundFunction0 reference = new BoundFunction0(0, practiceContext, PracticeContext.class, "advanceQuarter", "advanceQuarter()V", 0, 28);
                composer.updateRememberedValue(reference);
                advanceQuarterRef = reference;
            }
            Function0 onAdvanceQuarter = (Function0) advanceQuarterRef;
            boolean endGameChanged = composer.changedInstance(practiceContext);
            Object endGameRef = composer.rememberedValue();
            if (endGameChanged || endGameRef == empty) {
                GameActionFunction reference = new GameActionFunction(1, practiceContext, PracticeContext.class, "endGame",
                        "endGame(Lcom/renmebex/app/domain/model/GameEndReason;)V", 0, 16);
                composer.updateRememberedValue(reference);
                endGameRef = reference;
            }
            Function1 onEndGame = (Function1) endGameRef;
            boolean reopenGameChanged = composer.changedInstance(practiceContext);
            Object reopenGameRef = composer.rememberedValue();
            if (reopenGameChanged || reopenGameRef == empty) {
                BoundFunction0 reference = new BoundFunction0(0, practiceContext, PracticeContext.class, "reopenGame", "reopenGame()V", 0, 29);
                composer.updateRememberedValue(reference);
                reopenGameRef = reference;
            }
            Function0 onReopenGame = (Function0) reopenGameRef;
            // Read once per composition. A change in hosting only takes effect when something else
            // makes this function run again.
            boolean hosting = practiceContext.hosting;
            Function0 onBackAction = null;
            Object regenerateJoinCode;
            // only the host can hand out a new join code
            if (hosting) {
                // Each branch opens its own replace group so the value remembered inside the
                // hosting branch keeps its slot apart from the empty non-hosting branch. Non-hosts
                // pass a null regenerate callback down.
                composer.startReplaceGroup(-1806646494);
                boolean regenerateChanged = composer.changedInstance(practiceContext);
                Object regenerateRef = composer.rememberedValue();
                if (regenerateChanged || regenerateRef == empty) {
                    ScreenActions reference = new ScreenActions(0, practiceContext, PracticeContext.class, "regenerateJoinCode", "regenerateJoinCode()V", 0, 0);
                    composer.updateRememberedValue(reference);
                    regenerateRef = reference;
                }
                regenerateJoinCode = regenerateRef;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1806612550);
                composer.end(false);
                regenerateJoinCode = null;
            }
            Function0 onRegenerateJoinCode = (Function0) regenerateJoinCode;
            boolean approveKeeperChanged = composer.changedInstance(practiceContext);
            Object approveKeeperRef = composer.rememberedValue();
            if (approveKeeperChanged || approveKeeperRef == empty) {
                ScreenActions reference = new ScreenActions(0, practiceContext, PracticeContext.class, "approveKeeper", "approveKeeper()V", 0, 1);
                composer.updateRememberedValue(reference);
                approveKeeperRef = reference;
            }
            Function0 onApproveKeeper = (Function0) approveKeeperRef;
            boolean denyKeeperChanged = composer.changedInstance(practiceContext);
            Object denyKeeperRef = composer.rememberedValue();
            if (denyKeeperChanged || denyKeeperRef == empty) {
                ScreenActions reference = new ScreenActions(0, practiceContext, PracticeContext.class, "denyKeeper", "denyKeeper()V", 0, 2);
                composer.updateRememberedValue(reference);
                denyKeeperRef = reference;
            }
            Function0 onDenyKeeper = (Function0) denyKeeperRef;
            boolean permissionChanged = composer.changedInstance(practiceContext);
            Object permissionRef = composer.rememberedValue();
            if (permissionChanged || permissionRef == empty) {
                ScreenActions reference = new ScreenActions(0, practiceContext, PracticeContext.class, "onNearbyPermissionGranted", "onNearbyPermissionGranted()V", 0, 3);
                composer.updateRememberedValue(reference);
                permissionRef = reference;
            }
            Function0 onNearbyPermissionGranted = (Function0) permissionRef;
            boolean retryHostingChanged = composer.changedInstance(practiceContext);
            Object retryHostingRef = composer.rememberedValue();
            if (retryHostingChanged || retryHostingRef == empty) {
                // retryHosting is bound for every user, unlike regenerateJoinCode, and is handed
                // to the body content together with the link-quality value.
                retryHostingRef = new ScreenActions(0, practiceContext, PracticeContext.class, "retryHosting", "retryHosting()V", 0, 4);
                composer.updateRememberedValue(retryHostingRef);
            }
            Function0 onRetryHosting = (Function0) retryHostingRef;
            // With no onBack the back action stays null and GameScreenBody receives null. Both
            // branches open a group that the shared end call below closes.
            if (onBack == null) {
                composer.startReplaceGroup(-1806049559);
            } else {
                composer.startReplaceGroup(-1806049558);
                // The back wrapper captures both the view model and onBack, so a change to either
                // rebuilds it.
                boolean backChanged = composer.changedInstance(practiceContext) | composer.changed(onBack);
                Object backRef = composer.rememberedValue();
                if (backChanged || backRef == empty) {
                    backRef = new BackHandlerAction(19, practiceContext, onBack);
                    composer.updateRememberedValue(backRef);
                }
                onBackAction = (Function0) backRef;
            }
            composer.end(false);
            // Passes everything down. Only the modifier's change bits are forwarded: dirty << 9
            // moves the modifier slot from bits 1-3 to bits 10-12 (masked by 0x1c00), which is the
            // slot of GameScreenBody's fourth parameter.
            GameScreenBody(state, destination, onSwitchDestination, modifier, linkQuality, onCallPlay, onCallFormation, onRecordResult, onSetChains, onSetScore,
                    onSetPossession, onUndoPendingCall, onStartDrive, onStartSegment, onUndoDrive, onCallSpecialTeams, onRecordSpecialTeams, onCallPuntReturn,
                    onRecordPuntReturn, onRecordPuntReturnTouchdown, onPuntReturnFaked, onCallTheirFieldGoal, onRecordTheirFieldGoal,
                    onRecordTheirFieldGoalBlocked, onRecordKickoff, onRecordKickoffReturnTouchdown, onRecordTry, onRecordTheirTry, onTakeTimeout,
                    onSuggestPlays, onAdvanceQuarter, onEndGame, onReopenGame, onRegenerateJoinCode, onApproveKeeper, onDenyKeeper,
                    onNearbyPermissionGranted, onRetryHosting, onBackAction, composer, dirty << 9 & 0x1c00);
        } else {
            composer.skipToGroupEnd();
        }
        // When the composer returns a scope, the restarter lets this function be re-run later with
        // the same modifier, onBack, practiceContext, changed and defaults values, without its
        // caller recomposing.
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenRestarter(modifier, onBack, practiceContext, changed, defaults, 2);
        }
    }

    /**
     * Takes the current PlayViewModel, the destination and 37 callbacks. It reads drive and
     * identity details from the state and decides which floating action button, back action and
     * dialogs to show. Only the first ten parameters honour the incoming changed bits. The rest
     * are compared against the previous call here.
     */
    public static final void GameScreenBody(PlayViewModel state, GameDayDestination destination, Function1 onSwitchDestination, Modifier modifier, LinkQuality linkQuality, Function2 onCallPlay,
            Function2 onCallFormation, Function1 onRecordResult, Function1 onSetChains, Function2 onSetScore, Function2 onSetPossession, Function0 onUndoPendingCall, Function1 onStartDrive, Function3 onStartSegment, Function0 onUndoDrive, Function1 onCallSpecialTeams, Function1 onRecordSpecialTeams, Function0 onCallPuntReturn,
            Function1 onRecordPuntReturn, Function0 onRecordPuntReturnTouchdown, Function0 onPuntReturnFaked, Function0 onCallTheirFieldGoal, Function1 onRecordTheirFieldGoal, Function0 onRecordTheirFieldGoalBlocked, Function2 onRecordKickoff, Function1 onRecordKickoffReturnTouchdown, Function5 onRecordTry, Function3 onRecordTheirTry, Function1 onTakeTimeout, Function1 onSuggestPlays,
            Function0 onAdvanceQuarter, Function1 onEndGame, Function0 onReopenGame, Function0 onRegenerateJoinCode, Function0 onApproveKeeper, Function0 onDenyKeeper, Function0 onNearbyPermissionGranted, Function0 onRetryHosting, Function0 onBack, Composer composer, int changed) {
        // These fields are read before the restart group starts, so they are evaluated even on a
        // call that ends up skipped.
        GameIdentity identity = state.identity;
        DriveState drive = state.drive;
        GameSituation situation = drive.situation;
        boolean jamboree = drive.jamboree;
        PendingSpecialTeams specialTeams = drive.pendingSpecialTeams;
        composer.startRestartGroup(-1756489119);
        int dirtyLow;
        // The same 3-bit-per-slot scheme as GameDayScreen applies. Slot n occupies bits 3n+1 to
        // 3n+3, and the "changed" value is 4 << 3n while "same" is 2 << 3n. The destination is
        // compared by ordinal and linkQuality by ordinal, with -1 for null.
        if ((changed & 6) == 0) {
            dirtyLow = changed | (composer.changedInstance(state) ? 4 : 2);
        } else {
            dirtyLow = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyLow |= composer.changed(destination.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirtyLow |= composer.changedInstance(onSwitchDestination) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyLow |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirtyLow |= composer.changed(linkQuality == null ? -1 : linkQuality.ordinal()) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirtyLow |= composer.changedInstance(onCallPlay) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirtyLow |= composer.changedInstance(onCallFormation) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirtyLow |= composer.changedInstance(onRecordResult) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirtyLow |= composer.changedInstance(onSetChains) ? 67108864 : 33554432;
        }
        // The tenth slot (onSetScore) uses bits 28-30. 536870912 is 4 << 27 and 268435456 is 2 <<
        // 27, which fills dirty up to bit 30.
        int dirty = (changed & 0x30000000) == 0 ? dirtyLow | (composer.changedInstance(onSetScore) ? 536870912 : 268435456) : dirtyLow;
        // The next ten callbacks start again at slot 0 in a second int. For example,
        // onSetPossession lands in bits 1-3, onStartDrive in bits 7-9 (256 or 128), and
        // onRecordPuntReturnTouchdown in bits 28-30. These words ignore the changed argument and
        // rely on changedInstance alone.
        int dirty1 = (composer.changedInstance(onSetPossession) ? 4 : 2) | (composer.changedInstance(onUndoPendingCall) ? 32 : 16) | (composer.changedInstance(onStartDrive) ? 256 : 128) | (composer.changedInstance(onStartSegment) ? 2048 : 1024)
                | (composer.changedInstance(onUndoDrive) ? 16384 : 8192) | (composer.changedInstance(onCallSpecialTeams) ? 131072 : 65536) | (composer.changedInstance(onRecordSpecialTeams) ? 1048576 : 524288)
                | (composer.changedInstance(onCallPuntReturn) ? 8388608 : 4194304) | (composer.changedInstance(onRecordPuntReturn) ? 67108864 : 33554432)
                | (composer.changedInstance(onRecordPuntReturnTouchdown) ? 536870912 : 268435456);
        int dirty2 = (composer.changedInstance(onPuntReturnFaked) ? 4 : 2) | (composer.changedInstance(onCallTheirFieldGoal) ? 32 : 16) | (composer.changedInstance(onRecordTheirFieldGoal) ? 256 : 128) | (composer.changedInstance(onRecordTheirFieldGoalBlocked) ? 2048 : 1024)
                | (composer.changedInstance(onRecordKickoff) ? 16384 : 8192) | (composer.changedInstance(onRecordKickoffReturnTouchdown) ? 131072 : 65536) | (composer.changedInstance(onRecordTry) ? 1048576 : 524288)
                | (composer.changedInstance(onRecordTheirTry) ? 8388608 : 4194304) | (composer.changedInstance(onTakeTimeout) ? 67108864 : 33554432)
                | (composer.changedInstance(onSuggestPlays) ? 536870912 : 268435456);
        // dirty3 holds the last nine callbacks, with onBack in slot 8 (bits 25-27). That is why
        // its mask below stops at 0x2492493 instead of 0x12492493.
        int dirty3 = (composer.changedInstance(onAdvanceQuarter) ? 4 : 2) | (composer.changedInstance(onEndGame) ? 32 : 16) | (composer.changedInstance(onReopenGame) ? 256 : 128) | (composer.changedInstance(onRegenerateJoinCode) ? 2048 : 1024)
                | (composer.changedInstance(onApproveKeeper) ? 16384 : 8192) | (composer.changedInstance(onDenyKeeper) ? 131072 : 65536) | (composer.changedInstance(onNearbyPermissionGranted) ? 1048576 : 524288)
                | (composer.changedInstance(onRetryHosting) ? 8388608 : 4194304) | (composer.changedInstance(onBack) ? 67108864 : 33554432);
        // The body is skipped only when bit 0 is clear and every slot in all four words reads
        // "same". 0x12492492 (306783378) is the "same" bit of slots 0-9 together, and 0x2492492
        // (38347922) covers slots 0-8 of dirty3. A single changed callback breaks one comparison
        // and runs the body.
        if (composer.shouldExecute(dirty & 1,
                (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x12492493) != 306783378
                || (dirty3 & 0x2492493) != 38347922)) {
            // The selected formation id starts as null. A non-null value opens the formation play
            // dropdown further down, and the picker callbacks reset it.
            Object selectedFormationRef = composer.rememberedValue();
            EmptyMarker2 empty = EmptyMarkers.empty;
            if (selectedFormationRef == empty) {
                selectedFormationRef = GameActionBindingKt.createSnapshotState(null);
                composer.updateRememberedValue(selectedFormationRef);
            }
            MutableState selectedFormation = (MutableState) selectedFormationRef;
            // Holds the blitz-only toggle for that dropdown. When true, the list is filtered to
            // BLITZ plays before it is shown.
            Object blitzOnlyRef = composer.rememberedValue();
            if (blitzOnlyRef == empty) {
                blitzOnlyRef = GameActionBindingKt.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(blitzOnlyRef);
            }
            MutableState blitzOnly = (MutableState) blitzOnlyRef;
            PlaybookState playbookState;
            // The playbook state is only remembered while the destination is WHITE_BOARD.
            // Elsewhere it is null, and the fifth FAB case then shows no button.
            if (destination == GameDayDestination.WHITE_BOARD) {
                composer.startReplaceGroup(-1977774826);
                playbookState = PlaybookScreens.rememberPlaybookState(composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1977726931);
                composer.endReplaceGroup();
                playbookState = null;
            }
            Object[] inputs = new Object[0];
            Object pickerInitRef = composer.rememberedValue();
            if (pickerInitRef == empty) {
                pickerInitRef = new InitialValueFactory(15);
                composer.updateRememberedValue(pickerInitRef);
            }
            // The play-picker state survives saves like the destination does. Its initial value
            // comes from a factory remembered once, and the trailing 48 is the change-flag
            // argument for the call.
            MutableState playPickerState = (MutableState) SaveableHelpers.rememberSaveableValue(inputs, (Function0) pickerInitRef, composer, 48);
            Object resultDialogRef = composer.rememberedValue();
            if (resultDialogRef == empty) {
                resultDialogRef = GameActionBindingKt.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(resultDialogRef);
            }
            MutableState resultDialogVisible = (MutableState) resultDialogRef;
            Object chainsEditorRef = composer.rememberedValue();
            if (chainsEditorRef == empty) {
                chainsEditorRef = GameActionBindingKt.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(chainsEditorRef);
            }
            MutableState chainsEditorVisible = (MutableState) chainsEditorRef;
            Object scoreEditorRef = composer.rememberedValue();
            if (scoreEditorRef == empty) {
                scoreEditorRef = GameActionBindingKt.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(scoreEditorRef);
            }
            MutableState scoreEditorVisible = (MutableState) scoreEditorRef;
            Object possessionEditorRef = composer.rememberedValue();
            if (possessionEditorRef == empty) {
                possessionEditorRef = GameActionBindingKt.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(possessionEditorRef);
            }
            MutableState possessionEditorVisible = (MutableState) possessionEditorRef;
            // callId identifies what the result dialog should follow. It is the pending call's
            // event id when there is one, otherwise "special" when a special-teams kick is
            // pending, otherwise null. For example, with no pending call but a pending punt,
            // callId is "special".
            PendingCall pendingCall = drive.pendingCall;
            String callId;
            if (pendingCall == null || (callId = pendingCall.event.getId()) == null) {
                if (specialTeams != null) {
                    callId = "special";
                } else {
                    callId = null;
                }
            }
            Game game = state.game;
            GameMode mode;
            if (game != null) {
                mode = game.getMode();
            } else {
                mode = null;
            }
            // The effect body is rebuilt when callId changes or a new state object arrives. It
            // receives resultDialogVisible so it can open the result dialog.
            boolean callChanged = composer.changed(callId) | composer.changedInstance(state);
            Object callEffect = composer.rememberedValue();
            if (callChanged || callEffect == empty) {
                callEffect = new IndexedEffect(callId, state, resultDialogVisible, null, 3);
                composer.updateRememberedValue(callEffect);
            }
            // The effect is keyed on callId and the game mode. A new pending call, or a switch of
            // mode, cancels the running effect and starts a fresh one.
            Effects.launchedEffect2Keys(callId, mode, (Function2) callEffect, composer);
            Object driveStartDialogRef = composer.rememberedValue();
            if (driveStartDialogRef == empty) {
                driveStartDialogRef = GameActionBindingKt.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(driveStartDialogRef);
            }
            MutableState driveStartDialogVisible = (MutableState) driveStartDialogRef;
            Object puntReturnDialogRef = composer.rememberedValue();
            if (puntReturnDialogRef == empty) {
                puntReturnDialogRef = GameActionBindingKt.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(puntReturnDialogRef);
            }
            MutableState puntReturnDialogVisible = (MutableState) puntReturnDialogRef;
            Object theirFieldGoalDialogRef = composer.rememberedValue();
            if (theirFieldGoalDialogRef == empty) {
                theirFieldGoalDialogRef = GameActionBindingKt.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(theirFieldGoalDialogRef);
            }
            MutableState theirFieldGoalDialogVisible = (MutableState) theirFieldGoalDialogRef;
            Object kickoffDismissedRef = composer.rememberedValue();
            if (kickoffDismissedRef == empty) {
                kickoffDismissedRef = GameActionBindingKt.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(kickoffDismissedRef);
            }
            MutableState kickoffDismissed = (MutableState) kickoffDismissedRef;
            Object tryDismissedRef = composer.rememberedValue();
            if (tryDismissedRef == empty) {
                tryDismissedRef = GameActionBindingKt.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(tryDismissedRef);
            }
            MutableState tryDismissed = (MutableState) tryDismissedRef;
            Object theirTryDismissedRef = composer.rememberedValue();
            if (theirTryDismissedRef == empty) {
                theirTryDismissedRef = GameActionBindingKt.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(theirTryDismissedRef);
            }
            MutableState theirTryDismissed = (MutableState) theirTryDismissedRef;
            // Viewers see the try and kickoff dialogs only after the matching unlocked flag has
            // been set, as checked further down.
            boolean viewer = state.session instanceof ViewerSession;
            Object tryUnlockedRef = composer.rememberedValue();
            if (tryUnlockedRef == empty) {
                tryUnlockedRef = GameActionBindingKt.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(tryUnlockedRef);
            }
            MutableState tryUnlocked = (MutableState) tryUnlockedRef;
            Object kickoffUnlockedRef = composer.rememberedValue();
            if (kickoffUnlockedRef == empty) {
                kickoffUnlockedRef = GameActionBindingKt.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(kickoffUnlockedRef);
            }
            MutableState kickoffUnlocked = (MutableState) kickoffUnlockedRef;
            Object tryCallPendingRef = composer.rememberedValue();
            if (tryCallPendingRef == empty) {
                tryCallPendingRef = GameActionBindingKt.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(tryCallPendingRef);
            }
            MutableState tryCallPending = (MutableState) tryCallPendingRef;
            Object confirmationRef = composer.rememberedValue();
            if (confirmationRef == empty) {
                confirmationRef = GameActionBindingKt.createSnapshotState(null);
                composer.updateRememberedValue(confirmationRef);
            }
            MutableState pendingConfirmation = (MutableState) confirmationRef;
            GameEvent.DriveEnded touchdownDrive = drive.touchdownDrive;
            GameEvent.Snap touchdownSnap = drive.touchdownSnap;
            boolean driveEffectChanged = composer.changedInstance(state);
            Object driveEffect = composer.rememberedValue();
            if (driveEffectChanged || driveEffect == empty) {
                // Rebuilt for each new state object. It carries tryDismissed and tryCallPending so
                // it can update them when the touchdown keys change.
                driveEffect = new DriveEndedEffect(state, tryDismissed, tryCallPending, null);
                composer.updateRememberedValue(driveEffect);
            }
            // Keyed on our touchdown drive and touchdown snap, so it restarts only when either of
            // those events changes.
            Effects.launchedEffect2Keys(touchdownDrive, touchdownSnap, (Function2) driveEffect, composer);
            GameEvent.Snap theirTouchdownSnap = drive.theirTouchdownSnap;
            Object snapEffect = composer.rememberedValue();
            if (snapEffect == empty) {
                // Remembered once, with no key, because it captures only the theirTryDismissed
                // flag. The effect itself restarts whenever theirTouchdownSnap changes.
                snapEffect = new SnapEffect(theirTryDismissed, null, 1);
                composer.updateRememberedValue(snapEffect);
            }
            Effects.launchedEffectKeyed((Function2) snapEffect, composer, theirTouchdownSnap);
            GameEvent.DriveEnded touchdownDriveKey = drive.touchdownDrive;
            GameEvent.Snap touchdownSnapKey = drive.touchdownSnap;
            GameEvent.Snap theirTouchdownSnapKey = drive.theirTouchdownSnap;
            boolean tryEffectChanged = composer.changedInstance(state);
            Object tryEffect = composer.rememberedValue();
            if (tryEffectChanged || tryEffect == empty) {
                tryEffect = new TryEffect(state, tryUnlocked, null);
                composer.updateRememberedValue(tryEffect);
            }
            // Keyed on all three touchdown markers, so a touchdown by either side restarts the
            // effect that manages tryUnlocked.
            Effects.launchedEffect3Keys(touchdownDriveKey, touchdownSnapKey, theirTouchdownSnapKey, (Function2) tryEffect, composer);
            KickoffPending pendingKickoff = drive.pendingKickoff;
            boolean kickoffEffectChanged = composer.changedInstance(state);
            Object kickoffEffect = composer.rememberedValue();
            if (kickoffEffectChanged || kickoffEffect == empty) {
                // Receives both kickoff flags and restarts whenever pendingKickoff changes. That
                // lets a new kickoff reset the dismissed and unlocked state.
                IndexedEffect effect = new IndexedEffect(state, kickoffDismissed, kickoffUnlocked, null, 4);
                composer.updateRememberedValue(effect);
                kickoffEffect = effect;
            }
            Effects.launchedEffectKeyed((Function2) kickoffEffect, composer, pendingKickoff);
            Object suggestionsRef = composer.rememberedValue();
            if (suggestionsRef == empty) {
                suggestionsRef = GameActionBindingKt.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(suggestionsRef);
            }
            MutableState suggestionsVisible = (MutableState) suggestionsRef;
            Object endGameDialogRef = composer.rememberedValue();
            if (endGameDialogRef == empty) {
                endGameDialogRef = GameActionBindingKt.createSnapshotState(Boolean.FALSE);
                composer.updateRememberedValue(endGameDialogRef);
            }
            MutableState endGameDialogVisible = (MutableState) endGameDialogRef;
            // The three states below start as null. timeoutTeam selects the team for the timeout
            // dialog, returnDestination remembers where a back action should go, and pendingSide
            // holds a side awaiting confirmation in the side picker.
            Object timeoutTeamRef = composer.rememberedValue();
            if (timeoutTeamRef == empty) {
                timeoutTeamRef = GameActionBindingKt.createSnapshotState(null);
                composer.updateRememberedValue(timeoutTeamRef);
            }
            MutableState timeoutTeam = (MutableState) timeoutTeamRef;
            Object returnDestinationRef = composer.rememberedValue();
            if (returnDestinationRef == empty) {
                returnDestinationRef = GameActionBindingKt.createSnapshotState(null);
                composer.updateRememberedValue(returnDestinationRef);
            }
            MutableState returnDestination = (MutableState) returnDestinationRef;
            Object pendingSideRef = composer.rememberedValue();
            if (pendingSideRef == empty) {
                pendingSideRef = GameActionBindingKt.createSnapshotState(null);
                composer.updateRememberedValue(pendingSideRef);
            }
            MutableState pendingSide = (MutableState) pendingSideRef;
            // The opponent counts as having the ball only while no try call is pending. For
            // example, with OPPONENT possession and tryCallPending true, opponentHasBall is false.
            boolean opponentHasBall = drive.possession() == TeamRef.OPPONENT && !(Boolean) tryCallPending.getValue();
            boolean weHaveBall = drive.possession() == TeamRef.OURS;
            int[] destinationMap = GameDaySwitchMaps.$SwitchMap$com$renmebex$app$ui$gameday$GameDayDestination;
            SideOfBall side;
            // The switch map turns the destination into a case number. Case 1 selects the defense
            // side, and every other destination works with the offense side.
            switch (destinationMap[destination.ordinal()]) {
                case 1:
                    side = SideOfBall.DEFENSE;
                    break;
                default:
                    side = SideOfBall.OFFENSE;
                    break;
            }
            // The playbook, and later the plays map, follow the chosen side, so the formation
            // dropdown always lists formations of the side being shown.
            Playbook playbook = side == SideOfBall.DEFENSE ? state.defensePlaybook : state.offensePlaybook;
            PlayTypeStats playTypeStats = state.playTypeStats;
            SyncStatus syncStatus = state.syncStatus;
            OffenseTotals offenseTotals = state.offenseSummary.totals;
            SituationResult situationResult = state.situationSummary.result;
            boolean jamboreeMode = drive.jamboree;
            ComposableLambda fab;
            // Picks the floating action button for the destination. Each case opens its own group
            // so remembered lambdas do not collide across destinations, and the default case has
            // none.
            switch (destinationMap[destination.ordinal()]) {
                case 1:
                    composer.startReplaceGroup(-63496758);
                    fab = UiHelpers.rememberLambdaHolder(-373537333, new StateFab(playPickerState, 2), composer);
                    composer.endReplaceGroup();
                    break;
                case 2:
                    composer.startReplaceGroup(-63505518);
                    // The suggestions button is only offered during an active drive with no
                    // pending snap, no finished drive, no pending try and no jamboree. Any one of
                    // these conditions hides it.
                    if (drive.hasActiveDrive() && !drive.hasPendingSnap() && !drive.isFinished() && !drive.hasPendingTry() && !jamboree) {
                        composer.startReplaceGroup(-1968612063);
                        fab = UiHelpers.rememberLambdaHolder(834414909, new StateFab(suggestionsVisible, 1), composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1968512491);
                        composer.endReplaceGroup();
                        fab = null;
                    }
                    composer.endReplaceGroup();
                    break;
                case 3:
                    composer.startReplaceGroup(-63492098);
                    fab = UiHelpers.rememberLambdaHolder(499998314, new AnalyticsFab(state, 1), composer);
                    composer.endReplaceGroup();
                    break;
                case 4:
                    composer.startReplaceGroup(-63482881);
                    fab = UiHelpers.rememberLambdaHolder(1373533961, new AnalyticsFab(state, 0), composer);
                    composer.endReplaceGroup();
                    break;
                case 5:
                    composer.startReplaceGroup(-1967572912);
                    // The fifth case needs the playbook state. Since that state is only remembered
                    // on WHITE_BOARD, a null value here yields no button.
                    if (playbookState == null) {
                        composer.startReplaceGroup(-1967572913);
                        composer.endReplaceGroup();
                        fab = null;
                    } else {
                        composer.startReplaceGroup(-1967572912);
                        fab = UiHelpers.rememberLambdaHolder(1705742085, new WhiteBoardFab(playbookState, 0), composer);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    break;
                default:
                    composer.startReplaceGroup(-1967504868);
                    composer.endReplaceGroup();
                    fab = null;
                    break;
            }
            Function0 onNavigateBack;
            switch (destinationMap[destination.ordinal()]) {
                case 1:
                    {
                        composer.startReplaceGroup(-1966885952);
                        // Rebuilt when the destination slot (bits 4-6) reads 32, meaning it
                        // changed, or the onSwitchDestination slot (bits 7-9) reads 256. The last
                        // constructor argument selects the variant used by case 1.
                        int backChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
                        Object backRef = composer.rememberedValue();
                        if (backChanged != 0 || backRef == empty) {
                            backRef = new NavigateBackAction(destination, onSwitchDestination, returnDestination, 1);
                            composer.updateRememberedValue(backRef);
                        }
                        onNavigateBack = (Function0) backRef;
                        composer.endReplaceGroup();
                        break;
                    }
                case 2:
                case 5:
                    {
                        composer.startReplaceGroup(-1967099170);
                        // Cases 2 and 5 share a back action built the same way as case 1 but with
                        // variant 0.
                        int backChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
                        Object backRef = composer.rememberedValue();
                        if (backChanged != 0 || backRef == empty) {
                            backRef = new NavigateBackAction(destination, onSwitchDestination, returnDestination, 0);
                            composer.updateRememberedValue(backRef);
                        }
                        onNavigateBack = (Function0) backRef;
                        composer.endReplaceGroup();
                        break;
                    }
                case 3:
                case 4:
                    {
                        composer.startReplaceGroup(-1966605216);
                        // Cases 3 and 4 only get a back action when a return destination was
                        // recorded. It switches back to that destination, and the action is
                        // rebuilt when that destination's ordinal or onSwitchDestination changes.
                        GameDayDestination previous = (GameDayDestination) returnDestination.getValue();
                        if (previous == null) {
                            composer.startReplaceGroup(-1966605217);
                            composer.endReplaceGroup();
                            onNavigateBack = null;
                        } else {
                            composer.startReplaceGroup(-1966605216);
                            boolean switchChanged = (dirty & 0x380) == 256;
                            boolean backChanged = composer.changed(previous.ordinal()) | switchChanged;
                            Object backRef = composer.rememberedValue();
                            if (backChanged || backRef == empty) {
                                backRef = new NavigateBackAction(onSwitchDestination, previous, returnDestination);
                                composer.updateRememberedValue(backRef);
                            }
                            onNavigateBack = (Function0) backRef;
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                        break;
                    }
                default:
                    composer.startReplaceGroup(-1966429540);
                    composer.endReplaceGroup();
                    onNavigateBack = null;
                    break;
            }
            // The back affordance is shown only on the two analytics destinations, and only when a
            // return destination exists.
            boolean showBack = (GameDayDestination) returnDestination.getValue() != null && (destination
                    == GameDayDestination.OFFENSIVE_ANALYTICS || destination == GameDayDestination.DEFENSE_ANALYTICS);
            // The status text shown by the scaffold depends only on whether the drive has
            // finished.
            String statusLine = drive.isFinished() ? "close it out below when you are done reading" : "the game keeps running";
            // Kept for later use: 256 in bits 7-9 means onSwitchDestination changed. The tab
            // switcher, the try-play callback and the side confirmation all rebuild on this value.
            int switchBits = dirty & 0x380;
            int switchChanged = switchBits == 256 ? 1 : 0;
            Object switchRef = composer.rememberedValue();
            if (switchChanged != 0 || switchRef == empty) {
                // Wraps onSwitchDestination together with returnDestination for tab switches, and
                // is rebuilt only when the switch callback changes.
                switchRef = new DismissingCallback(onSwitchDestination, returnDestination, 1);
                composer.updateRememberedValue(switchRef);
            }
            Function1 onSwitchTab = (Function1) switchRef;
            // The menu lambda captures the undo, quarter, reopen and back actions plus every
            // dialog flag it can open or reset. The menu can therefore open dialogs without going
            // through the view model.
            ComposableLambda menuContent = UiHelpers.rememberLambdaHolder(-198054980,
                    new GameDayMenuContent(state, onUndoPendingCall, onUndoDrive, onAdvanceQuarter, onReopenGame, onBack, driveStartDialogVisible, resultDialogVisible, endGameDialogVisible, timeoutTeam, tryDismissed,
                    theirTryDismissed, tryUnlocked, kickoffDismissed, kickoffUnlocked, chainsEditorVisible, possessionEditorVisible, scoreEditorVisible), composer);
            // The body lambda receives the per-side flags, the call callbacks and the link
            // controls. It also receives the states it may set to open the formation dropdown, the
            // side picker, the drive-start dialog and the special-teams dialogs.
            ComposableLambda bodyContent = UiHelpers.rememberLambdaHolder(2075995919,
                    new GameDayBodyContent(destination, state, viewer, opponentHasBall, onCallSpecialTeams, weHaveBall, playPickerState, onCallFormation, onCallPuntReturn, onCallTheirFieldGoal, onRegenerateJoinCode, linkQuality, onNearbyPermissionGranted, onRetryHosting,
                    playbookState, tryCallPending, driveStartDialogVisible, selectedFormation, pendingSide, blitzOnly, puntReturnDialogVisible, theirFieldGoalDialogVisible), composer);
            PlayTypeStats emptyStats = PlayTypeStats.EMPTY;
            int shifted = dirty << 3;
            // dirty << 3 moves the modifier slot (bits 10-12) to bits 13-15 and the destination
            // slot (bits 4-6) to bits 7-9, matching the scaffold's fifth and third parameters.
            // 0x6000000 sets a fixed value in the menu lambda's slot (bits 25-27). dirty3 << 3
            // moves onBack from bits 25-27 to bits 28-30, its scaffold slot.
            UiHelpers.GameDayScaffold(playTypeStats, syncStatus, destination, onSwitchTab, modifier, offenseTotals, situationResult, jamboreeMode, menuContent, onBack, statusLine, fab, onNavigateBack, showBack, bodyContent, composer,
                    shifted & 0xe000 | (0x6000000 | shifted & 0x380) | dirty3 << 3 & 0x70000000);
            // The dropdown is drawn after the scaffold, so it appears over the screen whenever a
            // formation id is selected.
            String formationId = getSelectedFormation(selectedFormation);
            if (formationId != null) {
                composer.startReplaceGroup(-1954781134);
                Map playsByFormation;
                switch (side) {
                    case OFFENSE:
                        playsByFormation = state.offensePlays;
                        break;
                    case DEFENSE:
                        playsByFormation = state.defensePlays;
                        break;
                    default:
                        // Only two sides exist. Any other value ends the composition early through
                        // noneMatched.
                        WhenBranches.noneMatched();
                        return;
                }
                // A formation with no entry in the map gets an empty list, so the dropdown still
                // opens with no plays instead of failing.
                List plays = (List) playsByFormation.get(formationId);
                if (plays == null) {
                    plays = EmptyList.INSTANCE;
                }
                ArrayList formations = playbook.formations;
                int size = formations.size();
                int index = 0;
                Object match;
                // This is a linear search for the first formation whose id equals formationId. For
                // an empty list, index 0 is already at least size 0, so match is null without any
                // element being read.
                do {
                    if (index >= size) {
                        match = null;
                        break;
                    }
                    match = formations.get(index);
                    index++;
                } while (!Equality.areEqual(((CallTypeStat) match).id, formationId));
                CallTypeStat formation = (CallTypeStat) match;
                String formationName;
                // An unknown formation or one without a name is labelled "Formation".
                if (formation == null || (formationName = formation.name) == null) {
                    formationName = "Formation";
                }
                // A new list is built because the map's list is shared state. Only plays in the
                // BLITZ category survive; for example, three plays with one blitz leave a list of
                // one.
                if ((Boolean) blitzOnly.getValue()) {
                    ArrayList blitzPlays = new ArrayList<>();
                    Iterator iterator = plays.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((PlayStats) next).play.getCategory() == PlayCallCategory.BLITZ) {
                            blitzPlays.add(next);
                        }
                    }
                    plays = blitzPlays;
                }
                // Only offensive picks are shown against the current down-and-distance situation.
                // Defensive picks get null.
                GameSituation pickerSituation = side == SideOfBall.OFFENSE ? situation : null;
                // The pick handler is rebuilt when the side, either possession flag, the formation
                // id, the play-picker state or onCallPlay changes. 131072 in bits 16-18 means
                // onCallPlay changed.
                boolean pickChanged = composer.changed(side.ordinal()) | composer.changed(opponentHasBall) | composer.changed(weHaveBall) | composer.changed(formationId) | (dirty & 0x70000) == 131072
                        | composer.changed(playPickerState);
                Object pickRef = composer.rememberedValue();
                if (pickChanged || pickRef == empty) {
                    pickRef = new FormationPlayPicker(side, opponentHasBall, weHaveBall, formationId, onCallPlay, pendingSide, tryCallPending, pendingConfirmation, selectedFormation, blitzOnly, playPickerState);
                    composer.updateRememberedValue(pickRef);
                }
                Function1 onPick = (Function1) pickRef;
                Object dismissRef = composer.rememberedValue();
                if (dismissRef == empty) {
                    // Remembered once, because it only resets blitzOnly and selectedFormation,
                    // which are fixed state objects.
                    dismissRef = new DialogDismiss(blitzOnly, selectedFormation, 0);
                    composer.updateRememberedValue(dismissRef);
                }
                // GameSituation.$stable << 6 goes into the slot of the third argument, and 0x6000
                // puts a fixed value into the dismiss handler's slot (bits 13-15).
                GameDayComposables.SituationDropdown(formationName, plays, pickerSituation, onPick, (Function0) dismissRef, composer, GameSituation.$stable << 6 | 0x6000);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1954781135);
                composer.endReplaceGroup();
            }
            // The situation is captured when the editor's visibility flag flips, not on every
            // recomposition. While the editor is open it shows the values it opened with, even if
            // the drive moves on.
            boolean chainsChanged = composer.changed(((Boolean) chainsEditorVisible.getValue()).booleanValue());
            Object chainsSituationRef = composer.rememberedValue();
            if (chainsChanged || chainsSituationRef == empty) {
                GameSituation current;
                // When no live situation exists, the drive's default situation is used, so the
                // editor can still open before a situation is recorded.
                if (situation == null) {
                    current = drive.defaultSituation;
                } else {
                    current = situation;
                }
                composer.updateRememberedValue(current);
                chainsSituationRef = current;
            }
            GameSituation chainsSituation = (GameSituation) chainsSituationRef;
            // Both branches open a group that the shared end call after this block closes. The
            // hidden branch reuses the key -1988616735, like the other empty dialog branches
            // below.
            if ((Boolean) chainsEditorVisible.getValue()) {
                composer.startReplaceGroup(-1952471882);
                Unit shown;
                if (chainsSituation == null) {
                    composer.startReplaceGroup(-1952450989);
                    composer.endReplaceGroup();
                    shown = null;
                } else {
                    composer.startReplaceGroup(-1952450988);
                    Object hideRef = composer.rememberedValue();
                    if (hideRef == empty) {
                        hideRef = new HideDialog(chainsEditorVisible, 23);
                        composer.updateRememberedValue(hideRef);
                    }
                    Function0 onDismiss = (Function0) hideRef;
                    // 67108864 in bits 25-27 means onSetChains changed. The save wrapper then
                    // rebuilds so it calls the new function before hiding the editor.
                    int chainsCallbackChanged = (dirty & 0xe000000) == 67108864 ? 1 : 0;
                    Object saveRef = composer.rememberedValue();
                    if (chainsCallbackChanged != 0 || saveRef == empty) {
                        saveRef = new DismissingCallback(onSetChains, chainsEditorVisible, 2);
                        composer.updateRememberedValue(saveRef);
                    }
                    Function1 onSave = (Function1) saveRef;
                    Object possessionRef = composer.rememberedValue();
                    if (possessionRef == empty) {
                        // Closes the chains editor and opens the possession editor in one step. It
                        // only touches two fixed states, so it is built once.
                        possessionRef = new DialogDismiss(chainsEditorVisible, possessionEditorVisible, 1);
                        composer.updateRememberedValue(possessionRef);
                    }
                    Function0 onEditPossession = (Function0) possessionRef;
                    // 0xc30 fixes the slots of the dismiss handler (bits 4-5) and the possession
                    // shortcut (bits 10-11). The situation's stability value fills slot 0.
                    int flags = GameSituation.$stable | 0xc30;
                    GameDayComposables.DownAndDistanceEditor(chainsSituation, onDismiss, onSave, onEditPossession, composer, flags);
                    composer.endReplaceGroup();
                    shown = Unit.INSTANCE;
                }
                // With no situation to edit, the flag is reset so the editor does not stay open
                // with nothing to draw.
                if (shown == null) {
                    chainsEditorVisible.setValue(Boolean.FALSE);
                }
            } else {
                composer.startReplaceGroup(-1988616735);
            }
            composer.endReplaceGroup();
            boolean scoreChanged = composer.changed(((Boolean) scoreEditorVisible.getValue()).booleanValue());
            Object scoreboardRef = composer.rememberedValue();
            if (scoreChanged || scoreboardRef == empty) {
                // As with the chains editor, the scoreboard is captured when the editor's flag
                // changes, so edits start from the score at opening time.
                scoreboardRef = drive.scoreboard;
                composer.updateRememberedValue(scoreboardRef);
            }
            Scoreboard scoreboard = (Scoreboard) scoreboardRef;
            if ((Boolean) scoreEditorVisible.getValue()) {
                composer.startReplaceGroup(-1951619165);
                // The score editor needs a drive in progress. Otherwise the flag is reset during
                // composition and nothing is drawn.
                if (drive.isInProgress()) {
                    composer.startReplaceGroup(-1951586305);
                    Object hideRef = composer.rememberedValue();
                    if (hideRef == empty) {
                        hideRef = new HideDialog(scoreEditorVisible, 24);
                        composer.updateRememberedValue(hideRef);
                    }
                    Function0 onDismiss = (Function0) hideRef;
                    // 536870912 in bits 28-30 means onSetScore changed. The wrapper calls the
                    // setter and then hides the editor.
                    int scoreCallbackChanged = (dirty & 0x70000000) == 536870912 ? 1 : 0;
                    Object saveRef = composer.rememberedValue();
                    if (scoreCallbackChanged != 0 || saveRef == empty) {
                        saveRef = new DismissingCallback2(onSetScore, scoreEditorVisible, 1);
                        composer.updateRememberedValue(saveRef);
                    }
                    Function2 onSave = (Function2) saveRef;
                    Function0 onEditPossession;
                    // In a jamboree the possession shortcut is removed from the score editor,
                    // since possession is set at each segment start.
                    if (jamboree) {
                        composer.startReplaceGroup(-1950828107);
                        composer.endReplaceGroup();
                        onEditPossession = null;
                    } else {
                        composer.startReplaceGroup(-1950775035);
                        Object possessionRef = composer.rememberedValue();
                        if (possessionRef == empty) {
                            possessionRef = new DialogDismiss(scoreEditorVisible, possessionEditorVisible, 2);
                            composer.updateRememberedValue(possessionRef);
                        }
                        onEditPossession = (Function0) possessionRef;
                        composer.endReplaceGroup();
                    }
                    GameDayComposables.ScoreEditor(identity, scoreboard, onDismiss, onSave, onEditPossession, composer, GameIdentity.$stable | 0x180);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1950593003);
                    composer.endReplaceGroup();
                    scoreEditorVisible.setValue(Boolean.FALSE);
                }
            } else {
                composer.startReplaceGroup(-1988616735);
            }
            composer.endReplaceGroup();
            if (isPossessionEditorVisible(possessionEditorVisible)) {
                composer.startReplaceGroup(-1950470057);
                if (drive.isInProgress()) {
                    composer.startReplaceGroup(-1950437321);
                    TeamRef possession = drive.possession();
                    GameEvent.DriveStarted driveStart = drive.driveStart;
                    // Each value shown by the possession editor may be missing: there may be no
                    // drive start, no situation or no spot, and null is passed in each case.
                    Integer driveNumber = driveStart != null ? Integer.valueOf(driveStart.getNumber()) : null;
                    Integer yardLine = situation != null ? Integer.valueOf(situation.getYardLine()) : null;
                    Integer spot = drive.spot;
                    // Checked in order: jamboree, then a pending snap, then a pending try. The
                    // first that holds gives the lock text, and null leaves the editor unlocked.
                    // For example, a pending snap outside a jamboree gives the snap text even if a
                    // try is also owed.
                    String lockReason = jamboree
                            ? "A jamboree decides whose ball it is at each segment start. End the drive and tap the side in the next segment's dialog."
                            : drive.hasPendingSnap()
                            ? "A snap is still waiting on its result. Record it \u2014 or undo the call \u2014 and then fix possession."
                            : drive.hasPendingTry()
                            ? "A try is still owed, and until it is answered the ball is not anywhere else. Record the try first \u2014 if the touchdown itself was entered wrong, correct the score instead."
                            : null;
                    Object hideRef = composer.rememberedValue();
                    if (hideRef == empty) {
                        hideRef = new HideDialog(possessionEditorVisible, 25);
                        composer.updateRememberedValue(hideRef);
                    }
                    Function0 onDismiss = (Function0) hideRef;
                    // The onSetPossession slot is bits 1-3 of dirty1, so 4 there means that
                    // callback changed.
                    int possessionCallbackChanged = (dirty1 & 0xe) == 4 ? 1 : 0;
                    Object saveRef = composer.rememberedValue();
                    if (possessionCallbackChanged != 0 || saveRef == empty) {
                        saveRef = new DismissingCallback2(onSetPossession, possessionEditorVisible, 2);
                        composer.updateRememberedValue(saveRef);
                    }
                    GameDayComposables.PossessionEditor(possession, driveNumber, yardLine, spot, lockReason, onDismiss, (Function2) saveRef, composer, 196608);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1949067183);
                    composer.endReplaceGroup();
                    // Possession can only be edited while a drive is in progress. Otherwise the
                    // flag is reset.
                    setPossessionEditorVisible(possessionEditorVisible, false);
                }
            } else {
                composer.startReplaceGroup(-1988616735);
            }
            composer.endReplaceGroup();
            if ((Boolean) resultDialogVisible.getValue()) {
                composer.startReplaceGroup(-1948955397);
                PendingCall call = drive.pendingCall;
                // With no pending call, the flag is reset only when no special-teams kick is
                // pending either. A pending kick keeps the flag on because the special-teams
                // dialogs below share it.
                if (call == null) {
                    composer.startReplaceGroup(-1948743450);
                    composer.endReplaceGroup();
                    if (specialTeams == null) {
                        setResultDialogVisible(resultDialogVisible, false);
                    }
                } else {
                    GameEvent.PlayCallMade callEvent = call.event;
                    composer.startReplaceGroup(-1948627882);
                    String callLabel = call.label();
                    GameSituation callSituation = callEvent.getSituation();
                    PlayCallCategory category = callEvent.getCategory();
                    RunGap runGap = call.runGap;
                    // The yard line comes from the call's situation when present, else from the
                    // opponent-side yard line stored on the event.
                    GameSituation snapSituation = callEvent.getSituation();
                    Integer snapYardLine;
                    if (snapSituation != null) {
                        snapYardLine = snapSituation.getYardLine();
                    } else {
                        snapYardLine = callEvent.getTheirYardLine();
                    }
                    SideOfBall callSide = callEvent.getSide();
                    SideOfBall offense = SideOfBall.OFFENSE;
                    int direction;
                    // Offensive calls get direction 1 and all others -1. ResultEditor receives
                    // this value as a separate argument.
                    if (callSide == offense) {
                        direction = 1;
                    } else {
                        direction = -1;
                    }
                    // This replaces the local situation with the drive's default only for the
                    // editor's last situation argument. The chains editor captured its own value
                    // earlier.
                    if (situation == null) {
                        situation = drive.defaultSituation;
                    }
                    boolean offensiveCall = callEvent.getSide() == offense;
                    boolean jamboreeCall = drive.jamboree;
                    Object hideRef = composer.rememberedValue();
                    if (hideRef == empty) {
                        hideRef = new HideDialog(resultDialogVisible, 26);
                        composer.updateRememberedValue(hideRef);
                    }
                    Function0 onDismiss = (Function0) hideRef;
                    // 8388608 in bits 22-24 means onRecordResult changed.
                    int resultCallbackChanged = (dirty & 0x1c00000) == 8388608 ? 1 : 0;
                    Object saveRef = composer.rememberedValue();
                    if (resultCallbackChanged != 0 || saveRef == empty) {
                        saveRef = new DismissingCallback(onRecordResult, resultDialogVisible, 3);
                        composer.updateRememberedValue(saveRef);
                    }
                    Function1 onSave = (Function1) saveRef;
                    int situationStable = GameSituation.$stable;
                    // The situation's stability value goes into slot 1 (shift 3) and slot 9 (shift
                    // 27), and 0x6000 fixes the dismiss handler's slot (bits 13-15).
                    GameDayComposables.ResultEditor(callLabel, callSituation, category, offensiveCall, onDismiss, onSave, snapYardLine, direction, runGap, situation, jamboreeCall, composer,
                            situationStable << 3 | 0x6000 | situationStable << 27);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(-1988616735);
            }
            composer.endReplaceGroup();
            // A pending punt return shown through the result flag gets the dedicated punt return
            // dialog with true as its fifth argument. Any other kind, or a closed flag, draws
            // nothing here.
            if ((specialTeams != null && ((Boolean) resultDialogVisible.getValue()).booleanValue() && specialTeams.kind() == SpecialTeamsKind.PUNT_RETURN ? specialTeams
                    : null) == null) {
                composer.startReplaceGroup(-1947438599);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1947438598);
                Object hideRef = composer.rememberedValue();
                if (hideRef == empty) {
                    hideRef = new HideDialog(resultDialogVisible, 27);
                    composer.updateRememberedValue(hideRef);
                }
                Function0 onDismiss = (Function0) hideRef;
                // 67108864 in bits 25-27 of dirty1 means onRecordPuntReturn changed. Bits 1-3 of
                // dirty2 and bits 28-30 of dirty1 play the same role for the faked and touchdown
                // actions below.
                int returnChanged = (dirty1 & 0xe000000) == 67108864 ? 1 : 0;
                Object returnRef = composer.rememberedValue();
                if (returnChanged != 0 || returnRef == empty) {
                    returnRef = new DismissingCallback(onRecordPuntReturn, resultDialogVisible, 4);
                    composer.updateRememberedValue(returnRef);
                }
                Function1 onReturn = (Function1) returnRef;
                int fakedChanged = (dirty2 & 0xe) == 4 ? 1 : 0;
                Object fakedRef = composer.rememberedValue();
                if (fakedChanged != 0 || fakedRef == empty) {
                    fakedRef = new RunAndHide(2, onPuntReturnFaked, resultDialogVisible);
                    composer.updateRememberedValue(fakedRef);
                }
                Function0 onFaked = (Function0) fakedRef;
                int touchdownChanged = (dirty1 & 0x70000000) == 536870912 ? 1 : 0;
                Object touchdownRef = composer.rememberedValue();
                if (touchdownChanged != 0 || touchdownRef == empty) {
                    touchdownRef = new RunAndHide(3, onRecordPuntReturnTouchdown, resultDialogVisible);
                    composer.updateRememberedValue(touchdownRef);
                }
                ParcelComposeHelpers.PuntReturnDialog(onDismiss, onReturn, onFaked, (Function0) touchdownRef, true, composer, 24582, 0);
                composer.endReplaceGroup();
            }
            // A pending field goal by the opponent, with the result flag open, shows the field
            // goal dialog with their name.
            if ((specialTeams != null && ((Boolean) resultDialogVisible.getValue()).booleanValue() && specialTeams.kind() == SpecialTeamsKind.THEIR_FIELD_GOAL
                    ? specialTeams : null) == null) {
                composer.startReplaceGroup(-1946485225);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1946485224);
                String opponentName = identity.getOpponentName();
                Object hideRef = composer.rememberedValue();
                if (hideRef == empty) {
                    hideRef = new HideDialog(resultDialogVisible, 28);
                    composer.updateRememberedValue(hideRef);
                }
                Function0 onDismiss = (Function0) hideRef;
                // In dirty2, 256 in bits 7-9 flags onRecordTheirFieldGoal and 2048 in bits 10-12
                // flags onRecordTheirFieldGoalBlocked.
                int fieldGoalChanged = (dirty2 & 0x380) == 256 ? 1 : 0;
                Object fieldGoalRef = composer.rememberedValue();
                if (fieldGoalChanged != 0 || fieldGoalRef == empty) {
                    fieldGoalRef = new DismissingCallback(onRecordTheirFieldGoal, resultDialogVisible, 5);
                    composer.updateRememberedValue(fieldGoalRef);
                }
                Function1 onResult = (Function1) fieldGoalRef;
                int blockedChanged = (dirty2 & 0x1c00) == 2048 ? 1 : 0;
                Object blockedRef = composer.rememberedValue();
                if (blockedChanged != 0 || blockedRef == empty) {
                    blockedRef = new RunAndHide(4, onRecordTheirFieldGoalBlocked, resultDialogVisible);
                    composer.updateRememberedValue(blockedRef);
                }
                ParcelComposeHelpers.TheirFieldGoalDialog(opponentName, onDismiss, onResult, (Function0) blockedRef, true, composer, 24624, 0);
                composer.endReplaceGroup();
            }
            // The two kinds handled above are excluded here, so at most one of the three
            // special-teams dialogs uses the shared result flag at a time. Every other kind falls
            // through to the generic dialog.
            if (specialTeams == null || !(Boolean) resultDialogVisible.getValue() || specialTeams.kind() == SpecialTeamsKind.PUNT_RETURN
                    || specialTeams.kind() == SpecialTeamsKind.THEIR_FIELD_GOAL) {
                specialTeams = null;
            }
            if (specialTeams == null) {
                composer.startReplaceGroup(-1945702940);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1945702939);
                SpecialTeamsKind kind = specialTeams.kind();
                GameSituation kickSituation = specialTeams.event.getSituation();
                Integer theirYardLine = specialTeams.event.getTheirYardLine();
                // The dismiss handler is rebuilt when the kick object, the viewer flag or
                // onUndoPendingCall (32 in bits 4-6 of dirty1) changes.
                boolean dismissChanged = composer.changedInstance(specialTeams) | composer.changed(viewer) | (dirty1 & 0x70) == 32;
                Object dismissRef = composer.rememberedValue();
                if (dismissChanged || dismissRef == empty) {
                    // Dismissal is given the kick, the viewer flag, the undo action and both
                    // flags, so closing the generic dialog can also involve undoing the pending
                    // call or opening the punt return dialog.
                    dismissRef = new SpecialTeamsDismiss(specialTeams, viewer, onUndoPendingCall, resultDialogVisible, puntReturnDialogVisible);
                    composer.updateRememberedValue(dismissRef);
                }
                Function0 onDismiss = (Function0) dismissRef;
                // 1048576 in bits 19-21 of dirty1 means onRecordSpecialTeams changed.
                int recordChanged = (dirty1 & 0x380000) == 1048576 ? 1 : 0;
                Object recordRef = composer.rememberedValue();
                if (recordChanged != 0 || recordRef == empty) {
                    recordRef = new DismissingCallback(onRecordSpecialTeams, resultDialogVisible, 6);
                    composer.updateRememberedValue(recordRef);
                }
                ParcelComposeHelpers.SpecialTeamsDialog(kind, kickSituation, onDismiss, (Function1) recordRef, theirYardLine, composer, GameSituation.$stable << 3);
                composer.endReplaceGroup();
            }
            // This punt return dialog is opened through its own flag rather than the result flag,
            // and passes false instead of true. It is shown only while the opponent has the ball.
            if (isPuntReturnDialogVisible(puntReturnDialogVisible)) {
                composer.startReplaceGroup(-1943628698);
                if (drive.opponentHasBall()) {
                    composer.startReplaceGroup(-62695846);
                    Object hideRef = composer.rememberedValue();
                    if (hideRef == empty) {
                        hideRef = new HideDialog(puntReturnDialogVisible, 29);
                        composer.updateRememberedValue(hideRef);
                    }
                    Function0 onDismiss = (Function0) hideRef;
                    int returnChanged = (dirty1 & 0xe000000) == 67108864 ? 1 : 0;
                    Object returnRef = composer.rememberedValue();
                    if (returnChanged != 0 || returnRef == empty) {
                        returnRef = new DismissingCallback(onRecordPuntReturn, puntReturnDialogVisible, 7);
                        composer.updateRememberedValue(returnRef);
                    }
                    Function1 onReturn = (Function1) returnRef;
                    // 131072 in bits 16-18 of dirty1 means onCallSpecialTeams changed. That
                    // callback starts a new special-teams call and then hides this dialog.
                    int callChanged2 = (dirty1 & 0x70000) == 131072 ? 1 : 0;
                    Object callRef = composer.rememberedValue();
                    if (callChanged2 != 0 || callRef == empty) {
                        callRef = new CallAndHide(onCallSpecialTeams, puntReturnDialogVisible, 6);
                        composer.updateRememberedValue(callRef);
                    }
                    Function0 onCall = (Function0) callRef;
                    int touchdownChanged = (dirty1 & 0x70000000) == 536870912 ? 1 : 0;
                    Object touchdownRef = composer.rememberedValue();
                    if (touchdownChanged != 0 || touchdownRef == empty) {
                        touchdownRef = new RunAndHide(5, onRecordPuntReturnTouchdown, puntReturnDialogVisible);
                        composer.updateRememberedValue(touchdownRef);
                    }
                    ParcelComposeHelpers.PuntReturnDialog(onDismiss, onReturn, onCall, (Function0) touchdownRef, false, composer, 6, 16);
                    composer.endReplaceGroup();
                } else if (drive.hasPendingSnap()) {
                    composer.startReplaceGroup(-62662235);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-62661384);
                    composer.endReplaceGroup();
                    setPuntReturnDialogVisible(puntReturnDialogVisible, false);
                }
            } else {
                composer.startReplaceGroup(-1988616735);
            }
            composer.endReplaceGroup();
            if (isTheirFieldGoalDialogVisible(theirFieldGoalDialogVisible)) {
                composer.startReplaceGroup(-1942210293);
                // The field goal dialog opened through its own flag follows the same rule: it is
                // shown only while the opponent has the ball and is closed otherwise.
                if (drive.opponentHasBall()) {
                    composer.startReplaceGroup(-1942169962);
                    String opponentName = identity.getOpponentName();
                    Object clearRef = composer.rememberedValue();
                    if (clearRef == empty) {
                        clearRef = new ClearState(theirFieldGoalDialogVisible, 0);
                        composer.updateRememberedValue(clearRef);
                    }
                    Function0 onDismiss = (Function0) clearRef;
                    int fieldGoalChanged = (dirty2 & 0x380) == 256 ? 1 : 0;
                    Object fieldGoalRef = composer.rememberedValue();
                    if (fieldGoalChanged != 0 || fieldGoalRef == empty) {
                        fieldGoalRef = new DismissingCallback(onRecordTheirFieldGoal, theirFieldGoalDialogVisible, 8);
                        composer.updateRememberedValue(fieldGoalRef);
                    }
                    Function1 onResult = (Function1) fieldGoalRef;
                    int blockedChanged = (dirty2 & 0x1c00) == 2048 ? 1 : 0;
                    Object blockedRef = composer.rememberedValue();
                    if (blockedChanged != 0 || blockedRef == empty) {
                        blockedRef = new RunAndHide(6, onRecordTheirFieldGoalBlocked, theirFieldGoalDialogVisible);
                        composer.updateRememberedValue(blockedRef);
                    }
                    ParcelComposeHelpers.TheirFieldGoalDialog(opponentName, onDismiss, onResult, (Function0) blockedRef, false, composer, 48, 16);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1941690578);
                    composer.endReplaceGroup();
                    theirFieldGoalDialogVisible.setValue(Boolean.FALSE);
                }
            } else {
                composer.startReplaceGroup(-1988616735);
            }
            composer.endReplaceGroup();
            // a viewer only answers the try once the host has unlocked it
            if (drive.touchdownDrive == null && drive.touchdownSnap == null || isTryDismissed(tryDismissed) || (Boolean) tryCallPending.getValue() || viewer && !(Boolean) tryUnlocked.getValue()) {
                composer.startReplaceGroup(-1988616735);
            } else {
                composer.startReplaceGroup(-1940998999);
                // Dismissing our try dialog sets both tryDismissed and tryUnlocked, so it is built
                // once over those two fixed states.
                Object dismissRef = composer.rememberedValue();
                if (dismissRef == empty) {
                    dismissRef = new DialogDismiss(tryDismissed, tryUnlocked, 3);
                    composer.updateRememberedValue(dismissRef);
                }
                Function0 onDismiss = (Function0) dismissRef;
                // 1048576 in bits 19-21 of dirty2 means onRecordTry changed.
                int tryChanged = (dirty2 & 0x380000) == 1048576 ? 1 : 0;
                Object tryRef = composer.rememberedValue();
                if (tryChanged != 0 || tryRef == empty) {
                    tryRef = new TryResultCallback(3, onRecordTry, tryDismissed);
                    composer.updateRememberedValue(tryRef);
                }
                Function3 onTryResult = (Function3) tryRef;
                int callPlayChanged = switchBits == 256 ? 1 : 0;
                Object callPlayRef = composer.rememberedValue();
                if (callPlayChanged != 0 || callPlayRef == empty) {
                    // Calling a play for the try goes through the destination switcher and
                    // tryCallPending. While that flag is set the try dialog is hidden and
                    // opponentHasBall reads false.
                    callPlayRef = new CallAndHide(onSwitchDestination, tryCallPending, 7);
                    composer.updateRememberedValue(callPlayRef);
                }
                Function0 onCallTryPlay = (Function0) callPlayRef;
                GameDayComposables.TryDialog(true, onDismiss, onTryResult, null, onCallTryPlay, composer, 54, 8);
            }
            composer.endReplaceGroup();
            // The opponent's try dialog uses the shared tryUnlocked flag for viewers but its own
            // dismissed flag, so closing our try does not hide theirs.
            if (drive.theirTouchdownSnap != null && !isTheirTryDismissed(theirTryDismissed) && (!viewer || (Boolean) tryUnlocked.getValue())) {
                composer.startReplaceGroup(-1940080531);
                String opponentName = identity.getOpponentName();
                Object dismissRef = composer.rememberedValue();
                if (dismissRef == empty) {
                    dismissRef = new DialogDismiss(theirTryDismissed, tryUnlocked, 4);
                    composer.updateRememberedValue(dismissRef);
                }
                Function0 onDismiss = (Function0) dismissRef;
                // 8388608 in bits 22-24 of dirty2 means onRecordTheirTry changed.
                int theirTryChanged = (dirty2 & 0x1c00000) == 8388608 ? 1 : 0;
                Object theirTryRef = composer.rememberedValue();
                if (theirTryChanged != 0 || theirTryRef == empty) {
                    theirTryRef = new TheirTryCallback(onRecordTheirTry, theirTryDismissed, 0);
                    composer.updateRememberedValue(theirTryRef);
                }
                GameDayComposables.TryDialog(false, onDismiss, (Function3) theirTryRef, opponentName, null, composer, 54, 16);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1988616735);
                composer.endReplaceGroup();
            }
            // The pending confirmation pairs a formation id with a play. A non-null pair opens the
            // confirm dialog titled with the play's name.
            CallResultPair confirmation = getPendingConfirmation(pendingConfirmation);
            if (confirmation == null) {
                composer.startReplaceGroup(-1939511124);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1939511123);
                String confirmFormation = (String) confirmation.first;
                PlayDefinition play = (PlayDefinition) confirmation.second;
                String name = play.getName();
                Object clearRef = composer.rememberedValue();
                if (clearRef == empty) {
                    clearRef = new ClearState(pendingConfirmation, 1);
                    composer.updateRememberedValue(clearRef);
                }
                Function0 onDismiss = (Function0) clearRef;
                // Rebuilt when onRecordTry, the play or the formation id changes. The callback
                // also receives the confirmation, try-pending and try-dismissed states so it can
                // clear them.
                boolean confirmChanged = (dirty2 & 0x380000) == 1048576 | composer.changedInstance(play) | composer.changed(confirmFormation);
                Object confirmRef = composer.rememberedValue();
                if (confirmChanged || confirmRef == empty) {
                    ConfirmPlayCallback callback = new ConfirmPlayCallback(onRecordTry, play, confirmFormation, pendingConfirmation, tryCallPending, tryDismissed, 1);
                    composer.updateRememberedValue(callback);
                    confirmRef = callback;
                }
                GameDayComposables.ConfirmPlayDialog(name, onDismiss, (Function1) confirmRef, composer, 48);
                composer.endReplaceGroup();
            }
            KickoffPending kickoff = drive.pendingKickoff;
            // A pending kickoff is shown unless it was dismissed, and viewers wait for the unlock
            // flag.
            if (kickoff == null || isKickoffDismissed(kickoffDismissed) || viewer && !isKickoffUnlocked(kickoffUnlocked)) {
                kickoff = null;
            }
            if (kickoff == null) {
                composer.startReplaceGroup(-1938719074);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1938719073);
                boolean ourKick = kickoff.ours();
                Object dismissRef = composer.rememberedValue();
                if (dismissRef == empty) {
                    dismissRef = new DialogDismiss(kickoffDismissed, kickoffUnlocked, 5);
                    composer.updateRememberedValue(dismissRef);
                }
                Function0 onDismiss = (Function0) dismissRef;
                // In dirty2, 16384 in bits 13-15 flags onRecordKickoff and 131072 in bits 16-18
                // flags onRecordKickoffReturnTouchdown.
                int kickoffChanged = (dirty2 & 0xe000) == 16384 ? 1 : 0;
                Object kickoffRef = composer.rememberedValue();
                if (kickoffChanged != 0 || kickoffRef == empty) {
                    kickoffRef = new DismissingCallback2(onRecordKickoff, kickoffDismissed, 3);
                    composer.updateRememberedValue(kickoffRef);
                }
                Function2 onKickoff = (Function2) kickoffRef;
                int returnTouchdownChanged = (dirty2 & 0x70000) == 131072 ? 1 : 0;
                Object returnTouchdownRef = composer.rememberedValue();
                if (returnTouchdownChanged != 0 || returnTouchdownRef == empty) {
                    returnTouchdownRef = new DismissingCallback(onRecordKickoffReturnTouchdown, kickoffDismissed, 9);
                    composer.updateRememberedValue(returnTouchdownRef);
                }
                ParcelComposeHelpers.KickoffDialog(ourKick, onDismiss, onKickoff, kickoff, (Function1) returnTouchdownRef, composer, 48);
                composer.endReplaceGroup();
            }
            // A named peer waiting for approval opens the keeper request. A missing role is
            // treated as KEEPER.
            String peerName = state.pendingPeerName;
            if (peerName == null) {
                composer.startReplaceGroup(-1938019218);
            } else {
                composer.startReplaceGroup(-1938019217);
                PeerRole role = state.pendingPeerRole;
                // dirty3 >> 6 moves the approve slot (bits 13-15) and deny slot (bits 16-18) to
                // bits 7-9 and 10-12, the dialog's third and fourth parameters, and 0x1f80 keeps
                // just those.
                LinkDialogs.KeeperRequestDialog(peerName, role == null ? PeerRole.KEEPER : role, onApproveKeeper, onDenyKeeper, composer, dirty3 >> 6 & 0x1f80);
            }
            composer.endReplaceGroup();
            if (isSuggestionsVisible(suggestionsVisible)) {
                composer.startReplaceGroup(-1937746138);
                GameSituation suggestionSituation = drive.situation;
                // Rebuilt when opponentHasBall or onCallPlay (131072 in bits 16-18 of dirty)
                // changes. A pick may go through pendingSide, and it closes the sheet.
                boolean pickChanged = composer.changed(opponentHasBall) | (dirty & 0x70000) == 131072;
                Object pickRef = composer.rememberedValue();
                if (pickChanged || pickRef == empty) {
                    SuggestionPickCallback callback = new SuggestionPickCallback(opponentHasBall, onCallPlay, pendingSide, suggestionsVisible, 1);
                    composer.updateRememberedValue(callback);
                    pickRef = callback;
                }
                Function2 onPick = (Function2) pickRef;
                Object clearRef = composer.rememberedValue();
                if (clearRef == empty) {
                    clearRef = new ClearState(suggestionsVisible, 2);
                    composer.updateRememberedValue(clearRef);
                }
                // dirty2 >> 24 moves onSuggestPlays from bits 28-30 to bits 4-6, the sheet's
                // second slot. 0xc00 fixes the close handler's slot.
                LinkDialogs.SuggestionsSheet(suggestionSituation, onSuggestPlays, onPick, (Function0) clearRef, composer, GameSituation.$stable | 0xc00 | dirty2 >> 24 & 0x70);
            } else {
                composer.startReplaceGroup(-1988616735);
            }
            composer.endReplaceGroup();
            // A side stored in pendingSide asks the user to confirm it. Confirming runs the
            // destination switch and resets the formation, blitz and suggestions state captured by
            // the action.
            SideOfBall sideToConfirm = getPendingSide(pendingSide);
            if (sideToConfirm == null) {
                composer.startReplaceGroup(-1937122047);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1937122046);
                boolean jamboreeSide = drive.jamboree;
                boolean switchStale = switchBits == 256;
                // Rebuilt when the side's ordinal changes or onSwitchDestination changed
                // (switchBits == 256).
                boolean confirmChanged = composer.changed(sideToConfirm.ordinal()) | switchStale;
                Object confirmRef = composer.rememberedValue();
                if (confirmChanged || confirmRef == empty) {
                    SideConfirmAction action = new SideConfirmAction(onSwitchDestination, sideToConfirm, pendingSide, selectedFormation, blitzOnly, suggestionsVisible, 0);
                    composer.updateRememberedValue(action);
                    confirmRef = action;
                }
                Function0 onConfirm = (Function0) confirmRef;
                Object clearRef = composer.rememberedValue();
                if (clearRef == empty) {
                    clearRef = new ClearState(pendingSide, 3);
                    composer.updateRememberedValue(clearRef);
                }
                SideOfBallPicker(sideToConfirm, onConfirm, (Function0) clearRef, jamboreeSide, composer, 384);
                composer.endReplaceGroup();
            }
            if (isDriveStartDialogVisible(driveStartDialogVisible)) {
                composer.startReplaceGroup(-1936415866);
                // In a jamboree the segment-start dialog replaces the drive-start dialog and needs
                // a proposed starting side.
                if (jamboree) {
                    composer.startReplaceGroup(-1936387997);
                    SideOfBall segmentSide = drive.segmentSide;
                    int sideIndex;
                    if (segmentSide == null) {
                        sideIndex = -1;
                    } else {
                        // With a known segment side, map entry 1 proposes DEFENSE and entry 2
                        // proposes OFFENSE. Without one, the game's starting side is used, and
                        // OFFENSE when there is no game or no starting side.
                        sideIndex = GameDaySwitchMaps.$SwitchMap$com$renmebex$app$domain$model$SideOfBall[segmentSide.ordinal()];
                    }
                    SideOfBall startSide;
                    if (sideIndex != -1) {
                        if (sideIndex != 1) {
                            if (sideIndex != 2) {
                                WhenBranches.noneMatched();
                                return;
                            }
                            startSide = SideOfBall.OFFENSE;
                        } else {
                            startSide = SideOfBall.DEFENSE;
                        }
                    } else {
                        Game currentGame = state.game;
                        if (currentGame != null) {
                            startSide = currentGame.getStartingSide();
                            if (startSide == null) {
                                startSide = SideOfBall.OFFENSE;
                            }
                        } else {
                            startSide = SideOfBall.OFFENSE;
                        }
                    }
                    // Tells the dialog whether a segment side already exists, independent of the
                    // side proposed above.
                    boolean sideKnown = drive.segmentSide != null;
                    Object clearRef = composer.rememberedValue();
                    if (clearRef == empty) {
                        clearRef = new ClearState(driveStartDialogVisible, 4);
                        composer.updateRememberedValue(clearRef);
                    }
                    Function0 onDismiss = (Function0) clearRef;
                    // 2048 in bits 10-12 of dirty1 means onStartSegment changed.
                    int segmentChanged = (dirty1 & 0x1c00) == 2048 ? 1 : 0;
                    Object segmentRef = composer.rememberedValue();
                    if (segmentChanged != 0 || segmentRef == empty) {
                        segmentRef = new TheirTryCallback(onStartSegment, driveStartDialogVisible, 1);
                        composer.updateRememberedValue(segmentRef);
                    }
                    GameDayComposables.SegmentStartDialog(startSide, onDismiss, (Function3) segmentRef, sideKnown, composer, 48);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1935515595);
                    Object clearRef = composer.rememberedValue();
                    if (clearRef == empty) {
                        clearRef = new ClearState(driveStartDialogVisible, 5);
                        composer.updateRememberedValue(clearRef);
                    }
                    Function0 onDismiss = (Function0) clearRef;
                    // 256 in bits 7-9 of dirty1 means onStartDrive changed. The wrapper starts the
                    // drive with the entered number and then closes the dialog.
                    int startChanged = (dirty1 & 0x380) == 256 ? 1 : 0;
                    Object startRef = composer.rememberedValue();
                    if (startChanged != 0 || startRef == empty) {
                        startRef = new DismissingCallback(onStartDrive, driveStartDialogVisible, 10);
                        composer.updateRememberedValue(startRef);
                    }
                    GameDayComposables.DriveStartDialog(onDismiss, (Function1) startRef, composer, 6);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(-1988616735);
            }
            composer.endReplaceGroup();
            if (isEndGameDialogVisible(endGameDialogVisible)) {
                composer.startReplaceGroup(-1935254172);
                Object clearRef = composer.rememberedValue();
                if (clearRef == empty) {
                    clearRef = new ClearState(endGameDialogVisible, 6);
                    composer.updateRememberedValue(clearRef);
                }
                Function0 onDismiss = (Function0) clearRef;
                // 32 in bits 4-6 of dirty3 means onEndGame changed. The end-game dialog receives
                // the whole drive state to decide what it offers.
                int endChanged = (dirty3 & 0x70) == 32 ? 1 : 0;
                Object endRef = composer.rememberedValue();
                if (endChanged != 0 || endRef == empty) {
                    endRef = new DismissingCallback(onEndGame, endGameDialogVisible, 11);
                    composer.updateRememberedValue(endRef);
                }
                GameDayComposables.EndGameDialog(drive, onDismiss, (Function1) endRef, composer, 48);
            } else {
                composer.startReplaceGroup(-1988616735);
            }
            composer.endReplaceGroup();
            TeamRef team = getTimeoutTeam(timeoutTeam);
            if (team == null) {
                composer.startReplaceGroup(-1934985651);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1934985650);
                int[] teamMap = GameDaySwitchMaps.$SwitchMap$com$renmebex$app$domain$model$TeamRef;
                int remaining;
                // The switch map sends entry 1 to our timeouts and entry 2 to theirs. Any other
                // entry ends composition through noneMatched.
                switch (teamMap[team.ordinal()]) {
                    case 1:
                        remaining = drive.ourTimeouts;
                        break;
                    case 2:
                        remaining = drive.theirTimeouts;
                        break;
                    default:
                        WhenBranches.noneMatched();
                        return;
                }
                // A team with no timeouts left cannot take one, so the request is cleared and no
                // dialog appears. For example, 0 remaining resets timeoutTeam to null.
                if (remaining <= 0) {
                    clearTimeoutTeam(timeoutTeam);
                } else {
                    int teamIndex = teamMap[team.ordinal()];
                    String teamName;
                    switch (teamIndex) {
                        case 1:
                            teamName = identity.getOurTeamName();
                            break;
                        case 2:
                            teamName = identity.getOpponentName();
                            break;
                        default:
                            WhenBranches.noneMatched();
                            return;
                    }
                    Object clearRef = composer.rememberedValue();
                    if (clearRef == empty) {
                        clearRef = new ClearState(timeoutTeam, 7);
                        composer.updateRememberedValue(clearRef);
                    }
                    Function0 onDismiss = (Function0) clearRef;
                    // Rebuilt when onTakeTimeout (67108864 in bits 25-27 of dirty2) or the chosen
                    // team changes. Confirming calls the timeout action for that team and clears
                    // the request.
                    boolean timeoutChanged = (dirty2 & 0xe000000) == 67108864 | composer.changed(team.ordinal());
                    Object timeoutRef = composer.rememberedValue();
                    if (timeoutChanged || timeoutRef == empty) {
                        timeoutRef = new TimeoutConfirm(onTakeTimeout, team, timeoutTeam, 6);
                        composer.updateRememberedValue(timeoutRef);
                    }
                    GameDayComposables.TimeoutDialog(teamName, remaining, onDismiss, (Function0) timeoutRef, composer, 384);
                }
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope is returned, the restarter keeps every argument, including the original
        // changed value, so this body can be re-run on its own.
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GameScreenBodyRestarter(state, destination, onSwitchDestination, modifier, linkQuality, onCallPlay, onCallFormation, onRecordResult, onSetChains, onSetScore, onSetPossession, onUndoPendingCall, onStartDrive, onStartSegment, onUndoDrive, onCallSpecialTeams, onRecordSpecialTeams, onCallPuntReturn,
                    onRecordPuntReturn, onRecordPuntReturnTouchdown, onPuntReturnFaked, onCallTheirFieldGoal, onRecordTheirFieldGoal, onRecordTheirFieldGoalBlocked, onRecordKickoff, onRecordKickoffReturnTouchdown, onRecordTry, onRecordTheirTry, onTakeTimeout, onSuggestPlays, onAdvanceQuarter, onEndGame, onReopenGame, onRegenerateJoinCode, onApproveKeeper, onDenyKeeper,
                    onNearbyPermissionGranted, onRetryHosting, onBack, changed));
        }
    }

    /**
     * Returns the formation id chosen for the dropdown, or null when none is selected.
     */
    public static final String getSelectedFormation(MutableState state) {
        return (String) state.getValue();
    }

    /**
     * Writes the shared result flag that the play result dialog and all three special-teams
     * dialogs read.
     */
    public static final void setResultDialogVisible(MutableState state, boolean visible) {
        state.setValue(visible);
    }

    /**
     * This state is created with Boolean.FALSE and only written with booleans, so unboxing always
     * sees a value.
     */
    public static final boolean isPossessionEditorVisible(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final void setPossessionEditorVisible(MutableState state, boolean visible) {
        state.setValue(visible);
    }

    public static final boolean isDriveStartDialogVisible(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final void setDriveStartDialogVisible(MutableState state, boolean visible) {
        state.setValue(visible);
    }

    public static final boolean isPuntReturnDialogVisible(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final void setPuntReturnDialogVisible(MutableState state, boolean visible) {
        state.setValue(visible);
    }

    public static final boolean isTheirFieldGoalDialogVisible(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * True once the current kickoff dialog was closed. The kickoff effect restarts with each
     * pendingKickoff and receives this state.
     */
    public static final boolean isKickoffDismissed(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isTryDismissed(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isTheirTryDismissed(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * A viewer's kickoff dialog appears only while this is true, as checked together with the
     * dismissed flag.
     */
    public static final boolean isKickoffUnlocked(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Returns the (formation id, play) pair awaiting confirmation, or null when no confirmation is
     * open.
     */
    public static final CallResultPair getPendingConfirmation(MutableState state) {
        return (CallResultPair) state.getValue();
    }

    public static final boolean isSuggestionsVisible(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isEndGameDialogVisible(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * A non-null team opens the timeout dialog for that team.
     */
    public static final TeamRef getTimeoutTeam(MutableState state) {
        return (TeamRef) state.getValue();
    }

    /**
     * Setting null closes the timeout dialog. This is also done when the chosen team has no
     * timeouts left.
     */
    public static final void clearTimeoutTeam(MutableState state) {
        state.setValue(null);
    }

    /**
     * Returns the side waiting for confirmation in SideOfBallPicker, or null when none is pending.
     */
    public static final SideOfBall getPendingSide(MutableState state) {
        return (SideOfBall) state.getValue();
    }

    /**
     * Shows a confirmation dialog for switching to the given side. onSet is wired to the confirm
     * button and onUndo to both the dismiss request and the dismiss button. The title and text
     * depend on whether the side is OFFENSE and whether a jamboree is running.
     */
    public static final void SideOfBallPicker(SideOfBall sideOfBall, Function0 onSet, Function0 onUndo, boolean jamboree, Composer composer, int changed) {
        composer.startRestartGroup(-1623715872);
        // Slot 0 holds the side's ordinal (4 or 2), slot 1 onSet (32 or 16) and slot 3 the
        // jamboree flag (2048 or 1024). onUndo's slot (bits 7-9) comes only from the incoming
        // changed value.
        int dirty = changed | (composer.changed(sideOfBall.ordinal()) ? 4 : 2) | (composer.changedInstance(onSet) ? 32 : 16) | (composer.changed(jamboree) ? 2048 : 1024);
        boolean offense = false;
        // 0x493 keeps bit 0 and the "same" bits of slots 0-3. 1170 (2 + 16 + 128 + 1024) means all
        // four are unchanged and nothing forces a run, so the dialog is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (sideOfBall == SideOfBall.OFFENSE) {
                offense = true;
            }
            // The confirm button, dismiss button, title and text are each remembered as separate
            // lambdas. The title and text are built from the offense and jamboree flags, so a
            // change in either gives new wording.
            UiHelpers.ConfirmDialog(onUndo, UiHelpers.rememberLambdaHolder(12341649, new ConfirmButton(onSet, offense, 2), composer), null, UiHelpers.rememberLambdaHolder(438896147, new DismissButton(onUndo, 20), composer),
                    UiHelpers.rememberLambdaHolder(-1495310252, new SideDialogTitle(offense), composer), UiHelpers.rememberLambdaHolder(865450645, new SideDialogText(jamboree, offense), composer), null, composer, 224310, 68);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter re-runs the picker with the same side, callbacks, jamboree flag and
            // changed value when its scope is invalidated.
            scope.block = new SideOfBallPickerRestarter(sideOfBall, onSet, onUndo, jamboree, changed, 0);
        }
    }
}
