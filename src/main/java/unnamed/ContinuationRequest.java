/*
 * Pairs a bounds provider with a continuation and gives the pair a debug string. toString reads
 * the bounds at the moment it is called, so the text shows the current bounds and not those at
 * construction.
 */
package unnamed;

public final class ContinuationRequest {
    public final BoundsProvider currentBounds;
    public final ContinuationImpl continuation;

    public ContinuationRequest(BoundsProvider boundsProvider, ContinuationImpl continuationImpl) {
        this.currentBounds = boundsProvider;
        this.continuation = continuationImpl;
    }

    @Override
    public final String toString() {
        ContinuationImpl continuationImpl = this.continuation;
        // A readable string is built only when the continuation's context has no entry for
        // DefaultSpecBase.contextKey. Otherwise StringUtil.fail() is called and null is returned.
        if (continuationImpl.context.get(DefaultSpecBase.contextKey) == null) {
            StringBuilder sb = new StringBuilder("Request@");
            int hashCode = hashCode();
            CharChecks.checkRadix(16);
            // Formats the hash in base 16. For example, a hash of 255 gives "ff", and a negative
            // hash keeps its minus sign.
            String num = Integer.toString(hashCode, 16);
            sb.append(num);
            sb.append("(currentBounds()=");
            sb.append(this.currentBounds.invoke());
            sb.append(", continuation=");
            sb.append(continuationImpl);
            sb.append(')');
            return sb.toString();
        }
        StringUtil.fail();
        return null;
    }
}
