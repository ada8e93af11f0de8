/*
 * Collecting this flow calls upstream.b with the collector wrapped in a CollectorWrapper. The
 * wrapper is tagged 2 for mode 0 and 4 for every other mode.
 */
package unnamed;

// Collects the upstream flow through a CollectorWrapper whose kind depends on mode.
public final class BranchedSuspendFlow implements ji0 {
    public final int mode;
    public final ji0 upstream;

    public BranchedSuspendFlow(u32 upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    @Override
    public final Object b(ki0 collector, k20 continuation) {
        Object unit = cy2.a;
        u30 coroutineSingletons = u30.COROUTINE_SUSPENDED;
        switch (mode) {
            case 0:
                Object collect = upstream.b(new CollectorWrapper(collector, 2), continuation);
                // The suspended marker is returned unchanged so that the caller also suspends. Any
                // other result means collection ran to completion, and the unit value is returned.
                if (collect == coroutineSingletons) {
                    return collect;
                }
                return unit;
            default:
                Object collect2 = upstream.b(new CollectorWrapper(collector, 4), continuation);
                if (collect2 == coroutineSingletons) {
                    return collect2;
                }
                return unit;
        }
    }
}
