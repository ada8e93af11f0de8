/*
 * Cancellation exception that remembers the r01 job it came from and compares by message, job and
 * cause. It captures no stack trace, and a null job is shown and compared as rn1.e.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    /**
     * Marked transient, so the job is left out when the exception is serialized.
     */
    public final transient r01 job;

    public JobCancellationException(String str, Throwable th, r01 job) {
        super(str);
        this.job = job;
        // initCause is skipped for a null cause, so the cause stays unset rather than being fixed
        // to null.
        if (th != null) {
            initCause(th);
        }
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Recording no frames skips the stack walk, so every instance reports an empty stack
        // trace.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final String toString() {
        Object obj = this.job;
        return super.toString() + "; job=" + (obj == null ? rn1.e : obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JobCancellationException)) {
            return false;
        }
        JobCancellationException jobCancellationException = (JobCancellationException) obj;
        if (!uz0.p(jobCancellationException.getMessage(), getMessage())) {
            return false;
        }
        Object obj2 = jobCancellationException.job;
        if (obj2 == null) {
            obj2 = rn1.e;
        }
        Object obj3 = this.job;
        if (obj3 == null) {
            obj3 = rn1.e;
        }
        if (!uz0.p(obj2, obj3) || !uz0.p(jobCancellationException.getCause(), getCause())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String message = getMessage();
        // Throws when the message is null.
        message.getClass();
        int hashCode = message.hashCode() * 31;
        Object obj = this.job;
        if (obj == null) {
            obj = rn1.e;
        }
        int hashCode2 = (hashCode + (obj != null ? obj.hashCode() : 0)) * 31;
        Throwable cause = getCause();
        return hashCode2 + (cause != null ? cause.hashCode() : 0);
    }
}
