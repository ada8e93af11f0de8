/*
 * Renders one fixed text label chosen by an integer index, as the content of a composable slot
 * that receives a scope, a composer and a changed-flags integer. The index is fixed at
 * construction and read on every invoke, so one instance always draws the same label. Every branch
 * follows the same steps. It casts the three arguments, throws on a null scope and asks the
 * composer's P whether to emit. It then either calls TextComposables.text with its label or calls
 * S instead, and returns Unit.INSTANCE.
 */
package unnamed;

public final class ActionButtonContent2 implements ActionFunction {
    /**
     * Selects the label in invoke: 0 through 28 map to their own cases, and any other value,
     * negative ones included, falls to the default that shows Go back.
     */
    public final int index;

    /**
     * Stores the index unchecked; an out-of-range value is not an error here, it simply yields the
     * default label.
     */
    public ActionButtonContent2(int index) {
        this.index = index;
    }

    @Override // unnamed.ActionFunction
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Several indices render identical text: 0, 3 and 18 all show Save, 1, 2, 4, 22 and 27 all
        // show Cancel, 9 and 13 show Delete, and 23 shows the same Go back as the default.
        switch (this.index) {
            // Case 0 is the pattern every later case copies; only the string passed to text
            // changes.
            case 0: {
                // The scope cast is the only use of scopeArg; the label does not depend on it.
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                // Unboxed once and reused for both arguments to P below.
                int changed = ((Integer) changedArg).intValue();
                // Calling getClass on a null scope throws NullPointerException, so a null scope
                // aborts before anything is emitted.
                scope.getClass();
                // The first argument keeps only bit 0 of changed; the second is false only when
                // bits 0 and 4 read exactly 0 and 1. For changed = 16 that gives P(0, false), for
                // changed = 17 it gives P(1, true), and for changed = 0 it gives P(0, true).
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    // Only the label and the composer vary between cases; the other arguments,
                    // including the trailing 6, 0 and 262142, are the same constants in every
                    // branch.
                    TextComposables.text("Save", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    // Taken when P returns false: no text call is made for this invocation, so the
                    // label is not emitted here.
                    composer.S();
                }
                // Every case returns this same singleton, so the return value tells the caller
                // nothing about which branch ran.
                return Unit.INSTANCE;
            }
            // Index 1 draws Cancel through the same steps as case 0.
            case 1: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    // When P returns false for index 1, S runs and Cancel is not drawn on this
                    // call.
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Index 2 draws the same Cancel label as index 1; the two stay separate cases, so
            // changing one text leaves the other unchanged.
            case 2: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                // With changed = 1, the first argument is 1 and 1 & 0x11 is 1, not 16, so P
                // receives (1, true).
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Index 3 repeats the Save label of index 0.
            case 3: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Save", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Index 4 is a third Cancel.
            case 4: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Index 5 shows New play with an escaped prefix; see the text call below.
            case 5: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    // The label begins with a non-ASCII escape followed by two spaces before New
                    // play, so the text is not plain ASCII.
                    TextComposables.text("\uff0b  New play", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    // Index 6 uses the same leading escape as index 5 but with a single space
                    // before Add.
                    TextComposables.text("\uff0b Add", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Index 7 shows Alignment.
            case 7: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Alignment", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Index 8 shows Rename.
            case 8: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Rename", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Index 9 shows Delete; index 13 shows the identical text.
            case 9: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Delete", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Index 10 is one of two Back variants.
            case 10: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    // The Back label is prefixed with an escaped glyph and two spaces, while index
                    // 19 uses the same glyph with one space, so the two strings are not equal even
                    // though they read alike.
                    TextComposables.text("\u2039  Back", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    // Index 11 shows Details, and index 12 below shows Copy.
                    TextComposables.text("Details", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Copy", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Index 13 duplicates the Delete label of index 9.
            case 13: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Delete", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Index 14 shows Edit.
            case 14: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Edit", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Indices 15 and 16 show Reopen game and Close out game.
            case 15: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Reopen game", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Close out game", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Index 17 uses Close alone, distinct from the Close out game text of index 16.
            case 17: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Close", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Index 18 is the third index that shows Save, after 0 and 3.
            case 18: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Save", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Index 19 is the one-space Back variant compared at index 10.
            case 19: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("\u2039 Back", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Indices 20, 21 and 28 show whole phrases rather than single words: Went somewhere
            // else, No flag and The wrong team has the ball.
            case 20: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Went somewhere else", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Index 21 shows No flag.
            case 21: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("No flag", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Index 22 is the fourth Cancel.
            case 22: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Index 23 shows Go back, the same text as the default branch, so index 23 and any
            // out-of-range index render alike.
            case 23: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Go back", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Indices 24 to 26 show Start drive, Set the chains and Undo call.
            case 24: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Start drive", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Set the chains", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Undo call", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Index 27 is the fifth index that shows Cancel.
            case 27: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("The wrong team has the ball", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
            // Reached for any index outside 0 to 28, including negative values.
            default: {
                // The default still casts and checks its arguments the same way, so bad arguments
                // fail here too even for an unknown index.
                x82 scope = (x82) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                scope.getClass();
                if (composer.P(changed & 1, (changed & 0x11) != 16)) {
                    TextComposables.text("Go back", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    composer.S();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
