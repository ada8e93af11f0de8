/*
 * Function1 that reads the list element at the index passed in as a Number and returns null; both
 * kind values take the same path.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public final int kind;
    public final List items;

    public ListItemGetter(final int kind, final List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                // A non-Number argument fails the cast, and an out-of-range index makes List.get
                // throw.
                this.items.get(((Number)o).intValue());
                return null;
            }
            default: {
                this.items.get(((Number)o).intValue());
                return null;
            }
        }
    }
}
