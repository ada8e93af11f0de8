/*
 * Composable content that shows one text label for a break in play: "Halftime" when the drive
 * state's quarter is 2, otherwise "Next quarter". All three kind branches run identical code, so
 * kind does not change what is drawn.
 */
package unnamed;

public final class QuarterLabelLambda implements ActionFunction {
    public final int kind;
    public final DriveState driveState;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                ContentScope scope = (ContentScope) scopeArg;
                UiComposer composer = (UiComposer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                // When shouldExecute returns false, the group is skipped and the previous text
                // stays.
                if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    DriveState driveState = this.driveState;
                    // The quarter is read at composition time: quarter 2 gives "Halftime", while
                    // 1, 3 or any other value gives "Next quarter".
                    TextUi.Text(driveState.quarter == 2 ? "Halftime" : "Next quarter", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            case 1:
                ContentScope scope2 = (ContentScope) scopeArg;
                UiComposer composer2 = (UiComposer) composerArg;
                int changed2 = (Integer) changedArg;
                scope2.getClass();
                if (!composer2.shouldExecute(changed2 & 1, (changed2 & 17) != 16)) {
                    composer2.skipToGroupEnd();
                } else {
                    DriveState driveState2 = this.driveState;
                    TextUi.Text(driveState2.quarter == 2 ? "Halftime" : "Next quarter", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                }
                return Unit.INSTANCE;
            default:
                ContentScope scope3 = (ContentScope) scopeArg;
                UiComposer composer3 = (UiComposer) composerArg;
                int changed3 = (Integer) changedArg;
                scope3.getClass();
                if (!composer3.shouldExecute(changed3 & 1, (changed3 & 17) != 16)) {
                    composer3.skipToGroupEnd();
                } else {
                    DriveState driveState3 = this.driveState;
                    TextUi.Text(driveState3.quarter == 2 ? "Halftime" : "Next quarter", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The arguments come in the order driveState then kind, the reverse of the field order.
     */
    public QuarterLabelLambda(DriveState driveState, int kind) {
        this.kind = kind;
        this.driveState = driveState;
    }
}
