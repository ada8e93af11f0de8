/*
 * Completion handler for one child of an await-all group. A failure resumes the shared
 * continuation with that error. Each success counts down the group's remaining counter, and the
 * last one resumes the continuation with every child's result in handle order.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AwaitAllHandler extends HandlerBase {
    public static final long disposerOffset;
    private volatile Object _disposer$volatile;
    public ChildLink childHandle;
    public final AwaitGroup group;
    public final AwaitContinuation continuation;

    static {
        try {
            Field field = AwaitAllHandler.class.getDeclaredField("_disposer$volatile");
            // The offset is looked up once so the disposer field can be read with volatile
            // semantics through Unsafe.
            disposerOffset = UnsafeHolder.unsafe.objectFieldOffset(field);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public AwaitAllHandler(AwaitGroup group, AwaitContinuation continuation) {
        this.group = group;
        this.continuation = continuation;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void onCompletion(Throwable throwable) {
        AwaitContinuation continuationImpl = this.continuation;
        if (throwable != null) {
            ResumeToken tryResume = continuationImpl.tryResume(new FailedResult(throwable, false), null);
            // tryResume gives null once the continuation has already been resumed, so only the
            // first failure completes it and runs the disposer.
            if (tryResume != null) {
                continuationImpl.completeResume(tryResume);
                DisposeHandle disposer = (DisposeHandle) UnsafeHolder.unsafe.getObjectVolatile(this, disposerOffset);
                if (disposer != null) {
                    disposer.dispose();
                    return;
                }
            }
            return;
        }
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = AwaitGroup.remainingUpdater;
        AwaitGroup awaitGroup = this.group;
        // Only the handler that brings the counter to zero gathers results: with three children,
        // the third success sees 1 become 0 and resumes.
        if (atomicIntegerFieldUpdater.decrementAndGet(awaitGroup) == 0) {
            AsyncValue[] childJobArr = awaitGroup.handles;
            ArrayList arrayList = new ArrayList(childJobArr.length);
            for (AsyncValue childJob : childJobArr) {
                arrayList.add(childJob.getResult());
            }
            continuationImpl.resumeWith(arrayList);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
