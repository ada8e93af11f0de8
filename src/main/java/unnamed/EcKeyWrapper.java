/*
 * An EC key that keeps its curve parameters and returns them through the standard ECKey interface.
 * Point multiplication is not done on the caller's thread: a SignTask is handed to the worker, and
 * the caller waits for the byte result.
 */
package unnamed;

import java.security.interfaces.ECKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.util.concurrent.ArrayBlockingQueue;

public final class EcKeyWrapper extends KeyBase implements ECKey {
    public final ECParameterSpec params;

    public EcKeyWrapper(KeyProvider provider, KeyParams keyParams, ECParameterSpec params, char[] chars) {
        super(provider, keyParams, chars);
        this.params = params;
    }

    @Override  // java.security.interfaces.ECKey
    public final ECParameterSpec getParams() {
        return this.params;
    }

    /**
     * Blocks until the task places its Result in the one-slot queue, so an interrupt during the
     * wait surfaces as InterruptedException.
     */
    public final byte[] multiplyPoint(Executor2 worker, ECPoint point) throws InterruptedException {
        ArrayBlockingQueue result = new ArrayBlockingQueue(1);
        // The task runs on the worker and hands its outcome back through the queue.
        worker.invoke(new SignTask(this, result, point, 3));
        return (byte[]) ((Result) result.take()).value();
    }
}
