package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wrappers around newer Android framework APIs.
 */
public abstract class AccessibilityCompatApi {

    /**
     * Returns the {@link AccessibilityNodeInfo.AccessibilityAction} for scrolling in a direction.
     *
     * @return The action ACTION_SCROLL_IN_DIRECTION.
     */
    public static AccessibilityNodeInfo.AccessibilityAction scrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    /**
     * Returns the velocity of the pointer along the given axis.
     *
     * @param velocityTracker The velocity tracker object to get the velocity.
     * @param axis            The axis whose velocity to return.
     * @return The axis velocity.
     */
    public static float getVelocityForAxis(VelocityTracker velocityTracker, int axis) {
        // The result is in the tracker's units for the given axis.
        return velocityTracker.getAxisVelocity(axis);
    }

    /**
     * Gets whether accessibility should treat this node's content to be sensitive.
     *
     * @return {@code true} if data is sensitive, {@code false} otherwise.
     */
    public static boolean isDataSensitive(AccessibilityNodeInfo node) {
        return node.isAccessibilityDataSensitive();
    }

    /**
     * Sets whether accessibility should treat this event's content to be sensitive.
     *
     * @param event The event to update.
     * @param sensitive {@code true} if data is sensitive, {@code false} otherwise.
     */
    public static void setEventDataSensitive(AccessibilityEvent event, boolean sensitive) {
        event.setAccessibilityDataSensitive(sensitive);
    }

    /**
     * Sets whether accessibility should treat this node's content to be sensitive.
     *
     * @param info The info to update.
     * @param sensitive {@code true} if data is sensitive, {@code false} otherwise.
     */
    public static void setNodeDataSensitive(AccessibilityNodeInfo info, boolean sensitive) {
        info.setAccessibilityDataSensitive(sensitive);
    }

    /**
     * Gets whether the current request was initiated by an accessibility tool.
     *
     * @return {@code true} if the request is initiated by an accessibility tool.
     **/
    public static boolean isRequestFromTool(AccessibilityManager am) {
        return am.isRequestFromAccessibilityTool();
    }


    /**
     * Gets the title of the container that contains this node.
     *
     * @return The container title.
     */
    public static CharSequence getContainerTitle(AccessibilityNodeInfo node) {
        return node.getContainerTitle();
    }

    /**
     * Gets the node bounds in window coordinates.
     * @param outBounds The output node bounds.
     */
    public static void getBoundsInWindow(AccessibilityNodeInfo node, Rect outBounds) {
        // The bounds are written into outBounds rather than returned, so the caller supplies the
        // Rect.
        node.getBoundsInWindow(outBounds);
    }

    /**
     * Returns the minimum velocity to initiate a fling for the given device, axis and source.
     */
    public static int getScaledMinFlingVelocity(ViewConfiguration viewConfiguration,
            int inputDeviceId, int axis, int source) {
        // If the device, axis and source cannot fling, the platform returns Integer.MAX_VALUE, so
        // no velocity qualifies.
        return viewConfiguration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source);
    }

    /**
     * Returns the maximum velocity of a fling for the given device, axis and source.
     */
    public static int getScaledMaxFlingVelocity(ViewConfiguration viewConfiguration,
            int inputDeviceId, int axis, int source) {
        // If the device, axis and source cannot fling, the platform returns Integer.MIN_VALUE.
        return viewConfiguration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source);
    }

    /**
     * Get the character range of the text that is intersected by the given rectangle.
     * With {@code firstRectResponsibility} 1 the segments come from the layout's boundary
     * iterator, otherwise from grapheme clusters.
     *
     * @param textLayout The text layout source.
     * @param gestureRect Area of region of interest.
     * @return The range of the text that overlapped with the region of interest.
     */
    public static int[] getRangeForRect(TextLayoutWrapper textLayout, RectF gestureRect,
            int firstRectResponsibility,
            RangeCheck segmentCheck) {
        SegmentFinder segmentFinder;
        // Keep calls to these methods behind a platform level check; older platforms lack the
        // framework methods used here.
        if (firstRectResponsibility == 1) {
            CharSequence charSequence = textLayout.layout.getText();
            WordBoundaryIterator boundaryIterator = textLayout.getWordBoundaryIterator();
            // The text and the boundary iterator both come from this layout, so segment offsets
            // line up with the layout's characters.
            WordBoundarySource boundarySource = new WordBoundarySource(16, charSequence, boundaryIterator);
            segmentFinder = new BoundarySegmentFinder(boundarySource);
        } else {
            CharSequence charSequence = textLayout.layout.getText();
            TextPaint textPaint = textLayout.textPaint;
            // Clusters are measured with the layout's own paint, so combined characters stay in
            // one segment.
            segmentFinder = new GraphemeClusterSegmentFinder(charSequence, textPaint);
        }
        // The framework returns null when no segment in the rectangle passes segmentCheck.
        return textLayout.layout.getRangeForRect(gestureRect, segmentFinder, (segmentBounds, area) -> segmentCheck.invoke(segmentBounds, area));
    }

}
