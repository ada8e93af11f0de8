/*
 * Composable text content chosen by labelIndex: invoke takes a column receiver, a composer and
 * changed flags, and emits one fixed label. Each branch checks that the receiver is non-null, asks
 * the composer through shouldRun whether to run, and skips the group otherwise. Indexes 4 and 6 to
 * 11 read a TextConfig from the composer's ConfigKey.LOCAL and pass its style; the others pass no
 * style. Indexes 0 to 28 pick specific labels, and any other index shows "Done". Every path
 * returns UnitValue.INSTANCE.
 */
package unnamed;

/**
 * Renders one of a fixed set of text labels, picked by index.
 */
public final class LabeledActionFunction implements ActionFunction {
    /**
     * Fixed at construction; it selects the branch for every invoke call and is not range checked.
     */
    public final int labelIndex;

    public LabeledActionFunction(final int labelIndex) {
        this.labelIndex = labelIndex;
    }

    @Override
    public final Object invoke(final Object receiver, final Object composerArg, final Object changedArg) {
        final int index = this.labelIndex;
        final UiComposer composerObj = (UiComposer)composerArg;
        final int changed = (Integer)changedArg;
        // Returned from every branch, whether the text was emitted or the group was skipped.
        final Object result = UnitValue.INSTANCE;
        switch (index)  {
        case 0:
        {
            // A receiver that is not a ColumnReceiver fails this cast.
            ColumnReceiver column = (ColumnReceiver)receiver;
            // getClass only forces a NullPointerException on a null receiver; the receiver is not
            // used otherwise.
            column.getClass();
            // The second argument is false only when bit 0x10 is set and bit 0x01 is clear:
            // changed 16 gives shouldRun(0, false), 17 gives shouldRun(1, true), and 0 gives
            // shouldRun(0, true).
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                // When shouldRun returns false, the group is skipped and no text is emitted for
                // this call.
                composerObj.skipGroup();
                return result;
            }
            // Index 0 shows "Add game" with a null style and the 262142 mask; the trailing 6 and 0
            // are passed unchanged in every branch.
            TextComposable.text("Add game", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 1:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            // Index 1 uses the same guard as index 0; only the label differs.
            TextComposable.text("Past seasons", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 2:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            // Index 2 shows "Add to schedule" with no explicit style.
            TextComposable.text("Add to schedule", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 3:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            // Index 3 shows "Remove" with no explicit style.
            TextComposable.text("Remove", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 4:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            // The local is read only after the guard, so a skipped group never reads it; the label
            // then takes config.style.
            TextConfig config = (TextConfig)composerObj.readLocal(ConfigKey.LOCAL);
            // When a style is passed the mask is 131070 instead of 262142; the two values differ
            // only in bit 0x20000.
            TextComposable.text("I have a code", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, config.style, composerObj, 6, 0, 131070);
            return result;
        }
        case 5:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            // Index 5 keeps its leading arrow character as part of the literal label.
            TextComposable.text("‹ Back", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 6:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            // Index 6 uses the same local lookup and style as index 4.
            TextConfig config = (TextConfig)composerObj.readLocal(ConfigKey.LOCAL);
            TextComposable.text("Will this tablet work?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, config.style, composerObj, 6, 0, 131070);
            return result;
        }
        case 7:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            // Indexes 7 to 11 repeat this style lookup, each with its own label.
            TextConfig config = (TextConfig)composerObj.readLocal(ConfigKey.LOCAL);
            TextComposable.text("Forgot password?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, config.style, composerObj, 6, 0, 131070);
            return result;
        }
        case 8:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            TextConfig config = (TextConfig)composerObj.readLocal(ConfigKey.LOCAL);
            TextComposable.text("Create an account", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, config.style, composerObj, 6, 0, 131070);
            return result;
        }
        case 9:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            TextConfig config = (TextConfig)composerObj.readLocal(ConfigKey.LOCAL);
            TextComposable.text("OK", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, config.style, composerObj, 6, 0, 131070);
            return result;
        }
        case 10:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            TextConfig config = (TextConfig)composerObj.readLocal(ConfigKey.LOCAL);
            TextComposable.text("Join as a play caller", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, config.style, composerObj, 6, 0, 131070);
            return result;
        }
        case 11:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            TextConfig config = (TextConfig)composerObj.readLocal(ConfigKey.LOCAL);
            TextComposable.text("Join as the Play Keeper", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, config.style, composerObj, 6, 0, 131070);
            return result;
        }
        case 12:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            // From index 12 onward, every label is drawn without an explicit style.
            TextComposable.text("Save", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 13:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            TextComposable.text("Record spot", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 14:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            // "Not yet" is also shown by indexes 20 and 22.
            TextComposable.text("Not yet", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 15:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            // "Record the touchdown" is also shown by indexes 21 and 23.
            TextComposable.text("Record the touchdown", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 16:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            TextComposable.text("Start our drive", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 17:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            TextComposable.text("They faked it", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 18:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            // "Cancel" is also shown by index 25.
            TextComposable.text("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 19:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            TextComposable.text("Didn't see the spot", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 20:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            // Index 20 gives output identical to index 14.
            TextComposable.text("Not yet", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 21:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            // Index 21 gives output identical to index 15.
            TextComposable.text("Record the touchdown", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 22:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            TextComposable.text("Not yet", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 23:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            TextComposable.text("Record the touchdown", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 24:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            // Index 24 shows "Back to the live game" with no explicit style.
            TextComposable.text("Back to the live game", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 25:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            // Index 25 gives output identical to index 18.
            TextComposable.text("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 26:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            TextComposable.text("Back to the start", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 27:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            TextComposable.text("Ask again", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        case 28:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            // Index 28 is the highest explicit case; any larger index falls to the default branch.
            TextComposable.text("Close", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
        // Any labelIndex outside 0 to 28, negatives included, lands here.
        default:
        {
            ColumnReceiver column = (ColumnReceiver)receiver;
            column.getClass();
            if (!composerObj.shouldRun(changed & 1, (changed & 0x11) != 16) ) {
                composerObj.skipGroup();
                return result;
            }
            // "Done" is drawn with no explicit style behind the same guard as the other branches.
            TextComposable.text("Done", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerObj, 6, 0, 262142);
            return result;
        }
    }
    }
}
