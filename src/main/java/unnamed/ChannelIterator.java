/*
 * Iterates over the elements received from a CommandChannel through a hasNext then next protocol,
 * keeping the received element in state between the two calls. hasNext claims the next receive
 * position by atomically incrementing the channel's counter, splits it into a segment id and a
 * cell, and has the channel process that cell. A RETRY result moves on to a fresh position. A
 * PENDING result suspends the caller by registering this object as the waiter, and the stored
 * continuation is resumed with true, false or the close error. next hands out the stored element,
 * resets the state, and throws the receive exception once the channel is closed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelIterator implements SegmentWaiter {
    /**
     * Continuation of a suspended hasNext; it is set just before registering as a waiter and
     * cleared once a result is delivered.
     */
    public ResumableContinuation continuation;
    public final CommandChannel channel;
    /**
     * Holds UNINITIALIZED before hasNext, CLOSED after the channel closed, or else the element
     * that next will return.
     */
    public Object state;

    public ChannelIterator(CommandChannel channel) {
        this.channel = channel;
        this.state = ChannelSentinels.UNINITIALIZED;
    }

    @Override
    public final void onCancellation(SegmentNode segment, int index) {
        // Forwards segment and cell to the waiting continuation; when no hasNext is suspended,
        // this does nothing.
        ResumableContinuation continuation = this.continuation;
        if (continuation != null) {
            continuation.onCancellation(segment, index);
        }
    }

    /**
     * Returns a Boolean when the answer is known at once, otherwise whatever the wrapped
     * continuation reports as its result.
     */
    public final Object hasNext(ContinuationBase frame) {
        try {
            Object current = this.state;
            LiteralMatcher uninitialized = ChannelSentinels.UNINITIALIZED;
            boolean hasElement = true;
            // A state that already holds an element skips receiving, so calling hasNext twice
            // without next does not consume a second element.
            if (current == uninitialized || current == ChannelSentinels.CLOSED) {
                AtomicReferenceFieldUpdater segmentUpdater = CommandChannel.segmentUpdater;
                CommandChannel channel = this.channel;
                BufferSegment segment = (BufferSegment) segmentUpdater.get(channel);
                while (true) {
                    // A receive-closed channel ends iteration: false when there is no close cause,
                    // otherwise the cause is thrown.
                    if (channel.isClosedForReceive()) {
                        this.state = ChannelSentinels.CLOSED;
                        Throwable closeCause = channel.closeCause();
                        if (closeCause != null) {
                            int mode = StackTraceRecovery.mode;
                            throw closeCause;
                        }
                        hasElement = false;
                        break;
                    }
                    long andIncrement = CommandChannel.counterUpdater.getAndIncrement(channel);
                    long segmentSize = ChannelSentinels.SEGMENT_SIZE;
                    // For example, if SEGMENT_SIZE is 32, a counter value of 70 gives segment 2,
                    // cell 6.
                    long segmentId = andIncrement / segmentSize;
                    int cell = (int) (andIncrement % segmentSize);
                    BufferSegment found;
                    if (segment.id != segmentId) {
                        found = channel.findSegment(segmentId, segment);
                        if (found == null) {
                            // When no segment is found for the id, the loop claims a new position
                            // rather than reusing this one.
                            continue;
                        }
                    } else {
                        found = segment;
                    }
                    Object result = channel.process(found, cell, andIncrement, null);
                    LiteralMatcher suspend = ChannelSentinels.SUSPEND;
                    if (result != suspend) {
                        LiteralMatcher retry = ChannelSentinels.RETRY;
                        if (result == retry) {
                            // cleanPrev is called here only when the claimed position lies below
                            // the channel's send counter.
                            if (andIncrement < channel.sendCounter()) {
                                found.cleanPrev();
                            }
                            segment = found;
                            continue;
                        }
                        // PENDING means no element is ready, so the call is repeated below with
                        // this iterator as the waiter.
                        if (result == ChannelSentinels.PENDING) {
                            CommandChannel waitingChannel = this.channel;
                            ResumableContinuation wrap = Encoder.wrap(RectConverters.intercepted(frame));
                            // Suspends until an element arrives or the channel closes.
                            waiting: {
                                try {
                                    this.continuation = wrap;
                                    Object pending = waitingChannel.process(found, cell, andIncrement, this);
                                    // SUSPEND means the waiter was stored in the cell; the cell is
                                    // handed to onCancellation, and the continuation is left for
                                    // the channel to resume later.
                                    if (pending == suspend) {
                                        onCancellation(found, cell);
                                    } else {
                                        if (pending == retry) {
                                            if (andIncrement < waitingChannel.sendCounter()) {
                                                found.cleanPrev();
                                            }
                                            // Retrying while suspended repeats the claim and
                                            // process cycle, now always passing this as the
                                            // waiter.
                                            BufferSegment retrySegment = (BufferSegment) CommandChannel.segmentUpdater.get(waitingChannel);
                                            while (true) {
                                                if (waitingChannel.isClosedForReceive()) {
                                                    ResumableContinuation continuation = this.continuation;
                                                    // getClass() fails with a NullPointerException if no
                                                    // continuation is stored at this point.
                                                    continuation.getClass();
                                                    this.continuation = null;
                                                    this.state = ChannelSentinels.CLOSED;
                                                    Throwable closeCause = channel.closeCause();
                                                    if (closeCause == null) {
                                                        // A close without a cause resumes the caller with
                                                        // false; a close with a cause resumes it with the
                                                        // error wrapped in an ErrorResult.
                                                        continuation.resumeWith(Boolean.FALSE);
                                                        break waiting;
                                                    }
                                                    continuation.resumeWith(new ErrorResult(closeCause));
                                                    break waiting;
                                                }
                                                long andIncrement2 = CommandChannel.counterUpdater.getAndIncrement(waitingChannel);
                                                long retrySegmentSize = ChannelSentinels.SEGMENT_SIZE;
                                                long retrySegmentId = andIncrement2 / retrySegmentSize;
                                                int retryCell = (int) (andIncrement2 % retrySegmentSize);
                                                if (retrySegment.id != retrySegmentId) {
                                                    BufferSegment next = waitingChannel.findSegment(retrySegmentId, retrySegment);
                                                    if (next == null) {
                                                        continue;
                                                    }
                                                    retrySegment = next;
                                                }
                                                Object retried = waitingChannel.process(retrySegment, retryCell, andIncrement2, this);
                                                if (retried == ChannelSentinels.SUSPEND) {
                                                    onCancellation(retrySegment, retryCell);
                                                    break waiting;
                                                }
                                                if (retried == ChannelSentinels.RETRY) {
                                                    if (andIncrement2 < waitingChannel.sendCounter()) {
                                                        retrySegment.cleanPrev();
                                                    }
                                                    continue;
                                                }
                                                if (retried == ChannelSentinels.PENDING) {
                                                    // A waiter was already supplied, so PENDING is not
                                                    // accepted here and is thrown as an
                                                    // IllegalStateException.
                                                    throw new IllegalStateException("unexpected");
                                                }
                                                retrySegment.cleanPrev();
                                                // The element is stored before the continuation is
                                                // cleared, so the resume with true below finds it
                                                // ready for next.
                                                this.state = retried;
                                                this.continuation = null;
                                                break;
                                            }
                                        } else {
                                            found.cleanPrev();
                                            this.state = pending;
                                            this.continuation = null;
                                        }
                                        // Reached only when an element was stored, and it resumes
                                        // the suspended caller with true.
                                        wrap.resume(Boolean.TRUE, null);
                                    }
                                } catch (Throwable th) {
                                    // On any throwable the wrapped continuation is released before
                                    // the throwable propagates.
                                    wrap.releaseClaimed();
                                    throw th;
                                }
                            }
                            return wrap.getResult();
                        }
                        found.cleanPrev();
                        this.state = result;
                        break;
                    }
                    // A SUSPEND result from the first, waiter-less call leads to Check2.fail with
                    // the message unreachable.
                    Check2.fail("unreachable");
                    return null;
                }
            }
            return hasElement;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final Object next() {
        try {
            Object obj = this.state;
            LiteralMatcher literalMatcher = ChannelSentinels.UNINITIALIZED;
            if (obj != literalMatcher) {
                // Resetting to UNINITIALIZED makes the following hasNext claim a fresh position.
                this.state = literalMatcher;
                if (obj == ChannelSentinels.CLOSED) {
                    // A CLOSED state throws the channel's receive exception instead of returning
                    // an element.
                    Throwable receiveException = this.channel.receiveException();
                    int mode = StackTraceRecovery.mode;
                    throw receiveException;
                }
                return obj;
            }
            // Calling next without a prior hasNext goes to Check2.fail with the message shown.
            Check2.fail("`hasNext()` has not been invoked");
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so checked throwables pass through
        // without being declared.
        throw (T) thrown;
    }
}
