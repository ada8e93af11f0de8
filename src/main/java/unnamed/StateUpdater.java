/*
 * Applies a single callback argument to one StateHolder, in the way the kind fixed at construction
 * selects. Most kinds null-check the argument. They then store it directly, store a derived value
 * such as an id or a FormationSelection, or replace the holder's current state with a copy that
 * changes one slot. Kind 15 filters text down to digits and limits its length. Kind 25 alone reads
 * a function from the holder and returns its float result instead of UnitResult. Any throwable
 * escaping a branch is rethrown unchanged.
 */
package unnamed;

import com.renmebex.app.domain.model.Formation;
import com.renmebex.app.domain.model.GameType;
import com.renmebex.app.domain.model.PlayCallCategory;
import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.RunLocation;
import com.renmebex.app.domain.model.TurnoverType;

public final class StateUpdater implements UnaryCallback {
    /**
     * Selects the branch. Values 0 to 28 have cases; anything else takes the default, which
     * expects a Boolean.
     */
    public final int kind;
    /**
     * Read and written by every branch. Its current value must have the type the branch casts it
     * to: PlayFormState for kinds 3 to 5, PlayLogState for 11 to 13 and 19, CounterState for 16
     * and 18, OptionsState for 28 and the default, and a UnaryCallback for 25.
     */
    public final StateHolder state;

    public StateUpdater(StateHolder stateHolder, int i) {
        this.kind = i;
        this.state = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The try exists only to route failures through sneakyThrow. A ClassCastException from a
        // wrong argument type, or a NullPointerException from a null check, reaches the caller as
        // is.
        try {
            int kind = this.kind;
            UnitResult unit = UnitResult.INSTANCE;
            StateHolder state = this.state;
            switch (kind) {
                case 0: {
                    String s = (String) obj;
                    // getClass() serves as the null check, so a null argument fails before the
                    // holder is touched.
                    s.getClass();
                    state.setValue(s);
                    return unit;
                }
                case 1: {
                    PlayDefinition definition = (PlayDefinition) obj;
                    definition.getClass();
                    // Stores only the definition's id, not the definition itself.
                    state.setValue(definition.getId());
                    return unit;
                }
                case 2: {
                    Formation formation = (Formation) obj;
                    formation.getClass();
                    state.setValue(formation.getId());
                    return unit;
                }
                case 3: {
                    String s = (String) obj;
                    s.getClass();
                    // Builds a new PlayFormState from the current one with s in the first slot.
                    // The holder then gets a new object rather than a modified old one.
                    state.setValue(PlayFormState.copy((PlayFormState) state.getValue(), s, null, null, null, null, null, null, 509));
                    return unit;
                }
                case 4: {
                    PlayCallCategory category = (PlayCallCategory) obj;
                    category.getClass();
                    state.setValue(PlayFormState.copy((PlayFormState) state.getValue(), null, category, null, null, null, null, null, 503));
                    return unit;
                }
                case 5: {
                    String s = (String) obj;
                    s.getClass();
                    state.setValue(PlayFormState.copy((PlayFormState) state.getValue(), null, null, null, null, null, null, s, 255));
                    return unit;
                }
                case 6: {
                    Formation formation = (Formation) obj;
                    formation.getClass();
                    // Kinds 6 and 8 store a FormationSelection pairing the formation with its name
                    // at this moment. Kinds 7 and 9 store the formation itself.
                    state.setValue(new FormationSelection(formation, formation.getName()));
                    return unit;
                }
                case 7: {
                    Formation formation = (Formation) obj;
                    formation.getClass();
                    state.setValue(formation);
                    return unit;
                }
                case 8: {
                    Formation formation = (Formation) obj;
                    formation.getClass();
                    state.setValue(new FormationSelection(formation, formation.getName()));
                    return unit;
                }
                case 9: {
                    Formation formation = (Formation) obj;
                    formation.getClass();
                    state.setValue(formation);
                    return unit;
                }
                case 10: {
                    String s = (String) obj;
                    s.getClass();
                    state.setValue(s);
                    return unit;
                }
                case 11: {
                    TurnoverType type = (TurnoverType) obj;
                    type.getClass();
                    // Sets only the turnover type slot in the copy. The other arguments are passed
                    // as null or false.
                    state.setValue(PlayLogState.copy((PlayLogState) state.getValue(), null, null, null, null, null, type, false, false, null, null, 991));
                    return unit;
                }
                case 12: {
                    Integer integer = (Integer) obj;
                    integer.getClass();
                    state.setValue(PlayLogState.copy((PlayLogState) state.getValue(), null, null, null, null, null, null, false, false, null, integer, 511));
                    return unit;
                }
                case 13: {
                    Integer integer = (Integer) obj;
                    integer.getClass();
                    state.setValue(PlayLogState.copy((PlayLogState) state.getValue(), null, integer, null, null, null, null, false, false, null, null, 1021));
                    return unit;
                }
                case 14: {
                    Integer integer = (Integer) obj;
                    // intValue() is called only to fail fast on null; the boxed Integer itself is
                    // stored.
                    integer.intValue();
                    state.setValue(integer);
                    return unit;
                }
                case 15: {
                    String s = (String) obj;
                    StringBuilder builder = StringUtils.newBuilder(s);
                    int length = s.length();
                    // keep only the digits of the input
                    for (int i = 0; i < length; i++) {
                        char charAt = s.charAt(i);
                        if (Character.isDigit(charAt)) {
                            ((Appendable) builder).append(charAt);
                        }
                    }
                    // The digit-only text is cut to 2 characters by TextUtils.limitLength. For
                    // example, "a1b23" filters to "123" before the limit is applied. A null s
                    // fails on length().
                    state.setValue(TextUtils.limitLength(2, builder.toString()));
                    return unit;
                }
                case 16: {
                    // Unboxing a null fails here, so this kind needs no separate check. The int
                    // becomes the count argument of the CounterState copy.
                    int intValue = (Integer) obj;
                    state.setValue(CounterState.copy((CounterState) state.getValue(), false, intValue, null, null, 13));
                    return unit;
                }
                case 17: {
                    Integer integer = (Integer) obj;
                    integer.intValue();
                    state.setValue(integer);
                    return unit;
                }
                case 18: {
                    Choice choice = (Choice) obj;
                    choice.getClass();
                    // Puts the choice into a copy of the counter state, passing 0 and false for
                    // the other value arguments.
                    state.setValue(CounterState.copy((CounterState) state.getValue(), false, 0, null, choice, 7));
                    return unit;
                }
                case 19: {
                    RunLocation location = (RunLocation) obj;
                    location.getClass();
                    // Sets only the run location slot in a copy of the play log state.
                    state.setValue(PlayLogState.copy((PlayLogState) state.getValue(), null, null, null, null, location, null, false, false, null, null, 1007));
                    return unit;
                }
                case 20: {
                    Choice choice = (Choice) obj;
                    choice.getClass();
                    state.setValue(choice);
                    return unit;
                }
                case 21: {
                    Integer integer = (Integer) obj;
                    integer.intValue();
                    state.setValue(integer);
                    return unit;
                }
                case 22: {
                    Integer integer = (Integer) obj;
                    integer.intValue();
                    state.setValue(integer);
                    return unit;
                }
                case 23: {
                    GameType type = (GameType) obj;
                    type.getClass();
                    state.setValue(type);
                    return unit;
                }
                case 24: {
                    String s = (String) obj;
                    s.getClass();
                    state.setValue(s);
                    return unit;
                }
                case 25: {
                    Float f = (Float) obj;
                    f.getClass();
                    // Reads the holder's value as a UnaryCallback, applies it to f and returns the
                    // float result as a Float. The holder is not written.
                    return ((Number) ((UnaryCallback) state.getValue()).invoke(f)).floatValue();
                }
                case 26: {
                    String s = (String) obj;
                    s.getClass();
                    state.setValue(s);
                    return unit;
                }
                case 27: {
                    String s = (String) obj;
                    s.getClass();
                    state.setValue(s);
                    return unit;
                }
                case 28: {
                    Integer integer = (Integer) obj;
                    integer.getClass();
                    // Copies the options state with the new Integer in its second slot.
                    state.setValue(OptionsState.copy((OptionsState) state.getValue(), null, integer, false, null, 27));
                    return unit;
                }
                default: {
                    Boolean b = (Boolean) obj;
                    b.getClass();
                    // Copies the options state with the Boolean in its first slot.
                    state.setValue(OptionsState.copy((OptionsState) state.getValue(), b, null, false, null, 29));
                    return unit;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally. The throw keeps the catch block ending in a
            // throw under the language's flow rules.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original throwable is
        // thrown. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
