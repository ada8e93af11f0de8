/*
 * One callable class serving three composable blocks, chosen by kind; target and flag mean
 * different things for each. Kind 0 builds a composed modifier whose lambda is remembered and
 * rebuilt only when the color, action or flag changes. Kind 1 shows the empty-plays content. Any
 * other kind draws offensive and defensive stat rows from PlayTypeStats, plus a penalties row when
 * flag is false.
 */
package unnamed;

public final class PlaysLambda implements ActionFunction {
    public final int kind;
    public final Object target;
    public final boolean flag;

    /**
     * This constructor always yields kind 1, with target holding the click action.
     */
    public PlaysLambda(boolean flag, Action0 onClick) {
        this.kind = 1;
        this.flag = flag;
        this.target = onClick;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Action0 action = (Action0) this.target;
                UiModifier modifier = (UiModifier) receiver;
                UiComposer composer = (UiComposer) composerArg;
                ((Integer) changedArg).intValue();
                composer.startReplaceGroup(-196777734);
                long color = ((ColorValue) composer.consume(LocalColor.CURRENT)).value;
                boolean changed = composer.changed(color) | composer.changed(action) | composer.changed(this.flag);
                Object remembered = composer.rememberedValue();
                // A new BackgroundLambda is made when any key changed or nothing is remembered
                // yet; otherwise the stored instance is reused, so the composed modifier sees the
                // same lambda.
                if (changed || remembered == RememberSentinel.EMPTY) {
                    remembered = new BackgroundLambda(color, action, this.flag);
                    composer.updateRememberedValue(remembered);
                }
                UiModifier result = CoreUtils.composed(modifier, (ActionCallback2) remembered);
                composer.endGroup(false);
                return result;
            case 1:
                Action0 onClick = (Action0) this.target;
                PlaysScope playsScope = (PlaysScope) receiver;
                UiComposer composer2 = (UiComposer) composerArg;
                int changed2 = (Integer) changedArg;
                playsScope.getClass();
                // shouldExecute gets bit 1 of changed and whether bits 1 and 16 differ from the
                // pattern 16. When it returns false, the group is skipped and nothing is drawn.
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 17) != 16)) {
                    PlaybookUiKt.showEmptyPlays(this.flag, onClick, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                PlayTypeStats stats = (PlayTypeStats) this.target;
                StatsScope statsScope = (StatsScope) receiver;
                UiComposer composer3 = (UiComposer) composerArg;
                int changed3 = (Integer) changedArg;
                statsScope.getClass();
                if (!composer3.shouldExecute(changed3 & 1, (changed3 & 17) != 16)) {
                    composer3.skipToGroupEnd();
                } else {
                    PlayCountStats playCount = stats.playCounts;
                    // Each row pairs our count with the opponent's under one label.
                    StatsTable.statRow("Offensive plays", playCount.ourOffensivePlays, playCount.opponentOffensivePlays, false, 0.0f, null, composer3, 6, 56);
                    StatsTable.statRow("Defensive plays", playCount.ourDefensivePlays, playCount.opponentDefensivePlays, false, 0.0f, null, composer3, 6, 56);
                    // Each branch opens its own replace group with a different key, so the single
                    // endGroup below closes whichever was opened. Only a false flag adds the
                    // penalties row.
                    if (!this.flag) {
                        composer3.startReplaceGroup(2060160244);
                        StatsTable.statRow("Penalties", playCount.ourPenalties, playCount.opponentPenalties, false, 0.0f, "yards marched off", composer3, 196614, 24);
                    } else {
                        composer3.startReplaceGroup(2055304466);
                    }
                    composer3.endGroup(false);
                }
                return Unit.INSTANCE;
        }
    }

    public PlaysLambda(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }
}
