/*
 * Builds the coach's game screen from a GameState. CoachScreen computes a GameIdentity and keeps
 * remembered holders that decide which dialogs show. It lays out the notice banners,
 * GameStatusPanel and PlayStatusPanel in a column, then emits dialogs after that column. The
 * panels only receive callbacks; those callbacks write the holders or call DetailsViewModel
 * methods, and the next pass reads the holders to choose dialogs. Each of the six screen functions
 * opens with Y(...), builds a dirty mask from the caller's changed bits, calls S() instead of its
 * body when P(...) returns false, and ends by handing a lambda with the same arguments to the
 * scope returned by s().
 */
package unnamed;

import com.renmebex.app.domain.model.Game;
import com.renmebex.app.domain.model.GameEndReason;
import com.renmebex.app.domain.model.GameEvent;
import com.renmebex.app.domain.model.GameIdentity;
import com.renmebex.app.domain.model.GameSituation;
import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.PlayDiagram;
import com.renmebex.app.domain.model.Playbook;
import com.renmebex.app.domain.model.RunGap;
import com.renmebex.app.domain.model.SideOfBall;
import com.renmebex.app.domain.model.SpecialTeamsKind;
import com.renmebex.app.domain.model.TeamRef;

/**
 * Holds only static functions; being abstract, it cannot be instantiated directly.
 */
public abstract class CoachScreensKt {

    // Rounded, bordered banner with an optional dismiss button; "success" picks the highlighted colours.
    public static final void NoticeBanner(String text, boolean success, rn0 onDismiss, fr0 composer, int changed, int defaults) {
        // Y opens this function's group with its own key and is paired with the s() call at the
        // end. The dirty mask gives each parameter three bits: text 1-3, success 4-6 and onDismiss
        // 7-9. Bit 0 is carried over from changed.
        composer.Y(-1485189041);
        int dirty;
        // When the caller's text group is zero, composer.f(text) picks 4 or 2 for it. Otherwise
        // the caller's bits stand unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // defaults is a separate mask: value 2 marks success as omitted and value 4 marks
        // onDismiss as omitted. An omitted parameter gets both low bits of its group set (0x30 or
        // 0x180), so its value-2 bit is on and it never makes the P check below differ.
        int successDefaulted = defaults & 2;
        if (successDefaulted != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.g(success) ? 32 : 16;
        }
        int dismissDefaulted = defaults & 4;
        rn0 dismiss;
        // Unlike text and success, a supplied onDismiss is always checked with composer.h, without
        // first looking at the caller's group for it.
        if (dismissDefaulted != 0) {
            dirty |= 0x180;
            dismiss = onDismiss;
        } else {
            dismiss = onDismiss;
            dirty |= composer.h(onDismiss) ? 256 : 128;
        }
        // 0x93 keeps bits 0, 1, 4 and 7, and 146 is bits 1, 4 and 7. The second argument to P is
        // therefore false only when bit 0 is clear and every group has its value-2 bit set, as a 2
        // or 6 group does. Example: text and success both 2 and onDismiss defaulted to 0x180 give
        // 146, so the second argument is false.
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            // Defaults are applied only inside the executed branch. The practice and connection
            // banners pass defaults 4, so dismiss becomes null here. The notice banner passes 2,
            // so success becomes false.
            if (successDefaulted != 0) {
                success = false;
            }
            if (dismissDefaulted != 0) {
                dismiss = null;
            }
            // Both surface and border follow success: colors.l and colors.j when true, colors.G
            // and colors.B when false. One 12-unit shape value is shared by the ar.i and a8.m
            // calls, and ov.g0 then receives 16 and 10.
            zv colors = (zv) composer.j(bw.a);
            r82 shape = s82.a(12.0F);
            mm centerVertically = p5.r;
            ii1 bannerModifier = ov.g0(a8.m(ar.i(lh2.b(fi1.a, 1.0F), success ? colors.l : colors.G, shape), 1.0F,
                    success ? colors.j : colors.B, shape), 16.0F, 10.0F);
            w82 rowPolicy = v82.a(x53.a, centerVertically, composer, 48);
            int compositeKey = Long.hashCode(composer.T);
            jv1 locals = composer.l();
            ii1 materialized = py0.J(composer, bannerModifier);
            e00 factory = kz.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            qd0.I(kz.f, composer, rowPolicy);
            qd0.I(kz.e, composer, locals);
            Integer key = compositeKey;
            qd0.I(kz.g, composer, key);
            qd0.E(composer, kz.h);
            qd0.I(kz.d, composer, materialized);
            ut2 style = ((mx2) composer.j(ox2.a)).j;
            long textColor = success ? colors.m : colors.q;
            ct2.b(text, new w51(1.0F, true), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer,
                    dirty & 0xe, 0, 131064);
            // The two group keys differ by one, so the with-dismiss and without-dismiss arms keep
            // separate groups, and each arm closes its own with p(false). dismiss is read after
            // defaulting, so a defaulted banner always takes the first arm.
            if (dismiss == null) {
                composer.X(-1869658584);
                composer.p(false);
            } else {
                composer.X(-1869658583);
                ov.d(dismiss, null, false, ax2.q, composer, 3072, 6);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.S();
        }
        // s() may return null. When it does not, the stored lambda captures text, success, the
        // local dismiss and the original changed and defaults, so a later call through it repeats
        // this call's inputs.
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new OptionRenderer(text, success, dismiss, changed, defaults);
        }
    }

    // Header row: quarter badge, status line, peer indicator, score header and the quarter/leave buttons.
    public static final void GameStatusPanel(GameState state, GameIdentity identity, tn0 onTeamTapped,
            rn0 onAdvanceQuarter, rn0 onLeave, rn0 onEditSituation, rn0 onFixPossession, rn0 onCorrectScore,
            rn0 onPickSegmentSide, fr0 composer, int changed) {
        // Nine parameters give nine three-bit groups: state 1-3, identity 4-6, onTeamTapped 7-9,
        // onAdvanceQuarter 10-12, onLeave 13-15, onEditSituation 16-18, onFixPossession 19-21,
        // onCorrectScore 22-24 and onPickSegmentSide 25-27. Each group is filled from a composer
        // check only when the caller left it zero.
        composer.Y(-1494382920);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 6 of changed (0x40) selects the check for identity: f when the bit is clear, h
            // when it is set. CoachScreen fills this group with GameIdentity.$stable << 3, so
            // which check runs depends on that constant.
            dirty |= ((changed & 0x40) == 0 ? composer.f(identity) : composer.h(identity)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onTeamTapped) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onAdvanceQuarter) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onLeave) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onEditSituation) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(onFixPossession) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.h(onCorrectScore) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.h(onPickSegmentSide) ? 67108864 : 33554432;
        }
        // 0x2492493 keeps bit 0 plus the value-2 bit of all nine groups, and 38347922 is
        // 0x2492492, the same mask without bit 0. The second argument to P is false only when bit
        // 0 is clear and every group reports 2 or 6.
        if (composer.P(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            DriveState drive = state.drive;
            mm centerVertically = p5.r;
            fi1 base = fi1.a;
            ii1 rowModifier = lh2.d(lh2.b(base, 1.0F), 48.0F, 0.0F, 2);
            w82 rowPolicy = v82.a(x53.a, centerVertically, composer, 48);
            int compositeKey = Long.hashCode(composer.T);
            jv1 locals = composer.l();
            ii1 materialized = py0.J(composer, rowModifier);
            e00 factory = kz.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            qw setPolicy = kz.f;
            qd0.I(setPolicy, composer, rowPolicy);
            qw setLocals = kz.e;
            qd0.I(setLocals, composer, locals);
            Integer key = compositeKey;
            qw setCompositeKey = kz.g;
            qd0.I(setCompositeKey, composer, key);
            e7 setKeyHash = kz.h;
            qd0.E(composer, setKeyHash);
            qw setModifier = kz.d;
            qd0.I(setModifier, composer, materialized);
            GameDayComposables.QuarterBadge(drive, composer, 0);
            // Both situations and the jamboree flag are read once and feed both the choice of tap
            // target and the status text below.
            GameSituation ourSituation = drive.ourSituation;
            GameSituation theirSituation = drive.theirSituation;
            boolean jamboree = drive.jamboree;
            pe0.k(composer, lh2.j(base, 12.0F));
            ii1 weight = new w51(1.0F, true);
            ii1 tapTarget;
            // Outside a jamboree and once the drive has started, the column gets an ov.G wrapper
            // with a label and a callback. If either side's situation exists, the callback is
            // onEditSituation; if neither exists, it is onFixPossession. Before the start, or
            // during any jamboree, tapTarget is the bare base, so no callback is attached.
            if (!jamboree) {
                if (drive.isStarted() && (ourSituation == null ? theirSituation : ourSituation) != null) {
                    tapTarget = ov.g0(ov.G(ar.j(base, s82.a(8.0F)), false, "Set the down, distance and spot by hand",
                            null, onEditSituation, 13), 6.0F, 2.0F);
                } else if (drive.isStarted()) {
                    tapTarget = ov.g0(ov.G(ar.j(base, s82.a(8.0F)), false, "Say whose ball it is", null,
                            onFixPossession, 13), 6.0F, 2.0F);
                } else {
                    tapTarget = base;
                }
            } else {
                tapTarget = base;
            }
            // The w51 weight is combined through c with whichever tapTarget was chosen, so both
            // the weight and any callback wrapper reach the column modifier.
            ii1 columnModifier = weight.c(tapTarget);
            kw columnPolicy = iw.a(x53.b, p5.t, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            jv1 columnLocals = composer.l();
            ii1 columnMaterialized = py0.J(composer, columnModifier);
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            qd0.I(setPolicy, composer, columnPolicy);
            qd0.I(setLocals, composer, columnLocals);
            vj2.q(columnKey, composer, setCompositeKey, composer, setKeyHash);
            qd0.I(setModifier, composer, columnMaterialized);
            // Order matters here. A jamboree always shows segmentLabel, even when the game is
            // over. An over game shows its end reason before any awaiting-result text. An over
            // game with no end reason, or whose reason label is null, shows an empty string.
            String status;
            if (jamboree) {
                status = GameDayComposables.segmentLabel(drive);
            } else if (drive.isOver()) {
                GameEndReason endReason = drive.endReason;
                if (endReason != null) {
                    status = endReason.getLabel();
                } else {
                    status = null;
                }
                if (status == null) {
                    status = "";
                }
            } else if (drive.isAwaitingResult()) {
                // While a snap waits on its result, the first available source names the call: our
                // situation, their situation with "Their " in front, the play call's name, then
                // the special teams kind label. Example: with no situations and a call named
                // "Power Left", status becomes "Power Left · waiting on the result". With none of
                // these it is "Waiting on the result".
                String callLine;
                if (ourSituation != null) {
                    callLine = yq0.k(ourSituation.getDownAndDistanceLabel(), " \u00b7 ",
                            ourSituation.getFieldPositionLabel());
                } else if (theirSituation != null) {
                    callLine = yq0.l("Their ", theirSituation.getDownAndDistanceLabel(), " \u00b7 ",
                            theirSituation.getFieldPositionLabel());
                } else {
                    PlayCall playCall = drive.playCall;
                    if (playCall != null) {
                        callLine = playCall.name();
                    } else {
                        PendingSpecialTeams specialTeams = drive.specialTeams;
                        if (specialTeams != null) {
                            callLine = specialTeams.event.getKind().getLabel();
                        } else {
                            callLine = null;
                        }
                    }
                }
                if (callLine != null) {
                    status = callLine.concat(" \u00b7 waiting on the result");
                } else {
                    status = "Waiting on the result";
                }
            } else if (drive.isDriveActive()) {
                if (ourSituation != null) {
                    status = yq0.k(ourSituation.getDownAndDistanceLabel(), " \u00b7 ",
                            ourSituation.getFieldPositionLabel());
                } else {
                    status = "Drive under way";
                }
            } else if (drive.periodBreak instanceof QuarterEnded && drive.quarter == 3) {
                status = "Halftime";
            } else if (drive.possession() != TeamRef.OPPONENT) {
                status = "Between drives";
            } else if (theirSituation != null) {
                status = yq0.l("Their ", theirSituation.getDownAndDistanceLabel(), " \u00b7 ",
                        theirSituation.getFieldPositionLabel());
            } else {
                // Without their situation, the label falls back to their yard line through
                // GameSituation.Companion.yardLineLabel, then to plain "Their ball".
                Integer theirYardLine = drive.theirYardLine;
                if (theirYardLine != null) {
                    int yardLine = theirYardLine.intValue();
                    status = vj2.h("Their ball \u00b7 ", GameSituation.Companion.yardLineLabel(yardLine));
                } else {
                    status = "Their ball";
                }
            }
            GameDayComposables.StatusLine(status, null, composer, 0);
            PeerIndicators.PeerIndicator(state.peer, null, "Coach", composer, 384, 2);
            composer.p(true);
            // The score header's flags are rebuilt from this function's groups. Identity moves
            // from bits 4-6 to 1-3 via >> 3 & 0xe. onTeamTapped stays in bits 7-9 via & 0x380.
            // onCorrectScore moves from bits 22-24 to 10-12 via >> 12 & 0x1c00. The group for
            // drive, bits 4-6, is left zero.
            int identityFlags = GameIdentity.$stable | dirty >> 3 & 0xe;
            int shifted = dirty >> 12;
            GameDayComposables.ScoreHeader(identity, drive, onTeamTapped, onCorrectScore, composer,
                    identityFlags | dirty & 0x380 | shifted & 0x1c00);
            pe0.k(composer, lh2.j(base, 16.0F));
            // The quarter control appears only when the game is not over and not a jamboree. Its
            // flags shift onAdvanceQuarter's group (bits 10-12) down by 9 into bits 1-3, and 0xc00
            // sets the fourth group, the ov.l0 content, to 6. That content lambda captures drive.
            if (!drive.isOver() && !jamboree) {
                composer.X(969505548);
                ov.d(onAdvanceQuarter, null, false, ov.l0(1043053761, new QuarterLabelLambda(drive, 0), composer),
                        composer, dirty >> 9 & 0xe | 0xc00, 6);
            } else {
                composer.X(941132550);
            }
            composer.p(false);
            // The segment-side control has the opposite jamboree condition. It also needs a
            // previous segment side and no snap awaiting its result. Its group comes from bits
            // 25-27 shifted down by 24. Both empty arms reuse key 941132550.
            if (!drive.isOver() && jamboree && drive.lastSegmentSide != null && !drive.isAwaitingResult()) {
                composer.X(970023093);
                ov.d(onPickSegmentSide, null, false, ax2.f, composer, dirty >> 24 & 0xe | 0xc00, 6);
            } else {
                composer.X(941132550);
            }
            composer.p(false);
            ov.d(onLeave, null, false, ax2.g, composer, shifted & 0xe | 0xc00, 6);
            composer.p(true);
        } else {
            composer.S();
        }
        // The stored lambda passes all nine arguments and the raw changed, not dirty.
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new OverlayLambda(state, identity, onTeamTapped, onAdvanceQuarter, onLeave, onEditSituation,
                    onFixPossession, onCorrectScore, onPickSegmentSide, changed);
        }
    }

    /**
     * Entry point for the coach's screen. Four parameter groups (state, viewModel, connectionLost,
     * modifier) feed the skip check. The column then holds the banners and both panels, and the
     * dialogs follow once that column is closed, each guarded by its holder and by drive state.
     */
    public static final void CoachScreen(GameState state, DetailsViewModel viewModel, boolean connectionLost,
            ii1 modifier, fr0 composer, int changed) {
        // needsOpeningSide and game are read from state before Y, so they are available on every
        // path, including the one that skips the body.
        boolean needsOpeningSide = state.needsOpeningSide;
        Game game = state.game;
        composer.Y(1038135360);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(viewModel) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(connectionLost) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(modifier) ? 2048 : 1024;
        }
        // 0x493 against 1170 (0x492): the body runs unless bit 0 is clear and all four groups have
        // their value-2 bit set.
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            DriveState drive = state.drive;
            String opponentName;
            // A missing game, or a game whose opponent name is null, falls back to "Opponent". The
            // team name is always "Coach's team", and a new GameIdentity is built on every
            // executed pass.
            if (game == null || (opponentName = game.getOpponentName()) == null) {
                opponentName = "Opponent";
            }
            GameIdentity identity = new GameIdentity("Coach's team", opponentName);
            // Dialog visibility flags, remembered across recompositions
            Object remembered = composer.M();
            sr1 empty = rz.a;
            if (remembered == empty) {
                remembered = ae0.c0(Boolean.FALSE);
                composer.g0(remembered);
            }
            wk1 resultSheetOpen = (wk1) remembered;
            remembered = composer.M();
            if (remembered == empty) {
                remembered = ae0.c0(Boolean.FALSE);
                composer.g0(remembered);
            }
            wk1 situationEditorOpen = (wk1) remembered;
            remembered = composer.M();
            if (remembered == empty) {
                remembered = ae0.c0(Boolean.FALSE);
                composer.g0(remembered);
            }
            wk1 scoreEditorOpen = (wk1) remembered;
            remembered = composer.M();
            if (remembered == empty) {
                remembered = ae0.c0(Boolean.FALSE);
                composer.g0(remembered);
            }
            wk1 possessionEditorOpen = (wk1) remembered;
            remembered = composer.M();
            if (remembered == empty) {
                remembered = ae0.c0(Boolean.FALSE);
                composer.g0(remembered);
            }
            wk1 driveEndDismissed = (wk1) remembered;
            remembered = composer.M();
            if (remembered == empty) {
                remembered = ae0.c0(Boolean.FALSE);
                composer.g0(remembered);
            }
            wk1 theirSnapDismissed = (wk1) remembered;
            remembered = composer.M();
            if (remembered == empty) {
                remembered = ae0.c0(Boolean.FALSE);
                composer.g0(remembered);
            }
            wk1 periodBreakDismissed = (wk1) remembered;
            remembered = composer.M();
            if (remembered == empty) {
                remembered = ae0.c0(Boolean.FALSE);
                composer.g0(remembered);
            }
            wk1 possessionPromptDismissed = (wk1) remembered;
            remembered = composer.M();
            if (remembered == empty) {
                remembered = ae0.c0(Boolean.FALSE);
                composer.g0(remembered);
            }
            wk1 possessionPromptRequested = (wk1) remembered;
            remembered = composer.M();
            if (remembered == empty) {
                remembered = ae0.c0(Boolean.FALSE);
                composer.g0(remembered);
            }
            wk1 openingSideDismissed = (wk1) remembered;
            remembered = composer.M();
            if (remembered == empty) {
                remembered = ae0.c0(Boolean.FALSE);
                composer.g0(remembered);
            }
            wk1 startingSideDismissed = (wk1) remembered;
            remembered = composer.M();
            // startingSide is only set from game after the last holder is read, so its null
            // initial value survives only when game is null.
            SideOfBall startingSide = null;
            if (remembered == empty) {
                remembered = ae0.c0(null);
                composer.g0(remembered);
            }
            wk1 timeoutTeam = (wk1) remembered;
            if (game != null) {
                startingSide = game.getStartingSide();
            }
            boolean confirmStartingSide;
            if (startingSide != null && drive.awaitingOpeningSpot) {
                confirmStartingSide = true;
            } else {
                confirmStartingSide = false;
            }
            PlayCall playCall = drive.playCall;
            SideOfBall lastSegmentSide = drive.lastSegmentSide;
            GameSituation theirSituation = drive.theirSituation;
            GameSituation ourSituation = drive.ourSituation;
            EndOfHalfResult periodBreak = drive.periodBreak;
            GameEvent.Snap theirSnap = drive.pendingTheirSnap;
            GameEvent.Snap endingSnap = drive.driveEndingSnap;
            GameEvent.DriveEnded driveEnded = drive.lastDriveEnded;
            boolean possessionChanged = drive.possessionChanged;
            boolean jamboree = drive.jamboree;
            PendingSpecialTeams specialTeams = drive.specialTeams;
            // callKey is the play call event's id, else "special" whenever special teams are
            // pending, else null. Two special teams calls in a row share the key "special", while
            // each play call gets its own id.
            String callKey;
            if (playCall == null || (callKey = playCall.event.getId()) == null) {
                if (specialTeams != null) {
                    callKey = "special";
                } else {
                    callKey = null;
                }
            }
            // The lambda over callKey and resultSheetOpen is rebuilt whenever composer.f(callKey)
            // reports a change, and ax2.g receives callKey with it, tying that block to the
            // current call.
            boolean inputsChanged = composer.f(callKey);
            remembered = composer.M();
            if (inputsChanged || remembered == empty) {
                remembered = new WriterLambda(callKey, resultSheetOpen, null, 3);
                composer.g0(remembered);
            }
            ax2.g((ho0) remembered, composer, callKey);
            // This pair is keyed on possessionChanged and isBeforeFirstDrive, while its lambda,
            // which captures possessionPromptDismissed, is rebuilt when composer.h(drive) reports
            // a change.
            Boolean possessionKey = possessionChanged;
            Boolean firstDriveKey = drive.isBeforeFirstDrive();
            inputsChanged = composer.h(drive);
            remembered = composer.M();
            if (inputsChanged || remembered == empty) {
                remembered = new WriterLambda(drive, possessionPromptDismissed, null, 4);
                composer.g0(remembered);
            }
            ax2.h(possessionKey, firstDriveKey, (ho0) remembered, composer);
            // Keyed on needsOpeningSide. The lambda captures openingSideDismissed and is rebuilt
            // whenever composer.h(state) reports a change.
            Boolean openingSideKey = needsOpeningSide;
            inputsChanged = composer.h(state);
            remembered = composer.M();
            if (inputsChanged || remembered == empty) {
                remembered = new WriterLambda(state, openingSideDismissed, null, 5);
                composer.g0(remembered);
            }
            ax2.g((ho0) remembered, composer, openingSideKey);
            // Keyed on confirmStartingSide. The ToggleLambda captures that flag and
            // startingSideDismissed and is rebuilt when composer.g sees the flag change.
            Boolean startingSideKey = confirmStartingSide;
            inputsChanged = composer.g(confirmStartingSide);
            remembered = composer.M();
            if (inputsChanged || remembered == empty) {
                remembered = new ToggleLambda(confirmStartingSide, startingSideDismissed, null);
                composer.g0(remembered);
            }
            ax2.g((ho0) remembered, composer, startingSideKey);
            // These three lambdas are created once and never rebuilt, each capturing only its
            // dismissed holder. What varies between passes is the key given to ax2: driveEnded
            // with endingSnap, then theirSnap, then periodBreak.
            remembered = composer.M();
            if (remembered == empty) {
                remembered = new ReadLambda(driveEndDismissed, null, 2);
                composer.g0(remembered);
            }
            ax2.h(driveEnded, endingSnap, (ho0) remembered, composer);
            remembered = composer.M();
            if (remembered == empty) {
                remembered = new ReadLambda(theirSnapDismissed, null, 3);
                composer.g0(remembered);
            }
            ax2.g((ho0) remembered, composer, theirSnap);
            remembered = composer.M();
            if (remembered == empty) {
                remembered = new ReadLambda(periodBreakDismissed, null, 4);
                composer.g0(remembered);
            }
            ax2.g((ho0) remembered, composer, periodBreak);
            ii1 columnModifier = ov.f0(modifier.c(lh2.c), 20.0F);
            kw columnPolicy = iw.a(x53.b, p5.t, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            jv1 locals = composer.l();
            ii1 materialized = py0.J(composer, columnModifier);
            e00 factory = kz.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            qd0.I(kz.f, composer, columnPolicy);
            qd0.I(kz.e, composer, locals);
            Integer key = compositeKey;
            qd0.I(kz.g, composer, key);
            qd0.E(composer, kz.h);
            qd0.I(kz.d, composer, materialized);
            boolean practice = state.practice;
            fi1 base = fi1.a;
            // Practice games get a success-styled banner. changed 54 marks both the literal text
            // and the true flag as 6, and defaults 4 leaves dismiss null. vj2.u then receives
            // base, 10 and false, where the other arm calls p(false).
            if (practice) {
                composer.X(-1433233822);
                NoticeBanner("Practice game \u2014 nothing here reaches a coach's tablet.", true, null, composer, 54, 4);
                vj2.u(base, 10.0F, composer, false);
            } else {
                composer.X(-1441746484);
                composer.p(false);
            }
            // onTeamTapped is built once around timeoutTeam, the holder the timeout dialog at the
            // end of this function reads.
            remembered = composer.M();
            if (remembered == empty) {
                remembered = new StateSetterCallback(timeoutTeam, 26);
                composer.g0(remembered);
            }
            tn0 onTeamTapped = (tn0) remembered;
            // advanceQuarter and leave become function references bound to viewModel. Each is
            // rebuilt only when composer.h(viewModel) reports a change, and the trailing integers
            // 15 and 16 are passed as given.
            inputsChanged = composer.h(viewModel);
            remembered = composer.M();
            if (inputsChanged || remembered == empty) {
                FunctionReferenceLambda reference = new FunctionReferenceLambda(0, viewModel, DetailsViewModel.class,
                        "advanceQuarter", "advanceQuarter()V", 0, 15);
                composer.g0(reference);
                remembered = reference;
            }
            rn0 onAdvanceQuarter = (rn0) remembered;
            inputsChanged = composer.h(viewModel);
            remembered = composer.M();
            if (inputsChanged || remembered == empty) {
                FunctionReferenceLambda reference = new FunctionReferenceLambda(0, viewModel, DetailsViewModel.class,
                        "leave", "leave()V", 0, 16);
                composer.g0(reference);
                remembered = reference;
            }
            rn0 onLeave = (rn0) remembered;
            // These four panel callbacks capture only holders, so they are created once.
            // onEditSituation, onFixPossession and onCorrectScore are built around
            // situationEditorOpen, possessionEditorOpen and scoreEditorOpen. onPickSegmentSide is
            // built around possessionPromptRequested, the holder the possession prompts below also
            // read.
            remembered = composer.M();
            if (remembered == empty) {
                remembered = new DeferredAction(situationEditorOpen, 26);
                composer.g0(remembered);
            }
            rn0 onEditSituation = (rn0) remembered;
            remembered = composer.M();
            if (remembered == empty) {
                remembered = new SetterLambda(possessionEditorOpen, 2);
                composer.g0(remembered);
            }
            rn0 onFixPossession = (rn0) remembered;
            remembered = composer.M();
            if (remembered == empty) {
                remembered = new SetterLambda(scoreEditorOpen, 8);
                composer.g0(remembered);
            }
            rn0 onCorrectScore = (rn0) remembered;
            remembered = composer.M();
            if (remembered == empty) {
                remembered = new SetterLambda(possessionPromptRequested, 10);
                composer.g0(remembered);
            }
            rn0 onPickSegmentSide = (rn0) remembered;
            // The status panel flags combine state's group from dirty and identity's group from
            // $stable << 3. They set 6 in groups 2, 5, 6, 7 and 8 (0x180 and 0x6db0000) for the
            // callbacks created once. Groups 3 and 4, onAdvanceQuarter and onLeave, stay zero
            // because they are rebuilt with viewModel.
            int stateFlags = dirty & 0xe;
            int identityStable = GameIdentity.$stable;
            GameStatusPanel(state, identity, onTeamTapped, onAdvanceQuarter, onLeave, onEditSituation,
                    onFixPossession, onCorrectScore, onPickSegmentSide, composer,
                    stateFlags | 0x6db0180 | identityStable << 3);
            // The connection banner is also success-styled. changed 48 marks only the true flag as
            // 6 and leaves the text group to be checked, and defaults 4 leaves dismiss null.
            if (connectionLost) {
                vj2.s(composer, -1432550241, base, 10.0F, composer);
                NoticeBanner(
                        "Connection lost \u2014 your entries stay on this tablet and send the moment it finds the coach again.",
                        true, null, composer, 48, 4);
            } else {
                composer.X(-1441746484);
            }
            composer.p(false);
            // A non-null notice shows a banner without success styling, because defaults 2 leaves
            // success false. Its dismiss is a clearNotice reference bound to viewModel.
            String notice = state.notice;
            if (notice == null) {
                composer.X(-1432264639);
                composer.p(false);
            } else {
                vj2.s(composer, -1432264638, base, 10.0F, composer);
                inputsChanged = composer.h(viewModel);
                remembered = composer.M();
                if (inputsChanged || remembered == empty) {
                    FunctionReferenceLambda reference = new FunctionReferenceLambda(0, viewModel,
                            DetailsViewModel.class, "clearNotice", "clearNotice()V", 0, 17);
                    composer.g0(reference);
                    remembered = reference;
                }
                NoticeBanner(notice, false, (rn0) remembered, composer, 0, 2);
                composer.p(false);
            }
            pe0.k(composer, lh2.c(base, 14.0F));
            // The PlayStatusPanel callbacks are created once. onRecordResult is built around
            // resultSheetOpen, and onPromptPossession around possessionPromptRequested, like
            // onPickSegmentSide. onRecordTry captures driveEndDismissed and theirSnapDismissed.
            // The last three are built around periodBreakDismissed, openingSideDismissed and
            // startingSideDismissed.
            remembered = composer.M();
            if (remembered == empty) {
                remembered = new SetterLambda(resultSheetOpen, 11);
                composer.g0(remembered);
            }
            rn0 onRecordResult = (rn0) remembered;
            remembered = composer.M();
            if (remembered == empty) {
                remembered = new SetterLambda(possessionPromptRequested, 12);
                composer.g0(remembered);
            }
            rn0 onPromptPossession = (rn0) remembered;
            remembered = composer.M();
            if (remembered == empty) {
                remembered = new PairLambda(driveEndDismissed, theirSnapDismissed, 10);
                composer.g0(remembered);
            }
            rn0 onRecordTry = (rn0) remembered;
            remembered = composer.M();
            if (remembered == empty) {
                remembered = new SetterLambda(periodBreakDismissed, 13);
                composer.g0(remembered);
            }
            rn0 onReviewBreak = (rn0) remembered;
            remembered = composer.M();
            if (remembered == empty) {
                remembered = new SetterLambda(openingSideDismissed, 14);
                composer.g0(remembered);
            }
            rn0 onPickOpeningSide = (rn0) remembered;
            remembered = composer.M();
            if (remembered == empty) {
                remembered = new SetterLambda(startingSideDismissed, 0);
                composer.g0(remembered);
            }
            // 0x1b6db0 sets 6 in groups 1 to 6, one for each of the six callbacks. It leaves group
            // 7 zero because the w51 modifier is a new object on every pass.
            PlayStatusPanel(state, onRecordResult, onPromptPossession, onRecordTry, onReviewBreak, onPickOpeningSide,
                    (rn0) remembered, new w51(1.0F, true), composer, stateFlags | 0x1b6db0);
            composer.p(true);
            // Each dialog reads its own holder. Writing FALSE through a dismiss callback hides it
            // on the next pass even while the drive flag that raised it is still set. The
            // opening-side pick is rebuilt with viewModel and also captures openingSideDismissed.
            if (needsOpeningSide && !((Boolean) openingSideDismissed.getValue())) {
                composer.X(-962236469);
                String opponent = identity.getOpponentName();
                remembered = composer.M();
                if (remembered == empty) {
                    remembered = new SetterLambda(openingSideDismissed, 6);
                    composer.g0(remembered);
                }
                rn0 onDismiss = (rn0) remembered;
                inputsChanged = composer.h(viewModel);
                remembered = composer.M();
                if (inputsChanged || remembered == empty) {
                    remembered = new CallbackLambda(viewModel, openingSideDismissed, 5);
                    composer.g0(remembered);
                }
                MessageDialog(opponent, onDismiss, (tn0) remembered, composer, 48);
            } else {
                composer.X(-972742462);
            }
            composer.p(false);
            if (confirmStartingSide && !((Boolean) startingSideDismissed.getValue())) {
                composer.X(-961428764);
                // weHaveBall is true only for OFFENSE. The confirm lambda is keyed on viewModel
                // and the starting side's ordinal, with -1 for null, so a different starting side
                // rebuilds it.
                boolean weHaveBall = startingSide == SideOfBall.OFFENSE;
                String opponent = identity.getOpponentName();
                remembered = composer.M();
                if (remembered == empty) {
                    remembered = new SetterLambda(startingSideDismissed, 15);
                    composer.g0(remembered);
                }
                rn0 onDismiss = (rn0) remembered;
                inputsChanged = composer.h(viewModel) | composer.d(startingSide == null ? -1 : startingSide.ordinal());
                remembered = composer.M();
                if (inputsChanged || remembered == empty) {
                    remembered = new SideLambda(viewModel, startingSide, startingSideDismissed, 10);
                    composer.g0(remembered);
                }
                ConfirmDialog(weHaveBall, opponent, onDismiss, (tn0) remembered, composer, 384);
            } else {
                composer.X(-972742462);
            }
            composer.p(false);
            // The situation being edited is captured when the editor opens
            inputsChanged = composer.g((Boolean) situationEditorOpen.getValue());
            remembered = composer.M();
            if (inputsChanged || remembered == empty) {
                GameSituation snapshot;
                if (ourSituation == null) {
                    snapshot = theirSituation;
                } else {
                    snapshot = ourSituation;
                }
                composer.g0(snapshot);
                remembered = snapshot;
            }
            GameSituation editedSituation = (GameSituation) remembered;
            // If the editor is open but nothing was captured, shown stays null and the flag is
            // written back to FALSE. The editor is closed from within this pass.
            if ((Boolean) situationEditorOpen.getValue()) {
                composer.X(-960793233);
                cy2 shown;
                if (editedSituation == null) {
                    composer.X(-960772340);
                    composer.p(false);
                    shown = null;
                } else {
                    composer.X(-960772339);
                    remembered = composer.M();
                    if (remembered == empty) {
                        remembered = new SetterLambda(situationEditorOpen, 16);
                        composer.g0(remembered);
                    }
                    rn0 onDismiss = (rn0) remembered;
                    inputsChanged = composer.h(viewModel);
                    remembered = composer.M();
                    if (inputsChanged || remembered == empty) {
                        remembered = new CallbackLambda(viewModel, situationEditorOpen, 6);
                        composer.g0(remembered);
                    }
                    tn0 onSave = (tn0) remembered;
                    remembered = composer.M();
                    if (remembered == empty) {
                        remembered = new PairLambda(situationEditorOpen, possessionEditorOpen, 11);
                        composer.g0(remembered);
                    }
                    // The editor gets a dismiss that targets situationEditorOpen, a save bound to
                    // viewModel, and a third callback that captures both situationEditorOpen and
                    // possessionEditorOpen. Its flags set 0xc30 plus GameSituation.$stable.
                    GameDayComposables.SituationEditor(editedSituation, onDismiss, onSave, (rn0) remembered, composer,
                            GameSituation.$stable | 0xc30);
                    composer.p(false);
                    shown = cy2.a;
                }
                if (shown == null) {
                    situationEditorOpen.setValue(Boolean.FALSE);
                }
            } else {
                composer.X(-972742462);
            }
            composer.p(false);
            // The score handed to the correction dialog is captured the same way, only when
            // scoreEditorOpen flips, so incoming score changes do not replace the values while it
            // is open.
            inputsChanged = composer.g((Boolean) scoreEditorOpen.getValue());
            remembered = composer.M();
            if (inputsChanged || remembered == empty) {
                remembered = drive.score;
                composer.g0(remembered);
            }
            ScoreLine score = (ScoreLine) remembered;
            if ((Boolean) scoreEditorOpen.getValue()) {
                composer.X(-959966277);
                // Score correction needs a started drive; otherwise the flag is reset to FALSE. In
                // a jamboree the possession shortcut passed to the dialog is null.
                if (drive.isStarted()) {
                    composer.X(-959939183);
                    remembered = composer.M();
                    if (remembered == empty) {
                        remembered = new SetterLambda(scoreEditorOpen, 17);
                        composer.g0(remembered);
                    }
                    rn0 onDismiss = (rn0) remembered;
                    inputsChanged = composer.h(viewModel);
                    remembered = composer.M();
                    if (inputsChanged || remembered == empty) {
                        remembered = new ValueLambda(viewModel, scoreEditorOpen, 0);
                        composer.g0(remembered);
                    }
                    ho0 onSave = (ho0) remembered;
                    rn0 onFixPossessionInstead;
                    if (jamboree) {
                        composer.X(-959258826);
                        composer.p(false);
                        onFixPossessionInstead = null;
                    } else {
                        composer.X(-959205754);
                        remembered = composer.M();
                        if (remembered == empty) {
                            remembered = new PairLambda(scoreEditorOpen, possessionEditorOpen, 7);
                            composer.g0(remembered);
                        }
                        onFixPossessionInstead = (rn0) remembered;
                        composer.p(false);
                    }
                    GameDayComposables.ScoreCorrectionDialog(identity, score, onDismiss, onSave,
                            onFixPossessionInstead, composer, identityStable | 0x180);
                    composer.p(false);
                } else {
                    composer.X(-959023722);
                    composer.r();
                    scoreEditorOpen.setValue(Boolean.FALSE);
                }
            } else {
                composer.X(-972742462);
            }
            composer.r();
            // Fixing possession also needs a started drive; otherwise setPanelOpen clears the
            // flag. The drive number and our yard line are null when their sources are null.
            if ((Boolean) possessionEditorOpen.getValue()) {
                composer.X(-958899970);
                if (drive.isStarted()) {
                    composer.X(-958873000);
                    TeamRef possession = drive.possession();
                    GameEvent.DriveStarted driveStarted = drive.driveStarted;
                    Integer driveNumber;
                    if (driveStarted != null) {
                        driveNumber = driveStarted.getNumber();
                    } else {
                        driveNumber = null;
                    }
                    Integer ourYardLine;
                    if (ourSituation != null) {
                        ourYardLine = ourSituation.getYardLine();
                    } else {
                        ourYardLine = null;
                    }
                    Integer theirYardLine = drive.theirYardLine;
                    // The blocker text is chosen by checking jamboree, then a snap awaiting its
                    // result, then an owed try; the first that holds wins. When none applies, null
                    // is passed, and the dialog gets no blocker.
                    String blocker;
                    if (jamboree) {
                        blocker = "A jamboree decides whose ball it is at each segment start. End the drive and tap the side in the next segment's dialog.";
                    } else if (drive.isAwaitingResult()) {
                        blocker = "A snap is still waiting on its result. Record it \u2014 or undo the call \u2014 and then fix possession.";
                    } else if (drive.isTryOwed()) {
                        blocker = "A try is still owed, and until it is answered the ball is not anywhere else. Record the try first \u2014 if the touchdown itself was entered wrong, correct the score instead.";
                    } else {
                        blocker = null;
                    }
                    remembered = composer.M();
                    if (remembered == empty) {
                        remembered = new DeferredAction(possessionEditorOpen, 27);
                        composer.g0(remembered);
                    }
                    rn0 onDismiss = (rn0) remembered;
                    inputsChanged = composer.h(viewModel);
                    remembered = composer.M();
                    if (inputsChanged || remembered == empty) {
                        remembered = new ValueLambda(viewModel, possessionEditorOpen, 1);
                        composer.g0(remembered);
                    }
                    // 196608 is 0x30000, a 6 in the sixth group, which is the onDismiss created
                    // once.
                    GameDayComposables.PossessionDialog(possession, driveNumber, ourYardLine, theirYardLine, blocker,
                            onDismiss, (ho0) remembered, composer, 196608);
                    composer.r();
                } else {
                    composer.X(-957472110);
                    composer.r();
                    setPanelOpen(possessionEditorOpen, false);
                }
            } else {
                composer.X(-972742462);
            }
            composer.r();
            // With no play call the sheet flag is cleared, unless special teams are pending. The
            // three special teams dialogs below read the same resultSheetOpen holder.
            if ((Boolean) resultSheetOpen.getValue()) {
                composer.X(-957366028);
                PlayCall currentCall = drive.playCall;
                if (currentCall == null) {
                    composer.X(-957321171);
                    composer.r();
                    if (specialTeams == null) {
                        setCardOpen(resultSheetOpen, false);
                    }
                } else {
                    GameEvent.PlayCallMade callEvent = currentCall.event;
                    composer.X(-957211493);
                    String callName = currentCall.name();
                    GameSituation callSituation = callEvent.getSituation();
                    PlayCallCategory category = callEvent.getCategory();
                    RunGap runGap = currentCall.runGap;
                    GameSituation situationAtCall = callEvent.getSituation();
                    // yardLine comes from the call's own situation, else from the call's recorded
                    // theirYardLine, which may also be null. direction is 1 for a call made on
                    // OFFENSE and -1 otherwise; a DEFENSE call gives -1.
                    Integer yardLine = situationAtCall != null ? Integer.valueOf(situationAtCall.getYardLine())
                            : callEvent.getTheirYardLine();
                    SideOfBall side = callEvent.getSide();
                    SideOfBall offense = SideOfBall.OFFENSE;
                    int direction = side == offense ? 1 : -1;
                    // currentSituation comes from the drive now, not from the call, so the sheet
                    // receives both the situation at the call and the latest one.
                    GameSituation currentSituation = ourSituation == null ? theirSituation : ourSituation;
                    boolean onOffense = callEvent.getSide() == offense;
                    boolean segmented = drive.jamboree;
                    remembered = composer.M();
                    if (remembered == empty) {
                        remembered = new DeferredAction(resultSheetOpen, 28);
                        composer.g0(remembered);
                    }
                    rn0 onDismiss = (rn0) remembered;
                    inputsChanged = composer.h(viewModel);
                    remembered = composer.M();
                    if (inputsChanged || remembered == empty) {
                        remembered = new CallbackLambda(viewModel, resultSheetOpen, 0);
                        composer.g0(remembered);
                    }
                    tn0 onRecord = (tn0) remembered;
                    // GameSituation.$stable fills two groups: shifted by 3 for callSituation and
                    // by 27 for the tenth parameter, currentSituation. 0x6000 sets the fifth
                    // group, onDismiss, to 6.
                    int situationStable = GameSituation.$stable;
                    GameDayComposables.PlayResultSheet(callName, callSituation, category, onOffense, onDismiss,
                            onRecord, yardLine, direction, runGap, currentSituation, segmented, composer,
                            situationStable << 27 | (situationStable << 3 | 0x6000));
                    composer.r();
                }
            } else {
                composer.X(-972742462);
            }
            composer.r();
            // The punt return dialog needs pending special teams, an open sheet and kind
            // PUNT_RETURN. The ternary yields specialTeams or null, and only null-ness is tested.
            // All four callbacks capture resultSheetOpen. 24582 is 0x6006, marking onDismiss and
            // the literal true as 6.
            if ((specialTeams != null && ((Boolean) resultSheetOpen.getValue()).booleanValue()
                    && specialTeams.kind() == SpecialTeamsKind.PUNT_RETURN ? specialTeams : null) == null) {
                composer.X(-956132446);
                composer.r();
            } else {
                composer.X(-956132445);
                remembered = composer.M();
                if (remembered == empty) {
                    remembered = new DeferredAction(resultSheetOpen, 29);
                    composer.g0(remembered);
                }
                rn0 onDismiss = (rn0) remembered;
                inputsChanged = composer.h(viewModel);
                remembered = composer.M();
                if (inputsChanged || remembered == empty) {
                    remembered = new CallbackLambda(viewModel, resultSheetOpen, 1);
                    composer.g0(remembered);
                }
                tn0 onRecord = (tn0) remembered;
                inputsChanged = composer.h(viewModel);
                remembered = composer.M();
                if (inputsChanged || remembered == empty) {
                    remembered = new CallbackLambda2(viewModel, resultSheetOpen, 0);
                    composer.g0(remembered);
                }
                rn0 firstAction = (rn0) remembered;
                inputsChanged = composer.h(viewModel);
                remembered = composer.M();
                if (inputsChanged || remembered == empty) {
                    remembered = new CallbackLambda2(viewModel, resultSheetOpen, 1);
                    composer.g0(remembered);
                }
                ConfirmDialogHelper.PuntReturnDialog(onDismiss, onRecord, firstAction, (rn0) remembered, true, composer,
                        24582, 0);
                composer.r();
            }
            // The same test for THEIR_FIELD_GOAL, which also receives the opponent name. 24624 is
            // 0x6030, marking onDismiss, here the second argument, and the literal true.
            if ((specialTeams != null && ((Boolean) resultSheetOpen.getValue()).booleanValue()
                    && specialTeams.kind() == SpecialTeamsKind.THEIR_FIELD_GOAL ? specialTeams : null) == null) {
                composer.X(-955253906);
                composer.r();
            } else {
                composer.X(-955253905);
                String opponent = identity.getOpponentName();
                remembered = composer.M();
                if (remembered == empty) {
                    remembered = new SetterLambda(resultSheetOpen, 1);
                    composer.g0(remembered);
                }
                rn0 onDismiss = (rn0) remembered;
                inputsChanged = composer.h(viewModel);
                remembered = composer.M();
                if (inputsChanged || remembered == empty) {
                    remembered = new CallbackLambda(viewModel, resultSheetOpen, 2);
                    composer.g0(remembered);
                }
                tn0 onRecord = (tn0) remembered;
                inputsChanged = composer.h(viewModel);
                remembered = composer.M();
                if (inputsChanged || remembered == empty) {
                    remembered = new CallbackLambda2(viewModel, resultSheetOpen, 2);
                    composer.g0(remembered);
                }
                ConfirmDialogHelper.TheirFieldGoalDialog(opponent, onDismiss, onRecord, (rn0) remembered, true,
                        composer, 24624, 0);
                composer.r();
            }
            // Reassigning the local removes the two kinds handled above. The general special teams
            // dialog therefore covers only the remaining kinds, and only while the sheet flag is
            // on.
            if (specialTeams == null || !((Boolean) resultSheetOpen.getValue())
                    || specialTeams.kind() == SpecialTeamsKind.PUNT_RETURN
                    || specialTeams.kind() == SpecialTeamsKind.THEIR_FIELD_GOAL) {
                specialTeams = null;
            }
            if (specialTeams == null) {
                composer.X(-954511456);
            } else {
                GameEvent.SpecialTeamsCalled calledEvent = specialTeams.event;
                composer.X(-954511455);
                SpecialTeamsKind kind = specialTeams.kind();
                GameSituation calledSituation = calledEvent.getSituation();
                Integer theirYardLine = calledEvent.getTheirYardLine();
                remembered = composer.M();
                if (remembered == empty) {
                    remembered = new SetterLambda(resultSheetOpen, 3);
                    composer.g0(remembered);
                }
                rn0 onDismiss = (rn0) remembered;
                inputsChanged = composer.h(viewModel);
                remembered = composer.M();
                if (inputsChanged || remembered == empty) {
                    remembered = new CallbackLambda(viewModel, resultSheetOpen, 3);
                    composer.g0(remembered);
                }
                // The flags put GameSituation.$stable in the second group, calledSituation, and 6
                // in the third, onDismiss.
                ConfirmDialogHelper.SpecialTeamsResultDialog(kind, calledSituation, onDismiss, (tn0) remembered,
                        theirYardLine, composer, GameSituation.$stable << 3 | 0x180);
            }
            composer.r();
            // Because && binds tighter than ||, the dialog is skipped when both driveEnded and
            // endingSnap are null, or when driveEndDismissed is true. Any single drive-end signal
            // is enough to show it.
            if (driveEnded == null && endingSnap == null || (Boolean) driveEndDismissed.getValue()) {
                composer.X(-972742462);
            } else {
                composer.X(-953572465);
                remembered = composer.M();
                if (remembered == empty) {
                    remembered = new SetterLambda(driveEndDismissed, 4);
                    composer.g0(remembered);
                }
                rn0 onDismiss = (rn0) remembered;
                inputsChanged = composer.h(viewModel);
                remembered = composer.M();
                if (inputsChanged || remembered == empty) {
                    remembered = new CallbackLambda3(viewModel, driveEndDismissed, 0);
                    composer.g0(remembered);
                }
                GameDayComposables.SnapFollowUpDialog(true, onDismiss, (io0) remembered, null, null, composer, 54, 24);
            }
            composer.r();
            // Their snap reuses SnapFollowUpDialog with false and the opponent name, and has its
            // own dismissed holder and confirm lambda.
            if (theirSnap != null && !((Boolean) theirSnapDismissed.getValue())) {
                composer.X(-953231155);
                String opponent = identity.getOpponentName();
                remembered = composer.M();
                if (remembered == empty) {
                    remembered = new SetterLambda(theirSnapDismissed, 5);
                    composer.g0(remembered);
                }
                rn0 onDismiss = (rn0) remembered;
                inputsChanged = composer.h(viewModel);
                remembered = composer.M();
                if (inputsChanged || remembered == empty) {
                    remembered = new CallbackLambda3(viewModel, theirSnapDismissed, 1);
                    composer.g0(remembered);
                }
                GameDayComposables.SnapFollowUpDialog(false, onDismiss, (io0) remembered, opponent, null, composer, 54,
                        16);
            } else {
                composer.X(-972742462);
            }
            composer.r();
            // A dismissed break is treated as no break. Halftime here comes from the break's
            // isHalftime, not from the quarter test GameStatusPanel uses.
            if (periodBreak == null || (Boolean) periodBreakDismissed.getValue()) {
                periodBreak = null;
            }
            if (periodBreak == null) {
                composer.X(-952830760);
            } else {
                composer.X(-952830759);
                boolean halftime = periodBreak.isHalftime();
                remembered = composer.M();
                if (remembered == empty) {
                    remembered = new SetterLambda(periodBreakDismissed, 7);
                    composer.g0(remembered);
                }
                rn0 onDismiss = (rn0) remembered;
                inputsChanged = composer.h(viewModel);
                remembered = composer.M();
                if (inputsChanged || remembered == empty) {
                    remembered = new ValueLambda(viewModel, periodBreakDismissed, 2);
                    composer.g0(remembered);
                }
                ho0 onConfirm = (ho0) remembered;
                inputsChanged = composer.h(viewModel);
                remembered = composer.M();
                if (inputsChanged || remembered == empty) {
                    remembered = new CallbackLambda(viewModel, periodBreakDismissed, 4);
                    composer.g0(remembered);
                }
                ConfirmDialogHelper.PeriodBreakDialog(halftime, onDismiss, onConfirm, periodBreak, (tn0) remembered,
                        composer, 48);
            }
            composer.r();
            // Two different prompts share possessionPromptDismissed and possessionPromptRequested:
            // jamboree games get the segment side dialog, the others the kickoff dialog. A
            // requested prompt opens even when the dismissed flag is set.
            if (jamboree) {
                composer.X(-952296908);
                // In a jamboree the automatic trigger is being before the first drive, not
                // possessionChanged.
                if (drive.isBeforeFirstDrive() && !((Boolean) possessionPromptDismissed.getValue())
                        || (Boolean) possessionPromptRequested.getValue()) {
                    composer.X(-951885786);
                    int sideIndex;
                    if (lastSegmentSide == null) {
                        sideIndex = -1;
                    } else {
                        sideIndex = WhenMappings.$SwitchMap$com$renmebex$app$domain$model$SideOfBall[lastSegmentSide
                                .ordinal()];
                    }
                    // Each new segment starts on the side opposite to the last one
                    SideOfBall nextSide;
                    if (sideIndex != -1) {
                        if (sideIndex != 1) {
                            if (sideIndex != 2) {
                                n01.p();
                                return;
                            }
                            nextSide = SideOfBall.OFFENSE;
                        } else {
                            nextSide = SideOfBall.DEFENSE;
                        }
                    } else if (game != null) {
                        nextSide = game.getStartingSide();
                        if (nextSide == null) {
                            nextSide = SideOfBall.OFFENSE;
                        }
                    } else {
                        nextSide = SideOfBall.OFFENSE;
                    }
                    // resuming is true once any segment side has been recorded, and is passed to
                    // the dialog with the side.
                    boolean resuming = lastSegmentSide != null;
                    remembered = composer.M();
                    if (remembered == empty) {
                        remembered = new PairLambda(possessionPromptDismissed, possessionPromptRequested, 8);
                        composer.g0(remembered);
                    }
                    rn0 onDismiss = (rn0) remembered;
                    inputsChanged = composer.h(viewModel);
                    remembered = composer.M();
                    if (inputsChanged || remembered == empty) {
                        remembered = new StateWriterLambda(viewModel, possessionPromptDismissed,
                                possessionPromptRequested, 1);
                        composer.g0(remembered);
                    }
                    GameDayComposables.SegmentSideDialog(nextSide, onDismiss, (io0) remembered, resuming, composer, 48);
                } else {
                    composer.X(-972742462);
                }
                composer.r();
                composer.r();
            } else {
                // Outside a jamboree the kickoff dialog is raised by possessionChanged until
                // dismissed, or by a request. Both of its callbacks capture the dismissed and
                // requested holders together.
                if (possessionChanged && !((Boolean) possessionPromptDismissed.getValue())
                        || (Boolean) possessionPromptRequested.getValue()) {
                    composer.X(-951058117);
                    remembered = composer.M();
                    if (remembered == empty) {
                        remembered = new PairLambda(possessionPromptDismissed, possessionPromptRequested, 9);
                        composer.g0(remembered);
                    }
                    rn0 onDismiss = (rn0) remembered;
                    inputsChanged = composer.h(viewModel);
                    remembered = composer.M();
                    if (inputsChanged || remembered == empty) {
                        remembered = new SideLambda(viewModel, possessionPromptDismissed, possessionPromptRequested, 9);
                        composer.g0(remembered);
                    }
                    GameDayComposables.KickoffDialog(onDismiss, (tn0) remembered, composer, 6);
                } else {
                    composer.X(-972742462);
                }
                composer.r();
            }
            // The timeout dialog follows the team stored in timeoutTeam. The switch table maps 1
            // to our timeouts and name and 2 to theirs.
            TeamRef team = (TeamRef) timeoutTeam.getValue();
            if (team == null) {
                composer.X(-950698425);
                composer.r();
            } else {
                composer.X(-950698424);
                int[] teamIndex = WhenMappings.$SwitchMap$com$renmebex$app$domain$model$TeamRef;
                int timeoutsLeft;
                switch (teamIndex[team.ordinal()]) {
                    case 1:
                        timeoutsLeft = drive.ourTimeoutsLeft;
                        break;
                    case 2:
                        timeoutsLeft = drive.theirTimeoutsLeft;
                        break;
                    default:
                        n01.p();
                        return;
                }
                // With no timeouts left the selection is cleared instead of showing a dialog. For
                // example, tapping the opponent when theirTimeoutsLeft is 0 sets timeoutTeam back
                // to null.
                if (timeoutsLeft <= 0) {
                    timeoutTeam.setValue(null);
                } else {
                    String teamName;
                    switch (teamIndex[team.ordinal()]) {
                        case 1:
                            teamName = identity.getOurTeamName();
                            break;
                        case 2:
                            teamName = identity.getOpponentName();
                            break;
                        default:
                            n01.p();
                            return;
                    }
                    remembered = composer.M();
                    if (remembered == empty) {
                        remembered = new SetterLambda(timeoutTeam, 9);
                        composer.g0(remembered);
                    }
                    rn0 onDismiss = (rn0) remembered;
                    // The confirm action is rebuilt when viewModel or the team's ordinal changes,
                    // so a different team gives a lambda bound to that team.
                    inputsChanged = composer.h(viewModel) | composer.d(team.ordinal());
                    remembered = composer.M();
                    if (inputsChanged || remembered == empty) {
                        remembered = new DeferredAction3(viewModel, team, timeoutTeam, 12);
                        composer.g0(remembered);
                    }
                    GameDayComposables.TimeoutDialog(teamName, timeoutsLeft, onDismiss, (rn0) remembered, composer,
                            384);
                }
                composer.r();
            }
        } else {
            composer.S();
        }
        // This function passes its restart lambda to scope.e rather than assigning d. It captures
        // the four arguments, the raw changed and a trailing 0.
        x32 scope = composer.s();
        if (scope != null) {
            scope.e(new ContentLambda(state, viewModel, connectionLost, modifier, changed, 0));
        }
    }

    /**
     * Writes the boolean into the holder. The next pass of CoachScreen reads it back, as it does
     * for resultSheetOpen through setCardOpen.
     */
    public static final void setPanelOpen(wk1 wk, boolean z) {
        wk.setValue(z);
    }

    /**
     * Same single write as setPanelOpen. CoachScreen uses it to close resultSheetOpen when no call
     * is pending.
     */
    public static final void setCardOpen(wk1 wk, boolean z) {
        wk.setValue(z);
    }

    /**
     * Same single write into the holder as the two functions above.
     */
    public static final void setSectionOpen(wk1 wk, boolean z) {
        wk.setValue(z);
    }

    // Main card: the current call with its diagram, a special teams call, or what to do next.
    public static final void PlayStatusPanel(GameState state, rn0 onRecordResult, rn0 onPromptPossession,
            rn0 onRecordTry, rn0 onReviewBreak, rn0 onPickOpeningSide, rn0 onConfirmStartingSide, ii1 modifier,
            fr0 composer, int changed) {
        // Eight groups: state, then the six callbacks in order, then modifier in bits 22-24.
        // 0x492493 against 4793490 (0x492492) makes the second argument to P false only when bit 0
        // is clear and each group has its value-2 bit set.
        composer.Y(-91553765);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onRecordResult) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onPromptPossession) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onRecordTry) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onReviewBreak) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onPickOpeningSide) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(onConfirmStartingSide) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.f(modifier) ? 8388608 : 4194304;
        }
        if (composer.P(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // The panel surface uses colors.F with a 1-unit colors.B border on a 20-unit shape.
            // outline is reused for the diagram box border below.
            zv colors = zd0.F(composer);
            DriveState drive = state.drive;
            Game game = state.game;
            Playbook playbook = state.playbook;
            r82 shape = s82.a(20.0F);
            PlayCall playCall = drive.playCall;
            PendingSpecialTeams specialTeams = drive.specialTeams;
            lm centerHorizontally = p5.u;
            ii1 filled = lh2.b(modifier, 1.0F);
            long background = colors.F;
            long outline = colors.B;
            ii1 panelModifier = ov.f0(a8.m(ar.i(filled, background, shape), 1.0F, outline, shape), 20.0F);
            kw columnPolicy = iw.a(x53.b, centerHorizontally, composer, 48);
            int compositeKey = Long.hashCode(composer.T);
            jv1 locals = composer.l();
            ii1 materialized = py0.J(composer, panelModifier);
            e00 factory = kz.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.j0();
            }
            qw setPolicy = kz.f;
            qd0.I(setPolicy, composer, columnPolicy);
            qw setLocals = kz.e;
            qd0.I(setLocals, composer, locals);
            Integer key = compositeKey;
            qw setCompositeKey = kz.g;
            qd0.I(setCompositeKey, composer, key);
            e7 setKeyHash = kz.h;
            qd0.E(composer, setKeyHash);
            qw setModifier = kz.d;
            qd0.I(setModifier, composer, materialized);
            // Four states are tested in order: game over, a play call, pending special teams, and
            // otherwise a waiting card. A play call therefore hides a special teams call that is
            // pending at the same time.
            boolean over = drive.isOver();
            fi1 base = fi1.a;
            if (over) {
                // The finished state shows fixed text between two lw.a spacers and attaches no
                // callback.
                composer.X(636108463);
                pe0.k(composer, lw.a(base));
                ut2 titleStyle = zd0.I(composer).e;
                el0 bold = el0.l;
                ct2.b("Game over", null, colors.s, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                        1572870, 0, 131002);
                pe0.k(composer, lh2.c(base, 6.0F));
                ut2 bodyStyle = zd0.I(composer).h;
                ct2.b("Nothing more to record. The head coach still has the final numbers up on their tablet.", null,
                        colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 131066);
                pe0.k(composer, lw.a(base));
                composer.p(false);
            } else {
                if (playCall != null) {
                    GameEvent.PlayCallMade callEvent = playCall.event;
                    composer.X(636894437);
                    // A call without a playId skips the playbook lookup and goes straight to the
                    // diagram fallbacks.
                    String playId = callEvent.getPlayId();
                    PlayDefinition definition;
                    if (playId != null) {
                        definition = playbook.play(playId);
                    } else {
                        definition = null;
                    }
                    // Fall back from the play's own diagram to the formation's alignment, then to a default
                    PlayDiagram diagram;
                    if (definition == null || (diagram = playbook.diagramFor(definition)) == null) {
                        diagram = playbook.alignmentDiagram(callEvent.getFormationId());
                        if (diagram == null) {
                            diagram = PlayDiagram.Companion.defaultFor(callEvent.getSide());
                        }
                    }
                    SideOfBall side = callEvent.getSide();
                    SideOfBall offense = SideOfBall.OFFENSE;
                    // The heading depends only on the call's side: OFFENSE gives "Next play", any
                    // other side "Defensive call".
                    String heading = side == offense ? "Next play" : "Defensive call";
                    ut2 labelStyle = zd0.I(composer).m;
                    ct2.b(heading, null, colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                            0, 0, 131066);
                    pe0.k(composer, lh2.c(base, 2.0F));
                    String callName = playCall.name();
                    ut2 nameStyle = zd0.I(composer).d;
                    ct2.b(callName, null, 0L, 0L, el0.l, 0L, null, 0L, 0, false, 0, 0, null, nameStyle, composer,
                            1572864, 0, 131006);
                    // detail is set to null whenever uz0.p holds for it and the call's name.
                    String detail = playCall.detail;
                    if (uz0.p(detail, playCall.name())) {
                        detail = null;
                    }
                    // The category label survives only for a blitz or an offensive call. A
                    // defensive non-blitz call loses it. A defensive BLITZ keeps it and also
                    // switches the summary colour to colors.j.
                    String categoryLabel = callEvent.getCategory().getLabel();
                    PlayCallCategory category = callEvent.getCategory();
                    PlayCallCategory blitz = PlayCallCategory.BLITZ;
                    if (category != blitz && callEvent.getSide() != offense) {
                        categoryLabel = null;
                    }
                    GameSituation situation = callEvent.getSituation();
                    String situationLine = null;
                    if (situation != null) {
                        situationLine = yq0.k(situation.getDownAndDistanceLabel(), " \u00b7 ",
                                situation.getFieldPositionLabel());
                    }
                    // Detail, category label and situation line, each possibly null, go through
                    // pi.b0 and then nv.I0 with the middle-dot separator. The remaining arguments
                    // and 62 are passed as given.
                    String summary = nv.I0(pi.b0(new String[]{detail, categoryLabel, situationLine}), " \u00b7 ",
                            null, null, null, 62);
                    ut2 bodyStyle = zd0.I(composer).h;
                    ct2.b(summary, null, callEvent.getCategory() == blitz ? colors.j : colors.s, 0L, null, 0L, null,
                            0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 131066);
                    pe0.k(composer, lh2.c(base, 12.0F));
                    // The diagram box gets a 12-unit shape for both ar.j and its 1-unit outline
                    // border, and lh2.l receives 0 and 720.
                    ii1 diagramModifier = a8.m(ar.j(lh2.l(lh2.b(lw.a(base), 1.0F), 0.0F, 720.0F, 1), s82.a(12.0F)),
                            1.0F, outline, s82.a(12.0F));
                    bg1 boxPolicy = on.c(p5.e, false);
                    int boxKey = Long.hashCode(composer.T);
                    jv1 boxLocals = composer.l();
                    ii1 boxMaterialized = py0.J(composer, diagramModifier);
                    composer.a0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.j0();
                    }
                    qd0.I(setPolicy, composer, boxPolicy);
                    qd0.I(setLocals, composer, boxLocals);
                    vj2.q(boxKey, composer, setCompositeKey, composer, setKeyHash);
                    qd0.I(setModifier, composer, boxMaterialized);
                    // PlayDiagram.$stable | 0x30 fills the diagram's group from its constant and
                    // marks the second argument, lh2.c, as 6.
                    ae0.d(diagram, lh2.c, null, false, null, null, null, null, composer, PlayDiagram.$stable | 0x30,
                            252);
                    vj2.t(composer, true, base, 14.0F, composer);
                    // onRecordResult's group moves from bits 4-6 to 1-3 via dirty >> 3 & 0xe.
                    // 0xc30 marks the full-width modifier and the ax2.h content as 6.
                    ov.b(onRecordResult, lh2.b(base, 1.0F), false, ax2.h, composer, dirty >> 3 & 0xe | 0xc30, 4);
                    composer.p(false);
                } else if (specialTeams != null) {
                    GameEvent.SpecialTeamsCalled calledEvent = specialTeams.event;
                    composer.X(639280724);
                    ut2 labelStyle = zd0.I(composer).m;
                    ct2.b("Special teams", null, colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle,
                            composer, 6, 0, 131066);
                    pe0.k(composer, lh2.c(base, 2.0F));
                    String kindLabel = calledEvent.getKind().getLabel();
                    ut2 nameStyle = zd0.I(composer).d;
                    ct2.b(kindLabel, null, 0L, 0L, el0.l, 0L, null, 0L, 0, false, 0, 0, null, nameStyle, composer,
                            1572864, 0, 131006);
                    GameSituation situation = calledEvent.getSituation();
                    if (situation == null) {
                        composer.X(639749970);
                    } else {
                        composer.X(639749971);
                        String situationLine = yq0.k(situation.getDownAndDistanceLabel(), " \u00b7 ",
                                situation.getFieldPositionLabel());
                        ut2 bodyStyle = zd0.I(composer).h;
                        ct2.b(situationLine, null, colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle,
                                composer, 0, 0, 131066);
                    }
                    composer.p(false);
                    pe0.k(composer, lw.a(base));
                    ov.b(onRecordResult, lh2.b(base, 1.0F), false, ax2.i, composer, dirty >> 3 & 0xe | 0xc30, 4);
                    composer.p(false);
                } else {
                    // In the waiting card the prompts are checked in order and at most one
                    // appears, so the first matching state hides the rest. For example, a try owed
                    // during a period break shows only the try control.
                    composer.X(640456058);
                    pe0.k(composer, lw.a(base));
                    ut2 titleStyle = zd0.I(composer).e;
                    el0 bold = el0.l;
                    ct2.b("Waiting for the next call", null, colors.s, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null,
                            titleStyle, composer, 1572870, 0, 131002);
                    String lastPlay = state.lastPlay;
                    if (lastPlay == null) {
                        composer.X(640608391);
                    } else {
                        vj2.s(composer, 640608392, base, 6.0F, composer);
                        String lastPlayLine = "Last play: ".concat(lastPlay);
                        ut2 bodyStyle = zd0.I(composer).h;
                        ct2.b(lastPlayLine, null, colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle,
                                composer, 0, 0, 131066);
                    }
                    composer.p(false);
                    // needsOpeningSide wins even over a known starting side. Its control uses
                    // onPickOpeningSide, whose group is lifted from bits 16-18 by >> 15.
                    if (state.needsOpeningSide) {
                        vj2.s(composer, 641493876, base, 14.0F, composer);
                        ut2 bodyStyle = zd0.I(composer).h;
                        ct2.b("Nobody has said which side of the ball this game opens on. The coach's setup doesn't ask \u2014 the toss is a recording entry, so it comes here.",
                                null, colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0,
                                0, 131066);
                        pe0.k(composer, lh2.c(base, 10.0F));
                        ov.b(onPickOpeningSide, null, false, ax2.j, composer, dirty >> 15 & 0xe | 0xc00, 6);
                        composer.p(false);
                    } else if ((game != null ? game.getStartingSide() : null) != null && drive.awaitingOpeningSpot) {
                        vj2.s(composer, 642424899, base, 14.0F, composer);
                        String openingLine = game.getStartingSide() == SideOfBall.OFFENSE
                                ? "We have the ball first. Place it and the game is under way."
                                : "They have the ball first. Place where their kickoff ended, and the result sheet can ask for yard lines from their opening snap.";
                        ut2 bodyStyle = zd0.I(composer).h;
                        ct2.b(openingLine, null, colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle,
                                composer, 0, 0, 131066);
                        pe0.k(composer, lh2.c(base, 10.0F));
                        ov.b(onConfirmStartingSide, null, false, ax2.k, composer, dirty >> 18 & 0xe | 0xc00, 6);
                        composer.p(false);
                    } else if (drive.isTryOwed()) {
                        vj2.s(composer, 643409583, base, 14.0F, composer);
                        ov.b(onRecordTry, null, false, ax2.l, composer, dirty >> 9 & 0xe | 0xc00, 6);
                        composer.p(false);
                    } else if (drive.periodBreak != null) {
                        vj2.s(composer, 643623111, base, 14.0F, composer);
                        ov.b(onReviewBreak, null, false, ax2.m, composer, dirty >> 12 & 0xe | 0xc00, 6);
                        composer.p(false);
                    } else if (drive.isBeforeFirstDrive()) {
                        vj2.s(composer, 644021089, base, 14.0F, composer);
                        ut2 bodyStyle = zd0.I(composer).h;
                        ct2.b("Start the first drive \u2014 it asks whose ball it is, where it's spotted, and how many plays this possession runs.",
                                null, colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0,
                                0, 131066);
                        pe0.k(composer, lh2.c(base, 10.0F));
                        ov.b(onPromptPossession, null, false, ax2.n, composer, dirty >> 6 & 0xe | 0xc00, 6);
                        composer.p(false);
                    } else if (drive.possessionChanged) {
                        vj2.s(composer, 644799065, base, 14.0F, composer);
                        ut2 bodyStyle = zd0.I(composer).h;
                        ct2.b("The ball came to us \u2014 place it to start the possession.", null, colors.s, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 131066);
                        pe0.k(composer, lh2.c(base, 10.0F));
                        ov.b(onPromptPossession, null, false, ax2.o, composer, dirty >> 6 & 0xe | 0xc00, 6);
                        composer.p(false);
                    } else if (drive.possession() == TeamRef.OPPONENT) {
                        composer.X(-810431051);
                        composer.p(false);
                    } else {
                        if (!drive.isDriveActive() && drive.stage == 1) {
                            vj2.s(composer, 646518573, base, 14.0F, composer);
                            ov.b(onPromptPossession, null, false, ax2.p, composer, dirty >> 6 & 0xe | 0xc00, 6);
                        } else {
                            composer.X(605765105);
                        }
                        composer.p(false);
                    }
                    pe0.k(composer, lw.a(base));
                    composer.p(false);
                }
            }
            composer.p(true);
        } else {
            composer.S();
        }
        // The restart lambda keeps all eight arguments and the raw changed.
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new PanelLambda(state, onRecordResult, onPromptPossession, onRecordTry, onReviewBreak,
                    onPickOpeningSide, onConfirmStartingSide, modifier, changed);
        }
    }

    /**
     * Starting-side confirmation used by CoachScreen. The current pick lives in a holder created
     * with null, which both the confirm lambda and the body lambda capture.
     */
    public static final void ConfirmDialog(boolean weHaveBall, String opponentName, rn0 onDismiss, tn0 onConfirm,
            fr0 composer, int changed) {
        composer.Y(-1599005907);
        // The groups for weHaveBall, opponentName and onConfirm are ORed in from composer checks
        // regardless of changed. onDismiss's group, bits 7-9, comes only from changed, and
        // CoachScreen passes 384, a 6 in that group.
        int dirty = changed | (composer.g(weHaveBall) ? 4 : 2) | (composer.f(opponentName) ? 32 : 16)
                | (composer.h(onConfirm) ? 2048 : 1024);
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            Object remembered = composer.M();
            if (remembered == rz.a) {
                remembered = ae0.c0(null);
                composer.g0(remembered);
            }
            wk1 choice = (wk1) remembered;
            // ov.a receives onDismiss, confirm content built from onConfirm and choice, dismiss
            // content, ax2.y, and body content over opponentName, choice and weHaveBall. Each
            // lambda is wrapped by ov.l0 with a fixed key. 224310 is 0x36c36, which sets groups 0,
            // 1, 3, 4 and 5 to 6 and leaves the null argument's group zero.
            ov.a(onDismiss, ov.l0(-1098272804, new PairCallbackLambda(onConfirm, choice, 2), composer), null,
                    ov.l0(1873515546, new ActionLambda(onDismiss, 24), composer), ax2.y,
                    ov.l0(550336600, new ValueLambda2(3, opponentName, choice, weHaveBall), composer), null, composer,
                    224310, 68);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new MessageBox(weHaveBall, opponentName, onDismiss, onConfirm, changed);
        }
    }

    /**
     * Opening-side pick used by CoachScreen. It has no local state: ax2.r and ax2.t fill two fixed
     * slots, and the body content captures opponentName and onPick.
     */
    public static final void MessageDialog(String opponentName, rn0 onDismiss, tn0 onPick, fr0 composer, int changed) {
        composer.Y(-1025328207);
        // opponentName fills group 0 and onPick group 2. onDismiss's group 1 comes only from
        // changed, which CoachScreen sets to 6 by passing 48.
        int dirty = changed | (composer.f(opponentName) ? 4 : 2) | (composer.h(onPick) ? 256 : 128);
        if (composer.P(dirty & 1, (dirty & 0x93) != 146)) {
            ov.a(onDismiss, ax2.r, null, ov.l0(1342665118, new ActionLambda(onDismiss, 25), composer), ax2.t,
                    ov.l0(-793218084, new ActionLambda2(19, opponentName, onPick), composer), null, composer, 224310,
                    68);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            // The restart lambda captures the three arguments and the raw changed, with a trailing
            // 0 passed as given.
            scope.d = new MessageLambda(opponentName, onDismiss, onPick, changed, 0);
        }
    }
}
