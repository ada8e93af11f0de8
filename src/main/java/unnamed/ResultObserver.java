/*
 * Implementers must supply onResult; onStarted does nothing unless it is overridden.
 */
package unnamed;

public interface ResultObserver extends p70 {
    default void onStarted() {
    }

    void onResult(i51 payload);
}
