/*
 * Immutable record of one content-capture event, made of an int id, a timestamp, an l10 type and
 * an optional h83 structure. Its equals, hashCode and toString are built over all four fields.
 */
package unnamed;

public final class ContentCaptureEvent {
    public final int id;
    public final l10 type;
    public final h83 structureCompat;
    public final long timestamp;

    public ContentCaptureEvent(int i, long j2, l10 type, h83 structureCompat) {
        this.id = i;
        this.timestamp = j2;
        this.type = type;
        this.structureCompat = structureCompat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentCaptureEvent)) {
            return false;
        }
        ContentCaptureEvent contentCaptureEvent = (ContentCaptureEvent) obj;
        // The type is compared by reference with !=, while the structure goes through uz0.p. Any
        // one differing field makes two events unequal.
        if (this.id != contentCaptureEvent.id || this.timestamp != contentCaptureEvent.timestamp || this.type != contentCaptureEvent.type || !uz0.p((Object) this.structureCompat, (Object) contentCaptureEvent.structureCompat)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id and timestamp through vj2.b, then adds the type hash and multiplies by 31. A
        // null structure adds 0 at the end.
        int b = vj2.b(Integer.hashCode(this.id) * 31, 31, this.timestamp);
        int hashCode = (this.type.hashCode() + b) * 31;
        h83 structure = this.structureCompat;
        return hashCode + (structure == null ? 0 : structure.hashCode());
    }

    @Override
    public final String toString() {
        return "ContentCaptureEvent(id=" + this.id + ", timestamp=" + this.timestamp + ", type=" + this.type + ", structureCompat=" + this.structureCompat + ")";
    }
}
