/*
 * Records edits as a stream of opcodes in the BufferWriter held by writer.operations, batching
 * them so that several calls become one operation. Calls to remove that share a start index grow
 * one run, skipOne counts skips or cancels the newest pending object, and seek turns an absolute
 * target position into a forward distance. flushRun emits the open run but first calls flush,
 * which emits the skip count and then the pending objects, so the operations keep the order of the
 * calls that produced them.
 */
package unnamed;

import java.util.ArrayList;

public final class ChunkWriter {
    public boolean hasPending;
    public int position;
    public int pendingCount;
    public int runLength;
    public final fr0 output;
    public BackgroundModifiers writer;
    public final dz0 buffer;
    public boolean enabled;
    public final ArrayList pending;
    public int runStart, runBefore, runAfter;

    public ChunkWriter(fr0 output, BackgroundModifiers writer) {
        this.output = output;
        this.writer = writer;
        this.buffer = new dz0();
        this.enabled = true;
        this.pending = new ArrayList();
        this.runStart = -1;
        this.runBefore = -1;
        this.runAfter = -1;
    }

    /**
     * Closes any open run first, then either drops the newest pending object or, when none is
     * pending, adds one to the skip count that flush writes later.
     */
    public final void skipOne() {
        flushRun();
        ArrayList arrayList = this.pending;
        if (!arrayList.isEmpty()) {
            arrayList.remove(arrayList.size() - 1);
        } else {
            this.pendingCount++;
        }
    }

    public final void flush() {
        int i = this.pendingCount;
        if (i > 0) {
            BufferWriter w = this.writer.operations;
            w.push(OpcodeSkip.INSTANCE);
            int i2 = w.intsSize;
            Segment[] segmentArr = w.ops;
            int i3 = w.opsSize;
            // intsSize minus the intCount of the segment just pushed is the first int slot of that
            // op; with intsSize 10 and intCount 1 the count goes into slot 9.
            w.ints[i2 - segmentArr[i3 - 1].intCount] = i;
            this.pendingCount = 0;
        }
        ArrayList arrayList = this.pending;
        if (!arrayList.isEmpty()) {
            BackgroundModifiers writer = this.writer;
            Object[] array = arrayList.toArray(new Object[0]);
            writer.getClass();
            int length = array.length;
            if (length != 0) {
                BufferWriter w2 = writer.operations;
                w2.push(OpcodeBlock.INSTANCE);
                me0.putObjects(w2, 0, array);
            }
            arrayList.clear();
        }
    }

    public final void flushRun() {
        int i = this.runLength;
        if (i > 0) {
            int i2 = this.runStart;
            if (i2 >= 0) {
                // Pending skips and objects are written before the range, so the stream keeps call
                // order.
                flush();
                BufferWriter w = this.writer.operations;
                w.push(OpcodeRange.INSTANCE);
                int i3 = w.intsSize;
                Segment[] segmentArr = w.ops;
                int i4 = w.opsSize;
                int i5 = i3 - segmentArr[i4 - 1].intCount;
                int[] iArr = w.ints;
                iArr[i5] = i2;
                iArr[i5 + 1] = i;
                this.runStart = -1;
            } else {
                int i6 = this.runAfter;
                int i7 = this.runBefore;
                flush();
                BufferWriter w2 = this.writer.operations;
                w2.push(OpcodeRemove.INSTANCE);
                int i8 = w2.intsSize;
                Segment[] segmentArr2 = w2.ops;
                int i9 = w2.opsSize;
                int i10 = i8 - segmentArr2[i9 - 1].intCount;
                int[] iArr2 = w2.ints;
                // The Remove op takes runBefore in its first slot, runAfter in the second and the
                // run length in the third.
                iArr2[i10 + 1] = i6;
                iArr2[i10] = i7;
                iArr2[i10 + 2] = i;
                this.runBefore = -1;
                this.runAfter = -1;
            }
            this.runLength = 0;
        }
    }

    public final void seek(boolean toParent) {
        SeekPositions seekPositions = this.output.positions;
        int i = toParent ? seekPositions.parent : seekPositions.current;
        // Distance from the last written position: with position 5 and target 8, a Seek of 3 is
        // written and position becomes 8. A target equal to position writes nothing.
        int i2 = i - this.position;
        if (i2 < 0) {
            Check.fail("Tried to seek backward");
        }
        if (i2 > 0) {
            BufferWriter w = this.writer.operations;
            w.push(OpcodeSeek.INSTANCE);
            int i3 = w.intsSize;
            Segment[] segmentArr = w.ops;
            int i4 = w.opsSize;
            w.ints[i3 - segmentArr[i4 - 1].intCount] = i2;
            this.position = i;
        }
    }

    public final void remove(int i, int i2) {
        if (i2 <= 0) {
            return;
        }
        if (!(i >= 0)) {
            Check.fail("Invalid remove index " + i);
        }
        // A remove at the start of the open run extends that run, so remove(4,2) followed by
        // remove(4,3) becomes one run of length 5 at index 4.
        if (this.runStart == i) {
            this.runLength += i2;
        } else {
            flushRun();
            this.runStart = i;
            this.runLength = i2;
        }
    }
}
