/*
 * Maps the global item indexes of a lazy list onto the intervals that hold them, serving item
 * content, the total count and stable keys. itemAt and getCachedItem both find the interval that
 * holds an index and pass the index relative to that interval's start to its callbacks;
 * getCachedItem tries the key cache first. Equality and the hash depend on the intervals alone, so
 * two providers with different state or cache compare equal when their intervals do.
 */
package unnamed;

public final class LazyItemProvider {
    public final IntervalsHolder intervals;
    public final ItemCache cache;
    public final LazyState state;

    public LazyItemProvider(LazyState lazyState, IntervalsHolder intervalsHolder, ItemCache itemCache) {
        this.state = lazyState;
        this.intervals = intervalsHolder;
        this.cache = itemCache;
    }

    /**
     * Packs one marker per argument (4 changed, 2 unchanged) into bits 1-3, 4-6 and 7-9. The body
     * is skipped only when bit 0 is clear and all three slots read unchanged, which is when the
     * value masked with 0x93 equals 146 (2+16+128).
     */
    public final void RenderItem(int i, Object obj, Composer composer, int i2) {
        composer.startRestartGroup(1493551140);
        int i3 = (composer.changed(i) ? 4 : 2) | i2 | (composer.changedInstance(obj) ? 32 : 16) | (composer.changed(this) ? 256 : 128);
        if (composer.shouldExecute(i3 & 1, (i3 & 0x93) != 146)) {
            // The shifts swap the first two slots to match the argument order of pinnableItem:
            // obj's bits 4-6 move to 1-3 and i's bits 1-3 move to 4-6. For example, obj changed
            // gives 32, and 32 >> 3 & 0xe is 4.
            CompositionLocalHolder.pinnableItem(obj, i, this.state.stateHolder, UiHelpers.composableLambda(726189336, new ComposableBlock(i, 5, this), composer), composer, i3 >> 3 & 0xe | 0xc00 | i3 << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RenderItemRecompose(this, i, obj, i2);
        }
    }

    public final Object itemAt(int i) {
        IntervalsHolder intervalsHolder = this.intervals;
        LazyListInterval lazyListInterval = intervalsHolder.intervalList.intervalAt(i);
        // For example, an interval starting at 10 receives local index 3 when i is 13.
        int localIndex = i - lazyListInterval.startIndex;
        return ((ActionCallback2) lazyListInterval.content.item).invoke(localIndex);
    }

    public final int getItemCount() {
        IntervalsHolder intervalsHolder = this.intervals;
        return intervalsHolder.intervalList.size;
    }

    // Uses the cached key when present, otherwise the interval's key function, then a placeholder key.
    public final Object getCachedItem(int i) {
        ItemCache itemCache = this.cache;
        Object[] keys = (Object[]) itemCache.keys;
        // The cache covers indexes offset through offset+keys.length-1. With offset 5 and three
        // keys, i = 7 reads slot 2, while i = 8 falls through to the interval.
        int cacheIndex = i - itemCache.offset;
        Object cached;
        if (cacheIndex >= 0 && cacheIndex < keys.length) {
            cached = keys[cacheIndex];
        } else {
            cached = null;
        }
        if (cached == null) {
            IntervalsHolder intervalsHolder = this.intervals;
            LazyListInterval lazyListInterval = intervalsHolder.intervalList.intervalAt(i);
            int startIndex = i - lazyListInterval.startIndex;
            ActionCallback2 key = (ActionCallback2) lazyListInterval.content.key;
            if (key != null) {
                Object invoke = key.invoke(startIndex);
                if (invoke != null) {
                    return invoke;
                }
            }
            // A missing key function, or one that returns null, gives a placeholder built from the
            // global index.
            return new ItemPlaceholder(i);
        }
        return cached;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyItemProvider)) {
            return false;
        }
        IntervalsHolder other = ((LazyItemProvider) obj).intervals;
        return Equality.areEqual(this.intervals, other);
    }

    @Override
    public final int hashCode() {
        return this.intervals.hashCode();
    }
}
