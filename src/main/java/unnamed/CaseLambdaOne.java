/*
 * Wraps one of three composable calls as a two-argument function that takes a Composer and an int
 * of change bits, and caseIndex picks which call runs. Branches 0 and 1 pass the captured values
 * straight to ActionComposables.actionContent or ItemComposables.itemContent. The default branch,
 * which the three-argument constructor selects, reads capturedA as a SlotModel, launches two
 * remembered refresh jobs tied to its owner, then renders capturedB. Each branch returns
 * Unit.INSTANCE.
 */
package unnamed;

public final class CaseLambdaOne extends LambdaBase implements Function2 {
    /**
     * Set once in a constructor. 0 and 1 pick the forwarding branches, and any other value,
     * including the 2 set below, falls to default.
     */
    public final int caseIndex;
    public final Object capturedA;
    public final Object capturedB;
    public final ScoreboardCallback capturedC;

    public CaseLambdaOne(SlotModel slotModel, ContentBlock content, ScoreboardCallback callback) {
        super(2);
        this.caseIndex = 2;
        this.capturedA = slotModel;
        this.capturedB = content;
        this.capturedC = callback;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        ScoreboardCallback scoreboardCallback = this.capturedC;
        Object object3 = this.capturedB;
        Object object4 = this.capturedA;
        switch (i) {
            case 0: {
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                ActionComposables.actionContent((Function0) object4, (ActionSpec) object3, scoreboardCallback, composer,
                        ComposeFlags.updateChangedFlags(385));
                return unit;
            }
            case 1: {
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                ItemComposables.itemContent((ItemSpec) object4, (Marker) object3, scoreboardCallback, composer,
                        ComposeFlags.updateChangedFlags(1));
                return unit;
            }
            default: {
                Composer composer = (Composer) object;
                int i1 = ((Number) object2).intValue();
                SlotModel state = (SlotModel) object4;
                // Passes bit 0 of i1 and whether bits 0–1 differ from 2, so i1 = 2 gives (0,
                // false). When the call returns false the body is skipped and the group is jumped
                // over.
                if (composer.shouldRecompose(i1 & 0x1, (i1 & 0x3) != 2)) {
                    OwnerView owner = state.owner;
                    boolean z2 = composer.changedInstance(state);
                    Object obj3 = composer.rememberedValue();
                    Marker empty = ComposerCompanion.empty;
                    // A new job is built only when state is a different instance or nothing is
                    // remembered yet, so the same job object lasts across ordinary recompositions.
                    if (z2 || obj3 == empty) {
                        obj3 = new StateRefreshJob(state, null, 0);
                        composer.updateRememberedValue(obj3);
                    }
                    SideEffects.launch((Function2) obj3, composer, owner);
                    boolean z3 = composer.changedInstance(state);
                    Object obj2 = composer.rememberedValue();
                    // Remembered slots are read in call order, so this variant-1 job must stay
                    // after the first. Both jobs are launched with owner.
                    if (z3 || obj2 == empty) {
                        obj2 = new StateRefreshJob(state, null, 1);
                        composer.updateRememberedValue(obj2);
                    }
                    SideEffects.launch((Function2) obj2, composer, owner);
                    ((ContentBlock) object3).render(owner, scoreboardCallback, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Lets a caller choose the branch through i2. i is not stored.
     */
    public CaseLambdaOne(Object object, Object object2, ScoreboardCallback scoreboardCallback, int i, int i2) {
        super(2);
        this.caseIndex = i2;
        this.capturedA = object;
        this.capturedB = object2;
        this.capturedC = scoreboardCallback;
    }
}
