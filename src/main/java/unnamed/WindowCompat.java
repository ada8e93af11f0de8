/*
 * Static one-call wrappers around platform APIs for text-run cursors, blend-mode color filters,
 * forced dark, system bar contrast, ButtonBarLayout attribute saving and executor-based service
 * binding. SpecKind.bindServiceSafely calls bindServiceCompat only on SDK 29 and newer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ButtonBarLayout;

import java.util.concurrent.Executor;

public abstract class WindowCompat {

    public static int previousTextRunCursor(TextPaint paint, CharSequence text, int end, int offset) {
        // Treats text from 0 to end as one left-to-right context; the next method differs only in
        // passing cursor option 2 instead of 0.
        return paint.getTextRunCursor(text, 0, end, false, offset, 0);
    }

    public static int nextTextRunCursor(TextPaint paint, CharSequence text, int end, int offset) {
        return paint.getTextRunCursor(text, 0, end, false, offset, 2);
    }

    public static BlendModeColorFilter createBlendFilter(int i, BlendMode blendMode) {
        return new BlendModeColorFilter(i, blendMode);
    }

    public static void noOp() {
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void saveButtonBarAttributes(ButtonBarLayout buttonBarLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        // No default style attribute or style resource is passed; both are 0.
        buttonBarLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 0, 0);
    }

    public static boolean bindServiceCompat(Context context, Intent intent, Executor executor, TrackedServiceConnection serviceConnection) {
        // Uses the same flags value 4225 as the non-executor fallback in
        // SpecKind.bindServiceSafely, so both paths bind alike.
        return context.bindService(intent, 4225, executor, serviceConnection);
    }

    public static void disableNavBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }

}
