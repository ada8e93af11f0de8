/*
 * Reads and writes a Parcel as a run of fields, each opened by an int length and an int tag.
 * beginHeader reserves the length slot, records its position in offsets and patches the previous
 * field once the next begins; seekTag walks headers forward below endPosition to a wanted tag.
 * fork opens a nested view sharing the three WriterState objects.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelLengthWriter extends ParcelWriter {
    public final int startPosition;
    public final int endPosition;
    public int position;
    public final String name;
    public final Parcel parcel;
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * Tag of the field whose length slot is still unpatched, or -1 before the first header.
     */
    public int openHeaderPos = -1;
    public int currentTag = -1;

    public ParcelLengthWriter(Parcel parcel, int startPosition, int endPosition, String name, WriterState tagState, WriterState nameState, WriterState lengthState) {
        super(tagState, nameState, lengthState);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.name = name;
    }

    @Override // unnamed.ParcelWriter
    public final ParcelLengthWriter fork() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int end = this.position;
        // After seekTag matches, dataPosition sits just past that field's tag and position at its
        // end, so the child spans that field's body; with nothing read it runs to endPosition.
        if (end == this.startPosition) {
            end = this.endPosition;
        }
        String childName = BitUtils.buildIndented(new StringBuilder(), this.name, "  ");
        WriterState writerState = this.tagState;
        WriterState writerState2 = this.nameState;
        WriterState writerState3 = this.lengthState;
        return new ParcelLengthWriter(parcel, dataPosition, end, childName, writerState, writerState2, writerState3);
    }

    @Override // unnamed.ParcelWriter
    public final boolean seekTag(int tag) {
        while (true) {
            int position = this.position;
            int current = this.currentTag;
            if (position >= this.endPosition) {
                return current == tag;
            }
            if (current != tag) {
                // Tags are compared as decimal strings, so the scan stops once the current tag
                // sorts after the target, e.g. current 2, target 10: "2" sorts after "10", giving
                // false.
                if (String.valueOf(current).compareTo(String.valueOf(tag)) > 0) {
                    return false;
                }
                Parcel parcel = this.parcel;
                parcel.setDataPosition(this.position);
                int length = parcel.readInt();
                int nextTag = parcel.readInt();
                this.currentTag = nextTag;
                // The stored length counts the 8 header bytes as well, so adding it to the
                // header's own position lands on the next header.
                this.position = length + this.position;
            } else {
                return true;
            }
        }
    }

    @Override // unnamed.ParcelWriter
    public final void beginHeader(int tag) {
        int previous = this.openHeaderPos;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        if (previous >= 0) {
            // Patch the length of the previously opened field
            int start = sparseIntArray.get(previous);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(start);
            parcel.writeInt(dataPosition - start);
            parcel.setDataPosition(dataPosition);
        }
        this.openHeaderPos = tag;
        sparseIntArray.put(tag, parcel.dataPosition());
        // This zero is the placeholder that the next beginHeader call overwrites with the field's
        // length.
        parcel.writeInt(0);
        parcel.writeInt(tag);
    }

    /**
     * Covers the parcel from its current position to its data size, with an empty name and fresh
     * states.
     */
    public ParcelLengthWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new WriterState(0), new WriterState(0), new WriterState(0));
    }
}
