/*
 * Holds captured arguments and, when invoked with a composer and an integer, passes them on to one
 * of three composable calls chosen by kind. The second constructor takes kind from its caller, and
 * kinds 0 and 1 pass a text style and a content function. The first constructor fixes kind at 2,
 * which reaches the default branch with a destination and a modifier. Every branch returns cy2.a.
 */
package unnamed;

import com.renmebex.app.ui.gameday.GameDayDestination;

public final class ComposeLambdaWrapper implements ho0 {

    /**
     * Selects the branch in invoke. Any value other than 0 and 1 falls to the default branch,
     * which casts first and second to a destination and a modifier.
     */
    public final int kind;
    public final long id;
    public final Object first;
    public final Object second;
    public final int flags;

    public ComposeLambdaWrapper(GameDayDestination destination, long id, ChainableStep modifier, int flags) {
        this.kind = 2;
        this.first = destination;
        this.id = id;
        this.second = modifier;
        this.flags = flags;
    }

    public ComposeLambdaWrapper(long id, ut2 textStyle, ho0 function2, int flags, int kind) {
        this.kind = kind;
        this.id = id;
        this.first = textStyle;
        this.second = function2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                ut2 textStyle = (ut2) first;
                ho0 function2 = (ho0) second;
                fr0 composer = (fr0) obj;
                ((Integer) obj2).intValue();
                // The stored flags are ORed with 1 before updateFlags, so the value passed on
                // always has its low bit set. The integer given to invoke is unboxed and then
                // ignored.
                int updated = ChangedBitsKt.updateFlags(this.flags | 1);
                StyledContent.provide(this.id, textStyle, function2, composer, updated);
                return cy2.a;
            case 1:
                ut2 textStyle2 = (ut2) first;
                ho0 function22 = (ho0) second;
                fr0 composer2 = (fr0) obj;
                ((Integer) obj2).intValue();
                int updated2 = ChangedBitsKt.updateFlags(this.flags | 1);
                PreviewHelpers.render(this.id, textStyle2, function22, composer2, updated2);
                return cy2.a;
            default:
                GameDayDestination destination = (GameDayDestination) first;
                ChainableStep modifier = (ChainableStep) second;
                fr0 composer3 = (fr0) obj;
                ((Integer) obj2).intValue();
                int updated3 = ChangedBitsKt.updateFlags(this.flags | 1);
                e63.b(destination, this.id, modifier, composer3, updated3);
                return cy2.a;
        }
    }
}
