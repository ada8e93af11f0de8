/*
 * Composable list content that builds a modifier chain and places it with a remembered inner
 * lambda. When the composer allows the group to run, it sizes the list to the width held in
 * layoutState and may add a page-range limit. It remembers a Confirmer2 keyed on layoutState and
 * picks a Vertical or Horizontal gesture modifier from the orientation in pageCache. It then
 * chains padding, background, click, clip and shape and attaches the scope. The previousRange in
 * pageCache is read and then overwritten on each run, so it carries the last anchor range from one
 * composition to the next.
 */
package unnamed;

public final class DriveListContent implements ho0 {

    public final LayoutOptions layoutState;
    public final ut2 source;
    public final int firstPage;
    public final int lastPage;
    public final OrientedSize pageCache;
    public final Dispatcher anchor;
    public final Alignment3 modifier;
    public final ChainableStep padding;
    public final ChainableStep background;
    public final ChainableStep clip;
    public final ChainableStep shape;
    public final ListenerDispatcher scope;
    public final Handler2 listState;
    public final boolean enabled;
    public final ActionCallback2 onClick;
    public final StateHolder2 theme;
    public final DensityBase callbacks;

    public DriveListContent(LayoutOptions layoutState, ut2 source, int firstPage, int lastPage,
                            OrientedSize pageCache, Dispatcher anchor, Alignment3 modifier, ChainableStep padding,
                            ChainableStep background, ChainableStep clip, ChainableStep shape, ListenerDispatcher scope,
                            Handler2 listState, boolean enabled, ActionCallback2 onClick, StateHolder2 theme,
                            DensityBase callbacks) {
        this.layoutState = layoutState;
        this.source = source;
        this.firstPage = firstPage;
        this.lastPage = lastPage;
        this.pageCache = pageCache;
        this.anchor = anchor;
        this.modifier = modifier;
        this.padding = padding;
        this.background = background;
        this.clip = clip;
        this.shape = shape;
        this.scope = scope;
        this.listState = listState;
        this.enabled = enabled;
        this.onClick = onClick;
        this.theme = theme;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChainableStep gestureModifier;
        Dispatcher dispatcher = this.anchor;
        long packed = dispatcher.packedRange;
        fr0 composer = (fr0) obj;
        int intValue = ((Integer) obj2).intValue();
        // The second argument to P is false only when the low two bits of the changed value equal
        // 2.
        if (composer.P(intValue & 1, (intValue & 3) != 2)) {
            LayoutOptions layoutState = this.layoutState;
            float f = ((FloatBox) layoutState.widthState.getValue()).value;
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            ChainableStep sizedModifier = SizeModifiers.withWidth(modifierCompanion, f, 0.0f, 2);
            int i = this.firstPage;
            int i2 = this.lastPage;
            me0.S(i, i2);
            ut2 ut = this.source;
            // The limit is added only when the range differs from 1 to Integer.MAX_VALUE. For
            // example, firstPage 1 and lastPage 5 chain GameActionFunction(source, 1, 5).
            boolean z2 = (i == 1 && i2 == Integer.MAX_VALUE) ? false : true;
            ChainableStep limitedModifier = sizedModifier;
            if (z2) {
                limitedModifier = sizedModifier.chain(new GameActionFunction(ut, i, i2));
            }
            // The Confirmer2 is rebuilt when layoutState changed or nothing is remembered yet. It
            // is stored with g0 so later runs reuse it.
            boolean changed = composer.h(layoutState);
            Object remembered = composer.M();
            if (changed || remembered == EmptyMarkers.empty) {
                Confirmer2 confirmer = new Confirmer2(4, layoutState);
                composer.g0(confirmer);
                remembered = confirmer;
            }
            Action0 block = (Action0) remembered;
            OrientedSize orientedSize = this.pageCache;
            gr1 orientation = (gr1) orientedSize.orientationState.getValue();
            int initialOffset = TextConstants.initial;
            // Start of the range, else its end if the start is unchanged, else the resolved offset.
            int offset = (int) (packed >> 32);
            long previous = orientedSize.previousRange;
            // packed holds the start in its high 32 bits and the end in its low 32 bits. For
            // example, packed (3, 9) after a previous (3, 7) gives offset 9, while (3, 9) after
            // (3, 9) falls through to resolveOffset.
            if (offset == ((int) (previous >> 32))) {
                offset = (int) (packed & 4294967295L);
                if (offset == ((int) (previous & 4294967295L))) {
                    offset = TextConstants.resolveOffset(packed);
                }
            }
            // This is stored after the comparison, so the next composition compares against this
            // range. Storing it earlier would make start and end always match.
            orientedSize.previousRange = packed;
            ItemKey itemKey = dispatcher.itemKey;
            Rect2 scrollIntoView = PointerHelpers.resolve(this.modifier, itemKey);
            // Ordinal 0 builds a Vertical modifier and ordinal 1 a Horizontal one. Any other
            // ordinal calls n01.p() and returns null instead of cy2.a.
            int ordinal = orientation.ordinal();
            if (ordinal == 0) {
                gestureModifier = new Vertical(orientedSize, offset, scrollIntoView, block);
            } else if (ordinal != 1) {
                n01.p();
                return null;
            } else {
                gestureModifier = new Horizontal(orientedSize, offset, scrollIntoView, block);
            }
            // The chain keeps this order: size and optional range limit, gesture, padding,
            // background, a click modifier on source, clip, then shape.
            ChainableStep c = ModifierBuilders.begin(limitedModifier).chain(gestureModifier).chain(this.padding).chain(this.background).chain(new OnClickModifier(ut)).chain(this.clip).chain(this.shape);
            ListenerDispatcher listenerDispatcher = this.scope;
            Handler2 state = this.listState;
            boolean enabled = this.enabled;
            ActionCallback2 onClick = this.onClick;
            StateHolder2 theme = this.theme;
            DensityBase clickActions = this.callbacks;
            DriveListFrame q;
            q = new DriveListFrame(state, layoutState, enabled, onClick, dispatcher, theme, clickActions, i2, 0);
            ChainableStep conditionallyClearFocus = StateFlowFactory.attachScope(c, listenerDispatcher);
            // The inner frame is remembered under a fixed key with this composer, and 48 is passed
            // as the flags to Spacers.place.
            Spacers.place(conditionallyClearFocus, Composables.rememberLambda(1412697320, q, composer), composer, 48);
        } else {
            // Nothing is built on this path, so previousRange in pageCache keeps its old value.
            composer.S();
        }
        return cy2.a;
    }
}
