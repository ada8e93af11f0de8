/*
 * Task contract in which a() and stop() both fall through to release(). By default a task is
 * neither idle nor paused, and its timeout is fv2.a.
 */
package unnamed;

public interface ControlledTask extends p70 {
    @Override
    default void a() {
        release();
    }

    void attach(a02 elementVar, b02 stage, long timeoutMs);

    default boolean isIdle() {
        return false;
    }

    default boolean isPaused() {
        return false;
    }

    void release();

    default long getTimeout() {
        int b = fv2.b;
        return fv2.a;
    }

    default void stop() {
        release();
    }
}
