/*
 * Maps an integer kind, fixed at construction, to one of 30 switch branches, each holding a fixed
 * English label that it passes to ct2.b when invoked with three arguments. Each call casts its
 * arguments to x82, fr0 and Integer, derives two values from the integer's bit 0 and bit 4, and
 * passes them to the fr0's P method. When P returns false, the branch calls S on the fr0 instead
 * of ct2.b. Every branch returns the same cy2.a value, so the call matters only for these calls on
 * the fr0. The only state is the final kind, so one instance always takes the same branch.
 */
package unnamed;

/**
 * Instances hold no mutable state, so the same object can be invoked any number of times, and the
 * branch it takes depends only on kind.
 */
public final class ActionHandler implements ActionFunction {
    /**
     * Selects the switch branch in invoke: 0 to 28 each pick a specific label, and every other
     * value, negatives included, falls to the default label "Add a player".
     */
    public final int kind;

    /**
     * Any int is accepted without a range check; a value outside 0 to 28 is not rejected here and
     * later takes the default branch.
     */
    public ActionHandler(int i) {
        this.kind = i;
    }

    /**
     * Each branch runs the same steps. It casts obj to x82, obj2 to fr0 and obj3 to Integer, and
     * null-checks the first argument. It then calls P on the fr0 with two values derived from the
     * integer, and either calls S and returns or calls ct2.b with its label and the fr0. A wrong
     * argument type raises ClassCastException at the cast, and a null obj3 raises
     * NullPointerException on unboxing, both before P is reached.
     */
    @Override // unnamed.ActionFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Used only by the default branch, which spells out through this local the same bit test
        // that the numbered cases write inline.
        boolean z;
        int i = this.kind;
        // Fetched once and returned from every path, including the paths that call S instead of
        // ct2.b.
        cy2 unit = cy2.a;
        // Labels repeat across kinds, so a label alone does not identify the kind. "Cancel" comes
        // from kinds 1, 7, 15, 18, 26 and 28, "End game" from 3, 19, 22 and 23, "Go back" from 4
        // and 8, "Not yet" from 11 and 13, "Start" from 14 and 17, and "End drive" from 20 and 24.
        switch (i) {
            case 0:
                x82 ContextMenu = (x82) obj;
                fr0 composer = (fr0) obj2;
                // Unboxing the Integer throws NullPointerException if obj3 is null.
                int intValue = (Integer) obj3;
                // Called only for its side effect: it throws NullPointerException when obj is
                // null, even though the cast value is not used afterwards.
                ContextMenu.getClass();
                // The first argument to P is bit 0 of the integer, and the second is false only
                // when bit 0 is clear and bit 4 is set. For example, 16 gives P(0, false); 17
                // gives P(1, true) because 17 & 17 is 17; 0 gives P(0, true); 18 gives P(0, false)
                // because 18 & 17 is 16. Bits other than 0 and 4 affect neither value.
                if (!composer.P(intValue & 1, (intValue & 17) != 16)) {
                    // When P returns false, S is called and this call passes no label to ct2.b.
                    composer.S();
                    return unit;
                }
                // Apart from the label and the fr0, every branch passes the same arguments to
                // ct2.b, ending in 6, 0 and 262142. Changing them in one branch makes that branch
                // differ from the other 29 copies.
                ct2.b("Set the score", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                return unit;
            case 1:
                x82 ContextMenu2 = (x82) obj;
                fr0 composer2 = (fr0) obj2;
                int intValue2 = (Integer) obj3;
                ContextMenu2.getClass();
                if (!composer2.P(intValue2 & 1, (intValue2 & 17) != 16)) {
                    composer2.S();
                    return unit;
                }
                // Kind 1 is one of six kinds that produce "Cancel". The branches are separate
                // copies, so editing this label leaves kinds 7, 15, 18, 26 and 28 unchanged.
                ct2.b("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 262142);
                return unit;
            case 2:
                x82 ContextMenu3 = (x82) obj;
                fr0 composer3 = (fr0) obj2;
                int intValue3 = (Integer) obj3;
                ContextMenu3.getClass();
                if (!composer3.P(intValue3 & 1, (intValue3 & 17) != 16)) {
                    composer3.S();
                    return unit;
                }
                ct2.b("The wrong team has the ball", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 262142);
                return unit;
            case 3:
                x82 ContextMenu4 = (x82) obj;
                fr0 composer4 = (fr0) obj2;
                int intValue4 = (Integer) obj3;
                ContextMenu4.getClass();
                if (!composer4.P(intValue4 & 1, (intValue4 & 17) != 16)) {
                    composer4.S();
                    return unit;
                }
                ct2.b("End game", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 262142);
                return unit;
            case 4:
                x82 ContextMenu5 = (x82) obj;
                fr0 composer5 = (fr0) obj2;
                int intValue5 = (Integer) obj3;
                ContextMenu5.getClass();
                if (!composer5.P(intValue5 & 1, (intValue5 & 17) != 16)) {
                    composer5.S();
                    return unit;
                }
                ct2.b("Go back", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 262142);
                return unit;
            case 5:
                x82 ContextMenu6 = (x82) obj;
                fr0 composer6 = (fr0) obj2;
                int intValue6 = (Integer) obj3;
                ContextMenu6.getClass();
                if (!composer6.P(intValue6 & 1, (intValue6 & 17) != 16)) {
                    composer6.S();
                    return unit;
                }
                ct2.b("Set possession", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 262142);
                return unit;
            case 6:
                x82 ContextMenu7 = (x82) obj;
                fr0 composer7 = (fr0) obj2;
                int intValue7 = (Integer) obj3;
                ContextMenu7.getClass();
                if (!composer7.P(intValue7 & 1, (intValue7 & 17) != 16)) {
                    composer7.S();
                    return unit;
                }
                ct2.b("Record result", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 262142);
                return unit;
            case 7:
                x82 ContextMenu8 = (x82) obj;
                fr0 composer8 = (fr0) obj2;
                int intValue8 = (Integer) obj3;
                ContextMenu8.getClass();
                if (!composer8.P(intValue8 & 1, (intValue8 & 17) != 16)) {
                    composer8.S();
                    return unit;
                }
                ct2.b("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 262142);
                return unit;
            case 8:
                x82 ContextMenu9 = (x82) obj;
                fr0 composer9 = (fr0) obj2;
                int intValue9 = (Integer) obj3;
                ContextMenu9.getClass();
                if (!composer9.P(intValue9 & 1, (intValue9 & 17) != 16)) {
                    composer9.S();
                    return unit;
                }
                ct2.b("Go back", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 262142);
                return unit;
            case 9:
                x82 ContextMenu10 = (x82) obj;
                fr0 composer10 = (fr0) obj2;
                int intValue10 = (Integer) obj3;
                ContextMenu10.getClass();
                if (!composer10.P(intValue10 & 1, (intValue10 & 17) != 16)) {
                    composer10.S();
                    return unit;
                }
                ct2.b("Change the flag", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 262142);
                return unit;
            case 10:
                x82 ContextMenu11 = (x82) obj;
                fr0 composer11 = (fr0) obj2;
                int intValue11 = (Integer) obj3;
                ContextMenu11.getClass();
                if (!composer11.P(intValue11 & 1, (intValue11 & 17) != 16)) {
                    composer11.S();
                    return unit;
                }
                // The ampersand and digits are part of the label text and are passed to ct2.b as
                // written, like every other label.
                ct2.b("1st & 10 here", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 262142);
                return unit;
            case 11:
                x82 ContextMenu12 = (x82) obj;
                fr0 composer12 = (fr0) obj2;
                int intValue12 = (Integer) obj3;
                ContextMenu12.getClass();
                if (!composer12.P(intValue12 & 1, (intValue12 & 17) != 16)) {
                    composer12.S();
                    return unit;
                }
                ct2.b("Not yet", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 262142);
                return unit;
            case 12:
                x82 ContextMenu13 = (x82) obj;
                fr0 composer13 = (fr0) obj2;
                int intValue13 = (Integer) obj3;
                ContextMenu13.getClass();
                if (!composer13.P(intValue13 & 1, (intValue13 & 17) != 16)) {
                    composer13.S();
                    return unit;
                }
                ct2.b("Record the try", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 262142);
                return unit;
            case 13:
                x82 ContextMenu14 = (x82) obj;
                fr0 composer14 = (fr0) obj2;
                int intValue14 = (Integer) obj3;
                ContextMenu14.getClass();
                if (!composer14.P(intValue14 & 1, (intValue14 & 17) != 16)) {
                    composer14.S();
                    return unit;
                }
                ct2.b("Not yet", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 262142);
                return unit;
            case 14:
                x82 ContextMenu15 = (x82) obj;
                fr0 composer15 = (fr0) obj2;
                int intValue15 = (Integer) obj3;
                ContextMenu15.getClass();
                if (!composer15.P(intValue15 & 1, (intValue15 & 17) != 16)) {
                    composer15.S();
                    return unit;
                }
                ct2.b("Start", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 262142);
                return unit;
            case 15:
                x82 ContextMenu16 = (x82) obj;
                fr0 composer16 = (fr0) obj2;
                int intValue16 = (Integer) obj3;
                ContextMenu16.getClass();
                if (!composer16.P(intValue16 & 1, (intValue16 & 17) != 16)) {
                    composer16.S();
                    return unit;
                }
                ct2.b("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 262142);
                return unit;
            case 16:
                x82 ContextMenu17 = (x82) obj;
                fr0 composer17 = (fr0) obj2;
                int intValue17 = (Integer) obj3;
                ContextMenu17.getClass();
                if (!composer17.P(intValue17 & 1, (intValue17 & 17) != 16)) {
                    composer17.S();
                    return unit;
                }
                ct2.b("Undo drive", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer17, 6, 0, 262142);
                return unit;
            case 17:
                x82 ContextMenu18 = (x82) obj;
                fr0 composer18 = (fr0) obj2;
                int intValue18 = (Integer) obj3;
                ContextMenu18.getClass();
                if (!composer18.P(intValue18 & 1, (intValue18 & 17) != 16)) {
                    composer18.S();
                    return unit;
                }
                ct2.b("Start", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 6, 0, 262142);
                return unit;
            case 18:
                x82 ContextMenu19 = (x82) obj;
                fr0 composer19 = (fr0) obj2;
                int intValue19 = (Integer) obj3;
                ContextMenu19.getClass();
                if (!composer19.P(intValue19 & 1, (intValue19 & 17) != 16)) {
                    composer19.S();
                    return unit;
                }
                ct2.b("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer19, 6, 0, 262142);
                return unit;
            case 19:
                x82 ContextMenu20 = (x82) obj;
                fr0 composer20 = (fr0) obj2;
                int intValue20 = (Integer) obj3;
                ContextMenu20.getClass();
                if (!composer20.P(intValue20 & 1, (intValue20 & 17) != 16)) {
                    composer20.S();
                    return unit;
                }
                ct2.b("End game", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer20, 6, 0, 262142);
                return unit;
            case 20:
                x82 ContextMenu21 = (x82) obj;
                fr0 composer21 = (fr0) obj2;
                int intValue21 = (Integer) obj3;
                ContextMenu21.getClass();
                if (!composer21.P(intValue21 & 1, (intValue21 & 17) != 16)) {
                    composer21.S();
                    return unit;
                }
                ct2.b("End drive", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer21, 6, 0, 262142);
                return unit;
            case 21:
                x82 ContextMenu22 = (x82) obj;
                fr0 composer22 = (fr0) obj2;
                int intValue22 = (Integer) obj3;
                ContextMenu22.getClass();
                if (!composer22.P(intValue22 & 1, (intValue22 & 17) != 16)) {
                    composer22.S();
                    return unit;
                }
                // Kinds 21, 25 and 27 each have a label that no other kind uses.
                ct2.b("Record the kickoff", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer22, 6, 0, 262142);
                return unit;
            case 22:
                x82 ContextMenu23 = (x82) obj;
                fr0 composer23 = (fr0) obj2;
                int intValue23 = (Integer) obj3;
                ContextMenu23.getClass();
                if (!composer23.P(intValue23 & 1, (intValue23 & 17) != 16)) {
                    composer23.S();
                    return unit;
                }
                ct2.b("End game", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer23, 6, 0, 262142);
                return unit;
            case 23:
                x82 ContextMenu24 = (x82) obj;
                fr0 composer24 = (fr0) obj2;
                int intValue24 = (Integer) obj3;
                ContextMenu24.getClass();
                if (!composer24.P(intValue24 & 1, (intValue24 & 17) != 16)) {
                    composer24.S();
                    return unit;
                }
                ct2.b("End game", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer24, 6, 0, 262142);
                return unit;
            case 24:
                x82 ContextMenu25 = (x82) obj;
                fr0 composer25 = (fr0) obj2;
                int intValue25 = (Integer) obj3;
                ContextMenu25.getClass();
                if (!composer25.P(intValue25 & 1, (intValue25 & 17) != 16)) {
                    composer25.S();
                    return unit;
                }
                ct2.b("End drive", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer25, 6, 0, 262142);
                return unit;
            case 25:
                x82 ContextMenu26 = (x82) obj;
                fr0 composer26 = (fr0) obj2;
                int intValue26 = (Integer) obj3;
                ContextMenu26.getClass();
                if (!composer26.P(intValue26 & 1, (intValue26 & 17) != 16)) {
                    composer26.S();
                    return unit;
                }
                ct2.b("Start drive", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer26, 6, 0, 262142);
                return unit;
            case 26:
                x82 ContextMenu27 = (x82) obj;
                fr0 composer27 = (fr0) obj2;
                int intValue27 = (Integer) obj3;
                ContextMenu27.getClass();
                if (!composer27.P(intValue27 & 1, (intValue27 & 17) != 16)) {
                    composer27.S();
                    return unit;
                }
                ct2.b("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer27, 6, 0, 262142);
                return unit;
            case 27:
                x82 ContextMenu28 = (x82) obj;
                fr0 composer28 = (fr0) obj2;
                int intValue28 = (Integer) obj3;
                ContextMenu28.getClass();
                if (!composer28.P(intValue28 & 1, (intValue28 & 17) != 16)) {
                    composer28.S();
                    return unit;
                }
                ct2.b("Use timeout", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer28, 6, 0, 262142);
                return unit;
            case 28:
                x82 ContextMenu29 = (x82) obj;
                fr0 composer29 = (fr0) obj2;
                int intValue29 = (Integer) obj3;
                ContextMenu29.getClass();
                if (!composer29.P(intValue29 & 1, (intValue29 & 17) != 16)) {
                    composer29.S();
                    return unit;
                }
                ct2.b("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer29, 6, 0, 262142);
                return unit;
            // Reached for any kind outside 0 to 28. It performs the same test as the numbered
            // cases with the branches in the other order: ct2.b is called when P returns true and
            // S otherwise. For a given integer it therefore does the same as the other branches.
            default:
                x82 ContextMenu30 = (x82) obj;
                fr0 composer30 = (fr0) obj2;
                int intValue30 = (Integer) obj3;
                ContextMenu30.getClass();
                // Equivalent to (value & 17) != 16 in the other cases, with the result held in z.
                // For example, 16 sets z to false, and 1 or 17 sets z to true.
                if ((intValue30 & 17) == 16) {
                    z = false;
                } else {
                    z = true;
                }
                if (composer30.P(intValue30 & 1, z)) {
                    ct2.b("Add a player", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer30, 6, 0, 262142);
                    return unit;
                }
                // Reached only when P returned false; the method still returns the same cy2.a.
                composer30.S();
                return unit;
        }
    }
}
