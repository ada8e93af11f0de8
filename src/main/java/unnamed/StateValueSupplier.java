/*
 * Returns one of three values from a StateOwner, depending on kind. Kind 0 resets the owner and
 * returns the unit value, and kind 1 wraps the owner's initialOffset in a PackedOffset. Any other
 * kind wraps rootToLocal of offset 0 from the coordinates current at call time.
 */
package unnamed;

public final class StateValueSupplier implements Action0
{
    public final int                   kind;

    public final StateOwner            owner;



    public StateValueSupplier(StateOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
                owner.reset();
                return UnitValue.INSTANCE;


            case 1:
                {
                    long b = owner.initialOffset;
                    return new PackedOffset(b);
                }


            default:
                NodeCoordinates b = (NodeCoordinates) owner.coordinatesState.getValue();
                // without coordinates: two NaN floats packed into one long
                long l = b != null ? b.rootToLocal(0L) : 9205357640488583168L;
                return new PackedOffset(l);
        }
    }
}
