/*
 * Listener whose onEvent ignores every event, so dispatching to it has no effect.
 */
package unnamed;

public final class NoOpEventHandler implements Listener {

    @Override
    public final void onEvent(Event sdkEvent) {
    }
}
