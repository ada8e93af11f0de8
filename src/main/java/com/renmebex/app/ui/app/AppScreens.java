/*
 * Renders the signed-in shell of the app and routes between its screens. AppRoot collects the view
 * model's streams and walks a fixed series of gates: signed-out forms, the signed-in gate, the
 * organization account notice, a door hold, then first-run setup. Once all of them pass, it draws
 * the screen for the saved destination. HomeScreen builds the home layout from values AppRoot
 * passes down, owns the saveable flags that open its dialogs and sync sheet, and hands its
 * navigation and lock callbacks to drawGameStatusCard and the tile rows. Every drawing method
 * opens a restart group, folds per-parameter change checks into a dirty word, draws or skips, then
 * closes the group and registers a restart object that holds its arguments.
 */
package com.renmebex.app.ui.app;

import com.renmebex.app.R;
import com.renmebex.app.data.BilledBy;
import com.renmebex.app.data.BillingLock;
import com.renmebex.app.data.TeamRole;
import com.renmebex.app.domain.model.Game;

import java.util.List;
import java.util.Locale;

import unnamed.AccountDialogRestart;
import unnamed.AccountDialogText;
import unnamed.Action0;
import unnamed.Action1;
import unnamed.ActionCallback;
import unnamed.ActionTileRestart;
import unnamed.Alignments;
import unnamed.AppViewModel;
import unnamed.Arrangements;
import unnamed.Backgrounds;
import unnamed.BillingLocked;
import unnamed.BillingNone;
import unnamed.BillingOffline;
import unnamed.BillingState;
import unnamed.BoxAlignment;
import unnamed.BoxPolicies;
import unnamed.BoxPolicy;
import unnamed.ButtonLabelLambda;
import unnamed.ButtonLambda;
import unnamed.CallbackEffect;
import unnamed.CaptureLambda;
import unnamed.ChainableStep;
import unnamed.CheckScreens;
import unnamed.ClassRefs;
import unnamed.ColorScheme;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.Composer;
import unnamed.Composer2;
import unnamed.ConfigKey;
import unnamed.ContextKey;
import unnamed.DepthChartScreens;
import unnamed.DestinationEffect;
import unnamed.DestinationLambda;
import unnamed.DialogConfirmContent;
import unnamed.Dimens;
import unnamed.DimensKey;
import unnamed.DismissButtonContent;
import unnamed.DoorHoldRestart;
import unnamed.Effects;
import unnamed.EntitlementSnapshot;
import unnamed.FirstRunScreens;
import unnamed.FlowStates;
import unnamed.FontWeights;
import unnamed.FunctionReference;
import unnamed.GameButtonContent;
import unnamed.GameDayScreens;
import unnamed.GameStatusCardRestart;
import unnamed.GuardedActionLambda;
import unnamed.HomeContent;
import unnamed.HomeNotice;
import unnamed.HomeRestart;
import unnamed.HorizontalAlignment;
import unnamed.IconTileRestart;
import unnamed.ImageComposables;
import unnamed.IndexedLambda;
import unnamed.InitialValueLambda;
import unnamed.IntLambda;
import unnamed.LayoutHelpers;
import unnamed.LayoutWeight;
import unnamed.LocalViewModelOwner;
import unnamed.LockDialogRestart;
import unnamed.MarkerValue;
import unnamed.ModifierCompanion;
import unnamed.MutableState;
import unnamed.NewGameScreens;
import unnamed.NoUpdate;
import unnamed.NodeFactory;
import unnamed.NodeHelpers;
import unnamed.NodeSetter;
import unnamed.NodeSetters;
import unnamed.NodeSideEffect;
import unnamed.ObservedState;
import unnamed.OneArgReference;
import unnamed.OrgNoticeRestart;
import unnamed.PainterSource;
import unnamed.ParcelComposeHelpers;
import unnamed.PercentCorner;
import unnamed.PlanningTilesContent;
import unnamed.PlayMakerScreens;
import unnamed.PrimaryActionLambda;
import unnamed.ProgressIndicators;
import unnamed.RecomposeScope;
import unnamed.ReferenceAdapter;
import unnamed.ReferenceCallback;
import unnamed.RememberSentinel;
import unnamed.RosterScreens;
import unnamed.RoundedShape;
import unnamed.RowPolicies;
import unnamed.RowPolicy;
import unnamed.SaveableState;
import unnamed.ScopeRestart;
import unnamed.ScreenParts;
import unnamed.SemanticRole;
import unnamed.Semantics;
import unnamed.SetterLambda;
import unnamed.Shapes;
import unnamed.SignInScreens;
import unnamed.SizeModifiers;
import unnamed.SpacedArrangement;
import unnamed.Spacers;
import unnamed.SpacingAlignment;
import unnamed.StateAndPainters;
import unnamed.StateSaver;
import unnamed.StateStream;
import unnamed.StatusChipRestart;
import unnamed.Strings;
import unnamed.SuspendBlockWithState;
import unnamed.SyncDetails;
import unnamed.SyncProblem;
import unnamed.SyncQueue;
import unnamed.SyncStatus;
import unnamed.TeamTilesContent;
import unnamed.TextAlignment;
import unnamed.TextComposables;
import unnamed.TextLambda;
import unnamed.TextStyle;
import unnamed.TextUnits;
import unnamed.ThreeArgFunction;
import unnamed.TileActionLambda;
import unnamed.TintFilter;
import unnamed.TripleArgReference;
import unnamed.TwoArgFunction;
import unnamed.Unit;
import unnamed.Unreachable;
import unnamed.UpdateState;
import unnamed.ValuePair;
import unnamed.VerticalAlignment;
import unnamed.VerticalArrangement;
import unnamed.ViewModelExtras;
import unnamed.ViewModelFactory;
import unnamed.ViewModelStoreOwner;
import unnamed.WhiteboardScreens;
import unnamed.Widgets;

/**
 * The signed-in app shell: the home screen and the navigation between the
 * app's screens. Navigation is a saveable destination held in composition.
 */
public abstract class AppScreens {
    /** Saves the current {@link AppDestination} across recreation. */
    public static final StateSaver EASE_FORWARD;
    /** Saves the picked {@link GuestSeat} across recreation. */
    public static final StateSaver EASE_BACK;

    static {
        // The destination saver pairs a save lambda with a restore lambda, so the destination held
        // by rememberSaveableWith in AppRoot survives recreation. The static initializer builds
        // EASE_FORWARD before any AppRoot call can read it.
        IntLambda destinationSave = new IntLambda(4);
        IndexedLambda destinationRestore = new IndexedLambda(6);
        EASE_FORWARD = new StateSaver(8, destinationSave, destinationRestore);
        // The guest seat uses dedicated save and restore classes rather than the indexed lambdas.
        // EASE_BACK is the saver AppRoot hands to rememberSaveableWith for the seat picked on the
        // signed-out path.
        GuestSeatSave seatSave = new GuestSeatSave();
        GuestSeatRestore seatRestore = new GuestSeatRestore();
        EASE_BACK = new StateSaver(8, seatSave, seatRestore);
    }

    /**
     * Shows the sign-out confirmation dialog. Each of the eight parameters gets a three-bit slot
     * in the dirty word, starting at bit 1. In a slot, 2 means equal to last time and 4 means
     * changed. A slot the caller already filled is not compared again. The confirm button, the
     * dismiss button and the text are each built as separate composable lambdas that capture the
     * values they show.
     */
    public static final void accountDialog(String email, boolean syncing, boolean hasWaiting, int waitingCount,
            boolean busy, Integer unsentCount, Action1 onSignOut, Action0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-624284611);
        int dirty;
        // Slot 0 holds email. A zero slot in the caller's flags means the caller gave no hint, so
        // the composer compares the value itself. For example, an unchanged email ORs 2 into
        // changed.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(email) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBool(syncing) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBool(hasWaiting) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInt(waitingCount) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBool(busy) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(unsentCount) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onSignOut) ? 1048576 : 524288;
        }
        // The last slot, onDismiss, sits at bits 22 to 24. 8388608 is 4 shifted into that slot and
        // 4194304 is 2, so a changed dismiss callback sets the higher of the two bits.
        int dirtyAll = (0xc00000 & changed) == 0
                ? dirty | (composer.changedInstance(onDismiss) ? 8388608 : 4194304)
                : dirty;
        boolean warnFallback = true;
        // The mask 0x492493 keeps bit 0 and the low bit of every slot. The result equals 4793490
        // only when all eight slots read unchanged and bit 0 is clear, and only then is the second
        // argument to shouldExecute false.
        if (composer.shouldExecute(dirtyAll & 1, (0x492493 & dirtyAll) != 4793490)) {
            // Warn before signing out while unsent changes or a pending sync remain.
            boolean warn = unsentCount == null && (syncing || !hasWaiting) ? false : warnFallback;
            // The final flags pass onDismiss's slot down: dirtyAll >> 21 & 0xe moves bits 22 to 24
            // into slot 0, the position of alertDialog's first argument, and a fixed constant
            // covers the other arguments.
            Widgets.alertDialog(onDismiss,
                    Widgets.composableLambda(2051424684, new DialogConfirmContent(onSignOut, warn, busy), composer), null,
                    Widgets.composableLambda(-349208726, new DismissButtonContent(onDismiss, busy, 0), composer),
                    HomeContent.accountTitle,
                    Widgets.composableLambda(1545125160,
                            new AccountDialogText(email, busy, unsentCount, syncing, hasWaiting, waitingCount), composer),
                    null, composer, dirtyAll >> 21 & 0xe | 0x36c30, 68);
        } else {
            // Nothing the comparisons saw has changed, so the composer keeps what it recorded for
            // this group on the previous pass.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no recompose scope exists. Otherwise the updater
        // captures the original arguments and the caller's changed word, so this dialog can be
        // redrawn on its own.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new AccountDialogRestart(email, syncing, hasWaiting, waitingCount, busy, unsentCount,
                    onSignOut, onDismiss, changed);
        }
    }

    /**
     * Draws the game-day card: a bordered box with a faint play icon at the right, and over it a
     * row holding a text column and the primary button. Three states drive it: locked billing (any
     * state other than BillingNone), a live game (game present and billing unlocked), or neither.
     * The button's click handler is remembered and rebuilt only when its inputs change.
     */
    public static final void drawGameStatusCard(Game game, BillingState billing, boolean coach, Action1 onNavigate,
            Action0 onLocked, Composer composer, int changed) {
        composer.startRestartGroup(-1999185269);
        int dirty;
        if ((changed & 6) == 0) {
            // For game and billing, bit 8 of the caller's slot switches from an equality check to
            // an identity check through changedInstance. Otherwise changed compares the value.
            dirty = (((changed & 8) == 0 ? composer.changed(game) : composer.changedInstance(game)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(billing) : composer.changedInstance(billing)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBool(coach) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onNavigate) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onLocked) ? 16384 : 8192;
        }
        // The mask 0x2493 keeps bit 0 and the low bit of the five slots, and 9362 is the pattern
        // when all five read unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Colors come from the Dimens composition local, so the card follows whatever palette
            // a parent provides.
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            RoundedShape shape = Shapes.rounded(20.0F);
            // Every billing state other than BillingNone counts as locked here, the offline state
            // included.
            boolean unlocked = CheckScreens.areEqual(billing, BillingNone.INSTANCE);
            boolean locked = !unlocked;
            boolean liveGame;
            // For example, a game with a BillingLocked state gives liveGame false. A locked season
            // therefore never shows the ACTIVE GAME chip, the accent border or the saved pill.
            if (game != null && unlocked) {
                liveGame = true;
            } else {
                liveGame = false;
            }
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // The chain runs fill width, clip to the 20-unit rounded shape, card background, then
            // border. A live game gets a 2-unit border in the accent color, and anything else a
            // 1-unit border in the plain border color.
            ChainableStep cardModifier = ScreenParts.border(
                    Backgrounds.background(Backgrounds.clip(SizeModifiers.fillMaxWidth(base, 1.0F), shape), dimens.card,
                            shape),
                    liveGame ? 2.0F : 1.0F, liveGame ? dimens.accent : dimens.border, shape);
            BoxPolicy boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false);
            // The composite key hash, the composition locals and the materialized modifier are
            // read before the node opens, then written onto it through the setters.
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            Composer2 locals = composer.compositionContext();
            ChainableStep materialized = NodeHelpers.materialize(composer, cardModifier);
            NodeFactory factory = NodeSetters.constructor;
            // startReusableNode opens the box node. A node is created only while the composer is
            // inserting; otherwise the existing node is reused and the setters below update it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            // Each Updaters.set writes one property on the current node. Every layout node in this
            // file sets the measure policy, locals, key hash, attach hook and modifier in that
            // same order.
            Updaters.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            Updaters.set(setLocals, composer, locals);
            Integer hash = hashCode;
            NodeSetter setCompositeKey = NodeSetters.setCompositeKey;
            Updaters.set(setCompositeKey, composer, hash);
            NodeSideEffect onAttach = NodeSetters.onAttach;
            Updaters.runOnAttach(composer, onAttach);
            NodeSetter setModifier = NodeSetters.setModifier;
            Updaters.set(setModifier, composer, materialized);
            Alignments boxScope = Alignments.scope;
            // The play drawable is tinted with the muted color, aligned centerEnd in the box, and
            // given a fixed height of 150 with extra edge padding. It sits behind the row drawn
            // next.
            PainterSource painter = StateAndPainters.painterResource(R.drawable.ic_home_hero_play, composer, 0);
            long tint = dimens.muted;
            TintFilter tintFilter = new TintFilter(5, tint);
            BoxAlignment iconAlignment = Alignments.centerEnd;
            ImageComposables.icon(painter, null,
                    SizeModifiers.height(
                            Widgets.paddingEdges(boxScope.align(base, iconAlignment), 0.0F, 0.0F, 300.0F, 0.0F, 11),
                            150.0F),
                    iconAlignment, null, 0.0F, tintFilter, composer, 3128, 48);
            VerticalAlignment rowAlignment = Alignments.centerVertically;
            ChainableStep rowModifier = Widgets.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 28.0F);
            // The row fills the width, is padded 28 units on every side, and centers its children
            // vertically.
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, rowAlignment, composer, 48);
            int rowHash = Long.hashCode(composer.compositeKeyHash);
            Composer2 rowLocals = composer.compositionContext();
            ChainableStep rowMaterialized = NodeHelpers.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, rowPolicy);
            Updaters.set(setLocals, composer, rowLocals);
            LayoutHelpers.setKeyHash(rowHash, composer, setCompositeKey, composer, onAttach);
            Updaters.set(setModifier, composer, rowMaterialized);
            // A LayoutWeight of 1 with fill set lets the text column take all the row width that
            // the button does not use.
            LayoutWeight weight = new LayoutWeight(1.0F, true);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnHash = Long.hashCode(composer.compositeKeyHash);
            Composer2 columnLocals = composer.compositionContext();
            ChainableStep columnMaterialized = NodeHelpers.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, columnPolicy);
            Updaters.set(setLocals, composer, columnLocals);
            LayoutHelpers.setKeyHash(columnHash, composer, setCompositeKey, composer, onAttach);
            Updaters.set(setModifier, composer, columnMaterialized);
            // The locked chip, the active chip and the no-chip case each use their own group key,
            // so switching between them replaces the content instead of reusing it.
            if (!unlocked) {
                composer.startReplaceableGroup(-2145869458);
                String chipLabel;
                // Only BillingLocked carries a lock reason. In this branch every other state is
                // treated as offline and gets the offline caption.
                if (billing instanceof BillingLocked) {
                    BillingLock lock = ((BillingLocked) billing).lock;
                    switch (lock) {
                        case SEASON_ENDED:
                            chipLabel = "SEASON ENDED";
                            break;
                        case REFUNDED:
                            chipLabel = "SEASON REFUNDED";
                            break;
                        case CANCELLED:
                            chipLabel = "SEASON STOPPED";
                            break;
                        case PAYMENT_FAILED:
                            chipLabel = "PAYMENT NEEDED";
                            break;
                        case NEVER_BOUGHT:
                            chipLabel = "SEASON NOT BOUGHT";
                            break;
                        case ORG:
                            chipLabel = "SEASON PAUSED";
                            break;
                        // A lock value outside these six cases stops through Unreachable.fail, and
                        // the method returns before any group is closed.
                        default:
                            Unreachable.fail();
                            return;
                    }
                } else {
                    chipLabel = "OFFLINE TOO LONG";
                }
                // Locked chips use the inactive style with the muted background. A 14-unit spacer
                // follows, and heightSpacerThenEnd closes the chip's group.
                drawStatusChip(chipLabel, false, composer, 48);
                LayoutHelpers.heightSpacerThenEnd(base, 14.0F, composer, false);
            } else if (liveGame) {
                composer.startReplaceableGroup(-2144966397);
                // The live-game chip is the only active chip, drawn on the accent background.
                drawStatusChip("ACTIVE GAME", true, composer, 54);
                LayoutHelpers.heightSpacerThenEnd(base, 14.0F, composer, false);
            } else {
                // With no chip, this key opens an empty group so that the close on the shared path
                // below still has a partner.
                composer.startReplaceableGroup(2098143479);
                composer.endReplaceableGroup(false);
            }
            ContextKey typography = ConfigKey.local;
            TextStyle titleStyle = ((ColorScheme) composer.consume(typography)).titleLarge;
            FontWeights bold = FontWeights.bold;
            // The title changes to the secondary text color whenever billing is locked.
            TextComposables.text("Game Day", null, !unlocked ? dimens.textSecondary : dimens.textPrimary, 0L, bold, 0L,
                    null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 131002);
            Spacers.spacer(composer, SizeModifiers.height(base, 4.0F));
            // The subline is chosen in order. When locked, it is the billing message for this
            // role. When a game exists, it is the opponent name and the game type passed to
            // Strings.join3 with a middle-dot separator. Otherwise it is the setup prompt.
            String subline = !unlocked ? billingMessage(billing, coach)
                    : game != null ? Strings.join3(game.getOpponentName(), " \u00b7 ", game.getTypeLabel())
                    : "Set up a new game and start calling plays.";
            TextStyle bodyStyle = ((ColorScheme) composer.consume(typography)).bodyLarge;
            TextComposables.text(subline, null, dimens.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    bodyStyle, composer, 0, 0, 131066);
            // The saved pill appears only for a live game, after the 14-unit spacer that
            // startGroupWithSpacer adds inside its group.
            if (liveGame) {
                LayoutHelpers.startGroupWithSpacer(composer, -2143756467, base, 14.0F, composer);
                drawSavedLocally(composer, 0);
            } else {
                composer.startReplaceableGroup(2098143479);
            }
            // This closes the replaceable group opened by the branch above. The next close, with
            // true, ends the text column node.
            composer.endReplaceableGroup(false);
            composer.endReplaceableGroup(true);
            Spacers.spacer(composer, SizeModifiers.width(base, 24.0F));
            // The bitwise | makes every composer.changed call run on each pass. The handler is
            // rebuilt when locked flips, when the onLocked or onNavigate slot reads changed (4
            // shifted to 16384 and 2048), or when game changed.
            boolean invalid = composer.changedBool(locked) | (dirty & 0xe000) == 16384 | (dirty & 0x1c00) == 2048
                    | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(game));
            // On the first composition, rememberedValue returns RememberSentinel.EMPTY, which also
            // forces the handler to be created.
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == RememberSentinel.EMPTY) {
                // The one handler captures locked, both callbacks and the game, so a single button
                // serves every card state.
                onClick = new PrimaryActionLambda(locked, onLocked, onNavigate, game);
                composer.updateRememberedValue(onClick);
            }
            // The button is at least 64 high and 220 wide. Its label lambda is given the lock
            // flag, the palette, billing, the role flag and the live flag.
            Widgets.button((Action0) onClick,
                    SizeModifiers.widthIn(SizeModifiers.heightIn(base, 64.0F, 0.0F, 2), 220.0F, 0.0F, 2), false,
                    Widgets.composableLambda(363031538, new GameButtonContent(locked, dimens, billing, coach, liveGame),
                            composer),
                    composer, 3120, 4);
            // These two closes end the row node and then the outer box node, in the reverse order
            // of their startReusableNode calls.
            composer.endReplaceableGroup(true);
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object keeps the caller's changed word, not dirty, so a rerun makes its
            // comparisons afresh.
            scope.updater = new GameStatusCardRestart(game, billing, coach, onNavigate, onLocked, changed);
        }
    }

    /**
     * The app root: the signed-out forms, the gates shown before the home
     * screen, and the screen for the current destination.
     */
    public static final void AppRoot(ChainableStep modifier, AppViewModel viewModel, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-300862371);
        // Bit 1 of defaults means the caller omitted the modifier, and bit 2 means the caller
        // omitted the view model. An omitted modifier fills its slot with 6, which reads as
        // unchanged.
        int modifierDefault = defaults & 1;
        int dirty;
        ChainableStep rootModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            rootModifier = modifier;
        } else if ((changed & 6) == 0) {
            rootModifier = modifier;
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            rootModifier = modifier;
            dirty = changed;
        }
        AppViewModel vm;
        // When the view model is defaulted, its slot reads 16 (unchanged), because the instance is
        // fetched below and not taken from the argument.
        if ((changed & 0x30) == 0) {
            int vmBits;
            if ((defaults & 2) == 0) {
                vm = viewModel;
                if (composer.changedInstance(viewModel)) {
                    vmBits = 32;
                } else {
                    vmBits = 16;
                }
            } else {
                vm = viewModel;
                vmBits = 16;
            }
            dirty |= vmBits;
        } else {
            vm = viewModel;
        }
        // The mask 0x13 keeps bit 0 and the low bits of the two slots, and 18 means both read
        // unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Defaults are resolved between startDefaults and endDefaults. If bit 0 of changed is
            // set and the composer reports its defaults still valid, resolution is skipped and the
            // defaulted view model's slot is cleared.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                dirty = (defaults & 2) != 0 ? dirty & ~0x70 : dirty;
            } else {
                if (modifierDefault != 0) {
                    rootModifier = ModifierCompanion.INSTANCE;
                }
                if ((defaults & 2) != 0) {
                    // A defaulted view model comes from the nearest ViewModelStoreOwner, using
                    // AppViewModel's factory and the owner's default extras. With no owner,
                    // SpacingAlignment.fail is called with the message, and the method returns
                    // before closing its groups.
                    ViewModelFactory factory = AppViewModel.factory;
                    ViewModelStoreOwner owner = LocalViewModelOwner.current(composer);
                    if (owner == null) {
                        SpacingAlignment.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        return;
                    }
                    ViewModelExtras extras = SaveableState.defaultExtras(owner);
                    vm = (AppViewModel) ParcelComposeHelpers.obtainViewModel(ClassRefs.of(AppViewModel.class), owner,
                            null, factory, extras, composer);
                    // Clearing bits 4 to 6 discards the comparison made on the argument, because
                    // the argument has been replaced by the fetched instance.
                    dirty &= ~0x70;
                }
            }
            composer.endDefaults();
            // The streams used across several branches are collected before any branch runs, so
            // they are collected in the same order whichever screen ends up drawn.
            StateStream emailStream = vm.signedInEmail;
            StateStream busyStream = vm.busy;
            ObservedState emailState = FlowStates.collectAsState(emailStream, composer);
            ObservedState gameState = FlowStates.collectAsState(vm.activeGame, composer);
            ObservedState entitlementState = FlowStates.collectAsState(vm.entitlement, composer);
            ObservedState lockState = FlowStates.collectAsState(vm.billingState, composer);
            ObservedState noticeState = FlowStates.collectAsState(vm.homeNotice, composer);
            ObservedState syncState = FlowStates.collectAsState(vm.syncStatus, composer);
            // The destination is a saveable state with no inputs and the EASE_FORWARD saver, and
            // its starting value comes from the remembered InitialValueLambda(12).
            Object[] destinationInputs = new Object[0];
            Object destinationInit = composer.rememberedValue();
            MarkerValue empty = RememberSentinel.EMPTY;
            // Each initializer lambda is remembered once. Comparing against the EMPTY sentinel
            // separates the first composition from later ones.
            if (destinationInit == empty) {
                destinationInit = new InitialValueLambda(12);
                composer.updateRememberedValue(destinationInit);
            }
            Action0 destinationInitAction = (Action0) destinationInit;
            MutableState destination = SaveableState.rememberSaveableWith(destinationInputs, EASE_FORWARD,
                    destinationInitAction, composer);
            String email = (String) emailState.getValue();
            Unit unitKey = Unit.INSTANCE;
            // A null email means signed out. This branch draws the guest and sign-in flow and
            // returns before reaching any signed-in gate.
            if (email == null) {
                composer.startReplaceableGroup(606960853);
                // These five streams feed only the sign-in form, so they are collected inside this
                // branch.
                ObservedState signingInState = FlowStates.collectAsState(vm.signingIn, composer);
                ObservedState signInErrorState = FlowStates.collectAsState(vm.signInError, composer);
                ObservedState noticeVisibleState = FlowStates.collectAsState(vm.noticeVisible, composer);
                ObservedState noticeCountState = FlowStates.collectAsState(vm.noticeCount, composer);
                ObservedState noticeTextState = FlowStates.collectAsState(vm.noticeText, composer);
                // Three saveable values drive the signed-out flow: the picked guest seat, a
                // pending guest message, and whether the help screen is open.
                Object[] seatInputs = new Object[0];
                Object seatInit = composer.rememberedValue();
                if (seatInit == empty) {
                    seatInit = new InitialValueLambda(11);
                    composer.updateRememberedValue(seatInit);
                }
                Action0 seatInitAction = (Action0) seatInit;
                MutableState guestSeat = SaveableState.rememberSaveableWith(seatInputs, EASE_BACK, seatInitAction,
                        composer);
                Object[] messageInputs = new Object[0];
                Object messageInit = composer.rememberedValue();
                if (messageInit == empty) {
                    messageInit = new InitialValueLambda(13);
                    composer.updateRememberedValue(messageInit);
                }
                MutableState guestMessage = (MutableState) SaveableState.rememberSaveable(messageInputs,
                        (Action0) messageInit, composer, 48);
                Object[] helpInputs = new Object[0];
                Object helpInit = composer.rememberedValue();
                if (helpInit == empty) {
                    helpInit = new InitialValueLambda(14);
                    composer.updateRememberedValue(helpInit);
                }
                MutableState helpShown = (MutableState) SaveableState.rememberSaveable(helpInputs, (Action0) helpInit,
                        composer, 48);
                // The DestinationEffect block is rebuilt when the destination state object
                // changes, and is launched keyed on Unit.
                boolean destinationChanged = composer.changed(destination);
                Object resetEffect = composer.rememberedValue();
                if (destinationChanged || resetEffect == empty) {
                    resetEffect = new DestinationEffect(destination, null, 0);
                    composer.updateRememberedValue(resetEffect);
                }
                Effects.launchedEffect((TwoArgFunction) resetEffect, composer, unitKey);
                // A null seat maps to -1. Otherwise the seat's ordinal goes through the switch
                // map, where entries 1 and 2 select the two guest screens and any other index is
                // unreachable.
                GuestSeat seat = (GuestSeat) guestSeat.getValue();
                int seatIndex;
                if (seat == null) {
                    seatIndex = -1;
                } else {
                    seatIndex = SwitchMaps.$SwitchMap$com$renmebex$app$ui$app$GuestSeat[seat.ordinal()];
                }
                AppViewModel scopeVm;
                if (seatIndex != -1) {
                    // Index 2 is the join path. Its back handler and its leave action are separate
                    // capture lambdas over guestSeat, each rebuilt if that state object changes.
                    if (seatIndex != 1) {
                        if (seatIndex != 2) {
                            composer.startReplaceableGroup(-1365835587);
                            composer.endReplaceableGroup(false);
                            Unreachable.fail();
                            return;
                        }
                        composer.startReplaceableGroup(609309754);
                        boolean seatChanged = composer.changed(guestSeat);
                        Object onBack = composer.rememberedValue();
                        if (seatChanged || onBack == empty) {
                            onBack = new CaptureLambda(guestSeat, 1);
                            composer.updateRememberedValue(onBack);
                        }
                        NodeHelpers.backHandler(false, (Action0) onBack, composer, 0, 1);
                        boolean seatChanged2 = composer.changed(guestSeat);
                        Object onLeave = composer.rememberedValue();
                        if (seatChanged2 || onLeave == empty) {
                            onLeave = new CaptureLambda(guestSeat, 2);
                            composer.updateRememberedValue(onLeave);
                        }
                        // dirty << 3 & 0x70 moves the modifier from slot 0 to slot 1, where
                        // joinScreen takes it. The same pattern feeds the screens below: << 3 for
                        // a modifier in slot 1, << 6 for slot 2, << 9 for slot 3.
                        FlowStates.joinScreen((Action0) onLeave, rootModifier, null, composer, dirty << 3 & 0x70);
                        composer.endReplaceableGroup(false);
                    } else {
                        // Index 1 is the assist path, drawn by assistScreen with its own back and
                        // leave lambdas over guestSeat.
                        composer.startReplaceableGroup(609071767);
                        boolean seatChanged = composer.changed(guestSeat);
                        Object onBack = composer.rememberedValue();
                        if (seatChanged || onBack == empty) {
                            onBack = new DestinationLambda(guestSeat, 29);
                            composer.updateRememberedValue(onBack);
                        }
                        NodeHelpers.backHandler(false, (Action0) onBack, composer, 0, 1);
                        boolean seatChanged2 = composer.changed(guestSeat);
                        Object onLeave = composer.rememberedValue();
                        if (seatChanged2 || onLeave == empty) {
                            onLeave = new CaptureLambda(guestSeat, 0);
                            composer.updateRememberedValue(onLeave);
                        }
                        ScreenParts.assistScreen((Action0) onLeave, rootModifier, composer, dirty << 3 & 0x70);
                        composer.endReplaceableGroup(false);
                    }
                    scopeVm = vm;
                } else {
                    // With no seat picked, the order is: a pending guest message first, then the
                    // sign-in form while help is closed, otherwise the help screen.
                    composer.startReplaceableGroup(609815023);
                    String message = (String) guestMessage.getValue();
                    if (message != null) {
                        composer.startReplaceableGroup(609857276);
                        boolean messageChanged = composer.changed(guestMessage);
                        Object onAcknowledge = composer.rememberedValue();
                        if (messageChanged || onAcknowledge == empty) {
                            // Acknowledging the message runs a capture lambda over guestMessage,
                            // rebuilt whenever that state object changes.
                            onAcknowledge = new CaptureLambda(guestMessage, 3);
                            composer.updateRememberedValue(onAcknowledge);
                        }
                        SignInScreens.guestMessageScreen(message, (Action0) onAcknowledge, rootModifier, null, composer,
                                dirty << 6 & 0x380);
                        composer.endReplaceableGroup(false);
                        scopeVm = vm;
                    } else if (!(Boolean) helpShown.getValue()) {
                        composer.startReplaceableGroup(610328724);
                        boolean vmChanged = composer.changedInstance(vm);
                        Object signIn = composer.rememberedValue();
                        // signIn is a two-argument reference to AppViewModel.signIn, rebuilt only
                        // when the view model instance changes.
                        if (vmChanged || signIn == empty) {
                            signIn = new ReferenceAdapter(2, vm, AppViewModel.class, "signIn",
                                    "signIn(Ljava/lang/String;Ljava/lang/String;)V", 0, 1);
                            composer.updateRememberedValue(signIn);
                        }
                        FunctionReference signInRef = (FunctionReference) signIn;
                        boolean signingIn = (Boolean) signingInState.getValue();
                        String signInError = (String) signInErrorState.getValue();
                        boolean noticeVisible = (Boolean) noticeVisibleState.getValue();
                        // The notice count arrives as a Number and is narrowed to an int for the
                        // form.
                        int noticeCount = ((Number) noticeCountState.getValue()).intValue();
                        String noticeText = (String) noticeTextState.getValue();
                        boolean vmChanged2 = composer.changedInstance(vm);
                        Object dismissNotice = composer.rememberedValue();
                        // scopeVm records which view model the restart scope reruns with, and
                        // every branch of the signed-out flow sets it to vm.
                        scopeVm = vm;
                        if (vmChanged2 || dismissNotice == empty) {
                            dismissNotice = new ReferenceCallback(0, vm, AppViewModel.class, "dismissRetirementNotice",
                                    "dismissRetirementNotice()V", 0, 10);
                            composer.updateRememberedValue(dismissNotice);
                        }
                        FunctionReference dismissRef = (FunctionReference) dismissNotice;
                        TwoArgFunction signInAction = (TwoArgFunction) signInRef;
                        boolean seatChanged = composer.changed(guestSeat);
                        Object firstSeatPick = composer.rememberedValue();
                        // Two seat-pick lambdas over the same guestSeat state, carrying the
                        // indices 0 and 1, become the form's two seat callbacks.
                        if (seatChanged || firstSeatPick == empty) {
                            firstSeatPick = new SeatPickLambda(guestSeat, 0);
                            composer.updateRememberedValue(firstSeatPick);
                        }
                        Action0 onFirstSeat = (Action0) firstSeatPick;
                        boolean seatChanged2 = composer.changed(guestSeat);
                        Object secondSeatPick = composer.rememberedValue();
                        if (seatChanged2 || secondSeatPick == empty) {
                            secondSeatPick = new SeatPickLambda(guestSeat, 1);
                            composer.updateRememberedValue(secondSeatPick);
                        }
                        Action0 onSecondSeat = (Action0) secondSeatPick;
                        boolean messageChanged = composer.changed(guestMessage);
                        Object showMessage = composer.rememberedValue();
                        if (messageChanged || showMessage == empty) {
                            showMessage = new SetterLambda(guestMessage, 5);
                            composer.updateRememberedValue(showMessage);
                        }
                        Action1 onMessage = (Action1) showMessage;
                        Action0 onDismissNotice = (Action0) dismissRef;
                        boolean helpChanged = composer.changed(helpShown);
                        Object openHelp = composer.rememberedValue();
                        if (helpChanged || openHelp == empty) {
                            openHelp = new CaptureLambda(helpShown, 7);
                            composer.updateRememberedValue(openHelp);
                        }
                        // dirty << 9 & 0x1c00 places the modifier's slot at slot 3, matching
                        // signInForm's fourth parameter.
                        SignInScreens.signInForm(signInAction, signingIn, signInError, rootModifier, onFirstSeat,
                                onSecondSeat, onMessage, noticeVisible, noticeCount, noticeText, onDismissNotice,
                                (Action0) openHelp, composer, dirty << 9 & 0x1c00, 0);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(610112747);
                        boolean helpChanged = composer.changed(helpShown);
                        Object closeHelp = composer.rememberedValue();
                        if (helpChanged || closeHelp == empty) {
                            closeHelp = new CaptureLambda(helpShown, 4);
                            composer.updateRememberedValue(closeHelp);
                        }
                        HomeContent.signInHelpScreen((Action0) closeHelp, rootModifier, composer, dirty << 3 & 0x70);
                        composer.endReplaceableGroup(false);
                        scopeVm = vm;
                    }
                    composer.endReplaceableGroup(false);
                }
                composer.endReplaceableGroup(false);
                // The signed-out path closes its restart group here, so the final close at the
                // bottom of the method is not reached on this path.
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    // Each early exit registers a ScopeRestart with its own trailing number. Every
                    // one carries the modifier, the view model, changed and defaults needed to
                    // rerun AppRoot.
                    scope.updater = new ScopeRestart(rootModifier, scopeVm, changed, defaults, 4);
                    return;
                }
                return;
            }
            // A group with this key opens and closes empty whenever a gate is not taken, so the
            // group sequence keeps the same shape on passes where the gate is skipped.
            composer.startReplaceableGroup(600992485);
            composer.endReplaceableGroup(false);
            // This effect block is remembered once with no inputs and launched keyed on Unit once
            // a signed-in email is present.
            Object signedInEffect = composer.rememberedValue();
            if (signedInEffect == empty) {
                signedInEffect = new SuspendBlockWithState(2, null, 1);
                composer.updateRememberedValue(signedInEffect);
            }
            Effects.launchedEffect((TwoArgFunction) signedInEffect, composer, unitKey);
            // After sign-in the gates run in this order: the signed-in gate, the organization
            // account notice, a door hold, then first-run setup. The first gate that applies is
            // drawn alone, and the method returns.
            if ((Boolean) FlowStates.collectAsState(vm.showSignedInGate, composer).getValue()) {
                composer.startReplaceableGroup(612232465);
                boolean busy = (Boolean) FlowStates.collectAsState(busyStream, composer).getValue();
                boolean vmChanged = composer.changedInstance(vm);
                Object onContinue = composer.rememberedValue();
                if (vmChanged || onContinue == empty) {
                    // ActionCallback wraps vm with selector 0 for the gate's continue action. The
                    // organization notice below uses selector 1.
                    onContinue = new ActionCallback(vm, 0);
                    composer.updateRememberedValue(onContinue);
                }
                // dirty << 9 & 0x1c00 puts the modifier's slot at signedInGate's fourth parameter.
                ScreenParts.signedInGate(email, busy, (Action0) onContinue, rootModifier, null, composer,
                        dirty << 9 & 0x1c00);
                composer.endReplaceableGroup(false);
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updater = new ScopeRestart(rootModifier, vm, changed, defaults, 5);
                    return;
                }
                return;
            }
            composer.startReplaceableGroup(600992485);
            composer.endReplaceableGroup(false);
            if ((Boolean) FlowStates.collectAsState(vm.orgAccount, composer).getValue()) {
                composer.startReplaceableGroup(613040480);
                boolean busy = (Boolean) FlowStates.collectAsState(busyStream, composer).getValue();
                boolean vmChanged = composer.changedInstance(vm);
                Object onSignOut = composer.rememberedValue();
                if (vmChanged || onSignOut == empty) {
                    onSignOut = new ActionCallback(vm, 1);
                    composer.updateRememberedValue(onSignOut);
                }
                // The organization account screen receives the email, the busy flag and the
                // sign-out callback. The same << 9 shift places the modifier slot at its fourth
                // parameter.
                drawOrgAccountNotice(email, busy, (Action0) onSignOut, rootModifier, composer, dirty << 9 & 0x1c00, 0);
                composer.endReplaceableGroup(false);
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updater = new ScopeRestart(rootModifier, vm, changed, defaults, 0);
                    return;
                }
                return;
            }
            composer.startReplaceableGroup(600992485);
            composer.endReplaceableGroup(false);
            // Team role is collected here, before the door-hold gate, and the destination switch
            // reads it for the role flags it passes down.
            ObservedState roleState = FlowStates.collectAsState(vm.teamRole, composer);
            // While the door-hold stream carries a non-null value, the waiting screen replaces
            // everything else.
            DoorHold hold = (DoorHold) FlowStates.collectAsState(vm.doorHold, composer).getValue();
            if (hold != null) {
                composer.startReplaceableGroup(614083351);
                doorHoldScreen(hold, rootModifier, composer, dirty << 3 & 0x70, 0);
                composer.endReplaceableGroup(false);
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updater = new ScopeRestart(rootModifier, vm, changed, defaults, 1);
                    return;
                }
                return;
            }
            composer.startReplaceableGroup(600992485);
            composer.endReplaceableGroup(false);
            // First-run setup calls completeFirstRunSetup through a remembered three-argument
            // reference, rebuilt when the vm instance changes.
            if ((Boolean) FlowStates.collectAsState(vm.firstRunNeeded, composer).getValue()) {
                composer.startReplaceableGroup(614615280);
                String firstRunName = (String) FlowStates.collectAsState(vm.firstRunName, composer).getValue();
                boolean vmChanged = composer.changedInstance(vm);
                Object completeSetup = composer.rememberedValue();
                if (vmChanged || completeSetup == empty) {
                    completeSetup = new TripleArgReference(3, vm, AppViewModel.class, "completeFirstRunSetup",
                            "completeFirstRunSetup(Ljava/lang/String;Ljava/lang/String;Lcom/renmebex/app/domain/model/HoleNumbering;)V",
                            0, 1);
                    composer.updateRememberedValue(completeSetup);
                }
                FirstRunScreens.setupScreen(firstRunName, (ThreeArgFunction) completeSetup, rootModifier, composer,
                        dirty << 6 & 0x380, 0);
                composer.endReplaceableGroup(false);
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updater = new ScopeRestart(rootModifier, vm, changed, defaults, 2);
                    return;
                }
                return;
            }
            composer.startReplaceableGroup(600992485);
            composer.endReplaceableGroup(false);
            // The back handler is enabled only away from HOME. It runs the remembered
            // DestinationLambda bound to the destination state.
            boolean awayFromHome = (AppDestination) destination.getValue() != AppDestination.HOME;
            boolean destinationChanged = composer.changed(destination);
            Object goHome = composer.rememberedValue();
            if (destinationChanged || goHome == empty) {
                goHome = new DestinationLambda(destination, 12);
                composer.updateRememberedValue(goHome);
            }
            NodeHelpers.backHandler(awayFromHome, (Action0) goHome, composer, 0, 0);
            AppDestination current = (AppDestination) destination.getValue();
            // Each destination opens its own replaceable group. Nearly every screen gets a back
            // lambda over the destination, each with a distinct index.
            switch (current) {
                case HOME:
                    {
                        composer.startReplaceableGroup(615092246);
                        ObservedState busyState = FlowStates.collectAsState(busyStream, composer);
                        ObservedState unsentState = FlowStates.collectAsState(vm.unsentCount, composer);
                        ObservedState updateStateValue = FlowStates.collectAsState(vm.updateState, composer);
                        // The HOME case reads the current values of the states collected earlier.
                        // billedByOrg is true only when the entitlement snapshot names ORG as the
                        // billing party.
                        Game game = (Game) gameState.getValue();
                        BillingState billing = (BillingState) lockState.getValue();
                        HomeNotice notice = (HomeNotice) noticeState.getValue();
                        boolean billedByOrg;
                        if (((EntitlementSnapshot) entitlementState.getValue()).billedBy == BilledBy.ORG) {
                            billedByOrg = true;
                        } else {
                            billedByOrg = false;
                        }
                        SyncStatus sync = (SyncStatus) syncState.getValue();
                        boolean busy = (Boolean) busyState.getValue();
                        Integer unsentCount = (Integer) unsentState.getValue();
                        UpdateState update = (UpdateState) updateStateValue.getValue();
                        TeamRole role = (TeamRole) roleState.getValue();
                        // Each view-model action is wrapped in a remembered reference that is
                        // rebuilt only when the vm instance changes. HomeScreen therefore receives
                        // the same callback objects across passes, and its instance checks read
                        // unchanged.
                        boolean vmChanged = composer.changedInstance(vm);
                        Object hasUnsynced = composer.rememberedValue();
                        if (vmChanged || hasUnsynced == empty) {
                            hasUnsynced = new ReferenceCallback(0, vm, AppViewModel.class, "hasUnsyncedChanges",
                                    "hasUnsyncedChanges()Z", 0, 3);
                            composer.updateRememberedValue(hasUnsynced);
                        }
                        Action0 hasUnsyncedAction = (Action0) hasUnsynced;
                        boolean vmChanged1 = composer.changedInstance(vm);
                        Object unsyncedCount = composer.rememberedValue();
                        if (vmChanged1 || unsyncedCount == empty) {
                            unsyncedCount = new ReferenceCallback(0, vm, AppViewModel.class, "unsyncedCount",
                                    "unsyncedCount()I", 0, 4);
                            composer.updateRememberedValue(unsyncedCount);
                        }
                        Action0 unsyncedCountAction = (Action0) unsyncedCount;
                        boolean vmChanged2 = composer.changedInstance(vm);
                        Object sendWaiting = composer.rememberedValue();
                        if (vmChanged2 || sendWaiting == empty) {
                            sendWaiting = new ReferenceCallback(0, vm, AppViewModel.class, "sendWaitingNow",
                                    "sendWaitingNow()V", 0, 5);
                            composer.updateRememberedValue(sendWaiting);
                        }
                        Action0 sendWaitingAction = (Action0) sendWaiting;
                        boolean vmChanged4 = composer.changedInstance(vm);
                        Object discardWaiting = composer.rememberedValue();
                        if (vmChanged4 || discardWaiting == empty) {
                            discardWaiting = new ReferenceCallback(0, vm, AppViewModel.class, "discardWaiting",
                                    "discardWaiting()V", 0, 6);
                            composer.updateRememberedValue(discardWaiting);
                        }
                        Action0 discardWaitingAction = (Action0) discardWaiting;
                        boolean vmChanged5 = composer.changedInstance(vm);
                        Object syncCloud = composer.rememberedValue();
                        if (vmChanged5 || syncCloud == empty) {
                            syncCloud = new ReferenceCallback(0, vm, AppViewModel.class, "syncCloudNow",
                                    "syncCloudNow()V", 0, 7);
                            composer.updateRememberedValue(syncCloud);
                        }
                        Action0 syncCloudAction = (Action0) syncCloud;
                        boolean vmChanged6 = composer.changedInstance(vm);
                        Object signOut = composer.rememberedValue();
                        if (vmChanged6 || signOut == empty) {
                            // signOut is the one-argument reference, signOut(boolean), passed on
                            // as an Action1.
                            signOut = new OneArgReference(1, vm, AppViewModel.class, "signOut", "signOut(Z)V", 0, 5);
                            composer.updateRememberedValue(signOut);
                        }
                        Action1 signOutAction = (Action1) signOut;
                        boolean vmChanged7 = composer.changedInstance(vm);
                        Object clearReport = composer.rememberedValue();
                        if (vmChanged7 || clearReport == empty) {
                            clearReport = new ReferenceCallback(0, vm, AppViewModel.class, "clearSignOutReport",
                                    "clearSignOutReport()V", 0, 8);
                            composer.updateRememberedValue(clearReport);
                        }
                        Action0 clearReportAction = (Action0) clearReport;
                        boolean vmChanged8 = composer.changedInstance(vm);
                        Object updateNow = composer.rememberedValue();
                        if (vmChanged8 || updateNow == empty) {
                            updateNow = new ReferenceCallback(0, vm, AppViewModel.class, "updateNow", "updateNow()V", 0,
                                    9);
                            composer.updateRememberedValue(updateNow);
                        }
                        Action0 updateNowAction = (Action0) updateNow;
                        boolean destinationChanged1 = composer.changed(destination);
                        Object navigate = composer.rememberedValue();
                        if (destinationChanged1 || navigate == empty) {
                            // navigate is a setter lambda over the destination state. HomeScreen,
                            // the card and both tile rows route through it.
                            navigate = new SetterLambda(destination, 4);
                            composer.updateRememberedValue(navigate);
                        }
                        // Game.$stable is passed as the first flags word. dirty << 27 & 0x70000000
                        // moves the modifier's slot into slot 9 of the second word, HomeScreen's
                        // modifier position.
                        HomeScreen(game, billing, notice, billedByOrg, sync, email, busy, unsentCount, update, role,
                                hasUnsyncedAction, unsyncedCountAction, sendWaitingAction, discardWaitingAction,
                                syncCloudAction, signOutAction, clearReportAction, updateNowAction, (Action1) navigate,
                                rootModifier, composer, Game.$stable, dirty << 27 & 0x70000000);
                        composer.endReplaceableGroup(false);
                        break;
                    }
                case GAME_DAY:
                    {
                        composer.startReplaceableGroup(-1365589198);
                        boolean destinationChanged1 = composer.changed(destination);
                        Object onBack = composer.rememberedValue();
                        if (destinationChanged1 || onBack == empty) {
                            onBack = new DestinationLambda(destination, 13);
                            composer.updateRememberedValue(onBack);
                        }
                        // dirty & 0xe passes the modifier slot through as it is, because the
                        // modifier is gameDayScreen's first parameter.
                        GameDayScreens.gameDayScreen(rootModifier, (Action0) onBack, null, composer, dirty & 0xe, 4);
                        composer.endReplaceableGroup(false);
                        break;
                    }
                case NEW_GAME:
                    {
                        // New game receives three destination lambdas, with indices 14, 15 and 16,
                        // and the modifier slot shifted to its third parameter.
                        composer.startReplaceableGroup(-1365584133);
                        boolean destinationChanged1 = composer.changed(destination);
                        Object first = composer.rememberedValue();
                        if (destinationChanged1 || first == empty) {
                            first = new DestinationLambda(destination, 14);
                            composer.updateRememberedValue(first);
                        }
                        Action0 firstAction = (Action0) first;
                        boolean destinationChanged2 = composer.changed(destination);
                        Object second = composer.rememberedValue();
                        if (destinationChanged2 || second == empty) {
                            second = new DestinationLambda(destination, 15);
                            composer.updateRememberedValue(second);
                        }
                        Action0 secondAction = (Action0) second;
                        boolean destinationChanged3 = composer.changed(destination);
                        Object third = composer.rememberedValue();
                        if (destinationChanged3 || third == empty) {
                            third = new DestinationLambda(destination, 16);
                            composer.updateRememberedValue(third);
                        }
                        NewGameScreens.newGameScreen(firstAction, secondAction, rootModifier, (Action0) third, null,
                                composer, dirty << 6 & 0x380);
                        composer.endReplaceableGroup(false);
                        break;
                    }
                case ASSIST:
                    {
                        composer.startReplaceableGroup(-1365575021);
                        boolean destinationChanged1 = composer.changed(destination);
                        Object onBack = composer.rememberedValue();
                        if (destinationChanged1 || onBack == empty) {
                            onBack = new DestinationLambda(destination, 17);
                            composer.updateRememberedValue(onBack);
                        }
                        ScreenParts.assistScreen((Action0) onBack, rootModifier, composer, dirty << 3 & 0x70);
                        composer.endReplaceableGroup(false);
                        break;
                    }
                case CONNECTION_CHECK:
                    {
                        composer.startReplaceableGroup(-1365569477);
                        boolean destinationChanged1 = composer.changed(destination);
                        Object onBack = composer.rememberedValue();
                        if (destinationChanged1 || onBack == empty) {
                            onBack = new DestinationLambda(destination, 18);
                            composer.updateRememberedValue(onBack);
                        }
                        // The connection check receives true for every role other than COACH.
                        CheckScreens.connectionCheckScreen(dirty << 6 & 0x380, (Action0) onBack, composer, rootModifier,
                                (TeamRole) roleState.getValue() != TeamRole.COACH);
                        composer.endReplaceableGroup(false);
                        break;
                    }
                case PLAY_MAKER:
                    {
                        composer.startReplaceableGroup(-1365546368);
                        boolean destinationChanged1 = composer.changed(destination);
                        Object onBack = composer.rememberedValue();
                        if (destinationChanged1 || onBack == empty) {
                            onBack = new DestinationLambda(destination, 19);
                            composer.updateRememberedValue(onBack);
                        }
                        // Play maker, depth chart, roster and schedule each receive true only for
                        // the HEAD role.
                        PlayMakerScreens.playMakerScreen((Action0) onBack,
                                (TeamRole) roleState.getValue() == TeamRole.HEAD, rootModifier, null, composer,
                                dirty << 6 & 0x380);
                        composer.endReplaceableGroup(false);
                        break;
                    }
                case WHITE_BOARD:
                    {
                        composer.startReplaceableGroup(-1365539916);
                        boolean destinationChanged1 = composer.changed(destination);
                        Object onBack = composer.rememberedValue();
                        if (destinationChanged1 || onBack == empty) {
                            onBack = new DestinationLambda(destination, 20);
                            composer.updateRememberedValue(onBack);
                        }
                        WhiteboardScreens.whiteboardScreen((Action0) onBack, rootModifier, null, composer,
                                dirty << 3 & 0x70);
                        composer.endReplaceableGroup(false);
                        break;
                    }
                case DEPTH_CHART:
                    {
                        composer.startReplaceableGroup(-1365534783);
                        boolean destinationChanged1 = composer.changed(destination);
                        Object onBack = composer.rememberedValue();
                        if (destinationChanged1 || onBack == empty) {
                            onBack = new DestinationLambda(destination, 21);
                            composer.updateRememberedValue(onBack);
                        }
                        DepthChartScreens.depthChartScreen((Action0) onBack,
                                (TeamRole) roleState.getValue() == TeamRole.HEAD, rootModifier, null, composer,
                                dirty << 6 & 0x380);
                        composer.endReplaceableGroup(false);
                        break;
                    }
                case ROSTER:
                    {
                        composer.startReplaceableGroup(-1365528419);
                        boolean destinationChanged1 = composer.changed(destination);
                        Object onBack = composer.rememberedValue();
                        if (destinationChanged1 || onBack == empty) {
                            onBack = new DestinationLambda(destination, 22);
                            composer.updateRememberedValue(onBack);
                        }
                        RosterScreens.rosterScreen((Action0) onBack, (TeamRole) roleState.getValue() == TeamRole.HEAD,
                                rootModifier, null, composer, dirty << 6 & 0x380);
                        composer.endReplaceableGroup(false);
                        break;
                    }
                case SCHEDULE:
                    {
                        composer.startReplaceableGroup(-1365522034);
                        boolean destinationChanged1 = composer.changed(destination);
                        Object onBack = composer.rememberedValue();
                        if (destinationChanged1 || onBack == empty) {
                            onBack = new DestinationLambda(destination, 23);
                            composer.updateRememberedValue(onBack);
                        }
                        Action0 onBackAction = (Action0) onBack;
                        boolean destinationChanged2 = composer.changed(destination);
                        Object onOpen = composer.rememberedValue();
                        if (destinationChanged2 || onOpen == empty) {
                            onOpen = new DestinationLambda(destination, 24);
                            composer.updateRememberedValue(onOpen);
                        }
                        // Schedule gets a back lambda and a second destination lambda for its open
                        // action, with the modifier slot shifted to its fourth parameter.
                        Widgets.scheduleScreen(onBackAction, (Action0) onOpen,
                                (TeamRole) roleState.getValue() == TeamRole.HEAD, rootModifier, null, composer,
                                dirty << 9 & 0x1c00);
                        composer.endReplaceableGroup(false);
                        break;
                    }
                case PAST_SEASONS:
                    {
                        composer.startReplaceableGroup(-1365505351);
                        boolean destinationChanged1 = composer.changed(destination);
                        Object onBack = composer.rememberedValue();
                        if (destinationChanged1 || onBack == empty) {
                            onBack = new DestinationLambda(destination, 25);
                            composer.updateRememberedValue(onBack);
                        }
                        HomeContent.pastSeasonsScreen((Action0) onBack, rootModifier, null, composer,
                                dirty << 3 & 0x70);
                        composer.endReplaceableGroup(false);
                        break;
                    }
                case STATS:
                    {
                        composer.startReplaceableGroup(-1365500305);
                        boolean destinationChanged1 = composer.changed(destination);
                        Object onBack = composer.rememberedValue();
                        if (destinationChanged1 || onBack == empty) {
                            onBack = new DestinationLambda(destination, 26);
                            composer.updateRememberedValue(onBack);
                        }
                        RosterScreens.statsScreen((Action0) onBack, rootModifier, null, composer, dirty << 3 & 0x70);
                        composer.endReplaceableGroup(false);
                        break;
                    }
                case ADMIN:
                    {
                        composer.startReplaceableGroup(-1365495569);
                        boolean destinationChanged1 = composer.changed(destination);
                        Object onBack = composer.rememberedValue();
                        if (destinationChanged1 || onBack == empty) {
                            onBack = new DestinationLambda(destination, 27);
                            composer.updateRememberedValue(onBack);
                        }
                        NodeHelpers.adminScreen((Action0) onBack, rootModifier, null, null, composer,
                                dirty << 3 & 0x70);
                        composer.endReplaceableGroup(false);
                        break;
                    }
                case SUBSCRIPTION:
                    {
                        composer.startReplaceableGroup(-1365490267);
                        boolean destinationChanged1 = composer.changed(destination);
                        Object onBack = composer.rememberedValue();
                        if (destinationChanged1 || onBack == empty) {
                            onBack = new DestinationLambda(destination, 28);
                            composer.updateRememberedValue(onBack);
                        }
                        // Subscription reads the latest billing state straight from its collected
                        // state.
                        Widgets.subscriptionScreen((Action0) onBack, rootModifier, (BillingState) lockState.getValue(),
                                null, composer, dirty << 3 & 0x70);
                        composer.endReplaceableGroup(false);
                        break;
                    }
                // An unknown destination opens and closes an empty group before failing, so the
                // group pair stays balanced.
                default:
                    composer.startReplaceableGroup(-1365629668);
                    composer.endReplaceableGroup(false);
                    Unreachable.fail();
                    return;
            }
        } else {
            // Both slots read unchanged, so the whole subtree is reused.
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // This final registration runs only after the destination switch or the skip path.
            // Every gate returned earlier with its own registration.
            scope.updater = new ScopeRestart(rootModifier, vm, changed, defaults, 3);
        }
    }

    /**
     * Draws a section caption in upper case, in the bold label style with 1.2 sp letter spacing
     * and the secondary color, with semantics from a remembered lambda. For example, "Team & app"
     * becomes "TEAM & APP". Locale.ROOT makes the casing independent of the device language.
     */
    public static final void sectionHeader(String title, Composer composer, int changed) {
        composer.startRestartGroup(-2092574898);
        // Skipping depends only on the caller's flags. Callers here pass 6, and 6 & 3 is 2, which
        // reads as unchanged.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String upper = title.toUpperCase(Locale.ROOT);
            TextStyle style = ((ColorScheme) composer.consume(ConfigKey.local)).labelMedium;
            FontWeights bold = FontWeights.bold;
            long letterSpacing = TextUnits.sp(1.2);
            long color = ((Dimens) composer.consume(DimensKey.local)).textSecondary;
            // The semantics lambda is remembered once and reused on every pass.
            Object headingSemantics = composer.rememberedValue();
            if (headingSemantics == RememberSentinel.EMPTY) {
                headingSemantics = new IndexedLambda(9);
                composer.updateRememberedValue(headingSemantics);
            }
            Action1 heading = (Action1) headingSemantics;
            TextComposables.text(upper, Semantics.semantics(ModifierCompanion.INSTANCE, false, heading), color, 0L, bold,
                    letterSpacing, null, 0L, 0, false, 0, 0, null, style, composer, 102236160, 0, 130744);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new TextLambda(title, changed, 3);
        }
    }

    /**
     * Shows the settings dialog. Its single button lambda calls onDismiss, and the title and text
     * come from fixed HomeContent lambdas.
     */
    public static final void settingsDialog(Action0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(579339432);
        // onDismiss is compared on every call, whatever the caller's flags say, and the result is
        // ORed into slot 0.
        int dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Widgets.alertDialog(onDismiss,
                    Widgets.composableLambda(-637599079, new ButtonLambda(onDismiss, 8), composer), null, null,
                    HomeContent.settingsTitle, HomeContent.settingsText, null, composer, dirty & 0xe | 0x36030, 76);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new ButtonLambda(onDismiss, changed, 9);
        }
    }

    /**
     * Draws a 48-unit square header tile with a 22-unit tinted icon centered in it and an optional
     * count badge at the top end. The tile is clickable through onClick, and description becomes
     * the icon's content description. Defaults bit 8 marks the badge as omitted, which forces it
     * to null.
     */
    public static final void headerButton(int iconRes, String description, Action0 onClick, Integer badge,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(764473879);
        int withIcon = changed | (composer.changedInt(iconRes) ? 4 : 2);
        // The description slot is compared only when the caller left it zero. The settings button
        // passes 48, which fills that slot and skips the comparison.
        int withClick = ((changed & 0x30) == 0 ? withIcon | (composer.changed(description) ? 32 : 16) : withIcon)
                | (composer.changedInstance(onClick) ? 256 : 128);
        int badgeDefault = defaults & 8;
        int dirty;
        Integer badgeValue;
        if (badgeDefault != 0) {
            dirty = withClick | 0xc00;
            badgeValue = badge;
        } else {
            badgeValue = badge;
            dirty = withClick | (composer.changed(badge) ? 2048 : 1024);
        }
        // The mask 0x493 covers bit 0 and the low bits of four slots, and 1170 means all four read
        // unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (badgeDefault != 0) {
                badgeValue = null;
            }
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            RoundedShape shape = Shapes.rounded(14.0F);
            BoxAlignment center = Alignments.center;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            ChainableStep tile = Widgets.clickable(
                    ScreenParts.border(Backgrounds.background(Backgrounds.clip(SizeModifiers.size(base, 48.0F), shape),
                            dimens.card, shape), 1.0F, dimens.border, shape),
                    false, null, new SemanticRole(0), onClick, 11);
            BoxPolicy boxPolicy = BoxPolicies.boxPolicy(center, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            Composer2 locals = composer.compositionContext();
            ChainableStep materialized = NodeHelpers.materialize(composer, tile);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.setMeasurePolicy, composer, boxPolicy);
            Updaters.set(NodeSetters.setLocals, composer, locals);
            Integer hash = hashCode;
            Updaters.set(NodeSetters.setCompositeKey, composer, hash);
            Updaters.runOnAttach(composer, NodeSetters.onAttach);
            Updaters.set(NodeSetters.setModifier, composer, materialized);
            Alignments boxScope = Alignments.scope;
            PainterSource painter = StateAndPainters.painterResource(iconRes, composer, dirty & 0xe);
            long tint = dimens.textSecondary;
            TintFilter tintFilter = new TintFilter(5, tint);
            ImageComposables.icon(painter, description, SizeModifiers.size(base, 22.0F), null, null, 0.0F, tintFilter,
                    composer, 0x188 | dirty & 0x70, 56);
            // For example, a badge of 3 draws "3" in bold small label text on a fully rounded
            // pill, padded 5 by 1 and inset 3 from the top end. A null badge draws nothing.
            if (badgeValue != null) {
                composer.startReplaceableGroup(-1551377587);
                String badgeText = badgeValue.toString();
                TextStyle style = ((ColorScheme) composer.consume(ConfigKey.local)).labelSmall;
                FontWeights bold = FontWeights.bold;
                long textColor = dimens.onBadge;
                ChainableStep anchored = Widgets.padding(boxScope.align(base, Alignments.topEnd), 3.0F);
                long badgeColor = dimens.badge;
                PercentCorner corner = new PercentCorner(50.0F);
                TextComposables.text(badgeText,
                        Widgets.paddingSymmetric(Backgrounds.background(anchored, badgeColor,
                                new RoundedShape(corner, corner, corner, corner)), 5.0F, 1.0F),
                        textColor, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 1572864, 0, 131000);
            } else {
                composer.startReplaceableGroup(-1609141499);
            }
            composer.endReplaceableGroup(false);
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // badgeValue is stored after defaulting, so a rerun carries null when the badge was
            // omitted.
            scope.updater = new IconTileRestart(iconRes, description, onClick, badgeValue, changed, defaults);
        }
    }

    /**
     * Full-screen waiting state shown while a DoorHold is active. It shows a spinner, then a title
     * and body chosen by the hold, centered and capped at 560 wide, in a scrollable column padded
     * for the system bars.
     */
    public static final void doorHoldScreen(DoorHold hold, ChainableStep modifier, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(1481935431);
        int dirty;
        // The hold is compared by ordinal, so the same constant always reads unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInt(hold.ordinal()) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        ChainableStep screenModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            screenModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            screenModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            screenModifier = modifier;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                screenModifier = base;
            }
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            ValuePair copy;
            // Each of the two hold values maps to a title and body pair. Any other value fails
            // through Unreachable and returns.
            switch (hold) {
                case SeasonArriving:
                    copy = new ValuePair("Getting your season from the cloud",
                            "Playbook, roster, schedule, and games \u2014 a moment, and the app opens on everything your account owns.");
                    break;
                case AccountAnswering:
                    copy = new ValuePair("Checking your account",
                            "This tablet was told your team had been closed by your organization. A moment while your account answers for itself.");
                    break;
                default:
                    Unreachable.fail();
                    return;
            }
            String title = (String) copy.first;
            String body = (String) copy.second;
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            MarkerValue center = Arrangements.center;
            // The caller's modifier comes first in the chain, followed by full size, the
            // background, system bar padding, vertical scroll and 20 units of padding.
            ChainableStep content = Widgets.padding(Arrangements.verticalScroll(
                    Backgrounds.systemBarsPadding(Backgrounds.background(screenModifier.then(SizeModifiers.fillMaxSize),
                            dimens.background, Backgrounds.rectangle)),
                    Arrangements.rememberScrollState(composer), true), 20.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(center, centerHorizontally, composer, 54);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            Composer2 locals = composer.compositionContext();
            ChainableStep materialized = NodeHelpers.materialize(composer, content);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            Updaters.set(NodeSetters.setLocals, composer, locals);
            Integer hash = hashCode;
            Updaters.set(NodeSetters.setCompositeKey, composer, hash);
            Updaters.runOnAttach(composer, NodeSetters.onAttach);
            Updaters.set(NodeSetters.setModifier, composer, materialized);
            ProgressIndicators.circular(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0);
            Spacers.spacer(composer, SizeModifiers.height(base, 20.0F));
            ContextKey typography = ConfigKey.local;
            TextStyle titleStyle = ((ColorScheme) composer.consume(typography)).titleMedium;
            FontWeights bold = FontWeights.bold;
            TextComposables.text(title, SizeModifiers.widthIn(base, 0.0F, 560.0F, 1), 0L, 0L, bold, 0L,
                    new TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 1572912, 0, 129980);
            // spacerThenConsume adds a 6-unit spacer and then reads the typography local for the
            // body style.
            TextStyle bodyStyle = ((ColorScheme) LayoutHelpers.spacerThenConsume(base, 6.0F, composer, typography))
                    .bodyMedium;
            long bodyColor = dimens.textSecondary;
            TextComposables.text(body, SizeModifiers.widthIn(base, 0.0F, 560.0F, 1), bodyColor, 0L, null, 0L,
                    new TextAlignment(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 130040);
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new DoorHoldRestart(hold, screenModifier, changed, defaults, 1);
        }
    }

    /**
     * Draws the home screen from values the caller supplies. It owns five saveable flags: sync
     * sheet, account dialog, settings dialog, locked dialog and info dialog. The dialogs are
     * emitted first, each in its own group, followed by a scrolling column with the header row,
     * optional banners, the game card and two tile sections. The twenty parameters are split
     * across two flag words of ten slots each.
     */
    public static final void HomeScreen(Game game, BillingState billing, HomeNotice notice, boolean billedByOrg,
            SyncStatus sync, String email, boolean busy, Integer unsentCount, UpdateState update, TeamRole role,
            Action0 hasUnsyncedChanges, Action0 unsyncedCount, Action0 sendWaitingNow, Action0 discardWaiting,
            Action0 syncCloudNow, Action1 signOut, Action0 clearSignOutReport, Action0 updateNow, Action1 navigate,
            ChainableStep modifier, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(2082336520);
        int dirty;
        if ((changed & 6) == 0) {
            // game, billing, notice and update honor bit 8 of their slots, which switches the
            // check to identity.
            dirty = changed | (((changed & 8) == 0 ? composer.changed(game) : composer.changedInstance(game)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(billing) : composer.changedInstance(billing)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(notice) : composer.changedInstance(notice)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBool(billedByOrg) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(sync) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(email) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedBool(busy) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(unsentCount) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= ((changed & 0x8000000) == 0 ? composer.changed(update) : composer.changedInstance(update))
                    ? 67108864 : 33554432;
        }
        // role is compared by ordinal in slot 9, bits 28 to 30 of the first word.
        int dirty0 = (changed & 0x30000000) == 0
                ? dirty | (composer.changedInt(role.ordinal()) ? 536870912 : 268435456)
                : dirty;
        int dirtyActions;
        if ((changed1 & 6) == 0) {
            dirtyActions = changed1 | (composer.changedInstance(hasUnsyncedChanges) ? 4 : 2);
        } else {
            dirtyActions = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirtyActions |= composer.changedInstance(unsyncedCount) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirtyActions |= composer.changedInstance(sendWaitingNow) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirtyActions |= composer.changedInstance(discardWaiting) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirtyActions |= composer.changedInstance(syncCloudNow) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirtyActions |= composer.changedInstance(signOut) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirtyActions |= composer.changedInstance(clearSignOutReport) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirtyActions |= composer.changedInstance(updateNow) ? 8388608 : 4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirtyActions |= composer.changedInstance(navigate) ? 67108864 : 33554432;
        }
        int dirty1 = (changed1 & 0x30000000) == 0
                ? dirtyActions | (composer.changed(modifier) ? 536870912 : 268435456)
                : dirtyActions;
        // Drawing is skipped only when both words match the all-unchanged pattern 306783378 under
        // the mask 0x12492493. A single changed slot in either word redraws.
        if (composer.shouldExecute(dirty0 & 1,
                (dirty0 & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378)) {
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            // locked matches the card's rule: any billing state other than BillingNone.
            boolean locked = !CheckScreens.areEqual(billing, BillingNone.INSTANCE);
            boolean coach;
            // coach is true only for TeamRole.COACH, not for HEAD.
            if (role == TeamRole.COACH) {
                coach = true;
            } else {
                coach = false;
            }
            // Each flag is a saveable MutableState with no inputs, created from a remembered
            // initializer, so an open dialog or sheet survives recreation.
            Object[] syncInputs = new Object[0];
            Object syncInit = composer.rememberedValue();
            MarkerValue empty = RememberSentinel.EMPTY;
            if (syncInit == empty) {
                syncInit = new InitialValueLambda(15);
                composer.updateRememberedValue(syncInit);
            }
            MutableState syncSheetShown = (MutableState) SaveableState.rememberSaveable(syncInputs, (Action0) syncInit,
                    composer, 48);
            Object[] accountInputs = new Object[0];
            Object accountInit = composer.rememberedValue();
            if (accountInit == empty) {
                accountInit = new InitialValueLambda(16);
                composer.updateRememberedValue(accountInit);
            }
            MutableState accountShown = (MutableState) SaveableState.rememberSaveable(accountInputs,
                    (Action0) accountInit, composer, 48);
            Object[] settingsInputs = new Object[0];
            Object settingsInit = composer.rememberedValue();
            if (settingsInit == empty) {
                settingsInit = new InitialValueLambda(17);
                composer.updateRememberedValue(settingsInit);
            }
            MutableState settingsShown = (MutableState) SaveableState.rememberSaveable(settingsInputs,
                    (Action0) settingsInit, composer, 48);
            Object[] lockedInputs = new Object[0];
            Object lockedInit = composer.rememberedValue();
            if (lockedInit == empty) {
                lockedInit = new InitialValueLambda(18);
                composer.updateRememberedValue(lockedInit);
            }
            MutableState lockedShown = (MutableState) SaveableState.rememberSaveable(lockedInputs,
                    (Action0) lockedInit, composer, 48);
            Object[] infoInputs = new Object[0];
            Object infoInit = composer.rememberedValue();
            if (infoInit == empty) {
                infoInit = new InitialValueLambda(19);
                composer.updateRememberedValue(infoInit);
            }
            MutableState infoShown = (MutableState) SaveableState.rememberSaveable(infoInputs, (Action0) infoInit,
                    composer, 48);
            // Each dialog is drawn only while its flag is true. Its dismiss action is a
            // CaptureLambda over that same flag, rebuilt if the state object changes.
            if ((Boolean) settingsShown.getValue()) {
                composer.startReplaceableGroup(-1618648436);
                boolean stateChanged = composer.changed(settingsShown);
                Object onDismiss = composer.rememberedValue();
                if (stateChanged || onDismiss == empty) {
                    onDismiss = new CaptureLambda(settingsShown, 8);
                    composer.updateRememberedValue(onDismiss);
                }
                settingsDialog((Action0) onDismiss, composer, 0);
            } else {
                composer.startReplaceableGroup(-1639286438);
            }
            composer.endReplaceableGroup(false);
            if ((Boolean) lockedShown.getValue()) {
                composer.startReplaceableGroup(-1618539719);
                boolean stateChanged = composer.changed(lockedShown);
                Object onDismiss = composer.rememberedValue();
                if (stateChanged || onDismiss == empty) {
                    onDismiss = new CaptureLambda(lockedShown, 9);
                    composer.updateRememberedValue(onDismiss);
                }
                // dirty0 >> 3 & 0xe moves billing's slot into slot 0, the position of
                // lockedDialog's billing parameter.
                lockedDialog(billing, coach, (Action0) onDismiss, composer, dirty0 >> 3 & 0xe);
            } else {
                composer.startReplaceableGroup(-1639286438);
            }
            composer.endReplaceableGroup(false);
            if ((Boolean) infoShown.getValue()) {
                composer.startReplaceableGroup(-1618356974);
                boolean stateChanged = composer.changed(infoShown);
                Object onDismiss = composer.rememberedValue();
                if (stateChanged || onDismiss == empty) {
                    onDismiss = new CaptureLambda(infoShown, 10);
                    composer.updateRememberedValue(onDismiss);
                }
                infoDialog((Action0) onDismiss, composer, 0);
            } else {
                composer.startReplaceableGroup(-1639286438);
            }
            composer.endReplaceableGroup(false);
            if ((Boolean) syncSheetShown.getValue()) {
                composer.startReplaceableGroup(-1618227301);
                // localCount is a plain remembered state, not a saveable one, and starts at 0. It
                // is handed to the effect below together with the unsyncedCount callback.
                Object countHolder = composer.rememberedValue();
                if (countHolder == empty) {
                    countHolder = StateAndPainters.mutableStateOf(0);
                    composer.updateRememberedValue(countHolder);
                }
                MutableState localCount = (MutableState) countHolder;
                SyncDetails details = sync.details;
                // With no details, both effect keys are null. The effect is keyed on the last sync
                // time and the running flag.
                Long lastSyncedAt = details != null ? details.lastSyncedAt : null;
                Boolean running = details != null ? Boolean.valueOf(details.running) : null;
                // (dirty1 & 0x70) == 32 means the unsyncedCount slot read changed, which forces a
                // new effect block.
                int countChanged = (dirty1 & 0x70) == 32 ? 1 : 0;
                Object countEffect = composer.rememberedValue();
                if (countChanged != 0 || countEffect == empty) {
                    countEffect = new CallbackEffect(unsyncedCount, localCount, null, 0);
                    composer.updateRememberedValue(countEffect);
                }
                Effects.launchedEffect2(lastSyncedAt, running, (TwoArgFunction) countEffect, composer);
                SyncDetails currentDetails = sync.details;
                SyncDetails mergedDetails;
                if (currentDetails != null) {
                    // Shows the larger of the reported and the locally counted waiting entries.
                    int max = Math.max(currentDetails.waitingCount, ((Number) localCount.getValue()).intValue());
                    boolean enabled = currentDetails.enabled;
                    boolean detailsRunning = currentDetails.running;
                    Long syncedAt = currentDetails.lastSyncedAt;
                    String lastError = currentDetails.lastError;
                    // The new SyncDetails copies the other four fields, and only the waiting count
                    // is replaced.
                    mergedDetails = new SyncDetails(enabled, detailsRunning, syncedAt, lastError, max);
                } else {
                    mergedDetails = null;
                }
                boolean connected = sync.connected;
                boolean syncBusy = sync.busy;
                SyncQueue queue = sync.queue;
                SyncProblem problem = sync.problem;
                List entries = sync.entries;
                // The sheet receives a new SyncStatus with the merged details and every other
                // field copied from sync.
                SyncStatus shownStatus = new SyncStatus(connected, syncBusy, mergedDetails, queue, problem, entries);
                boolean stateChanged = composer.changed(syncSheetShown);
                Object onDismiss = composer.rememberedValue();
                if (stateChanged || onDismiss == empty) {
                    onDismiss = new CaptureLambda(syncSheetShown, 11);
                    composer.updateRememberedValue(onDismiss);
                }
                // dirty1 >> 3 & 0x1ff0 moves the sendWaitingNow, discardWaiting and syncCloudNow
                // slots (bits 7 to 15) into the sheet's slots 1 to 3.
                ParcelComposeHelpers.syncStatusSheet(shownStatus, sendWaitingNow, discardWaiting, syncCloudNow,
                        (Action0) onDismiss, composer, dirty1 >> 3 & 0x1ff0);
            } else {
                composer.startReplaceableGroup(-1639286438);
            }
            composer.endReplaceableGroup(false);
            if ((Boolean) accountShown.getValue()) {
                composer.startReplaceableGroup(-1617089601);
                // hasUnsynced starts false and is handed, together with hasUnsyncedChanges, to the
                // effect launched below keyed on Unit.
                Object unsyncedHolder = composer.rememberedValue();
                if (unsyncedHolder == empty) {
                    unsyncedHolder = StateAndPainters.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(unsyncedHolder);
                }
                MutableState hasUnsynced = (MutableState) unsyncedHolder;
                // (dirty1 & 0xe) == 4 means the hasUnsyncedChanges slot read changed, which forces
                // a new effect block.
                int checkChanged = (dirty1 & 0xe) == 4 ? 1 : 0;
                Object checkEffect = composer.rememberedValue();
                if (checkChanged != 0 || checkEffect == empty) {
                    checkEffect = new CallbackEffect(hasUnsyncedChanges, hasUnsynced, null, 1);
                    composer.updateRememberedValue(checkEffect);
                }
                Effects.launchedEffect((TwoArgFunction) checkEffect, composer, Unit.INSTANCE);
                boolean syncBusy = sync.busy;
                boolean hasWaiting;
                // hasWaiting is true when the check reported unsynced changes or the details show
                // more than zero waiting entries. Missing details count as zero.
                if (!(Boolean) hasUnsynced.getValue()) {
                    SyncDetails details = sync.details;
                    if ((details != null ? details.waitingCount : 0) <= 0) {
                        hasWaiting = false;
                    } else {
                        hasWaiting = true;
                    }
                } else {
                    hasWaiting = true;
                }
                int waitingCount = sync.waitingCount();
                // The dismiss handler is rebuilt when clearSignOutReport or busy read changed (4
                // in their slots, 1048576) or when accountShown changed. It captures busy, the
                // report-clearing callback and the flag.
                boolean dismissInvalid = (dirty1 & 0x380000) == 1048576
                        | ((dirty0 & 0x380000) == 1048576 | composer.changed(accountShown));
                Object onDismiss = composer.rememberedValue();
                if (dismissInvalid || onDismiss == empty) {
                    onDismiss = new GuardedActionLambda(busy, clearSignOutReport, accountShown, 1);
                    composer.updateRememberedValue(onDismiss);
                }
                Action0 dismissAction = (Action0) onDismiss;
                int shifted = dirty0 >> 6;
                // The flags word is rebuilt slot by slot. email moves from slot 5 to slot 0 (>>
                // 15); busy moves from slot 6 to 4 and unsentCount from slot 7 to 5 (both >> 6);
                // signOut moves from second-word slot 5 to slot 6 (<< 3).
                accountDialog(email, syncBusy, hasWaiting, waitingCount, busy, unsentCount, signOut, dismissAction,
                        composer, dirty0 >> 15 & 0xe | 0xe000 & shifted | shifted & 0x70000 | dirty1 << 3 & 0x380000);
            } else {
                composer.startReplaceableGroup(-1639286438);
            }
            composer.endReplaceableGroup(false);
            int billingBits = dirty0 & 0x70;
            // The lock handler is rebuilt when billing read changed or differs by identity under
            // bit 8, when coach changed, when navigate read changed, or when lockedShown changed.
            boolean lockInvalid = (billingBits == 32 || (dirty0 & 0x40) != 0 && composer.changedInstance(billing))
                    | composer.changedBool(coach);
            int navigateBits = dirty1 & 0xe000000;
            boolean lockActionInvalid = lockInvalid | navigateBits == 67108864 | composer.changed(lockedShown);
            Object lockedTap = composer.rememberedValue();
            if (lockActionInvalid || lockedTap == empty) {
                // The same handler is passed to the game card as onLocked, so the card and the
                // tiles share one lock response.
                lockedTap = new PrimaryActionLambda(billing, coach, navigate, lockedShown);
                composer.updateRememberedValue(lockedTap);
            }
            Action0 lockedAction = (Action0) lockedTap;
            boolean tileInvalid = navigateBits == 67108864 | composer.changed(lockedAction);
            Object tileTap = composer.rememberedValue();
            if (tileInvalid || tileTap == empty) {
                // The tile action wraps the lock handler and navigate in one two-argument callback
                // for the tile contents.
                tileTap = new TileActionLambda(lockedAction, navigate);
                composer.updateRememberedValue(tileTap);
            }
            TwoArgFunction tileAction = (TwoArgFunction) tileTap;
            ChainableStep content = Widgets.padding(Arrangements.verticalScroll(
                    Backgrounds.systemBarsPadding(Backgrounds.background(modifier.then(SizeModifiers.fillMaxSize),
                            dimens.background, Backgrounds.rectangle)),
                    Arrangements.rememberScrollState(composer), true), 20.0F);
            VerticalArrangement top = Arrangements.top;
            HorizontalAlignment start = Alignments.start;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            Composer2 locals = composer.compositionContext();
            ChainableStep materialized = NodeHelpers.materialize(composer, content);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updaters.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            Updaters.set(setLocals, composer, locals);
            Integer hash = hashCode;
            NodeSetter setCompositeKey = NodeSetters.setCompositeKey;
            Updaters.set(setCompositeKey, composer, hash);
            NodeSideEffect onAttach = NodeSetters.onAttach;
            Updaters.runOnAttach(composer, onAttach);
            NodeSetter setModifier = NodeSetters.setModifier;
            Updaters.set(setModifier, composer, materialized);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            ChainableStep rowModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.compositeKeyHash);
            Composer2 rowLocals = composer.compositionContext();
            ChainableStep rowMaterialized = NodeHelpers.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, rowPolicy);
            Updaters.set(setLocals, composer, rowLocals);
            LayoutHelpers.setKeyHash(rowHash, composer, setCompositeKey, composer, onAttach);
            Updaters.set(setModifier, composer, rowMaterialized);
            // The brand mark is clipped to a circle at height 52 and followed by an 18-unit gap.
            ImageComposables.icon(StateAndPainters.painterResource(R.drawable.ic_brand_mark, composer, 0), null,
                    HomeContent.circleClip(SizeModifiers.height(base, 52.0F)), null, null, 0.0F, null, composer, 440,
                    120);
            Spacers.spacer(composer, SizeModifiers.width(base, 18.0F));
            LayoutWeight weight = new LayoutWeight(1.0F, true);
            ColumnPolicy titlePolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
            int titleHash = Long.hashCode(composer.compositeKeyHash);
            Composer2 titleLocals = composer.compositionContext();
            ChainableStep titleMaterialized = NodeHelpers.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, titlePolicy);
            Updaters.set(setLocals, composer, titleLocals);
            LayoutHelpers.setKeyHash(titleHash, composer, setCompositeKey, composer, onAttach);
            Updaters.set(setModifier, composer, titleMaterialized);
            ContextKey typography = ConfigKey.local;
            TextStyle titleStyle = ((ColorScheme) composer.consume(typography)).titleLarge;
            FontWeights bold = FontWeights.bold;
            Object headingSemantics = composer.rememberedValue();
            if (headingSemantics == empty) {
                headingSemantics = new IndexedLambda(8);
                composer.updateRememberedValue(headingSemantics);
            }
            TextComposables.text("Sideline Playbook", Semantics.semantics(base, false, (Action1) headingSemantics), 0L,
                    0L, bold, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 131004);
            TextStyle taglineStyle = ((ColorScheme) composer.consume(typography)).bodyMedium;
            TextComposables.text("Build the playbook. Call it on game day.", null, dimens.textSecondary, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, null, taglineStyle, composer, 6, 0, 131066);
            composer.endReplaceableGroup(true);
            // The settings handler depends on coach, the settings flag and navigate. The bitwise |
            // keeps all the changed calls running on every pass.
            boolean settingsInvalid = composer.changedBool(coach) | composer.changed(settingsShown)
                    | navigateBits == 67108864;
            Object openSettings = composer.rememberedValue();
            if (settingsInvalid || openSettings == empty) {
                openSettings = new GuardedActionLambda(coach, navigate, settingsShown, 0);
                composer.updateRememberedValue(openSettings);
            }
            // Flags 48 and defaults 8 mark the literal description as fixed and the badge as
            // omitted.
            headerButton(R.drawable.ic_home_settings, "App settings", (Action0) openSettings, null, composer, 48, 8);
            Spacers.spacer(composer, SizeModifiers.width(base, 12.0F));
            // For example, with 3 waiting entries the label is built from the count between the
            // two strings, and the badge shows 3. With 0, the label is plain and the badge is
            // null, so no badge is drawn.
            String syncLabel = sync.waitingCount() > 0
                    ? Strings.surround(sync.waitingCount(), "Sync status \u2014 ", " entries waiting")
                    : "Sync status";
            int waiting = sync.waitingCount();
            Integer waitingBoxed = waiting;
            Integer syncBadge = waiting > 0 ? waitingBoxed : null;
            boolean syncChanged = composer.changed(syncSheetShown);
            Object openSync = composer.rememberedValue();
            if (syncChanged || openSync == empty) {
                openSync = new CaptureLambda(syncSheetShown, 5);
                composer.updateRememberedValue(openSync);
            }
            headerButton(R.drawable.ic_home_sync, syncLabel, (Action0) openSync, syncBadge, composer, 0, 0);
            Spacers.spacer(composer, SizeModifiers.width(base, 12.0F));
            // The account button's description includes the signed-in email, and its badge is
            // omitted through defaults 8.
            String accountLabel = "Account \u2014 signed in as ".concat(email);
            boolean accountChanged = composer.changed(accountShown);
            Object openAccount = composer.rememberedValue();
            if (accountChanged || openAccount == empty) {
                openAccount = new CaptureLambda(accountShown, 6);
                composer.updateRememberedValue(openAccount);
            }
            headerButton(R.drawable.ic_home_staff, accountLabel, (Action0) openAccount, null, composer, 0, 8);
            LayoutHelpers.endGroupThenSpacer(composer, true, base, 24.0F, composer);
            // Banners appear only when there is no game. The update banner always draws in that
            // case, followed by a spacer unless the state is NoUpdate. The notice banner gets a
            // spacer only when notice is non-null.
            if (game == null) {
                composer.startReplaceableGroup(39523204);
                // dirty0 >> 24 & 0xe moves update from slot 8 to slot 0, and dirty1 >> 18 & 0x70
                // moves updateNow from second-word slot 7 to slot 1.
                ParcelComposeHelpers.updateBanner(update, updateNow, null, composer,
                        dirty0 >> 24 & 0xe | dirty1 >> 18 & 0x70);
                if (!(update instanceof NoUpdate)) {
                    LayoutHelpers.startGroupWithSpacer(composer, 1278608, base, 16.0F, composer);
                } else {
                    composer.startReplaceableGroup(11774608);
                }
                composer.endReplaceableGroup(false);
                Backgrounds.noticeBanner(notice, null, composer, dirty0 >> 6 & 0xe);
                if (notice != null) {
                    LayoutHelpers.startGroupWithSpacer(composer, 1282000, base, 16.0F, composer);
                } else {
                    composer.startReplaceableGroup(11774608);
                }
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(11774608);
            }
            composer.endReplaceableGroup(false);
            // The card's flags take game from slot 0 and billing from slot 1 as they are, and
            // navigate from second-word slot 8 shifted to slot 3 (>> 15). Coach's slot is left
            // zero, so the card compares coach itself.
            drawGameStatusCard(game, billing, coach, navigate, lockedAction, composer,
                    Game.$stable | dirty0 & 0xe | billingBits | dirty1 >> 15 & 0x1c00);
            Spacers.spacer(composer, SizeModifiers.height(base, 28.0F));
            sectionHeader("Game planning", composer, 6);
            Spacers.spacer(composer, SizeModifiers.height(base, 12.0F));
            // Both flow rows fill the width and space items 16 apart in both directions.
            SpacedArrangement planningRows = new SpacedArrangement(16.0F, new SpacingAlignment(0));
            SpacedArrangement planningColumns = new SpacedArrangement(16.0F, new SpacingAlignment(0));
            // The planning tiles receive navigate, billing, coach, the tile action and the locked
            // flag.
            Updaters.flowRow(SizeModifiers.fillMaxWidth(base, 1.0F), planningRows, planningColumns, null, 0, 0,
                    Widgets.composableLambda(-25978035,
                            new PlanningTilesContent(navigate, billing, coach, tileAction, locked), composer),
                    composer, 1573302, 56);
            Spacers.spacer(composer, SizeModifiers.height(base, 28.0F));
            sectionHeader("Team & app", composer, 6);
            Spacers.spacer(composer, SizeModifiers.height(base, 12.0F));
            SpacedArrangement teamRows = new SpacedArrangement(16.0F, new SpacingAlignment(0));
            SpacedArrangement teamColumns = new SpacedArrangement(16.0F, new SpacingAlignment(0));
            // The team tiles also receive the settings and info flags and billedByOrg, along with
            // the shared tile action and navigate.
            Updaters.flowRow(SizeModifiers.fillMaxWidth(base, 1.0F), teamRows, teamColumns, null, 0, 0,
                    Widgets.composableLambda(-567977226, new TeamTilesContent(locked, coach, billing, settingsShown,
                            tileAction, navigate, billedByOrg, infoShown), composer),
                    composer, 1573302, 56);
            LayoutHelpers.heightSpacerThenEnd(base, 32.0F, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // HomeRestart keeps all twenty arguments and both original flag words for a rerun.
            scope.updater = new HomeRestart(game, billing, notice, billedByOrg, sync, email, busy, unsentCount, update,
                    role, hasUnsyncedChanges, unsyncedCount, sendWaitingNow, discardWaiting, syncCloudNow, signOut,
                    clearSignOutReport, updateNow, navigate, modifier, changed, changed1);
        }
    }

    /**
     * Draws a tile 268 wide and at least 128 high, with a bold title and an icon on a top row and
     * the description below. When locked, the icon becomes the lock drawable tinted in the badge
     * color and labelled "Locked", the title dims, and lockedDescription replaces description.
     * Defaults bits 16 and 32 set locked to false and the locked text to an empty string.
     */
    public static final void actionTile(String title, String description, int iconRes, Action0 onClick,
            boolean locked, String lockedDescription, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1389700085);
        // iconRes and onClick fill slots 2 and 3 of the dirty word.
        int withIcon = changed | (composer.changedInt(iconRes) ? 256 : 128)
                | (composer.changedInstance(onClick) ? 2048 : 1024);
        int lockedDefault = defaults & 0x10;
        int withLocked;
        if (lockedDefault != 0) {
            withLocked = withIcon | 0x6000;
        } else {
            withLocked = withIcon | (composer.changedBool(locked) ? 16384 : 8192);
        }
        int lockedTextDefault = defaults & 0x20;
        int dirty;
        String lockedText;
        if (lockedTextDefault != 0) {
            dirty = withLocked | 0x30000;
            lockedText = lockedDescription;
        } else {
            lockedText = lockedDescription;
            dirty = withLocked | (composer.changed(lockedDescription) ? 131072 : 65536);
        }
        // The mask 0x12493 covers bit 0 and the low bits of all six slots, and 74898 means all six
        // read unchanged.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            if (lockedDefault != 0) {
                locked = false;
            }
            if (lockedTextDefault != 0) {
                lockedText = "";
            }
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            RoundedShape shape = Shapes.rounded(18.0F);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            ChainableStep card = ScreenParts.border(Backgrounds.background(
                    Backgrounds.clip(SizeModifiers.heightIn(SizeModifiers.width(base, 268.0F), 128.0F, 0.0F, 2), shape),
                    dimens.card, shape), 1.0F, dimens.border, shape);
            ChainableStep interaction;
            // A null onClick leaves the tile not clickable and applies semantics from a remembered
            // lambda instead. The two branches use separate group keys.
            if (onClick != null) {
                composer.startReplaceableGroup(-1364483978);
                composer.endReplaceableGroup(false);
                interaction = Widgets.clickable(base, false, null, new SemanticRole(0), onClick, 11);
            } else {
                composer.startReplaceableGroup(-1364373804);
                Object disabledSemantics = composer.rememberedValue();
                if (disabledSemantics == RememberSentinel.EMPTY) {
                    disabledSemantics = new IndexedLambda(10);
                    composer.updateRememberedValue(disabledSemantics);
                }
                interaction = Semantics.semantics(base, true, (Action1) disabledSemantics);
                composer.endReplaceableGroup(false);
            }
            // The interaction modifier is chained after the card, and the padding is applied last,
            // so the content sits inside the bordered, clickable shape.
            ChainableStep content = Widgets.padding(card.then(interaction), 20.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            Composer2 locals = composer.compositionContext();
            ChainableStep materialized = NodeHelpers.materialize(composer, content);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updaters.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            Updaters.set(setLocals, composer, locals);
            Integer hash = hashCode;
            NodeSetter setCompositeKey = NodeSetters.setCompositeKey;
            Updaters.set(setCompositeKey, composer, hash);
            NodeSideEffect onAttach = NodeSetters.onAttach;
            Updaters.runOnAttach(composer, onAttach);
            NodeSetter setModifier = NodeSetters.setModifier;
            Updaters.set(setModifier, composer, materialized);
            ChainableStep rowModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.top, composer, 0);
            int rowHash = Long.hashCode(composer.compositeKeyHash);
            Composer2 rowLocals = composer.compositionContext();
            ChainableStep rowMaterialized = NodeHelpers.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, rowPolicy);
            Updaters.set(setLocals, composer, rowLocals);
            LayoutHelpers.setKeyHash(rowHash, composer, setCompositeKey, composer, onAttach);
            Updaters.set(setModifier, composer, rowMaterialized);
            ContextKey typography = ConfigKey.local;
            TextStyle titleStyle = ((ColorScheme) composer.consume(typography)).titleMedium;
            FontWeights bold = FontWeights.bold;
            long titleColor = locked ? dimens.textSecondary : dimens.textPrimary;
            TextComposables.text(title, new LayoutWeight(1.0F, true), titleColor, 0L, bold, 0L, null, 0L, 0, false, 0,
                    0, null, titleStyle, composer, 1572870, 0, 131000);
            PainterSource painter = StateAndPainters.painterResource(locked ? R.drawable.ic_home_lock : iconRes,
                    composer, 0);
            String iconDescription = locked ? "Locked" : null;
            long tint;
            if (locked) {
                tint = dimens.badge;
            } else {
                tint = dimens.accent;
            }
            TintFilter tintFilter = new TintFilter(5, tint);
            ImageComposables.icon(painter, iconDescription, SizeModifiers.size(base, 28.0F), null, null, 0.0F,
                    tintFilter, composer, 392, 56);
            LayoutHelpers.endGroupThenSpacer(composer, true, base, 10.0F, composer);
            // For example, locked true with lockedText "Head coach only" shows that text, and
            // locked false shows description.
            String body = locked ? lockedText : description;
            TextStyle bodyStyle = ((ColorScheme) composer.consume(typography)).bodySmall;
            TextComposables.text(body, null, dimens.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    bodyStyle, composer, 0, 0, 131066);
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new ActionTileRestart(title, description, iconRes, onClick, locked, lockedText, changed,
                    defaults);
        }
    }

    /**
     * Explains why the season is locked, in a dialog with one button that calls onDismiss. The
     * copy is chosen in order: an organization lock first, then any other lock on a coach tablet,
     * then any other lock. Every state that is not BillingLocked gets the offline copy.
     */
    public static final void lockedDialog(BillingState billing, boolean coach, Action0 onDismiss, Composer composer,
            int changed) {
        composer.startRestartGroup(11944419);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(billing) : composer.changedInstance(billing)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBool(coach) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 256 : 128;
        }
        // The mask 0x93 checks bit 0 and the low bits of the three slots, and 146 means all three
        // read unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            boolean isLocked = billing instanceof BillingLocked;
            ValuePair copy;
            if (isLocked && ((BillingLocked) billing).lock == BillingLock.ORG) {
                copy = new ValuePair("Season paused",
                        "The team's season has a billing problem only your organization can fix. Contact your organization admin \u2014 everything opens again the moment it is sorted, and nothing recorded here is lost.");
            } else if (isLocked && coach) {
                copy = new ValuePair("Season paused",
                        "The team's season needs the head coach \u2014 they buy it on the Billing screen of their own tablet. Everything opens again the moment it is sorted, and nothing recorded here is lost.");
            } else if (isLocked) {
                copy = new ValuePair("Season paused",
                        "The season has a billing problem. Open Billing on this tablet \u2014 everything opens again the moment it is sorted, and nothing recorded here is lost.");
            } else {
                copy = new ValuePair("Offline too long",
                        "This tablet has gone longer without checking in with your account than the offline allowance covers. Connect to the internet \u2014 the next check-in unlocks everything, and nothing recorded here is lost.");
            }
            String title = (String) copy.first;
            String body = (String) copy.second;
            // Title and body are passed as text lambdas, and dirty >> 6 & 0xe moves onDismiss from
            // slot 2 to slot 0.
            Widgets.alertDialog(onDismiss, Widgets.composableLambda(112067988, new ButtonLambda(onDismiss, 10), composer),
                    null, null, Widgets.composableLambda(1607793239, new TextLambda(title, 4), composer),
                    Widgets.composableLambda(-756943208, new TextLambda(body, 5), composer), null, composer,
                    dirty >> 6 & 0xe | 0x36030, 76);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new LockDialogRestart(billing, coach, onDismiss, changed, 0);
        }
    }

    /**
     * Full-screen notice for an organization account: a bold title, an explanation, the signed-in
     * email and a sign-out button at least 56 high, centered in a column padded for the system
     * bars. The button is disabled while busy, and its label lambda also receives busy.
     */
    public static final void drawOrgAccountNotice(String email, boolean busy, Action0 onSignOut, ChainableStep modifier,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1235819165);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(email) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBool(busy) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSignOut) ? 256 : 128;
        }
        // Defaults bit 8 marks the modifier as omitted. Its slot is then filled with 0xc00, so it
        // is not compared, and ModifierCompanion is used in its place.
        int modifierDefault = defaults & 8;
        ChainableStep screenModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            screenModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            screenModifier = modifier;
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            screenModifier = modifier;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                screenModifier = base;
            }
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            MarkerValue center = Arrangements.center;
            ChainableStep content = Widgets.padding(Backgrounds.systemBarsPadding(Backgrounds.background(
                    screenModifier.then(SizeModifiers.fillMaxSize), dimens.background, Backgrounds.rectangle)), 20.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(center, centerHorizontally, composer, 54);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            Composer2 locals = composer.compositionContext();
            ChainableStep materialized = NodeHelpers.materialize(composer, content);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            Updaters.set(NodeSetters.setLocals, composer, locals);
            Integer hash = hashCode;
            Updaters.set(NodeSetters.setCompositeKey, composer, hash);
            Updaters.runOnAttach(composer, NodeSetters.onAttach);
            Updaters.set(NodeSetters.setModifier, composer, materialized);
            ContextKey typography = ConfigKey.local;
            TextStyle titleStyle = ((ColorScheme) composer.consume(typography)).titleLarge;
            FontWeights bold = FontWeights.bold;
            Object headingSemantics = composer.rememberedValue();
            if (headingSemantics == RememberSentinel.EMPTY) {
                headingSemantics = new IndexedLambda(7);
                composer.updateRememberedValue(headingSemantics);
            }
            TextComposables.text("This is an organization account",
                    Semantics.semantics(base, false, (Action1) headingSemantics), 0L, 0L, bold, 0L, null, 0L, 0, false,
                    0, 0, null, titleStyle, composer, 1572870, 0, 131004);
            TextStyle bodyStyle = ((ColorScheme) LayoutHelpers.spacerThenConsume(base, 10.0F, composer, typography))
                    .bodyMedium;
            TextComposables.text(
                    "It manages teams at coachdesk.example \u2014 sign in here with a team account.", null,
                    dimens.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0,
                    131066);
            Spacers.spacer(composer, SizeModifiers.height(base, 6.0F));
            String signedInLine = "Signed in as ".concat(email);
            TextStyle smallStyle = ((ColorScheme) composer.consume(typography)).bodySmall;
            TextComposables.text(signedInLine, null, dimens.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    smallStyle, composer, 0, 0, 131066);
            Spacers.spacer(composer, SizeModifiers.height(base, 24.0F));
            // dirty >> 6 & 0xe moves onSignOut from slot 2 into the button's slot 0.
            Widgets.button(onSignOut, SizeModifiers.heightIn(base, 56.0F, 0.0F, 2), !busy,
                    Widgets.composableLambda(-2093647990, new ButtonLabelLambda(0, busy), composer), composer,
                    dirty >> 6 & 0xe | 0xc30, 0);
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new OrgNoticeRestart(email, busy, onSignOut, screenModifier, changed, defaults);
        }
    }

    /**
     * Same shape as settingsDialog, but with the info title and text.
     */
    public static final void infoDialog(Action0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(2138751381);
        int dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Widgets.alertDialog(onDismiss,
                    Widgets.composableLambda(1106309444, new ButtonLambda(onDismiss, 11), composer), null, null,
                    HomeContent.infoTitle, HomeContent.infoText, null, composer, dirty & 0xe | 0x36030, 76);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new ButtonLambda(onDismiss, changed, 12);
        }
    }

    /** The "Saved on this tablet" pill shown under an active game. */
    public static final void drawSavedLocally(Composer composer, int changed) {
        composer.startRestartGroup(-778412501);
        // With no parameters, any nonzero changed word forces a redraw, and a zero word leaves the
        // decision to the composer.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            RoundedShape defaultShape = Shapes.circle;
            PercentCorner corner = new PercentCorner(50.0F);
            RoundedShape pill = new RoundedShape(corner, corner, corner, corner);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // The pill has a muted background and a 1-unit border, padded 14 by 7. The check mark
            // and "this tablet" use the accent color in bold, and "Saved on " uses the secondary
            // color.
            ChainableStep chip = Widgets.paddingSymmetric(ScreenParts.border(
                    Backgrounds.background(Backgrounds.clip(base, pill), dimens.muted, pill), 1.0F, dimens.border, pill),
                    14.0F, 7.0F);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            Composer2 locals = composer.compositionContext();
            ChainableStep materialized = NodeHelpers.materialize(composer, chip);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
            Updaters.set(NodeSetters.setLocals, composer, locals);
            Integer hash = hashCode;
            Updaters.set(NodeSetters.setCompositeKey, composer, hash);
            Updaters.runOnAttach(composer, NodeSetters.onAttach);
            Updaters.set(NodeSetters.setModifier, composer, materialized);
            ContextKey typography = ConfigKey.local;
            TextStyle checkStyle = ((ColorScheme) composer.consume(typography)).labelMedium;
            FontWeights bold = FontWeights.bold;
            TextComposables.text("\u2713", null, dimens.accent, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null,
                    checkStyle, composer, 1572870, 0, 131002);
            Spacers.spacer(composer, SizeModifiers.width(base, 8.0F));
            TextStyle prefixStyle = ((ColorScheme) composer.consume(typography)).labelMedium;
            TextComposables.text("Saved on ", null, dimens.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    prefixStyle, composer, 6, 0, 131066);
            TextStyle placeStyle = ((ColorScheme) composer.consume(typography)).labelMedium;
            TextComposables.text("this tablet", null, dimens.accent, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null,
                    placeStyle, composer, 1572870, 0, 131002);
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // IntLambda with index 5 reruns this function with the original changed word.
            scope.updater = new IntLambda(changed, 5);
        }
    }

    /** Status chip: a bordered caption atop the game-day card. */
    public static final void drawStatusChip(String label, boolean active, Composer composer, int changed) {
        composer.startRestartGroup(-1608962092);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(label) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Only label is compared here, so active's slot comes from the caller's flags. The mask
        // 0x13 checks bit 0 and the first two slots, and 18 means both read unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            RoundedShape defaultShape = Shapes.circle;
            PercentCorner corner = new PercentCorner(50.0F);
            RoundedShape pill = new RoundedShape(corner, corner, corner, corner);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // Active chips use the accent background and on-accent text, inactive ones the muted
            // background and primary text. Padding is 14 by 6.
            ChainableStep chip = Widgets.paddingSymmetric(
                    Backgrounds.background(Backgrounds.clip(ModifierCompanion.INSTANCE, pill),
                            active ? dimens.accent : dimens.muted, pill),
                    14.0F, 6.0F);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            Composer2 locals = composer.compositionContext();
            ChainableStep materialized = NodeHelpers.materialize(composer, chip);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
            Updaters.set(NodeSetters.setLocals, composer, locals);
            Integer hash = hashCode;
            Updaters.set(NodeSetters.setCompositeKey, composer, hash);
            Updaters.runOnAttach(composer, NodeSetters.onAttach);
            Updaters.set(NodeSetters.setModifier, composer, materialized);
            // For example, "ACTIVE GAME" is shown as "● ACTIVE GAME" in bold with 1 sp letter
            // spacing.
            String text = "\u25cf ".concat(label);
            TextStyle style = ((ColorScheme) composer.consume(ConfigKey.local)).labelMedium;
            FontWeights bold = FontWeights.bold;
            long letterSpacing = TextUnits.spInt(1);
            TextComposables.text(text, null, active ? dimens.onAccent : dimens.textPrimary, 0L, bold, letterSpacing, null,
                    0L, 0, false, 0, 0, null, style, composer, 102236160, 0, 130746);
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updater = new StatusChipRestart(changed, label, active);
        }
    }

    /** "1 change" or "{@code n} changes". */
    public static final String changesLabel(int count) {
        // For example, 1 gives "1 change", 0 gives "0 changes" and 12 gives "12 changes". Only
        // exactly 1 takes the singular.
        return count + " " + (count == 1 ? "change" : "changes");
    }

    /**
     * Turns the billing state into the line the game-day card carries: why
     * the season is locked and where to go about it.
     *
     * @param billing the current billing state
     * @param coach   whether this tablet is signed in as a coach rather than the head coach
     */
    public static final String billingMessage(BillingState billing, boolean coach) {
        // BillingNone yields an empty string. After that, the order matters: an ORG lock wins over
        // the coach check, and the coach check wins over every other lock reason, so a coach
        // tablet never sees purchase advice.
        if (billing.equals(BillingNone.INSTANCE)) {
            return "";
        }
        if (billing instanceof BillingLocked) {
            BillingLock lock = ((BillingLocked) billing).lock;
            if (lock == BillingLock.ORG) {
                return "Season paused. Contact your organization admin.";
            }
            // For example, a coach tablet with NEVER_BOUGHT gets the head-coach line, not the
            // purchase line.
            if (coach) {
                return "Season paused. Ask your head coach.";
            }
            if (lock == BillingLock.NEVER_BOUGHT) {
                return "No season on this account yet. Buy one in Billing.";
            }
            if (lock == BillingLock.SEASON_ENDED) {
                return "Season ended. Buy the next one in Billing.";
            }
            if (lock == BillingLock.REFUNDED) {
                return "The payment was returned, so the season ended. Billing has the next one.";
            }
            if (lock == BillingLock.PAYMENT_FAILED) {
                return "Paused \u2014 no payment. Open Billing to sort it.";
            }
            // CANCELLED, and any lock not tested above, falls through to the stopped message.
            return "The season was stopped. Open Billing to start a new one.";
        }
        if (billing.equals(BillingOffline.INSTANCE)) {
            return "Offline too long. Connect to the internet to unlock.";
        }
        // A state that is none of BillingNone, BillingLocked or BillingOffline goes to
        // Unreachable.fail, and the null return follows only if that call returns.
        Unreachable.fail();
        return null;
    }
}
