/*
 * A Parcelable record of nine sync fields, read back through the IndexedCreator(20) CREATOR.
 * writeToParcel writes each field under a numbered header. The ids run 1 to 9 in the order
 * version, flags, kind, startTime, endTime, title, summary, priority, status. Integer fields carry
 * a 4-byte size and longs an 8-byte size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SyncRecord extends SafeParcelBase {
    public static final Parcelable.Creator<SyncRecord> CREATOR = new IndexedCreator(20);
    public final int flags;
    public final int kind;
    public final long startTime;
    public final long endTime;
    public final String title;
    public final String summary;
    public final int priority;
    public final int status;
    public final int version;

    /**
     * The constructor takes version first, matching its header id of 1, followed by the fields in
     * id order.
     */
    public SyncRecord(int version, int flags, int kind, long startTime, long endTime, String title, String summary, int priority, int status) {
        this.version = version;
        this.flags = flags;
        this.kind = kind;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.summary = summary;
        this.priority = priority;
        this.status = status;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        // The position returned here is handed to finishHeader once every field is written, so all
        // field writes must stay between the two calls.
        int headerStart = ParcelWriter.beginHeader(out, 20293);
        // Each header gives the field id and its byte size. Changing an id or size here breaks
        // reading unless the creator changes to match.
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(this.version);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(this.flags);
        ParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(this.kind);
        ParcelWriter.writeHeader(out, 4, 8);
        out.writeLong(this.startTime);
        ParcelWriter.writeHeader(out, 5, 8);
        out.writeLong(this.endTime);
        // Strings go through writeString, which supplies their own header instead of a fixed size.
        ParcelWriter.writeString(out, 6, this.title);
        ParcelWriter.writeString(out, 7, this.summary);
        ParcelWriter.writeHeader(out, 8, 4);
        out.writeInt(this.priority);
        ParcelWriter.writeHeader(out, 9, 4);
        out.writeInt(this.status);
        ParcelWriter.finishHeader(out, headerStart);
    }
}
