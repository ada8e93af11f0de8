/*
 * Implements a three-argument action that renders one text label through LabelText.render. The
 * fixed mode field chooses one of eight branches, and isLoading chooses between the two strings of
 * that branch. invoke casts its second argument to UiComposer and unboxes its third as an int bit
 * set; the first argument is never read. Each branch asks the composer whether to run, then either
 * renders or calls skipToGroupEnd, and every branch returns UnitValue.INSTANCE.
 */
package unnamed;

// Draws one of several two-state button labels; mode picks the label pair, isLoading the variant.
public final class ActionLabelLambda implements ActionFunction
{

    /**
     * Picks the branch in invoke: values 0 to 6 have their own case, and any other value, negative
     * ones included, falls to the default branch that draws the discard label.
     */
    public final int mode;

    /**
     * When true each branch renders the first string of its pair, when false the second; e.g. mode
     * 6 gives "Not yet" for true and "Cancel" for false.
     */
    public final boolean isLoading;


    public ActionLabelLambda(int mode, boolean isLoading) {
        this.mode = mode;
        this.isLoading = isLoading;
    }


    /**
     * The third argument must be a non-null Integer, because unboxing a null throws
     * NullPointerException. The second must be a UiComposer, or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object dest, Object $composer, Object $changed)
    {
        // Shared by modes 0, 3 and 4, which render the same string pair with the same arguments.
        String signOut = "Sign out";
        UnitValue unit = UnitValue.INSTANCE;
        switch (mode)
        {
            case 0:
                {
                    UiComposer composer = (UiComposer) $composer;
                    int changed = (Integer) $changed;
                    // The second argument to shouldRun is false only when changed masked with 0x11
                    // equals 16, that is, bit 4 set and bit 0 clear; e.g. changed 16 gives false,
                    // while 0, 1 and 17 give true. Every other branch opens with the same test.
                    if (composer.shouldRun(changed & 1, (changed & 0x11) != 16))
                    {
                        LabelText.render(isLoading ? "Signing out\u2026" : signOut, null, 0L, 0L, null, 0L, null, 0L,
                                0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    }
                    else
                    {
                        // A declined branch renders nothing but still returns the unit value
                        // below.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }


            case 1:
                {
                    UiComposer composer = (UiComposer) $composer;
                    int changed = (Integer) $changed;
                    if (composer.shouldRun(changed & 1, (changed & 0x11) != 16))
                    {
                        LabelText.render(isLoading ? "Save" : "Saved", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0,
                                0, null, null, composer, 0, 0, 262142);
                    }
                    else
                    {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }


            case 2:
                {
                    UiComposer composer = (UiComposer) $composer;
                    int changed = (Integer) $changed;
                    if (composer.shouldRun(changed & 1, (changed & 0x11) != 16))
                    {
                        LabelText.render(isLoading ? "Defense Playbook" : "Offense Playbook", null, 0L, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    }
                    else
                    {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }


            case 3:
                {
                    UiComposer composer = (UiComposer) $composer;
                    int changed = (Integer) $changed;
                    if (composer.shouldRun(changed & 1, (changed & 0x11) != 16))
                    {
                        LabelText.render(isLoading ? "Signing out\u2026" : signOut, null, 0L, 0L, null, 0L, null, 0L,
                                0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    }
                    else
                    {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }


            case 4:
                {
                    UiComposer composer = (UiComposer) $composer;
                    int changed = (Integer) $changed;
                    if (composer.shouldRun(changed & 1, (changed & 0x11) != 16))
                    {
                        LabelText.render(isLoading ? "Signing out\u2026" : signOut, null, 0L, 0L, null, 0L, null, 0L,
                                0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    }
                    else
                    {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }


            case 5:
                {
                    UiComposer composer = (UiComposer) $composer;
                    int changed = (Integer) $changed;
                    if (composer.shouldRun(changed & 1, (changed & 0x11) != 16))
                    {
                        String label = isLoading ? "Signing in\u2026" : "Sign In";
                        // Unlike the plain branches, mode 5 reads the label style from the
                        // composer's current TypeScale and passes it along with
                        // LabelWeights.strong. Its trailing integer arguments are 1572864, 0 and
                        // 131006 instead of 0, 0 and 262142.
                        LabelStyle style = ((TypeScale) composer.read(TypeScaleLocals.current)).labelStyle;
                        LabelText.render(label, null, 0L, 0L, LabelWeights.strong, 0L, null, 0L, 0, false, 0, 0, null,
                                style, composer, 1572864, 0, 131006);
                    }
                    else
                    {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }


            case 6:
                {
                    UiComposer composer = (UiComposer) $composer;
                    int changed = (Integer) $changed;
                    if (composer.shouldRun(changed & 1, (changed & 0x11) != 16))
                    {
                        LabelText.render(isLoading ? "Not yet" : "Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false,
                                0, 0, null, null, composer, 0, 0, 262142);
                    }
                    else
                    {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }


            default:
                {
                    UiComposer composer = (UiComposer) $composer;
                    int changed = (Integer) $changed;
                    if (composer.shouldRun(changed & 1, (changed & 0x11) != 16))
                    {
                        // The default branch reads the destructive colour from the composer's
                        // current Palette and passes it as the third argument, together with
                        // LabelWeights.strong. Its trailing integer arguments are 1572864, 0 and
                        // 262074.
                        LabelText.render(isLoading ? "Tap again to discard for good" : "Discard\u2026", null,
                                ((Palette) composer.read(PaletteLocals.current)).destructive, 0L,
                                LabelWeights.strong, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0,
                                262074);
                    }
                    else
                    {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
