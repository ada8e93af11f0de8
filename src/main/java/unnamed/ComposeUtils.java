/*
 * Collects static helpers and Compose screen functions for a team's roster and statistics screens,
 * along with low-level utilities: a lock-free segment-chain walk, a blocking coroutine runner,
 * packed-long float tests, a shared-flow factory, an emoji font lookup and a Canvas reorder
 * switch. StatsScreen resolves its view model and hands state and callbacks to StatsBody, which
 * places SeasonSection beside TeamStatsSection; those use SeasonPicker, TotalsRow, GameRow,
 * UnitPicker, StatsContent, PlayLogList and PlayRow. RosterScreen feeds RosterContent, which draws
 * PlayerRow entries and its dialogs. The only non-final static fields form the reflection cache
 * written by setReorderBarrier.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.util.Log;

import com.renmebex.app.domain.model.DepthCharts;
import com.renmebex.app.domain.model.Player;
import com.renmebex.app.domain.model.ScheduledGame;
import com.renmebex.app.domain.stats.StatUnit;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import sun.misc.Unsafe;

/**
 * Declared abstract and holds only static members, so it is used through the class name and never
 * instantiated.
 */
public abstract class ComposeUtils {
    public static final float DefaultWidthDp = 24.0f;
    public static final float DefaultHeightDp = 24.0f;
    /**
     * Reflective handles for the two Canvas barrier methods, looked up by name. They are filled by
     * setReorderBarrier on API levels below 29 and stay null if the lookup fails.
     */
    public static Method insertReorderBarrierMethod;
    public static Method insertInorderBarrierMethod;
    /**
     * Set after the first lookup attempt whether it succeeded or not, so setReorderBarrier never
     * repeats the reflection.
     */
    public static boolean reflectionInitialized;
    public static final int[] VectorAttributes;
    public static final int[] GroupAttributes;
    public static final int[] PathAttributes;
    public static final int[] ClipPathAttributes;
    public static final CornerSizeKind defaultCornerShape;
    public static final SeedBox defaultSaver;
    public static final SeedBox scrollSaver;
    public static final SeedBox textSaver;
    public static final SeedBox focusSaver;
    public static final SeedBox stateSaver;
    public static final SeedBox transformSaver;
    public static final SeedBox colorSaver;
    public static final SeedBox dragSaver;
    public static final SeedBox rippleSaver;
    public static final LiteralMatcher ClosedState;
    public static final Density UnitScale;
    public static final ChromaticityPoint WhitePointC;
    public static final ChromaticityPoint WhitePointD50;
    public static final ChromaticityPoint WhitePointD60;
    public static final ChromaticityPoint WhitePointD65;
    public static final float[] D50Xyz;
    public static final StackTraceElement[] EmptyStackTrace;
    public static final LiteralMatcher NoValueState;
    public static final NamedVersion BeginSignInApi;
    public static final NamedVersion SignOutApi;
    public static final NamedVersion SavePasswordApi;
    public static final NamedVersion GetSignInIntentApi;
    public static final NamedVersion[] ApiList;

    static {
        // Attribute ids for a vector root element. Anything that reads a styled-attribute result
        // by position depends on this order, so inserting or moving an entry shifts every later
        // index.
        int[] iArr = new int[9];
        iArr[0] = android.R.attr.name;
        iArr[1] = android.R.attr.tint;
        iArr[2] = android.R.attr.height;
        iArr[3] = android.R.attr.width;
        iArr[4] = android.R.attr.alpha;
        iArr[5] = android.R.attr.autoMirrored;
        iArr[6] = android.R.attr.tintMode;
        iArr[7] = android.R.attr.viewportWidth;
        iArr[8] = android.R.attr.viewportHeight;
        VectorAttributes = iArr;
        // Group attributes: name, pivot, scale, rotation and translation, in the order that
        // position-based readers index them.
        int[] iArr2 = new int[8];
        iArr2[0] = android.R.attr.name;
        iArr2[1] = android.R.attr.pivotX;
        iArr2[2] = android.R.attr.pivotY;
        iArr2[3] = android.R.attr.scaleX;
        iArr2[4] = android.R.attr.scaleY;
        iArr2[5] = android.R.attr.rotation;
        iArr2[6] = android.R.attr.translateX;
        iArr2[7] = android.R.attr.translateY;
        GroupAttributes = iArr2;
        // Path attributes, fourteen entries, from name at index 0 to fillType at index 13; the
        // same ordering rule applies.
        int[] iArr3 = new int[14];
        iArr3[0] = android.R.attr.name;
        iArr3[1] = android.R.attr.fillColor;
        iArr3[2] = android.R.attr.pathData;
        iArr3[3] = android.R.attr.strokeColor;
        iArr3[4] = android.R.attr.strokeWidth;
        iArr3[5] = android.R.attr.trimPathStart;
        iArr3[6] = android.R.attr.trimPathEnd;
        iArr3[7] = android.R.attr.trimPathOffset;
        iArr3[8] = android.R.attr.strokeLineCap;
        iArr3[9] = android.R.attr.strokeLineJoin;
        iArr3[10] = android.R.attr.strokeMiterLimit;
        iArr3[11] = android.R.attr.strokeAlpha;
        iArr3[12] = android.R.attr.fillAlpha;
        iArr3[13] = android.R.attr.fillType;
        PathAttributes = iArr3;
        // A clip path carries only a name and its path data.
        ClipPathAttributes = new int[]{android.R.attr.name, android.R.attr.pathData};
        defaultCornerShape = CornerSizeKind.CornerFull;
        // The nine SeedBox constants differ only in their integer key and source object; every one
        // of them passes false as the last argument.
        defaultSaver = new SeedBox(-1571120048, new FirstSource(), false);
        scrollSaver = new SeedBox(-1455401925, new SizeSource(25), false);
        textSaver = new SeedBox(172655081, new FactorySource(24), false);
        focusSaver = new SeedBox(-1022993828, new FactorySource(25), false);
        stateSaver = new SeedBox(-1648359486, new FactorySource(26), false);
        transformSaver = new SeedBox(35711693, new FactorySource(27), false);
        colorSaver = new SeedBox(439498176, new FactorySource(28), false);
        dragSaver = new SeedBox(-1056253593, new ModeSource(4), false);
        rippleSaver = new SeedBox(90971579, new ConstSource(9), false);
        // Sentinel compared by identity: findNodeOrCreate returns this exact object when a
        // segment's next pointer holds it, so a copy with the same text would not match.
        ClosedState = new LiteralMatcher("CLOSED", 1);
        UnitScale = new Density(1.0f, 1.0f);
        // Standard illuminant white points as CIE xy chromaticity pairs, x first and y second.
        WhitePointC = new ChromaticityPoint(0.31006f, 0.31616f);
        WhitePointD50 = new ChromaticityPoint(0.34567f, 0.3585f);
        WhitePointD60 = new ChromaticityPoint(0.32168f, 0.33767f);
        WhitePointD65 = new ChromaticityPoint(0.31271f, 0.32902f);
        // D50 white in XYZ with Y normalized to 1, the same illuminant as WhitePointD50.
        D50Xyz = new float[]{0.964212f, 1.0f, 0.825188f};
        EmptyStackTrace = new StackTraceElement[0];
        NoValueState = new LiteralMatcher("NO_VALUE", 1);
        // Each NamedVersion pairs a credential API feature name with a version number. Four are
        // exposed as fields; authorize, revoke access, account linking token and phone number hint
        // exist only inside ApiList.
        BeginSignInApi = new NamedVersion("auth_api_credentials_begin_sign_in", 8L);
        SignOutApi = new NamedVersion("auth_api_credentials_sign_out", 2L);
        NamedVersion namedVersion = new NamedVersion("auth_api_credentials_authorize", 1L);
        NamedVersion namedVersion2 = new NamedVersion("auth_api_credentials_revoke_access", 1L);
        SavePasswordApi = new NamedVersion("auth_api_credentials_save_password", 4L);
        GetSignInIntentApi = new NamedVersion("auth_api_credentials_get_sign_in_intent", 6L);
        // ApiList holds all eight features in a fixed order: begin sign-in, sign-out, authorize,
        // revoke access, save password, sign-in intent, account linking token, phone number hint.
        ApiList = new NamedVersion[]{BeginSignInApi, SignOutApi, namedVersion, namedVersion2, SavePasswordApi, GetSignInIntentApi, new NamedVersion("auth_api_credentials_save_account_linking_token", 3L), new NamedVersion("auth_api_credentials_get_phone_number_hint_intent", 3L)};
    }

    // Walks the linked segments from the given node until one with at least the requested index is found,
    // appending new segments through the factory when the chain ends.
    public static final Object findNodeOrCreate(NodeEntry nodeEntry, long index, SuspendFunction2 suspendFunction2) {
        // Each pass of the outer loop restarts the scan from nodeEntry, which the inner loop has
        // just advanced to the successor it read.
        while (true) {
            NodeEntry node2 = nodeEntry;
            while (true) {
                // A node qualifies only when its index has reached the target and it is not marked
                // removed. Looking for index 5 from a node at 3 walks 3 and 4, then returns 5,
                // unless 5 is removed, in which case 6 is tried.
                if (node2.index >= index && !node2.isRemoved()) {
                    return node2;
                }
                // Volatile read of the next pointer, so a segment appended by another thread is
                // seen before this thread decides to create one of its own.
                Object next = UnsafeHolder.unsafe.getObjectVolatile(node2, ListNode.nextOffset);
                LiteralMatcher literalMatcher = ClosedState;
                // A closed chain stores the ClosedState sentinel as next. It is returned instead
                // of a node, so callers must test the result against ClosedState by identity
                // before casting.
                if (next == literalMatcher) {
                    return literalMatcher;
                }
                nodeEntry = (NodeEntry) (ListNode) next;
                if (nodeEntry != null) {
                    break;
                }
                // End of the chain: the factory builds a candidate whose index is one past the
                // tail's, with the tail passed in as its predecessor.
                NodeEntry nodeEntry2 = (NodeEntry) suspendFunction2.invoke(node2.index + 1L, node2);
                Unsafe unsafe;
                long offset;
                do {
                    unsafe = UnsafeHolder.unsafe;
                    offset = ListNode.nextOffset;
                    // Compare-and-swap installs the candidate only while next is still null, so
                    // two appenders can never both link a node. The losing thread's candidate is
                    // simply dropped.
                    if (unsafe.compareAndSwapObject(node2, offset, null, nodeEntry2)) {
                        // Once the tail has a successor, a tail that was already marked removed
                        // can be unlinked so the chain steps past it.
                        if (node2.isRemoved()) {
                            node2.unlink();
                        }
                        // The scan continues from the new node, which is tested against the target
                        // index like any other node.
                        node2 = nodeEntry2;
                        break;
                    }
                } while (unsafe.getObjectVolatile(node2, offset) == null);
            }
        }
    }

    public static final ChainableStep wrapState(StateSource stateSource) {
        return new StateWrapper(stateSource);
    }

    /**
     * Reinterprets the high 32 bits of a packed long as a float; 0x3F800000 in the upper word
     * yields 1.0f. cornerRadiusToString reads the low word the same way, which is how two floats
     * travel in one long.
     */
    public static final float highFloat(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    /**
     * Tests bit 1 (value 2); compareDepthLayers uses it as its last tiebreak.
     */
    public static final boolean hasFlagBit2(long value) {
        return (value & 2L) != 0L;
    }

    /**
     * Tests bit 0 (value 1); compareDepthLayers sorts values with this bit first.
     */
    public static final boolean hasFlagBit1(long j) {
        return (j & 1L) != 0L;
    }

    public static final ChainableStep createMeasurer(MeasurerSource measurerSource, DataSource dataSource, NodeType nodeType) {
        return new MeasurerImpl(measurerSource, dataSource, nodeType);
    }

    public static final ChainableStep addDrawHandler(ChainableStep chainableStep, ActionCallback2 actionCallback2) {
        return chainableStep.then(new DrawHandlerImpl(actionCallback2));
    }

    /**
     * Remembers a launcher across recompositions and keeps its launch behavior current. It needs
     * an ActivityResultRegistry owner, taken from the composition local first and from the Context
     * chain second; with neither it raises an illegal-state error. The launcher object is created
     * once, while the lambda that does the launching is rebuilt whenever the holder, registry,
     * key, contract or callback state changes.
     */
    public static final LauncherHolder rememberActivityLauncher(ActivityContract activityContract, ActionCallback2 actionCallback2, Composer composer, int i) {
        ComposeHelpers.rememberUpdatedState(activityContract, composer);
        // The launch lambda gets the callback through this state holder rather than directly, so
        // it reads the latest callback instance.
        MutableState stateHolder = ComposeHelpers.rememberUpdatedState(actionCallback2, composer);
        Object[] inputs = new Object[0];
        // Remember pattern used throughout: a slot holding the empty marker means nothing was
        // stored yet, so the value is built and written back, and later compositions read the
        // stored one.
        Object keyFactory = composer.rememberedValue();
        EmptyMarker2 empty = EmptyMarkers.empty;
        if (keyFactory == empty) {
            keyFactory = new ActivityKeyHolder(1);
            composer.updateRememberedValue(keyFactory);
        }
        // The request key is kept through saved state; with an empty inputs array it is produced
        // once by the key factory and restored afterwards.
        String currentKey = (String) SaveableHelpers.rememberSaveable(inputs, (Action0) keyFactory, composer, 48);
        ActivityResultOwner owner = (ActivityResultOwner) composer.consume(ActivityKeys.localRegistryOwner);
        if (owner == null) {
            // Distinct replace-group keys for the lookup path and the provided-owner path keep the
            // composition slots of the two cases apart.
            composer.startReplaceGroup(1213380307);
            Context context = (Context) composer.consume(ContextKeys.localContext);
            // Unwraps ContextWrapper layers until one is an ActivityResultOwner. A context that is
            // not a ContextWrapper ends the search with null, however many layers were unwrapped
            // to reach it.
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof ActivityResultOwner)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                owner = (ActivityResultOwner) context;
                break;
            }
        } else {
            composer.startReplaceGroup(1213379439);
        }
        // Closes whichever replace group was opened above, on both paths.
        composer.end(false);
        if (owner != null) {
            ActivityResultRegistry registry = owner.getActivityResultRegistry();
            Object object = composer.rememberedValue();
            if (object == empty) {
                object = new ActivityResultHolder();
                composer.updateRememberedValue(object);
            }
            ActivityResultHolder updatedCallback = (ActivityResultHolder) object;
            Object object2 = composer.rememberedValue();
            if (object2 == empty) {
                // The result holder and the launcher are each created once and kept. Later
                // compositions only replace the launch lambda, so a launcher returned earlier
                // stays the one returned now.
                object2 = new LauncherHolder(updatedCallback);
                composer.updateRememberedValue(object2);
            }
            LauncherHolder activityResultLauncher = (LauncherHolder) object2;
            // A change in any of these five inputs rebuilds the launch lambda; otherwise the
            // stored one is reused.
            boolean changed = composer.changedInstance(updatedCallback) | composer.changedInstance(registry) | composer.changed(currentKey) | composer.changedInstance(activityContract) | composer.changed(stateHolder);
            Object object3 = composer.rememberedValue();
            if (changed || object3 == empty) {
                object3 = new ActivityLaunchLambda(updatedCallback, registry, currentKey, activityContract, stateHolder, 0);
                composer.updateRememberedValue(object3);
            }
            ActionCallback2 launch = (ActionCallback2) object3;
            boolean registryChanged = composer.changed(registry) | composer.changed(currentKey) | composer.changed(activityContract);
            Object object4 = composer.rememberedValue();
            if (registryChanged || object4 == empty) {
                object4 = new LauncherWrapper(launch);
                composer.updateRememberedValue(object4);
            }
            LauncherWrapper latestOnResult = (LauncherWrapper) object4;
            return activityResultLauncher;
        }
        // Reached only when neither the composition local nor the Context chain supplied an owner.
        Check2.illegalState("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        return null;
    }

    /**
     * Runs a suspend block on the calling thread and blocks until it finishes, processing
     * event-loop work while it waits. A context without an interceptor gets a thread-local event
     * loop added; otherwise the loop already registered for this thread, possibly none, is used. A
     * failed result is rethrown as its cause, and any throwable leaving the method is rethrown
     * unchanged, checked or not.
     */
    public static final Object runBlockingEventLoop(CoroutineContextHolder2 coroutineContextHolder2, SuspendFunction2 function2) {
        try {
            Thread currentThread = Thread.currentThread();
            AlignmentKeys interceptorKey = AlignmentKeys.interceptorKey;
            SpecKind kindKey = (SpecKind) coroutineContextHolder2.get(interceptorKey);
            EmptyContextHolder emptyContextHolder = EmptyContextHolder.instance;
            CoroutineEventLoop eventLoop;
            CoroutineContextHolder2 prepareOptions;
            if (kindKey == null) {
                eventLoop = ThreadLocalEventLoop.eventLoop();
                prepareOptions = Locals.foldCopies(emptyContextHolder, coroutineContextHolder2.plus(eventLoop), true);
                Dispatcher defaultDispatcher = MainDispatchers.defaultDispatcher;
                // The default dispatcher is added only when the prepared context is not itself
                // that dispatcher and still has no interceptor.
                if (prepareOptions != defaultDispatcher && prepareOptions.get(interceptorKey) == null) {
                    prepareOptions = prepareOptions.plus(defaultDispatcher);
                }
            } else {
                eventLoop = (CoroutineEventLoop) ThreadLocalEventLoop.threadLocal.get();
                prepareOptions = Locals.foldCopies(emptyContextHolder, coroutineContextHolder2, true);
                Dispatcher defaultDispatcher = MainDispatchers.defaultDispatcher;
                if (prepareOptions != defaultDispatcher && prepareOptions.get(interceptorKey) == null) {
                    prepareOptions = prepareOptions.plus(defaultDispatcher);
                }
            }
            BlockingCoroutine blockingCoroutine = new BlockingCoroutine(prepareOptions, currentThread, eventLoop);
            blockingCoroutine.start(StartMode.DEFAULT, blockingCoroutine, function2);
            CoroutineEventLoop loop = blockingCoroutine.eventLoop;
            if (loop != null) {
                int marker = CoroutineEventLoop.classMarker;
                // Marks the loop as in use for the whole wait; the finally block undoes this even
                // when the wait throws.
                loop.incrementUseCount(false);
            }
            try {
                while (true) {
                    // processNextEvent runs pending work and returns how many nanoseconds the
                    // thread may park before more is due. With no loop the park is unbounded and
                    // only an unpark ends it.
                    long remainingEvents = loop != null ? loop.processNextEvent() : Long.MAX_VALUE;
                    // The state leaves IncompleteState once the coroutine has completed,
                    // successfully or not. Checking before parking means a block that finished
                    // during event processing is not waited on.
                    if (!(blockingCoroutine.getState() instanceof IncompleteState)) {
                        break;
                    }
                    // Parking can end by unpark, interrupt or spuriously, so the loop re-checks
                    // the state each time.
                    LockSupport.parkNanos(blockingCoroutine, remainingEvents);
                    if (Thread.interrupted()) {
                        // An interrupt cancels the coroutine rather than abandoning the wait; the
                        // loop keeps running until cancellation completes it. Thread.interrupted
                        // also clears the flag, so the next park is not cut short by it.
                        blockingCoroutine.cancelWith(new InterruptedException());
                    }
                }
            } finally {
                if (loop != null) {
                    int marker = CoroutineEventLoop.classMarker;
                    loop.decrementUseCount(false);
                }
            }
            // unboxState strips the internal wrapper from the final state; a CompletedFailure
            // means the block threw, and its cause is rethrown.
            Object result = Locals.unboxState(blockingCoroutine.getState());
            CompletedFailure failure = result instanceof CompletedFailure ? (CompletedFailure) result : null;
            if (failure != null) {
                throw failure.cause;
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw statement only lets this branch end without a
            // value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The empty context has no interceptor, so this always takes the event-loop branch for the
     * current thread.
     */
    public static Object runBlocking(SuspendFunction2 function2) {
        return runBlockingEventLoop(EmptyContextHolder.instance, function2);
    }

    /**
     * Stores into a ring buffer by masking the index with length - 1, which wraps correctly only
     * when the length is a power of two. With length 8, index 10 lands in slot 2 and index 8 in
     * slot 0; the long is truncated to int before masking.
     */
    public static final void setSlot(Object[] objArr, long index, Object obj) {
        objArr[((int) index) & (objArr.length - 1)] = obj;
    }

    /**
     * Maps format codes 0 to 4 to ARGB_8888, ALPHA_8, RGB_565, RGBA_F16 and HARDWARE; any other
     * code, negative ones included, falls back to ARGB_8888.
     */
    public static final Bitmap.Config toBitmapConfig(int i) {
        return i == 0 ? Bitmap.Config.ARGB_8888 : i == 1 ? Bitmap.Config.ALPHA_8 : i == 2 ? Bitmap.Config.RGB_565 : i == 3 ? Bitmap.Config.RGBA_F16 : i == 4 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
    }

    /**
     * Splits a packed radius into x from the high word and y from the low word. Equal halves print
     * the circular form with one number, otherwise the elliptical form with x then y; the equality
     * is exact, so 4.0 and 4.0000005 print as elliptical.
     */
    public static String cornerRadiusToString(long j) {
        return Float.intBitsToFloat((int) (j >> 32)) == Float.intBitsToFloat((int) (j & 4294967295L)) ? "CornerRadius.circular(" + ComposeHelpers.formatFloat(Float.intBitsToFloat((int) (j >> 32))) + ')' : "CornerRadius.elliptical(" + ComposeHelpers.formatFloat(Float.intBitsToFloat((int) (j >> 32))) + ", " + ComposeHelpers.formatFloat(Float.intBitsToFloat((int) (j & 4294967295L))) + ')';
    }

    /**
     * Builds a float animation state at value 0, with Long.MIN_VALUE in both time fields and not
     * running. Bit 2 of profile zeroes the starting velocity; otherwise width becomes it, so
     * profile 0 with width 3 starts at velocity 3 and profile 2 starts at 0.
     */
    public static PollState createDefaultStroke(int profile, float width) {
        float initialValue = (profile & 2) != 0 ? 0.0f : width;
        return new PollState(UiHelpers.floatConverter, Float.valueOf(0.0f), new FloatValue(initialValue), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    /**
     * Draws a card of statistic sections: each section's title and subtitle followed by its rows,
     * with a notice at the top when no row has a value. The flattened bullet list and the
     * has-value flag are both remembered and recomputed only when the list changes, so
     * recompositions with the same list skip both walks.
     */
    public static final void PlayLogList(List list, ChainableStep modifier, Composer composer, int i) {
        list.getClass();
        composer.startRestartGroup(1779063720);
        // The list's slot, bits 1-3, gets 4 when it changed and 2 when not, unless the caller
        // already supplied it; 0x30 fills the modifier slot. The skip test then needs bit 0 clear
        // and the masked value 18: list unchanged (2) plus bit 4 from that fixed modifier slot
        // (16).
        int dirty = ((i & 6) == 0 ? i | (composer.changedInstance(list) ? 4 : 2) : i) | 0x30;
        ChainableStep usedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            AlignmentValue shape = CornerShapes.rounded(12.0f);
            boolean listChanged = composer.changed(list);
            Object rowsValue = composer.rememberedValue();
            EmptyMarker2 empty = EmptyMarkers.empty;
            // Flattens sections into one bullet list: an optional header from the title, an
            // optional footer from the subtitle, then one PlayBullet per row.
            if (listChanged || rowsValue == empty) {
                ArrayList bullets = new ArrayList<>();
                rowsValue = bullets;
                Iterator iterator = list.iterator();
                // rowIndex counts rows across all sections, so striping alternates over the whole
                // card rather than restarting per section. With sections of 3 and 2 rows, the
                // striped flags are true, false, true, then false, true.
                int rowIndex = 0;
                while (iterator.hasNext()) {
                    PlaySection section = (PlaySection) iterator.next();
                    ListBuilder builder = UiHelpers.newListBuilder();
                    String title = section.title;
                    if (title != null) {
                        builder.add(new HeaderBullet(title));
                    }
                    String subtitle = section.subtitle;
                    if (subtitle != null) {
                        builder.add(new FooterBullet(subtitle));
                    }
                    for (PlayItem item : (List<PlayItem>) section.rows) {
                        int nextIndex = rowIndex + 1;
                        builder.add(new PlayBullet(item, rowIndex % 2 == 0));
                        rowIndex = nextIndex;
                    }
                    ListExtras.addAll(UiHelpers.buildList(builder), bullets);
                }
                composer.updateRememberedValue(rowsValue);
            }
            Iterable bulletList = (List) rowsValue;
            boolean listChanged2 = composer.changed(list);
            Object hasValuesValue = composer.rememberedValue();
            // Looks for any row whose value is non-null. An empty list, or sections whose rows are
            // empty or all null-valued, give false, which brings up the notice below.
            if (listChanged2 || hasValuesValue == empty) {
                boolean anyValue;
                search: {
                    if (!list.isEmpty()) {
                        Iterator sectionIterator = list.iterator();
                        // The labeled continue moves to the next section once a section's rows run
                        // out; the labeled break leaves the whole search on the first value found.
                        sections: while (sectionIterator.hasNext()) {
                            List rows = ((PlaySection) sectionIterator.next()).rows;
                            if (rows != null && rows.isEmpty()) {
                                continue;
                            }
                            Iterator rowIterator = rows.iterator();
                            do {
                                if (!rowIterator.hasNext()) {
                                    continue sections;
                                }
                            } while (((PlayItem) rowIterator.next()).value == null);
                            anyValue = true;
                            break search;
                        }
                    }
                    anyValue = false;
                }
                hasValuesValue = anyValue;
                composer.updateRememberedValue(hasValuesValue);
            }
            boolean hasValues = (Boolean) hasValuesValue;
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            // Card modifier in order: full width, clip to the 12dp rounded shape, fill with the
            // card color, then a 1dp outline border in the same shape.
            ChainableStep columnModifier = BorderModifiers.border(ModifierExt.background(ModifierExt.clip(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), shape), dimens.card, shape), 1.0f, dimens.outline, shape);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementSpec.top, AlignmentKeys.startAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionLocalMap = composer.currentCompositionLocalMap();
            ChainableStep composeModifier = StateFlowFactory.materialize(composer, columnModifier);
            UiNodeHolder.companion.getClass();
            NodeFactory factory = NodeSetters.nodeFactory;
            // Emits the column's layout node: a fresh node is created while the composer is
            // inserting new content, otherwise the existing one is reused. Measure policy,
            // composition locals, key hash, init hook and modifier are then written into it, and
            // the node is closed later by end(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            SetterHelper.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            SetterHelper.set(NodeSetters.setResolvedCompositionLocals, composer, compositionLocalMap);
            Integer keyHashValue = keyHash;
            SetterHelper.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
            SetterHelper.init(composer, NodeSetters.initHook);
            SetterHelper.set(NodeSetters.setModifier, composer, composeModifier);
            // The dash notice and divider appear only when no row has a value; the other branch
            // opens an empty group with a different key so the two states never share slots.
            if (!hasValues) {
                composer.startReplaceGroup(-1145331126);
                TextStyle bodyMedium = ((TextConfig) composer.consume(TypographyKey.local)).bodyMedium;
                long start = dimens.textSecondary;
                GetText.text("Nothing has been recorded yet, so every line below is a dash.", UiHelpers.paddingHV(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 14.0f, 12.0f), start, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 54, 0, 131064);
                ModifierExt.HorizontalDivider(null, 0.0f, dimens.outline, composer, 0, 3);
            } else {
                composer.startReplaceGroup(-1150270108);
            }
            composer.end(false);
            composer.startReplaceGroup(1487088977);
            // Renders bullets in order, each type inside its own replace group, so a position
            // changing from one bullet type to another does not reuse the wrong slots.
            for (Bullet it : (Iterable<Bullet>) bulletList) {
                if (it instanceof HeaderBullet) {
                    composer.startReplaceGroup(54756736);
                    SectionHeader(((HeaderBullet) it).text, composer, 0);
                    composer.end(false);
                    continue;
                }
                if (it instanceof FooterBullet) {
                    composer.startReplaceGroup(54758685);
                    SubtitleText(((FooterBullet) it).text, composer, 0);
                    composer.end(false);
                    continue;
                }
                if (it instanceof PlayBullet) {
                    composer.startReplaceGroup(54760631);
                    PlayBullet playBullet = (PlayBullet) it;
                    PlayRow(playBullet.row, playBullet.striped, composer, 0);
                    composer.end(false);
                    continue;
                }
                // Any other bullet type is treated as impossible: its group is opened and closed,
                // then noBranchMatched is called and the function returns early.
                composer.startReplaceGroup(54755220);
                composer.end(false);
                Failures.noBranchMatched();
                return;
            }
            composer.end(false);
            // end(true) closes the column node opened before the bullets.
            composer.end(true);
            usedModifier = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        // When a recompose scope exists, its block reruns this function with the same list, the
        // modifier actually used and the caller's original flags.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PlayLogListLambda(list, usedModifier, i, 0);
        }
    }

    /**
     * Draws one clickable schedule row: the game's type label and opponent label on the left, and
     * on the right either a result badge with its outcome text or a single dash when no outcome is
     * recorded. z marks the selected row and swaps its background from surface to accentSoft.
     */
    public static final void GameRow(GameEntry gameEntry, boolean z, Action0 action0, Composer composer, int i) {
        ScheduledGame game = gameEntry.game;
        composer.startRestartGroup(980654624);
        // Fresh comparison bits are ORed in for all three parameters without checking the caller's
        // bits. The mask 0x93 keeps bit 0 and the bit each slot sets when its parameter is
        // unchanged, so 146 = 2 + 16 + 128 means all three compared equal.
        int i3 = i | (composer.changedInstance(gameEntry) ? 4 : 2) | (composer.changed(z) ? 32 : 16) | (composer.changedInstance(action0) ? 256 : 128);
        if (composer.shouldExecute(i3 & 1, (i3 & 0x93) != 146)) {
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            AlignmentValue alignmentValue = CornerShapes.rounded(10.0f);
            HorizontalBias alignment = AlignmentKeys.centerVerticalAlignment;
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            // Modifier order: full width, then 12dp horizontal and 2dp vertical outer padding,
            // clip, background, click handling, a 48dp minimum height and 8dp inner padding. The
            // click area thus covers the background but not the outer margin.
            ChainableStep modifierA = UiHelpers.paddingHV(SizeModifiers.heightInDefault(UiHelpers.clickable(ModifierExt.background(ModifierExt.clip(UiHelpers.paddingHV(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 12.0f, 2.0f), alignmentValue), z ? dimens.accentSoft : dimens.surface, alignmentValue), false, null, new CornerShape(0), action0, 11), 48.0f, 0.0f, 2), 8.0f, 8.0f);
            HorizontalArrangement arrangement = ArrangementSpec.start;
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionLocalMap = composer.currentCompositionLocalMap();
            ChainableStep composeModifier = StateFlowFactory.materialize(composer, modifierA);
            UiNodeHolder.companion.getClass();
            NodeFactory factory = NodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter f = NodeSetters.setMeasurePolicy;
            SetterHelper.set(f, composer, rowPolicy);
            NodeSetter e = NodeSetters.setResolvedCompositionLocals;
            SetterHelper.set(e, composer, compositionLocalMap);
            Integer keyHashValue = keyHash;
            NodeSetter g = NodeSetters.setCompositeKeyHash;
            SetterHelper.set(g, composer, keyHashValue);
            NodeInitHook h = NodeSetters.initHook;
            SetterHelper.init(composer, h);
            NodeSetter d = NodeSetters.setModifier;
            SetterHelper.set(d, composer, composeModifier);

            // The text group takes the remaining width (weight 1, fill true), leaving the outcome
            // column only the space it needs.
            Weight weight = new Weight(1.0f, true);
            RowPolicy innerPolicy = RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, 48);
            int innerHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionLocalMap2 = composer.currentCompositionLocalMap();
            ChainableStep composeModifier2 = StateFlowFactory.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            SetterHelper.set(f, composer, innerPolicy);
            SetterHelper.set(e, composer, compositionLocalMap2);
            BitUtils.applyCompositeKey(innerHash, composer, g, composer, h);
            SetterHelper.set(d, composer, composeModifier2);

            String typeLabel = game.getTypeLabel();
            ProvidableLocal typography = TypographyKey.local;
            TextStyle titleStyle = ((TextConfig) composer.consume(typography)).titleMedium;
            ColorProvider bold = ColorProvider.bold;
            GetText.text(typeLabel, null, dimens.accent, 0L, bold,
                    0L, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 1572864, 0, 131002);
            String opponent = BitUtils.join(" \u2014 ", game.getOpponentLabel());
            TextStyle opponentStyle = ((TextConfig) composer.consume(typography)).titleMedium;
            GetText.text(opponent, null, dimens.textPrimary, 0L, null,
                    0L, null, 0L, 0, false, 0, 0, null,
                    opponentStyle, composer, 0, 0, 131066);

            composer.end(true);

            // The outcome and no-outcome branches use replace groups with different keys; each
            // closes its own group with end(false), and the outcome branch first closes its column
            // node with end(true).
            if (gameEntry.hasOutcome()) {
                composer.startReplaceGroup(454550157);
                VerticalBias endAlignment = AlignmentKeys.endAlignment;
                ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementSpec.top, endAlignment, composer, 48);
                int columnHash = Long.hashCode(composer.compoundKeyHash);
                CompositionContext compositionLocalMap3 = composer.currentCompositionLocalMap();
                ChainableStep composeModifier3 = StateFlowFactory.materialize(composer, modifierCompanion);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                SetterHelper.set(f, composer, columnPolicy);
                SetterHelper.set(e, composer, compositionLocalMap3);
                BitUtils.applyCompositeKey(columnHash, composer, g, composer, h);
                SetterHelper.set(d, composer, composeModifier3);

                UiHelpers.ResultBadge(gameEntry.outcome, composer, 0);
                String outcomeText = gameEntry.outcomeText();
                // A null outcome text is shown as an empty string.
                String text = outcomeText == null ? "" : outcomeText;
                TextStyle labelLarge = ((TextConfig) composer.consume(typography)).labelLarge;
                GetText.text(text, null, dimens.textSecondary, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null, labelLarge, composer, 0, 0, 131066);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(454885515);
                TextStyle labelLarge = ((TextConfig) composer.consume(typography)).labelLarge;
                GetText.text("\u2014", null, dimens.outline, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null,
                        labelLarge, composer, 6, 0, 131066);
                composer.end(false);
            }
            // Closes the outer row node.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeS = composer.endRestartGroup();
        if (recomposeScopeS != null) {
            recomposeScopeS.block = new ViewLambdaA(gameEntry, z, action0, i, 7);
        }
    }

    /**
     * Draws the main statistics column: a vertically scrolling, 20dp-padded column with the
     * model's title and subtitle, then either the full StatsContent when the model carries
     * computed stats, or, when stats is null, the section title, unit picker and play log
     * directly.
     */
    public static final void TeamStatsSection(TeamStatsModel statsModel, ActionCallback2 actionCallback2, ChainableStep modifier, Composer composer, int i) {
        composer.startRestartGroup(2052406149);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changedInstance(statsModel) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composer.changedInstance(actionCallback2) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composer.changed(modifier) ? 256 : 128;
        }
        // Bits 1-3 track the model, 4-6 the unit callback and 7-9 the modifier; 146 = 2 + 16 + 128
        // means none changed, so with bit 0 clear the body is skipped.
        if (composer.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            ChainableStep sectionModifier = UiHelpers.paddingAll(ArrangementSpec.verticalScroll(modifier, ArrangementSpec.rememberScrollState(composer), true), 20.0f);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementSpec.top, AlignmentKeys.startAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionLocalMap = composer.currentCompositionLocalMap();
            ChainableStep composeModifier = StateFlowFactory.materialize(composer, sectionModifier);
            UiNodeHolder.companion.getClass();
            NodeFactory factory = NodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            SetterHelper.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
            SetterHelper.set(NodeSetters.setResolvedCompositionLocals, composer, compositionLocalMap);
            Integer keyHashValue = keyHash;
            SetterHelper.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
            SetterHelper.init(composer, NodeSetters.initHook);
            SetterHelper.set(NodeSetters.setModifier, composer, composeModifier);

            composer.startReplaceGroup(1094354704);
            String title = statsModel.title;
            ProvidableLocal textStyle = TypographyKey.local;
            TextStyle textStyle2 = ((TextConfig) composer.consume(textStyle)).headlineSmall;
            ColorProvider titleProvider = ColorProvider.bold;
            GetText.text(title, null, dimens.textPrimary,
                    0L, titleProvider,
                    0L, null, 0L, 0, false, 0, 0, null, textStyle2, composer, 1572864, 0, 131002);
            ModifierCompanion modifier2 = ModifierCompanion.instance;
            Spacers.Spacer(composer, SizeModifiers.height(modifier2, 4.0f));
            String subtitle = statsModel.subtitle;
            TextStyle textStyle3 = ((TextConfig) composer.consume(textStyle)).bodyMedium;
            GetText.text(subtitle, null, dimens.textSecondary, 0L, null,
                    0L, null, 0L, 0, false, 0, 0, null, textStyle3, composer, 0, 0, 131066);

            StatsModel stats = statsModel.stats;
            // Both branches have to close the group opened before the title. The non-null branch
            // does it with its second end(false); the null branch opens and at once closes an
            // empty group, then finishes through spacerThenEnd.
            if (stats == null) {
                composer.startReplaceGroup(1094852717);
                composer.end(false);
                Spacers.Spacer(composer, SizeModifiers.height(modifier2, 24.0f));
                ComposeHelpers.SectionTitle("Team statistics", composer, 6);
                // The callback's comparison bits already sit at 4-6, the same slot as UnitPicker's
                // second parameter, so i2 & 0x70 passes them straight through.
                UnitPicker(statsModel.unit, actionCallback2, composer, i2 & 0x70);
                Spacers.Spacer(composer, SizeModifiers.height(modifier2, 12.0f));
                PlayLogList(statsModel.sections, null, composer, 0);
                BitUtils.spacerThenEnd(modifier2, 32.0f, composer, false);
            } else {
                composer.startReplaceGroup(1094852718);
                // Shifting the callback's bits 4-6 left by 6 puts them at 10-12, StatsContent's
                // fourth slot; a changed callback (32) becomes 2048.
                StatsContent(stats, statsModel.sections, statsModel.unit, actionCallback2, composer, i2 << 6 & 0x1c00);
                composer.end(false);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ViewLambdaB(statsModel, actionCallback2, modifier, i, 28);
        }
    }

    /**
     * Draws a full-width header band in accentSoft with bold, accent-colored label text and 14dp
     * by 8dp padding. The semantics callback is remembered once, since it is built without any
     * argument that could change.
     */
    public static final void SectionHeader(String str, Composer composer, int i) {
        composer.startRestartGroup(2052996892);
        // Only the string's slot counts here: mask 3 keeps bit 0 and the unchanged bit, so 2 means
        // the string is unchanged and the body may be skipped.
        int dirty = i | (composer.changed(str) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            TextStyle labelLarge = ((TextConfig) composer.consume(TypographyKey.local)).labelLarge;
            ColorProvider provider = ColorProvider.bold;
            long color = dimens.accent;
            ChainableStep modifier = UiHelpers.paddingHV(ModifierExt.background(SizeModifiers.fillMaxWidth(ModifierCompanion.instance, 1.0f), dimens.accentSoft, ModifierExt.rectangleShape), 14.0f, 8.0f);
            Object callback = composer.rememberedValue();
            if (callback == EmptyMarkers.empty) {
                callback = new DispatchFunction(24);
                composer.updateRememberedValue(callback);
            }
            // dirty & 0xe forwards the string's comparison bits into the text call's first slot.
            GetText.text(str, Semantics.semantics(modifier, false, (ActionCallback2) callback), color, 0L,
                    provider, 0L, null, 0L, 0, false, 0,
                    0, null,
                    labelLarge, composer, dirty & 0xe | 0x180000, 0, 131000);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope r = composer.endRestartGroup();
        if (r != null) {
            r.block = new SectionLambda(str, i, 8);
        }
    }

    /**
     * Draws small secondary-colored text on the same accentSoft band as SectionHeader; its flags
     * are handled the same way, with only the string's slot deciding whether to skip.
     */
    public static final void SubtitleText(String str, Composer composer, int i) {
        composer.startRestartGroup(-675361046);
        int dirty = i | (composer.changed(str) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            TextStyle labelSmall = ((TextConfig) composer.consume(TypographyKey.local)).labelSmall;
            long color = dimens.textSecondary;
            ChainableStep modifier = ModifierExt.background(SizeModifiers.fillMaxWidth(ModifierCompanion.instance, 1.0f), dimens.accentSoft, ModifierExt.rectangleShape);
            GetText.text(str, UiHelpers.paddingEdgesDefault(modifier, 14.0f, 0.0f, 14.0f, 8.0f, 2), color, 0L, null,
                    0L, null, 0L, 0, false, 0, 0, null, labelSmall, composer, dirty & 0xe, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope r = composer.endRestartGroup();
        if (r != null) {
            r.block = new SectionLambda(str, i, 7);
        }
    }

    /**
     * Derives buffer sizes from flag bits: bit 0 set means no replay, otherwise replay 1; bit 1
     * set means no extra buffer, otherwise 16 slots. Flags 0 give replay 1 and capacity 17; flags
     * 3 give zero of both, which is accepted only with SUSPEND and otherwise throws
     * IllegalArgumentException.
     */
    public static SharedFlowState createSharedFlow(int flags, OverflowPolicy overflowPolicy) {
        int extraCapacity = 0;
        int replay;
        if ((flags & 1) != 0) {
            replay = 0;
        } else {
            replay = 1;
        }
        if ((flags & 2) == 0) {
            extraCapacity = 16;
        }
        if (replay <= 0 && extraCapacity <= 0 && overflowPolicy != OverflowPolicy.SUSPEND) {
            String s = "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy "
                    + overflowPolicy;
            throw new IllegalArgumentException(s.toString());
        }
        int total = extraCapacity + replay;
        // A sum that overflowed to a negative number is clamped to Integer.MAX_VALUE; with the
        // values above the sum is at most 17.
        int bufferCapacity = total < 0 ? Integer.MAX_VALUE : total;
        return new SharedFlowState(replay, bufferCapacity, overflowPolicy);
    }

    /**
     * Entry point for the roster screen. It resolves the Refresher view model unless a
     * recomposition already has one, collects players, depth charts and the offense and defense
     * flows as state, and passes them with callbacks bound to the view model into RosterContent. A
     * back handler is installed, and while the editing flag is true an unsaved-changes dialog is
     * drawn as well.
     */
    public static final void RosterScreen(Action0 action0, boolean z, ChainableStep modifier, Refresher refresher, Composer composer, int i) {
        action0.getClass();
        composer.startRestartGroup(-414972104);
        int i1;
        if ((i & 6) == 0) {
            i1 = (composer.changedInstance(action0) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 0x30) == 0) {
            i1 |= composer.changed(z) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i1 |= composer.changed(modifier) ? 256 : 128;
        }
        // When the caller supplied no bits for the view-model slot, bits 10-12, 0x400 marks it
        // unchanged so it never forces execution on its own. The skip value 1170 = 2 + 16 + 128 +
        // 1024 then means every slot is unchanged.
        int i2 = (i & 0xc00) == 0 ? i1 | 0x400 : i1;
        Refresher usedViewModel;
        if (composer.shouldExecute(i2 & 1, (i2 & 0x493) != 1170)) {
            composer.startDefaults();
            Refresher rosterViewModel;
            int i3;
            // Bit 0 of the caller's flags with valid defaults means a recomposition that already
            // resolved its default arguments, so the passed view model is kept. Otherwise it is
            // fetched from the current ViewModelStoreOwner through the view model's factory.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clearing bits 10-12 drops the view model's slot once it has been resolved.
                i3 = i2 & ~0x1c00;
                rosterViewModel = refresher;
            } else {
                ViewModelFactory factory = Refresher.factory;
                ViewModelStoreOwner modelStore = ViewModelOwnerProvider.current(composer);
                if (modelStore == null) {
                    // Without a ViewModelStoreOwner the error is raised and the function returns.
                    Check2.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                Scope scope = SaveableHelpers.creationExtrasFor(modelStore);
                rosterViewModel = (Refresher) ViewModelLoader.obtainViewModel(ClassReference.of(Refresher.class), modelStore, null, factory, scope, composer);
                i3 = i2 & ~0x1c00;
            }
            composer.endDefaults();
            StringStateHolder players = ChangedBitsKt.collectAsState(rosterViewModel.players, composer);
            StringStateHolder depth = ChangedBitsKt.collectAsState(rosterViewModel.depthCharts, composer);
            StringStateHolder offeringState = ChangedBitsKt.collectAsState(rosterViewModel.offense.flow, composer);
            StringStateHolder defenseState = ChangedBitsKt.collectAsState(rosterViewModel.defense.flow, composer);
            List players0 = (List) players.getValue();
            DepthCharts depth0 = (DepthCharts) depth.getValue();
            List offering0 = (List) offeringState.getValue();
            DepthCharts defense0 = (DepthCharts) defenseState.getValue();
            // isDirty is asked again only when one of the four collected values changed; otherwise
            // the remembered answer is reused.
            boolean firstChanged = composer.changed(players0) | composer.changed(depth0);
            boolean anyChanged = composer.changed(offering0) | firstChanged | composer.changed(defense0);
            Object dirtyValue = composer.rememberedValue();
            EmptyMarker2 validity = EmptyMarkers.empty;
            if (anyChanged || dirtyValue == validity) {
                dirtyValue = rosterViewModel.isDirty();
                composer.updateRememberedValue(dirtyValue);
            }
            boolean hasChanges = (Boolean) dirtyValue;
            Object v = composer.rememberedValue();
            if (v == validity) {
                // The editing flag starts false and is kept for as long as this call site stays in
                // the composition; the back action and the dialog callbacks share it.
                v = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(v);
            }
            MutableState editing = (MutableState) v;
            boolean vmChanged = composer.changedInstance(rosterViewModel);
            int backChanged = i3 & 0xe;
            // backChanged == 4 means the caller's slot for action0 reports a change; that, or a
            // different view model instance, rebuilds the back action.
            boolean backActionChanged = vmChanged | backChanged == 4;
            Object it = composer.rememberedValue();
            if (backActionChanged || it == validity) {
                it = new AddPlayerActionLambda(rosterViewModel, action0, editing, 3);
                composer.updateRememberedValue(it);
            }
            Action0 onBack = (Action0) it;
            boolean onBackChanged = composer.changed(onBack);
            Object value = composer.rememberedValue();
            if (onBackChanged || value == validity) {
                value = new AddPlayerWrapper(onBack, 2);
                composer.updateRememberedValue(value);
            }
            // The first argument is true on every composition, so the back handler is never
            // switched off here.
            StateFlowFactory.BackHandler(true, (Action0) value, composer, 6, 0);
            List players1 = (List) players.getValue();
            DepthCharts depth1 = (DepthCharts) depth.getValue();
            boolean addChanged = composer.changedInstance(rosterViewModel);
            Object adHoc1 = composer.rememberedValue();
            if (addChanged || adHoc1 == validity) {
                adHoc1 = new DispatchFunctionImpl(7, rosterViewModel);
                composer.updateRememberedValue(adHoc1);
            }
            // Each view-model callback is rebuilt only when the view model instance changes. The
            // ReferenceHolder objects carry the bound method's name and JVM signature, such as
            // updatePlayer taking a Player and returning void.
            IoCallback offeringAdHoc = (IoCallback) adHoc1;
            boolean updateChanged = composer.changedInstance(rosterViewModel);
            Object defensiveAdHoc = composer.rememberedValue();
            if (updateChanged || defensiveAdHoc == validity) {
                defensiveAdHoc = new ReferenceHolder(1, rosterViewModel, Refresher.class, "updatePlayer",
                        "updatePlayer(Lcom/renmebex/app/domain/model/Player;)V", 0, 6);
                composer.updateRememberedValue(defensiveAdHoc);
            }
            ActionCallback2 updatePlayer = (ActionCallback2) defensiveAdHoc;
            boolean removeChanged = composer.changedInstance(rosterViewModel);
            Object removeValue = composer.rememberedValue();
            if (removeChanged || removeValue == validity) {
                removeValue = new ReferenceHolder(1, rosterViewModel, Refresher.class, "removePlayer", "removePlayer(Ljava/lang/String;)V", 0, 7);
                composer.updateRememberedValue(removeValue);
            }
            ActionCallback2 removePlayer = (ActionCallback2) removeValue;
            boolean mergeChanged = composer.changedInstance(rosterViewModel);
            Object adHoc2 = composer.rememberedValue();
            if (mergeChanged || adHoc2 == validity) {
                adHoc2 = new ReferenceHolder2(2, rosterViewModel, Refresher.class, "merge", "merge(Ljava/lang/String;Ljava/lang/String;)V", 0, 11);
                composer.updateRememberedValue(adHoc2);
            }
            SuspendFunction2 merge = (SuspendFunction2) adHoc2;
            boolean saveChanged = composer.changedInstance(rosterViewModel);
            Object cb = composer.rememberedValue();
            usedViewModel = rosterViewModel;
            if (saveChanged || cb == validity) {
                cb = new ReferenceHolder3(0, rosterViewModel, Refresher.class, "save", "save()V", 0, 18);
                composer.updateRememberedValue(cb);
            }
            // z's bits 4-6 shifted left by 6 land in bits 10-12, RosterContent's fourth slot;
            // DepthCharts.$stable shifted by 3 fills the depth-chart slot. Modifier bits 7-9
            // shifted right by 6 become bits 1-3 of the second flags word, where RosterContent
            // tracks its modifier.
            RosterContent(players1, depth1, hasChanges, z, offeringAdHoc, updatePlayer, removePlayer, merge, (Action0) cb, onBack, modifier, composer,
                    i3 << 6 & 0x1c00 | DepthCharts.$stable << 3, i3 >> 6 & 0xe);
            // While editing is true, the unsaved-changes dialog gets discard and save-and-exit
            // actions bound to the view model, action0 and the editing state, plus a dismiss
            // handler built once from the editing state.
            if ((Boolean) editing.getValue()) {
                composer.startReplaceGroup(-1516590264);
                boolean discardChanged = composer.changedInstance(usedViewModel) | backChanged == 4;
                Object discard = composer.rememberedValue();
                if (discardChanged || discard == validity) {
                    discard = new AddPlayerActionLambda(usedViewModel, action0, editing, 4);
                    composer.updateRememberedValue(discard);
                }
                Action0 onDiscard = (Action0) discard;
                boolean saveExitChanged = composer.changedInstance(usedViewModel) | backChanged == 4;
                Object saveExit = composer.rememberedValue();
                if (saveExitChanged || saveExit == validity) {
                    saveExit = new AddPlayerActionLambda(usedViewModel, action0, editing, 5);
                    composer.updateRememberedValue(saveExit);
                }
                Action0 onSaveExit = (Action0) saveExit;
                Object element = composer.rememberedValue();
                if (element == validity) {
                    element = new SideHandler(editing, 28);
                    composer.updateRememberedValue(element);
                }
                ChangedBitsKt.UnsavedChangesDialog("the roster", onDiscard, onSaveExit, (Action0) element, composer, 3078);
            } else {
                composer.startReplaceGroup(-1520991830);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
            // When skipped, the caller's view model goes to the restart lambda so the next run has
            // the same arguments.
            usedViewModel = refresher;
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ViewLambdaD(action0, z, modifier, usedViewModel, i, 1);
        }
    }

    /**
     * Draws one bordered player row: the jersey in a 56dp column, the name in one line taking the
     * rest of the width, then up to four position labels spaced 6dp apart. The row is clickable
     * only when onClick is non-null.
     */
    public static final void PlayerRow(Player player, List list, Action0 onClick, ChainableStep modifier, Composer composer, int i) {
        composer.startRestartGroup(380354377);
        int i1;
        if ((i & 6) == 0) {
            // Bit 3 of the caller's flags selects identity comparison through changedInstance
            // instead of changed; 0xc00 is ORed in below so the modifier slot counts as unchanged.
            i1 = (((i & 8) == 0 ? composer.changed(player) : composer.changedInstance(player)) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 0x30) == 0) {
            i1 |= composer.changedInstance(list) ? 32 : 16;
        }
        int i2 = ((i & 0x180) == 0 ? i1 | (composer.changedInstance(onClick) ? 256 : 128) : i1) | 0xc00;
        ChainableStep usedModifier;
        if (composer.shouldExecute(i2 & 1, (i2 & 0x493) != 1170)) {
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            AlignmentValue shape = CornerShapes.rounded(10.0f);
            HorizontalBias alignment = AlignmentKeys.centerVerticalAlignment;
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            // Modifier order: full width, 48dp minimum height, clip to the 10dp shape, card
            // background, 1dp outline border, the optional click, then 14dp by 10dp inner padding,
            // so the click region covers the whole bordered card.
            ChainableStep rowModifier = UiHelpers.paddingHV(BorderModifiers.border(ModifierExt.background(ModifierExt.clip(SizeModifiers.heightInDefault(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), 48.0f, 0.0f, 2), shape), dimens.card, shape), 1.0f, dimens.outline, shape)
                    .then(onClick != null ? UiHelpers.clickable(modifierCompanion, false, null, new CornerShape(0), onClick, 11) : modifierCompanion), 14.0f, 10.0f);
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementSpec.start, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionLocalMap = composer.currentCompositionLocalMap();
            ChainableStep composeModifier = StateFlowFactory.materialize(composer, rowModifier);
            UiNodeHolder.companion.getClass();
            NodeFactory factory = NodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter f = NodeSetters.setMeasurePolicy;
            SetterHelper.set(f, composer, rowPolicy);
            NodeSetter e = NodeSetters.setResolvedCompositionLocals;
            SetterHelper.set(e, composer, compositionLocalMap);
            Integer keyHashValue = keyHash;
            NodeSetter g = NodeSetters.setCompositeKeyHash;
            SetterHelper.set(g, composer, keyHashValue);
            NodeInitHook h = NodeSetters.initHook;
            SetterHelper.init(composer, h);
            NodeSetter d = NodeSetters.setModifier;
            SetterHelper.set(d, composer, composeModifier);
            String jersey = player.getJersey();
            ProvidableLocal typography = TypographyKey.local;
            TextStyle titleMedium = ((TextConfig) composer.consume(typography)).titleMedium;
            ColorProvider bold = ColorProvider.bold;
            long accent = dimens.accent;
            GetText.text(jersey, SizeModifiers.width(modifierCompanion, 56.0f), accent, 0L, bold, 0L, null, 0L, 0, false, 1, 0, null, titleMedium, composer, 1572912, 27648,
                    106424);
            String name = player.getName();
            TextStyle bodyLarge = ((TextConfig) composer.consume(typography)).bodyLarge;
            long textPrimary = dimens.textPrimary;
            GetText.text(name, new Weight(1.0f, true), textPrimary, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, bodyLarge, composer, 0, 24576, 114680);
            RowPolicy labelsPolicy = RowPolicies.rowMeasurePolicy(new Padding(6.0f, new Check2(0)), AlignmentKeys.topAlignment, composer, 6);
            int labelsHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionLocalMap2 = composer.currentCompositionLocalMap();
            ChainableStep composeModifier2 = StateFlowFactory.materialize(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            SetterHelper.set(f, composer, labelsPolicy);
            SetterHelper.set(e, composer, compositionLocalMap2);
            BitUtils.applyCompositeKey(labelsHash, composer, g, composer, h);
            SetterHelper.set(d, composer, composeModifier2);
            composer.startReplaceGroup(1438778776);
            // take(4) caps the labels shown: a player listed at six positions shows only the first
            // four.
            for (String label : (List<String>) CollectionUtils.take(4, list)) {
                TextStyle labelMedium = ((TextConfig) composer.consume(TypographyKey.local)).labelMedium;
                ColorProvider semiBold = ColorProvider.semiBold;
                GetText.text(label, null, dimens.textSecondary, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, null, labelMedium, composer, 1572864, 0, 131002);
            }
            composer.end(false);
            // The two end(true) calls close the label row node and then the outer row node, in
            // that order.
            composer.end(true);
            composer.end(true);
            usedModifier = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaHolder(player, list, onClick, usedModifier, i, 13);
        }
    }

    /**
     * Lays out the roster body: a header with actions, explanatory text, an add button or
     * read-only notice, and the player list or an empty message. Two remembered states drive what
     * is drawn after the list: a flag for the add-players dialog and the player being edited. z2
     * enables the editing features; z is passed only to the header actions.
     */
    public static final void RosterContent(List list, DepthCharts depthCharts, boolean z, boolean z2, IoCallback ioCallback, ActionCallback2 actionCallback2, ActionCallback2 actionCallback22, SuspendFunction2 suspendFunction2,
            Action0 action0, Action0 action02, ChainableStep modifier, Composer composer, int i, int i2) {
        composer.startRestartGroup(147084963);
        int i4;
        if ((i & 6) == 0) {
            i4 = (composer.changedInstance(list) ? 4 : 2) | i;
        } else {
            i4 = i;
        }
        if ((i & 0x30) == 0) {
            i4 |= ((i & 0x40) == 0 ? composer.changed(depthCharts) : composer.changedInstance(depthCharts)) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i4 |= composer.changed(z) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i4 |= composer.changed(z2) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i4 |= composer.changedInstance(ioCallback) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            i4 |= composer.changedInstance(actionCallback2) ? 131072 : 65536;
        }
        if ((i & 0x180000) == 0) {
            i4 |= composer.changedInstance(actionCallback22) ? 1048576 : 524288;
        }
        if ((i & 0xc00000) == 0) {
            i4 |= composer.changedInstance(suspendFunction2) ? 8388608 : 4194304;
        }
        if ((i & 0x6000000) == 0) {
            i4 |= composer.changedInstance(action0) ? 67108864 : 33554432;
        }
        int i6 = (i & 0x30000000) == 0 ? i4 | (composer.changedInstance(action02) ? 536870912 : 268435456) : i4;
        int i7 = (i2 & 6) == 0 ? i2 | (composer.changed(modifier) ? 4 : 2) : i2;
        // Ten parameters use three bits each in the first flags word and the modifier is tracked
        // in the second, so skipping needs both all-unchanged patterns: 306783378 in the first
        // word and 2 in the second.
        if (composer.shouldExecute(i6 & 1, (i6 & 0x12492493) != 306783378 || (i7 & 3) != 2)) {
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            Object expanded = composer.rememberedValue();
            EmptyMarker2 localEvidence = EmptyMarkers.empty;
            if (expanded == localEvidence) {
                // Stays false until the add button is pressed.
                expanded = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(expanded);
            }
            MutableState addDialogState = (MutableState) expanded;
            Object editingValue = composer.rememberedValue();
            if (editingValue == localEvidence) {
                // Holds the Player chosen for editing, or null while the editor is closed.
                editingValue = ComposeHelpers.mutableStateOf(null);
                composer.updateRememberedValue(editingValue);
            }
            MutableState editingPlayer = (MutableState) editingValue;
            SpacingModifiers fillMaxSize = SizeModifiers.fillMaxSizeModifier;
            // The background sits outside the inset padding, so it also fills the inset area
            // around the content.
            ChainableStep screenModifier = ModifierExt.insetPadding(ModifierExt.background(modifier.then(fillMaxSize), dimens.surface, ModifierExt.rectangleShape));
            VerticalArrangement top = ArrangementSpec.top;
            VerticalBias start = AlignmentKeys.startAlignment;
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionLocalMap = composer.currentCompositionLocalMap();
            ChainableStep composeModifier = StateFlowFactory.materialize(composer, screenModifier);
            UiNodeHolder.companion.getClass();
            NodeFactory factory = NodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter f = NodeSetters.setMeasurePolicy;
            SetterHelper.set(f, composer, columnPolicy);
            NodeSetter e = NodeSetters.setResolvedCompositionLocals;
            SetterHelper.set(e, composer, compositionLocalMap);
            Integer keyHashValue = keyHash;
            NodeSetter g = NodeSetters.setCompositeKeyHash;
            SetterHelper.set(g, composer, keyHashValue);
            NodeInitHook h = NodeSetters.initHook;
            SetterHelper.init(composer, h);
            NodeSetter d = NodeSetters.setModifier;
            SetterHelper.set(d, composer, composeModifier);
            // The header's flags take action02's bits from 28-30, shifted right by 24 into bits
            // 4-6.
            ComposeHelpers.ScreenHeader(i6 >> 24 & 0x70 | 0x186, 0, action02, UiHelpers.rememberComposableLambda(-1288017920, new HeaderActionsLambda(z2, z, action0, 1), composer), composer, "Roster");
            // The inner column scrolls vertically and pads its content by 20dp; the scroll state
            // is remembered at this call site.
            ChainableStep scrollModifier = UiHelpers.paddingAll(ArrangementSpec.verticalScroll(fillMaxSize, ArrangementSpec.rememberScrollState(composer), true), 20.0f);
            ColumnPolicy innerPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
            int innerHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionLocalMap2 = composer.currentCompositionLocalMap();
            ChainableStep composeModifier2 = StateFlowFactory.materialize(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            SetterHelper.set(f, composer, innerPolicy);
            SetterHelper.set(e, composer, compositionLocalMap2);
            BitUtils.applyCompositeKey(innerHash, composer, g, composer, h);
            SetterHelper.set(d, composer, composeModifier2);
            composer.startReplaceGroup(1084335232);
            ProvidableLocal typography = TypographyKey.local;
            TextStyle bodyMedium = ((TextConfig) composer.consume(typography)).bodyMedium;
            GetText.text("Everybody on the squad. Numbers have to be unique \u2014 a number is how you identify somebody on a sideline, and two of them would make the player picker ambiguous exactly when it matters.",
                    null, dimens.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0, 131066);
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Spacers.Spacer(composer, SizeModifiers.height(modifierCompanion, 16.0f));
            // Editing mode shows the add button, whose click sets the add-dialog flag; read-only
            // mode shows a notice instead.
            if (z2) {
                composer.startReplaceGroup(1084724684);
                Object open = composer.rememberedValue();
                if (open == localEvidence) {
                    open = new SideHandler(addDialogState, 29);
                    composer.updateRememberedValue(open);
                }
                UiHelpers.PrimaryButton((Action0) open, null, false, ModifierExt.primaryButtonContent, composer, 3078, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1084823543);
                ChangedBitsKt.ReadOnlyNotice(null, composer, 0);
                composer.end(false);
            }
            Spacers.Spacer(composer, SizeModifiers.height(modifierCompanion, 24.0f));
            // The empty message depends on z2: editors are told to add players, viewers that
            // players appear once someone adds them.
            if (list.isEmpty()) {
                composer.startReplaceGroup(1084990168);
                String emptyText = z2
                        ? "Nobody on the roster yet. Add a player here; where he plays is drawn on the Depth Chart."
                        : "Nobody on the roster yet. When the head coach adds players, they show up here on their own.";
                TextStyle bodyLarge = ((TextConfig) composer.consume(typography)).bodyLarge;
                GetText.text(emptyText, null, dimens.textSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyLarge, composer, 0, 0, 131066);
                composer.end(false);
                // This second end(false) closes the group opened before the explanatory text; the
                // non-empty branch closes that group after the rows.
                composer.end(false);
            } else {
                composer.startReplaceGroup(1078476107);
                composer.end(false);
                String squadText = TextFormat.appendCount(list.size(), "Squad \u00b7 ");
                TextStyle titleSmall = ((TextConfig) composer.consume(typography)).titleSmall;
                ColorProvider semiBold = ColorProvider.semiBold;
                GetText.text(squadText, null, dimens.textPrimary, 0L, semiBold, 0L, null, 0L, 0, false, 0, 0, null, titleSmall, composer, 1572864, 0, 131002);
                Spacers.Spacer(composer, SizeModifiers.height(modifierCompanion, 10.0f));
                composer.startReplaceGroup(-796255694);
                for (Player player : (List<Player>) list) {
                    // Each row's labels are looked up in the depth charts by player id.
                    List<String> labels = depthCharts.labelsFor(player.getId());
                    Action0 onClick;
                    // Rows are clickable only in editing mode; the click callback is rebuilt when
                    // the player instance changes and reused otherwise.
                    if (z2) {
                        composer.startReplaceGroup(1128817671);
                        boolean playerChanged = composer.changedInstance(player);
                        Object click = composer.rememberedValue();
                        if (playerChanged || click == localEvidence) {
                            click = new FieldCallback(9, player, editingPlayer);
                            composer.updateRememberedValue(click);
                        }
                        onClick = (Action0) click;
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1128890583);
                        composer.end(false);
                        onClick = null;
                    }
                    PlayerRow(player, labels, onClick, null, composer, Player.$stable);
                    Spacers.Spacer(composer, SizeModifiers.height(modifierCompanion, 8.0f));
                }
                BitUtils.endThenSpacer(composer, false, modifierCompanion, 24.0f, composer);
                composer.end(false);
            }
            composer.end(true);
            composer.end(true);
            // The add dialog is composed after the scrolling column is closed, outside the
            // scrolling content.
            if ((Boolean) addDialogState.getValue()) {
                composer.startReplaceGroup(944748357);
                Object dismiss = composer.rememberedValue();
                if (dismiss == localEvidence) {
                    dismiss = new SideHandler(addDialogState, 26);
                    composer.updateRememberedValue(dismiss);
                }
                Action0 onDismiss = (Action0) dismiss;
                // Bits 13-15 holding 4 (16384) mean the add callback changed, which rebuilds the
                // add handler around the new callback.
                int addChanged = (i6 & 0xe000) == 16384 ? 1 : 0;
                Object add = composer.rememberedValue();
                if (addChanged != 0 || add == localEvidence) {
                    add = new AddPlayersLambda(ioCallback, addDialogState, 2);
                    composer.updateRememberedValue(add);
                }
                RosterDialogs.AddPlayersDialog(list, onDismiss, (IoCallback) add, composer, i6 & 0xe | 0x30);
            } else {
                composer.startReplaceGroup(936714335);
            }
            composer.end(false);
            Player editing = (Player) editingPlayer.getValue();
            if (editing != null) {
                composer.startReplaceGroup(945019576);
                // Finds the player being edited in the current list by id, so the editor shows the
                // list's latest copy; if that id is no longer present, the stored copy is used.
                Iterator iterator = list.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!Equality.areEqual(((Player) found).getId(), editing.getId()));
                Player current = (Player) found;
                if (current == null) {
                    current = editing;
                }
                Object close = composer.rememberedValue();
                if (close == localEvidence) {
                    close = new SideHandler(editingPlayer, 27);
                    composer.updateRememberedValue(close);
                }
                Action0 onClose = (Action0) close;
                // Bits 19-21 holding 4 (1048576) mean the removal callback changed; a different
                // editing instance also rebuilds the remove handler.
                boolean removeChanged = ((i6 & 0x380000) == 1048576) | composer.changedInstance(editing);
                Object remove = composer.rememberedValue();
                if (removeChanged || remove == localEvidence) {
                    remove = new UpdatePlayerLambda(actionCallback22, editing, editingPlayer, 16);
                    composer.updateRememberedValue(remove);
                }
                // Flag mapping for the editor: the list's bits 1-3 shift left by 3 to 4-6, the
                // update callback's 16-18 shift right by 6 to 10-12, and the merge function's
                // 22-24 shift right by 9 to 13-15.
                RosterDialogs.PlayerEditor(current, list, onClose, actionCallback2, suspendFunction2, (Action0) remove, composer,
                        Player.$stable | 0x180 | i6 << 3 & 0x70 | i6 >> 6 & 0x1c00 | 0xe000 & i6 >> 9);
            } else {
                composer.startReplaceGroup(945019575);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope rob = composer.endRestartGroup();
        if (rob != null) {
            rob.block = new RosterContentLambda(list, depthCharts, z, z2, ioCallback, actionCallback2, actionCallback22, suspendFunction2, action0, action02, modifier, i, i2);
        }
    }

    /**
     * Draws the season column of the stats screen: a season header, a Whole season row with played
     * count and record, one GameRow per game and, unless the view is a TeamView, an outline
     * button. The header is a dropdown SeasonPicker when more than one season exists, otherwise a
     * static row with the season name, shown as Season when null, and the record label.
     */
    public static final void SeasonSection(TeamStatsModel model, ActionCallback2 onSelect, ActionCallback2 onSelectSeason, ChainableStep modifier, Composer composer, int i) {
        HorizontalArrangement arrangement = ArrangementSpec.start;
        composer.startRestartGroup(934330792);
        int i1;
        if ((i & 6) == 0) {
            i1 = (composer.changedInstance(model) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 0x30) == 0) {
            i1 |= composer.changedInstance(onSelect) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i1 |= composer.changedInstance(onSelectSeason) ? 256 : 128;
        }
        int i2 = (i & 0xc00) == 0 ? i1 | (composer.changed(modifier) ? 2048 : 1024) : i1;
        if (composer.shouldExecute(i2 & 1, (i2 & 0x493) != 1170)) {
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            ChainableStep scrollModifier = UiHelpers.paddingHVDefault(ArrangementSpec.verticalScroll(modifier.then(SizeModifiers.fillMaxHeightModifier), ArrangementSpec.rememberScrollState(composer), true), 0.0f, 16.0f, 1);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementSpec.top, AlignmentKeys.startAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionLocalMap = composer.currentCompositionLocalMap();
            ChainableStep composeModifier = StateFlowFactory.materialize(composer, scrollModifier);
            UiNodeHolder.companion.getClass();
            NodeFactory factory = NodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter f = NodeSetters.setMeasurePolicy;
            SetterHelper.set(f, composer, columnPolicy);
            NodeSetter e = NodeSetters.setResolvedCompositionLocals;
            SetterHelper.set(e, composer, compositionLocalMap);
            Integer keyHashValue = keyHash;
            NodeSetter g = NodeSetters.setCompositeKeyHash;
            SetterHelper.set(g, composer, keyHashValue);
            NodeInitHook h = NodeSetters.initHook;
            SetterHelper.init(composer, h);
            NodeSetter d = NodeSetters.setModifier;
            SetterHelper.set(d, composer, composeModifier);
            List seasons = model.seasons;
            String recordLabel = model.recordLabel;
            List games = model.games;
            StatsView view = model.view;
            int size = seasons.size();
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            if (size > 1) {
                composer.startReplaceGroup(-1973866783);
                // onSelectSeason's bits 7-9 shifted left by 3 land in 10-12, SeasonPicker's fourth
                // slot.
                SeasonPicker(model.seasons, model.selectedSeasonId, recordLabel, onSelectSeason, composer, i2 << 3 & 0x1c00);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1973608491);
                HorizontalBias alignment = AlignmentKeys.centerVerticalAlignment;
                ChainableStep headerModifier = UiHelpers.paddingHVDefault(modifierCompanion, 20.0f, 0.0f, 2);
                RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, 48);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                CompositionContext compositionLocalMap2 = composer.currentCompositionLocalMap();
                ChainableStep composeModifier2 = StateFlowFactory.materialize(composer, headerModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                SetterHelper.set(f, composer, rowPolicy);
                SetterHelper.set(e, composer, compositionLocalMap2);
                BitUtils.applyCompositeKey(rowHash, composer, g, composer, h);
                SetterHelper.set(d, composer, composeModifier2);
                String seasonName = model.seasonName;
                String shownName = seasonName == null ? "Season" : seasonName;
                ProvidableLocal typography = TypographyKey.local;
                TextStyle titleLarge = ((TextConfig) composer.consume(typography)).titleLarge;
                ColorProvider bold = ColorProvider.bold;
                GetText.text(shownName, null, dimens.textPrimary, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, titleLarge, composer, 1572864, 0, 131002);
                Spacers.Spacer(composer, SizeModifiers.width(modifierCompanion, 12.0f));
                TextStyle titleLarge2 = ((TextConfig) composer.consume(typography)).titleLarge;
                GetText.text(recordLabel, null, dimens.accent, 0L, bold, 0L, null, 0L, 0, false, 0, 0, null, titleLarge2, composer, 1572864, 0, 131002);
                composer.end(true);
                composer.end(false);
            }
            Spacers.Spacer(composer, SizeModifiers.height(modifierCompanion, 12.0f));
            int played;
            // Counts games reported as played; the counter check fires only if the count wraps
            // past Integer.MAX_VALUE, which is reported as an overflow.
            if (games != null && games.isEmpty()) {
                played = 0;
            } else {
                Iterator iterator = games.iterator();
                played = 0;
                while (iterator.hasNext()) {
                    if (((GameEntry) iterator.next()).wasPlayed() && ++played < 0) {
                        UiHelpers.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // With 5 played games and record label R the line reads "5 played · R".
            String totalsText = played + " played \u00b7 " + recordLabel;
            boolean wholeSeason = view instanceof WholeSeasonView;
            int selectChanged = i2 & 0x70;
            // selectChanged == 32 means the caller reported onSelect changed, which rebuilds the
            // whole-season action.
            int selectFlag = selectChanged == 32 ? 1 : 0;
            Object selectWhole = composer.rememberedValue();
            EmptyMarker2 empty = EmptyMarkers.empty;
            if (selectFlag != 0 || selectWhole == empty) {
                selectWhole = new SelectLambda(onSelect, 15);
                composer.updateRememberedValue(selectWhole);
            }
            TotalsRow(totalsText, wholeSeason, (Action0) selectWhole, composer, 6);
            Spacers.Spacer(composer, SizeModifiers.height(modifierCompanion, 8.0f));
            composer.startReplaceGroup(-1033449478);
            for (GameEntry entry : (List<GameEntry>) games) {
                GameView gameView;
                if (view instanceof GameView) {
                    gameView = (GameView) view;
                } else {
                    gameView = null;
                }
                // A game row is selected when the view is a GameView whose gameId equals this
                // game's id.
                boolean selected = Equality.areEqual(gameView != null ? gameView.gameId : null, entry.game.getId());
                boolean selectChangedFlag = selectChanged == 32;
                // The per-game select action is rebuilt when the entry instance or onSelect
                // changes.
                boolean entryChanged = composer.changedInstance(entry) | selectChangedFlag;
                Object selectGame = composer.rememberedValue();
                if (entryChanged || selectGame == empty) {
                    selectGame = new GameSelectLambda(onSelect, entry, 1);
                    composer.updateRememberedValue(selectGame);
                }
                GameRow(entry, selected, (Action0) selectGame, composer, 8);
            }
            composer.end(false);
            // A TeamView hides the button; other views show it below the list after a 12dp spacer.
            if (!(view instanceof TeamView)) {
                BitUtils.startWithSpacer(composer, -1971856216, modifierCompanion, 12.0f, composer);
                ChainableStep buttonRowModifier = UiHelpers.paddingHVDefault(modifierCompanion, 12.0f, 0.0f, 2);
                RowPolicy buttonPolicy = RowPolicies.rowMeasurePolicy(arrangement, AlignmentKeys.topAlignment, composer, 0);
                int buttonHash = Long.hashCode(composer.compoundKeyHash);
                CompositionContext compositionLocalMap3 = composer.currentCompositionLocalMap();
                ChainableStep composeModifier3 = StateFlowFactory.materialize(composer, buttonRowModifier);
                UiNodeHolder.companion.getClass();
                NodeFactory factory2 = NodeSetters.nodeFactory;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory2);
                } else {
                    composer.useNode();
                }
                SetterHelper.set(NodeSetters.setMeasurePolicy, composer, buttonPolicy);
                SetterHelper.set(NodeSetters.setResolvedCompositionLocals, composer, compositionLocalMap3);
                Integer buttonHashValue = buttonHash;
                SetterHelper.set(NodeSetters.setCompositeKeyHash, composer, buttonHashValue);
                SetterHelper.init(composer, NodeSetters.initHook);
                SetterHelper.set(NodeSetters.setModifier, composer, composeModifier3);
                int buttonFlag = selectChanged == 32 ? 1 : 0;
                Object buttonAction = composer.rememberedValue();
                if (buttonFlag != 0 || buttonAction == empty) {
                    buttonAction = new SelectLambda(onSelect, 16);
                    composer.updateRememberedValue(buttonAction);
                }
                UiHelpers.OutlineButton((Action0) buttonAction, null, false, UiHelpers.secondaryButtonContent, composer, 3072, 6);
                composer.end(true);
            } else {
                composer.startReplaceGroup(-1979730960);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaHolder(model, onSelect, onSelectSeason, modifier, i, 16);
        }
    }

    /**
     * Draws the selectable Whole season row with str as its secondary line. z highlights it:
     * accentSoft fill with an accent border when true, surface fill with an outline border when
     * false.
     */
    public static final void TotalsRow(String str, boolean z, Action0 select, Composer composer, int i) {
        composer.startRestartGroup(-1990269787);
        // str's bits are kept at 4-6, and the caller's value 6 fills the lowest slot, so the skip
        // value 1170 = 2 + 16 + 128 + 1024 requires all three parameters unchanged.
        int i3 = i | (composer.changed(str) ? 32 : 16) | (composer.changed(z) ? 256 : 128) | (composer.changedInstance(select) ? 2048 : 1024);
        if (composer.shouldExecute(i3 & 1, (i3 & 0x493) != 1170)) {
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            AlignmentValue alignmentValue = CornerShapes.rounded(10.0f);
            HorizontalBias alignment = AlignmentKeys.centerVerticalAlignment;
            ChainableStep rowScope = UiHelpers.paddingHV(SizeModifiers.heightInDefault(UiHelpers.clickable(BorderModifiers.border(ModifierExt.background(ModifierExt.clip(UiHelpers.paddingHVDefault(SizeModifiers.fillMaxWidth(ModifierCompanion.instance, 1.0f), 12.0f, 0.0f, 2), alignmentValue), z ? dimens.accentSoft : dimens.surface,
                    alignmentValue), 1.0f, z ? dimens.accent : dimens.outline, alignmentValue), false, null, new CornerShape(0), select, 11), 48.0f, 0.0f, 2), 10.0f, 10.0f);
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementSpec.start, alignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionLocalMap = composer.currentCompositionLocalMap();
            ChainableStep composeModifier = StateFlowFactory.materialize(composer, rowScope);
            UiNodeHolder.companion.getClass();
            NodeFactory factory = NodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter f = NodeSetters.setMeasurePolicy;
            SetterHelper.set(f, composer, rowPolicy);
            NodeSetter e = NodeSetters.setResolvedCompositionLocals;
            SetterHelper.set(e, composer, compositionLocalMap);
            Integer keyHashValue = keyHash;
            NodeSetter g = NodeSetters.setCompositeKeyHash;
            SetterHelper.set(g, composer, keyHashValue);
            NodeInitHook h = NodeSetters.initHook;
            SetterHelper.init(composer, h);
            NodeSetter d = NodeSetters.setModifier;
            SetterHelper.set(d, composer, composeModifier);
            Weight band = new Weight(1.0f, true);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementSpec.top, AlignmentKeys.startAlignment, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionLocalMap2 = composer.currentCompositionLocalMap();
            ChainableStep composeModifier2 = StateFlowFactory.materialize(composer, band);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            SetterHelper.set(f, composer, columnPolicy);
            SetterHelper.set(e, composer, compositionLocalMap2);
            BitUtils.applyCompositeKey(columnHash, composer, g, composer, h);
            SetterHelper.set(d, composer, composeModifier2);
            ProvidableLocal typography = TypographyKey.local;
            TextStyle itemSpacing = ((TextConfig) composer.consume(typography)).titleMedium;
            ColorProvider bold = ColorProvider.bold;
            GetText.text("Whole season", null, dimens.accent, 0L, bold,
                    0L, null, 0L, 0, false, 0, 0, null, itemSpacing, composer, 1572870, 0, 131002);
            TextStyle itemArrangement = ((TextConfig) composer.consume(typography)).labelMedium;
            // i3 >> 3 & 0xe moves str's bits from 4-6 down to 1-3, the text call's first slot.
            GetText.text(str, null, dimens.textSecondary, 0L, null,
                    0L, null, 0L, 0, false, 0, 0, null, itemArrangement, composer, i3 >> 3 & 0xe, 0, 131066);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeS = composer.endRestartGroup();
        if (recomposeScopeS != null) {
            recomposeScopeS.block = new SeedLambda(str, z, select, i, 2);
        }
    }

    /**
     * Draws the computed team totals: when no games were played, a single message; otherwise a
     * section title, an optional per-game summary sentence, the unit picker, the play log and a
     * footer note.
     */
    public static final void StatsContent(StatsModel md, List list, StatUnit tn, ActionCallback2 actionCallback2, Composer composer, int i) {
        composer.startRestartGroup(-1579831511);
        int i4;
        if ((i & 6) == 0) {
            i4 = (((i & 8) == 0 ? composer.changed(md) : composer.changedInstance(md)) ? 4 : 2) | i;
        } else {
            i4 = i;
        }
        if ((i & 0x30) == 0) {
            i4 |= composer.changedInstance(list) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            // The unit is compared by its ordinal, an int, rather than as an object.
            i4 |= composer.changed(tn.ordinal()) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i4 |= composer.changedInstance(actionCallback2) ? 2048 : 1024;
        }
        RecomposeScope recomposeScopeS;
        StatsContentLambda updateLambda;
        if (composer.shouldExecute(i4 & 1, (i4 & 0x493) != 1170)) {
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            int gamesPlayed = md.gamesPlayed;
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            // The no-games path ends its group, finishes the restart group, registers restart
            // lambda variant 1 and returns, so nothing after this block runs for that case.
            if (gamesPlayed <= 0) {
                BitUtils.startWithSpacer(composer, -508673823, modifierCompanion, 28.0f, composer);
                TextStyle m = ((TextConfig) composer.consume(TypographyKey.local)).bodyMedium;
                GetText.text("Nothing has been played yet. Totals appear here as games are recorded.", null, dimens.textSecondary, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null, m, composer, 6, 0, 131066);
                composer.end(false);
                recomposeScopeS = composer.endRestartGroup();
                if (recomposeScopeS != null) {
                    updateLambda = new StatsContentLambda(md, list, tn, actionCallback2, i, 1);
                    recomposeScopeS.block = updateLambda;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-525615943);
            composer.end(false);
            Spacers.Spacer(composer, SizeModifiers.height(modifierCompanion, 28.0f));
            ComposeHelpers.SectionTitle("Team statistics", composer, 6);
            // Each figure is formatted by the model and a null result drops that phrase. If points
            // and yards format as 21 and 300 and both allowed figures are null, the sentence reads
            // "A game: 21 points, 300 yards."
            String points = md.format(md.pointsFor);
            String pointsText = points != null ? points.concat(" points") : null;
            String yards = md.format(md.yardsFor);
            String yardsText = yards != null ? yards.concat(" yards") : null;
            String pointsAllowed = md.format(md.pointsAgainst);
            String pointsAllowedText = pointsAllowed != null ? pointsAllowed.concat(" points allowed") : null;
            String yardsAllowed = md.format(md.yardsAgainst);
            ArrayList parts = ArrayUtils.listOfNotNull(new String[]{pointsText, yardsText, pointsAllowedText, yardsAllowed != null ? yardsAllowed.concat(" yards allowed") : null});
            // When all four figures are missing, the sentence and its spacer are both omitted.
            if (!parts.isEmpty()) {
                composer.startReplaceGroup(-507170416);
                String str = BitUtils.join3("A game: ", CollectionUtils.joinToString(parts, ", ", null, null, null, 62), ".");
                TextStyle bodyMedium = ((TextConfig) composer.consume(TypographyKey.local)).bodyMedium;
                GetText.text(str, null, dimens.textSecondary, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null, bodyMedium, composer, 0, 0, 131066);
                BitUtils.spacerThenEnd(modifierCompanion, 10.0f, composer, false);
            } else {
                composer.startReplaceGroup(-525615943);
                composer.end(false);
            }
            // Shifting right by 6 and masking with 0x7e moves the unit's bits 7-9 to 1-3 and the
            // callback's bits 10-12 to 4-6, the two slots UnitPicker reads.
            UnitPicker(tn, actionCallback2, composer, i4 >> 6 & 0x7e);
            Spacers.Spacer(composer, SizeModifiers.height(modifierCompanion, 12.0f));
            // The list's bits 4-6 shifted right by 3 become PlayLogList's first slot.
            PlayLogList(list, null, composer, i4 >> 3 & 0xe);
            Spacers.Spacer(composer, SizeModifiers.height(modifierCompanion, 12.0f));
            ComposeHelpers.FooterNote(composer, 0);
            Spacers.Spacer(composer, SizeModifiers.height(modifierCompanion, 32.0f));
        } else {
            composer.skipToGroupEnd();
        }
        recomposeScopeS = composer.endRestartGroup();
        if (recomposeScopeS == null) {
            return;
        }
        updateLambda = new StatsContentLambda(md, list, tn, actionCallback2, i, 0);
        recomposeScopeS.block = updateLambda;
    }

    /**
     * Draws a clickable field showing the selected season's name and the record string with a
     * down-arrow glyph; tapping toggles a remembered expanded flag that opens a dropdown of the
     * suggestions. The dropdown content receives the list, the selection callback, the selected
     * id, the colors and the expanded state.
     */
    public static final void SeasonPicker(List suggestions, String selectedId, String string, ActionCallback2 actionCallback2, Composer composer, int i) {
        composer.startRestartGroup(629335266);
        int i3;
        if ((i & 6) == 0) {
            i3 = (composer.changedInstance(suggestions) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 0x30) == 0) {
            i3 |= composer.changed(selectedId) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i3 |= composer.changed(string) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i3 |= composer.changedInstance(actionCallback2) ? 2048 : 1024;
        }
        if (composer.shouldExecute(i3 & 1, (i3 & 0x493) != 1170)) {
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            AlignmentValue alignmentValue = CornerShapes.rounded(10.0f);
            Object expandedValue = composer.rememberedValue();
            EmptyMarker2 empty = EmptyMarkers.empty;
            if (expandedValue == empty) {
                expandedValue = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(expandedValue);
            }
            MutableState mutableState = (MutableState) expandedValue;
            // The selected entry is the first with a matching id; with no match the first
            // suggestion is shown, and with an empty list the name falls back to Season.
            Iterator iterator = suggestions.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!Equality.areEqual(((SeasonEntry) found).id, selectedId));
            SeasonEntry entry = (SeasonEntry) found;
            SeasonEntry seasonEntry = entry == null ? (SeasonEntry) CollectionUtils.firstOrNull(suggestions) : entry;
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            ChainableStep boxModifier = UiHelpers.paddingHVDefault(modifierCompanion, 12.0f, 0.0f, 2);
            BoxPolicy boxPolicy = BoxPolicies.boxMeasurePolicy(AlignmentKeys.topStartAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionLocalMap = composer.currentCompositionLocalMap();
            ChainableStep composeModifier = StateFlowFactory.materialize(composer, boxModifier);
            UiNodeHolder.companion.getClass();
            NodeFactory factory = NodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter f = NodeSetters.setMeasurePolicy;
            SetterHelper.set(f, composer, boxPolicy);
            NodeSetter e = NodeSetters.setResolvedCompositionLocals;
            SetterHelper.set(e, composer, compositionLocalMap);
            Integer keyHashValue = keyHash;
            NodeSetter g = NodeSetters.setCompositeKeyHash;
            SetterHelper.set(g, composer, keyHashValue);
            NodeInitHook h = NodeSetters.initHook;
            SetterHelper.init(composer, h);
            NodeSetter d = NodeSetters.setModifier;
            SetterHelper.set(d, composer, composeModifier);
            HorizontalBias alignment = AlignmentKeys.centerVerticalAlignment;
            ChainableStep fieldModifier = BorderModifiers.border(ModifierExt.background(ModifierExt.clip(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f), alignmentValue), dimens.accentSoft, alignmentValue), 1.0f, dimens.outline, alignmentValue);
            CornerShape role = new CornerShape(0);
            // The toggle and dismiss actions are each remembered once, because they capture only
            // the expanded state, which is itself remembered.
            Object toggle = composer.rememberedValue();
            if (toggle == empty) {
                toggle = new MenuToggleLambda(mutableState, 10);
                composer.updateRememberedValue(toggle);
            }
            ChainableStep modifier1 = UiHelpers.paddingHV(SizeModifiers.heightInDefault(UiHelpers.clickable(fieldModifier, false, null, role, (Action0) toggle, 11), 48.0f, 0.0f, 2), 10.0f, 10.0f);
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementSpec.start, alignment, composer, 48);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionLocalMap2 = composer.currentCompositionLocalMap();
            ChainableStep composeModifier2 = StateFlowFactory.materialize(composer, modifier1);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            SetterHelper.set(f, composer, rowPolicy);
            SetterHelper.set(e, composer, compositionLocalMap2);
            BitUtils.applyCompositeKey(rowHash, composer, g, composer, h);
            SetterHelper.set(d, composer, composeModifier2);
            Weight weight = new Weight(1.0f, true);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementSpec.top, AlignmentKeys.startAlignment, composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionLocalMap3 = composer.currentCompositionLocalMap();
            ChainableStep composeModifier3 = StateFlowFactory.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            SetterHelper.set(f, composer, columnPolicy);
            SetterHelper.set(e, composer, compositionLocalMap3);
            BitUtils.applyCompositeKey(columnHash, composer, g, composer, h);
            SetterHelper.set(d, composer, composeModifier3);
            String seasonName;
            if (seasonEntry == null || (seasonName = seasonEntry.name) == null) {
                seasonName = "Season";
            }
            ProvidableLocal labelLarge = TypographyKey.local;
            TextStyle rosterSequence = ((TextConfig) composer.consume(labelLarge)).titleLarge;
            ColorProvider unit = ColorProvider.bold;
            GetText.text(seasonName, null, dimens.textPrimary,
                    0L, unit, 0L, null, 0L, 0, false, 0, 0, null, rosterSequence, composer, 1572864, 0, 131002);
            TextStyle labelSmall = ((TextConfig) composer.consume(labelLarge)).labelMedium;
            // The record string's bits 7-9 are shifted to 1-3 for the text call.
            GetText.text(string, null, dimens.accent, 0L, unit,
                    0L, null, 0L, 0, false, 0, 0, null, labelSmall, composer, i3 >> 6 & 0xe | 0x180000, 0, 131002);
            composer.end(true);
            Spacers.Spacer(composer, SizeModifiers.width(modifierCompanion, 10.0f));
            TextStyle arrowStyle = ((TextConfig) composer.consume(labelLarge)).titleLarge;
            GetText.text("\u25be", null, dimens.accent, 0L, null,
                    0L, null, 0L, 0, false, 0, 0, null, arrowStyle, composer, 6, 0, 131066);
            composer.end(true);
            boolean zBooleanValue = (Boolean) mutableState.getValue();
            Object dismiss = composer.rememberedValue();
            if (dismiss == empty) {
                dismiss = new MenuToggleLambda(mutableState, 11);
                composer.updateRememberedValue(dismiss);
            }
            DropdownMenus.DropdownMenu(zBooleanValue, (Action0) dismiss, null, 0L, null, null, null, 0L, 0.0f, null,
                    UiHelpers.rememberComposableLambda(78922317, new SeasonMenuContent(suggestions, actionCallback2, selectedId, dimens, mutableState), composer), composer, 48, 2044);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaHolder(suggestions, selectedId, string, actionCallback2, i, 15);
        }
    }

    /**
     * Entry point for the statistics screen. It resolves StatsViewModel from the
     * ViewModelStoreOwner unless a recomposition already has it, collects its state, and binds
     * select, selectSeason and selectUnit to the view model as callbacks for StatsBody.
     */
    public static final void StatsScreen(Action0 action0, ChainableStep modifier, StatsViewModel vm, Composer composer, int i) {
        action0.getClass();
        composer.startRestartGroup(1160311620);
        int i1;
        if ((i & 6) == 0) {
            i1 = (composer.changedInstance(action0) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 0x30) == 0) {
            i1 |= composer.changed(modifier) ? 32 : 16;
        }
        // Without caller bits for the view-model slot, bits 7-9, 0x80 marks it unchanged, so the
        // skip value 146 = 2 + 16 + 128 depends only on action0 and the modifier.
        int i2 = (i & 0x180) == 0 ? i1 | 0x80 : i1;
        StatsViewModel statsViewModel;
        if (composer.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {
            composer.startDefaults();
            int i3;
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clearing bits 7-9 removes the view-model slot before the flags are forwarded.
                i3 = i2 & ~0x380;
                statsViewModel = vm;
            } else {
                ViewModelFactory factory = StatsViewModel.factory;
                ViewModelStoreOwner modelStore = ViewModelOwnerProvider.current(composer);
                if (modelStore == null) {
                    Check2.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                Scope scope = SaveableHelpers.creationExtrasFor(modelStore);
                statsViewModel = (StatsViewModel) ViewModelLoader.obtainViewModel(ClassReference.of(StatsViewModel.class), modelStore, null, factory, scope, composer);
                i3 = i2 & ~0x380;
            }
            composer.endDefaults();
            TeamStatsModel statsModel = (TeamStatsModel) ChangedBitsKt.collectAsState(statsViewModel.state, composer).getValue();
            boolean z = composer.changedInstance(statsViewModel);
            Object objReference = composer.rememberedValue();
            EmptyMarker2 empty = EmptyMarkers.empty;
            // Each callback is a bound reference rebuilt only when the view model instance
            // changes, so StatsBody receives the same callback objects across recompositions.
            if (z || objReference == empty) {
                ReferenceHolder selectRef = new ReferenceHolder(1, statsViewModel, StatsViewModel.class, "select", "select(Lcom/renmebex/app/ui/stats/StatsView;)V", 0,
                        11);
                composer.updateRememberedValue(selectRef);
                objReference = selectRef;
            }
            ActionCallback2 select = (ActionCallback2) objReference;
            boolean z2 = composer.changedInstance(statsViewModel);
            Object objReference2 = composer.rememberedValue();
            if (z2 || objReference2 == empty) {
                objReference2 = new ReferenceHolder(1, statsViewModel, StatsViewModel.class, "selectSeason", "selectSeason(Ljava/lang/String;)V", 0, 12);
                composer.updateRememberedValue(objReference2);
            }
            ActionCallback2 selectSeason = (ActionCallback2) objReference2;
            boolean z3 = composer.changedInstance(statsViewModel);
            Object objReference3 = composer.rememberedValue();
            if (z3 || objReference3 == empty) {
                ReferenceHolder unitRef = new ReferenceHolder(1, statsViewModel, StatsViewModel.class, "selectUnit",
                        "selectUnit(Lcom/renmebex/app/domain/stats/StatUnit;)V", 0, 13);
                composer.updateRememberedValue(unitRef);
                objReference3 = unitRef;
            }
            // i3 << 12 & 0x7e000 moves action0's bits 1-3 to 13-15 and the modifier's 4-6 to
            // 16-18, StatsBody's fifth and sixth slots.
            StatsBody(statsModel, select, selectSeason, (ActionCallback2) objReference3, action0, modifier, composer, i3 << 12 & 0x7e000);
        } else {
            composer.skipToGroupEnd();
            statsViewModel = vm;
        }
        RecomposeScope rob = composer.endRestartGroup();
        if (rob != null) {
            rob.block = new ViewLambdaB(action0, modifier, statsViewModel, i, 27);
        }
    }

    /**
     * Lays out the stats screen: a header with a back action, then a full-size row holding the
     * 380dp SeasonSection, a vertical divider and a weighted TeamStatsSection. The season column
     * is left out when there are no games and at most one season. All five object parameters are
     * checked for null before anything is composed.
     */
    public static final void StatsBody(TeamStatsModel model, ActionCallback2 actionCallback2, ActionCallback2 actionCallback22, ActionCallback2 actionCallback23, Action0 select, ChainableStep modifier, Composer composer, int i) {
        model.getClass();
        actionCallback2.getClass();
        actionCallback22.getClass();
        actionCallback23.getClass();
        select.getClass();
        composer.startRestartGroup(418778485);
        int i1;
        if ((i & 6) == 0) {
            i1 = (composer.changedInstance(model) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 0x30) == 0) {
            i1 |= composer.changedInstance(actionCallback2) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i1 |= composer.changedInstance(actionCallback22) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i1 |= composer.changedInstance(actionCallback23) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i1 |= composer.changedInstance(select) ? 16384 : 8192;
        }
        int i2 = (0x30000 & i) == 0 ? i1 | (composer.changed(modifier) ? 131072 : 65536) : i1;
        if (composer.shouldExecute(i2 & 1, (0x12493 & i2) != 74898)) {
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            SpacingModifiers fillMaxSize = SizeModifiers.fillMaxSizeModifier;
            ChainableStep screenModifier = ModifierExt.insetPadding(ModifierExt.background(modifier.then(fillMaxSize), dimens.surface, ModifierExt.rectangleShape));
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementSpec.top, AlignmentKeys.startAlignment, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionLocalMap = composer.currentCompositionLocalMap();
            ChainableStep composeModifier = StateFlowFactory.materialize(composer, screenModifier);
            UiNodeHolder.companion.getClass();
            NodeFactory factory = NodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter f = NodeSetters.setMeasurePolicy;
            SetterHelper.set(f, composer, columnPolicy);
            NodeSetter e = NodeSetters.setResolvedCompositionLocals;
            SetterHelper.set(e, composer, compositionLocalMap);
            Integer keyHashValue = keyHash;
            NodeSetter g = NodeSetters.setCompositeKeyHash;
            SetterHelper.set(g, composer, keyHashValue);
            NodeInitHook h = NodeSetters.initHook;
            SetterHelper.init(composer, h);
            NodeSetter d = NodeSetters.setModifier;
            SetterHelper.set(d, composer, composeModifier);
            // select's bits 13-15 are shifted right by 9 into bits 4-6 for the header.
            ComposeHelpers.ScreenHeader(i2 >> 9 & 0x70 | 6, 4, select, null, composer, "Stats");
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementSpec.start, AlignmentKeys.topAlignment, composer, 0);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionLocalMap2 = composer.currentCompositionLocalMap();
            ChainableStep composeModifier2 = StateFlowFactory.materialize(composer, fillMaxSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            SetterHelper.set(f, composer, rowPolicy);
            SetterHelper.set(e, composer, compositionLocalMap2);
            BitUtils.applyCompositeKey(rowHash, composer, g, composer, h);
            SetterHelper.set(d, composer, composeModifier2);
            // The empty group keeps the composition structure aligned while the season column is
            // hidden.
            if (model.games.isEmpty() && model.seasons.size() <= 1) {
                composer.startReplaceGroup(959023475);
                composer.end(false);
            } else {
                composer.startReplaceGroup(963110422);
                // model, onSelect and onSelectSeason keep the same slots in SeasonSection, so
                // their bits pass through unshifted; 0xc00 marks the modifier slot unchanged
                // because a fixed-width modifier is built right here.
                SeasonSection(model, actionCallback2, actionCallback22, SizeModifiers.width(ModifierCompanion.instance, 380.0f), composer, i2 & 0xe | 0xc00 | i2 & 0x70 | i2 & 0x380);
                ModifierExt.VerticalDivider(null, 0.0f, dimens.outline, composer, 0, 3);
                composer.end(false);
            }
            // The unit callback's bits 10-12 move to 4-6, TeamStatsSection's second slot; the
            // model's bits stay at 1-3.
            TeamStatsSection(model, actionCallback23, new Weight(1.0f, true), composer, i2 >> 6 & 0x70 | i2 & 0xe);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeS = composer.endRestartGroup();
        if (recomposeScopeS != null) {
            recomposeScopeS.block = new SectionLambdaB(model, actionCallback2, actionCallback22, actionCallback23, select, modifier, i);
        }
    }

    /**
     * Draws one selectable chip per StatUnit entry, 10dp apart, each at least 48dp tall and 132dp
     * wide. The current unit gets accent text, an accentSoft fill and an accent border; the others
     * get secondary text, a surface fill and an outline border.
     */
    public static final void UnitPicker(StatUnit tn, ActionCallback2 actionCallback2, Composer composer, int i) {
        composer.startRestartGroup(1616848405);
        int i1;
        if ((i & 6) == 0) {
            i1 = i | (composer.changed(tn.ordinal()) ? 4 : 2);
        } else {
            i1 = i;
        }
        int i2 = (i & 0x30) == 0 ? i1 | (composer.changedInstance(actionCallback2) ? 32 : 16) : i1;
        if (composer.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            AlignmentValue alignmentValue = CornerShapes.rounded(10.0f);
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(new Padding(10.0f, new Check2(0)), AlignmentKeys.topAlignment, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionLocalMap = composer.currentCompositionLocalMap();
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            ChainableStep composeModifier = StateFlowFactory.materialize(composer, modifierCompanion);
            UiNodeHolder.companion.getClass();
            NodeFactory factory = NodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            SetterHelper.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
            SetterHelper.set(NodeSetters.setResolvedCompositionLocals, composer, compositionLocalMap);
            Integer keyHashValue = keyHash;
            SetterHelper.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
            SetterHelper.init(composer, NodeSetters.initHook);
            SetterHelper.set(NodeSetters.setModifier, composer, composeModifier);
            composer.startReplaceGroup(-1261360698);
            for (StatUnit unit : (Iterable<StatUnit>) StatUnit.getEntries()) {
                boolean it;
                if (unit == tn) {
                    it = true;
                } else {
                    it = false;
                }
                String unit2 = unit.getLabel();
                TextStyle index = ((TextConfig) composer.consume(TypographyKey.local)).titleMedium;
                ColorProvider provider = ColorProvider.bold;
                // Whatever their names, label holds the text color, fg the fill color and bg the
                // border color.
                long label;
                if (it) {
                    label = dimens.accent;
                } else {
                    label = dimens.textSecondary;
                }
                ChainableStep clipped = ModifierExt.clip(modifierCompanion, alignmentValue);
                long fg;
                if (it) {
                    fg = dimens.accentSoft;
                } else {
                    fg = dimens.surface;
                }
                ChainableStep filled = ModifierExt.background(clipped, fg, alignmentValue);
                long bg;
                if (it) {
                    bg = dimens.accent;
                } else {
                    bg = dimens.outline;
                }
                ChainableStep bordered = BorderModifiers.border(filled, 1.0f, bg, alignmentValue);
                CornerShape indication = new CornerShape(3);
                // A unit's click callback is rebuilt when the caller's callback changed (32 in
                // bits 4-6) or when the ordinal at this position differs from the remembered one.
                boolean it2 = (i2 & 0x70) == 32 | composer.changed(unit.ordinal());
                Object objValue = composer.rememberedValue();
                if (it2 || objValue == EmptyMarkers.empty) {
                    objValue = new FieldCallback(13, actionCallback2, unit);
                    composer.updateRememberedValue(objValue);
                }
                GetText.text(unit2,
                        UiHelpers.paddingHV(SizeModifiers.widthInDefault(SizeModifiers.heightInDefault(ModifierExt.selectable(bordered, it, false, indication, (Action0) objValue, 10), 48.0f, 0.0f, 2), 132.0f, 0.0f, 2),
                        20.0f, 12.0f), label, 0L, provider, 0L, new ChipStyle(3), 0L, 0, false, 0, 0, null, index, composer, 1572864, 0, 129976);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeS = composer.endRestartGroup();
        if (recomposeScopeS != null) {
            recomposeScopeS.block = new ViewLambdaF(i, 7, tn, actionCallback2);
        }
    }

    /**
     * Draws one statistic row: the label on the left taking the free width, the value on the
     * right. z selects the alternate card color for striping, and indented rows get 30dp start
     * padding instead of 14. A null value shows as an em dash with the normal provider and
     * secondary color, a present value with semiBold and the primary color.
     */
    public static final void PlayRow(PlayItem item, boolean z, Composer composer, int i) {
        composer.startRestartGroup(-756184752);
        int i2 = i | (composer.changed(item) ? 4 : 2) | (composer.changed(z) ? 32 : 16);
        if (composer.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            HorizontalBias verticalAlignment = AlignmentKeys.centerVerticalAlignment;
            ChainableStep modifierM = SizeModifiers.heightInDefault(ModifierExt.background(SizeModifiers.fillMaxWidth(ModifierCompanion.instance, 1.0f), z ? dimens.cardAlt : dimens.card, ModifierExt.rectangleShape), 48.0f, 0.0f, 2);
            boolean z2 = item.indented;
            String string = item.value;
            ChainableStep padded = UiHelpers.paddingEdges(modifierM, z2 ? 30.0f : 14.0f, 6.0f, 14.0f, 6.0f);
            // The semantics callback is rebuilt only when the item's slot holds 4, meaning the
            // item changed.
            int itemChanged = (i2 & 0xe) != 4 ? 0 : 1;
            Object semanticsValue = composer.rememberedValue();
            if (itemChanged != 0 || semanticsValue == EmptyMarkers.empty) {
                semanticsValue = new PlayLambda(7, item);
                composer.updateRememberedValue(semanticsValue);
            }
            ChainableStep modifierC = Semantics.semantics(padded, true, (ActionCallback2) semanticsValue);
            RowPolicy rowPolicy = RowPolicies.rowMeasurePolicy(ArrangementSpec.start, verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionLocalMap = composer.currentCompositionLocalMap();
            ChainableStep composeModifier = StateFlowFactory.materialize(composer, modifierC);
            UiNodeHolder.companion.getClass();
            NodeFactory factory = NodeSetters.nodeFactory;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            SetterHelper.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
            SetterHelper.set(NodeSetters.setResolvedCompositionLocals, composer, compositionLocalMap);
            Integer keyHashValue = keyHash;
            SetterHelper.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
            SetterHelper.init(composer, NodeSetters.initHook);
            SetterHelper.set(NodeSetters.setModifier, composer, composeModifier);
            String label = item.label;
            ProvidableLocal typography = TypographyKey.local;
            TextStyle textStyle = ((TextConfig) composer.consume(typography)).bodyMedium;
            long valueP = dimens.textSecondary;
            GetText.text(label, UiHelpers.paddingEdgesDefault(new Weight(1.0f, true), 0.0f, 0.0f, 12.0f, 0.0f, 11), valueP, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, textStyle, composer, 0, 0, 131064);
            String shown = string == null ? "\u2014" : string;
            TextStyle textStyle2 = ((TextConfig) composer.consume(typography)).titleSmall;
            ColorProvider startColor = string == null ? ColorProvider.normal : ColorProvider.semiBold;
            GetText.text(shown, null, string == null ? dimens.textSecondary : dimens.textPrimary, 0L, startColor, 0L, new ChipStyle(6), 0L, 0, false, 0, 0, null, textStyle2, composer, 0, 0,
                    129978);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeS = composer.endRestartGroup();
        if (recomposeScopeS != null) {
            recomposeScopeS.block = new PlayRowLambda(item, z, i, 0);
        }
    }

    /**
     * Returns the platform Bitmap held by the wrapper. The instance check fails only for a null
     * argument, which goes to Failures.unsupported.
     */
    public static final Bitmap toBitmap(ImageBitmapWrapper bitmapWrapper) {
        if (bitmapWrapper instanceof ImageBitmapWrapper) {
            return bitmapWrapper.bitmap;
        }
        Failures.unsupported("Unable to obtain android.graphics.Bitmap");
        return null;
    }

    /**
     * Closes a resource at the end of a guarded block. A null resource is ignored. With no earlier
     * failure an exception from close propagates; with one, a close failure is attached to it as
     * suppressed, so the earlier error stays the one the caller sees.
     */
    public static final void closeFinally(Closeable closeable, Throwable th) throws IOException {
        if (closeable != null) {
            if (th == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable th2) {
                SetterHelper.addSuppressed(th, th2);
            }
        }
    }

    /**
     * Orders two packed values. Bit 0 decides first, the value with it set sorting earlier.
     * Otherwise the sign of the difference between the high-word floats decides, except that when
     * both floats are non-negative and bit 1 differs, the value with bit 1 sorts earlier. j with
     * bit 1 and float 1.0 against j2 without it and float 2.0 gives -1.
     */
    public static final int compareDepthLayers(long j, long j2) {
        boolean zHasFlagBit1 = hasFlagBit1(j);
        if (zHasFlagBit1 != hasFlagBit1(j2)) {
            return zHasFlagBit1 ? -1 : 1;
        }
        int iSignum = (int) Math.signum(highFloat(j) - highFloat(j2));
        return (Math.min(highFloat(j), highFloat(j2)) < 0.0f || hasFlagBit2(j) == hasFlagBit2(j2)) ? iSignum : hasFlagBit2(j) ? -1 : 1;
    }

    /**
     * Copies an animation state with a new value, keeping the converter, the velocity, both
     * timestamps and the running flag.
     */
    public static PollState withValue(PollState state, float value) {
        float velocity = ((FloatValue) state.velocity).value;
        long lastFrameTime = state.lastFrameTime;
        long finishedTime = state.finishedTime;
        boolean running = state.running;
        return new PollState(state.converter, Float.valueOf(value), new FloatValue(velocity), lastFrameTime, finishedTime, running);
    }

    /**
     * Finds a system-installed content provider answering androidx.content.action.LOAD_EMOJI_FONT
     * and returns a config that loads the emoji font from it, or null when there is none.
     */
    public static EmojiConfig defaultEmojiConfig(Context context) {
        // API 28 and later use the helper variant for that level to read the provider package's
        // signatures.
        FontProviderHelper helper = Build.VERSION.SDK_INT >= 28 ? new FontProviderHelper28(3) : new FontProviderHelper(3);
        PackageManager packageManager = context.getPackageManager();
        Checks.requireNonNull(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        int i = 0;
        Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(intent, 0).iterator();
        EmojiConfig config;
        ProviderInfo info;
        while (true) {
            boolean hasNext = iterator.hasNext();
            config = null;
            if (!hasNext) {
                info = null;
                break;
            }
            // Entries without providerInfo are skipped; the first provider from a system app ends
            // the search, and running out of entries leaves info null.
            info = iterator.next().providerInfo;
            if (info == null) {
                continue;
            }
            ApplicationInfo applicationInfo = info.applicationInfo;
            // Only system-installed providers are accepted.
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                break;
            }
        }
        FontRequest request;
        if (info != null) {
            try {
                String authority = info.authority;
                String packageName = info.packageName;
                Signature[] signatures = helper.getSignatures(packageManager, packageName);
                ArrayList list = new ArrayList<>();
                int length = signatures.length;
                // All signatures go into one certificate set, wrapped as the single entry of the
                // certificates list.
                for (; i < length; i++) {
                    list.add(signatures[i].toByteArray());
                }
                List certificates = Collections.singletonList(list);
                request = new FontRequest(authority, packageName, "emojicompat-emoji-font", null, null, certificates);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                request = null;
            }
        } else {
            request = null;
        }
        return request != null ? new EmojiConfig(new FontLoader(context, request)) : config;
    }

    /**
     * Reads a composition-local value for a modifier node from its layout node's resolved local
     * map. The node must be attached; otherwise illegalState is raised before any lookup.
     */
    public static final Object currentLocalValue(LocalConsumerNode node, CompositionLocalKey key) {
        if (!((ModifierNode) node).node.isAttached) {
            Errors.illegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        CompositionContext localMap = (CompositionContext) NodeUtils.requireLayoutNode(node).localMap;
        localMap.getClass();
        return Locals.readLocal(localMap, key);
    }

    /**
     * Switches Canvas reordering for the drawing that follows: API 29 and later call enableZ or
     * disableZ directly, while older levels invoke insertReorderBarrier or insertInorderBarrier
     * through reflection.
     */
    public static void setReorderBarrier(Canvas canvas, boolean z) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 29) {
            if (z) {
                canvas.enableZ();
                return;
            }
            canvas.disableZ();
            return;
        }
        // The lookup runs at most once: reflectionInitialized is set after the attempt whether it
        // succeeded or not, and a failed lookup leaves the Method fields null, making later calls
        // no-ops.
        if (!reflectionInitialized) {
            try {
                // On API 28 Class.getDeclaredMethod is itself obtained reflectively and then
                // invoked on Canvas.class to find the two methods; lower levels call
                // getDeclaredMethod directly.
                if (i == 28) {
                    Method declaredMethod = Class.class
                            .getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
                    insertReorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                    insertInorderBarrierMethod = (Method) declaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                } else {
                    insertReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", null);
                    insertInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", null);
                }
                AccessibleObject reorder = insertReorderBarrierMethod;
                if (reorder != null) {
                    reorder.setAccessible(true);
                }
                AccessibleObject inorder = insertInorderBarrierMethod;
                if (inorder != null) {
                    inorder.setAccessible(true);
                }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {}
            reflectionInitialized = true;
        }
        // true inserts the reorder barrier and false the in-order barrier; invocation errors are
        // ignored, so a failed call simply has no effect.
        try {
            if (z) {
                Method method = insertReorderBarrierMethod;
                if (method != null) {
                    method.invoke(canvas, null);
                }
            }
            if (!z) {
                Method method = insertInorderBarrierMethod;
                if (method != null) {
                    method.invoke(canvas, null);
                }
            }
        } catch (IllegalAccessException | InvocationTargetException e) {}
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
