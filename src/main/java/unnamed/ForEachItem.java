/*
 * Emits one rail item per element of items, inside a composable body driven by the composer and a
 * changed bitmask. An item is selected when it equals selected. Only a selected item gets a
 * remembered StateLabel, and its primary colour comes from the state's selected or unselected
 * tint. The other colours fall back to the theme defaults read through DimensKey.local. Each
 * item's click action is a remembered DeferredAction that is rebuilt when itemBuilder or the item
 * changes.
 */
package unnamed;

import java.util.List;

public final class ForEachItem implements ActionFunction {
    public final List items;
    public final Object selected;
    public final ScoreboardState state;
    public final ActionCallback2 itemBuilder;
    public final ActionCallback2 headerBuilder;
    public final StateCell keyFactory;

    public ForEachItem(List items, Object selected, ScoreboardState state, ActionCallback2 itemBuilder, ActionCallback2 headerBuilder, StateCell keyFactory) {
        this.items = items;
        this.selected = selected;
        this.state = state;
        this.itemBuilder = itemBuilder;
        this.headerBuilder = headerBuilder;
        this.keyFactory = keyFactory;
    }

    @Override // unnamed.ActionFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RailScope railScope = (RailScope) obj;
        UiComposer composer = (UiComposer) obj2;
        int changed = (Integer) obj3;
        // The second argument is false only when bit 4 of changed is set and bit 0 is clear, for
        // example changed = 16. When shouldExecute returns false, the whole loop is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            for (Object item : this.items) {
                boolean isSelected = Equality.areEqual(item, this.selected);
                ScoreboardState scoreboardState = this.state;
                ScoreboardCallback label;
                // Each branch opens its own group key, so the composer keeps the selected and
                // unselected shapes apart. The empty group in the unselected branch keeps that
                // structure present even with no label.
                if (!isSelected) {
                    composer.startGroup(1272597636);
                    composer.endGroup(false);
                    label = null;
                } else {
                    composer.startGroup(1272663387);
                    label = UiHelpers.rememberLambdaHolder(1068806001, new StateLabel(0, scoreboardState), composer);
                    composer.endGroup(false);
                }
                PaddingSpec padding = UiHelpers.defaultPaddingValues(2);
                float dimension = RailDefaults.defaultDimension;
                long primaryColor;
                // The primary colour starts from the state's tint for this selection state and is
                // replaced by the default only when it equals 16L.
                if (isSelected) {
                    primaryColor = scoreboardState.selectedTint;
                } else {
                    primaryColor = scoreboardState.unselectedTint;
                }
                long unspecified = ColorValues.UNSPECIFIED;
                RailItemColors defaults = RailDefaults.colors((ScoreboardState) composer.consume(DimensKey.local));
                // 16L is the unspecified colour value
                if (primaryColor == 16L) {
                    primaryColor = defaults.primaryColor;
                }
                // unspecified is never reassigned before this point, so each of these four colours
                // is either its value or, when that equals 16L, the matching default.
                long textColor = unspecified != 16L ? unspecified : defaults.textColor;
                long indicatorColor = unspecified != 16L ? unspecified : defaults.indicatorColor;
                long mutedColor = unspecified != 16L ? unspecified : defaults.mutedColor;
                long mutedTextColor = unspecified != 16L ? unspecified : defaults.mutedTextColor;
                // The same variable is reused for the sixth colour, which falls back to
                // defaults.disabledColor.
                if (unspecified == 16L) {
                    unspecified = defaults.disabledColor;
                }
                RailItemColors colors = new RailItemColors(primaryColor, textColor, indicatorColor, mutedColor, mutedTextColor, unspecified);
                ChainableStep modifier = SizeModifiers.withMinSize(ModifierCompanion.base, 48.0f, 0.0f, 2);
                ScoreboardCallback icon = UiHelpers.rememberLambdaHolder(1952938394, new RailIcon(this.headerBuilder, item, isSelected), composer);
                ActionCallback2 itemBuilder = this.itemBuilder;
                // The non-short-circuit | makes both change checks run on every pass, whatever the
                // first one returns.
                boolean invalid = composer.changed(itemBuilder) | composer.changedInstance(item);
                Object onClick = composer.rememberedValue();
                // A new DeferredAction is built when either input changed or no value has been
                // remembered yet at this slot. Otherwise the stored one is reused.
                if (invalid || onClick == ComposerSlots.EMPTY) {
                    onClick = new DeferredAction(itemBuilder, item, this.keyFactory, 2);
                    composer.updateRememberedValue(onClick);
                }
                RailItems.item(icon, (Thunk) onClick, modifier, label, false, colors, padding, composer, 12583302, 296);
            }
        } else {
            // On the skip path the composer jumps past this group, and no items are emitted.
            composer.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}
