/*
 * Value key for one stack frame, compared and hashed by its group key and optional group offset.
 */
package unnamed;

public final class StackTraceFrameKey {
    public final int groupKey;
    public final Integer groupOffset;

    // sourceInfo is not retained; it always compares and prints as null
    public StackTraceFrameKey(int i, me0 sourceInfo, Integer num) {
        this.groupKey = i;
        this.groupOffset = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StackTraceFrameKey)) {
            return false;
        }
        StackTraceFrameKey stackTraceFrameKey = (StackTraceFrameKey) obj;
        if (this.groupKey != stackTraceFrameKey.groupKey) {
            return false;
        }
        // Both sides are null, so this check never rejects.
        if (!uz0.p((Object) null, (Object) null)) {
            return false;
        }
        if (!uz0.p((Object) this.groupOffset, (Object) stackTraceFrameKey.groupOffset)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: groupKey 5 with no offset gives (5 * 31 + 0) * 31 + 0 = 4805.
        int g2 = (Integer.hashCode(this.groupKey) * 31 + 0) * 31;
        Integer num = this.groupOffset;
        return g2 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text uses the label ComposeStackTraceFrame rather than the class name.
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + null + ", groupOffset=" + this.groupOffset + ")";
    }
}
