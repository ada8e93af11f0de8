/*
 * Static helpers that each forward one call to an Android framework API: package lookup, a typed
 * Bundle read, accessibility node queries, back-callback registration, cursor-anchor editor bounds
 * and line-break configuration. No state is kept between calls, and each method depends only on
 * its arguments. Registering and unregistering a back callback each look up the owner's dispatcher
 * at call time. If the owner has no dispatcher at that moment, the call does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.StaticLayout;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.CursorAnchorInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class PlatformApiCompat {

    public static PackageInfo getOwnPackageInfo(PackageManager manager, Context context) throws PackageManager.NameNotFoundException {
        // Flags of 0 request the basic PackageInfo with no extra sections. An unknown package name
        // surfaces as NameNotFoundException to the caller.
        return manager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static Object getParcelableCompat(Bundle bundle, String key) {
        // The typed getParcelable returns null when the key is absent.
        return bundle.getParcelable(key, ParcelableClassRef.class);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo node) {
        return node.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo node) {
        return node.isTextSelectable();
    }

    public static final void registerBackCallback(BackDispatcherOwner owner, Object callback) {
        // Objects that are not an OnBackInvokedCallback are ignored without any error, so they
        // never reach the dispatcher.
        if (!(callback instanceof OnBackInvokedCallback)) {
            return;
        }
        final OnBackInvokedDispatcher dispatcher = owner.findOnBackInvokedDispatcher();
        // An owner without a dispatcher turns registration into a no-op.
        if (dispatcher == null) {
            return;
        }
        // PRIORITY_OVERLAY places this callback ahead of default-priority callbacks, so it
        // receives back events before them.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback) callback);
    }

    public static final void unregisterBackCallback(BackDispatcherOwner owner, BackCallback callback) {
        final OnBackInvokedDispatcher dispatcher;
        // A null callback or a missing dispatcher both make the call return without doing
        // anything.
        if (callback == null) {
            return;
        }
        dispatcher = owner.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }

    /**
     * The same rectangle is converted twice, once for the editor bounds and once for the
     * handwriting bounds, so both areas coincide.
     */
    public static final void applyEditorBoundsInfo(CursorAnchorInfo.Builder builder, BoundsRect bounds) {
        builder.setEditorBoundsInfo(EditorBoundsCompat.newBuilder()
                .setEditorBounds(RectConverters.toPlatformRect(bounds))
                .setHandwritingBounds(RectConverters.toPlatformRect(bounds))
                .build());
    }

    /**
     * Builds the same EditorBoundsInfo as applyEditorBoundsInfo, with editor and handwriting
     * bounds both set to the converted rectangle.
     */
    public static final void applyHandwritingBoundsInfo(CursorAnchorInfo.Builder builder, BoundsRect bounds) {
        builder.setEditorBoundsInfo(EditorBoundsCompat.newBuilder()
                .setEditorBounds(RectConverters.toPlatformRect(bounds))
                .setHandwritingBounds(RectConverters.toPlatformRect(bounds))
                .build());
    }

    /**
     * Both style values go into one new LineBreakConfig, which is set on the builder in a single
     * call.
     */
    public static final void setLineBreakStyles(StaticLayout.Builder builder, int lineBreakStyle, int lineBreakWordStyle) {
        builder.setLineBreakConfig(new LineBreakConfig.Builder()
                .setLineBreakStyle(lineBreakStyle)
                .setLineBreakWordStyle(lineBreakWordStyle)
                .build());
    }
}
