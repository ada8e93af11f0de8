/*
 * One class whose int kind picks the behaviour of several small interface implementations,
 * alongside shared constants for alignments, biases and preset instances. For window bounds, kind
 * 1 extends the display rectangle by the navigation bar, kind 2 reads the hidden window
 * configuration and then corrects for navigation bar and display cutout, and every other kind
 * reads the configuration bounds with kind 2 as fallback. Event lists are hashed by turning each
 * GameEvent into sorted-key JSON, feeding it with a newline into SHA-256 and hex-encoding the
 * result. Two static one-entry caches, keyed by list identity through weak references, hold the
 * last hex string and a copy of the digest state, so a longer list can be hashed by resuming
 * rather than starting over. The service binding helpers skip stopped packages and swallow unbind
 * errors.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import com.renmebex.app.domain.model.GameEvent;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SpecKind implements DisplayBoundsProvider, ContextProvider, SizeProvider, ViewLifecycle, ValueHolder, LayoutSource, ScopeListener, StateCallback {
    public static volatile SpecKind singleton;
    /**
     * Single entry shared by all instances: value holds a weak reference to the last hashed list
     * and size holds its hex hash; each new hash replaces it.
     */
    public static CacheEntry lastStringCache;
    /**
     * Same layout as lastStringCache, but size holds a copy of the digest state reached after that
     * list; null when the copy could not be made.
     */
    public static CacheEntry lastDigestCache;
    /**
     * The nine alignments take x and y from -1, 0 and 1, the first coordinate following
     * left/center/right in the names and the second top/center/bottom.
     */
    public static final Alignment2 ALIGN_TOP_LEFT = new Alignment2(-1.0f, -1.0f);
    public static final Alignment2 ALIGN_TOP_CENTER = new Alignment2(0.0f, -1.0f);
    public static final Alignment2 ALIGN_TOP_RIGHT = new Alignment2(1.0f, -1.0f);
    public static final Alignment2 ALIGN_CENTER_LEFT = new Alignment2(-1.0f, 0.0f);
    public static final Alignment2 ALIGN_CENTER = new Alignment2(0.0f, 0.0f);
    public static final Alignment2 ALIGN_CENTER_RIGHT = new Alignment2(1.0f, 0.0f);
    public static final Alignment2 ALIGN_BOTTOM_LEFT = new Alignment2(-1.0f, 1.0f);
    public static final Alignment2 ALIGN_BOTTOM_CENTER = new Alignment2(0.0f, 1.0f);
    public static final Alignment2 ALIGN_BOTTOM_RIGHT = new Alignment2(1.0f, 1.0f);
    public static final VerticalBias VERTICAL_BIAS_START = new VerticalBias(-1.0f);
    public static final VerticalBias VERTICAL_BIAS_CENTER = new VerticalBias(0.0f);
    public static final VerticalBias VERTICAL_BIAS_END = new VerticalBias(1.0f);
    public static final HorizontalBias HORIZONTAL_BIAS_START = new HorizontalBias(-1.0f);
    public static final HorizontalBias HORIZONTAL_BIAS_CENTER = new HorizontalBias(0.0f);
    public static final HorizontalBias HORIZONTAL_BIAS_END = new HorizontalBias(1.0f);
    /**
     * getWindowBounds branches on these kinds: 1 and 2 each have their own case, and every other
     * kind falls back to APP_BOUNDS.
     */
    public static final SpecKind DISPLAY_BOUNDS = new SpecKind(1);
    public static final SpecKind APP_BOUNDS = new SpecKind(2);
    public static final SpecKind KIND_3 = new SpecKind(3);
    public static final SpecKind KIND_4 = new SpecKind(4);
    public static final SharedSpec SHARED_SPEC = new SharedSpec(6);
    public static final Object LOCK = new Object();
    public static final SpecSelector SELECTOR_FIRST = new SpecSelector(1);
    public static final SpecSelector SELECTOR_SECOND = new SpecSelector(2);
    public static final SpecKind KIND_8 = new SpecKind(8);
    public static final SpecKind KIND_9 = new SpecKind(9);
    public static final SpecKind KIND_10 = new SpecKind(10);
    public static final SpecKind KIND_11 = new SpecKind(11);
    public static final SpecKind KIND_12 = new SpecKind(12);
    public static final LayoutDirectionKind DEFAULT_LAYOUT_DIRECTION = LayoutDirectionKind.Ltr;
    public static final DensityBase UNIT_SIZE = new DensityValue(1.0f, 1.0f);
    public static final SpecKind KIND_13 = new SpecKind(13);
    public static final SpecKind KIND_14 = new SpecKind(14);
    public static final SpecKind KIND_15 = new SpecKind(15);
    /**
     * NaN on every edge; since NaN never equals itself, code checking for this value needs
     * Float.isNaN or identity, not == on the fields.
     */
    public static final BoundsRect UNSPECIFIED_RECT = new BoundsRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final SpecKind KIND_17 = new SpecKind(17);
    public static final SpecKind KIND_18 = new SpecKind(18);
    public static final SpecKind KIND_19 = new SpecKind(19);
    public static final SpecKind KIND_20 = new SpecKind(20);
    public static final SpecKind KIND_21 = new SpecKind(21);
    public static final SpecKind KIND_22 = new SpecKind(22);
    public static final SpecKind KIND_23 = new SpecKind(23);
    public static final SpecKind KIND_24 = new SpecKind(24);
    public static final SpecKind KIND_25 = new SpecKind(25);
    public static final SpecKind KIND_26 = new SpecKind(26);
    /**
     * Only kind 27 gets a custom toString; areEquivalent and isSameValue return false for every
     * kind.
     */
    public static final SpecKind NEVER_EQUAL_POLICY = new SpecKind(27);
    public static final SpecKind KIND_28 = new SpecKind(28);
    public static final SpecKind KIND_29 = new SpecKind(29);
    /**
     * Read only by getWindowBounds and toString; the other methods behave the same for every kind.
     */
    public final int kind;

    public SpecKind() {
        kind = 6;
        new ConcurrentHashMap<>();
    }

    public SpecKind(int i) {
        this.kind = i;
    }

    /**
     * The unchecked cast is erased, so any Throwable, checked or not, is rethrown unwrapped; it
     * never returns, and the RuntimeException return type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Arrays are joined over indices 0 to length-1 inside brackets with commas. Null and
     * JSONObject.NULL become null, strings and unrecognised types are quoted, and booleans and
     * numbers are printed with the JSON number rules. Object members and array elements are
     * written through a JsonTransform built on obj.
     */
    public static String toCanonicalJson(Object obj) throws IOException, JSONException {
        if (!(obj instanceof JSONObject)) {
            return obj instanceof JSONArray ? CollectionUtils.joinToString(DiagramStatsKt.intRangeInclusive(0, ((JSONArray) obj).length() - 1), ",", "[", "]", new JsonTransform(2, obj), 24) : (obj == null || obj.equals(JSONObject.NULL)) ? "null" : obj instanceof String ? JSONObject.quote((String) obj) : obj instanceof Boolean ? String.valueOf(((Boolean) obj).booleanValue()) : obj instanceof Number ? JSONObject.numberToString((Number) obj) : JSONObject.quote(obj.toString());
        }
        JSONObject jsonObject = (JSONObject) obj;
        Iterator<String> keys = jsonObject.keys();
        LazySequence keySequence = SequenceFactory.asSequence(keys);
        JsonTransform transform = new JsonTransform(1, obj);
        StringBuilder builder = new StringBuilder();
        builder.append((CharSequence) "{");
        // Collect the keys and order them so that the output is stable
        ArrayList keyList = new ArrayList<>();
        for (Iterator it = ((SequenceIterable) keySequence).iterator(); it.hasNext();) {
            keyList.add(it.next());
        }
        ListSorting.sortInPlace(keyList);
        int count = 0;
        int size = keyList.size();
        int index = 0;
        while (index < size) {
            Object key = keyList.get(index);
            index++;
            // count is incremented before the test, so a comma goes before every key except the
            // first: keys a and b give exactly one comma.
            if (++count > 1) {
                builder.append((CharSequence) ",");
            }
            JoinAppender.appendElement(builder, key, transform);
        }
        builder.append((CharSequence) "}");
        return builder.toString();
    }

    /**
     * MessageDigest.clone throws CloneNotSupportedException for providers that cannot copy their
     * state; any Throwable from the clone yields null, which callers read as no saved state.
     */
    public static MessageDigest cloneDigest(MessageDigest messageDigest) {
        Object result;
        try {
            Object clone = messageDigest.clone();
            result = (MessageDigest) clone;
        } catch (Throwable th) {
            result = new Failure(th);
        }
        return (MessageDigest) (result instanceof Failure ? null : result);
    }

    /**
     * Copies the running state before digest(), because digest() finishes and resets the digest;
     * that copy is what hashEventsIncremental resumes from. Both caches are then keyed to list.
     */
    public static String hexDigestAndCache(List list, MessageDigest messageDigest) throws IOException {
        CacheEntry cacheEntry;
        MessageDigest cloneDigest = cloneDigest(messageDigest);
        if (cloneDigest != null) {
            cacheEntry = new CacheEntry(27, new WeakReference(list), cloneDigest);
        } else {
            cacheEntry = null;
        }
        // Written even when the copy failed, so a null replaces any older entry and no state for a
        // different list survives.
        lastDigestCache = cacheEntry;
        byte[] hashBytes = messageDigest.digest();
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int i = 0;
        for (byte b : hashBytes) {
            i++;
            if (i > 1) {
                sb.append((CharSequence) "");
            }
            // Each byte becomes two lowercase hex digits, with negative bytes taken as unsigned by
            // the formatter, and the separators and frame are empty: bytes 0x0a and 0xff give
            // 0aff, and SHA-256 yields 64 characters.
            sb.append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
        }
        sb.append((CharSequence) "");
        String hex = sb.toString();
        lastStringCache = new CacheEntry(26, new WeakReference(list), hex);
        return hex;
    }

    public static void updateWithEvent(MessageDigest digest, GameEvent event) throws IOException, JSONException {
        // Events are hashed in list order, so reordering them gives a different byte stream.
        byte[] bytes = toCanonicalJson(GameDataJson.toJson(event)).getBytes(TextCharsets.UTF_8);
        digest.update(bytes);
        // A newline separates consecutive events
        digest.update((byte) 10);
    }

    @Override
    public GameBundle getDefaultSpec() {
        return null;
    }

    @Override
    public boolean areEquivalent(Object obj, Object obj2) {
        return false;
    }

    @Override
    public DensityBase getSize() {
        return UNIT_SIZE;
    }

    @Override
    public long getUnsetValue() {
        return 9205357640488583168L;
    }

    @Override
    public void clearState(ClearableState clearableState) {
        clearableState.clear();
    }

    @Override
    public void checkList(List list) {
    }

    /**
     * The whole switch runs inside a catch that rethrows through sneakyThrow, so exceptions not
     * handled in a case reach the caller unwrapped.
     */
    @Override
    public Rect getWindowBounds(Activity activity) {
        try {
            int kind = this.kind;
            int navigationBarHeight = 0;
            DisplayCutout cutout = null;
            switch (kind) {
                case 1:
                    {
                        // Display size, extended by the navigation bar when it sits at the bottom or right edge
                        Rect rect = new Rect();
                        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                        defaultDisplay.getRectSize(rect);
                        // In multi-window mode the rectangle is returned as measured, without the
                        // navigation bar correction.
                        if (!activity.isInMultiWindowMode()) {
                            Point point = new Point();
                            defaultDisplay.getRealSize(point);
                            Resources resources = activity.getResources();
                            // getIdentifier returns 0 when the resource is missing, leaving the
                            // height 0, so the edges move only if they already match the real
                            // size.
                            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                            if (identifier > 0) {
                                navigationBarHeight = resources.getDimensionPixelSize(identifier);
                            }
                            int extendedBottom = rect.bottom + navigationBarHeight;
                            // The bar is taken to be at the bottom when adding its height reaches
                            // the real display height: real 1080x2340, bottom 2214 and height 126
                            // give 2340, so bottom becomes 2340. Otherwise the same test is tried
                            // on the right edge.
                            if (extendedBottom == point.y) {
                                rect.bottom = extendedBottom;
                            } else {
                                int extendedRight = rect.right + navigationBarHeight;
                                if (extendedRight == point.x) {
                                    rect.right = extendedRight;
                                }
                            }
                        }
                        return rect;
                    }
                case 2:
                    {
                        // Bounds from the hidden window configuration, corrected for navigation bar and cutout
                        Rect rect = new Rect();
                        Configuration configuration = activity.getResources().getConfiguration();
                        try {
                            Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
                            declaredField.setAccessible(true);
                            Object windowConfiguration = declaredField.get(configuration);
                            // Multi-window mode uses the configuration's full bounds, otherwise
                            // its app bounds.
                            if (activity.isInMultiWindowMode()) {
                                Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds", (Class<?>[]) null).invoke(windowConfiguration, (Object[]) null);
                                rect.set((Rect) bounds);
                            } else {
                                Object bounds = windowConfiguration.getClass().getDeclaredMethod("getAppBounds", (Class<?>[]) null).invoke(windowConfiguration, (Object[]) null);
                                rect.set((Rect) bounds);
                            }
                        } catch (Exception e) {
                            // Only the four reflection failures fall back to the display rectangle
                            // after a warning; any other exception is rethrown.
                            if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                                    && !(e instanceof IllegalAccessException)
                                    && !(e instanceof InvocationTargetException)) {
                                throw e;
                            }
                            Log.w(WindowBoundsLog.TAG, e);
                            activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
                        }
                        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                        Point point = new Point();
                        defaultDisplay.getRealSize(point);
                        if (!activity.isInMultiWindowMode()) {
                            Resources resources = activity.getResources();
                            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                            int dimensionPixelSize;
                            if (identifier > 0) {
                                dimensionPixelSize = resources.getDimensionPixelSize(identifier);
                            } else {
                                dimensionPixelSize = 0;
                            }
                            int extendedBottom = rect.bottom + dimensionPixelSize;
                            if (extendedBottom == point.y) {
                                rect.bottom = extendedBottom;
                            } else {
                                int extendedRight = rect.right + dimensionPixelSize;
                                if (extendedRight == point.x) {
                                    rect.right = extendedRight;
                                } else if (rect.left == dimensionPixelSize) {
                                    // Neither bottom nor right matched, so a left edge equal to
                                    // the bar height is read as a bar on the left and moved to 0.
                                    rect.left = 0;
                                }
                            }
                        }
                        // Cutout correction runs only when the rectangle is still smaller than the
                        // real display in some dimension and the window is not in multi-window
                        // mode.
                        if ((rect.width() < point.x || rect.height() < point.y) && !activity.isInMultiWindowMode()) {
                            try {
                                Object[] args = new Object[1];
                                Class[] parameterTypes = new Class[1];
                                Constructor<?> constructor = Class.forName("android.view.DisplayInfo")
                                        .getConstructor((Class<?>[]) null);
                                constructor.setAccessible(true);
                                Object displayInfo = constructor.newInstance((Object[]) null);
                                Class displayClass = defaultDisplay.getClass();
                                parameterTypes[0] = displayInfo.getClass();
                                args[0] = displayInfo;
                                Method declaredMethod = displayClass.getDeclaredMethod("getDisplayInfo", parameterTypes);
                                declaredMethod.setAccessible(true);
                                declaredMethod.invoke(defaultDisplay, args);
                                Field cutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
                                cutoutField.setAccessible(true);
                                Object cutoutValue = cutoutField.get(displayInfo);
                                // A missing or non-DisplayCutout value leaves cutout null,
                                // skipping the correction.
                                if (cutoutValue instanceof DisplayCutout) {
                                    cutout = (DisplayCutout) cutoutValue;
                                }
                            } catch (Exception e) {
                                if (!(e instanceof ClassNotFoundException) && !(e instanceof NoSuchMethodException)
                                        && !(e instanceof NoSuchFieldException)
                                        && !(e instanceof IllegalAccessException)
                                        && !(e instanceof InvocationTargetException)
                                        && !(e instanceof InstantiationException)) {
                                    throw e;
                                }
                                Log.w(WindowBoundsLog.TAG, e);
                            }
                            // Each edge whose gap to the display edge equals that side's safe
                            // inset is pushed out to the display edge. With top 80 and a top safe
                            // inset of 80, top becomes 0; with real width 1080, right 1000 and
                            // right inset 80, right becomes 1080.
                            if (cutout != null) {
                                if (rect.left == cutout.getSafeInsetLeft()) {
                                    rect.left = 0;
                                }
                                if (point.x - rect.right == cutout.getSafeInsetRight()) {
                                    int right = rect.right;
                                    rect.right = cutout.getSafeInsetRight() + right;
                                }
                                if (rect.top == cutout.getSafeInsetTop()) {
                                    rect.top = 0;
                                }
                                if (point.y - rect.bottom == cutout.getSafeInsetBottom()) {
                                    int bottom = rect.bottom;
                                    rect.bottom = cutout.getSafeInsetBottom() + bottom;
                                }
                            }
                        }
                        return rect;
                    }
                default:
                    {
                        // Bounds from the hidden window configuration, falling back to the app bounds
                        Configuration configuration = activity.getResources().getConfiguration();
                        Rect rect;
                        try {
                            Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
                            declaredField.setAccessible(true);
                            Object windowConfiguration = declaredField.get(configuration);
                            Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds", (Class<?>[]) null).invoke(windowConfiguration, (Object[]) null);
                            // Wrapped in a new Rect, so changes the caller makes to the result
                            // stay off the object the reflective call returned.
                            rect = new Rect((Rect) bounds);
                        } catch (Exception e) {
                            if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                                    && !(e instanceof IllegalAccessException)
                                    && !(e instanceof InvocationTargetException)) {
                                throw e;
                            }
                            Log.w(WindowBoundsLog.TAG, e);
                            // Falls back to the full kind 2 calculation, including its navigation
                            // bar and cutout corrections.
                            rect = APP_BOUNDS.getWindowBounds(activity);
                        }
                        return rect;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public LayoutDirectionKind getLayoutDirection() {
        return DEFAULT_LAYOUT_DIRECTION;
    }

    @Override
    public float getDensity(Context context) {
        // Reads the density from the context's display metrics, e.g. 2.0 on a 320 dpi screen.
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void checkString(String str, EventLog eventLog) {
    }

    @Override
    public boolean isSameValue(Object obj, Object obj2) {
        return false;
    }

    /**
     * Only the alignment is used; the incoming step does not appear in the result.
     */
    public ChainableStep createModifier(ChainableStep chainableStep, Alignment2 alignment) {
        return new AlignmentModifier(alignment);
    }

    /**
     * Returns the cached hex only when list is the same object last hashed, compared by identity.
     * A list changed in place afterwards still gets its earlier hash, and a collected list never
     * matches. Otherwise it hashes every event from scratch and refreshes both caches.
     */
    public synchronized String getEventsHash(List list) {
        try {
            CacheEntry cached = lastStringCache;
            if (cached != null && ((WeakReference) cached.value).get() == list) {
                return (String) cached.size;
            }
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            Iterator it = list.iterator();
            while (it.hasNext()) {
                updateWithEvent(instance, (GameEvent) it.next());
            }
            return hexDigestAndCache(list, instance);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Hashes fullEvents followed by newEvents and caches the result under resultList, which serves
     * only as a cache key; the hash equals getEventsHash(resultList) when resultList holds exactly
     * those events in that order. Example: after hashing a 10-event list L1, a call with L1, 2 new
     * events and a 12-event list L2 resumes from the state after 10 events and adds 2. It then
     * leaves L2 cached, so a later call passing L2 as fullEvents can resume again.
     */
    public synchronized String hashEventsIncremental(List fullEvents, ArrayList newEvents, List resultList) {
        try {
            CacheEntry cachedHash = lastStringCache;
            MessageDigest digest = null;
            if (cachedHash != null && ((WeakReference) cachedHash.value).get() == resultList) {
                return (String) cachedHash.size;
            }
            // Resume from the digest state saved after hashing the same full list
            CacheEntry cachedDigest = lastDigestCache;
            if (cachedDigest != null && ((WeakReference) cachedDigest.value).get() == fullEvents) {
                // Works on a copy so the cached state stays at the end of fullEvents; updating it
                // directly would leave it past that point for the next resume from the same list.
                digest = cloneDigest((MessageDigest) cachedDigest.size);
            }
            // Reached when no matching state exists or the copy failed; fullEvents is then
            // rehashed from the start.
            if (digest == null) {
                digest = MessageDigest.getInstance("SHA-256");
                for (GameEvent event : (List<GameEvent>) fullEvents) {
                    updateWithEvent(digest, event);
                }
            }
            int size = newEvents.size();
            int index = 0;
            while (index < size) {
                Object element = newEvents.get(index);
                index++;
                updateWithEvent(digest, (GameEvent) element);
            }
            return hexDigestAndCache(resultList, digest);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Swallows the three exception types unbindService can raise, e.g. IllegalArgumentException
     * for a connection that is not registered, so a second call returns quietly.
     */
    public void unbindSafely(Context context, TrackedServiceConnection serviceConnection) {
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    /**
     * Returns false without binding when the intent names a component whose package carries the
     * stopped flag; an unknown package or an intent without a component skips that check. On SDK
     * 29 and newer with an executor it binds through WindowCompat, otherwise through the classic
     * bindService, both with flags 4225, and returns what the platform returns.
     */
    public boolean bindServiceSafely(Context context, String str, Intent intent, TrackedServiceConnection serviceConnection, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // Refuse to bind to a package that is in the stopped state
                if ((AppContextAccess.of(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        if (Build.VERSION.SDK_INT >= 29) {
            if (executor != null) {
                return WindowCompat.bindServiceCompat(context, intent, executor, serviceConnection);
            }
        }
        return context.bindService(intent, serviceConnection, 4225);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 27:
                return "NeverEqualPolicy";
            default:
                return super.toString();
        }
    }
}
