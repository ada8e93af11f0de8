/*
 * Picks one scroll-capture candidate from the children and hands the platform a
 * ScrollCaptureTarget for it. dispatchScrollCapture gathers items into a CandidateList, sorts them
 * by the primary and secondary keys, and takes the last element. It then builds a
 * ScrollCaptureSession that receives this handler, and with it the shared scrollCaptureActive
 * flag, which starts false. When there are no candidates, the consumer is never called.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureTarget;

import java.util.Arrays;
import java.util.function.Consumer;

public final class ScrollCaptureHandler {
    public final MutableValue scrollCaptureActive = DiagramStatsKt.createSnapshotState(Boolean.FALSE);

    public final void dispatchScrollCapture(OwnerView ownerView, ChildProvider childProvider, CoroutineContextHolder2 coroutineContextHolder2, Consumer consumer) {
        CandidateList candidateList = new CandidateList(new Candidate[16]);
        Coroutines.collectInto(childProvider.getItems(), 0, new BoundMethodReference(1, 8, CandidateList.class, candidateList, "add", "add(Ljava/lang/Object;)Z"));
        ReversedComparator reversedComparator = Equality.comparatorOf(CandidateSortKeys.primary, CandidateSortKeys.secondary);
        Object[] elements = candidateList.elements;
        Arrays.sort(elements, 0, candidateList.size, reversedComparator);
        int size = candidateList.size;
        // After sorting, the last element ranks highest under the comparator; an empty list yields
        // null.
        Candidate candidate = (Candidate) (size == 0 ? null : elements[size - 1]);
        if (candidate == null) {
            return;
        }
        CaptureBounds captureBounds = candidate.bounds;
        CoroutineScopeWrapper scopeOf = ColorUtils.scopeOf(coroutineContextHolder2);
        ScrollCaptureSession scrollCaptureSession = new ScrollCaptureSession(candidate.id, captureBounds, scopeOf, this, ownerView);
        Snapshot2 snapshot2 = candidate.layout;
        BoundsRect boundsInRoot = ChangedBitsKt.layoutCoordinatesOf(snapshot2).localBoundingBoxOf(snapshot2, true);
        int x = captureBounds.x;
        // Pack x into the high and y into the low 32 bits.
        long packInts = captureBounds.y & 4294967295L | (long) x << 32;
        Rect rect = RectConverters.toAndroidRect(ChangedBitsKt.boundsInRoot(boundsInRoot));
        // Masking y keeps a negative y from overwriting x: x=10 and y=-1 pack to 10<<32 with all
        // low 32 bits set, and unpack to Point(10, -1), which is used as the position in the
        // window.
        ScrollCaptureTarget scrollCaptureTarget = new ScrollCaptureTarget(ownerView, rect, new Point((int) (packInts >> 32), (int) (packInts & 4294967295L)), scrollCaptureSession);
        scrollCaptureTarget.setScrollBounds(RectConverters.toAndroidRect(captureBounds));
        consumer.accept(scrollCaptureTarget);
    }
}
