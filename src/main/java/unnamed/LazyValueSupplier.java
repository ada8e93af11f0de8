/*
 * On each invoke, reads the StringStateHolder's current value and treats it according to the kind
 * fixed at construction.
 */
package unnamed;

public final class LazyValueSupplier implements Action0 {
    public final int kind;
    public final StringStateHolder lazyValue;

    public LazyValueSupplier(StringStateHolder lazyValue, int kind) {
        this.kind = kind;
        this.lazyValue = lazyValue;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean fallback = false;
        StringStateHolder lazyValue = this.lazyValue;
        // Kinds 0 and 1 return the held point; other kinds report whether the held number is positive
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 cast the value to PackedPointY, which throws ClassCastException
                // for any other type; the packed field is read but only the point itself is
                // returned.
                PackedPointY value = (PackedPointY) lazyValue.getValue();
                long packed = value.packed;
                return value;
            }
            case 1: {
                Vector2 defaultVector = Vector2Defaults.defaultValue;
                PackedPointY value = (PackedPointY) lazyValue.getValue();
                long packed = value.packed;
                return value;
            }
            case 2:
                // Kind 2 and every other kind give the same result: for example 0.5F gives true,
                // while 0, negative values and NaN give false through fallback.
                return ((Number) lazyValue.getValue()).floatValue() > 0.0F ? true : fallback;
            default:
                return ((Number) lazyValue.getValue()).floatValue() > 0.0F ? true : fallback;
        }
    }
}
