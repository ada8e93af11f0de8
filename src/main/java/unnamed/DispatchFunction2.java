/*
 * Bundles many unrelated callbacks into one function object: invoke switches on kind and casts the
 * stored target and the incoming value to the types that branch expects. Branches build
 * description strings for observers or display, draw a border around a resolved outline using a
 * layer cached on the image config, step a drag handler through scroll items, shut down a
 * recomposer under its lock, and answer predicate checks. Some branches keep state between calls
 * through their target, such as imageConfig.cache and DragHandler.pendingScroll. A kind paired
 * with a target of the wrong type fails with ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.renmebex.app.domain.model.DiagramColor;
import com.renmebex.app.domain.model.GameSetup;
import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.stats.SampleTier;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * The target is interpreted according to kind, so the two must be paired consistently when the
 * object is constructed.
 */
public final class DispatchFunction2 implements ActionCallback2 {
    public final Object target;
    /**
     * Selects the branch in invoke: 0 to 28 each have their own case, and any other value falls to
     * the default predicate branch.
     */
    public final int kind;

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                Collection<?> collection = (Collection<?>) target;
                // The identity check puts a fixed label in place of the collection itself, instead
                // of converting the collection with String.valueOf while its own elements are
                // being rendered.
                if (value == collection) return "(this Collection)";
                return String.valueOf(value);
            }
            case 1: {
                MapHolder holder = (MapHolder) target;
                Map.Entry entry = (Map.Entry) value;
                Object k = entry.getKey();
                // Key and value are checked separately, so an entry mapping k to the holder
                // renders as k=(this Map).
                String key = (k == holder) ? "(this Map)" : String.valueOf(k);
                Object v = entry.getValue();
                String val = v == holder ? "(this Map)" : String.valueOf(v);
                return key + '=' + val;
            }
            case 2: {
                StoreHolder holder = (StoreHolder) target;
                Scope scope = (Scope) value;
                // Reads the composition-local stored under ContextKeys.VALUE for this holder and
                // passes it, with the scope, to the holder's writer.
                holder.writer.invoke(scope, ComposeUtils.readCompositionLocal(holder, ContextKeys.VALUE));
                return Unit.INSTANCE;
            }
            case 3: {
                InsightCard card = (InsightCard) target;
                Observer observer = (Observer) value;
                // Missing parts stay null in the array. A present sample tier becomes its label
                // followed by " sample".
                String[] elements = new String[] {
                        card.label,
                        card.summary,
                        card.detail,
                        card.note,
                        card.sampleTier != null ? BitUtils.concat(card.sampleTier.getLabel(), " sample") : null
                };
                List<String> list = ArrayUtils.toList(elements);
                // The parts are joined with ", " and the result is emitted to the observer.
                String joined = CollectionUtils.join(list, ", ", null, null, null, 62);
                Lifecycle.emit(observer, joined);
                return Unit.INSTANCE;
            }
            case 4: {
                CursorSource source = (CursorSource) target;
                Observer observer = (Observer) value;
                // Publishes a cursor change at the source's current cursor position, anchored in
                // the middle, under CursorKeys.KEY on the observer.
                observer.set(CursorKeys.KEY, new CursorChange(CursorMode.Cursor, source.cursorPosition(), Anchor.Middle, true));
                return Unit.INSTANCE;
            }
            case 5: {
                ButtonCallback callback = (ButtonCallback) target;
                Event event = (Event) value;
                // Returns a new CleanupRunnable built from tag 4 and the callback. Cases 16 and 17
                // follow the same shape with tags 7 and 9.
                return new CleanupRunnable(4, callback);
            }
            case 6: {
                ImageConfig imageConfig = (ImageConfig) target;
                PainterScope scope = (PainterScope) value;

                // The border width scaled by density. A negative result sends control to the else
                // branch below.
                float radius = imageConfig.borderWidth * scope.density();

                final boolean shouldClip;
                PlaybookFile exact;

                // The bordered drawing runs only for a non-negative scaled width and a draw area
                // whose smaller side is positive. Otherwise drawing goes through
                // DispatchFunction(14).
                if (radius >= 0.0f && Size2.minDimension(scope.drawSpace.packedSize()) > 0.0f) {
                    final float resolvedDensity;

                    // A border width of about zero still gets a stroke of 1. Otherwise width times
                    // density is rounded up, e.g. width 1.2 at density 2.0 gives ceil(2.4) = 3.
                    if (FloatBox.approxEquals(imageConfig.borderWidth, 0.0f)) {
                        resolvedDensity = 1.0f;
                    } else {
                        final float strokeWidth = imageConfig.borderWidth;
                        resolvedDensity = (float) Math.ceil(scope.density() * strokeWidth);
                    }

                    // halfMin is half the smaller side rounded up, and it caps radiusPx. For
                    // example, a 100 by 41 area gives ceil(20.5) = 21.
                    float halfMin = (float) Math.ceil(Size2.minDimension(scope.drawSpace.packedSize()) / 2.0f);
                    final float radiusPx = Math.min(resolvedDensity, halfMin);

                    // Half the capped stroke, e.g. radiusPx 3 gives 1.5.
                    final float col = radiusPx / 2.0f;

                    // Packs col into both halves of a long, high 32 bits first, as a pair with
                    // equal components.
                    final long radiusPair = ((long) Float.floatToRawIntBits(col) << 32)
                            | (Float.floatToRawIntBits(col) & 4294967295L);

                    // Packs width minus radiusPx in the high half and height minus radiusPx in the
                    // low half, read from packedSize's float bits. For example, 100 by 41 with
                    // radiusPx 3 gives 97 and 38.
                    final long globalOffsets = ((long)
                            Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.drawSpace.packedSize() >> 32)) - radiusPx) << 32)
                            | (Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.drawSpace.packedSize() & 4294967295L)) - radiusPx) & 4294967295L);

                    // Set when a stroke on both sides would exceed the smaller side. For example,
                    // a smaller side of 41 caps radiusPx at 21, and 42 > 41 sets it; an even side
                    // of 40 caps it at 20 and 40 > 40 is false.
                    shouldClip = (radiusPx * 2.0f) > Size2.minDimension(scope.drawSpace.packedSize());

                    LayoutFactory layoutBuilder = imageConfig.layoutFactory;

                    long size = scope.drawSpace.packedSize();
                    LayoutDirection direction = scope.drawSpace.getLayoutDirection();
                    DensityBase density = scope;
                    // Resolves an outline for the current size, direction and density. The
                    // branches below handle ShapeLayout, PathLayout and ImageLayout.
                    final ParcelComposeHelpers layout = layoutBuilder.resolve(size, direction, density);

                    if (layout instanceof ShapeLayout) {
                        final ShapeLayout sLayout = (ShapeLayout) layout;
                        final Tint rTint = imageConfig.tint;
                        final PathBuilder pathSel = sLayout.path;

                        PlaybookFile ret;
                        // When shouldClip is set, drawing is handed to ContinuationLambda(4) with
                        // the layout and tint, and the cached layer work below is skipped.
                        if (shouldClip) {
                            ret = scope.drawWith(new ContinuationLambda(4, sLayout, rTint));
                        } else {
                            ColorFilterHolder colorFilter = null;
                            int filterMask = 0;

                            // With a tint, its colour at full alpha builds the colour filter and
                            // filterMask becomes 1. The same mask is the bitmap argument below and
                            // is compared with the cached bitmap's tag.
                            if (rTint != null) {
                                long alphaInject = ColorDefaults.withAlpha(1.0f, rTint.color);
                                colorFilter = new ColorFilterHolder(5, alphaInject);
                                filterMask = 1;
                            }

                            BoundsRect bounds = pathSel.bounds();
                            float top = bounds.top;
                            float left = bounds.left;

                            // The layer cache and its path are created on first use and stored on
                            // imageConfig, so later invocations reuse them.
                            LayerCache vCache = imageConfig.cache;
                            if (vCache == null) {
                                vCache = new LayerCache();
                                imageConfig.cache = vCache;
                            }

                            PathBuilder vPath = vCache.path;
                            if (vPath == null) {
                                vPath = PathFactory.create();
                                vCache.path = vPath;
                            }
                            // The reused path is cleared before the bounds rectangle is added, so
                            // shapes from earlier calls do not build up in it.
                            vPath.reset();

                            {
                                float rawLeft = bounds.left;
                                float rawBottom = bounds.bottom;
                                float rawRight = bounds.right;
                                float rawTop = bounds.top;

                                // Any NaN bound is reported through PathFactory.fail before the
                                // rectangle is set.
                                if (Float.isNaN(rawLeft) || Float.isNaN(rawTop) || Float.isNaN(rawRight) || Float.isNaN(rawBottom)) {
                                    PathFactory.fail("Invalid rectangle, make sure no value is NaN");
                                }

                                RectF bounded = vPath.rect;
                                if (bounded == null) {
                                    bounded = new RectF();
                                    vPath.rect = bounded;
                                }
                                bounded.set(rawLeft, rawTop, rawRight, rawBottom);
                                Path internalPath = vPath.path;
                                RectF drawRect = vPath.rect;
                                drawRect.getClass();

                                internalPath.addRect(drawRect, Path.Direction.CCW);
                            }

                            // Runs after the bounds rectangle has been added to vPath, so the
                            // shape path is combined with the full rectangle rather than with an
                            // empty path.
                            vPath.drawInto(vPath, pathSel, 0);

                            MutableRef canvasTarget = new MutableRef();

                            // The layer size is the bounds' width and height rounded up, packed
                            // width high and height low. For example, bounds from 0.5 to 10.2
                            // across give ceil(9.7) = 10.
                            int floorW = (int) (float) Math.ceil(bounds.right - left);
                            int floorH = (int) (float) Math.ceil(bounds.bottom - top);
                            long bitmapSize = ((long) floorW << 32) | (floorH & 0xffffffffL);

                            LayerCache layerC = imageConfig.cache;
                            layerC.getClass();

                            ImageBitmap imgBitmap = layerC.bitmap;
                            ImageTypeTag typeCache;
                            if (imgBitmap != null) {
                                int tag = imgBitmap.getTag();
                                typeCache = new ImageTypeTag(tag);
                            } else {
                                typeCache = null;
                            }

                            // The cached bitmap counts as compatible when its tag is 0 or equals
                            // filterMask. A missing bitmap is never compatible.
                            boolean isArg0 = typeCache != null && typeCache.value == 0;
                            final boolean isArg2;

                            if (!isArg0) {
                                ImageTypeTag tgtCache;
                                if (imgBitmap != null) {
                                    tgtCache = new ImageTypeTag(imgBitmap.getTag());
                                } else {
                                    tgtCache = null;
                                }
                                isArg2 = tgtCache != null && filterMask == tgtCache.value;
                            } else {
                                isArg2 = true;
                            }

                            // The cached layer is reused only while it covers the draw size and its config matches.
                            CanvasWrapper canvas = layerC.canvas;
                            // A new bitmap and canvas are made when either is missing, when the
                            // draw area is wider or taller than the cached bitmap, or when the tag
                            // check failed.
                            boolean requiresCleanup = imgBitmap == null || canvas == null;
                            if (!requiresCleanup) {
                                float maxW = Float.intBitsToFloat((int) (scope.drawSpace.packedSize() >> 32));
                                Bitmap bit = imgBitmap.bitmap;

                                requiresCleanup = maxW > (float) bit.getWidth() || Float.intBitsToFloat((int) (scope.drawSpace.packedSize() & 0xffffffffL)) > (float) bit.getHeight() || !isArg2;
                            }

                            if (requiresCleanup) {
                                int wSize = (int) (bitmapSize >> 32);
                                int hSize = (int) (bitmapSize & 0xffffffffL);

                                // The bitmap is sized from the rounded-up bounds, not from the
                                // draw area. It and its wrapping canvas are stored on layerC for
                                // reuse.
                                imgBitmap = TypeOps.createBitmap(wSize, hSize, filterMask);

                                layerC.bitmap = imgBitmap;
                                Canvas cAppend = CanvasProvider.canvas;
                                CanvasWrapper wrapCanvas = new CanvasWrapper();
                                wrapCanvas.canvas = new Canvas(ComposeUtils.toBitmap(imgBitmap));
                                layerC.canvas = wrapCanvas;
                                canvas = wrapCanvas;
                            }

                            // The draw scope is cached on the layer as well, created once and
                            // reused.
                            DrawScope2 drawScope = layerC.scope;
                            if (drawScope == null) {
                                drawScope = new DrawScope2();
                                layerC.scope = drawScope;
                            }

                            LazyFirst canvasDraw = drawScope.drawTransform;
                            DrawContext holder = drawScope.drawParams;
                            long renderTarget = TypeOps.toSize(bitmapSize);

                            LayoutDirection ldBackup = scope.drawSpace.getLayoutDirection();

                            // The draw context's density, direction, canvas and size are saved and
                            // then pointed at the layer. They are put back after canvas.end(), so
                            // the scope shared through layerC ends up as it was.
                            DensityBase oldDScope = holder.density;
                            LayoutDirection oldLayout = holder.layoutDirection;
                            DrawCanvas oldCanvas = holder.canvas;
                            long oldSize = holder.size;

                            holder.density = scope;
                            holder.layoutDirection = ldBackup;
                            holder.canvas = canvas;
                            holder.size = renderTarget;

                            canvas.begin();

                            // Draws ColorDefaults.DEFAULT across the full layer size before the
                            // shape is drawn.
                            DrawScope.drawBackground(drawScope, ColorDefaults.DEFAULT, 0L, renderTarget, null, 58);
                            // Translating by minus the bounds' top-left maps the shape bounds onto
                            // the layer origin, and the finally block undoes it. For example,
                            // bounds starting at (5, 8) shift by (-5, -8).
                            float negLeft = -left;
                            float negTop = -top;

                            ((DataSource) canvasDraw.transform).translate(negLeft, negTop);

                            try {
                                PathBuilder shapeBag = sLayout.path;
                                // The shape is stroked at twice radiusPx.
                                StrokeStyle strokeStyle = new StrokeStyle(radiusPx * 2.0f, 0.0f, 0, 0, null, 30);

                                DrawScope.drawPathWith(drawScope, shapeBag, rTint, 0.0f, strokeStyle, 52);

                                // Enlarges drawing by one pixel per axis about the layer centre,
                                // e.g. width 10 gives 11/10 = 1.1, for the combined path drawn
                                // next.
                                float scX = (Float.intBitsToFloat((int) (drawScope.packedSize() >> 32)) + 1.0f) / Float.intBitsToFloat((int) (drawScope.packedSize() >> 32));
                                float scY = (Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL)) + 1.0f) / Float.intBitsToFloat((int) (drawScope.packedSize() & 0xffffffffL));

                                long dscCenter = drawScope.packedCenter();
                                // The transform is saved before scaling and restored in the inner
                                // finally, so the scale is gone before the outer translate is
                                // reversed.
                                long innerState = canvasDraw.save();

                                canvasDraw.getCanvasScope().begin();
                                try {
                                    ((DataSource) canvasDraw.transform).scale(scX, scY, dscCenter);
                                    DrawScope.drawPathWith(drawScope, vPath, rTint, 0.0f, null, 28);
                                } finally {
                                    canvasDraw.getCanvasScope().end();
                                    canvasDraw.restore(innerState);
                                }
                            } finally {
                                ((DataSource) canvasDraw.transform).translate(-negLeft, -negTop);
                            }

                            canvas.end();

                            holder.density = oldDScope;
                            holder.layoutDirection = oldLayout;
                            holder.canvas = oldCanvas;
                            holder.size = oldSize;

                            // prepareToDraw runs once drawing into the bitmap is finished. The
                            // MutableRef then carries the bitmap to LayerDrawer.
                            imgBitmap.bitmap.prepareToDraw();
                            canvasTarget.value = imgBitmap;

                            ret = scope.drawWith(new LayerDrawer(bounds, canvasTarget, bitmapSize, colorFilter));
                        }

                        return ret;
                    } else if (layout instanceof PathLayout) {
                        final PathLayout pLayout = (PathLayout) layout;
                        final Tint lineAcc = imageConfig.tint;
                        final PathShape sPath = pLayout.shape;

                        // Outlines that LayoutUtils.isRect accepts are drawn directly by
                        // ArcDrawer, using the packed half-stroke pair and the reduced-size
                        // offsets computed above.
                        boolean isRect = LayoutUtils.isRect(sPath);

                        if (isRect) {
                            return scope.drawWith(new ArcDrawer(shouldClip, lineAcc, sPath.topLeftRadius, col, radiusPx, radiusPair, globalOffsets,
                                    new StrokeStyle(radiusPx, 0.0f, 0, 0, null, 30)));
                        }

                        // Uses the same lazily created layer cache and path as the ShapeLayout
                        // branch, cleared before the outline is appended.
                        LayerCache cacheCheck = imageConfig.cache;
                        if (cacheCheck == null) {
                            cacheCheck = new LayerCache();
                            imageConfig.cache = cacheCheck;
                        }

                        PathBuilder builder = cacheCheck.path;
                        if (builder == null) {
                            builder = PathFactory.create();
                            cacheCheck.path = builder;
                        }
                        builder.reset();

                        PathBuilder.append(builder, sPath);

                        // Without clipping, an inner rounded rectangle offset by radiusPx is
                        // combined into the path. For example, an outline 100 wide with radiusPx 3
                        // gives width 97.
                        if (!shouldClip) {
                            PathBuilder insetBox = PathFactory.create();

                            float width = (sPath.right - sPath.left) - radiusPx;
                            float height = (sPath.bottom - sPath.top) - radiusPx;

                            long rCorner = CornerRadii.packedDimensions(radiusPx, sPath.topLeftRadius);
                            long topRight = CornerRadii.packedDimensions(radiusPx, sPath.topRightRadius);
                            long bLeft = CornerRadii.packedDimensions(radiusPx, sPath.bottomLeftRadius);
                            long bRight = CornerRadii.packedDimensions(radiusPx, sPath.bottomRightRadius);

                            // The corner values are passed in top-left, top-right, bottom-right,
                            // bottom-left order.
                            PathShape transitionOut = new PathShape(radiusPx, radiusPx, width, height, rCorner, topRight, bRight, bLeft);
                            PathBuilder.append(insetBox, transitionOut);
                            builder.drawInto(builder, insetBox, 0);
                        }

                        Tint plTint = lineAcc;
                        return scope.drawWith(new ContinuationLambda(3, builder, plTint));

                    } else if (layout instanceof ImageLayout) {
                        // For image outlines, clipping draws with offset 0 over the full size and
                        // the shared default style. Otherwise it uses the half-stroke pair, the
                        // reduced size and a radiusPx stroke.
                        long localPivot = shouldClip ? 0 : radiusPair;
                        long localOffset = shouldClip ? scope.drawSpace.packedSize() : globalOffsets;
                        ShapeRef clipper = shouldClip ? SharedDefault.INSTANCE : new StrokeStyle(radiusPx, 0.0f, 0, 0, null, 30);
                        Tint iTint = imageConfig.tint;

                        return scope.drawWith(new ImageDrawer(iTint, localPivot, localOffset, clipper));
                    }

                    // Any other outline type reaches Preconditions.unsupported().
                    Preconditions.unsupported();
                    exact = null;
                } else {
                    // Reached for an empty draw area or a negative scaled width.
                    exact = scope.drawWith(new DispatchFunction(14));
                }

                return exact;
            }
            case 7: {
                LabeledValue labeled = (LabeledValue) target;
                Observer observer = (Observer) value;
                String label = labeled.displayName;

                // Falls back to name when there is no display name, and to "not recorded yet" when
                // nothing is recorded, giving e.g. "label, not recorded yet".
                if (label == null) label = labeled.name;

                String recorded = labeled.recordedValue;

                if (recorded == null) recorded = "not recorded yet";

                Lifecycle.emit(observer, label + ", " + recorded);
                return Unit.INSTANCE;
            }
            case 8: {
                EditCommand reference = (EditCommand) target;
                EditCommand item = (EditCommand) value;
                StringBuilder sb = new StringBuilder();

                // The reference command gets a " > " marker and every other command three spaces,
                // so lines of a listing stay aligned.
                if (reference == item) {
                    sb.append(" > ");
                } else {
                    sb.append("   ");
                }

                String description;
                // Both text commands report the text's length and the new cursor position rather
                // than the text itself.
                if (item instanceof CommitTextCommand) {
                    CommitTextCommand cmd = (CommitTextCommand) item;
                    description = StringUtils.finishWith(
                            new StringBuilder("CommitTextCommand(text.length=").append(cmd.annotatedText.text.length()).append(", newCursorPosition="), cmd.newCursorPosition, ')'
                    );
                } else if (item instanceof SetComposingTextCommand) {
                    SetComposingTextCommand cmd = (SetComposingTextCommand) item;
                    description = StringUtils.finishWith(
                            new StringBuilder("SetComposingTextCommand(text.length=").append(cmd.annotatedText.text.length()).append(", newCursorPosition="), cmd.newCursorPosition, ')'
                    );
                } else if (item instanceof UnknownCommand) {
                    description = ((UnknownCommand) item).toString();
                } else if (item instanceof TextRange) {
                    description = ((TextRange) item).toString();
                } else if (item instanceof TextRangeOffset) {
                    description = ((TextRangeOffset) item).toString();
                } else if (item instanceof ComposingRange) {
                    description = ((ComposingRange) item).toString();
                } else if (item instanceof FinishComposingTextCommand) {
                    description = "FinishComposingTextCommand()";
                } else if (item instanceof DeleteAllCommand) {
                    description = "DeleteAllCommand()";
                } else {
                    // Subclasses not listed here are named by their simple class name, with a
                    // fixed fallback when that name is null.
                    String name = Reflection.getKotlinClass(item.getClass()).getSimpleName();
                    if (name == null) name = "{anonymous EditCommand}";
                    description = "Unknown EditCommand: " + name;
                }

                sb.append(description);
                String mapped = sb.toString();
                return mapped;
            }
            case 9: {
                ValueHolder holder = (ValueHolder) target;
                PackedIntVector vector = (PackedIntVector) value;
                long packed = vector.packed;

                holder.state.setValue(vector);
                return Unit.INSTANCE;
            }
            case 10: {
                CleanupList callbacks = (CleanupList) target;

                Object[] elements = callbacks.tasks;
                int count = callbacks.count;
                // Runs the first count tasks in array order. Array slots beyond count are not
                // read.
                for (int i = 0; i < count; ++i) {
                    Object pair = elements[i];
                    CleanupTask tgt = (CleanupTask) pair;
                    tgt.run();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Router holder = (Router) target;
                ColorRequest request = (ColorRequest) value;

                // Copies the request with its first field set to null, keeping source, mode,
                // variant and key, and returns the value of the routed result.
                ColorRequest nextRequest = new ColorRequest(null, request.source, request.mode, request.variant, request.key);

                Router ocRouter = holder;
                ColorRequest ocRequest = nextRequest;
                ColorResult result = ocRouter.route(ocRequest);
                Object color = result.value;

                return color;
            }
            case 12: {
                GameSetupViewModel vm = (GameSetupViewModel) target;
                GameSetup setup = (GameSetup) value;

                // The incoming setup and the current state value are dereferenced with getClass
                // before the update, so a null in either throws at that point.
                setup.getClass();

                ConflatedStateHolder state = vm.setupState;

                GameSetup localSetup = (GameSetup) state.getValue();
                localSetup.getClass();

                GameSetup expectedSetup = null;
                GameSetup newSetup = setup;

                state.compareAndSetValue(expectedSetup, newSetup);

                return Unit.INSTANCE;
            }
            case 13: {
                HashSet collection = (HashSet) target;
                SyncMessage message = (SyncMessage) value;

                message.getClass();

                // Returns true for an append with no items, for a delete whose id is not in the
                // set, and for any other message type.
                boolean filterFunc;
                if (message instanceof AppendMessage) {
                    AppendMessage appned = (AppendMessage) message;
                    filterFunc = appned.items.isEmpty();
                } else if (message instanceof DeleteMessage) {
                    DeleteMessage delMsg = (DeleteMessage) message;
                    filterFunc = !collection.contains(delMsg.id);
                } else {
                    filterFunc = true;
                }

                return filterFunc;
            }
            case 14: {
                SelectionHolder holder = (SelectionHolder) target;
                Integer idx = (Integer) value;
                return holder.select(idx);
            }
            case 15: {
                DragHandler boundedHolder = (DragHandler) target;
                float dyIn = (Float) value;

                // The incoming delta is negated. A move toward an edge the handler cannot scroll
                // past returns -0.0 without touching pendingScroll.
                float opposite = -dyIn;
                boolean conditionDown = (opposite < 0.0f) ? boundedHolder.canScrollDown() : true;
                boolean conditionUp = (opposite > 0.0f) ? boundedHolder.canScrollUp() : true;

                if (!conditionDown || !conditionUp) {
                    return -0.0f;
                }

                // On entry, pendingScroll must be within 0.5 of zero; otherwise
                // InternalChecks.check is called with a message.
                boolean isZero = Math.abs(boundedHolder.pendingScroll) <= 0.5f;
                if (!isZero) InternalChecks.check("entered drag with non-zero pending scroll");

                DragHandler h = boundedHolder;
                h.pendingScroll += opposite;

                DragHandler handled = h;
                float crossOverPoint = 0.5f;

                // Once the accumulated scroll passes half a pixel, it is rounded to a whole step
                // count, e.g. 1.6 gives 2. The item list is then searched that many steps in the
                // direction opposite to reverse.
                if (Math.abs(handled.pendingScroll) > crossOverPoint) {
                    float subOverflow = handled.pendingScroll;
                    int rounded = Locals.roundToInt(subOverflow);

                    ScrollItem currentItems = (ScrollItem) handled.items.getValue();
                    boolean polarityDown = handled.reverse;
                    polarityDown = !polarityDown;
                    ScrollItem target = currentItems.find(rounded, polarityDown);

                    ScrollItem trackSelected = null;

                    // A found target is used only if there is no tracked current item or the
                    // tracker can also move by the same step. In that case the tracker advances
                    // too.
                    if (target != null) {
                        ScrollItem currentTracker = handled.currentItem;

                        if (currentTracker != null) {
                            ScrollItem fetchedTracker = currentTracker.find(rounded, true);
                            if (fetchedTracker != null) {
                                handled.currentItem = fetchedTracker;
                                trackSelected = target;
                            }
                        } else {
                            trackSelected = target;
                        }
                    }

                    if (trackSelected != null) {
                        handled.select(target, handled.reverse, true);
                        handled.scrollState.setValue(Unit.INSTANCE);
                        // applyScroll gets the accumulated value read before select minus
                        // pendingScroll read after it. For example, 1.6 before and 0.1 after
                        // passes 1.5.
                        handled.applyScroll(subOverflow - handled.pendingScroll, target);
                    } else {
                        // Without a usable target, any current focus is released and the scroll is
                        // applied against the default item.
                        FocusTarget currentFocus = handled.focus;
                        if (currentFocus != null) currentFocus.release();

                        ScrollItem defVal = handled.defaultItem();
                        float passedD = subOverflow - handled.pendingScroll;
                        handled.applyScroll(passedD, defVal);
                    }
                }

                // If more than half a pixel is still pending, it is removed from the reported
                // amount and pendingScroll is reset to 0. For example, a delta of -2 negates to 2,
                // and with 0.7 left over the branch returns -1.3.
                boolean isStillZero = Math.abs(handled.pendingScroll) <= 0.5f;
                if (!isStillZero) {
                    float elapsedDelta = opposite;
                    elapsedDelta -= handled.pendingScroll;
                    opposite = elapsedDelta;

                    handled.pendingScroll = 0.0f;
                }

                float outputDiff = -opposite;
                return outputDiff;
            }
            case 16: {
                Slot slot = (Slot) target;
                Event evt = (Event) value;
                return new CleanupRunnable(7, slot);
            }
            case 17: {
                Reactor reactorHolder = (Reactor) target;
                Event event = (Event) value;
                return new CleanupRunnable(9, reactorHolder);
            }
            case 18: {
                Predicate tester = (Predicate) target;
                // A null predicate accepts every value.
                if (tester == null) return true;
                return tester.matches(value);
            }
            case 19: {
                SuspendLock holder = (SuspendLock) target;
                holder.unlock(null);
                return Unit.INSTANCE;
            }
            case 20: {
                DiagramColor color = (DiagramColor) target;
                Observer observer = (Observer) value;
                String lbl = color.getLabel();
                // Emits the colour label followed by " for lines and players".
                Lifecycle.emit(observer, lbl + " for lines and players");
                return Unit.INSTANCE;
            }
            case 21: {
                PlayDefinition def = (PlayDefinition) target;
                Observer observer = (Observer) value;
                String name = def.getName();
                Lifecycle.emit(observer, "Diagram of " + name);
                return Unit.INSTANCE;
            }
            case 22: {
                MutableRef ref = (MutableRef) target;
                Node walked = (Node) value;
                Item item = ((NodeData) walked).item;

                Object old = ref.value;
                List lst = (List) old;

                // Adds each visited node's item to the list held in ref, creating the list on the
                // first node. The node's children are skipped while the traversal continues.
                if (lst != null) {
                    lst.add(item);
                } else {
                    lst = UiHelpers.toArrayList(new Item[]{item});
                }

                ref.value = lst;
                return TraversalResult.SkipSubtreeAndContinueTraversal;
            }
            case 23: {
                CachedItem cachedItem = (CachedItem) target;
                cachedItem.update(value);
                return Unit.INSTANCE;
            }
            case 24: {
                CacheStore holder = (CacheStore) target;
                Throwable cause = (Throwable) value;
                // The cancellation carries the incoming throwable as its cause.
                CancellationException gen = new CancellationException("Recomposer effect job completed");
                gen.initCause(cause);

                Object sync = holder.lock;
                // All updates happen under holder.lock. With a running job, the state moves toward
                // ShuttingDown, the job is cancelled, pending is cleared and a completion closure
                // gets the cause. Without a job, the failure is recorded and the state moves
                // toward ShutDown.
                synchronized (sync) {
                    CompositionJob job = holder.job;
                    ConflatedStateHolder st;

                    if (job != null) {
                        st = holder.stateHolder;
                        RecomposerState shutting = RecomposerState.ShuttingDown;
                        st.getClass();
                        st.compareAndSetValue(null, shutting);

                        job.cancel(gen);
                        holder.pending = null;
                        job.invokeOnCompletion(new Closure(4, holder, cause));
                    } else {
                        holder.failure = gen;
                        st = holder.stateHolder;
                        RecomposerState end = RecomposerState.ShutDown;
                        st.getClass();
                        st.compareAndSetValue(null, end);
                    }
                }
                return Unit.INSTANCE;
            }
            case 25: {
                EditHandler handler = (EditHandler) target;
                EditCommand command = (EditCommand) value;
                handler.handle(command);
                return Unit.INSTANCE;
            }
            case 26: {
                AnimatedFloat animatedFloat = (AnimatedFloat) target;
                ScrollMeasure measurer = (ScrollMeasure) value;

                measurer.getClass();
                int coordX = (int) (measurer.offset >> 32);
                int itemCount = measurer.content.itemCount;

                // Applies only while the high 32 bits of offset are below the item count. The
                // target then drops by 0.05 per call down to a floor of 0.55, e.g. 0.58 becomes
                // 0.55 rather than 0.53.
                if (coordX < itemCount) {
                    float currentTarget = animatedFloat.getTarget();
                    float basePivot = 0.55f;
                    if (currentTarget > basePivot) {
                        float nextTarget = animatedFloat.getTarget() - 0.05f;
                        boolean decrements = nextTarget < basePivot;
                        if (decrements) nextTarget = basePivot;
                        animatedFloat.setTarget(nextTarget);
                    }
                }

                return Unit.INSTANCE;
            }
            case 27: {
                StateFactory factory = (StateFactory) target;
                MutableState ms = (MutableState) value;

                // Only ObservableState inputs are handled; any other input goes to Check2.require
                // and returns null.
                boolean isAnyObservable = ms instanceof ObservableState;
                if (!isAnyObservable) {
                    Check2.require("Failed requirement.");
                    return null;
                }

                ObservableState observable = (ObservableState) ms;
                Object cur = observable.getValue();
                Object resultVal = null;

                // A null current value yields a null result without calling the transform. Either
                // way the new MutableValue keeps the original policy.
                if (cur != null) {
                    Object preCast = observable.getValue();
                    preCast.getClass();

                    Object transformFn = factory.transform;
                    ActionCallback2 callback = (ActionCallback2) transformFn;

                    resultVal = callback.invoke(preCast);
                }

                LayoutSource cast = observable.policy();
                cast.getClass();

                MutableValue finalV = new MutableValue(resultVal, cast);
                return finalV;
            }
            case 28: {
                HoleStat stat = (HoleStat) target;
                Observer observer = (Observer) value;
                int carryCount = stat.carries;
                int threshold = 0;

                String output;
                // With no carries the output is the label plus ", no carries". Otherwise each
                // present statistic is added in a fixed order and joined with ", ".
                boolean gtZero = (carryCount > threshold);

                if (!gtZero) {
                    output = BitUtils.concat(stat.label, ", no carries");
                } else {
                    StringList lst = UiHelpers.createBuilder();
                    lst.add(stat.label);

                    Number avy = stat.yardsPerCarry;
                    if (avy != null) {
                        double r = avy.doubleValue();
                        Locale lc = Locale.US;

                        // Formats with one decimal under Locale.US, so the decimal point does not
                        // depend on the device locale; e.g. 4.25 gives "4.3".
                        String formatted = String.format(lc, "%.1f", Arrays.copyOf(new Object[]{r}, 1));

                        String nextStr = formatted.concat(" yards a carry");
                        lst.add(nextStr);
                    }

                    int rem = stat.carries;
                    String sfx = "carries";
                    // Singular only for exactly 1, so 2 carries and 1 carry both read correctly.
                    if (rem == 1) sfx = "carry";

                    String l2 = rem + " " + sfx;
                    lst.add(l2);

                    int yLen = stat.yards;
                    String yLab = "yards";
                    if (yLen == 1) yLab = "yard";

                    String l3 = yLen + " " + yLab;
                    lst.add(l3);

                    Number sSucc = stat.successRate;
                    if (sSucc != null) {
                        double scaled = sSucc.doubleValue();
                        // Rates are scaled by 100 before Locals.percent, e.g. 0.42 is passed as
                        // 42.0 and followed by "%".
                        scaled *= 100.0;

                        String puff = Locals.percent(scaled) + "%";
                        String trim = puff.concat(" success");
                        lst.add(trim);
                    }

                    Number sNeg = stat.negativeRate;
                    if (sNeg != null) {
                        double scaledNeg = sNeg.doubleValue();
                        scaledNeg *= 100.0;

                        String puff2 = Locals.percent(scaledNeg) + "%";
                        String trim2 = puff2.concat(" negative");
                        lst.add(trim2);
                    }

                    SampleTier sRec = stat.sampleTier;
                    if (sRec != null) {
                        String lblR = sRec.getLabel();
                        lst.add(lblR + " sample");
                    }

                    List<String> jList = UiHelpers.finishBuilder(lst);
                    output = CollectionUtils.join(jList, ", ", null, null, null, 62);
                }

                Lifecycle.emit(observer, output);
                return Unit.INSTANCE;
            }
            default: {
                // Any kind outside 0 to 28 treats target as a PredicateHolder. A null predicate
                // accepts every value.
                PredicateHolder holder = (PredicateHolder) target;
                Predicate predicate = holder.predicate;
                if (predicate == null) return true;
                return predicate.matches(value);
            }
        }
    }

    public DispatchFunction2(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    public DispatchFunction2(int n, Object object, Object object2) {
        this.kind = n;
        this.target = object;
    }
}
