/*
 * Abstract base combining BaseViewModel with ApiClient; TYPE_MASK is fixed at zero.
 */
package unnamed;

public abstract class AbstractRecordBase extends BaseViewModel implements ApiClient {
    public static final int TYPE_MASK;

    static {
        TYPE_MASK = 0;
    }
}
