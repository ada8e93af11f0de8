/*
 * Supplies random values from the calling thread's ThreadLocalRandom. c() returns a delay from
 * 8000 inclusive up to 15000 exclusive.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomDelayProvider extends g0 {
    @Override
    public final long c() {
        return ThreadLocalRandom.current().nextLong(8000L, 15000L);
    }

    @Override
    public final Random d() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        current.getClass();
        return current;
    }
}
