/*
 * Consumer that casts its argument to i72 and otherwise does nothing.
 */
package unnamed;

public final class EmptyConsumer implements xp {
    @Override
    public final void invoke(Object obj) {
        i72 result = (i72) obj;
    }
}
