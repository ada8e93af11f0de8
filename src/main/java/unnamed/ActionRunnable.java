/*
 * Runs one deferred job chosen by kind, casting target to the type that job expects, so each
 * instance pairs one job with its object. The jobs include forwarding a callback, recreating an
 * activity, running semantics and content-capture checks after a forced layout, finishing an
 * action mode, draining a pending runnable, loading emoji fonts, sending pause and stop lifecycle
 * events, showing the soft keyboard and applying queued input requests. Several branches reset a
 * scheduled flag or pending field on their target. Values 0 to 12 have their own case, and any
 * other value reaches the input-session branch.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.ActionMode;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController;

import com.microsoft.identity.common.java.cache.SharedPreferencesAccountCredentialCacheWithMemoryCache;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch taken by run; it is fixed at construction.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so it must match kind; a wrong pairing throws
     * ClassCastException when run executes.
     */
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        switch(kind) {
            case 0: {
                ((Callback0)obj).execute();
                return;
            }
            case 1: {
                Activity activity = (Activity)obj;
                // A finishing activity is left alone rather than recreated.
                if(activity.isFinishing()) {
                    return;
                }
                Handler handler = Compat.handler;
                Method method = Compat.method;
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 28 the platform recreate is used directly; the reflective path below
                // only applies to older releases.
                if(sdkInt >= 28) {
                    activity.recreate();
                    return;
                }
                // The reflective path needs a stop method found by Compat, and on API 26 and 27
                // also the method invoked below; without them the case falls through to a plain
                // recreate.
                if((sdkInt != 26 && sdkInt != 27 || method != null) && (Compat.stopMethod != null || Compat.legacyStopMethod != null)) {
                    try {
                        Object token = Compat.tokenField.get(activity);
                        // A null token or thread also drops through to the plain recreate at the
                        // end of this case.
                        if(token != null) {
                            Object thread = Compat.threadField.get(activity);
                            if(thread != null) {
                                Application application = activity.getApplication();
                                ActivityCallbacks callbacks = new ActivityCallbacks(activity);
                                application.registerActivityLifecycleCallbacks(callbacks);
                                // Queued on the handler before the recreate, with the registered
                                // callbacks and the token, so it runs after the current call
                                // returns.
                                handler.post(new Runner2(2, callbacks, token, false));
                                try {
                                    if(sdkInt == 26 || sdkInt == 27) {
                                        // On API 26 and 27 the cached method is invoked on the
                                        // thread object with the token and fixed null, zero and
                                        // false arguments instead of calling recreate.
                                        method.invoke(thread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    }
                                    else {
                                        activity.recreate();
                                    }
                                }
                                finally {
                                    // Posted in finally so it is queued even when the invoke
                                    // throws; in that case the catch below then lets the case end
                                    // in a plain recreate as well.
                                    handler.post(new Runner2(3, application, callbacks, false));
                                }
                                return;
                            }
                        }
                    }
                    catch(Throwable ignored) {
                        // any failure falls back to a plain recreate below
                    }
                }
                activity.recreate();
                return;
            }
            case 2: {
                RenderHost renderHost = (RenderHost)obj;
                // Layout is forced first so the semantics check sees current nodes; each step has
                // its own trace section, closed in finally.
                Trace.beginSection("measureAndLayout");
                try {
                    renderHost.owner.measureAndLayout(true);
                }
                finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    renderHost.checkForSemanticsChanges();
                }
                finally {
                    Trace.endSection();
                }
                // Cleared last, after both steps have returned.
                renderHost.semanticsCheckScheduled = false;
                return;
            }
            case 3: {
                ContentCaptureHost contentCaptureHost = (ContentCaptureHost)obj;
                boolean enabled = contentCaptureHost.isContentCaptureEnabled();
                OwnerView ownerView = contentCaptureHost.owner;
                // When capture is disabled the task returns at once and changes no state.
                if(enabled) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        ownerView.measureAndLayout(true);
                        IntKeySet knownIds = contentCaptureHost.knownIds;
                        int[] elements = knownIds.elements;
                        long[] metadata = knownIds.metadata;
                        // lastGroup is the index of the final group to scan; a three-word metadata
                        // array gives 1, and an array shorter than two words means nothing is
                        // scanned.
                        int lastGroup = metadata.length - 2;
                        if(lastGroup >= 0) {
                            int group = 0;
                            while(true) {
                                long word = metadata[group];
                                // each metadata word holds eight one-byte slots; a clear high bit marks a used slot
                                if((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 while group is below lastGroup and 7 on the last
                                    // group: with group 1 and lastGroup 1 the difference is 0, ~0
                                    // is -1, and -1 >>> 31 is 1.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for(int slot = 0; slot < slotCount; slot++) {
                                        if((0xFFL & word) < 0x80L) {
                                            // Slot i of group g maps to element index g*8+i, so
                                            // group 1 slot 2 reads elements[10].
                                            int id = elements[(group << 3) + slot];
                                            // An id still known but no longer among the current
                                            // semantics nodes gets a disappear event, and a signal
                                            // is sent for each such event.
                                            if(!contentCaptureHost.currentSemanticsNodes().contains(id)) {
                                                contentCaptureHost.pendingEvents.add(new ContentCaptureEvent(id, contentCaptureHost.currentTimestamp, EventType.VIEW_DISAPPEAR, null));
                                                contentCaptureHost.eventSignal.trySend(Unit.INSTANCE);
                                            }
                                        }
                                        // Shifting brings the next slot's byte into the low eight
                                        // bits tested above.
                                        word >>= 8;
                                    }
                                    // Only the final group yields seven slots, so this ends the
                                    // scan after it.
                                    if(slotCount != 8) {
                                        break;
                                    }
                                }
                                if(group == lastGroup) {
                                    break;
                                }
                                ++group;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            // Appear events follow the disappear pass, comparing the current root
                            // with previousRoot.
                            contentCaptureHost.sendAppearEvents(ownerView.getSemanticsOwner().rootNode(), contentCaptureHost.previousRoot);
                        }
                        finally {
                            Trace.endSection();
                        }
                        // Refreshed after both passes, from the same current semantics nodes;
                        // events are then flushed and the flag cleared.
                        contentCaptureHost.refreshSemanticsInfo(contentCaptureHost.currentSemanticsNodes());
                        contentCaptureHost.flushEvents();
                        contentCaptureHost.checkerScheduled = false;
                    }
                    finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 4: {
                ActionMode actionMode = ((SelectionActionModeController)obj).actionMode;
                // No open action mode means nothing to finish.
                if(actionMode != null) {
                    actionMode.finish();
                }
                return;
            }
            case 5: {
                FullyDrawnExecutor executor = (FullyDrawnExecutor)obj;
                Runnable pending = executor.pendingRunnable;
                if(pending != null) {
                    // The field is cleared only after the runnable returns, so a pending runnable
                    // runs at most once through this path.
                    pending.run();
                    executor.pendingRunnable = null;
                }
                return;
            }
            case 6: {
                ContentCaptureHelper.dispatch(((ContentCaptureHelper)obj));
                return;
            }
            case 7: {
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$5hlDM94MjJzc7w2nd16ozsS7vqI(((CredentialProviderCreatePublicKeyCredentialController)obj));
                return;
            }
            case 8: {
                FontLoader fontLoader = (FontLoader)obj;
                synchronized(fontLoader.lock) {
                    // With no callback set under the lock, the fonts are not fetched at all.
                    if(fontLoader.callback == null) {
                        return;
                    }
                }
                Throwable failure;
                try {
                    FontInfo fontInfo = fontLoader.fetchFonts();
                    int resultCode = fontInfo.resultCode;
                    if(resultCode == 2) {
                        synchronized(fontLoader.lock) {
                        }
                    }
                    // Any nonzero result code becomes an exception so it reaches the failure path
                    // below and onFailed.
                    if(resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    LoadedRepo loadedRepo;
                    try {
                        int traceValue = EmojiIds.value;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = fontLoader.context;
                        FontInfo[] fontInfos = {fontInfo};
                        FilesKt typefaceImpl = TypefaceCompatHolder.impl;
                        Coroutines.beginTraceSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceCompatHolder.impl.createFromFontInfo(context, fontInfos, 0);
                        }
                        finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = ChangedBitsKt.mmap(fontLoader.context, fontInfo.uri);
                        // A missing buffer or typeface fails the load the same way.
                        if(buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            loadedRepo = new LoadedRepo(typeface, Coroutines.readMetadata(buffer));
                        }
                        catch(Throwable createError) {
                            int innerTraceValue = EmojiIds.value;
                            Trace.endSection();
                            throw createError;
                        }
                        Trace.endSection();
                    }
                    catch(Throwable buildError) {
                        int outerTraceValue = EmojiIds.value;
                        Trace.endSection();
                        throw buildError;
                    }
                    Trace.endSection();
                    // The callback is re-read under the lock and used only if still non-null.
                    synchronized(fontLoader.lock) {
                        Coroutines loadedCallback = fontLoader.callback;
                        if(loadedCallback != null) {
                            loadedCallback.onLoaded(loadedRepo);
                        }
                    }
                    // cleanUp runs on both the success and the failure path.
                    fontLoader.cleanUp();
                    return;
                }
                catch(Throwable throwable) {
                    failure = throwable;
                }
                synchronized(fontLoader.lock) {
                    Coroutines failedCallback = fontLoader.callback;
                    if(failedCallback != null) {
                        failedCallback.onFailed(failure);
                    }
                }
                fontLoader.cleanUp();
                return;
            }
            case 9: {
                LifecycleHolder lifecycleHolder = (LifecycleHolder)obj;
                LifecycleRegistry lifecycleRegistry = lifecycleHolder.registry;
                // ON_PAUSE is dispatched only when resumedCount is zero, and pauseSent records
                // that it was sent.
                if(lifecycleHolder.resumedCount == 0) {
                    lifecycleHolder.pauseSent = true;
                    lifecycleRegistry.handleEvent(Event.ON_PAUSE);
                }
                // ON_STOP needs startedCount at zero and a pause already sent, which keeps pause
                // ahead of stop.
                if(lifecycleHolder.startedCount == 0 && lifecycleHolder.pauseSent) {
                    lifecycleRegistry.handleEvent(Event.ON_STOP);
                    lifecycleHolder.stopSent = true;
                }
                return;
            }
            case 10: {
                ContentCaptureHelper2.dispatch(((ContentCaptureHelper2)obj));
                return;
            }
            case 11: {
                SharedPreferencesAccountCredentialCacheWithMemoryCache.a(((SharedPreferencesAccountCredentialCacheWithMemoryCache)obj));
                return;
            }
            case 12: {
                View view = (View)obj;
                ((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            default: {
                // Any kind outside 0 to 12 lands here.
                InputSession inputSession = (InputSession)obj;
                Bridge bridge = inputSession.bridge;
                // scheduledUpdate is cleared before processing, whatever happens below.
                inputSession.scheduledUpdate = null;
                KeyboardRequests keyboardRequests = inputSession.requests;
                View sessionView = inputSession.view;
                // If this view is unfocused and another text editor holds focus, the queued
                // requests are dropped and no keyboard call is made.
                if(!sessionView.isFocused()) {
                    View focused = sessionView.getRootView().findFocus();
                    if(focused != null && focused.onCheckIsTextEditor()) {
                        keyboardRequests.clear();
                        return;
                    }
                }
                Object[] items = keyboardRequests.items;
                int size = keyboardRequests.size;
                Boolean restartInput = null;
                Boolean showKeyboard = null;
                // Requests are folded in order and the last one wins, except that once
                // restartInput is FALSE, show and hide requests no longer change showKeyboard;
                // ordinal 1 then ShowKeyboard leaves showKeyboard false, so the keyboard is
                // hidden.
                for(int index = 0; index < size; ++index) {
                    InputRequest request = (InputRequest)items[index];
                    switch(request.ordinal()) {
                        // Ordinal 0 sets both values to TRUE and ordinal 1 both to FALSE.
                        case 0: {
                            restartInput = Boolean.TRUE;
                            showKeyboard = restartInput;
                            break;
                        }
                        case 1: {
                            restartInput = Boolean.FALSE;
                            showKeyboard = restartInput;
                            break;
                        }
                        case 2: 
                        case 3: {
                            if(!Intrinsics.areEqual(restartInput, Boolean.FALSE)) {
                                showKeyboard = request == InputRequest.ShowKeyboard;
                            }
                            break;
                        }
                        default: {
                            // An ordinal above 3 is treated as unreachable; the method returns
                            // without clearing the requests.
                            Preconditions.failUnreachable();
                            return;
                        }
                    }
                }
                // Requests are cleared before any of the calls below.
                keyboardRequests.clear();
                // TRUE restarts input before the show or hide and FALSE restarts it after, so
                // either non-null value restarts once and only the order differs.
                if(Intrinsics.areEqual(restartInput, Boolean.TRUE)) {
                    ((InputMethodManager)((Lazy)bridge.inputMethodManager).getValue()).restartInput(((View)bridge.view));
                }
                if(showKeyboard != null) {
                    if(showKeyboard) {
                        ((Controller)((Holder)bridge.controller).value).show();
                    }
                    else {
                        ((Controller)((Holder)bridge.controller).value).hide();
                    }
                }
                if(Intrinsics.areEqual(restartInput, Boolean.FALSE)) {
                    ((InputMethodManager)((Lazy)bridge.inputMethodManager).getValue()).restartInput(((View)bridge.view));
                }
                return;
            }
        }
    }
}
