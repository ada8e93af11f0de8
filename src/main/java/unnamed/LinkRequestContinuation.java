/*
 * Suspension state for KeeperClient.replayQueue. The fields keep the loop's data, iterator, index
 * and label across suspensions. Resuming stores the result, sets the sign bit of label and calls
 * replayQueue again with this continuation.
 */
package unnamed;

import com.renmebex.app.link.KeeperClient;

import java.util.Iterator;

public final class LinkRequestContinuation extends ContinuationBase {
    public LinkData data;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;
    public final KeeperClient this$0;

    public LinkRequestContinuation(KeeperClient repository, ContinuationBase completion) {
        super(completion);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.replayQueue(null, this);
    }
}
