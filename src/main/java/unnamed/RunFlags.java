/*
 * Holds two process-wide flags, started and stopped, both false at first and shared through static
 * atomic fields.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RunFlags {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final AtomicBoolean stopped = new AtomicBoolean(false);
}
