package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.View;

import com.renmebex.app.data.BillingLock;
import com.renmebex.app.data.SyncStatus;
import com.renmebex.app.domain.model.GameOutcome;
import com.renmebex.app.domain.model.GameType;
import com.renmebex.app.domain.model.HomeAway;
import com.renmebex.app.domain.model.Season;
import com.renmebex.app.ui.gameday.GameDayDestination;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Only static members are declared, and being abstract the class cannot be created with new; every
 * shared constant below is set once in the static initializer.
 */
public abstract class UiHelpers {
    public static qz2 sharedHolder;
    public static boolean enabled;
    public static final xh primaryArrangement = new xh(0);
    public static final xh secondaryArrangement = new xh(1);
    public static final zx contentNine;
    public static final zx contentTen;
    public static final zx contentEleven;
    public static final zx contentTwelve;
    public static final zx itemTwentyThree;
    public static final zx labelOne;
    public static final zx itemTwentyFour;
    public static final zx sectionTwentyFour;
    public static final bk0 keyedEight;
    public static final ew0 falseFlag;
    /**
     * The three disabled colours chain to one another and end at aw.OnSurface, while iconColor and
     * labelColor share aw.OnSurfaceVariant. All three disabled opacities are 0.38 as separate
     * primitives, so changing one in the static block leaves the others as they are.
     */
    public static final aw disabledColor;
    public static final float disabledOpacity;
    public static final aw disabledIconColor;
    public static final float disabledIconOpacity;
    public static final aw disabledLabelColor;
    public static final float disabledLabelOpacity;
    public static final aw disabledOutlineColor;
    public static final aw iconColor;
    public static final aw labelColor;
    public static final float iconSize;
    public static final r10 indexedTwentyNine;
    // Guards the state records read and written below.
    public static final Object snapshotLock;
    /**
     * Each converter combines two so2 instances built in the static block. dpConverter is the one
     * BaseButton hands to its elevation animatable, so changing its so2 codes affects that
     * animatable.
     */
    public static final zw2 floatConverter;
    public static final zw2 intConverter;
    public static final zw2 dpConverter;
    public static final zw2 dpOffsetConverter;
    public static final zw2 sizeConverter;
    public static final zw2 offsetConverter;
    public static final zw2 intOffsetConverter;
    public static final zw2 intSizeConverter;
    public static final zw2 rectConverter;

    static {
        // Each zx constant is built once with a fixed int key, a body from gy, hy, ly or qy, and
        // false as its third argument, whereas rememberComposableLambda builds its zx with true.
        gy bodyNine = new gy(9);
        contentNine = new zx(-231289063, bodyNine, false);
        gy bodyTen = new gy(10);
        contentTen = new zx(271322484, bodyTen, false);
        gy bodyEleven = new gy(11);
        contentEleven = new zx(719189739, bodyEleven, false);
        gy bodyTwelve = new gy(12);
        contentTwelve = new zx(-1830760112, bodyTwelve, false);
        hy bodyTwentyThree = new hy(23);
        itemTwentyThree = new zx(-464081262, bodyTwentyThree, false);
        ly bodyOne = new ly(1);
        labelOne = new zx(213724685, bodyOne, false);
        hy bodyTwentyFour = new hy(24);
        itemTwentyFour = new zx(-1739933854, bodyTwentyFour, false);
        qy sectionBody = new qy(24);
        sectionTwentyFour = new zx(2080450994, sectionBody, false);
        keyedEight = new bk0(8);
        falseFlag = new ew0(false);
        disabledColor = aw.OnSurface;
        disabledOpacity = 0.38F;
        disabledIconColor = disabledColor;
        disabledIconOpacity = 0.38F;
        disabledLabelColor = disabledIconColor;
        disabledLabelOpacity = 0.38F;
        disabledOutlineColor = disabledLabelColor;
        iconColor = aw.OnSurfaceVariant;
        labelColor = iconColor;
        iconSize = 24.0F;
        indexedTwentyNine = new r10(29);
        snapshotLock = new Object();
        // The so2 codes go to zw2 in the order shown. The float pair uses 9 and 26, and the other
        // pairs take consecutive codes from 10 to 25.
        so2 floatTo = new so2(9);
        so2 floatFrom = new so2(26);
        floatConverter = new zw2(floatTo, floatFrom);
        so2 intTo = new so2(10);
        so2 intFrom = new so2(11);
        intConverter = new zw2(intTo, intFrom);
        so2 dpTo = new so2(12);
        so2 dpFrom = new so2(13);
        dpConverter = new zw2(dpTo, dpFrom);
        so2 dpOffsetTo = new so2(14);
        so2 dpOffsetFrom = new so2(15);
        dpOffsetConverter = new zw2(dpOffsetTo, dpOffsetFrom);
        so2 sizeTo = new so2(16);
        so2 sizeFrom = new so2(17);
        sizeConverter = new zw2(sizeTo, sizeFrom);
        so2 offsetTo = new so2(18);
        so2 offsetFrom = new so2(19);
        offsetConverter = new zw2(offsetTo, offsetFrom);
        so2 intOffsetTo = new so2(20);
        so2 intOffsetFrom = new so2(21);
        intOffsetConverter = new zw2(intOffsetTo, intOffsetFrom);
        so2 intSizeTo = new so2(22);
        so2 intSizeFrom = new so2(23);
        intSizeConverter = new zw2(intSizeTo, intSizeFrom);
        so2 rectTo = new so2(24);
        so2 rectFrom = new so2(25);
        rectConverter = new zw2(rectTo, rectFrom);
    }

    /**
     * Searches the whole list, which must already be sorted so that the sign of uz0.v(element,
     * value) grows along it. It returns the index of a match, or minus one more than the insertion
     * point when there is none. Trace for [1, 3, 5] and 4: mid 1 gives 3 < 4, so low becomes 2;
     * mid 2 gives 5 > 4, so high becomes 1; the loop ends and -(2 + 1) = -3 is returned. With
     * duplicates any one matching index may come back.
     */
    public static int binarySearchList(ArrayList list, Comparable value) {
        int size = list.size();
        // getClass() is called only as a null check; it throws NullPointerException for a null
        // list.
        list.getClass();
        // Because toIndex equals size here, checkSubListRange accepts it for every list, since a
        // size is never negative.
        checkSubListRange(list.size(), size);
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // This parses as (low + high) >>> 1. The unsigned shift keeps the midpoint right even
            // when the sum overflows: 2_000_000_000 + 2_000_000_000 wraps to a negative int, but
            // >>> 1 still yields 2_000_000_000.
            int mid = low + high >>> 1;
            int comparison = uz0.v((Comparable) list.get(mid), value);
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            // This is reached only when the comparison is not negative, so <= 0 here means equal.
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        // low now holds the insertion point. Returning -(low + 1) keeps every miss negative,
        // including insertion at index 0, which gives -1.
        low++;
        return -low;
    }

    /**
     * % and * bind tighter than +, and << binds last, so the shift is (step % 10) * 3 + 1. Step 2
     * gives a shift of 7 and turns 1 into 128. Step 12 wraps back to the same shift of 7. Steps 0
     * to 9 give shifts of 1 to 28.
     */
    public static final int shiftLeftByStep(int value, int step) {
        return value << step % 10 * 3 + 1;
    }

    /**
     * Calls h() on the builder and sets its i flag. The builder itself comes back only when its
     * field e is above zero; otherwise the shared ib1.j instance is returned in its place.
     */
    public static ib1 finishBuilder(ib1 builder) {
        builder.h();
        builder.i = true;
        if (builder.e > 0) {
            return builder;
        }
        return ib1.j;
    }

    /**
     * Throws when offset or byteCount is negative, when offset lies past size, or when fewer than
     * byteCount values remain after offset. OR-ing the two longs is negative whenever either sign
     * bit is set. Testing size - offset < byteCount avoids the overflow that offset + byteCount
     * could hit. Example: size 10, offset 4 and byteCount 7 fail, because only 6 values remain.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Accepts radix 2 through 36 inclusive. Values such as 1 or 37 throw IllegalArgumentException
     * with a message built by yq0.r and the yy0(2, 36, 1) object.
     */
    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(yq0.r(radix, "radix ", " was not in valid range ").append(new yy0(2, 36, 1))
                    .toString());
        }
    }

    /**
     * Wraps onClick in an ms and chains it onto modifier with c. Whether or not an indication is
     * given, an ms is built from the interaction source, enabled and onClick; only the indication
     * argument differs, and it is null in the second branch.
     */
    public static ii1 createAnimatedModifier(ii1 modifier, zj1 interactionSource, g82 indication, boolean enabled, rn0 onClick) {
        ii1 clickable;
        if (indication != null) {
            clickable = new ms(interactionSource, indication, false, enabled, null, null, onClick);
        } else if (indication == null) {
            clickable = new ms(interactionSource, null, false, enabled, null, null, onClick);
        } else if (interactionSource != null) {
            sd0 indicationLocal = qw0.a;
            clickable = new rw0(interactionSource, indication).c(new ms(interactionSource, null, false, enabled, null, null, onClick));
        } else {
            ns factory = new ns(indication, enabled, onClick);
            clickable = py0.w(fi1.a, factory);
        }
        return modifier.c(clickable);
    }

    /**
     * The mask picks which arguments fall back: bit 1 forces enabled to true, bit 2 drops the
     * label and bit 4 drops the role. ReorderButton passes 10 (binary 1010), which keeps its own
     * enabled flag and drops the label. The other callers here pass 11 (binary 1011), which also
     * forces enabled. The ms is built with no interaction source or indication.
     */
    public static ii1 createClickModifier(ii1 modifier, boolean enabled, String label, h82 role, rn0 onClick, int mask) {
        boolean resolvedEnabled = (mask & 1) != 0 ? true : enabled;
        String resolvedLabel = (mask & 2) != 0 ? null : label;
        h82 resolvedRole = (mask & 4) != 0 ? null : role;
        return modifier.c(new ms(null, null, true, resolvedEnabled, resolvedLabel, resolvedRole, onClick));
    }

    /**
     * Returns the exact size for a Collection and 10 for any other Iterable, whose length is not
     * known without iterating. A null iterable fails at getClass().
     */
    public static int collectionSizeOrDefault(Iterable iterable) {
        iterable.getClass();
        if (iterable instanceof Collection) {
            return ((Collection) iterable).size();
        }
        return 10;
    }

    /**
     * Builds an ib1 with 10 as its constructor argument. finishBuilder later checks that builder's
     * e field and can return ib1.j in its place.
     */
    public static ib1 createListBuilder() {
        return new ib1(10);
    }

    /**
     * Exact equality is tested first, and without ignoreCase any difference means false. Otherwise
     * both characters are upper-cased; if those differ, the upper-case forms are lower-cased and
     * compared again, which catches characters whose upper-case mappings differ but whose
     * lower-case forms agree. 'a' and 'A' both upper-case to 'A' and match at the first test.
     */
    public static final boolean charEqualsIgnoreCase(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    /**
     * Clamps four bounds so that the larger the height bound, the smaller the largest width
     * allowed. The height that picks the bucket is maxHeight when bounded and minHeight otherwise,
     * capped at 262142. Below 8191 the width cap stays 262142, below 32767 it is 65534, below
     * 65535 it is 32766, and above that it is 8190. The results go to i10.a in the order minWidth,
     * maxWidth, minHeight, maxHeight.
     */
    public static long computeBufferSize(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int limit = 262142;
        int clampedMin = Math.min(minHeight, 262142);
        int infinity = Integer.MAX_VALUE;
        int clampedMax;
        // Integer.MAX_VALUE is treated as unbounded and passed through rather than capped.
        if (maxHeight == Integer.MAX_VALUE) {
            clampedMax = Integer.MAX_VALUE;
        } else {
            clampedMax = Math.min(maxHeight, 262142);
        }
        int size;
        if (clampedMax == Integer.MAX_VALUE) {
            size = clampedMin;
        } else {
            size = clampedMax;
        }
        // The bucket edges use strict less-than, so a size of exactly 8191 already takes the 65534
        // limit, and exactly 32767 takes 32766.
        if (size >= 8191) {
            if (size < 32767) {
                limit = 65534;
            } else if (size < 65535) {
                limit = 32766;
            } else {
                if (size >= 262143) {
                    i10.l(size);
                    wh.k();
                    return 0L;
                }
                limit = 8190;
            }
        }
        // Example: maxHeight 40000 falls in the 32767 to 65534 bucket, so the limit is 32766. A
        // maxWidth of 50000 becomes 32766 and a minWidth of 100 stays 100, while a maxWidth of
        // Integer.MAX_VALUE is kept unbounded.
        int otherMax = maxWidth != Integer.MAX_VALUE ? Math.min(limit, maxWidth) : infinity;
        return i10.a(Math.min(limit, minWidth), otherMax, clampedMin, clampedMax);
    }

    /**
     * Works like computeBufferSize with the axes swapped: the width bounds are capped at 262142
     * and pick the bucket, and the height bounds receive the reduced limit. Example: maxWidth
     * 10000 takes the 65534 bucket, so a minHeight of 70000 is lowered to 65534 while the width
     * bounds stay as given. The argument order to i10.a does not change.
     */
    public static long computeBufferSizeAlt(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int limit = 262142;
        int clampedMin = Math.min(minWidth, 262142);
        int infinity = Integer.MAX_VALUE;
        int clampedMax;
        if (maxWidth == Integer.MAX_VALUE) {
            clampedMax = Integer.MAX_VALUE;
        } else {
            clampedMax = Math.min(maxWidth, 262142);
        }
        int size;
        if (clampedMax == Integer.MAX_VALUE) {
            size = clampedMin;
        } else {
            size = clampedMax;
        }
        if (size >= 8191) {
            if (size < 32767) {
                limit = 65534;
            } else if (size < 65535) {
                limit = 32766;
            } else {
                if (size >= 262143) {
                    i10.l(size);
                    wh.k();
                    return 0L;
                }
                limit = 8190;
            }
        }
        int otherMax = maxHeight != Integer.MAX_VALUE ? Math.min(limit, maxHeight) : infinity;
        return i10.a(clampedMin, clampedMax, Math.min(limit, minHeight), otherMax);
    }

    /**
     * Returns false only when style.c and its b are both present and the rf0 built from that b's
     * int has a equal to 1. Any missing link yields true.
     */
    public static final boolean isNotSingleMode(ut2 style) {
        iy1 paragraph = style.c;
        tx1 info;
        rf0 mode;
        if (paragraph != null && (info = paragraph.b) != null) {
            int value = info.b;
            mode = new rf0(value);
        } else {
            mode = null;
        }
        return !(mode != null && mode.a == 1);
    }

    /**
     * Reads the debug.layout system property by calling android.os.SystemProperties.getBoolean
     * through reflection, with false as the default. The Class and Method are cached in l7.S0 and
     * l7.T0, so once a lookup succeeds it is not repeated. Any exception returns false, and a
     * result that is not a Boolean counts as missing, which uz0.p does not match with
     * Boolean.TRUE.
     */
    public static boolean isLayoutDebugEnabled() {
        try {
            if (l7.S0 == null) {
                l7.S0 = Class.forName("android.os.SystemProperties");
            }
            Method method = l7.T0;
            Boolean missing = null;
            if (method == null) {
                Class systemProperties = l7.S0;
                if (systemProperties != null) {
                    method = systemProperties.getDeclaredMethod("getBoolean", String.class, boolean.class);
                } else {
                    method = null;
                }
                l7.T0 = method;
            }
            Object result;
            if (method != null) {
                result = method.invoke(null, "debug.layout", Boolean.FALSE);
            } else {
                result = null;
            }
            return uz0.p(result instanceof Boolean ? (Boolean) result : missing, Boolean.TRUE);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns size - 1, so an empty list yields -1 instead of throwing.
     */
    public static int lastIndexOfList(List list) {
        list.getClass();
        return list.size() - 1;
    }

    // Packs the drag position as x in the high 32 bits and y in the low 32 bits.
    public static final long packDragPosition(vl0 dragValue) {
        // dragValue.e must hold an Android DragEvent, or the cast throws ClassCastException.
        DragEvent event = (DragEvent) dragValue.e;
        float x = event.getX();
        float y = event.getY();
        // floatToRawIntBits keeps the exact bit pattern, NaN payloads included. Masking y with
        // 0xffffffffL stops sign extension: y = -1.0f has raw bits 0xBF800000, which widened to
        // long as an int would fill the upper 32 bits and wipe out x.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Resolves the record through zi2.s, starting from the head record in state.d; getClass()
     * rejects a null head.
     */
    public static final hl2 currentStateOf(kj2 state) {
        hl2 record = state.d;
        record.getClass();
        return (hl2) zi2.s(record, state);
    }

    /**
     * Returns field e of the record chosen by zi2.f. compareAndSetState increments this same e
     * when its incrementVersion flag is true.
     */
    public static final int currentStateVersion(kj2 state) {
        hl2 record = state.d;
        record.getClass();
        return ((hl2) zi2.f(record)).e;
    }

    /**
     * Passes a coroutine failure to the handler found under p5.G in the context, and falls back to
     * ax2.y when there is none or the handler throws. An ha0 is first unwrapped to its d field. If
     * the handler fails with a different throwable, a RuntimeException wraps that failure, qd0.m
     * receives the wrapper and the original, and the fallback gets the wrapper. If the handler
     * rethrows the same object, the original goes to the fallback unchanged.
     */
    public static final void handleCoroutineException(k30 context, Throwable exception) {
        if (exception instanceof ha0) {
            exception = ((ha0) exception).d;
        }
        try {
            n30 handler = (n30) context.k(p5.G);
            if (handler != null) {
                handler.l(context, exception);
                return;
            }
        } catch (Throwable handlerException) {
            if (exception != handlerException) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                qd0.m(wrapped, exception);
                exception = wrapped;
            }
            ax2.y(context, exception);
            return;
        }
        ax2.y(context, exception);
    }

    /**
     * Converts the event with mf0.y and matches it against the four l31 constants h, r, E and q;
     * any other key returns false.
     */
    public static final boolean isDpadKey(KeyEvent event) {
        long key = mf0.y(event);
        int keyConstant = l31.O;
        return l31.a(key, l31.h) || l31.a(key, l31.r) || l31.a(key, l31.E) || l31.a(key, l31.q);
    }

    /**
     * Also counts Unicode space separators such as the no-break space U+00A0, which
     * Character.isWhitespace rejects but Character.isSpaceChar accepts.
     */
    public static boolean isBlankChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Collections.singletonList returns an immutable one-element list, so add or set on the result
     * throws UnsupportedOperationException.
     */
    public static List listOfSingle(Object element) {
        List list = Collections.singletonList(element);
        list.getClass();
        return list;
    }

    /**
     * A non-empty array is wrapped by Arrays.asList, a fixed-size view backed by the caller's
     * array, so later writes to the array show through the list. A call with no elements returns
     * the shared xf0.d instead of a new list.
     */
    public static List listOfElements(Object... elements) {
        if (elements.length > 0) {
            List list = Arrays.asList(elements);
            list.getClass();
            return list;
        }
        return xf0.d;
    }

    /**
     * A null element yields the shared xf0.d; any other value becomes an immutable one-element
     * list.
     */
    public static List listOfNotNull(Object element) {
        if (element != null) {
            return listOfSingle(element);
        }
        return xf0.d;
    }

    /**
     * Always returns a new, mutable ArrayList. A non-empty array is copied in through a ci
     * wrapper, so later changes to the array do not reach the list.
     */
    public static ArrayList toArrayList(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new ci(elements, true));
    }

    // Applies the block to a mutable copy and retries until the state is swapped without a concurrent change.
    public static final boolean mutateState(kj2 state, tn0 block) {
        while (true) {
            int snapshotId;
            f0 current;
            // Only the id d and the value c are read under snapshotLock. The block therefore runs
            // outside the lock, and it can run more than once if another writer bumps the id
            // between the read and the swap.
            synchronized (UiHelpers.snapshotLock) {
                hl2 record = state.d;
                record.getClass();
                hl2 readable = (hl2) zi2.f(record);
                snapshotId = readable.d;
                current = readable.c;
            }
            current.getClass();
            wv1 builder = current.g();
            // The block changes builder, the mutable form from current.g(), and builder.e() then
            // yields the value to store. The block's return value is cast to Boolean at the end,
            // so it must return a Boolean.
            Object result = block.invoke(builder);
            f0 updated = builder.e();
            // If uz0.p finds the new value equal to current, nothing is written and there is no
            // retry.
            if (!uz0.p(updated, current)) {
                hl2 record = state.d;
                record.getClass();
                ri2 snapshot;
                boolean applied;
                // The write goes to the record zi2.w returns for the snapshot from zi2.h(), and it
                // succeeds only if that record still carries snapshotId; the version is bumped as
                // well. zi2.l(snapshot, state) runs after zi2.c is released, whether or not the
                // swap succeeded.
                synchronized (zi2.c) {
                    snapshot = zi2.h();
                    applied = compareAndSetState((hl2) zi2.w(record, state, snapshot), snapshotId, updated, true);
                }
                zi2.l(snapshot, state);
                // A failed swap means another writer changed the id after the read, so the loop
                // starts again from a fresh read and runs the block again.
                if (!applied) {
                    continue;
                }
            }
            return (Boolean) result;
        }
    }

    /**
     * Draws a top bar through g63.a with a 1-unit border in colors.B on a shape from hg2.a(x53.s),
     * background colors.G, and text colours q and s. changed holds three bits per parameter,
     * starting at bit 1. For a slot left at zero the composer is asked: the slot gets the higher
     * code (4, 32, 2048, ...) when composer.h returns true and the lower code (2, 16, 1024, ...)
     * otherwise. modifier's slot is set to 0x180 without asking, and defaults bit 8 marks
     * navigationIcon as defaulted, settles its slot, and later replaces it with null.
     */
    public static final void AppTopBar(rn0 onBack, zx title, ii1 modifier, ho0 navigationIcon, ho0 actions, ho0 trailing, aa0 state, fr0 composer, int changed, int defaults) {
        onBack.getClass();
        composer.Y(-2045456141);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(title) ? 32 : 16;
        }
        int withModifier = dirty | 0x180;
        int iconDefault = defaults & 8;
        ho0 icon;
        if (iconDefault != 0) {
            withModifier = dirty | 0xd80;
            icon = navigationIcon;
        } else if ((changed & 0xc00) == 0) {
            icon = navigationIcon;
            withModifier |= composer.h(navigationIcon) ? 2048 : 1024;
        } else {
            icon = navigationIcon;
        }
        if ((changed & 0x6000) == 0) {
            withModifier |= composer.h(actions) ? 16384 : 8192;
        }
        int fullDirty = ((0x30000 & changed) == 0 ? withModifier | (composer.h(trailing) ? 131072 : 65536) : withModifier) | 0x180000;
        aa0 currentState;
        ii1 currentModifier;
        // 0x92493 selects bit 0 plus the low code bit of seven slots (2, 16, 128, 1024, 8192,
        // 65536, 524288), and 599186 is the same mask without bit 0. So composer.P gets a false
        // flag only when every one of those slots holds its lower code. A false result from P
        // calls composer.S() and reports the incoming modifier and state to the scope.
        if (composer.P(fullDirty & 1, (0x92493 & fullDirty) != 599186)) {
            if (iconDefault != 0) {
                icon = null;
            }
            // A new aa0 is made on every pass that runs the body, so the state argument is only
            // passed on to the scope when the body is skipped.
            currentState = new aa0();
            sd0 colorsLocal = bw.a;
            long borderColor = ((zv) composer.j(colorsLocal)).B;
            cg2 shape = hg2.a(x53.s, composer);
            fi1 base = fi1.a;
            ii1 framed = a8.m(base, 1.0F, borderColor, shape);
            long background = ((zv) composer.j(colorsLocal)).G;
            long titleColor = ((zv) composer.j(colorsLocal)).q;
            long secondaryColor = ((zv) composer.j(colorsLocal)).s;
            int shifted = fullDirty << 3;
            // fullDirty & 0x1c7e keeps the onBack, title and navigationIcon slots. shifted moves
            // the actions slot to bits 16–18 and the trailing slot to bits 19–21. fullDirty >> 9 &
            // 0x1c00 moves the state slot from bits 19–21 down to bits 10–12 for the second mask.
            g63.a(onBack, title, framed, icon, actions, trailing, null, background, 0L, titleColor, secondaryColor, currentState, composer,
                    fullDirty & 0x1c7e | shifted & 0x70000 | shifted & 0x380000, fullDirty >> 9 & 0x1c00, 4752);
            currentModifier = base;
        } else {
            composer.S();
            currentState = state;
            currentModifier = modifier;
        }
        // When composer.s() returns a scope, scope.d gets a tf that holds this call's arguments,
        // the original changed and defaults, and the modifier and state actually used.
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new tf(onBack, title, currentModifier, icon, actions, trailing, currentState, changed, defaults);
        }
    }

    /**
     * Writes info.lastUpdateTime as one 8-byte big-endian long, truncating any earlier file of
     * that name in directory. An IOException is swallowed, so a failed write leaves no matching
     * stamp and a later non-forced installProfile installs again.
     */
    public static void writeProfileTimestamp(PackageInfo info, File directory) {
        File stampFile = new File(directory, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
        try {
            try (DataOutputStream stream = new DataOutputStream(new FileOutputStream(stampFile))) {
                stream.writeLong(info.lastUpdateTime);
            }
            return;
        } catch (IOException e) {
            return;
        }
    }

    /**
     * Draws a filled button through BaseButton. defaults bit 2 replaces modifier with fi1.a and
     * bit 4 forces enabled to true, and each marks its slot as settled without asking the
     * composer. The zo handed on is buttonColors.a applied to colors a, b, G and B of the current
     * zv.
     */
    public static final void PrimaryButton(rn0 onClick, ii1 modifier, boolean enabled, io0 content, fr0 composer, int changed, int defaults) {
        onClick.getClass();
        content.getClass();
        composer.Y(268227542);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        ii1 currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composer.f(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.g(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(content) ? 2048 : 1024;
        }
        // 0x493 and 1170 test bit 0 and the low code bits 2, 16, 128 and 1024 of the four slots.
        // TextActionButton, QuickStatsPanel and ReorderButton use the same pair.
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            currentModifier = modifierDefault != 0 ? fi1.a : currentModifier;
            enabled = enabledDefault != 0 ? true : enabled;
            ws1 defaultPadding = ap.a;
            sd0 colorsLocal = bw.a;
            long primary = ((zv) composer.j(colorsLocal)).a;
            long onPrimary = ((zv) composer.j(colorsLocal)).b;
            long background = ((zv) composer.j(colorsLocal)).G;
            long borderColor = ((zv) composer.j(colorsLocal)).B;
            zv colors = (zv) composer.j(colorsLocal);
            zo buttonColors = colors.W;
            // The zo is built from a8 tokens only when colors.W is null and is then stored on that
            // zv. Later PrimaryButton calls with the same zv reuse it, and its disabled colours
            // come from tv.b applied to a8.v0 and a8.x0 with their base tokens.
            if (buttonColors == null) {
                long container = bw.a(colors, a8.t0);
                long contentColor = bw.a(colors, a8.z0);
                long disabledContainerBase = bw.a(colors, a8.u0);
                long disabledContainer = tv.b(a8.v0, disabledContainerBase);
                long disabledContentBase = bw.a(colors, a8.w0);
                long disabledContent = tv.b(a8.x0, disabledContentBase);
                buttonColors = colors.W = new zo(container, contentColor, disabledContainer, disabledContent);
            }
            // dirty & 0x3fe passes the onClick, modifier and enabled slots on unchanged. dirty <<
            // 18 & 0x70000000 moves content's slot from bits 10–12 to bits 28–30, where BaseButton
            // reads its content slot. The defaults value 488 is 8 + 32 + 64 + 128 + 256, so
            // BaseButton supplies its own shape, elevation and padding and settles both null
            // parameters.
            BaseButton(onClick, currentModifier, enabled, null, buttonColors.a(primary, onPrimary, background, borderColor), null, null, content, composer,
                    dirty & 0x3fe | dirty << 18 & 0x70000000, 488);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new qf(onClick, currentModifier, enabled, content, changed, defaults, 0);
        }
    }

    /**
     * Chains a q31 with onDrag in its first argument and null in its second; applyTapGestures
     * fills the other position.
     */
    public static final ii1 applyDragGestures(ii1 modifier, tn0 onDrag) {
        return modifier.c(new q31(onDrag, null));
    }

    /**
     * Shows a bordered 48-high field with the text labelFor gives for selected and a small
     * triangle, and opens a y9.a menu that lists options. The open flag is a remembered state that
     * starts at Boolean.FALSE. The v3 objects with codes 10 and 11 are built only once, because
     * they capture that same remembered state.
     */
    public static final void DropdownField(String label, List options, Object selected, tn0 labelFor, tn0 onSelect, ii1 modifier, fr0 composer, int changed) {
        options.getClass();
        labelFor.getClass();
        onSelect.getClass();
        composer.Y(-470513288);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(options) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Bit 0x200 in selected's slot makes the comparison use composer.h instead of
            // composer.f.
            dirty |= ((changed & 0x200) == 0 ? composer.f(selected) : composer.h(selected)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(labelFor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onSelect) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.f(modifier) ? 131072 : 65536;
        }
        // 0x12493 covers bit 0 and the low code bits of six slots, and 74898 is the same value
        // without bit 0.
        if (composer.P(dirty & 1, (0x12493 & dirty) != 74898)) {
            zv colors = (zv) composer.j(bw.a);
            r82 shape = s82.a(10.0F);
            Object expandedHolder = composer.M();
            sr1 empty = rz.a;
            // composer.M() returns the stored slot value. When it is rz.a nothing has been stored
            // yet, so a new object is made and saved with composer.g0; every remembered value in
            // this class is handled this way.
            if (expandedHolder == empty) {
                expandedHolder = ae0.c0(Boolean.FALSE);
                composer.g0(expandedHolder);
            }
            wk1 expanded = (wk1) expandedHolder;
            bg1 boxPolicy = on.c(p5.e, false);
            int hashCode = Long.hashCode(composer.T);
            jv1 localMap = composer.l();
            ii1 boxModifier = py0.J(composer, modifier);
            lz.g.getClass();
            e00 nodeFactory = kz.b;
            // Emits a layout node. composer.a0() opens it; composer.k(nodeFactory) runs when
            // composer.S is true, and composer.j0() otherwise. The qd0.I calls then push the
            // policy, the locals from composer.l(), the key hash and the modifier into kz.f, kz.e,
            // kz.g and kz.d, with kz.h passed through qd0.E. A matching composer.p(true) closes
            // the node. Later layout blocks repeat this sequence, with vj2.q covering the key-hash
            // and hook steps.
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qw setPolicy = kz.f;
            qd0.I(setPolicy, composer, boxPolicy);
            qw setLocals = kz.e;
            qd0.I(setLocals, composer, localMap);
            Integer keyHash = hashCode;
            qw setKeyHash = kz.g;
            qd0.I(setKeyHash, composer, keyHash);
            e7 setNodeHook = kz.h;
            qd0.E(composer, setNodeHook);
            qw setModifier = kz.d;
            qd0.I(setModifier, composer, boxModifier);
            mm centerVertically = p5.r;
            sr1 spaceBetween = x53.d;
            ii1 fieldBase = ar.j(lh2.d(lh2.b(fi1.a, 1.0F), 48.0F, 0.0F, 2), shape);
            long fieldColor = colors.F;
            long borderColor = colors.B;
            ii1 bordered = a8.m(ar.i(fieldBase, fieldColor, shape), 1.0F, borderColor, shape);
            h82 role = new h82(6);
            Object toggle = composer.M();
            if (toggle == empty) {
                toggle = new v3(expanded, 10);
                composer.g0(toggle);
            }
            // Mask 11 keeps role h82(6), drops the label and forces the click to stay enabled.
            ii1 clickable = createClickModifier(bordered, false, null, role, (rn0) toggle, 11);
            // The label slot reads 4 only when composer.f reported a new label; that is when the
            // c6 semantics block, which captures the label, is rebuilt.
            int labelChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object semantics = composer.M();
            if (labelChanged != 0 || semantics == empty) {
                semantics = new c6(label, 1);
                composer.g0(semantics);
            }
            ii1 padded = applyPaddingXYDefaults(re2.a(clickable, false, (tn0) semantics), 18.0F, 0.0F, 2);
            w82 rowPolicy = v82.a(spaceBetween, centerVertically, composer, 54);
            int rowHashCode = Long.hashCode(composer.T);
            jv1 rowLocals = composer.l();
            ii1 rowModifier = py0.J(composer, padded);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qd0.I(setPolicy, composer, rowPolicy);
            qd0.I(setLocals, composer, rowLocals);
            vj2.q(rowHashCode, composer, setKeyHash, composer, setNodeHook);
            qd0.I(setModifier, composer, rowModifier);
            // labelFor is applied to the current selection on every pass that runs the body, so a
            // null selection reaches labelFor unchanged.
            String displayed = (String) labelFor.invoke(selected);
            sd0 typographyLocal = ox2.a;
            ut2 displayedStyle = ((mx2) composer.j(typographyLocal)).h;
            ct2.b(displayed, null, colors.q, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, displayedStyle, composer, 0, 0, 131066);
            ut2 arrowStyle = ((mx2) composer.j(typographyLocal)).h;
            // The triangle glyph uses colors.s, while the selected text above uses colors.q; both
            // use the h text style.
            ct2.b("\u25be", null, colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, arrowStyle, composer, 6, 0, 131066);
            composer.p(true);
            boolean isExpanded = (Boolean) expanded.getValue();
            long menuColor = colors.G;
            gn menuBorder = new gn(1.0F, new uj2(borderColor));
            Object dismiss = composer.M();
            wk1 expandedRef;
            if (dismiss == empty) {
                dismiss = new v3(expandedRef = expanded, 11);
                composer.g0(dismiss);
            } else {
                expandedRef = expanded;
            }
            // The menu receives the open flag, a v3 with code 11 over the same state, the 10-unit
            // shape, colors.G, 8.0F and a 1-unit border in colors.B. Its rows come from an rf
            // lambda that holds options, selected, colors, onSelect, labelFor and the state.
            y9.a(isExpanded, (rn0) dismiss, null, 0L, null, null, shape, menuColor, 8.0F, menuBorder,
                    rememberComposableLambda(-162164243, new rf(options, selected, colors, onSelect, labelFor, expandedRef), composer), composer, 905969712, 60);
            composer.p(true);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new sf(label, options, selected, labelFor, onSelect, modifier, changed, 0);
        }
    }

    /**
     * Counterpart of applyDragGestures, with onTap in q31's second argument.
     */
    public static final ii1 applyTapGestures(ii1 modifier, tn0 onTap) {
        return modifier.c(new q31(null, onTap));
    }

    /**
     * Works like PrimaryButton but goes through OutlinedButtonBase. ap.a builds a zo from the
     * current zv, and its a method gets transparent tv.g for both container colours, colors.f for
     * the text and colors.B for the border. Of defaults 488, OutlinedButtonBase reads only bits 2,
     * 4 and 0x10, none of which are set, so the modifier, enabled flag and colours given here are
     * kept.
     */
    public static final void TextActionButton(rn0 onClick, ii1 modifier, boolean enabled, io0 content, fr0 composer, int changed, int defaults) {
        onClick.getClass();
        content.getClass();
        composer.Y(1659993001);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        ii1 currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composer.f(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.g(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(content) ? 2048 : 1024;
        }
        if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
            currentModifier = modifierDefault != 0 ? fi1.a : currentModifier;
            if (enabledDefault != 0) {
                enabled = true;
            }
            ws1 defaultPadding = ap.a;
            sd0 colorsLocal = bw.a;
            long primaryText = ((zv) composer.j(colorsLocal)).f;
            long borderColor = ((zv) composer.j(colorsLocal)).B;
            long transparent = tv.g;
            OutlinedButtonBase(onClick, currentModifier, enabled, null, ap.a((zv) composer.j(colorsLocal)).a(transparent, primaryText, transparent, borderColor), null, content, composer,
                    dirty & 0x3fe | dirty << 18 & 0x70000000, 488);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new qf(onClick, currentModifier, enabled, content, changed, defaults, 1);
        }
    }

    /**
     * Normalises by size: no elements give the shared xf0.d, one element is copied into an
     * immutable singleton, and two or more return the same list instance, still mutable if it was.
     */
    public static final List optimizeReadOnlyList(List list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                return list;
            }
            return listOfSingle(list.get(0));
        }
        return xf0.d;
    }

    /**
     * Draws a button surface. Container and content colours are colors a and b when enabled and c
     * and d otherwise, with an optional animated elevation. Parameters flagged in defaults (8
     * shape, 0x20 elevation, 0x80 padding) are filled between composer.U() and composer.q(),
     * unless bit 0 of changed is set and composer.z() is false; in that case composer.S() is
     * called and the caller's values stay. The remembered interaction source feeds the elevation
     * logic and the wn2 surface lambda, which also gets onClick, enabled, the shape and the
     * animated value.
     */
    public static final void BaseButton(rn0 onClick, ii1 modifier, boolean enabled, cg2 shape, zo colors, ep elevation, ws1 contentPadding, io0 content, fr0 composer, int changed, int defaults) {
        composer.Y(-1310015664);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(enabled) ? 256 : 128;
        }
        cg2 currentShape;
        if ((changed & 0xc00) == 0) {
            int shapeBit;
            if ((defaults & 8) == 0) {
                currentShape = shape;
                if (composer.f(shape)) {
                    shapeBit = 2048;
                } else {
                    shapeBit = 1024;
                }
            } else {
                currentShape = shape;
                shapeBit = 1024;
            }
            dirty |= shapeBit;
        } else {
            currentShape = shape;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(colors) ? 16384 : 8192;
        }
        ep currentElevation;
        if ((0x30000 & changed) == 0) {
            int elevationBit;
            if ((defaults & 0x20) == 0) {
                currentElevation = elevation;
                if (composer.f(elevation)) {
                    elevationBit = 131072;
                } else {
                    elevationBit = 65536;
                }
            } else {
                currentElevation = elevation;
                elevationBit = 65536;
            }
            dirty |= elevationBit;
        } else {
            currentElevation = elevation;
        }
        // The slots 0x180000 and 0x6000000 belong to parameters that are always compared as null.
        // defaults bits 0x40 and 0x100 settle them without a comparison.
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.f(null) ? 1048576 : 524288;
        }
        int paddingDefault = defaults & 0x80;
        ws1 currentPadding;
        if (paddingDefault != 0) {
            dirty |= 0xc00000;
            currentPadding = contentPadding;
        } else if ((0xc00000 & changed) == 0) {
            currentPadding = contentPadding;
            dirty |= composer.f(contentPadding) ? 8388608 : 4194304;
        } else {
            currentPadding = contentPadding;
        }
        if ((defaults & 0x100) != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.f(null) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.h(content) ? 536870912 : 268435456;
        }
        // 0x12492493 covers bit 0 and the low code bits of all ten slots, and 306783378 is the
        // same value without bit 0.
        if (composer.P(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            composer.U();
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                if ((defaults & 8) != 0) {
                    // Clearing the shape slot (0x1c00) and the elevation slot (0x70000) marks them
                    // as unknown after defaults are applied. With the elevation slot at 0, the
                    // later test (0 ^ 0x180) = 384 > 256 holds, so composer.f(currentElevation) is
                    // consulted.
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
            } else {
                if ((defaults & 8) != 0) {
                    ws1 defaultPadding = ap.a;
                    currentShape = hg2.a(tz0.e, composer);
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x20) != 0) {
                    ws1 defaultPadding = ap.a;
                    float defaultElevation = a8.y0;
                    currentElevation = new ep(defaultElevation);
                    dirty &= ~0x70000;
                }
                if (paddingDefault != 0) {
                    currentPadding = ap.a;
                }
            }
            composer.q();
            composer.X(1691738187);
            Object sourceHolder = composer.M();
            sr1 empty = rz.a;
            if (sourceHolder == empty) {
                sourceHolder = new zj1();
                composer.g0(sourceHolder);
            }
            zj1 interactionSource = (zj1) sourceHolder;
            composer.p(false);
            long containerColor;
            if (enabled) {
                containerColor = colors.a;
            } else {
                containerColor = colors.c;
            }
            long contentColor = enabled ? colors.b : colors.d;
            cg2 resolvedShape;
            sc animatedElevation;
            // Without an elevation nothing is animated and elevationValue stays 0.0F; composer.X
            // and composer.p(false) bracket an empty group in this branch.
            if (currentElevation == null) {
                composer.X(1691921830);
                composer.p(false);
                resolvedShape = currentShape;
                animatedElevation = null;
            } else {
                composer.X(-499611205);
                // Builds a small mask for the elevation logic. dirty >> 9 & 0x380 moves the
                // elevation slot from bits 16–18 to bits 7–9, and dirty >> 6 & 0xe moves the
                // enabled slot from bits 7–9 to bits 1–3.
                int elevationDirty = dirty >> 9 & 0x380 | dirty >> 6 & 0xe;
                Object interactionsHolder = composer.M();
                if (interactionsHolder == empty) {
                    interactionsHolder = new kj2();
                    composer.g0(interactionsHolder);
                }
                kj2 interactions = (kj2) interactionsHolder;
                boolean sourceChanged = composer.f(interactionSource);
                Object collector = composer.M();
                if (sourceChanged || collector == empty) {
                    collector = new cp(interactionSource, interactions, null, 0);
                    composer.g0(collector);
                }
                // ax2.g receives the cp object with interactionSource as its key. cp holds the
                // source and the remembered kj2, and a new source makes a new cp.
                ax2.g((ho0) collector, composer, interactionSource);
                fz0 lastInteraction = (fz0) nv.K0(interactions);
                float target;
                // The target is 0 when disabled, when the interaction nv.K0 returns is a p12, or
                // when it is anything other than an hv0, null included. Only an hv0 while enabled
                // yields currentElevation.a.
                if (!enabled || lastInteraction instanceof p12 || !(lastInteraction instanceof hv0)) {
                    target = 0.0F;
                } else {
                    target = currentElevation.a;
                }
                Object animatableHolder = composer.M();
                if (animatableHolder == empty) {
                    resolvedShape = currentShape;
                    // The lc is created once, starting at the first target and using dpConverter
                    // from this class; later targets reach it through the dp effect rather than
                    // through a new lc.
                    animatableHolder = new lc(new fb0(target), dpConverter, null, 12);
                    composer.g0(animatableHolder);
                } else {
                    resolvedShape = currentShape;
                }
                lc animatable = (lc) animatableHolder;
                fb0 targetDp = new fb0(target);
                // (x & 0xe ^ 6) > 4 holds only when the enabled slot is 0, since 0 ^ 6 = 6; then
                // composer.g(enabled) decides. (x & 6) == 4 catches a slot already marked changed.
                // Slots of 2 or 6 count as unchanged.
                boolean targetChanged = composer.h(animatable) | composer.c(target) | ((elevationDirty & 0xe ^ 6) > 4 && composer.g(enabled) || (elevationDirty & 6) == 4);
                // The elevation part follows the same rule: (x & 0x380 ^ 0x180) gives 384 > 256
                // only for an empty slot, and (x & 0x180) == 256 means that slot was marked
                // changed.
                boolean inputsChanged = ((elevationDirty & 0x380 ^ 0x180) > 256 && composer.f(currentElevation) || (elevationDirty & 0x180) == 256) | targetChanged | composer.h(lastInteraction);
                Object animateEffect = composer.M();
                lc animatableRef;
                if (!inputsChanged && animateEffect != empty) {
                    animatableRef = animatable;
                } else {
                    // The dp effect captures the animatable, the target, enabled, the elevation
                    // and the last interaction, and it goes to ax2.g with a fresh fb0(target) as
                    // its key.
                    dp animation = new dp(animatableRef = animatable, target, enabled, currentElevation, lastInteraction, null);
                    composer.g0(animation);
                    animateEffect = animation;
                }
                ax2.g((ho0) animateEffect, composer, targetDp);
                animatedElevation = animatableRef.c;
                composer.p(false);
            }
            // The current animated value is the d field of the fb0 held in animatedElevation.e;
            // without animation it is 0.0F.
            float elevationValue = animatedElevation != null ? ((fb0) animatedElevation.e.getValue()).d : 0.0F;
            Object semanticsHolder = composer.M();
            if (semanticsHolder == empty) {
                semanticsHolder = new o1(18);
                composer.g0(semanticsHolder);
            }
            ii1 semanticModifier = re2.a(modifier, false, (tn0) semanticsHolder);
            long contentColorRef;
            zx body = rememberComposableLambda(-535639973, new hp(contentColorRef = contentColor, currentPadding, content, 0), composer);
            sd0 elevationLocal = xn2.a;
            if (interactionSource == null) {
                composer.X(-1701037204);
                Object fallbackSource = composer.M();
                if (fallbackSource == empty) {
                    fallbackSource = new zj1();
                    composer.g0(fallbackSource);
                }
                interactionSource = (zj1) fallbackSource;
                composer.p(false);
            } else {
                composer.X(2023337163);
                composer.p(false);
            }
            be[] provided = new be[2];
            sd0 absoluteElevationLocal = xn2.a;
            // The elevation provided downward is the value already under xn2.a plus 0.0F. It is
            // placed with the content colour (through m10.a) in the provided array for uz0.c,
            // while the animated elevationValue goes to wn2 separately.
            float totalElevation = ((fb0) composer.j(absoluteElevationLocal)).d + 0.0F;
            provided[0] = m10.a.a(new tv(contentColorRef));
            provided[1] = absoluteElevationLocal.a(new fb0(totalElevation));
            uz0.c(provided, rememberComposableLambda(849208527, new wn2(semanticModifier, currentShape = resolvedShape, containerColor, totalElevation, interactionSource, enabled, onClick, elevationValue, body), composer), composer, 56);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new fp(onClick, modifier, enabled, currentShape, colors, currentElevation, currentPadding, content, changed, defaults);
        }
    }

    /**
     * Chains a vs1 over the ws1, such as those built by horizontalButtonPadding and paddingBottom.
     */
    public static final ii1 applyPaddingValues(ii1 modifier, ws1 padding) {
        return modifier.c(new vs1(padding));
    }

    /**
     * Shows InfoCard bordered in colors.B, with a uf of kind 1 as its body. BillingLoadingCard and
     * OrgBillingCard differ only in the uf kind (3 and 2) and the bn2 code stored for the scope (2
     * and 1).
     */
    public static final void BillingErrorCard(fr0 composer, int changed) {
        composer.Y(836195717);
        if (composer.P(changed & 1, changed != 0)) {
            zv colors = (zv) composer.j(bw.a);
            InfoCard(colors.B, rememberComposableLambda(1773561145, new uf(1, colors), composer), composer, 48);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new bn2(changed, 0);
        }
    }

    /**
     * Passes the same value for all four ts1 arguments. paddingSymmetric passes horizontal,
     * vertical, horizontal, vertical, and paddingEach passes start, top, end, bottom as given.
     */
    public static final ii1 paddingAll(ii1 modifier, float all) {
        return modifier.c(new ts1(all, all, all, all));
    }

    /**
     * Wraps content in a column chained from lh2.b(1.0F), shape s82.a(16.0F), background colors.F,
     * a 1-unit border in the given colour and paddingAll(24.0F). content is invoked with 6, which
     * marks its only slot as static.
     */
    public static final void InfoCard(long borderColor, zx content, fr0 composer, int changed) {
        composer.Y(1697154448);
        // Only borderColor is compared; content's slot comes straight from changed, and callers
        // here pass 48. So besides bit 0, only the border slot's low code bit decides the test
        // against 18.
        int dirty = (composer.e(borderColor) ? 4 : 2) | changed;
        if (composer.P(dirty & 1, (dirty & 0x13) != 18)) {
            zv colors = (zv) composer.j(bw.a);
            r82 shape = s82.a(16.0F);
            ii1 cardModifier = paddingAll(a8.m(ar.i(ar.j(lh2.b(fi1.a, 1.0F), shape), colors.F, shape), 1.0F, borderColor, shape), 24.0F);
            kw columnPolicy = iw.a(x53.b, p5.t, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            jv1 localMap = composer.l();
            ii1 materialized = py0.J(composer, cardModifier);
            lz.g.getClass();
            e00 nodeFactory = kz.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qd0.I(kz.f, composer, columnPolicy);
            qd0.I(kz.e, composer, localMap);
            Integer keyHash = hashCode;
            qd0.I(kz.g, composer, keyHash);
            qd0.E(composer, kz.h);
            qd0.I(kz.d, composer, materialized);
            content.invoke(composer, 6);
            composer.p(true);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new l8(borderColor, content, changed);
        }
    }

    /**
     * ts1 receives horizontal, vertical, horizontal, vertical; QuickStatsPanel's 16 and 10 become
     * ts1(16, 10, 16, 10).
     */
    public static final ii1 paddingSymmetric(ii1 modifier, float horizontal, float vertical) {
        return modifier.c(new ts1(horizontal, vertical, horizontal, vertical));
    }

    /**
     * Draws a block that opens and closes: a clickable header row with the title Quick Stats, the
     * summary and a Hide or Show label, and below it content only while the remembered flag is
     * true. The flag comes from og0.Q with no inputs and a ry(16) initializer. The header's gp0
     * click action and q4 semantics are rebuilt when composer.f reports a different flag object.
     * content is called with lh2.b(1.0F) and lh2.d given spacing.
     */
    public static final void QuickStatsPanel(zx content, String summary, float spacing, ii1 modifier, fr0 composer, int changed) {
        composer.Y(-505868335);
        // content's slot is never compared. summary takes 32 or 16, spacing takes 256 or 128, and
        // the modifier slot is fixed at 0xc00.
        int dirty = (composer.f(summary) ? 32 : 16) | changed;
        int fullDirty = ((changed & 0x180) == 0 ? dirty | (composer.c(spacing) ? 256 : 128) : dirty) | 0xc00;
        ii1 currentModifier;
        if (composer.P(fullDirty & 1, (fullDirty & 0x493) != 1170)) {
            Object[] inputs = new Object[0];
            Object initializer = composer.M();
            sr1 empty = rz.a;
            if (initializer == empty) {
                initializer = new ry(16);
                composer.g0(initializer);
            }
            wk1 expanded = (wk1) og0.Q(inputs, (rn0) initializer, composer, 48);
            fi1 base = fi1.a;
            ii1 fullWidth = lh2.b(base, 1.0F);
            yh top = x53.b;
            lm start = p5.t;
            kw columnPolicy = iw.a(top, start, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            jv1 localMap = composer.l();
            ii1 columnModifier = py0.J(composer, fullWidth);
            lz.g.getClass();
            e00 nodeFactory = kz.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qw setPolicy = kz.f;
            qd0.I(setPolicy, composer, columnPolicy);
            qw setLocals = kz.e;
            qd0.I(setLocals, composer, localMap);
            Integer keyHash = hashCode;
            qw setKeyHash = kz.g;
            qd0.I(setKeyHash, composer, keyHash);
            e7 setNodeHook = kz.h;
            qd0.E(composer, setNodeHook);
            qw setModifier = kz.d;
            qd0.I(setModifier, composer, columnModifier);
            mm centerVertically = p5.r;
            sr1 spaceBetween = x53.d;
            ii1 headerBase = lh2.d(lh2.b(base, 1.0F), 48.0F, 0.0F, 2);
            h82 role = new h82(0);
            boolean expandedChanged = composer.f(expanded);
            Object toggle = composer.M();
            if (expandedChanged || toggle == empty) {
                toggle = new gp0(expanded, 17);
                composer.g0(toggle);
            }
            ii1 clickable = createClickModifier(headerBase, false, null, role, (rn0) toggle, 11);
            boolean expandedChangedForSemantics = composer.f(expanded);
            Object semantics = composer.M();
            if (expandedChangedForSemantics || semantics == empty) {
                semantics = new q4(expanded, 23);
                composer.g0(semantics);
            }
            ii1 padded = paddingSymmetric(re2.a(clickable, false, (tn0) semantics), 16.0F, 10.0F);
            w82 rowPolicy = v82.a(spaceBetween, centerVertically, composer, 54);
            bl2 visible = expanded;
            int rowHashCode = Long.hashCode(composer.T);
            jv1 rowLocals = composer.l();
            ii1 rowModifier = py0.J(composer, padded);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qd0.I(setPolicy, composer, rowPolicy);
            qd0.I(setLocals, composer, rowLocals);
            vj2.q(rowHashCode, composer, setKeyHash, composer, setNodeHook);
            qd0.I(setModifier, composer, rowModifier);
            kw titlePolicy = iw.a(top, start, composer, 0);
            int titleHashCode = Long.hashCode(composer.T);
            jv1 titleLocals = composer.l();
            ii1 titleModifier = py0.J(composer, base);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qd0.I(setPolicy, composer, titlePolicy);
            qd0.I(setLocals, composer, titleLocals);
            vj2.q(titleHashCode, composer, setKeyHash, composer, setNodeHook);
            qd0.I(setModifier, composer, titleModifier);
            sd0 typographyLocal = ox2.a;
            ut2 titleStyle = ((mx2) composer.j(typographyLocal)).h;
            el0 boldWeight = el0.k;
            currentModifier = base;
            ct2.b("Quick Stats", null, 0L, 0L, boldWeight, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 1572870, 0, 131006);
            ut2 summaryStyle = ((mx2) composer.j(typographyLocal)).n;
            sd0 colorsLocal = bw.a;
            // fullDirty >> 3 & 0xe moves summary's slot from bits 4–6 down to bits 1–3, the slot
            // of ct2.b's text argument.
            ct2.b(summary, null, ((zv) composer.j(colorsLocal)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, summaryStyle, composer, fullDirty >> 3 & 0xe, 0,
                    131066);
            composer.p(true);
            // visible is the same object as expanded, so the label follows the state the header
            // click changes.
            String toggleLabel = ((Boolean) visible.getValue()).booleanValue() ? "Hide" : "Show";
            ut2 toggleStyle = ((mx2) composer.j(typographyLocal)).m;
            ct2.b(toggleLabel, null, ((zv) composer.j(colorsLocal)).f, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, toggleStyle, composer, 0, 0, 131066);
            composer.p(true);
            if ((Boolean) visible.getValue()) {
                composer.X(-913396890);
                content.c(lh2.d(lh2.b(currentModifier, 1.0F), 0.0F, spacing, 1), composer, 48);
            } else {
                composer.X(-933772601);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.S();
            currentModifier = modifier;
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new wp0(content, summary, spacing, currentModifier, changed);
        }
    }

    /**
     * Mask bit 1 zeroes horizontal and bit 2 zeroes vertical. ScheduleRow passes (0, 12) with mask
     * 1 for ts1(0, 12, 0, 12); DropdownField passes (18, 0) with mask 2 for ts1(18, 0, 18, 0).
     */
    public static ii1 applyPaddingXYDefaults(ii1 modifier, float horizontal, float vertical, int mask) {
        return paddingSymmetric(modifier, (mask & 1) != 0 ? 0.0F : horizontal, (mask & 2) != 0 ? 0.0F : vertical);
    }

    /**
     * Lays out one schedule line: a type label sized by lh2.j(130.0F), then the opponent with
     * weight 1, then the played or unplayed part, and finally, when editable, up and down
     * ReorderButton controls. entry's slot is compared with composer.h when bit 8 of changed is
     * set, as ScheduleContent does, and with composer.f otherwise.
     */
    public static final void ScheduleRow(ScheduleEntry entry, boolean editable, boolean canMoveUp, boolean canMoveDown, rn0 onMoveUp, rn0 onMoveDown, rn0 onRemove, fr0 composer, int changed) {
        composer.Y(1355056872);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(entry) : composer.h(entry)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(editable) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(canMoveUp) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(canMoveDown) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onMoveUp) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onMoveDown) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(onRemove) ? 1048576 : 524288;
        }
        if (composer.P(dirty & 1, (0x92493 & dirty) != 599186)) {
            zv colors = (zv) composer.j(bw.a);
            mm centerVertically = p5.r;
            fi1 base = fi1.a;
            ii1 rowBase = applyPaddingXYDefaults(lh2.b(base, 1.0F), 0.0F, 12.0F, 1);
            w82 rowPolicy = v82.a(x53.a, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            jv1 localMap = composer.l();
            ii1 rowModifier = py0.J(composer, rowBase);
            lz.g.getClass();
            e00 nodeFactory = kz.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qd0.I(kz.f, composer, rowPolicy);
            qd0.I(kz.e, composer, localMap);
            Integer keyHash = hashCode;
            qd0.I(kz.g, composer, keyHash);
            qd0.E(composer, kz.h);
            qd0.I(kz.d, composer, rowModifier);
            String typeLabel = entry.game.getTypeLabel();
            sd0 typographyLocal = ox2.a;
            ut2 typeStyle = ((mx2) composer.j(typographyLocal)).h;
            el0 mediumWeight = el0.l;
            long secondaryColor = colors.s;
            ct2.b(typeLabel, lh2.j(base, 130.0F), secondaryColor, 0L, mediumWeight, 0L, null, 0L, 0, false, 0, 0, null, typeStyle, composer, 1572912, 0, 131000);
            String opponentLabel = entry.game.getOpponentLabel();
            ut2 opponentStyle = ((mx2) composer.j(typographyLocal)).h;
            el0 boldWeight = el0.k;
            long primaryText = colors.q;
            ct2.b(opponentLabel, new w51(1.0F, true), primaryText, 0L, boldWeight, 0L, null, 0L, 0, false, 0, 0, null, opponentStyle, composer, 1572864, 0,
                    131000);
            // A played entry shows OutcomeBadge, a 12 spacer and the score sized by lh2.j(120.0F).
            // An unplayed one shows Not played at 180 and, when editable, a remove button.
            if (entry.isPlayed()) {
                composer.X(-177559416);
                OutcomeBadge(entry.outcome, composer, 0);
                pe0.k(composer, lh2.j(base, 12.0F));
                String score = entry.scoreLabel();
                // scoreLabel may return null, which is shown as an empty string.
                String scoreText = score == null ? "" : score;
                ut2 scoreStyle = ((mx2) composer.j(typographyLocal)).h;
                long scoreColor = colors.q;
                ct2.b(scoreText, lh2.j(base, 120.0F), scoreColor, 0L, mediumWeight, 0L, null, 0L, 0, false, 0, 0, null, scoreStyle, composer, 1572912, 0, 131000);
                composer.p(false);
            } else {
                composer.X(-177178953);
                ut2 noteStyle = ((mx2) composer.j(typographyLocal)).m;
                long noteColor = colors.s;
                ct2.b("Not played", lh2.j(base, 180.0F), noteColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 54, 0,
                        131064);
                if (editable) {
                    composer.X(-176801590);
                    // defaults 6 sets bits 2 and 4 in TextActionButton, so fi1.a replaces the null
                    // modifier and the false enabled argument becomes true. dirty >> 18 & 0xe
                    // moves onRemove's slot from bits 19–21 to bits 1–3, and 0xc00 marks py0.m as
                    // static.
                    TextActionButton(onRemove, null, false, py0.m, composer, dirty >> 18 & 0xe | 0xc00, 6);
                } else {
                    composer.X(-191390562);
                }
                composer.p(false);
                composer.p(false);
            }
            if (editable) {
                composer.X(-176539175);
                pe0.k(composer, lh2.j(base, 8.0F));
                int shifted = dirty >> 3;
                // 0x36 marks the symbol and description literals as static. For up, the canMoveUp
                // slot already sits at bits 7–9, and shifting by 3 moves onMoveUp from bits 13–15
                // to bits 10–12. For down, the same shift moves canMoveDown from bits 10–12 to
                // bits 7–9, and dirty >> 6 moves onMoveDown from bits 16–18 to bits 10–12.
                ReorderButton("\u2191", "Move up", canMoveUp, onMoveUp, composer, dirty & 0x380 | 0x36 | shifted & 0x1c00);
                ReorderButton("\u2193", "Move down", canMoveDown, onMoveDown, composer, shifted & 0x380 | 0x36 | dirty >> 6 & 0x1c00);
            } else {
                composer.X(-191390562);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new eb2(entry, editable, canMoveUp, canMoveDown, onMoveUp, onMoveDown, onRemove, changed);
        }
    }

    public static final ii1 paddingEach(ii1 modifier, float start, float top, float end, float bottom) {
        return modifier.c(new ts1(start, top, end, bottom));
    }

    /**
     * Builds a full-size column with a 48-high header, a 2.0F ar.f separator in dividerColor, and
     * content in a weighted box below. The header holds a clickable Back text that calls onBack,
     * the destination label, headerActions in a weighted box (or an empty weighted spacer when it
     * is null), and, when onToggleAnalytics is set, a clickable summary with Hide or Analytics.
     * Every parameter is compared on each call, since no slot of changed is checked before OR-ing
     * in 4/2, 32/16 and so on.
     */
    public static final void DestinationScreen(String analyticsSummary, GameDayDestination destination, rn0 onBack, long dividerColor, ho0 headerActions, rn0 onToggleAnalytics, boolean analyticsVisible,
            zx content, fr0 composer, int changed) {
        composer.Y(2002056209);
        int dirty = changed | (composer.f(analyticsSummary) ? 4 : 2) | (composer.d(destination.ordinal()) ? 32 : 16) | (composer.h(onBack) ? 256 : 128)
                | (composer.e(dividerColor) ? 2048 : 1024) | (composer.h(headerActions) ? 16384 : 8192) | (composer.h(onToggleAnalytics) ? 131072 : 65536)
                | (composer.g(analyticsVisible) ? 1048576 : 524288) | (composer.h(content) ? 8388608 : 4194304);
        // 0x492493 covers bit 0 and the low code bits of eight slots, and 4793490 is the same
        // value without bit 0.
        if (composer.P(dirty & 1, (dirty & 0x492493) != 4793490)) {
            qh0 fillMax = lh2.c;
            kw columnPolicy = iw.a(x53.b, p5.t, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            jv1 localMap = composer.l();
            ii1 columnModifier = py0.J(composer, fillMax);
            lz.g.getClass();
            e00 nodeFactory = kz.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qw setPolicy = kz.f;
            qd0.I(setPolicy, composer, columnPolicy);
            qw setLocals = kz.e;
            qd0.I(setLocals, composer, localMap);
            Integer keyHash = hashCode;
            qw setKeyHash = kz.g;
            qd0.I(setKeyHash, composer, keyHash);
            e7 setNodeHook = kz.h;
            qd0.E(composer, setNodeHook);
            qw setModifier = kz.d;
            qd0.I(setModifier, composer, columnModifier);
            mm centerVertically = p5.r;
            fi1 base = fi1.a;
            ii1 headerBase = lh2.d(lh2.b(base, 1.0F), 48.0F, 0.0F, 2);
            xh startArrangement = x53.a;
            w82 headerPolicy = v82.a(startArrangement, centerVertically, composer, 48);
            int headerHashCode = Long.hashCode(composer.T);
            jv1 headerLocals = composer.l();
            ii1 headerModifier = py0.J(composer, headerBase);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qd0.I(setPolicy, composer, headerPolicy);
            qd0.I(setLocals, composer, headerLocals);
            vj2.q(headerHashCode, composer, setKeyHash, composer, setNodeHook);
            qd0.I(setModifier, composer, headerModifier);
            sd0 typographyLocal = ox2.a;
            ut2 backStyle = ((mx2) composer.j(typographyLocal)).m;
            el0 boldWeight = el0.k;
            sd0 colorsLocal = bw.a;
            long primaryText = ((zv) composer.j(colorsLocal)).f;
            ii1 backClickable = createClickModifier(lh2.d(base, 48.0F, 0.0F, 2), false, null, new h82(0), onBack, 11);
            Object backSemantics = composer.M();
            sr1 empty = rz.a;
            if (backSemantics == empty) {
                backSemantics = new cj0(4);
                composer.g0(backSemantics);
            }
            ct2.b("\u2039  Back", paddingSymmetric(re2.a(backClickable, false, (tn0) backSemantics), 16.0F, 12.0F), primaryText, 0L, boldWeight, 0L, null, 0L, 0, false, 0, 0,
                    null, backStyle, composer, 1572870, 0, 131000);
            String label = destination.getLabel();
            ut2 labelStyle = ((mx2) composer.j(typographyLocal)).h;
            Object labelSemantics = composer.M();
            if (labelSemantics == empty) {
                labelSemantics = new cj0(5);
                composer.g0(labelSemantics);
            }
            ct2.b(label, re2.a(base, false, (tn0) labelSemantics), 0L, 0L, boldWeight, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 1572864, 0,
                    131004);
            // Both branches give the header row an element of weight 1: a box around
            // headerActions, or an empty spacer.
            if (headerActions != null) {
                composer.X(-1799252861);
                nm centerAlignment = p5.l;
                if (!(1.0F > 0.0)) {
                    ox0.a("invalid weight; must be greater than zero");
                }
                w51 weighted = new w51(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                bg1 boxPolicy = on.c(centerAlignment, false);
                int boxHashCode = Long.hashCode(composer.T);
                jv1 boxLocals = composer.l();
                ii1 boxModifier = py0.J(composer, weighted);
                composer.a0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.j0();
                }
                qd0.I(setPolicy, composer, boxPolicy);
                qd0.I(setLocals, composer, boxLocals);
                vj2.q(boxHashCode, composer, setKeyHash, composer, setNodeHook);
                qd0.I(setModifier, composer, boxModifier);
                // dirty >> 12 & 0xe moves headerActions' slot from bits 13–15 to bits 1–3.
                headerActions.invoke(composer, dirty >> 12 & 0xe);
                composer.p(true);
                composer.p(false);
            } else {
                composer.X(-1798776112);
                if (!(1.0F > 0.0)) {
                    ox0.a("invalid weight; must be greater than zero");
                }
                pe0.k(composer, new w51(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                composer.p(false);
            }
            if (onToggleAnalytics != null) {
                composer.X(-1798367625);
                ii1 toggleClickable = createClickModifier(lh2.d(base, 48.0F, 0.0F, 2), false, null, new h82(0), onToggleAnalytics, 11);
                // analyticsVisible's slot spans bits 19–21 and equals 1048576 only when composer.g
                // reported a new value, which is when the n00 semantics that hold the flag are
                // rebuilt.
                int visibleChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
                Object toggleSemantics = composer.M();
                if (visibleChanged != 0 || toggleSemantics == empty) {
                    toggleSemantics = new n00(1, analyticsVisible);
                    composer.g0(toggleSemantics);
                }
                ii1 togglePadded = paddingSymmetric(re2.a(toggleClickable, false, (tn0) toggleSemantics), 16.0F, 12.0F);
                w82 togglePolicy = v82.a(startArrangement, centerVertically, composer, 48);
                int toggleHashCode = Long.hashCode(composer.T);
                jv1 toggleLocals = composer.l();
                ii1 toggleModifier = py0.J(composer, togglePadded);
                composer.a0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.j0();
                }
                qd0.I(setPolicy, composer, togglePolicy);
                qd0.I(setLocals, composer, toggleLocals);
                vj2.q(toggleHashCode, composer, setKeyHash, composer, setNodeHook);
                qd0.I(setModifier, composer, toggleModifier);
                ut2 summaryStyle = ((mx2) composer.j(typographyLocal)).n;
                ct2.b(analyticsSummary, null, ((zv) composer.j(colorsLocal)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, summaryStyle, composer, dirty & 0xe, 0,
                        131066);
                String toggleLabel = analyticsVisible ? "   Hide" : "   Analytics";
                ut2 toggleStyle = ((mx2) composer.j(typographyLocal)).m;
                ct2.b(toggleLabel, null, ((zv) composer.j(colorsLocal)).f, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, toggleStyle, composer, 0, 0, 131066);
                composer.p(true);
            } else {
                composer.X(-1814590421);
            }
            composer.p(false);
            composer.p(true);
            // dirty >> 3 & 0x380 moves dividerColor's slot from bits 10–12 to bits 7–9 for ar.f's
            // third argument, and 0x30 marks the 2.0F as static.
            ar.f(null, 2.0F, dividerColor, composer, dirty >> 3 & 0x380 | 0x30, 1);
            ii1 bodyBase = lh2.b(new w51(1.0F, true), 1.0F);
            bg1 bodyPolicy = on.c(p5.e, false);
            int bodyHashCode = Long.hashCode(composer.T);
            jv1 bodyLocals = composer.l();
            ii1 bodyModifier = py0.J(composer, bodyBase);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qd0.I(setPolicy, composer, bodyPolicy);
            qd0.I(setLocals, composer, bodyLocals);
            vj2.q(bodyHashCode, composer, setKeyHash, composer, setNodeHook);
            qd0.I(setModifier, composer, bodyModifier);
            // dirty >> 21 & 0xe moves content's slot from bits 22–24 to bits 1–3.
            content.invoke(composer, dirty >> 21 & 0xe);
            composer.p(true);
            composer.p(true);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new aq0(analyticsSummary, destination, onBack, dividerColor, headerActions, onToggleAnalytics, analyticsVisible, content, changed);
        }
    }

    /**
     * Mask bits 1, 2, 4 and 8 zero start, top, end and bottom in turn. WideGameDayLayout's (16,
     * 16, 0, 0) with mask 12 keeps 16 for start and top and zeroes end and bottom, which were
     * already 0.
     */
    public static ii1 applyPaddingEachDefaults(ii1 modifier, float start, float top, float end, float bottom, int mask) {
        return paddingEach(modifier, (mask & 1) != 0 ? 0.0F : start, (mask & 2) != 0 ? 0.0F : top, (mask & 4) != 0 ? 0.0F : end,
                (mask & 8) != 0 ? 0.0F : bottom);
    }

    /**
     * Sets up the live game view: a full-size background from ar.i and ar.u around an ar.b
     * container whose body is an xp0 lambda. xp0 holds the header, destination, totals and
     * analytics arguments, plus a vp0 lambda built from stats, status, syncInfo, connection and
     * hidePenalties. The first ten parameters fill changed's ten slots, and the last five get
     * theirs in the separate trailingDirty.
     */
    public static final void LiveGameScreen(GameStats stats, SyncStatus status, GameDayDestination destination, tn0 onSelectDestination, ii1 modifier, so1 syncInfo, k70 connection,
            boolean hidePenalties, ho0 headerActions, rn0 onBack, String analyticsSummary, ho0 statsHeader, rn0 onToggleAnalytics, boolean analyticsVisible, zx content, fr0 composer, int changed) {
        stats.getClass();
        status.getClass();
        destination.getClass();
        onSelectDestination.getClass();
        composer.Y(1051282545);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.f(stats) : composer.h(stats)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(status.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.d(destination.ordinal()) ? 256 : 128;
        }
        int toggledBit = 2048;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onSelectDestination) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(modifier) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= ((0x40000 & changed) == 0 ? composer.f(syncInfo) : composer.h(syncInfo)) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= ((0x200000 & changed) == 0 ? composer.f(connection) : composer.h(connection)) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.g(hidePenalties) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.h(headerActions) ? 67108864 : 33554432;
        }
        int fullDirty = (changed & 0x30000000) == 0 ? dirty | (composer.h(onBack) ? 536870912 : 268435456) : dirty;
        // trailingDirty always compares its four values and fixes content's slot at 0x6000. The
        // body runs when either mask shows a change; 0x2493 and 9362 test bit 0 and the low code
        // bits of the five trailing slots.
        int trailingDirty = 0x6000 | (composer.f(analyticsSummary) ? 4 : 2) | (composer.h(statsHeader) ? 32 : 16) | (composer.h(onToggleAnalytics) ? 256 : 128) | (!composer.g(analyticsVisible) ? 1024 : toggledBit);
        if (composer.P(fullDirty & 1, (fullDirty & 0x12492493) != 306783378 || (trailingDirty & 0x2493) != 9362)) {
            sd0 colorsLocal = bw.a;
            long dividerColor = ((zv) composer.j(colorsLocal)).B;
            PlayTotals totals = stats.totals;
            // Example: offense 12 and defense 9 give 12 off · 9 def. The penalty text from yq0.i
            // is appended only when hidePenalties is false.
            String totalsLine = totals.offense + " off \u00b7 " + totals.defense + " def" + (hidePenalties ? "" : yq0.i(totals.penalties, " \u00b7 ", " pen"));
            zx quickStats = rememberComposableLambda(1445887644, new vp0(stats, status, syncInfo, connection, hidePenalties), composer);
            ar.b(ar.u(ar.i(modifier.c(lh2.c), ((zv) composer.j(colorsLocal)).n, ar.l)), null,
                    rememberComposableLambda(-1873918245, new xp0(headerActions, onBack, dividerColor, analyticsSummary, destination, quickStats, onSelectDestination, content, totalsLine, statsHeader, onToggleAnalytics, analyticsVisible), composer), composer, 3072);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new yp0(stats, status, destination, onSelectDestination, modifier, syncInfo, connection, hidePenalties, headerActions, onBack, analyticsSummary, statsHeader, onToggleAnalytics, analyticsVisible, content, changed);
        }
    }

    /**
     * Accepts 0 <= toIndex <= size. A negative toIndex is reported through wh.n with a message
     * naming fromIndex 0, and a toIndex above size through n01.d; for example, size 3 with toIndex
     * 5 takes the n01.d path.
     */
    public static final void checkSubListRange(int size, int toIndex) {
        if (toIndex >= 0) {
            if (toIndex <= size) {
                return;
            }
            n01.d(toIndex, size, ") is greater than size (", "toIndex (");
            return;
        }
        wh.n(yq0.i(toIndex, "fromIndex (0) is greater than toIndex (", ")."));
    }

    /**
     * Same shape as BillingErrorCard, with a uf of kind 3 and bn2 code 2.
     */
    public static final void BillingLoadingCard(fr0 composer, int changed) {
        composer.Y(-1281343047);
        if (composer.P(changed & 1, changed != 0)) {
            zv colors = (zv) composer.j(bw.a);
            InfoCard(colors.B, rememberComposableLambda(-811094419, new uf(3, colors), composer), composer, 48);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new bn2(changed, 2);
        }
    }

    // Reuses the remembered lambda and invalidates its readers when the block changes.
    public static final zx rememberComposableLambda(int key, do0 block, fr0 composer) {
        Object remembered = composer.M();
        if (remembered == rz.a) {
            // A new zx here receives true as its third argument, unlike the static zx constants,
            // which pass false.
            remembered = new zx(key, block, true);
            composer.g0(remembered);
        }
        zx lambda = (zx) remembered;
        // Work happens only when the new block is not equal to the stored one. If lambda.e is set,
        // the scope in j and each scope in k are passed to their owner's s with null; then j is
        // nulled and k emptied, so each is notified once per change.
        if (!lambda.i.equals(block)) {
            lambda.i = block;
            if (lambda.e) {
                x32 scope = lambda.j;
                if (scope != null) {
                    a00 owner = scope.a;
                    if (owner != null) {
                        owner.s(scope, null);
                    }
                    lambda.j = null;
                }
                ArrayList scopes = lambda.k;
                if (scopes != null) {
                    int size = scopes.size();
                    for (int index = 0; index < size; index++) {
                        x32 item = (x32) scopes.get(index);
                        a00 itemOwner = item.a;
                        if (itemOwner != null) {
                            itemOwner.s(item, null);
                        }
                    }
                    scopes.clear();
                }
            }
        }
        return lambda;
    }

    /**
     * Draws a clickable box built with lh2.f(48.0F) and shape s82.a(12.0F) around one symbol. Mask
     * 10 keeps the caller's enabled flag, so enabled reaches the ms and also picks the symbol
     * colour: colors.s when enabled, colors.B otherwise. The description goes only into a c6
     * semantics block, rebuilt when its slot reads 32.
     */
    public static final void ReorderButton(String symbol, String description, boolean enabled, rn0 onClick, fr0 composer, int changed) {
        composer.Y(-314202574);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(symbol) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(enabled) ? 256 : 128;
        }
        int fullDirty = (changed & 0xc00) == 0 ? dirty | (composer.h(onClick) ? 2048 : 1024) : dirty;
        if (composer.P(fullDirty & 1, (fullDirty & 0x493) != 1170)) {
            zv colors = (zv) composer.j(bw.a);
            nm centerAlignment = p5.l;
            ii1 clickable = createClickModifier(ar.j(lh2.f(fi1.a, 48.0F), s82.a(12.0F)), enabled, null, new h82(0), onClick, 10);
            int descriptionChanged = (fullDirty & 0x70) == 32 ? 1 : 0;
            Object semantics = composer.M();
            if (descriptionChanged != 0 || semantics == rz.a) {
                semantics = new c6(description, 17);
                composer.g0(semantics);
            }
            ii1 described = re2.a(clickable, false, (tn0) semantics);
            bg1 boxPolicy = on.c(centerAlignment, false);
            int hashCode = Long.hashCode(composer.T);
            jv1 localMap = composer.l();
            ii1 boxModifier = py0.J(composer, described);
            lz.g.getClass();
            e00 nodeFactory = kz.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qd0.I(kz.f, composer, boxPolicy);
            qd0.I(kz.e, composer, localMap);
            Integer keyHash = hashCode;
            qd0.I(kz.g, composer, keyHash);
            qd0.E(composer, kz.h);
            qd0.I(kz.d, composer, boxModifier);
            ut2 symbolStyle = ((mx2) composer.j(ox2.a)).h;
            el0 mediumWeight = el0.l;
            // fullDirty & 0xe keeps symbol's slot for ct2.b's text argument, and 0x180000 is added
            // to that mask.
            ct2.b(symbol, null, enabled ? colors.s : colors.B, 0L, mediumWeight, 0L, null, 0L, 0, false, 0, 0, null, symbolStyle, composer, fullDirty & 0xe | 0x180000, 0,
                    131002);
            composer.p(true);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new kc1(symbol, description, enabled, onClick, changed, 2);
        }
    }

    /**
     * Puts the fixed prefix before the message and writes it to standard error as one line.
     */
    public static final void printSlf4jMessage(String message) {
        System.err.println("SLF4J: ".concat(message));
    }

    /**
     * Stacks QuickStatsPanel, an ar.f separator, the og0.d destination selector, a 2.0F separator
     * and a weighted content box in one full-size column. Every parameter except quickStats is
     * compared on each call; quickStats keeps whatever slot the caller set in changed.
     */
    public static final void CompactGameDayLayout(zx quickStats, String summary, GameDayDestination destination, tn0 onSelectDestination, long dividerColor, float spacing, zx content,
            fr0 composer, int changed) {
        composer.Y(1573863227);
        int dirty = changed | (composer.f(summary) ? 32 : 16) | (composer.d(destination.ordinal()) ? 256 : 128) | (composer.h(onSelectDestination) ? 2048 : 1024)
                | (composer.e(dividerColor) ? 16384 : 8192) | (composer.c(spacing) ? 131072 : 65536) | (composer.h(content) ? 1048576 : 524288);
        if (composer.P(dirty & 1, (0x92493 & dirty) != 599186)) {
            qh0 fillMax = lh2.c;
            kw columnPolicy = iw.a(x53.b, p5.t, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            jv1 localMap = composer.l();
            ii1 columnModifier = py0.J(composer, fillMax);
            lz.g.getClass();
            e00 nodeFactory = kz.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qw setPolicy = kz.f;
            qd0.I(setPolicy, composer, columnPolicy);
            qw setLocals = kz.e;
            qd0.I(setLocals, composer, localMap);
            Integer keyHash = hashCode;
            qw setKeyHash = kz.g;
            qd0.I(setKeyHash, composer, keyHash);
            e7 setNodeHook = kz.h;
            qd0.E(composer, setNodeHook);
            qw setModifier = kz.d;
            qd0.I(setModifier, composer, columnModifier);
            // dirty & 0x7e keeps the quickStats and summary slots, and dirty >> 9 & 0x380 moves
            // spacing's slot from bits 16–18 to bits 7–9, where QuickStatsPanel keeps spacing.
            QuickStatsPanel(quickStats, summary, spacing, null, composer, dirty & 0x7e | dirty >> 9 & 0x380);
            int shifted = dirty >> 6;
            int dividerDirty = shifted & 0x380;
            ar.f(null, 0.0F, dividerColor, composer, dividerDirty, 3);
            // With shifted = dirty >> 6, destination's slot moves from bits 7–9 to bits 1–3 and
            // onSelectDestination's from bits 10–12 to bits 4–6. 0x180 marks the lh2.b modifier as
            // static, and the fourth argument is false, where WideGameDayLayout passes true.
            og0.d(destination, onSelectDestination, lh2.b(fi1.a, 1.0F), false, composer, shifted & 0xe | 0x180 | shifted & 0x70, 8);
            ar.f(null, 2.0F, dividerColor, composer, dividerDirty | 0x30, 1);
            ii1 bodyBase = lh2.b(new w51(1.0F, true), 1.0F);
            bg1 bodyPolicy = on.c(p5.e, false);
            int bodyHashCode = Long.hashCode(composer.T);
            jv1 bodyLocals = composer.l();
            ii1 bodyModifier = py0.J(composer, bodyBase);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qd0.I(setPolicy, composer, bodyPolicy);
            qd0.I(setLocals, composer, bodyLocals);
            vj2.q(bodyHashCode, composer, setKeyHash, composer, setNodeHook);
            qd0.I(setModifier, composer, bodyModifier);
            content.invoke(composer, dirty >> 18 & 0xe);
            composer.p(true);
            composer.p(true);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new bq0(quickStats, summary, destination, onSelectDestination, dividerColor, spacing, content, changed);
        }
    }

    /**
     * Prints the message, a fixed header line and the stack trace, all to standard error, since
     * printStackTrace() with no argument also writes there.
     */
    public static final void logReportedException(String message, Throwable exception) {
        System.err.println(message);
        System.err.println("Reported exception:");
        exception.printStackTrace();
    }

    /**
     * Same shape as BillingErrorCard, with a uf of kind 2 and bn2 code 1.
     */
    public static final void OrgBillingCard(fr0 composer, int changed) {
        composer.Y(-1834039232);
        if (composer.P(changed & 1, changed != 0)) {
            zv colors = (zv) composer.j(bw.a);
            InfoCard(colors.B, rememberComposableLambda(-896673804, new uf(2, colors), composer), composer, 48);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new bn2(changed, 1);
        }
    }

    /**
     * Requires node.d.t to be set and reports through qx0.b otherwise. It then casts the j51.a
     * result for the node's ax2.H value to View, so a result that is not a View throws
     * ClassCastException.
     */
    public static final View getViewFromNode(hi1 node) {
        if (!node.d.t) {
            qx0.b("Cannot get View because the Modifier node is not currently attached.");
        }
        return (View) j51.a(ax2.H(node));
    }

    /**
     * Draws a bordered row with the outcome's label in an accent colour: switch case 1 takes
     * colors.a, case 2 takes colors.w, and case 3 or a null outcome takes colors.B. A null outcome
     * or a null label is shown as an en dash. The outcome is compared by ordinal, with -1 for
     * null.
     */
    public static final void OutcomeBadge(GameOutcome outcome, fr0 composer, int changed) {
        composer.Y(1153941796);
        int dirty = changed | (composer.d(outcome == null ? -1 : outcome.ordinal()) ? 4 : 2);
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            zv colors = (zv) composer.j(bw.a);
            r82 shape = s82.a(6.0F);
            int outcomeCase;
            if (outcome == null) {
                outcomeCase = -1;
            } else {
                outcomeCase = gb2.$SwitchMap$com$renmebex$app$domain$model$GameOutcome[outcome.ordinal()];
            }
            long accent;
            if (outcomeCase != -1) {
                if (outcomeCase == 1) {
                    accent = colors.a;
                } else if (outcomeCase == 2) {
                    accent = colors.w;
                } else {
                    if (outcomeCase != 3) {
                        // Any other mapped case calls n01.p() and returns at once, so no ca is
                        // stored in the scope on that pass.
                        n01.p();
                        return;
                    }
                    accent = colors.B;
                }
            } else {
                accent = colors.B;
            }
            // The badge chain is shape s82.a(6.0F), background colors.G, a 1-unit border in the
            // accent colour, and paddingSymmetric(10, 4).
            ii1 badgeModifier = paddingSymmetric(a8.m(ar.i(ar.j(fi1.a, shape), colors.G, shape), 1.0F, accent, shape), 10.0F, 4.0F);
            w82 rowPolicy = v82.a(x53.a, p5.q, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            jv1 localMap = composer.l();
            ii1 rowModifier = py0.J(composer, badgeModifier);
            lz.g.getClass();
            e00 nodeFactory = kz.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qd0.I(kz.f, composer, rowPolicy);
            qd0.I(kz.e, composer, localMap);
            Integer keyHash = hashCode;
            qd0.I(kz.g, composer, keyHash);
            qd0.E(composer, kz.h);
            qd0.I(kz.d, composer, rowModifier);
            String label;
            if (outcome == null || (label = outcome.getLabel()) == null) {
                label = "\u2013";
            }
            ut2 labelStyle = ((mx2) composer.j(ox2.a)).m;
            ct2.b(label, null, accent, 0L, el0.l, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 1572864, 0, 131002);
            composer.p(true);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new ca(changed, 19, outcome);
        }
    }

    /**
     * Invokes block while widening an interval of item indices, held in the c71 state's v list,
     * one item per step. It first walks up from focusNode's parent to the nearest ak0 ancestor; if
     * that ancestor shares focusNode's N0() value, null is returned. Otherwise, with a state that
     * has laid-out items, it takes at most twice an estimated per-page count of steps. Each step
     * adds one index and remeasures before block runs, and the interval is removed again before
     * returning.
     */
    public static final Object findNextFocusInBounds(ak0 focusNode, int direction, tn0 block) {
        if (!focusNode.d.t) {
            qx0.b("visitAncestors called on an unattached node");
        }
        hi1 node = focusNode.d.k;
        g51 layoutNode = ax2.H(focusNode);
        int itemsPerPage;
        hi1 found;
        // Walks the k chain of each layout node, moving to layoutNode.u() and its K.e head when
        // one is used up; layout nodes whose K.f.j lacks 0x400 are skipped whole. Only nodes with
        // 0x400 in i are examined. A q70 is entered through its v and l children: a single match
        // replaces found, while several matches go onto a yk1 stack of initial size 16, from which
        // ax2.C supplies the next candidate. The first ak0 reached ends the search.
        search: while (true) {
            itemsPerPage = 1;
            if (layoutNode == null) {
                found = null;
                break;
            }
            if ((layoutNode.K.f.j & 0x400) != 0) {
                for (; node != null; node = node.k) {
                    if ((node.i & 0x400) != 0) {
                        found = node;
                        yk1 stack = null;
                        while (found != null) {
                            if (found instanceof ak0) {
                                break search;
                            }
                            if ((found.i & 0x400) != 0 && found instanceof q70) {
                                hi1 child = ((q70) found).v;
                                int count = 0;
                                for (; child != null; child = child.l) {
                                    if ((child.i & 0x400) != 0) {
                                        if (++count == 1) {
                                            found = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new yk1(new hi1[16]);
                                            }
                                            if (found != null) {
                                                stack.b(found);
                                                found = null;
                                            }
                                            stack.b(child);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            found = ax2.C(stack);
                        }
                    }
                }
            }
            layoutNode = layoutNode.u();
            if (layoutNode != null) {
                fn1 nodes = layoutNode.K;
                if (nodes != null) {
                    node = nodes.e;
                    continue;
                }
            }
            node = null;
        }
        ak0 parent = (ak0) found;
        // With no ancestor, or one whose N0() differs from focusNode's under uz0.p, this node goes
        // on with the search; otherwise null is returned.
        if (parent == null || !uz0.p(parent.N0(), focusNode.N0())) {
            c71 state = focusNode.N0();
            if (state != null) {
                // Maps direction to the code used with the state: 1 and 2 swap to 2 and 1, while
                // 3, 4, 5 and 6 pass through. Any other value reaches wh.p with an
                // unsupported-direction message, and null is returned.
                int layoutDirection = 5;
                if (direction != 5) {
                    layoutDirection = 6;
                    if (direction != 6) {
                        layoutDirection = 3;
                        if (direction != 3) {
                            layoutDirection = 4;
                            if (direction != 4) {
                                if (direction == 1) {
                                    layoutDirection = 2;
                                } else {
                                    if (direction != 2) {
                                        wh.p("Unsupported direction for beyond bounds layout");
                                        return null;
                                    }
                                    layoutDirection = 1;
                                }
                            }
                        }
                    }
                }
                // Widening needs a positive item count p, a non-empty m list and state.t. Without
                // them, block is invoked once with c71.x and no interval is added.
                if (state.u.a.g().p > 0 && !state.u.a.g().m.isEmpty() && state.t) {
                    boolean forward = state.K0(layoutDirection);
                    z51 layoutState = state.u;
                    int startIndex;
                    // The start index is field a of the m element that nv.J0 picks when K0 reports
                    // forward, and otherwise the g() value of the kt1 in layoutState.a.d.b. The
                    // one-item interval [start, start] is then added to state.v.
                    if (forward) {
                        startIndex = ((n61) nv.J0(layoutState.a.g().m)).a;
                    } else {
                        startIndex = ((kt1) layoutState.a.d.b).g();
                    }
                    l52 intervalRef = new l52();
                    l82 intervals = state.v;
                    intervals.getClass();
                    y61 interval = new y61(startIndex, startIndex);
                    ((yk1) intervals.e).b(interval);
                    intervalRef.d = interval;
                    v61 info = state.u.a;
                    if (info.g().m.isEmpty()) {
                        itemsPerPage = 0;
                    } else {
                        m61 layoutInfo = info.g();
                        gr1 orientation = layoutInfo.q;
                        gr1 vertical = gr1.Vertical;
                        // The layout size is a packed long: the low 32 bits are used for a
                        // vertical orientation and the high 32 bits for horizontal, the same
                        // packing as packDragPosition.
                        int viewportSize = (int) (orientation == vertical ? layoutInfo.g() & 0xffffffffL : layoutInfo.g() >> 32);
                        m61 lineInfo = info.g();
                        gr1 lineOrientation = lineInfo.q;
                        List items = lineInfo.m;
                        int isVertical;
                        if (lineOrientation == vertical) {
                            isVertical = 1;
                        } else {
                            isVertical = 0;
                        }
                        int averageLineSize;
                        if (items.isEmpty()) {
                            averageLineSize = 0;
                        } else {
                            // Groups consecutive items by their line index (p when vertical, q
                            // otherwise), skips items whose line is -1, and adds up the largest
                            // size in each line. Example: two lines whose largest items are 100
                            // and 140, with lineInfo.s of 10, give 240 / 2 + 10 = 130, and a
                            // viewport of 1000 then gives 1000 / 130 = 7 items per page.
                            int index = 0;
                            int total = 0;
                            int lines = 0;
                            while (index < items.size()) {
                                n61 item = (n61) items.get(index);
                                int line;
                                if (isVertical != 0) {
                                    line = item.p;
                                } else {
                                    line = item.q;
                                }
                                if (line == -1) {
                                    index++;
                                    continue;
                                }
                                int lineMax = 0;
                                for (; index < items.size(); index++) {
                                    n61 next = (n61) items.get(index);
                                    if ((isVertical != 0 ? next.p : next.q) != line) {
                                        break;
                                    }
                                    lineMax = Math.max(lineMax,
                                            (int) (isVertical != 0 ? ((n61) items.get(index)).n & 0xffffffffL
                                            : ((n61) items.get(index)).n >> 32));
                                }
                                total += lineMax;
                                lines++;
                            }
                            averageLineSize = total / lines + lineInfo.s;
                        }
                        // If the average is 0 or the viewport holds less than one line,
                        // itemsPerPage keeps its starting value of 1.
                        if (averageLineSize != 0) {
                            int perPage = viewportSize / averageLineSize;
                            if (perPage >= 1) {
                                itemsPerPage = perPage;
                            }
                        }
                    }
                    // The step budget is twice the per-page estimate, capped by the item count p:
                    // 7 per page with 30 items allows 14 steps, but 5 items allow only 5.
                    int limit = itemsPerPage * 2;
                    int itemCount = state.u.a.g().p;
                    if (limit > itemCount) {
                        limit = itemCount;
                    }
                    Object result = null;
                    int steps = 0;
                    // Each round checks that result is still null, that J0 accepts the current
                    // interval in this direction, and that steps remain. The body grows the
                    // interval by one, at the end when K0 says forward and at the start otherwise,
                    // swaps the new interval into state.v in place of the old one, and calls k()
                    // on the state's node. block then receives a b71 that refers to intervalRef,
                    // and the first non-null result stops the loop.
                    for (; result == null && state.J0((y61) intervalRef.d, layoutDirection) && steps < limit; result = block.invoke(new b71(state, intervalRef, layoutDirection))) {
                        y61 current = (y61) intervalRef.d;
                        int start = current.a;
                        int end = current.b;
                        if (state.K0(layoutDirection)) {
                            end++;
                        } else {
                            start--;
                        }
                        l82 addTarget = state.v;
                        addTarget.getClass();
                        y61 expanded = new y61(start, end);
                        ((yk1) addTarget.e).b(expanded);
                        l82 removeTarget = state.v;
                        y61 previous = (y61) intervalRef.d;
                        ((yk1) removeTarget.e).j(previous);
                        intervalRef.d = expanded;
                        steps++;
                        ax2.H(state).k();
                    }
                    // However the loop ended, the last interval is removed from state.v and k() is
                    // called again before result, possibly null, is returned.
                    l82 finalIntervals = state.v;
                    y61 last = (y61) intervalRef.d;
                    ((yk1) finalIntervals.e).j(last);
                    ax2.H(state).k();
                    return result;
                }
                return block.invoke(c71.x);
            }
        }
        return null;
    }

    /**
     * Mask bit 1 zeroes the value; otherwise ws1 gets 18 as its first and third arguments and 0
     * for the other two.
     */
    public static ws1 horizontalButtonPadding(int mask) {
        float horizontal;
        if ((mask & 1) != 0) {
            horizontal = 0.0F;
        } else {
            horizontal = 18.0F;
        }
        return new ws1(horizontal, 0.0F, horizontal, 0.0F);
    }

    /**
     * Always throws ArithmeticException; throwIndexOverflow below does the same with its own
     * message, and ScheduleContent calls it when its row counter turns negative.
     */
    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    /**
     * Only the fourth ws1 argument carries the value; the other three are 0.
     */
    public static ws1 paddingBottom(float bottom) {
        return new ws1(0.0F, 0.0F, 0.0F, bottom);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Shows subscription details in InfoCard, bordered in colors.j when status equals suspended
     * and in colors.B otherwise. The cn2 body gets both status flags, the subscription and the
     * renewal date. That date treats renewsAt as epoch milliseconds and is formatted in
     * DateFormat.LONG style (1) for the default locale, or is null when renewsAt is null.
     */
    public static final void SubscriptionCard(Subscription subscription, fr0 composer, int changed) {
        composer.Y(-654117363);
        int dirty = (composer.f(subscription) ? 4 : 2) | changed;
        if (composer.P(dirty & 1, (dirty & 3) != 2)) {
            zv colors = (zv) composer.j(bw.a);
            boolean suspended = uz0.p(subscription.status, "suspended");
            boolean none = uz0.p(subscription.status, "none");
            Number renewsAt = subscription.renewsAt;
            String renewalDate;
            if (renewsAt != null) {
                long millis = renewsAt.longValue();
                renewalDate = DateFormat.getDateInstance(1).format(new Date(millis));
            } else {
                renewalDate = null;
            }
            InfoCard(suspended ? colors.j : colors.B, rememberComposableLambda(493417665, new cn2(colors, suspended, subscription, none, renewalDate), composer), composer, 48);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new ca(changed, 25, subscription);
        }
    }

    /**
     * Accepts 0 <= index < size; index 3 with size 3 throws, with the message showing [0, 3).
     */
    public static final void checkIndexInBounds(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") is out of bound of [0, " + size + ")");
        }
    }

    /**
     * Connects ScheduleViewModel to ScheduleContent. It resolves the model, collects uiState,
     * routes back presses through an ab2 handler, and calls ne0.h while the remembered showDiscard
     * flag is true. unsaved compares the draft store's current value with the saved store's value
     * through uz0.p. add, move, remove and save reach the model through references built from
     * method names and descriptors, each rebuilt when composer.h reports a different model.
     */
    public static final void ScheduleScreen(rn0 onBack, rn0 onReviewPending, boolean editable, ii1 modifier, ScheduleViewModel viewModel, fr0 composer, int changed) {
        onBack.getClass();
        onReviewPending.getClass();
        composer.Y(198451172);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onReviewPending) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(editable) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(modifier) ? 2048 : 1024;
        }
        // The viewModel slot is never compared: it is marked 0x2000 and later cleared from the
        // mask passed on (~0xe000).
        int fullDirty = (changed & 0x6000) == 0 ? dirty | 0x2000 : dirty;
        ScheduleViewModel currentModel;
        if (composer.P(fullDirty & 1, (fullDirty & 0x2493) != 9362)) {
            composer.U();
            int passedDirty;
            ScheduleViewModel model;
            // When bit 0 of changed is set and composer.z() is false, the passed viewModel is
            // reused. Otherwise the model comes from cg0.b0 with the owner from pd1.a,
            // ScheduleViewModel.factory and og0.F extras. A missing owner ends the call through
            // wh.p before any scope is set.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                passedDirty = fullDirty & ~0xe000;
                model = viewModel;
            } else {
                mx0 factory = ScheduleViewModel.factory;
                a23 owner = pd1.a(composer);
                if (owner == null) {
                    wh.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                h40 extras = og0.F(owner);
                model = (ScheduleViewModel) cg0.b0(m52.a(ScheduleViewModel.class), owner, null, factory, extras, composer);
                passedDirty = fullDirty & ~0xe000;
            }
            composer.q();
            bl2 uiState = ne0.m(model.uiState, composer);
            Object discardHolder = composer.M();
            sr1 empty = rz.a;
            if (discardHolder == empty) {
                discardHolder = ae0.c0(Boolean.FALSE);
                composer.g0(discardHolder);
            }
            wk1 showDiscard = (wk1) discardHolder;
            boolean modelChanged = composer.h(model);
            int backBits = passedDirty & 0xe;
            // backBits == 4 means onBack was reported changed, so the handler is rebuilt when
            // either the model or onBack differs.
            boolean backChanged = modelChanged | backBits == 4;
            Object backHolder = composer.M();
            if (backChanged || backHolder == empty) {
                backHolder = new ab2(model, onBack, showDiscard, 0);
                composer.g0(backHolder);
            }
            rn0 handleBack = (rn0) backHolder;
            boolean handlerChanged = composer.f(handleBack);
            Object backHandler = composer.M();
            if (handlerChanged || backHandler == empty) {
                backHandler = new m80(handleBack, 3);
                composer.g0(backHandler);
            }
            // py0.c receives true and an m80 that wraps handleBack; the m80 is rebuilt whenever
            // the handler object changes.
            py0.c(true, (rn0) backHandler, composer, 6, 0);
            ScheduleUiState value = (ScheduleUiState) uiState.getValue();
            boolean unsaved = !uz0.p(model.draftStore.a.e.d.getValue(), model.savedStore.c().d.getValue());
            boolean addChanged = composer.h(model);
            Object addHolder = composer.M();
            if (addChanged || addHolder == empty) {
                addHolder = new c7(3, model, ScheduleViewModel.class, "add",
                        "add(Ljava/lang/String;Lcom/renmebex/app/domain/model/HomeAway;Lcom/renmebex/app/domain/model/GameType;)V",
                        0, 8);
                composer.g0(addHolder);
            }
            p11 add = (p11) addHolder;
            boolean moveChanged = composer.h(model);
            Object moveHolder = composer.M();
            if (moveChanged || moveHolder == empty) {
                moveHolder = new v4(2, model, ScheduleViewModel.class, "move", "move(Ljava/lang/String;Z)V", 0, 12);
                composer.g0(moveHolder);
            }
            p11 move = (p11) moveHolder;
            boolean removeChanged = composer.h(model);
            Object removeHolder = composer.M();
            if (removeChanged || removeHolder == empty) {
                removeHolder = new uz1(1, model, ScheduleViewModel.class, "remove", "remove(Ljava/lang/String;)V", 0, 8);
                composer.g0(removeHolder);
            }
            p11 remove = (p11) removeHolder;
            boolean saveChanged = composer.h(model);
            Object saveHolder = composer.M();
            if (!saveChanged && saveHolder != empty) {
                currentModel = model;
            } else {
                saveHolder = new qp0(0, currentModel = model, ScheduleViewModel.class, "save", "save()V", 0, 19);
                composer.g0(saveHolder);
            }
            p11 save = (p11) saveHolder;
            // passedDirty << 6 & 0x70000 moves modifier's slot from bits 10–12 to bits 16–18. <<
            // 15 & 0x1c00000 moves editable from bits 7–9 to bits 22–24, and << 24 & 0x70000000
            // moves onReviewPending from bits 4–6 to bits 28–30, where ScheduleContent keeps these
            // parameters. The other slots reach it as 0 and are compared there.
            ScheduleContent(value, (io0) add, (ho0) move, (tn0) remove, handleBack, modifier, unsaved, editable, (rn0) save, onReviewPending, composer,
                    passedDirty << 6 & 0x70000 | passedDirty << 15 & 0x1c00000 | passedDirty << 24 & 0x70000000);
            if ((Boolean) showDiscard.getValue()) {
                composer.X(-2109973510);
                // The ab2 actions with codes 1 and 2 follow the same rebuild rule as handleBack.
                // The fb2 with code 0 is built once, because it only captures the remembered flag.
                boolean discardChanged = composer.h(currentModel) | backBits == 4;
                Object discardAction = composer.M();
                wk1 showDiscardRef;
                if (!discardChanged && discardAction != empty) {
                    showDiscardRef = showDiscard;
                } else {
                    discardAction = new ab2(currentModel, onBack, showDiscardRef = showDiscard, 1);
                    composer.g0(discardAction);
                }
                rn0 onDiscard = (rn0) discardAction;
                boolean keepChanged = composer.h(currentModel) | backBits == 4;
                Object keepAction = composer.M();
                if (keepChanged || keepAction == empty) {
                    keepAction = new ab2(currentModel, onBack, showDiscardRef, 2);
                    composer.g0(keepAction);
                }
                rn0 onSaveAndLeave = (rn0) keepAction;
                Object dismissAction = composer.M();
                if (dismissAction == empty) {
                    dismissAction = new fb2(showDiscardRef, 0);
                    composer.g0(dismissAction);
                }
                ne0.h("the schedule", onDiscard, onSaveAndLeave, (rn0) dismissAction, composer, 3078);
            } else {
                composer.X(-2113903938);
            }
            composer.p(false);
        } else {
            composer.S();
            currentModel = viewModel;
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new vg(onBack, onReviewPending, editable, modifier, currentModel, changed, 4);
        }
    }

    // Copies the bundled baseline profile into the ART profile directory unless it was already written for this install.
    public static void installProfile(Context context, Executor executor, d22 callback, boolean force) {
        try {
            Context applicationContext = context.getApplicationContext();
            String packageName = applicationContext.getPackageName();
            ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
            AssetManager assets = applicationContext.getAssets();
            String apkName = new File(applicationInfo.sourceDir).getName();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            // A missing package reports code 7 with the exception, calls h22.c(false, context) and
            // ends. The numbered codes passed to callback.l and writer.c are the only result
            // signal.
            try {
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                callback.l(7, e);
                h22.c(false, context);
                return;
            }
            File filesDir = context.getFilesDir();
            // Unless forced, the stamp written by writeProfileTimestamp is read. Only an exactly
            // equal lastUpdateTime counts as up to date, which reports code 2 and skips the
            // install; a missing file or an IOException while reading counts as out of date.
            if (!force) {
                File stampFile = new File(filesDir, "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
                int upToDate;
                stampChecked: {
                    stampMissing: {
                        if (stampFile.exists()) {
                            long readLong;
                            try (DataInputStream stream = new DataInputStream(new FileInputStream(stampFile))) {
                                readLong = stream.readLong();
                            } catch (IOException e) {
                                break stampMissing;
                            }
                            if (readLong == packageInfo.lastUpdateTime) {
                                upToDate = 1;
                            } else {
                                upToDate = 0;
                            }
                            if (upToDate != 0) {
                                callback.l(2, null);
                            }
                            break stampChecked;
                        }
                    }
                    upToDate = 0;
                }
                if (upToDate != 0) {
                    Log.d("ProfileInstaller", "Skipping profile installation for " + context.getPackageName());
                    h22.c(false, context);
                    return;
                }
            }
            Log.d("ProfileInstaller", "Installing profile for " + context.getPackageName());
            byte[] magic = x53.C;
            // The target is primary.prof in the package's folder under /data/misc/profiles/cur/0;
            // the 0 is fixed in the path.
            File profileFile = new File(new File("/data/misc/profiles/cur/0", packageName), "primary.prof");
            AssetManager manager;
            o90 writer = new o90(manager = assets, executor, callback, apkName, profileFile);
            byte[] desiredVersion = (byte[]) writer.d;
            int written;
            unsupported: {
                // A null writer.d sends control straight to writer.c(3, Build.VERSION.SDK_INT).
                // Otherwise the target must already exist and be writable, or be creatable; a
                // failure reports code 4 and skips the remaining steps, code 3 included.
                if (desiredVersion != null) {
                    if (profileFile.exists()) {
                        if (!profileFile.canWrite()) {
                            writer.c(4, null);
                            break unsupported;
                        }
                    } else {
                        try {
                            if (!profileFile.createNewFile()) {
                                writer.c(4, null);
                                break unsupported;
                            }
                        } catch (IOException e) {
                            writer.c(4, null);
                            break unsupported;
                        }
                    }
                    // writer.a must be true for the later transcode and write steps, which stop
                    // through wh.p when it is false.
                    writer.a = true;
                    FileInputStream stream;
                    try {
                        stream = writer.b(manager, "dexopt/baseline.prof");
                    } catch (FileNotFoundException e) {
                        callback.l(6, e);
                        stream = null;
                    } catch (IOException e) {
                        callback.l(7, e);
                        stream = null;
                    }
                    if (stream != null) {
                        p90[] profiles;
                        readDone: {
                            readFailed: {
                                try {
                                    try {
                                        // The first four bytes of the bundled baseline.prof must
                                        // equal x53.C, or an IllegalStateException reports code 8.
                                        // The next four bytes go to x53.N as the version, together
                                        // with writer.g. An IOException reports code 7, and either
                                        // failure leaves writer.h null once the stream is closed;
                                        // a missing asset reports code 6.
                                        if (!Arrays.equals(magic, cg0.M(stream, 4))) {
                                            throw new IllegalStateException("Invalid magic");
                                        }
                                        profiles = x53.N(stream, cg0.M(stream, 4), (String) writer.g);
                                    } catch (IOException e) {
                                        callback.l(7, e);
                                        break readFailed;
                                    } catch (IllegalStateException e) {
                                        callback.l(8, e);
                                        break readFailed;
                                    }
                                } catch (Throwable e) {
                                    try {
                                        stream.close();
                                    } catch (IOException closeError) {
                                        callback.l(7, closeError);
                                    }
                                    throw e;
                                }
                                try {
                                    stream.close();
                                    break readDone;
                                } catch (IOException e) {
                                    callback.l(7, e);
                                    break readDone;
                                }
                            }
                            try {
                                stream.close();
                            } catch (IOException e) {
                                callback.l(7, e);
                            }
                            profiles = null;
                        }
                        writer.h = profiles;
                    }
                    p90[] loadedProfiles = (p90[]) writer.h;
                    // From API 31 on, the baseline.profm metadata is read as well: its magic must
                    // equal x53.D, and x53.K's result from it, desiredVersion and the loaded
                    // profiles replaces writer.h. A missing file reports code 9, I/O errors code
                    // 7, and a bad magic or format code 8, which also clears writer.h.
                    if (loadedProfiles != null && Build.VERSION.SDK_INT >= 31) {
                        o90 metadataWriter;
                        try {
                            FileInputStream metadataStream = writer.b(manager, "dexopt/baseline.profm");
                            if (metadataStream != null) {
                                try {
                                    if (!Arrays.equals(x53.D, cg0.M(metadataStream, 4))) {
                                        throw new IllegalStateException("Invalid magic");
                                    }
                                    writer.h = x53.K(metadataStream, cg0.M(metadataStream, 4), desiredVersion, loadedProfiles);
                                } catch (Throwable e) {
                                    try {
                                        metadataStream.close();
                                    } catch (Throwable closeError) {
                                        e.addSuppressed(closeError);
                                    }
                                    throw e;
                                }
                                metadataStream.close();
                                metadataWriter = writer;
                            } else {
                                if (metadataStream != null) {
                                    metadataStream.close();
                                }
                                metadataWriter = null;
                            }
                        } catch (FileNotFoundException e) {
                            callback.l(9, e);
                            metadataWriter = null;
                        } catch (IOException e) {
                            callback.l(7, e);
                            metadataWriter = null;
                        } catch (IllegalStateException e) {
                            writer.h = null;
                            callback.l(8, e);
                            metadataWriter = null;
                        }
                        if (metadataWriter != null) {
                            writer = metadataWriter;
                        }
                    }
                    d22 resultCallback = (d22) writer.c;
                    p90[] transcodeProfiles = (p90[]) writer.h;
                    byte[] version = (byte[]) writer.d;
                    transcodeStep: {
                        if (transcodeProfiles != null && version != null) {
                            if (!writer.a) {
                                wh.p("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                                return;
                            }
                            transcodeAttempt: {
                                try {
                                    transcodeRejected: {
                                        // Transcoding writes x53.C and the version into an
                                        // in-memory buffer and lets x53.W append the profiles. A
                                        // false from x53.W reports code 5 and clears writer.h;
                                        // success stores the bytes in writer.e; I/O or state
                                        // errors report code 7 or 8 and clear writer.h.
                                        try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
                                            output.write(magic);
                                            output.write(version);
                                            if (!x53.W(output, version, transcodeProfiles)) {
                                                resultCallback.l(5, null);
                                                writer.h = null;
                                                break transcodeRejected;
                                            }
                                            writer.e = output.toByteArray();
                                        }
                                        break transcodeAttempt;
                                    }
                                    break transcodeStep;
                                } catch (IOException e) {
                                    resultCallback.l(7, e);
                                } catch (IllegalStateException e) {
                                    resultCallback.l(8, e);
                                }
                            }
                            writer.h = null;
                        }
                    }
                    // Without transcoded bytes nothing is written, and written stays 0.
                    byte[] transcoded = (byte[]) writer.e;
                    writeStep: {
                        if (transcoded == null) {
                            written = 0;
                        } else {
                            if (!writer.a) {
                                wh.p("This device doesn't support aot. Did you call deviceSupportsAotProfile()?");
                                return;
                            }
                            writeFailed: {
                                Throwable thrown;
                                writeThrew: {
                                    IOException ioError;
                                    writeIoError: {
                                        FileNotFoundException notFound;
                                        writeNotFound: {
                                            InputStream input;
                                            try {
                                                try {
                                                    if (false) {
                                                        throw (FileNotFoundException) null;
                                                    }
                                                    input = new ByteArrayInputStream(transcoded);
                                                } catch (FileNotFoundException caught) {
                                                    notFound = caught;
                                                    break writeNotFound;
                                                } catch (IOException caught) {
                                                    ioError = caught;
                                                    break writeIoError;
                                                }
                                            } catch (Throwable caught) {
                                                thrown = caught;
                                                break writeThrew;
                                            }
                                            notFoundFromClose: {
                                                ioFromClose: {
                                                    Throwable outputThrown;
                                                    outputFailed: {
                                                        FileOutputStream output;
                                                        try {
                                                            // The bytes are copied to writer.f only under
                                                            // FileChannel.tryLock, and a null or invalid lock
                                                            // raises IOException. Copying uses a 512-byte buffer
                                                            // and reports code 1 on success; writer.e and
                                                            // writer.h are cleared after the streams close.
                                                            output = new FileOutputStream((File) writer.f);
                                                        } catch (Throwable caught) {
                                                            outputThrown = caught;
                                                            break outputFailed;
                                                        }
                                                        outputError: {
                                                            Throwable channelThrown;
                                                            channelFailed: {
                                                                FileChannel channel;
                                                                try {
                                                                    channel = output.getChannel();
                                                                } catch (Throwable caught) {
                                                                    channelThrown = caught;
                                                                    break channelFailed;
                                                                }
                                                                channelError: {
                                                                    Throwable lockThrown;
                                                                    lockFailed: {
                                                                        FileLock lock;
                                                                        try {
                                                                            lock = channel.tryLock();
                                                                        } catch (Throwable caught) {
                                                                            lockThrown = caught;
                                                                            break lockFailed;
                                                                        }
                                                                        lockError: {
                                                                            try {
                                                                                if (lock == null || !lock.isValid()) {
                                                                                    throw new IOException("Unable to acquire a lock on the underlying file channel.");
                                                                                }
                                                                                byte[] buffer = new byte[512];
                                                                                while (true) {
                                                                                    int read = input.read(buffer);
                                                                                    if (read <= 0) {
                                                                                        break;
                                                                                    }
                                                                                    output.write(buffer, 0, read);
                                                                                }
                                                                                writer.c(1, null);
                                                                            } catch (Throwable copyError) {
                                                                                if (lock != null) {
                                                                                    try {
                                                                                        lock.close();
                                                                                    } catch (Throwable closeError) {
                                                                                        try {
                                                                                            copyError.addSuppressed(closeError);
                                                                                        } catch (Throwable suppressError) {
                                                                                            lockThrown = suppressError;
                                                                                            break lockError;
                                                                                        }
                                                                                    }
                                                                                }
                                                                                try {
                                                                                    throw copyError;
                                                                                } catch (Throwable rethrown) {
                                                                                    lockThrown = rethrown;
                                                                                    break lockError;
                                                                                }
                                                                            }
                                                                            try {
                                                                                lock.close();
                                                                            } catch (Throwable caught) {
                                                                                lockThrown = caught;
                                                                                break lockError;
                                                                            }
                                                                            try {
                                                                                channel.close();
                                                                            } catch (Throwable caught) {
                                                                                channelThrown = caught;
                                                                                break channelError;
                                                                            }
                                                                            try {
                                                                                output.close();
                                                                            } catch (Throwable caught) {
                                                                                outputThrown = caught;
                                                                                break outputError;
                                                                            }
                                                                            try {
                                                                                try {
                                                                                    input.close();
                                                                                } catch (FileNotFoundException caught) {
                                                                                    notFound = caught;
                                                                                    break notFoundFromClose;
                                                                                } catch (IOException caught) {
                                                                                    ioError = caught;
                                                                                    break ioFromClose;
                                                                                }
                                                                            } catch (Throwable caught) {
                                                                                thrown = caught;
                                                                                break writeThrew;
                                                                            }
                                                                            writer.e = null;
                                                                            writer.h = null;
                                                                            written = 1;
                                                                            break writeStep;
                                                                        }
                                                                    }
                                                                    if (channel != null) {
                                                                        try {
                                                                            channel.close();
                                                                        } catch (Throwable closeError) {
                                                                            try {
                                                                                lockThrown.addSuppressed(closeError);
                                                                            } catch (Throwable suppressError) {
                                                                                channelThrown = suppressError;
                                                                                break channelError;
                                                                            }
                                                                        }
                                                                    }
                                                                    try {
                                                                        throw lockThrown;
                                                                    } catch (Throwable rethrown) {
                                                                        channelThrown = rethrown;
                                                                    }
                                                                }
                                                            }
                                                            try {
                                                                output.close();
                                                            } catch (Throwable closeError) {
                                                                try {
                                                                    channelThrown.addSuppressed(closeError);
                                                                } catch (Throwable suppressError) {
                                                                    outputThrown = suppressError;
                                                                    break outputError;
                                                                }
                                                            }
                                                            try {
                                                                throw channelThrown;
                                                            } catch (Throwable rethrown) {
                                                                outputThrown = rethrown;
                                                            }
                                                        }
                                                    }
                                                    try {
                                                        input.close();
                                                    } catch (Throwable closeError) {
                                                        try {
                                                            try {
                                                                if (false) {
                                                                    throw (FileNotFoundException) null;
                                                                }
                                                                outputThrown.addSuppressed(closeError);
                                                            } catch (FileNotFoundException caught) {
                                                                notFound = caught;
                                                                break notFoundFromClose;
                                                            } catch (IOException caught) {
                                                                ioError = caught;
                                                                break ioFromClose;
                                                            }
                                                        } catch (Throwable caught) {
                                                            thrown = caught;
                                                            break writeThrew;
                                                        }
                                                    }
                                                    try {
                                                        try {
                                                            throw outputThrown;
                                                        } catch (FileNotFoundException caught) {
                                                            notFound = caught;
                                                            break notFoundFromClose;
                                                        } catch (IOException caught) {
                                                            ioError = caught;
                                                        }
                                                    } catch (Throwable caught) {
                                                        thrown = caught;
                                                        break writeThrew;
                                                    }
                                                }
                                                try {
                                                    break writeIoError;
                                                } catch (Throwable caught) {
                                                    thrown = caught;
                                                    break writeThrew;
                                                }
                                            }
                                            try {} catch (Throwable caught) {
                                                thrown = caught;
                                                break writeThrew;
                                            }
                                        }
                                        // A FileNotFoundException from any stage reports code 6,
                                        // and an IOException reports code 7. Other throwables
                                        // clear writer.e and writer.h and are rethrown.
                                        try {
                                            writer.c(6, notFound);
                                            break writeFailed;
                                        } catch (Throwable caught) {
                                            thrown = caught;
                                            break writeThrew;
                                        }
                                    }
                                    try {
                                        writer.c(7, ioError);
                                        break writeFailed;
                                    } catch (Throwable caught) {
                                        thrown = caught;
                                    }
                                }
                                writer.e = null;
                                writer.h = null;
                                throw thrown;
                            }
                            writer.e = null;
                            writer.h = null;
                            written = 0;
                        }
                    }
                    // Only a successful write records the stamp, so after a failed write the next
                    // non-forced call still finds no matching stamp.
                    if (written != 0) {
                        writeProfileTimestamp(packageInfo, filesDir);
                    }
                    // h22.c receives true only when a forced call actually wrote the profile.
                    h22.c(written != 0 && force, context);
                    return;
                }
                writer.c(3, Build.VERSION.SDK_INT);
            }
            written = 0;
            h22.c(written != 0 && force, context);
        } catch (Throwable throwable) {
            // Any throwable that escapes the steps above, checked ones included, is rethrown
            // unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Renders the schedule: an ae0.i bar titled Schedule, then a scrolling column with the season
     * name, the record line once any game is played, an intro note, action buttons, an optional
     * add-game form, and one ScheduleRow per entry. Four remembered states back the form: the
     * opponent text, HOME, REGULAR_SEASON and a nullable override that decides whether the form is
     * open. The boolean dirty goes to the k80 bar lambda with editable and onSave; the change mask
     * is named flags.
     */
    public static final void ScheduleContent(ScheduleUiState state, io0 onAdd, ho0 onMove, tn0 onRemove, rn0 onBack, ii1 modifier, boolean dirty, boolean editable, rn0 onSave, rn0 onReviewPending,
            fr0 composer, int changed) {
        state.getClass();
        ArrayList games = state.games;
        onAdd.getClass();
        onMove.getClass();
        onRemove.getClass();
        onBack.getClass();
        composer.Y(914265834);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.h(state) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.h(onAdd) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.h(onMove) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.h(onRemove) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= composer.h(onBack) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            flags |= composer.f(modifier) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            flags |= composer.g(dirty) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            flags |= composer.g(editable) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            flags |= composer.h(onSave) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            flags |= composer.h(onReviewPending) ? 536870912 : 268435456;
        }
        if (composer.P(flags & 1, (flags & 0x12492493) != 306783378)) {
            zv colors = (zv) composer.j(bw.a);
            Object opponentHolder = composer.M();
            sr1 empty = rz.a;
            if (opponentHolder == empty) {
                opponentHolder = ae0.c0("");
                composer.g0(opponentHolder);
            }
            wk1 opponent = (wk1) opponentHolder;
            Object homeAwayHolder = composer.M();
            if (homeAwayHolder == empty) {
                homeAwayHolder = ae0.c0(HomeAway.HOME);
                composer.g0(homeAwayHolder);
            }
            wk1 homeAway = (wk1) homeAwayHolder;
            Object gameTypeHolder = composer.M();
            if (gameTypeHolder == empty) {
                gameTypeHolder = ae0.c0(GameType.REGULAR_SEASON);
                composer.g0(gameTypeHolder);
            }
            wk1 gameType = (wk1) gameTypeHolder;
            Object overrideHolder = composer.M();
            if (overrideHolder == empty) {
                overrideHolder = ae0.c0(null);
                composer.g0(overrideHolder);
            }
            wk1 formOverride = (wk1) overrideHolder;
            int showForm;
            // The form opens only when editable. An override set to true or false wins; with no
            // override the form opens exactly when the list is empty. Example: editable, no games
            // and no override give showForm 1; once a game exists it closes unless the override is
            // true.
            if (editable) {
                Boolean value = (Boolean) formOverride.getValue();
                if (value != null ? value.booleanValue() : games.isEmpty()) {
                    showForm = 1;
                } else {
                    showForm = 0;
                }
            } else {
                showForm = 0;
            }
            ii1 screenBase = ar.u(ar.i(modifier.c(lh2.c), colors.n, ar.l));
            yh top = x53.b;
            lm start = p5.t;
            kw screenPolicy = iw.a(top, start, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            jv1 localMap = composer.l();
            ii1 screenModifier = py0.J(composer, screenBase);
            lz.g.getClass();
            e00 nodeFactory = kz.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qw setPolicy = kz.f;
            qd0.I(setPolicy, composer, screenPolicy);
            qw setLocals = kz.e;
            qd0.I(setLocals, composer, localMap);
            Integer keyHash = hashCode;
            qw setKeyHash = kz.g;
            qd0.I(setKeyHash, composer, keyHash);
            e7 setNodeHook = kz.h;
            qd0.E(composer, setNodeHook);
            qw setModifier = kz.d;
            qd0.I(setModifier, composer, screenModifier);
            // flags >> 9 & 0x70 moves onBack's slot from bits 13–15 to bits 4–6, with 0x186 added.
            ae0.i(flags >> 9 & 0x70 | 0x186, 0, onBack, rememberComposableLambda(1188943789, new k80(editable, dirty, onSave, 2), composer), composer, "Schedule");
            zb2 scrollState = x53.Q(composer);
            fi1 base = fi1.a;
            // The column scrolls with the state from x53.Q, takes paddingAll(20.0F), and passes
            // 1100.0F to lh2.l.
            ii1 scrollBase = lh2.l(paddingAll(x53.R(base, scrollState, true), 20.0F), 0.0F, 1100.0F, 1);
            kw scrollPolicy = iw.a(top, start, composer, 0);
            int scrollHashCode = Long.hashCode(composer.T);
            jv1 scrollLocals = composer.l();
            ii1 scrollModifier = py0.J(composer, scrollBase);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qd0.I(setPolicy, composer, scrollPolicy);
            qd0.I(setLocals, composer, scrollLocals);
            vj2.q(scrollHashCode, composer, setKeyHash, composer, setNodeHook);
            qd0.I(setModifier, composer, scrollModifier);
            mm centerVertically = p5.r;
            w82 titlePolicy = v82.a(x53.a, centerVertically, composer, 48);
            int titleHashCode = Long.hashCode(composer.T);
            jv1 titleLocals = composer.l();
            ii1 titleModifier = py0.J(composer, base);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qd0.I(setPolicy, composer, titlePolicy);
            qd0.I(setLocals, composer, titleLocals);
            vj2.q(titleHashCode, composer, setKeyHash, composer, setNodeHook);
            qd0.I(setModifier, composer, titleModifier);
            Season season = state.season;
            String name;
            if (season == null || (name = season.getName()) == null) {
                name = "No season yet";
            }
            ut2 seasonStyle = ((mx2) composer.j(ox2.a)).e;
            el0 mediumWeight = el0.l;
            ct2.b(name, null, colors.q, 0L, mediumWeight, 0L, null, 0L, 0, false, 0, 0, null, seasonStyle, composer, 1572864, 0, 131002);
            pe0.k(composer, lh2.j(base, 16.0F));
            // The record line appears as soon as one entry reports isPlayed(). The loop stops at
            // the first played entry; an empty or all-unplayed list takes the empty group instead.
            playedCheck: {
                nonePlayed: {
                    if (!games.isEmpty()) {
                        int size = games.size();
                        int index = 0;
                        Object item;
                        do {
                            if (index >= size) {
                                break nonePlayed;
                            }
                            item = games.get(index);
                            index++;
                        } while (!((ScheduleEntry) item).isPlayed());
                        composer.X(873648841);
                        String record = state.recordLabel;
                        ut2 recordStyle = ((mx2) composer.j(ox2.a)).e;
                        el0 recordWeight = el0.l;
                        ct2.b(record, null, colors.a, 0L, recordWeight, 0L, null, 0L, 0, false, 0, 0, null, recordStyle, composer, 1572864, 0, 131002);
                        break playedCheck;
                    }
                }
                composer.X(866182088);
            }
            composer.p(false);
            vj2.t(composer, true, base, 4.0F, composer);
            sd0 typographyLocal = ox2.a;
            ut2 introStyle = ((mx2) composer.j(typographyLocal)).k;
            ct2.b("Enter the season once. Game Day fills the opponent, the week and what kind of game it is from here, and Stats lists it down the side.",
                    null, colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, introStyle, composer, 0, 0, 131066);
            pe0.k(composer, lh2.c(base, 28.0F));
            w82 actionsPolicy = v82.a(new ai(12.0F, new wh(0)), p5.q, composer, 6);
            int actionsHashCode = Long.hashCode(composer.T);
            jv1 actionsLocals = composer.l();
            ii1 actionsModifier = py0.J(composer, base);
            lz.g.getClass();
            e00 actionsFactory = kz.b;
            composer.a0();
            if (composer.S) {
                composer.k(actionsFactory);
            } else {
                composer.j0();
            }
            qd0.I(kz.f, composer, actionsPolicy);
            qd0.I(kz.e, composer, actionsLocals);
            Integer actionsKeyHash = actionsHashCode;
            qd0.I(kz.g, composer, actionsKeyHash);
            qd0.E(composer, kz.h);
            qd0.I(kz.d, composer, actionsModifier);
            // This button appears only when editable and the form is closed, and it runs an fb2
            // with code 1 over the override state. changed 3078 is 0xc00 + 6, marking onClick and
            // content as static, and defaults 4 turns the false enabled argument into true.
            if (editable && showForm == 0) {
                composer.X(1544639193);
                Object showAction = composer.M();
                wk1 overrideRef;
                if (showAction == empty) {
                    showAction = new fb2(overrideRef = formOverride, 1);
                    composer.g0(showAction);
                } else {
                    overrideRef = formOverride;
                }
                rn0 onShowForm = (rn0) showAction;
                ii1 buttonModifier = lh2.d(base, 48.0F, 0.0F, 2);
                zx buttonLabel = py0.i;
                formOverride = overrideRef;
                PrimaryButton(onShowForm, buttonModifier, false, buttonLabel, composer, 3078, 4);
            } else {
                composer.X(1536176689);
            }
            composer.p(false);
            if (!state.pendingItems.isEmpty()) {
                composer.X(1544969529);
                // flags >> 27 & 0xe moves onReviewPending's slot from bits 28–30 to bits 1–3. The
                // button appears whenever pendingItems is not empty, even when not editable.
                PrimaryButton(onReviewPending, lh2.d(base, 48.0F, 0.0F, 2), false, py0.j, composer, flags >> 27 & 0xe | 0xc00, 4);
            } else {
                composer.X(1536176689);
            }
            composer.p(false);
            composer.p(true);
            // When not editable, ne0.b is shown instead of any form.
            if (!editable) {
                vj2.s(composer, -2005146806, base, 8.0F, composer);
                ne0.b(null, composer, 0);
                composer.p(false);
            } else {
                if (showForm != 0) {
                    vj2.s(composer, -2004967750, base, 8.0F, composer);
                    ae0.f("Add a game", composer, 6);
                    String opponentText = (String) vj2.f(base, 8.0F, composer, opponent);
                    ii1 fieldModifier = lh2.l(lh2.b(base, 1.0F), 0.0F, 640.0F, 1);
                    Object onOpponentChange = composer.M();
                    if (onOpponentChange == empty) {
                        onOpponentChange = new ly1(opponent, 24);
                        composer.g0(onOpponentChange);
                    }
                    // The opponent field writes through an ly1 built once over the opponent state.
                    // The k42 lambda in the spaced row below receives onAdd and all four form
                    // states.
                    qd0.j(opponentText, (tn0) onOpponentChange, fieldModifier, false, null, py0.k, null, false, null, null, null, true, 0, 0, null, null,
                            composer, 1573296, 12582912, 8257464);
                    pe0.k(composer, lh2.c(base, 12.0F));
                    ai horizontalSpacing = new ai(8.0F, new wh(0));
                    ai verticalSpacing = new ai(8.0F, new wh(0));
                    qd0.e(lh2.b(base, 1.0F), horizontalSpacing, verticalSpacing, null, 0, 0, rememberComposableLambda(-1900096577, new k42(onAdd, homeAway, gameType, opponent, formOverride), composer),
                            composer, 1573302, 56);
                } else {
                    composer.X(-2014252436);
                }
                composer.p(false);
            }
            pe0.k(composer, lh2.c(base, 32.0F));
            ae0.f(games.isEmpty() ? "Nothing scheduled yet" : "The season", composer, 0);
            pe0.k(composer, lh2.c(base, 8.0F));
            if (games.isEmpty()) {
                composer.X(-2002683267);
                // The empty-list text depends on editable: editors are told to add the first
                // opponent, and others that fixtures will appear here.
                String emptyText = editable ? "Name the first opponent above and add it \u2014 that starts the season."
                        : "Nothing scheduled yet. The head coach's fixtures show up here on their own.";
                ut2 emptyStyle = ((mx2) composer.j(typographyLocal)).k;
                ct2.b(emptyText, null, colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, emptyStyle, composer, 0, 0, 131066);
                composer.p(false);
            } else {
                composer.X(-2002182369);
                int size = games.size();
                int index = 0;
                int position = 0;
                while (index < size) {
                    Object item = games.get(index);
                    index++;
                    int nextPosition = position + 1;
                    // position counts rows and sets hasPrevious and hasNext; it can only become
                    // negative through int overflow, which makes throwIndexOverflow throw.
                    if (position < 0) {
                        throwIndexOverflow();
                        throw null;
                    }
                    ScheduleEntry entry = (ScheduleEntry) item;
                    boolean hasPrevious = position > 0;
                    boolean hasNext = position < games.size() - 1;
                    // A row's up, down and remove callbacks are rebuilt when composer.h reports
                    // that entry changed, or when the parent marked onMove (256 in bits 7–9) or
                    // onRemove (2048 in bits 10–12) as changed.
                    int moveBits = flags & 0x380;
                    boolean upChanged = moveBits == 256 | composer.h(entry);
                    Object upAction = composer.M();
                    if (upChanged || upAction == empty) {
                        upAction = new bb2(onMove, entry, 0);
                        composer.g0(upAction);
                    }
                    rn0 onMoveUp = (rn0) upAction;
                    boolean downChanged = moveBits == 256 | composer.h(entry);
                    Object downAction = composer.M();
                    if (downChanged || downAction == empty) {
                        downAction = new bb2(onMove, entry, 1);
                        composer.g0(downAction);
                    }
                    rn0 onMoveDown = (rn0) downAction;
                    boolean removeChanged = (flags & 0x1c00) == 2048 | composer.h(entry);
                    Object removeAction = composer.M();
                    if (removeChanged || removeAction == empty) {
                        removeAction = new cb2(onRemove, entry, 0);
                        composer.g0(removeAction);
                    }
                    // 8 sets bit 3 of the entry slot, so ScheduleRow compares entry with
                    // composer.h. flags >> 18 & 0x70 moves editable's slot from bits 22–24 to bits
                    // 4–6; the neighbour flags and callbacks get slot 0 and are compared inside
                    // ScheduleRow.
                    ScheduleRow(entry, editable, hasPrevious, hasNext, onMoveUp, onMoveDown, (rn0) removeAction, composer, 8 | flags >> 18 & 0x70);
                    ar.f(null, 0.0F, colors.B, composer, 0, 3);
                    position = nextPosition;
                }
                composer.p(false);
            }
            pe0.k(composer, lh2.c(base, 32.0F));
            composer.p(true);
            composer.p(true);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new db2(state, onAdd, onMove, onRemove, onBack, modifier, dirty, editable, onSave, onReviewPending, changed);
        }
    }

    /**
     * Connects BillingViewModel to its screen. It resolves the model the way ScheduleScreen does,
     * observes the lifecycle through an oj1 given to ax2.d, and passes an x4 effect keyed on
     * checkoutUrl to ax2.g whenever a URL is present. It then lays out an ae0.i bar titled Billing
     * over a scrolling column. The column shows exactly one of the org card, a loading or error
     * card, or the subscription card with a buy button, followed by any error message and two
     * fixed notes.
     */
    public static final void BillingScreen(rn0 onBack, ii1 modifier, ce1 session, BillingViewModel viewModel, fr0 composer, int changed) {
        onBack.getClass();
        composer.Y(256317565);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.f(session) : composer.h(session)) ? 256 : 128;
        }
        int fullDirty = (changed & 0xc00) == 0 ? dirty | 0x400 : dirty;
        BillingViewModel model;
        if (composer.P(fullDirty & 1, (fullDirty & 0x493) != 1170)) {
            composer.U();
            int passedDirty;
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                passedDirty = fullDirty & ~0x1c00;
                model = viewModel;
            } else {
                mx0 factory = BillingViewModel.factory;
                a23 owner = pd1.a(composer);
                if (owner == null) {
                    wh.p("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                h40 extras = og0.F(owner);
                model = (BillingViewModel) cg0.b0(m52.a(BillingViewModel.class), owner, null, factory, extras, composer);
                passedDirty = fullDirty & ~0x1c00;
            }
            composer.q();
            zv colors = (zv) composer.j(bw.a);
            bl2 state = ne0.m(model.uiState, composer);
            Context context = (Context) composer.j(c8.b);
            t81 lifecycle = ((e91) composer.j(dd1.a)).getLifecycle();
            // Only a SignedInSession supplies a billingLock; any other session type leaves
            // signedIn null.
            SignedInSession signedIn = session instanceof SignedInSession ? (SignedInSession) session : null;
            boolean observerChanged = composer.h(model) | composer.h(lifecycle);
            Object observer = composer.M();
            sr1 empty = rz.a;
            if (observerChanged || observer == empty) {
                observer = new oj1(6, lifecycle, model);
                composer.g0(observer);
            }
            ax2.d(lifecycle, (tn0) observer, composer);
            // The x4 effect holds the context, the URL and the model, and it is rebuilt when the
            // composer reports that any of the three changed.
            String checkoutUrl = ((BillingUiState) state.getValue()).checkoutUrl;
            if (checkoutUrl == null) {
                composer.X(-494032566);
                composer.p(false);
            } else {
                composer.X(-494032565);
                boolean openChanged = composer.h(context) | composer.f(checkoutUrl) | composer.h(model);
                Object openEffect = composer.M();
                if (openChanged || openEffect == empty) {
                    BillingViewModel modelRef;
                    String urlRef;
                    openEffect = new x4(context, urlRef = checkoutUrl, modelRef = model, null, 6);
                    checkoutUrl = urlRef;
                    model = modelRef;
                    composer.g0(openEffect);
                }
                ax2.g((ho0) openEffect, composer, checkoutUrl);
                composer.p(false);
            }
            ii1 screenBase = ar.u(ar.i(modifier.c(lh2.c), colors.n, ar.l));
            yh top = x53.b;
            lm start = p5.t;
            kw screenPolicy = iw.a(top, start, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            jv1 localMap = composer.l();
            ii1 screenModifier = py0.J(composer, screenBase);
            lz.g.getClass();
            e00 nodeFactory = kz.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qw setPolicy = kz.f;
            qd0.I(setPolicy, composer, screenPolicy);
            qw setLocals = kz.e;
            qd0.I(setLocals, composer, localMap);
            Integer keyHash = hashCode;
            qw setKeyHash = kz.g;
            qd0.I(setKeyHash, composer, keyHash);
            e7 setNodeHook = kz.h;
            qd0.E(composer, setNodeHook);
            qw setModifier = kz.d;
            qd0.I(setModifier, composer, screenModifier);
            ae0.i(passedDirty << 3 & 0x70 | 6, 4, onBack, null, composer, "Billing");
            zb2 scrollState = x53.Q(composer);
            fi1 base = fi1.a;
            ii1 scrollBase = lh2.l(paddingAll(x53.R(base, scrollState, true), 20.0F), 0.0F, 900.0F, 1);
            kw scrollPolicy = iw.a(top, start, composer, 0);
            int scrollHashCode = Long.hashCode(composer.T);
            jv1 scrollLocals = composer.l();
            ii1 scrollModifier = py0.J(composer, scrollBase);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qd0.I(setPolicy, composer, scrollPolicy);
            qd0.I(setLocals, composer, scrollLocals);
            vj2.q(scrollHashCode, composer, setKeyHash, composer, setNodeHook);
            qd0.I(setModifier, composer, scrollModifier);
            Subscription subscription = ((BillingUiState) state.getValue()).subscription;
            // The org card is chosen when the subscription says managedByOrg, or when no
            // subscription is loaded and the signed-in lock is BillingLock.ORG. Otherwise a null
            // subscription shows the loading card until an error message arrives, and the error
            // card after that.
            if (subscription != null && subscription.managedByOrg || subscription == null && (signedIn != null ? signedIn.billingLock : null) == BillingLock.ORG) {
                composer.X(-491683080);
                OrgBillingCard(composer, 0);
                composer.p(false);
            } else if (subscription == null) {
                composer.X(1937960244);
                if (((BillingUiState) state.getValue()).errorMessage == null) {
                    composer.X(-491673002);
                    BillingLoadingCard(composer, 0);
                } else {
                    composer.X(-491672392);
                    BillingErrorCard(composer, 0);
                }
                composer.p(false);
                composer.p(false);
            } else {
                composer.X(1938123304);
                SubscriptionCard(subscription, composer, 0);
                pe0.k(composer, lh2.c(base, 20.0F));
                boolean buyChanged = composer.h(model);
                Object buyHolder = composer.M();
                if (buyChanged || buyHolder == empty) {
                    BillingViewModel modelRef;
                    qp0 buy = new qp0(0, modelRef = model, BillingViewModel.class, "buy", "buy()V", 0, 21);
                    model = modelRef;
                    composer.g0(buy);
                    buyHolder = buy;
                }
                p11 onBuy = (p11) buyHolder;
                // The buy button is disabled while busy is true. changed 3120 is 0xc00 + 0x30,
                // marking the modifier and content slots as static, so only onBuy and the enabled
                // flag are compared; defaults 0 keeps every argument as given.
                boolean buyEnabled = !((BillingUiState) state.getValue()).busy;
                ii1 buttonModifier = lh2.d(lh2.b(base, 1.0F), 56.0F, 0.0F, 2);
                bl2 stateRef;
                PrimaryButton((rn0) onBuy, buttonModifier, buyEnabled, rememberComposableLambda(1251313895, new rz1(13, subscription, stateRef = state), composer), composer, 3120, 0);
                pe0.k(composer, lh2.c(base, 8.0F));
                ut2 hintStyle = ((mx2) composer.j(ox2.a)).k;
                long secondaryColor = colors.s;
                state = stateRef;
                ct2.b("Have a code? There's a box for it on the payment page.", null, secondaryColor, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, hintStyle, composer, 6, 0, 131066);
                composer.p(false);
            }
            // The error message is shown below whichever card was chosen, so the error card and
            // this text can appear together.
            String errorMessage = ((BillingUiState) state.getValue()).errorMessage;
            if (errorMessage == null) {
                composer.X(1939420436);
            } else {
                vj2.s(composer, 1939420437, base, 16.0F, composer);
                ut2 errorStyle = ((mx2) composer.j(ox2.a)).k;
                ct2.b(errorMessage, null, colors.w, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, errorStyle, composer, 0, 0, 131066);
            }
            composer.p(false);
            pe0.k(composer, lh2.c(base, 32.0F));
            sd0 typographyLocal = ox2.a;
            ut2 noteStyle = ((mx2) composer.j(typographyLocal)).k;
            ct2.b("Payment opens in your browser, on Stripe's secure page \u2014 and your playbook and game logs stay yours and stay on this tablet, whatever happens to a plan.",
                    null, colors.s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 0, 0, 131066);
            ut2 promiseStyle = ((mx2) vj2.e(base, 8.0F, composer, typographyLocal)).k;
            el0 boldWeight = el0.k;
            ct2.b("Playcall Pad will never ask you to type a card number into it.", null, colors.q, 0L, boldWeight, 0L, null, 0L,
                    0, false, 0, 0, null, promiseStyle, composer, 1572870, 0, 131002);
            pe0.k(composer, lh2.c(base, 32.0F));
            composer.p(true);
            composer.p(true);
        } else {
            composer.S();
            model = viewModel;
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new m4(onBack, modifier, session, model, changed, 17);
        }
    }

    /**
     * Fills defaults and forwards to BaseButton with a null elevation, so BaseButton animates
     * nothing, and with defaults 0, so BaseButton fills nothing itself. On the defaults pass the
     * shape always comes from hg2.a(tz0.e, composer) and the padding from ap.b. modifier, enabled
     * and colours are replaced only for defaults bits 2, 4 and 0x10.
     */
    public static final void OutlinedButtonBase(rn0 onClick, ii1 modifier, boolean enabled, cg2 shape, zo colors, ws1 contentPadding, io0 content, fr0 composer, int changed, int defaults) {
        composer.Y(-1061374109);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.g(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= 0x400;
        }
        zo currentColors;
        if ((changed & 0x6000) == 0) {
            int colorsBit;
            if ((defaults & 0x10) == 0) {
                currentColors = colors;
                if (composer.f(colors)) {
                    colorsBit = 16384;
                } else {
                    colorsBit = 8192;
                }
            } else {
                currentColors = colors;
                colorsBit = 8192;
            }
            dirty |= colorsBit;
        } else {
            currentColors = colors;
        }
        // 0x6db0000 sets both bits of four slots (0x30000, 0x180000, 0xc00000 and 0x6000000),
        // marking those parameters as static; content is then compared in bits 28–30.
        int fullDirty = dirty | 0x6db0000;
        if ((0x30000000 & changed) == 0) {
            fullDirty |= composer.h(content) ? 536870912 : 268435456;
        }
        ws1 currentPadding;
        cg2 currentShape;
        ii1 currentModifier;
        if (composer.P(fullDirty & 1, (0x12492493 & fullDirty) != 306783378)) {
            composer.U();
            int passedDirty;
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                currentPadding = contentPadding;
                // ~0x1c00 clears the shape slot. With defaults bit 0x10, ~0xfc00 also clears the
                // colours slot, since both may now hold replaced values.
                passedDirty = (defaults & 0x10) != 0 ? fullDirty & ~0xfc00 : fullDirty & ~0x1c00;
                currentModifier = modifier;
                currentShape = shape;
            } else {
                if (modifierDefault != 0) {
                    modifier = fi1.a;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                ws1 defaultPadding = ap.a;
                currentShape = hg2.a(tz0.e, composer);
                passedDirty = fullDirty & ~0x1c00;
                if ((defaults & 0x10) != 0) {
                    currentColors = ap.a((zv) composer.j(bw.a));
                    passedDirty = fullDirty & ~0xfc00;
                }
                currentPadding = ap.b;
                currentModifier = modifier;
            }
            composer.q();
            // & 0x7ffffffe clears bit 0 and bit 31 before the mask goes to BaseButton.
            BaseButton(onClick, currentModifier, enabled, currentShape, currentColors, null, currentPadding, content, composer, passedDirty & 0x7ffffffe, 0);
        } else {
            composer.S();
            currentModifier = modifier;
            currentShape = shape;
            currentPadding = contentPadding;
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new w9(onClick, currentModifier, enabled, currentShape, currentColors, currentPadding, content, changed, defaults);
        }
    }

    /**
     * Places a side column, sized with lh2.j(280.0F) and lh2.b, that holds a Quick Stats title and
     * quickStats. Next to it, after a 2.0F ar.g separator, is a weighted main column with the
     * og0.d destination selector, an ar.f separator and the content box. quickStats is not
     * compared; its slot is whatever the caller set in changed.
     */
    public static final void WideGameDayLayout(zx quickStats, GameDayDestination destination, tn0 onSelectDestination, long dividerColor, zx content, fr0 composer, int changed) {
        composer.Y(1178770912);
        int dirty = changed | (composer.d(destination.ordinal()) ? 32 : 16) | (composer.h(onSelectDestination) ? 256 : 128) | (composer.e(dividerColor) ? 2048 : 1024)
                | (composer.h(content) ? 16384 : 8192);
        if (composer.P(dirty & 1, (dirty & 0x2493) != 9362)) {
            qh0 fillMax = lh2.c;
            w82 rowPolicy = v82.a(x53.a, p5.q, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            jv1 localMap = composer.l();
            ii1 rowModifier = py0.J(composer, fillMax);
            lz.g.getClass();
            e00 nodeFactory = kz.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qw setPolicy = kz.f;
            qd0.I(setPolicy, composer, rowPolicy);
            qw setLocals = kz.e;
            qd0.I(setLocals, composer, localMap);
            Integer keyHash = hashCode;
            qw setKeyHash = kz.g;
            qd0.I(setKeyHash, composer, keyHash);
            e7 setNodeHook = kz.h;
            qd0.E(composer, setNodeHook);
            qw setModifier = kz.d;
            qd0.I(setModifier, composer, rowModifier);
            fi1 base = fi1.a;
            ii1 sideWidth = lh2.j(base, 280.0F);
            qh0 fillHeight = lh2.b;
            ii1 sideBase = sideWidth.c(fillHeight);
            yh top = x53.b;
            lm start = p5.t;
            kw sidePolicy = iw.a(top, start, composer, 0);
            int sideHashCode = Long.hashCode(composer.T);
            jv1 sideLocals = composer.l();
            ii1 sideModifier = py0.J(composer, sideBase);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qd0.I(setPolicy, composer, sidePolicy);
            qd0.I(setLocals, composer, sideLocals);
            vj2.q(sideHashCode, composer, setKeyHash, composer, setNodeHook);
            qd0.I(setModifier, composer, sideModifier);
            ut2 titleStyle = ((mx2) composer.j(ox2.a)).g;
            el0 boldWeight = el0.k;
            ct2.b("Quick Stats", applyPaddingEachDefaults(base, 16.0F, 16.0F, 0.0F, 0.0F, 12), 0L, 0L, boldWeight, 0L, null, 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 1572918, 0, 131004);
            quickStats.c(lw.a(lh2.b(base, 1.0F)), composer, 48);
            composer.p(true);
            int shifted = dirty >> 3;
            // dirty >> 3 moves dividerColor's slot from bits 10–12 to bits 7–9, used by both
            // separators with 0x30 marking the 2.0F. The same shift moves destination and
            // onSelectDestination to bits 1–3 and 4–6 for og0.d.
            int dividerDirty = shifted & 0x380 | 0x30;
            ar.g(null, 2.0F, dividerColor, composer, dividerDirty, 1);
            ii1 mainBase = new w51(1.0F, true).c(fillHeight);
            kw mainPolicy = iw.a(top, start, composer, 0);
            int mainHashCode = Long.hashCode(composer.T);
            jv1 mainLocals = composer.l();
            ii1 mainModifier = py0.J(composer, mainBase);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qd0.I(setPolicy, composer, mainPolicy);
            qd0.I(setLocals, composer, mainLocals);
            vj2.q(mainHashCode, composer, setKeyHash, composer, setNodeHook);
            qd0.I(setModifier, composer, mainModifier);
            og0.d(destination, onSelectDestination, lh2.b(base, 1.0F), true, composer, shifted & 0xe | 0xd80 | shifted & 0x70, 0);
            ar.f(null, 2.0F, dividerColor, composer, dividerDirty, 1);
            ii1 bodyBase = lh2.b(lw.a(base), 1.0F);
            bg1 bodyPolicy = on.c(p5.e, false);
            int bodyHashCode = Long.hashCode(composer.T);
            jv1 bodyLocals = composer.l();
            ii1 bodyModifier = py0.J(composer, bodyBase);
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            qd0.I(setPolicy, composer, bodyPolicy);
            qd0.I(setLocals, composer, bodyLocals);
            vj2.q(bodyHashCode, composer, setKeyHash, composer, setNodeHook);
            qd0.I(setModifier, composer, bodyModifier);
            // dirty >> 12 & 0xe moves content's slot from bits 13–15 to bits 1–3.
            content.invoke(composer, dirty >> 12 & 0xe);
            composer.p(true);
            composer.p(true);
            composer.p(true);
        } else {
            composer.S();
        }
        x32 scope = composer.s();
        if (scope != null) {
            scope.d = new zp0(quickStats, destination, onSelectDestination, dividerColor, content, changed);
        }
    }

    /**
     * Same as toArrayList: a new empty list when there are no elements, otherwise a copy made
     * through ci.
     */
    public static ArrayList arrayListOfElements(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new ci(elements, true));
    }

    // Stores the value only if the record still carries the expected id, bumping the id (and optionally the version).
    public static final boolean compareAndSetState(hl2 record, int expectedId, f0 value, boolean incrementVersion) {
        boolean stored;
        // Holding snapshotLock makes the id check and the write a single step with respect to
        // mutateState's read, which takes the same lock. Example: a record with d = 5 and
        // expectedId 5 stores the value and moves d to 6, so a second writer still holding 5 gets
        // false and must retry.
        synchronized (UiHelpers.snapshotLock) {
            int currentId = record.d;
            if (currentId == expectedId) {
                record.c = value;
                stored = true;
                if (incrementVersion) {
                    record.e++;
                }
                record.d = currentId + 1;
            } else {
                stored = false;
            }
        }
        return stored;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
     * clause at the call site. It never returns normally; the RuntimeException return type only
     * lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
