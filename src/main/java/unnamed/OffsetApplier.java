/*
 * Wraps another Source and adds a fixed offset to the indices of insert, attach, move and remove,
 * but only while depth is zero. down() raises depth and up() lowers it, so calls must come in
 * pairs, and an up() at depth zero reaches Check.fail. The constructor that takes a TextHelper
 * stores a WeakReference, which applyTypeface reads; the other constructors store the target
 * itself. The same target also serves index translation as a StateHolder2.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class OffsetApplier implements Source, StateHolder2 {
    public final Object target;
    public final int offset;
    /**
     * Counts down() calls not yet matched by up(); in applyTypeface, bit 2 of it chooses italic.
     */
    public int depth;

    public OffsetApplier(TextHelper textHelper, int offset, int depth) {
        target = new WeakReference(textHelper);
        this.offset = offset;
        this.depth = depth;
    }

    /**
     * With offset 3 and depth 0, insertChild(2, v) becomes index 5 on the target; after one
     * down(), index 2 passes through unchanged.
     */
    @Override
    public void insertChild(int index, Object value) {
        ((Source) this.target).insertChild(index + (depth == 0 ? offset : 0), value);
    }

    @Override
    public void down(Object value) {
        // depth is raised before delegating, so calls the target makes during down already see the
        // nested state.
        depth++;
        ((Source) target).down(value);
    }

    @Override
    public void reset() {
        ((Source) target).reset();
    }

    @Override
    public void attachChild(int index, Object value) {
        ((Source) this.target).attachChild(index + (depth == 0 ? offset : 0), value);
    }

    /**
     * Both positions are shifted by the same amount, while the third argument, a count rather than
     * a position, is passed unchanged.
     */
    @Override
    public void move(int first, int second, int third) {
        int shift;
        if (depth == 0) {
            shift = this.offset;
        } else {
            shift = 0;
        }
        ((Source) this.target).move(first + shift, second + shift, third);
    }

    @Override
    public Object getCurrent() {
        return ((Source) target).getCurrent();
    }

    /**
     * Only the first index is shifted; the second argument passes through as given.
     */
    @Override
    public void remove(int index, int second) {
        ((Source) this.target).remove(index + (depth == 0 ? offset : 0), second);
    }

    @Override
    public void apply(Function2 block, Object value) {
        ((Source) target).apply(block, value);
    }

    @Override
    public void up() {
        // Catches an up() that has no matching down().
        if (depth <= 0) {
            Check.fail("OffsetApplier up called with no corresponding down");
        }
        depth--;
        ((Source) target).up();
    }

    public void scheduleRefresh(int index) {
        // Posts to the main looper, so the refresh runs later on the main thread, not within this
        // call.
        new Handler(Looper.getMainLooper()).post(new RefreshRunnable(this, index));
    }

    public void applyTypeface(Typeface typeface) {
        // Needs an instance built with the TextHelper constructor; if the helper has already been
        // collected, nothing is posted.
        Reference ref = (WeakReference) this.target;
        TextHelper textHelper = (TextHelper) ref.get();
        if (textHelper == null) {
            return;
        }
        // Weight and italic style can only be applied from API 28
        if (Build.VERSION.SDK_INT >= 28) {
            int offset = this.offset;
            // An offset of -1 keeps the typeface as given; otherwise offset is the weight, for
            // example 700 with depth 2 gives bold italic.
            if (offset != -1) {
                typeface = Typeface.create(typeface, offset, (depth & 2) != 0);
            }
        }
        // The task receives the weak reference, not the helper, and is posted to the helper's own
        // handler.
        TypefaceRunnable task = new TypefaceRunnable(5, ref, typeface, false);
        textHelper.handler.post(task);
    }

    @Override
    public int translateForward(int index) {
        // The target's result is returned as is; the check runs only for index from 0 to depth
        // inclusive.
        int result = ((StateHolder2) this.target).translateForward(index);
        if (index >= 0 && index <= depth) {
            IndexMath.checkForward(result, offset, index);
        }
        return result;
    }

    @Override
    public int translateBackward(int index) {
        // Here the check covers index from 0 to offset inclusive and passes depth to
        // checkBackward.
        int result = ((StateHolder2) this.target).translateBackward(index);
        if (index >= 0 && index <= offset) {
            IndexMath.checkBackward(result, depth, index);
        }
        return result;
    }

    /**
     * depth stays zero, so the offset applies to edits straight away.
     */
    public OffsetApplier(Source target, int offset) {
        this.target = target;
        this.offset = offset;
    }

    public OffsetApplier(StateHolder2 target, int offset, int depth) {
        this.target = target;
        this.offset = offset;
        this.depth = depth;
    }
}
