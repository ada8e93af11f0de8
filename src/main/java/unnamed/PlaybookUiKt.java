/*
 * Builds the playbook screens as composable functions that emit UI through a composer: chips,
 * confirmation and text-input dialogs, the formation library and its tiles, play cards and rows,
 * imported pictures, a tag editor, and the top-level playbook screen. showPlaybookScreen resolves
 * the PlayEditorViewModel, collects its uiState and keeps navigation ids and dialog flags in
 * remembered state. It then renders one of four screens, checked in a fixed order: formation
 * alignment editor, play drawing editor, read-only play detail, or the overview built by
 * showFormationEditor. Each function opens a restart group, folds argument change checks into a
 * bitmask, either emits nodes or skips, and finally gives the restart scope a block holding its
 * arguments. Callbacks are cached in remembered slots and rebuilt only when the values they
 * capture change. toPlayItem turns a PlayDefinition into an editable PlayDraft.
 */
package unnamed;

import android.graphics.Bitmap;

import com.renmebex.app.domain.model.Formation;
import com.renmebex.app.domain.model.HoleNumbering;
import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.PlayDiagram;
import com.renmebex.app.domain.model.PlayTag;
import com.renmebex.app.domain.model.RouteStyle;
import com.renmebex.app.domain.model.RunGap;
import com.renmebex.app.domain.model.SideOfBall;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Declared abstract with only static members, so callers use it as a holder of composable
 * functions plus the single mapping helper at the end.
 */
public abstract class PlaybookUiKt {
    /**
     * Draws a rounded chip that can be selected. A selected chip gets the accent container fill, a
     * 2-unit accent border and bold onAccent text; an unselected chip gets the chip fill, a 1-unit
     * border and normal ink text. Tapping goes through the selectable modifier to onClick.
     * `changed` carries the caller's knowledge of which arguments changed, three bits per argument
     * starting at bit 1, with bit 0 kept separate.
     */
    public static final void drawChip(String text, boolean selected, Callback0 onClick, UiComposer composer, int changed) {
        composer.startRestartGroup(-407629804);
        int dirty;
        // Mask 6 reads the text slot (bits 1-3). When the caller left it zero, the composer
        // compares text with the value stored last time and records 4 for changed or 2 for same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // selected has slot bits 4-6: 32 is recorded when the boolean differs from the stored one
        // and 16 when it is the same. A nonzero caller slot is kept as it is.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(selected) ? 32 : 16;
        }
        // onClick has slot bits 7-9 and is compared by instance. A new lambda object therefore
        // counts as changed (256) even if it does the same thing.
        int flags = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onClick) ? 256 : 128) : dirty;
        // 0x93 keeps bit 0 plus the "same" bit of each of the three slots. The body is skipped
        // only when the result is exactly 146 (2+16+128). Example: a new text records 4 instead of
        // 2, the masked value drops to 144, and the chip is drawn again.
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            // Colors are read from the theme composition local, so the chip follows whichever
            // color set encloses it and is recomposed when that set changes.
            ScoreboardState theme = (ScoreboardState) composer.consume(LocalThemeColors.key);
            RoundedShape shape = RoundedShapes.rounded(8.0F);
            BoxAlignment center = Alignments.center;
            // Modifier order matters. Clipping to the 8-unit rounded shape comes first so the fill
            // and border follow the corners. The selectable area wraps those, and the 10 and 6
            // units of padding are applied last, inside the click area, so taps on the padding
            // still select.
            UiModifier modifier = ComposeUtils.padding(ModifierUtils.selectable(BorderUtils.border(
                    ModifierUtils.background(ModifierUtils.clip(EmptyModifier.INSTANCE, shape),
                            selected ? theme.accentContainer : theme.chip, shape),
                    selected ? 2.0F : 1.0F, selected ? theme.accent : theme.border, shape),
                    selected, false, new SemanticRole(1), onClick, 10), 10.0F, 6.0F);
            // A box policy with center alignment places the single label in the middle of the chip
            // however wide the padding makes it.
            BoxPolicy policy = BoxLayouts.measurePolicy(center, false);
            // The key hash, the current locals and the materialized modifier are read before the
            // node starts. They are then written into the node in this order: policy, locals, key
            // hash, modifier.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposeRuntime.materialize(composer, modifier);
            NodeFactory factory = NodeSetters.constructor;
            // Emit the box node that holds the chip label
            composer.startReusableNode();
            // On the first composition the composer is inserting and creates a fresh layout node.
            // On later passes the node already in this slot is reused and only its setters run
            // again.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composables.set(NodeSetters.setMeasurePolicy, composer, policy);
            Composables.set(NodeSetters.setLocals, composer, locals);
            Integer boxedHash = keyHash;
            Composables.set(NodeSetters.setKeyHash, composer, boxedHash);
            // The key-hash block is applied straight after the hash is stored. Each node emitted
            // in this file follows the same set-then-apply order.
            Composables.applyNode(composer, NodeSetters.keyHashBlock);
            Composables.set(NodeSetters.setModifier, composer, materialized);
            TextStyleSpec style = ((TextStyles) composer.consume(TypographyLocal.key)).labelMedium;
            FontWeights weight = selected ? FontWeights.bold : FontWeights.normal;
            // flags & 0xe passes only the text slot (bits 1-3) on to the text call, so its own
            // skip test knows whether the string changed. The other text arguments are constants
            // or values derived here.
            TextComposable.text(text, null, selected ? theme.onAccent : theme.ink, 0L, weight, 0L, null, 0L, 0, false, 0, 0,
                    null, style, composer, flags & 0xe, 0, 131002);
            // end(true) closes the node opened by startReusableNode above; without it, the next
            // sibling would be emitted inside the chip.
            composer.end(true);
        } else {
            // When no argument changed, the previously emitted chip stays as it was and its
            // children are not visited.
            composer.skipToGroupEnd();
        }
        // If a restart scope is returned, its block is given the original arguments together with
        // the caller's unmodified changed value. This lets the chip be composed again on its own
        // later.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new kl0(text, selected, onClick, changed, 2);
        }
    }

    /**
     * Shows an alert dialog. onDismiss is both the dialog's dismiss handler and the capture of the
     * dismiss-button lambda, onConfirm is captured by the confirm-button lambda, and title and
     * message each go into their own keyed composable lambda. The integer keys passed with each
     * lambda must stay fixed between passes so the composer matches them up.
     */
    public static final void showConfirmDialog(String title, String message, Callback0 onDismiss, Callback0 onConfirm,
            UiComposer composer, int changed) {
        composer.startRestartGroup(1852781701);
        // Here title is always compared, whatever the caller's bits say, and the caller's bits are
        // ORed in unchanged. message is compared only when its slot (0x30) is empty.
        int dirty = changed | (composer.changed(title) ? 4 : 2);
        // onConfirm's change bit is placed at 16384/8192, the fifth slot, and it is compared on
        // every pass.
        int flags = ((changed & 0x30) == 0 ? dirty | (composer.changed(message) ? 32 : 16) : dirty)
                | (composer.changedInstance(onConfirm) ? 16384 : 8192);
        // 0x2493 keeps bit 0 and the "same" bit of five slots. 9362 is 2+16+128+1024+8192, so the
        // dialog is skipped only when every one of those slots reads as unchanged.
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            Dialogs.alertDialog(onDismiss, ComposeUtils.composableLambda(-369470771, new b4(onConfirm, 28), composer), null,
                    ComposeUtils.composableLambda(1527508687, new b4(onDismiss, 29), composer),
                    ComposeUtils.composableLambda(-870479151, new c4(title, 16), composer),
                    ComposeUtils.composableLambda(78010578, new c4(message, 17), composer), null, 0L, 0L, 0L, 0L, null,
                    composer, 1772598, 0, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block receives all four arguments and the original changed value, so a
            // later rerun rebuilds the same dialog.
            scope.block = new m4(title, message, onDismiss, onConfirm, changed, 9);
        }
    }

    /**
     * Draws one line of medium-weight text in the labelLarge style, using the theme's secondary
     * ink color.
     */
    public static final void showHint(String message, UiComposer composer, int changed) {
        composer.startRestartGroup(940345193);
        // Only the message slot is tested, and the composer is never asked to compare message. A
        // caller passing 2 (same, bit 0 clear) skips the body; passing 0 gives (0 & 3) = 0, which
        // is not 2, so the text is always drawn again.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextStyleSpec style = ((TextStyles) composer.consume(TypographyLocal.key)).labelLarge;
            FontWeights weight = FontWeights.medium;
            TextComposable.text(message, null, ((ScoreboardState) composer.consume(LocalThemeColors.key)).inkSecondary, 0L,
                    weight, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 1572870, 0, 131002);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps message and the caller's changed value.
            scope.block = new c4(message, changed, 19);
        }
    }

    /**
     * Fills the play area when a formation has no plays. If canAdd is true it shows a large plus,
     * a "Build the first play" title, a short instruction and a primary button wired to onAdd.
     * Otherwise it explains that plays drawn by the head coach show up on this device by
     * themselves.
     */
    public static final void showEmptyPlays(boolean canAdd, Callback0 onAdd, UiComposer composer, int changed) {
        composer.startRestartGroup(-2116642590);
        // Both arguments are compared on every pass: canAdd by value (4/2) and onAdd by instance
        // (32/16). Any caller bits for those slots are ORed in as well.
        int dirty = changed | (composer.changedBoolean(canAdd) ? 4 : 2) | (composer.changedInstance(onAdd) ? 32 : 16);
        // The mask 0x13 keeps bit 0 and the two "same" bits. 18 is 2+16, so the body is skipped
        // only when both canAdd and onAdd read as unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ScoreboardState theme = (ScoreboardState) composer.consume(LocalThemeColors.key);
            RoundedShape shape = RoundedShapes.rounded(16.0F);
            HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
            SharedValue center = Arrangements.center;
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The panel fills the width and has a 260-unit height constraint. It is clipped to a
            // 16-unit radius, filled with the surface color, outlined with the border color at 60%
            // alpha, and padded 28 units on every side.
            UiModifier modifier = ComposeUtils.paddingAll(BorderUtils.border(ModifierUtils.background(ModifierUtils.clip(
                    SizeModifiers.heightInDefault(SizeModifiers.fillMaxWidth(base, 1.0F), 260.0F, 0.0F, 2), shape),
                    theme.surface, shape), 1.0F, ColorUtils.withAlpha(0.6F, theme.border), shape), 28.0F);
            // A centered arrangement with horizontal centering stacks the content in the middle of
            // the panel, however tall the panel grows.
            ColumnPolicy policy = ColumnLayouts.measurePolicy(center, centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposeRuntime.materialize(composer, modifier);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composables.set(NodeSetters.setMeasurePolicy, composer, policy);
            Composables.set(NodeSetters.setLocals, composer, locals);
            Integer boxedHash = keyHash;
            Composables.set(NodeSetters.setKeyHash, composer, boxedHash);
            Composables.applyNode(composer, NodeSetters.keyHashBlock);
            Composables.set(NodeSetters.setModifier, composer, materialized);
            // The two branches open replace groups with different keys. When canAdd flips, the
            // composer drops the old branch's nodes instead of reusing them for the other branch.
            if (canAdd) {
                composer.startReplaceGroup(-1539704616);
                LocalKey typography = TypographyLocal.key;
                TextStyleSpec plusStyle = ((TextStyles) composer.consume(typography)).displaySmall;
                // The full-width plus sign is drawn in the accent color at displaySmall size,
                // above the title.
                TextComposable.text("\uff0b", null, theme.accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, plusStyle,
                        composer, 6, 0, 131066);
                TextStyleSpec titleStyle = ((TextStyles) ComposeShortcuts.spacerThenConsume(base, 8.0F, composer,
                        typography)).titleLarge;
                TextComposable.text("Build the first play", null, 0L, 0L, FontWeights.bold, 0L, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 1572870, 0, 131006);
                TextStyleSpec bodyStyle = ((TextStyles) composer.consume(typography)).bodyMedium;
                TextComposable.text("Start from the formation alignment, then draw routes, blocks and motion.", null,
                        theme.inkSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0,
                        131066);
                Spacers.spacer(composer, SizeModifiers.height(base, 16.0F));
                // dirty >> 3 & 0xe moves onAdd's slot (bits 4-6) down to slot 0 for the button.
                // Example: a new onAdd recorded 32, and 32 >> 3 = 4 tells the button that its
                // click callback changed.
                ComposeUtils.primaryButton(onAdd, null, false, ny.g, composer, dirty >> 3 & 0xe | 0xc00, 6);
                // end(false) closes the canAdd replace group only; the column node stays open
                // until the end(true) after the branch.
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1539097264);
                LocalKey typography = TypographyLocal.key;
                TextStyleSpec titleStyle = ((TextStyles) composer.consume(typography)).titleLarge;
                TextComposable.text("Nothing here yet", null, 0L, 0L, FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 1572870, 0, 131006);
                TextStyleSpec bodyStyle = ((TextStyles) ComposeShortcuts.spacerThenConsume(base, 6.0F, composer,
                        typography)).bodyMedium;
                // The read-only branch shows a bold title and an explanation but no button, so
                // onAdd is not used on this path.
                TextComposable.text(
                        "When the head coach draws plays in this formation, they show up on this tablet on their own.",
                        null, theme.inkSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0,
                        0, 131066);
                composer.end(false);
            }
            // Closes the centered column that both branches wrote into.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps canAdd, onAdd and the caller's changed value.
            scope.block = new ng(canAdd, onAdd, changed, 3);
        }
    }

    /**
     * Draws the formation library panel. A header row holds a title, a caption and, for editors,
     * an add button wired to onAdd. Below a divider comes either an empty-state message or a
     * scrolling list of formation tiles. For editors, a footer follows with the selected
     * formation's name and a flow row whose content lambda captures the selected formation and the
     * delete, rename and edit-alignment callbacks.
     */
    public static final void showFormationLibrary(PlayMakerUiState state, boolean canEdit, Callback1 onSelectFormation,
            Callback0 onAdd, Callback1 onRenameFormation, Callback1 onDeleteFormation, Callback1 onEditAlignment,
            UiModifier modifier, UiComposer composer, int changed) {
        HorizontalAlign start = Alignments.start;
        ColumnArrangement top = Arrangements.top;
        composer.startRestartGroup(-1799124863);
        // Only state, canEdit, onSelectFormation, onDeleteFormation and modifier are compared
        // here. The slots of onAdd, onRenameFormation and onEditAlignment hold only what the
        // caller passed in changed.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedBoolean(canEdit) ? 32 : 16)
                | (composer.changedInstance(onSelectFormation) ? 256 : 128)
                | (composer.changedInstance(onDeleteFormation) ? 131072 : 65536)
                | (composer.changed(modifier) ? 8388608 : 4194304);
        // 0x492493 keeps bit 0 and the "same" bit of all eight slots. The panel is skipped only
        // when the masked value is 4793490, meaning every slot reads as unchanged.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            ScoreboardState theme = (ScoreboardState) composer.consume(LocalThemeColors.key);
            // selectedTile can be null. formation is then null as well, and the footer falls back
            // to placeholder text.
            FormationTile selectedTile = state.selectedTile();
            List tiles = state.tiles;
            Formation formation = selectedTile != null ? selectedTile.formation : null;
            long panelColor = theme.surface;
            long borderColor = theme.border;
            // The background uses the plain rectangle shape and the panel is not clipped, so the
            // caller's modifier decides the panel's size and position.
            UiModifier panel = ModifierUtils.background(modifier, panelColor, ModifierUtils.rectangle);
            ColumnPolicy policy = ColumnLayouts.measurePolicy(top, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposeRuntime.materialize(composer, panel);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
            Composables.set(setPolicy, composer, policy);
            NodeSetter setLocals = NodeSetters.setLocals;
            Composables.set(setLocals, composer, locals);
            Integer boxedHash = keyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            Composables.set(setKeyHash, composer, boxedHash);
            NodeAction keyHashBlock = NodeSetters.keyHashBlock;
            Composables.applyNode(composer, keyHashBlock);
            NodeSetter setModifier = NodeSetters.setModifier;
            Composables.set(setModifier, composer, materialized);
            // This replace group covers the header row and the list section. Both the empty branch
            // and the list branch close it with their last end(false), so any new exit path must
            // keep that pairing.
            composer.startReplaceGroup(-6983620);
            VerticalAlign centerVertically = Alignments.centerVertically;
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The header fills the width with 18, 16, 10 and 10 units of side padding, and its row
            // centers the title column vertically against the button.
            UiModifier headerModifier = ComposeUtils.paddingSides(SizeModifiers.fillMaxWidth(base, 1.0F), 18.0F, 16.0F,
                    10.0F, 10.0F);
            RowPolicy headerPolicy = RowLayouts.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap headerLocals = composer.currentCompositionLocalMap();
            UiModifier headerMaterialized = ComposeRuntime.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composables.set(setPolicy, composer, headerPolicy);
            Composables.set(setLocals, composer, headerLocals);
            ComposeShortcuts.setKeyHash(headerKeyHash, composer, setKeyHash, composer, keyHashBlock);
            Composables.set(setModifier, composer, headerMaterialized);
            ColumnPolicy titlePolicy = ColumnLayouts.measurePolicy(top, start, composer, 0);
            int titleKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap titleLocals = composer.currentCompositionLocalMap();
            UiModifier titleMaterialized = ComposeRuntime.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composables.set(setPolicy, composer, titlePolicy);
            Composables.set(setLocals, composer, titleLocals);
            ComposeShortcuts.setKeyHash(titleKeyHash, composer, setKeyHash, composer, keyHashBlock);
            Composables.set(setModifier, composer, titleMaterialized);
            LocalKey typography = TypographyLocal.key;
            TextStyleSpec labelStyle = ((TextStyles) composer.consume(typography)).labelMedium;
            FontWeights bold = FontWeights.bold;
            long spacing = TextUnits.sp(1.2);
            long accent = theme.accent;
            // The semantics block for the title is created once and then read from the slot table.
            // The EMPTY sentinel marks a slot that has not been written yet.
            Object semanticsBlock = composer.rememberedValue();
            SharedValue empty = ComposerEmpty.EMPTY;
            if (semanticsBlock == empty) {
                semanticsBlock = new l81(29);
                composer.updateRememberedValue(semanticsBlock);
            }
            // The library title is drawn in accent color with 1.2 sp letter spacing and carries
            // the cached semantics modifier.
            TextComposable.text("FORMATION LIBRARY", SemanticsModifiers.semantics(base, false, (Callback1) semanticsBlock),
                    accent, 0L, bold, spacing, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 102236166, 0,
                    130744);
            TextStyleSpec captionStyle = ((TextStyles) composer.consume(typography)).bodySmall;
            TextComposable.text("Choose where the play lives", null, theme.inkSecondary, 0L, null, 0L, null, 0L, 0, false,
                    0, 0, null, captionStyle, composer, 6, 0, 131066);
            composer.end(true);
            // A weight-1 spacer takes the free width of the row and pushes the add button to the
            // far end.
            Spacers.spacer(composer, new WeightModifier(1.0F, true));
            // Both branches open a replace group with their own key, so toggling canEdit swaps the
            // button in or out. The read-only group stays empty, and the shared end(false) below
            // closes whichever group was opened.
            if (canEdit) {
                composer.startReplaceGroup(-2041417929);
                ComposeUtils.secondaryButton(onAdd, null, false, ny.c, composer, 3078, 6);
            } else {
                composer.startReplaceGroup(-2065275033);
            }
            composer.end(false);
            // Closes the header row; the divider that follows is drawn at full width in the border
            // color at 55% alpha.
            composer.end(true);
            ModifierUtils.divider(null, 0.0F, ColorUtils.withAlpha(0.55F, borderColor), composer, 0, 3);
            // With no tiles, only a padded message is shown, and no list node or footer is
            // emitted.
            if (tiles.isEmpty()) {
                composer.startReplaceGroup(-6001107);
                TextStyleSpec bodyStyle = ((TextStyles) composer.consume(typography)).bodyMedium;
                long secondary = theme.inkSecondary;
                TextComposable.text("No formations yet. Add one and the tiles appear on game day.",
                        ComposeUtils.paddingAll(base, 16.0F), secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        bodyStyle, composer, 54, 0, 131064);
                composer.end(false);
                // The second end(false) closes the outer replace group that was opened before the
                // header.
                composer.end(false);
            } else {
                // The list branch opens and at once closes an empty group with this key before
                // emitting the list node.
                composer.startReplaceGroup(-30069941);
                composer.end(false);
                // Weight 1 lets the list take the height left between the header and the footer,
                // and the remembered scroll state keeps its position across passes. 8 units of
                // padding are added around the list.
                UiModifier listModifier = ComposeUtils.paddingDefault(Arrangements.verticalScroll(
                        new WeightModifier(1.0F, true), Arrangements.rememberScroll(composer), true), 0.0F, 8.0F, 1);
                ColumnPolicy listPolicy = ColumnLayouts.measurePolicy(top, start, composer, 0);
                int listKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap listLocals = composer.currentCompositionLocalMap();
                UiModifier listMaterialized = ComposeRuntime.materialize(composer, listModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Composables.set(setPolicy, composer, listPolicy);
                Composables.set(setLocals, composer, listLocals);
                ComposeShortcuts.setKeyHash(listKeyHash, composer, setKeyHash, composer, keyHashBlock);
                Composables.set(setModifier, composer, listMaterialized);
                // This group wraps the loop. Tiles are emitted in list order without per-item
                // keys, so tile positions are matched by index.
                composer.startReplaceGroup(592171455);
                for (FormationTile tile : (List<FormationTile>) tiles) {
                    // A tile counts as selected when its formation id equals
                    // state.selectedFormationId. If ids are unique, at most one tile is
                    // highlighted.
                    boolean selected = EditorSupport.same(tile.formation.getId(), state.selectedFormationId);
                    // The cached click lambda is rebuilt when slot 2 reads 256 (onSelectFormation
                    // changed) or this tile instance differs. The non-short-circuit | makes
                    // changedInstance run on every pass, so the composer's slot sequence stays the
                    // same.
                    boolean invalid = (dirty & 0x380) == 256 | composer.changedInstance(tile);
                    Object onClick = composer.rememberedValue();
                    // The rebuilt lambda captures onSelectFormation and this tile and is stored in
                    // the slot for the next pass.
                    if (invalid || onClick == empty) {
                        onClick = new fz1(0, onSelectFormation, tile);
                        composer.updateRememberedValue(onClick);
                    }
                    showFormationTile(tile, selected, (Callback0) onClick, composer, Formation.$stable);
                }
                composer.end(false);
                // end(false) closes the loop group and end(true) closes the scrolling list node,
                // in that order.
                composer.end(true);
                // Only editors get the footer. Its replace group uses a different key from the
                // read-only branch, which opens an empty group.
                if (canEdit) {
                    composer.startReplaceGroup(-4966482);
                    ModifierUtils.divider(null, 0.0F, ColorUtils.withAlpha(0.55F, borderColor), composer, 0, 3);
                    // The footer fills the width with 10 and 8 units of padding and stacks the
                    // name above the action row.
                    UiModifier footerModifier = ComposeUtils.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 10.0F, 8.0F);
                    ColumnPolicy footerPolicy = ColumnLayouts.measurePolicy(top, start, composer, 0);
                    int footerKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap footerLocals = composer.currentCompositionLocalMap();
                    UiModifier footerMaterialized = ComposeRuntime.materialize(composer, footerModifier);
                    NodeFactory footerFactory = NodeSetters.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(footerFactory);
                    } else {
                        composer.useNode();
                    }
                    Composables.set(NodeSetters.setMeasurePolicy, composer, footerPolicy);
                    Composables.set(NodeSetters.setLocals, composer, footerLocals);
                    Integer boxedFooterHash = footerKeyHash;
                    Composables.set(NodeSetters.setKeyHash, composer, boxedFooterHash);
                    Composables.applyNode(composer, NodeSetters.keyHashBlock);
                    Composables.set(NodeSetters.setModifier, composer, footerMaterialized);
                    String name;
                    // The placeholder is used both when no tile is selected and when the selected
                    // formation has a null name.
                    if (formation == null || (name = formation.getName()) == null) {
                        name = "No formation selected";
                    }
                    TextStyleSpec nameStyle = ((TextStyles) composer.consume(TypographyLocal.key)).labelMedium;
                    long secondary = theme.inkSecondary;
                    TextComposable.text(name, ComposeUtils.paddingSidesDefault(SizeModifiers.fillMaxWidth(base, 1.0F), 8.0F,
                            0.0F, 0.0F, 2.0F, 6), secondary, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, nameStyle,
                            composer, 48, 24960, 110584);
                    // The flow row has 4 units of horizontal spacing. Its keyed content lambda is
                    // built from the possibly null formation and the three editing callbacks.
                    Composables.flowRow(null, new SpacedArrangement(4.0F, new AlignmentSupport(0)), null, null, 0, 0,
                            ComposeUtils.composableLambda(-478570844,
                                    new j71(formation, onDeleteFormation, onRenameFormation, onEditAlignment, 2), composer),
                            composer, 1572912, 61);
                    // Closes the footer column; the two end(false) calls after the branch close
                    // the canEdit group and then the outer replace group.
                    composer.end(true);
                } else {
                    composer.startReplaceGroup(-30069941);
                }
                composer.end(false);
                composer.end(false);
            }
            // Closes the panel column opened at the top of the body.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block receives all eight arguments and the caller's changed value.
            scope.block = new gz1(state, canEdit, onSelectFormation, onAdd, onRenameFormation, onDeleteFormation,
                    onEditAlignment, modifier, changed);
        }
    }

    /**
     * Draws one formation row in the library: a 4 by 30 unit marker bar, a weighted column with
     * the name and a status line, and a rounded badge showing the play count. Selection changes
     * the fill, border, marker color, name weight, status text and badge colors. The whole row is
     * selectable and runs onClick.
     */
    public static final void showFormationTile(FormationTile tile, boolean selected, Callback0 onClick, UiComposer composer,
            int changed) {
        composer.startRestartGroup(579485476);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 3 of the tile slot (value 8) chooses the comparison: when it is clear the tile
            // is compared with composer.changed, when it is set with changedInstance. Either way,
            // 4 is recorded for changed and 2 for same.
            dirty = (((changed & 8) == 0 ? composer.changed(tile) : composer.changedInstance(tile)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // Same three-slot skip test as the chip: 0x93 must equal 146 (2+16+128) for the row to be
        // skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ScoreboardState theme = (ScoreboardState) composer.consume(LocalThemeColors.key);
            RoundedShape shape = RoundedShapes.rounded(10.0F);
            VerticalAlign centerVertically = Alignments.centerVertically;
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The outer 10 and 3 units of padding come before the clip, so the rounded fill sits
            // inset from the panel edges. The row has a 48-unit height constraint.
            UiModifier clipped = ModifierUtils.clip(SizeModifiers.heightInDefault(
                    ComposeUtils.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 10.0F, 3.0F), 48.0F, 0.0F, 2), shape);
            long background;
            // Unselected tiles use a transparent fill and border, so the panel surface shows
            // through and only the marker and badge keep their color.
            if (selected) {
                background = theme.highlightSoft;
            } else {
                background = ColorUtils.transparent;
            }
            // The 12 and 9 units of inner padding are applied after the selectable modifier. The
            // click and selection area therefore covers the padding too, and the semantic role is
            // passed along with it.
            UiModifier modifier = ComposeUtils.paddingSides(ModifierUtils.selectable(BorderUtils.border(
                    ModifierUtils.background(clipped, background, shape), 1.0F,
                    selected ? ColorUtils.withAlpha(0.75F, theme.accent) : ColorUtils.transparent, shape), selected, false,
                    new SemanticRole(4), onClick, 10), 12.0F, 9.0F, 12.0F, 9.0F);
            RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposeRuntime.materialize(composer, modifier);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
            Composables.set(setPolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            Composables.set(setLocals, composer, locals);
            Integer boxedHash = keyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            Composables.set(setKeyHash, composer, boxedHash);
            NodeAction keyHashBlock = NodeSetters.keyHashBlock;
            Composables.applyNode(composer, keyHashBlock);
            NodeSetter setModifier = NodeSetters.setModifier;
            Composables.set(setModifier, composer, materialized);
            // The marker is 4 wide and 30 high, rounded to a 2-unit radius. It is accent-colored
            // when selected and a faint border color at 28% alpha otherwise.
            UiModifier markerModifier = ModifierUtils.clip(SizeModifiers.height(SizeModifiers.width(base, 4.0F), 30.0F),
                    RoundedShapes.rounded(2.0F));
            long markerColor;
            if (selected) {
                markerColor = theme.accent;
            } else {
                markerColor = ColorUtils.withAlpha(0.28F, theme.border);
            }
            RectShape rectangle = ModifierUtils.rectangle;
            // Since the clip already rounds the marker, its background is drawn with the plain
            // rectangle shape.
            BoxLayouts.emptyBox(ModifierUtils.background(markerModifier, markerColor, rectangle), composer, 0);
            Spacers.spacer(composer, SizeModifiers.width(base, 12.0F));
            // The weighted column fills the space between the marker and the badge, so long names
            // push against the badge instead of past it.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentCompositionLocalMap();
            UiModifier columnMaterialized = ComposeRuntime.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composables.set(setPolicy, composer, columnPolicy);
            Composables.set(setLocals, composer, columnLocals);
            ComposeShortcuts.setKeyHash(columnKeyHash, composer, setKeyHash, composer, keyHashBlock);
            Composables.set(setModifier, composer, columnMaterialized);
            String name = tile.formation.getName();
            LocalKey typography = TypographyLocal.key;
            TextStyleSpec nameStyle = ((TextStyles) composer.consume(typography)).titleSmall;
            FontWeights nameWeight = selected ? FontWeights.bold : FontWeights.normal;
            TextComposable.text(name, null, theme.ink, 0L, nameWeight, 0L, null, 0L, 2, false, 1, 0, null, nameStyle,
                    composer, 0, 24960, 110522);
            // The status line tells the two states apart in words as well as in color: "Selected
            // for editing" or "Tap to open".
            String status = selected ? "Selected for editing" : "Tap to open";
            TextStyleSpec statusStyle = ((TextStyles) composer.consume(typography)).labelSmall;
            TextComposable.text(status, null, theme.inkSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, statusStyle,
                    composer, 0, 0, 131066);
            // Closes the name column before the badge box is emitted as the row's next child.
            composer.end(true);
            BoxAlignment center = Alignments.center;
            // The badge is at least 34 by 28 units and clipped to a 14-unit radius. It uses the
            // accent container when selected and the soft highlight otherwise.
            UiModifier badgeModifier = ModifierUtils.background(ModifierUtils.clip(SizeModifiers.minSize(base, 34.0F, 28.0F),
                    RoundedShapes.rounded(14.0F)), selected ? theme.accentContainer : theme.highlightSoft, rectangle);
            BoxPolicy boxPolicy = BoxLayouts.measurePolicy(center, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocals = composer.currentCompositionLocalMap();
            UiModifier boxMaterialized = ComposeRuntime.materialize(composer, badgeModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composables.set(setPolicy, composer, boxPolicy);
            Composables.set(setLocals, composer, boxLocals);
            ComposeShortcuts.setKeyHash(boxKeyHash, composer, setKeyHash, composer, keyHashBlock);
            Composables.set(setModifier, composer, boxMaterialized);
            // The play count is shown as a plain decimal string, so a formation with no plays
            // shows "0".
            String count = String.valueOf(tile.playCount);
            TextStyleSpec countStyle = ((TextStyles) composer.consume(typography)).labelMedium;
            FontWeights bold = FontWeights.bold;
            TextComposable.text(count, null, selected ? theme.accent : theme.inkSecondary, 0L, bold, 0L, null, 0L, 0, false,
                    0, 0, null, countStyle, composer, 1572864, 0, 131002);
            composer.end(true);
            // The first end(true) closes the badge box, the second closes the row.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps tile, selected, onClick and the caller's changed value.
            scope.block = new sg(tile, selected, onClick, changed, 2);
        }
    }

    /**
     * Shows a picture from a file path, scaled to fit over a backdrop. A callback built from the
     * path and maxSize is cached, and a launched effect keyed on both receives it along with a
     * remembered image state. While that state is null nothing is drawn. Once it holds an image, a
     * painter sized to the bitmap is cached and drawn centered.
     */
    public static final void showBitmap(String imagePath, String contentDescription, UiModifier modifier, int maxSize,
            UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(114435643);
        int dirty = changed | (composer.changed(imagePath) ? 4 : 2) | (composer.changed(contentDescription) ? 32 : 16);
        // Bit 3 of defaults (value 8) means the caller left out maxSize. Its slot is then filled
        // with 0xc00, so it is never compared, and the size becomes 520 inside the body.
        int sizeDefault = defaults & 8;
        int flags;
        if (sizeDefault != 0) {
            flags = dirty | 0xc00;
        } else {
            flags = dirty | (composer.changedInt(maxSize) ? 2048 : 1024);
        }
        // 0x493 checks the path, description, modifier and size slots; 1170 is 2+16+128+1024. The
        // modifier slot is never compared here, so it depends entirely on the caller's bits.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            if (sizeDefault != 0) {
                // showPlayCard passes 0 for the size together with defaults 8, so card pictures
                // always use 520.
                maxSize = 520;
            }
            Integer boxedSize = maxSize;
            // The cached callback is rebuilt when the path slot reads 4 or the size slot reads
            // 2048. With the default size, 0xc00 sets bits 10 and 11, so (flags & 0x1c00) is 3072,
            // not 2048, and the size alone never rebuilds it.
            int invalid = ((flags & 0xe) == 4 ? 1 : 0) | ((flags & 0x1c00) == 2048 ? 1 : 0);
            Object loader = composer.rememberedValue();
            SharedValue empty = ComposerEmpty.EMPTY;
            if (invalid != 0 || loader == empty) {
                loader = new su(imagePath, maxSize, null);
                composer.updateRememberedValue(loader);
            }
            Callback2 load = (Callback2) loader;
            Object imageState = composer.rememberedValue();
            // The image state is created once and kept across passes. This function does not reset
            // it when imagePath changes.
            if (imageState == empty) {
                imageState = SharedUi.mutableState(null);
                composer.updateRememberedValue(imageState);
            }
            MutableValue image = (MutableValue) imageState;
            // The effect holder is rebuilt whenever the cached callback instance changes, which in
            // turn follows the path and size checks above.
            boolean loadChanged = composer.changedInstance(load);
            Object effect = composer.rememberedValue();
            if (loadChanged || effect == empty) {
                effect = new ij2(load, image, null, 0);
                composer.updateRememberedValue(effect);
            }
            // Load the picture off the main thread whenever the path or size changes
            Effects.launchedEffect(imagePath, boxedSize, (Callback2) effect, composer);
            AndroidImage value = (AndroidImage) image.getValue();
            // Two replace groups with neighbouring keys separate the empty case from the image
            // case. The single end(false) below closes whichever one was opened.
            if (value == null) {
                composer.startReplaceGroup(-1051011954);
            } else {
                composer.startReplaceGroup(-1051011953);
                // The backdrop color fills the caller's modifier area behind the picture, so
                // letterboxed space around a fitted image is painted too.
                UiModifier backdrop = ModifierUtils.background(modifier, ColorUtils.backdrop, ModifierUtils.rectangle);
                // Only the content description's slot (mask 0x70) is forwarded to the image call;
                // the other forwarded bits are fixed.
                int imageFlags = flags & 0x70 | 0x6000;
                BoxAlignment center = Alignments.center;
                boolean imageChanged = composer.changed(value);
                Object painter = composer.rememberedValue();
                // A painter is built once for each distinct image value and reused until the image
                // changes. filterQuality is set before the painter is stored.
                if (imageChanged || painter == empty) {
                    Bitmap bitmap = value.bitmap;
                    int width = bitmap.getWidth();
                    // Packs width and height into one long size value
                    long size = bitmap.getHeight() & 0xffffffffL | (long) width << 32;
                    // For a 640 by 480 bitmap the packed size is 640 << 32 | 480 = 2748779069920.
                    // The 0xffffffffL mask keeps the height in the low 32 bits without sign
                    // extension.
                    ImagePainter created = new ImagePainter(value, size);
                    painter = created;
                    created.filterQuality = 1;
                    composer.updateRememberedValue(painter);
                }
                // The picture is scaled with fit and centered inside the backdrop.
                ImageComposables.image((ImagePainter) painter, contentDescription, backdrop, center, ContentScales.fit, 1.0F,
                        null, composer, imageFlags & 0x70 | 0x6008, 0);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block gets the resolved maxSize and the original defaults, so a rerun
            // resolves the default the same way.
            scope.block = new d4(imagePath, contentDescription, modifier, maxSize, changed, defaults);
        }
    }

    /**
     * Shows a dialog with a single text field. What is typed is kept in a remembered state seeded
     * once from initialValue, so a later initialValue does not overwrite it while the dialog stays
     * composed. The confirm lambda captures onConfirm and that state, the dismiss lambda captures
     * onDismiss, and the content lambda captures the hint, the state and the label.
     */
    public static final void showTextInputDialog(String title, String label, String initialValue, Callback0 onDismiss,
            Callback1 onConfirm, String hint, UiComposer composer, int changed, int defaults) {
        composer.startRestartGroup(1656514522);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // initialValue is compared only when its slot (0x180) is empty. onConfirm is always
        // compared, in the fifth slot (16384/8192); label and onDismiss are never compared.
        int withValue = ((changed & 0x180) == 0 ? dirty | (composer.changed(initialValue) ? 256 : 128) : dirty)
                | (composer.changedInstance(onConfirm) ? 16384 : 8192);
        // Bit 5 of defaults (0x20) marks the hint as left out. Its slot is then set to 0x30000 so
        // it reads as unchanged, and the body replaces the hint with null.
        int hintDefault = defaults & 0x20;
        int flags;
        String hintText;
        if (hintDefault != 0) {
            flags = withValue | 0x30000;
            hintText = hint;
        } else {
            hintText = hint;
            flags = withValue | (composer.changed(hint) ? 131072 : 65536);
        }
        // 0x12493 keeps bit 0 and the "same" bit of six slots. The dialog is skipped only when the
        // masked value is 74898 (0x12492).
        if (composer.shouldExecute(flags & 1, (0x12493 & flags) != 74898)) {
            if (hintDefault != 0) {
                hintText = null;
            }
            Object remembered = composer.rememberedValue();
            // The text state is seeded from initialValue only on the first pass, when the slot
            // still holds the EMPTY sentinel.
            if (remembered == ComposerEmpty.EMPTY) {
                remembered = SharedUi.mutableState(initialValue);
                composer.updateRememberedValue(remembered);
            }
            MutableValue input = (MutableValue) remembered;
            Dialogs.alertDialog(onDismiss, ComposeUtils.composableLambda(-880860638, new k4(onConfirm, input, 4), composer),
                    null, ComposeUtils.composableLambda(-494998236, new uy1(onDismiss, 1, (byte) 0), composer),
                    ComposeUtils.composableLambda(-109135834, new c4(title, 18), composer),
                    ComposeUtils.composableLambda(83795367, new f4(hintText, input, label, 7), composer), null, 0L, 0L, 0L,
                    0L, null, composer, 1772598, 0, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // hintText is stored after it was resolved. If defaults still marks the hint as left
            // out, a rerun nulls it again.
            scope.block = new yy1(title, label, initialValue, onDismiss, onConfirm, hintText, changed, defaults);
        }
    }

    /**
     * Draws the 270 by 270 card for starting a new play: a plus sign in a 62-unit accent tile, a
     * bold "New play" title and a caption. The whole card runs onClick.
     */
    public static final void showNewPlayButton(Callback0 onClick, UiComposer composer, int changed) {
        composer.startRestartGroup(-281602124);
        // Only onClick is compared; (dirty & 3) must equal 2 for the card to be skipped.
        int dirty = changed | (composer.changedInstance(onClick) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ScoreboardState theme = (ScoreboardState) composer.consume(LocalThemeColors.key);
            RoundedShape shape = RoundedShapes.rounded(16.0F);
            HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
            SharedValue center = Arrangements.center;
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The clickable modifier is applied before the 20 units of padding, so the padded
            // interior belongs to the click area. The border uses the border color at 65% alpha.
            UiModifier modifier = ComposeUtils.paddingAll(ComposeUtils.clickableDefault(BorderUtils.border(
                    ModifierUtils.background(ModifierUtils.clip(SizeModifiers.size(base, 270.0F, 270.0F), shape),
                            theme.surface, shape),
                    1.0F, ColorUtils.withAlpha(0.65F, theme.border), shape), false, null, null, onClick, 15), 20.0F);
            // A centered arrangement with horizontal centering stacks the icon, title and caption
            // in the middle of the square.
            ColumnPolicy policy = ColumnLayouts.measurePolicy(center, centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposeRuntime.materialize(composer, modifier);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
            Composables.set(setPolicy, composer, policy);
            NodeSetter setLocals = NodeSetters.setLocals;
            Composables.set(setLocals, composer, locals);
            Integer boxedHash = keyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            Composables.set(setKeyHash, composer, boxedHash);
            NodeAction keyHashBlock = NodeSetters.keyHashBlock;
            Composables.applyNode(composer, keyHashBlock);
            NodeSetter setModifier = NodeSetters.setModifier;
            Composables.set(setModifier, composer, materialized);
            BoxAlignment boxCenter = Alignments.center;
            // The icon tile is a 62-unit square clipped to a 20-unit radius and filled with the
            // accent container color.
            UiModifier iconModifier = ModifierUtils.background(ModifierUtils.clip(SizeModifiers.squareSize(base, 62.0F),
                    RoundedShapes.rounded(20.0F)), theme.accentContainer, ModifierUtils.rectangle);
            BoxPolicy boxPolicy = BoxLayouts.measurePolicy(boxCenter, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocals = composer.currentCompositionLocalMap();
            UiModifier boxMaterialized = ComposeRuntime.materialize(composer, iconModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composables.set(setPolicy, composer, boxPolicy);
            Composables.set(setLocals, composer, boxLocals);
            ComposeShortcuts.setKeyHash(boxKeyHash, composer, setKeyHash, composer, keyHashBlock);
            Composables.set(setModifier, composer, boxMaterialized);
            LocalKey typography = TypographyLocal.key;
            TextStyleSpec plusStyle = ((TextStyles) composer.consume(typography)).headlineLarge;
            TextComposable.text("\uff0b", null, theme.accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, plusStyle,
                    composer, 6, 0, 131066);
            // This call has to close the icon box. The end(true) at the end of the body closes
            // only the outer column.
            ComposeShortcuts.endNodeThenSpacer(composer, true, base, 16.0F, composer);
            TextStyleSpec titleStyle = ((TextStyles) composer.consume(typography)).titleLarge;
            TextComposable.text("New play", null, 0L, 0L, FontWeights.bold, 0L, null, 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 1572870, 0, 131006);
            TextStyleSpec bodyStyle = ((TextStyles) ComposeShortcuts.spacerThenConsume(base, 4.0F, composer,
                    typography)).bodyMedium;
            TextComposable.text("Draw from this formation", null, theme.inkSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, bodyStyle, composer, 6, 0, 131066);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps onClick and the caller's changed value.
            scope.block = new b4(onClick, changed, 27);
        }
    }

    /**
     * Draws a 270 by 270 play card. A 148-unit preview shows either the imported picture or the
     * diagram, with a corner badge naming the source. Below come the name, a summary made of the
     * category, a family that differs from the name and the default hole, and the notes when they
     * are not blank.
     */
    public static final void showPlayCard(PlayDefinition definition, PlayDiagram diagram, boolean drawn, Callback0 onClick,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-894123610);
        int dirty;
        if ((changed & 6) == 0) {
            // As with tiles, bit 3 of the definition slot decides between equality and instance
            // comparison.
            dirty = (((changed & 8) == 0 ? composer.changed(definition) : composer.changedInstance(definition)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 6 (0x40) plays the same role for the diagram slot: clear means changed(), set
            // means changedInstance().
            dirty |= ((changed & 0x40) == 0 ? composer.changed(diagram) : composer.changedInstance(diagram)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(drawn) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // Four slots are tested; 1170 (2+16+128+1024) means every one reports unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ScoreboardState theme = (ScoreboardState) composer.consume(LocalThemeColors.key);
            RoundedShape shape = RoundedShapes.rounded(16.0F);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The card is clipped, filled with the surface color and outlined at 72% alpha. The
            // clickable gets onClick and the string "Open " plus the play name.
            UiModifier modifier = ComposeUtils.clickableDefault(BorderUtils.border(ModifierUtils.background(
                    ModifierUtils.clip(SizeModifiers.size(base, 270.0F, 270.0F), shape), theme.surface, shape), 1.0F,
                    ColorUtils.withAlpha(0.72F, theme.border), shape), false,
                    ComposeShortcuts.join("Open ", definition.getName()), null, onClick, 13);
            ColumnPolicy policy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposeRuntime.materialize(composer, modifier);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
            Composables.set(setPolicy, composer, policy);
            NodeSetter setLocals = NodeSetters.setLocals;
            Composables.set(setLocals, composer, locals);
            Integer boxedHash = keyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            Composables.set(setKeyHash, composer, boxedHash);
            NodeAction keyHashBlock = NodeSetters.keyHashBlock;
            Composables.applyNode(composer, keyHashBlock);
            NodeSetter setModifier = NodeSetters.setModifier;
            Composables.set(setModifier, composer, materialized);
            // The preview area fills the width at 148 units high on the surfaceVariant color, and
            // its box aligns children to the alignment named corner.
            UiModifier previewSize = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 148.0F);
            long previewColor = theme.surfaceVariant;
            RectShape rectangle = ModifierUtils.rectangle;
            UiModifier preview = ModifierUtils.background(previewSize, previewColor, rectangle);
            BoxAlignment corner = Alignments.corner;
            BoxPolicy boxPolicy = BoxLayouts.measurePolicy(corner, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocals = composer.currentCompositionLocalMap();
            UiModifier boxMaterialized = ComposeRuntime.materialize(composer, preview);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composables.set(setPolicy, composer, boxPolicy);
            Composables.set(setLocals, composer, boxLocals);
            ComposeShortcuts.setKeyHash(boxKeyHash, composer, setKeyHash, composer, keyHashBlock);
            Composables.set(setModifier, composer, boxMaterialized);
            Alignments boxScope = Alignments.boxScope;
            String importedImagePath = definition.getImportedImagePath();
            // A drawn play always shows its diagram, even when a picture was imported
            String imagePath = drawn ? null : importedImagePath;
            // If a picture path applies, showBitmap gets defaults 8, so its 0 size becomes 520,
            // and the fill-size modifier lets the picture take the whole preview.
            if (imagePath != null) {
                composer.startReplaceGroup(-1463213389);
                showBitmap(imagePath, ComposeShortcuts.join("Imported picture of ", definition.getName()),
                        SizeModifiers.fillMaxSize, 0, composer, 384, 8);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1462973542);
                // dirty >> 3 & 0xe moves the diagram slot (bits 4-6) down to slot 0 of the diagram
                // call. Example: a changed diagram recorded 32, which arrives there as 4.
                SharedUi.playDiagram(diagram, SizeModifiers.fillMaxSize, null, true, null, null, null, null, composer,
                        PlayDiagram.$stable | 0xc30 | dirty >> 3 & 0xe, 244);
                composer.end(false);
            }
            // The badge is chosen in priority order. Example: drawn false with a picture path
            // gives "IMPORTED" and shows the picture; drawn true with the same path gives "DRAWN"
            // and shows the diagram; no path and not drawn gives "ALIGNMENT".
            String badge = drawn ? "DRAWN" : definition.getImportedImagePath() != null ? "IMPORTED" : "ALIGNMENT";
            LocalKey typography = TypographyLocal.key;
            TextStyleSpec badgeStyle = ((TextStyles) composer.consume(typography)).labelSmall;
            FontWeights bold = FontWeights.bold;
            long spacing = TextUnits.sp(0.8);
            long badgeColor = drawn ? theme.accent : theme.inkSecondary;
            // The badge label is aligned inside the preview box, padded 10 from the edge, clipped
            // to a 12-unit radius and set on the raised surface color at 92% alpha.
            TextComposable.text(badge, ComposeUtils.padding(ModifierUtils.background(ModifierUtils.clip(
                    ComposeUtils.paddingAll(boxScope.align(base, corner), 10.0F), RoundedShapes.rounded(12.0F)),
                    ColorUtils.withAlpha(0.92F, theme.surfaceRaised), rectangle), 9.0F, 5.0F),
                    badgeColor, 0L, bold, spacing, null, 0L, 0, false, 0, 0, null, badgeStyle, composer, 102236160, 0,
                    130744);
            // This call has to close the preview box, so the name and summary below are emitted
            // into the card's column.
            ComposeShortcuts.endNodeThenSpacer(composer, true, base, 14.0F, composer);
            String name = definition.getName();
            TextStyleSpec titleStyle = ((TextStyles) composer.consume(typography)).titleLarge;
            long ink = theme.ink;
            TextComposable.text(name, ComposeUtils.paddingDefault(base, 16.0F, 0.0F, 2), ink, 0L, bold, 0L, null, 0L, 2,
                    false, 1, 0, null, titleStyle, composer, 1572912, 24960, 110520);
            Spacers.spacer(composer, SizeModifiers.height(base, 4.0F));
            // The summary always starts with the category label; the other pieces are optional.
            GrowableList details = ComposeUtils.newListBuilder();
            details.add(definition.getCategory().getLabel());
            // The family is added only when it is not blank and differs from the name. A play
            // named "Power" in family "Power" therefore shows only its category.
            if (!TextChecks.isBlank(definition.getFamily())
                    && !EditorSupport.same(definition.getFamily(), definition.getName())) {
                details.add(definition.getFamily());
            }
            RunGap defaultGap = definition.getDefaultGap();
            if (defaultGap != null) {
                // The hole label always uses the default numbering scheme, not a setting taken
                // from the state.
                details.add(defaultGap.holeLabel(HoleNumbering.Companion.getDefault()));
            }
            // The pieces are joined with a middle dot, so labels A, B and C become "A · B · C".
            String summary = CollectionHelpers.joinToString(ComposeUtils.buildList(details), " \u00b7 ", null, null, null,
                    62);
            TextStyleSpec summaryStyle = ((TextStyles) composer.consume(typography)).labelMedium;
            long secondary = theme.inkSecondary;
            TextComposable.text(summary, ComposeUtils.paddingDefault(base, 16.0F, 0.0F, 2), secondary, 0L, null, 0L, null,
                    0L, 2, false, 1, 0, null, summaryStyle, composer, 48, 24960, 110584);
            String notes = definition.getNotes();
            // The notes are shown only when not null and not blank. The other branch opens an
            // empty group, so the single end(false) after the branch closes whichever group
            // exists.
            if (notes != null && !TextChecks.isBlank(notes)) {
                ComposeShortcuts.startGroupThenSpacer(composer, 1193482453, base, 6.0F, composer);
                TextStyleSpec notesStyle = ((TextStyles) composer.consume(typography)).bodySmall;
                long notesColor = theme.inkSecondary;
                TextComposable.text(notes, ComposeUtils.paddingDefault(base, 16.0F, 0.0F, 2), notesColor, 0L, null, 0L,
                        null, 0L, 2, false, 2, 0, null, notesStyle, composer, 48, 24960, 110584);
            } else {
                composer.startReplaceGroup(1152763302);
            }
            composer.end(false);
            // Closes the card's column; the preview box was already closed before the name.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps definition, diagram, drawn, onClick and the caller's changed
            // value.
            scope.block = new kc1(definition, diagram, drawn, onClick, changed, 1);
        }
    }

    /**
     * Shows a dialog for editing a draft's details and tags. It keeps its own copy of the draft in
     * remembered state, seeded once, and a flag for a nested new-tag dialog. The confirm lambda
     * captures onSave, the state and the edited draft; the content lambda captures the theme, the
     * state, the edited draft and the flag. While the flag is true, a "New tag" text dialog is
     * drawn after it.
     */
    public static final void showTagEditor(PlayDraft draft, PlayMakerUiState state, Callback1 onAddTag, Callback0 onDismiss,
            Callback1 onSave, UiComposer composer, int changed) {
        composer.startRestartGroup(-1317125826);
        // draft and state are compared by instance, as are onAddTag and onSave (slot 4,
        // 16384/8192); onDismiss's slot holds only the caller's bits.
        int dirty = changed | (composer.changedInstance(draft) ? 4 : 2) | (composer.changedInstance(state) ? 32 : 16)
                | (composer.changedInstance(onAddTag) ? 256 : 128) | (composer.changedInstance(onSave) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object remembered = composer.rememberedValue();
            SharedValue empty = ComposerEmpty.EMPTY;
            if (remembered == empty) {
                // The edited draft is seeded only on the first pass. A different draft passed
                // later does not replace it while this dialog stays composed.
                remembered = SharedUi.mutableState(draft);
                composer.updateRememberedValue(remembered);
            }
            MutableValue editedDraft = (MutableValue) remembered;
            Object dialogState = composer.rememberedValue();
            if (dialogState == empty) {
                dialogState = SharedUi.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(dialogState);
            }
            MutableValue showNewTag = (MutableValue) dialogState;
            ScoreboardState theme = (ScoreboardState) composer.consume(LocalThemeColors.key);
            Dialogs.alertDialog(onDismiss, ComposeUtils.composableLambda(332699638, new f4(onSave, state, editedDraft, 6),
                    composer), null, ComposeUtils.composableLambda(-1862529228, new uy1(onDismiss, 0, (byte) 0), composer),
                    ComposeUtils.composableLambda(237209202, new ca(14, draft), composer),
                    ComposeUtils.composableLambda(1287078417, new h4(theme, state, editedDraft, showNewTag, 10), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
            if ((Boolean) showNewTag.getValue()) {
                composer.startReplaceGroup(334611176);
                Object dismissHolder = composer.rememberedValue();
                if (dismissHolder == empty) {
                    // The dismiss holder is created only once. Its only capture is the remembered
                    // flag, which is the same object on every pass.
                    dismissHolder = new ic1(showNewTag, 23);
                    composer.updateRememberedValue(dismissHolder);
                }
                Callback0 onDismissTag = (Callback0) dismissHolder;
                // (dirty & 0x380) == 256 means onAddTag was reported changed, which forces the
                // confirm holder to be rebuilt with the new callback.
                int addTagChanged = (dirty & 0x380) == 256 ? 1 : 0;
                Object confirmHolder = composer.rememberedValue();
                if (addTagChanged != 0 || confirmHolder == empty) {
                    // The confirm holder captures onAddTag, the edited draft and the flag
                    // together.
                    confirmHolder = new vl(onAddTag, editedDraft, showNewTag, 1);
                    composer.updateRememberedValue(confirmHolder);
                }
                // The nested dialog starts empty. defaults 32 marks the hint as left out, so it is
                // shown without one.
                showTextInputDialog("New tag", "Tag name", "", onDismissTag, (Callback1) confirmHolder, null, composer, 3510,
                        32);
            } else {
                // The closed branch uses its own group key, so hiding the nested dialog removes
                // its nodes.
                composer.startReplaceGroup(278755748);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the draft passed in, not the edited copy; the copy lives in
            // the remembered slot.
            scope.block = new ix1(draft, state, onAddTag, onDismiss, onSave, changed);
        }
    }

    /**
     * Draws a play as a list row instead of a card. The row is clickable, has a 48-unit height
     * constraint, and shows the name, a summary and the notes when they are not blank. Unlike the
     * card, the summary also lists the play's tag names.
     */
    public static final void showPlayRow(PlayDefinition definition, List tagNames, Callback0 onClick, UiComposer composer,
            int changed) {
        composer.startRestartGroup(934761903);
        int dirty;
        if ((changed & 6) == 0) {
            // The definition slot uses bit 3 to choose equality or instance comparison, as in the
            // card.
            dirty = (((changed & 8) == 0 ? composer.changed(definition) : composer.changedInstance(definition)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // tagNames is compared by instance, so passing a newly built list counts as a change
            // even if it holds the same names.
            dirty |= composer.changedInstance(tagNames) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ScoreboardState theme = (ScoreboardState) composer.consume(LocalThemeColors.key);
            RoundedShape shape = RoundedShapes.rounded(12.0F);
            VerticalAlign centerVertically = Alignments.centerVertically;
            // The click modifier is applied before the 14 and 10 units of padding, so the padded
            // area is clickable. Its label reads "Open " plus the play name.
            UiModifier modifier = ComposeUtils.padding(ComposeUtils.clickableDefault(BorderUtils.border(
                    ModifierUtils.background(ModifierUtils.clip(SizeModifiers.heightInDefault(
                            SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), 48.0F, 0.0F, 2), shape),
                            theme.surface, shape),
                    1.0F, ColorUtils.withAlpha(0.72F, theme.border), shape), false,
                    ComposeShortcuts.join("Open ", definition.getName()), null, onClick, 13), 14.0F, 10.0F);
            RowPolicy rowPolicy = RowLayouts.measurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentCompositionLocalMap();
            UiModifier materialized = ComposeRuntime.materialize(composer, modifier);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
            Composables.set(setPolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            Composables.set(setLocals, composer, locals);
            Integer boxedHash = keyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            Composables.set(setKeyHash, composer, boxedHash);
            NodeAction keyHashBlock = NodeSetters.keyHashBlock;
            Composables.applyNode(composer, keyHashBlock);
            NodeSetter setModifier = NodeSetters.setModifier;
            Composables.set(setModifier, composer, materialized);
            // The weighted column takes the row's full free width, since it is the only child.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentCompositionLocalMap();
            UiModifier columnMaterialized = ComposeRuntime.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composables.set(setPolicy, composer, columnPolicy);
            Composables.set(setLocals, composer, columnLocals);
            ComposeShortcuts.setKeyHash(columnKeyHash, composer, setKeyHash, composer, keyHashBlock);
            Composables.set(setModifier, composer, columnMaterialized);
            String name = definition.getName();
            LocalKey typography = TypographyLocal.key;
            TextStyleSpec nameStyle = ((TextStyles) composer.consume(typography)).titleMedium;
            FontWeights bold = FontWeights.bold;
            TextComposable.text(name, null, theme.ink, 0L, bold, 0L, null, 0L, 2, false, 1, 0, null, nameStyle, composer,
                    1572864, 24960, 110522);
            GrowableList details = ComposeUtils.newListBuilder();
            details.add(definition.getCategory().getLabel());
            if (!TextChecks.isBlank(definition.getFamily())
                    && !EditorSupport.same(definition.getFamily(), definition.getName())) {
                details.add(definition.getFamily());
            }
            RunGap defaultGap = definition.getDefaultGap();
            if (defaultGap != null) {
                details.add(defaultGap.holeLabel(HoleNumbering.Companion.getDefault()));
            }
            // All tag names go into the summary as one piece. Tags "Red" and "Blue" become "Red,
            // Blue" between the other dot-separated pieces.
            if (!tagNames.isEmpty()) {
                details.add(CollectionHelpers.joinToString(tagNames, ", ", null, null, null, 62));
            }
            String summary = CollectionHelpers.joinToString(ComposeUtils.buildList(details), " \u00b7 ", null, null, null,
                    62);
            TextStyleSpec summaryStyle = ((TextStyles) composer.consume(typography)).labelMedium;
            TextComposable.text(summary, null, theme.inkSecondary, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                    summaryStyle, composer, 0, 24960, 110586);
            String notes = definition.getNotes();
            if (notes != null && !TextChecks.isBlank(notes)) {
                composer.startReplaceGroup(-750107149);
                TextStyleSpec notesStyle = ((TextStyles) composer.consume(typography)).bodySmall;
                TextComposable.text(notes, null, theme.inkSecondary, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                        notesStyle, composer, 0, 24960, 110586);
            } else {
                composer.startReplaceGroup(-793131367);
            }
            // These three ends close, in order, the notes group, the column and the row.
            composer.end(false);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps definition, tagNames, onClick and the caller's changed
            // value.
            scope.block = new i4(definition, tagNames, onClick, changed, 21);
        }
    }

    /**
     * Entry point of the playbook. It resolves the view model (looked up from the store owner
     * unless a rerun reuses the one passed in) and collects uiState. Navigation is held as
     * saveable ids for the formation and play being edited, the play being viewed and newly
     * created items, plus remembered states for pending details, a details draft and a delete
     * flag. The first match, in the order formation editor, play editor, play detail, overview, is
     * drawn. Each early branch closes its restart group itself and returns.
     */
    public static final void showPlaybookScreen(Callback0 onBack, boolean canEdit, UiModifier modifier,
            PlayEditorViewModel viewModel, UiComposer composer, int changed) {
        composer.startRestartGroup(-1302840898);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedBoolean(canEdit) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // When the caller gives nothing for the view model's slot, it is set to 0x400, the "same"
        // value, so the model itself never marks the screen as changed.
        int flags = (changed & 0xc00) == 0 ? dirty | 0x400 : dirty;
        PlayEditorViewModel model;
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            composer.startDefaults();
            int resolved;
            // If bit 0 of changed is set and the composer says the defaults are still valid, the
            // defaults group is skipped and the viewModel argument is reused. Otherwise the model
            // is looked up again.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // resolved clears the view model's slot (bits 10-12). Flags forwarded from it
                // later therefore carry nothing about the model.
                resolved = flags & ~0x1c00;
                model = viewModel;
            } else {
                ViewModelInitializer initializer = PlayEditorViewModel.initializer;
                StoreOwner owner = StoreOwnerLocal.current(composer);
                // Without a store owner the lookup cannot go on: the failure is reported with this
                // message and the function returns at once.
                if (owner == null) {
                    AlignmentSupport.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ExtrasBundle extras = SaveableHelpers.creationExtras(owner);
                // The model is obtained for the PlayEditorViewModel class from the owner's store,
                // using the class initializer and the owner's creation extras.
                model = (PlayEditorViewModel) ViewModels.obtain(ClassRefs.of(PlayEditorViewModel.class), owner, null,
                        initializer, extras, composer);
                resolved = flags & ~0x1c00;
            }
            composer.endDefaults();
            // uiState is read through this state object. Every getValue below reads the latest
            // collected value and ties this group to later emissions.
            StateValue uiState = FlowStates.collectAsState(model.uiState, composer);
            // The empty input array means the saved id is never reset because some input changed.
            // It starts from whatever the cached initializer returns and survives through the
            // saveable mechanism.
            Object[] playEditInputs = new Object[0];
            Object remembered = composer.rememberedValue();
            SharedValue empty = ComposerEmpty.EMPTY;
            if (remembered == empty) {
                remembered = new s21(27);
                composer.updateRememberedValue(remembered);
            }
            MutableValue editingPlayId = (MutableValue) SaveableHelpers.rememberSaveable(playEditInputs,
                    (Callback0) remembered, composer, 48);
            Object[] createdPlayInputs = new Object[0];
            Object createdPlayInit = composer.rememberedValue();
            if (createdPlayInit == empty) {
                createdPlayInit = new s21(28);
                composer.updateRememberedValue(createdPlayInit);
            }
            MutableValue createdPlayId = (MutableValue) SaveableHelpers.rememberSaveable(createdPlayInputs,
                    (Callback0) createdPlayInit, composer, 48);
            // Pending details, the details draft and the delete flag are plain remembered states
            // and are not registered with rememberSaveable like the ids.
            Object pendingDetailsState = composer.rememberedValue();
            // foundName is shared by the play editor and detail branches; only one of them runs in
            // any one pass.
            String foundName = null;
            if (pendingDetailsState == empty) {
                pendingDetailsState = SharedUi.mutableState(null);
                composer.updateRememberedValue(pendingDetailsState);
            }
            MutableValue pendingDetails = (MutableValue) pendingDetailsState;
            Object[] viewingInputs = new Object[0];
            Object viewingInit = composer.rememberedValue();
            if (viewingInit == empty) {
                viewingInit = new s21(29);
                composer.updateRememberedValue(viewingInit);
            }
            MutableValue viewingPlayId = (MutableValue) SaveableHelpers.rememberSaveable(viewingInputs,
                    (Callback0) viewingInit, composer, 48);
            Object detailsDraftState = composer.rememberedValue();
            if (detailsDraftState == empty) {
                detailsDraftState = SharedUi.mutableState(null);
                composer.updateRememberedValue(detailsDraftState);
            }
            MutableValue detailsDraft = (MutableValue) detailsDraftState;
            Object confirmDeleteState = composer.rememberedValue();
            if (confirmDeleteState == empty) {
                confirmDeleteState = SharedUi.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(confirmDeleteState);
            }
            MutableValue confirmDelete = (MutableValue) confirmDeleteState;
            Object[] formationEditInputs = new Object[0];
            Object formationEditInit = composer.rememberedValue();
            if (formationEditInit == empty) {
                formationEditInit = new ty1(0);
                composer.updateRememberedValue(formationEditInit);
            }
            MutableValue editingFormationId = (MutableValue) SaveableHelpers.rememberSaveable(formationEditInputs,
                    (Callback0) formationEditInit, composer, 48);
            Object[] createdFormationInputs = new Object[0];
            Object createdFormationInit = composer.rememberedValue();
            if (createdFormationInit == empty) {
                createdFormationInit = new ty1(1);
                composer.updateRememberedValue(createdFormationInit);
            }
            MutableValue createdFormationId = (MutableValue) SaveableHelpers.rememberSaveable(createdFormationInputs,
                    (Callback0) createdFormationInit, composer, 48);
            String formationEditId = (String) editingFormationId.getValue();
            Formation formation;
            // If the id no longer resolves to a formation in the playbook, formation is null and
            // the play checks below take over.
            if (formationEditId != null) {
                formation = ((PlayMakerUiState) uiState.getValue()).playbook.formation(formationEditId);
            } else {
                formation = null;
            }
            String cancelLabel = "Cancel";
            // An open formation editor takes priority over any play id that is also set, because
            // this branch returns before those ids are read.
            if (formation != null) {
                // Formation alignment editor
                composer.startReplaceGroup(687985546);
                // The formation counts as new while its id equals createdFormationId, which
                // decides the close behavior and the cancel label.
                boolean isNew = EditorSupport.same(formation.getId(), (String) createdFormationId.getValue());
                // The close holder is rebuilt when isNew, the model, the formation or either saved
                // id changes. discard ends up equal to isNew on both paths.
                boolean closeInvalid = composer.changedBoolean(isNew) | composer.changedInstance(model)
                        | composer.changedInstance(formation) | composer.changed(createdFormationId)
                        | composer.changed(editingFormationId);
                Object closeHolder = composer.rememberedValue();
                boolean discard;
                if (!closeInvalid && closeHolder != empty) {
                    discard = isNew;
                } else {
                    discard = isNew;
                    // The close handler captures discard, the model, the formation and both saved
                    // ids.
                    fp0 close = new fp0(discard, model, formation, createdFormationId, editingFormationId, 1);
                    composer.updateRememberedValue(close);
                    closeHolder = close;
                }
                Callback0 onClose = (Callback0) closeHolder;
                // The back handler receives onClose, the same callback the editor sheet gets for
                // cancelling.
                ComposeRuntime.backHandler(false, onClose, composer, 0, 1);
                String id = formation.getId();
                // The side label is upper-cased with the root locale. If the label is "Defense",
                // the heading reads "FORMATION  /  DEFENSE".
                String side = formation.getSide().getLabel().toUpperCase(Locale.ROOT);
                String heading = "FORMATION  /  ".concat(side);
                String name = formation.getName();
                PlayDiagram diagram = ((PlayMakerUiState) uiState.getValue()).playbook.alignmentDiagram(formation.getId());
                // If no alignment has been saved for the formation yet, the default diagram for
                // its side is shown.
                if (diagram == null) {
                    diagram = PlayDiagram.Companion.defaultFor(formation.getSide());
                }
                // A new formation offers "Discard formation" instead of "Cancel".
                if (discard) {
                    cancelLabel = "Discard formation";
                }
                boolean saveInvalid = composer.changedInstance(model) | composer.changedInstance(formation)
                        | composer.changed(createdFormationId) | composer.changed(editingFormationId);
                Object saveHolder = composer.rememberedValue();
                if (saveInvalid || saveHolder == empty) {
                    // The save holder captures the model, the formation and both saved ids, and it
                    // is rebuilt when any of them changes.
                    o20 save = new o20(model, formation, createdFormationId, editingFormationId, 8);
                    composer.updateRememberedValue(save);
                    saveHolder = save;
                }
                // resolved << 15 & 0x1c00000 moves the modifier slot (bits 7-9) up to bits 22-24,
                // the sheet's eighth slot. PlayDiagram.$stable << 12 lands in the diagram slot.
                EditorSupport.editorSheet(id, heading, name, "Where the eleven line up", diagram, onClose,
                        (Callback1) saveHolder, modifier, null, cancelLabel, "Save formation", false, null, false, composer,
                        PlayDiagram.$stable << 12 | 0xc00 | resolved << 15 & 0x1c00000, 54, 12544);
                composer.end(false);
                // This branch closes the restart group itself and returns. The scope block still
                // receives the resolved model, so a rerun does not look it up again.
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new qy1(onBack, canEdit, modifier, model, changed, 2);
                    return;
                }
                return;
            }
            // An empty group with key 682176580 marks that the formation branch was not taken.
            // Every such fall-through in this function uses the same key.
            composer.startReplaceGroup(682176580);
            composer.end(false);
            String playEditId = (String) editingPlayId.getValue();
            PlayDefinition definition;
            if (playEditId != null) {
                // The play id is resolved against the playbook; an id that no longer resolves
                // falls through to the viewer check.
                definition = ((PlayMakerUiState) uiState.getValue()).playbook.play(playEditId);
            } else {
                definition = null;
            }
            String formationName = "";
            if (definition != null) {
                // Play drawing editor
                composer.startReplaceGroup(689400758);
                // The play counts as new while its id equals createdPlayId, which switches the
                // cancel label to "Discard play".
                boolean isNew = EditorSupport.same(definition.getId(), (String) createdPlayId.getValue());
                boolean closeInvalid = composer.changedBoolean(isNew) | composer.changedInstance(model)
                        | composer.changedInstance(definition) | composer.changed(createdPlayId)
                        | composer.changed(editingPlayId);
                Object closeHolder = composer.rememberedValue();
                if (closeInvalid || closeHolder == empty) {
                    fp0 close = new fp0(isNew, model, definition, createdPlayId, editingPlayId, 2);
                    composer.updateRememberedValue(close);
                    closeHolder = close;
                }
                Callback0 onClose = (Callback0) closeHolder;
                String formationId = definition.getFormationId();
                // If the play has no formation id, or that formation is gone, formationName stays
                // "" and the heading becomes "PLAY DESIGN  /  ".
                if (formationId != null) {
                    Formation owner = ((PlayMakerUiState) uiState.getValue()).playbook.formation(formationId);
                    if (owner != null) {
                        foundName = owner.getName();
                    }
                }
                if (foundName != null) {
                    formationName = foundName;
                }
                ComposeRuntime.backHandler(false, onClose, composer, 0, 1);
                String id = definition.getId();
                String upperName = formationName.toUpperCase(Locale.ROOT);
                String heading = "PLAY DESIGN  /  ".concat(upperName);
                String name = definition.getName();
                // Example: formation "Trips" with category label "Pass" gives the subtitle "Trips
                // · Pass".
                String subtitle = ComposeShortcuts.join3(formationName, " \u00b7 ", definition.getCategory().getLabel());
                PlayMakerUiState current = (PlayMakerUiState) uiState.getValue();
                PlayDiagram diagram = current.playbook.diagramFor(definition);
                if (isNew) {
                    cancelLabel = "Discard play";
                }
                // Defense plays are limited to the SEGMENT route style. A play on any other side
                // gets every RouteStyle entry.
                List routeStyles = definition.getSide() == SideOfBall.DEFENSE ? ComposeUtils.listOf(RouteStyle.SEGMENT)
                        : RouteStyle.getEntries();
                boolean saveInvalid = composer.changedInstance(model) | composer.changedInstance(definition)
                        | composer.changed(createdPlayId) | composer.changedBoolean(isNew) | composer.changed(editingPlayId);
                Object saveHolder = composer.rememberedValue();
                if (saveInvalid || saveHolder == empty) {
                    // The save holder also captures pendingDetails, the state that the details
                    // dialog below reads.
                    saveHolder = new v20(model, definition, isNew, createdPlayId, pendingDetails, editingPlayId);
                    composer.updateRememberedValue(saveHolder);
                }
                Callback1 onSave = (Callback1) saveHolder;
                boolean definitionChanged = composer.changedInstance(definition);
                Object detailsHolder = composer.rememberedValue();
                if (definitionChanged || detailsHolder == empty) {
                    // The details holder captures the definition and pendingDetails and is rebuilt
                    // only when the definition instance changes.
                    detailsHolder = new sy1(definition, pendingDetails, 0);
                    composer.updateRememberedValue(detailsHolder);
                }
                EditorSupport.editorSheet(id, heading, name, subtitle, diagram, onClose, onSave, modifier,
                        (Callback0) detailsHolder, cancelLabel, null, false, routeStyles, false, composer,
                        PlayDiagram.$stable << 12 | resolved << 15 & 0x1c00000, 0, 11264);
                // While pendingDetails holds a value, the tag editor is drawn after the sheet,
                // seeded from its draft.
                PendingPlayDetails details = (PendingPlayDetails) pendingDetails.getValue();
                if (details == null) {
                    composer.startReplaceGroup(691317301);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(691317302);
                    PlayDraft pendingDraft = details.draft;
                    PlayMakerUiState state = (PlayMakerUiState) uiState.getValue();
                    boolean modelChanged = composer.changedInstance(model);
                    Object addTagHolder = composer.rememberedValue();
                    if (modelChanged || addTagHolder == empty) {
                        // The reference is built with the addTag name and signature on this model
                        // and cached until the model instance changes.
                        i addTag = new i(1, model, PlayEditorViewModel.class, "addTag",
                                "addTag(Ljava/lang/String;)Ljava/lang/String;", 0, 29);
                        composer.updateRememberedValue(addTag);
                        addTagHolder = addTag;
                    }
                    Callback1 onAddTag = (Callback1) (MemberReference) addTagHolder;
                    Object dismissHolder = composer.rememberedValue();
                    if (dismissHolder == empty) {
                        // The dismiss holder is created only once, because its only capture is the
                        // remembered pendingDetails state.
                        dismissHolder = new ic1(pendingDetails, 22);
                        composer.updateRememberedValue(dismissHolder);
                    }
                    Callback0 onDismissDetails = (Callback0) dismissHolder;
                    boolean applyInvalid = composer.changedInstance(model) | composer.changed(createdPlayId)
                            | composer.changedInstance(details) | composer.changed(editingPlayId);
                    Object applyHolder = composer.rememberedValue();
                    if (applyInvalid || applyHolder == empty) {
                        // The apply holder captures the model, the details value, the
                        // pendingDetails state and both play ids.
                        m3 apply = new m3(model, details, pendingDetails, createdPlayId, editingPlayId);
                        composer.updateRememberedValue(apply);
                        applyHolder = apply;
                    }
                    showTagEditor(pendingDraft, state, onAddTag, onDismissDetails, (Callback1) applyHolder, composer, 3072);
                    composer.end(false);
                }
                composer.end(false);
                // The play editor branch also closes the restart group itself and returns, so the
                // viewer and overview code do not run after it.
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new qy1(onBack, canEdit, modifier, model, changed, 3);
                    return;
                }
                return;
            }
            composer.startReplaceGroup(682176580);
            composer.end(false);
            String viewId = (String) viewingPlayId.getValue();
            PlayDefinition viewed;
            // A play that is missing or archived counts as not viewed. The viewing id stays set,
            // but this pass falls through to the overview.
            if (viewId == null || (viewed = ((PlayMakerUiState) uiState.getValue()).playbook.play(viewId)) == null
                    || viewed.isArchived()) {
                viewed = null;
            }
            if (viewed != null) {
                // Read-only play detail
                composer.startReplaceGroup(692397714);
                // The close holder captures only viewingPlayId and is rebuilt when that saved
                // state object changes.
                boolean viewChanged = composer.changed(viewingPlayId);
                Object closeHolder = composer.rememberedValue();
                if (viewChanged || closeHolder == empty) {
                    closeHolder = new ic1(viewingPlayId, 29);
                    composer.updateRememberedValue(closeHolder);
                }
                Callback0 onClose = (Callback0) closeHolder;
                ComposeRuntime.backHandler(false, onClose, composer, 0, 1);
                PlayMakerUiState current = (PlayMakerUiState) uiState.getValue();
                PlayDiagram diagram = current.playbook.diagramFor(viewed);
                String formationId = viewed.getFormationId();
                if (formationId != null) {
                    Formation owner = ((PlayMakerUiState) uiState.getValue()).playbook.formation(formationId);
                    if (owner != null) {
                        foundName = owner.getName();
                    }
                }
                if (foundName != null) {
                    formationName = foundName;
                }
                // Only tags for the play's side are considered. Names keep the playbook's tag
                // order, not the order of the play's own tag ids.
                Iterable sideTags = ((PlayMakerUiState) uiState.getValue()).playbook.tags(viewed.getSide());
                ArrayList matching = new ArrayList<>();
                for (Object candidate : sideTags) {
                    PlayTag tag = (PlayTag) candidate;
                    if (viewed.getTagIds().contains(tag.getId())) {
                        matching.add(candidate);
                    }
                }
                // The list is presized from the number of matches before the names are copied in
                // index order.
                ArrayList tagNames = new ArrayList<>(ComposeUtils.collectionSizeOrDefault(matching));
                int size = matching.size();
                int index = 0;
                while (index < size) {
                    Object tag = matching.get(index);
                    index++;
                    tagNames.add(((PlayTag) tag).getName());
                }
                // If a callback sets editingPlayId, the next pass draws the play editor, which is
                // checked before the viewer.
                boolean editInvalid = composer.changed(editingPlayId) | composer.changedInstance(viewed);
                Object editHolder = composer.rememberedValue();
                if (editInvalid || editHolder == empty) {
                    editHolder = new sy1(viewed, editingPlayId, 1);
                    composer.updateRememberedValue(editHolder);
                }
                Callback0 onEdit = (Callback0) editHolder;
                boolean viewedChanged = composer.changedInstance(viewed);
                Object detailsHolder = composer.rememberedValue();
                if (viewedChanged || detailsHolder == empty) {
                    // The details holder captures the viewed play and detailsDraft, the state that
                    // the tag editor below reads.
                    detailsHolder = new sy1(viewed, detailsDraft, 2);
                    composer.updateRememberedValue(detailsHolder);
                }
                Callback0 onEditDetails = (Callback0) detailsHolder;
                boolean actionInvalid = composer.changedInstance(model) | composer.changedInstance(viewed);
                Object actionHolder = composer.rememberedValue();
                if (actionInvalid || actionHolder == empty) {
                    // The play action holder captures the model and the viewed play, and it is
                    // rebuilt when either instance changes.
                    actionHolder = new t4(29, model, viewed);
                    composer.updateRememberedValue(actionHolder);
                }
                Callback0 onPlayAction = (Callback0) actionHolder;
                Object deleteHolder = composer.rememberedValue();
                if (deleteHolder == empty) {
                    deleteHolder = new xy1(confirmDelete, 4);
                    composer.updateRememberedValue(deleteHolder);
                }
                // resolved << 21 & 0x70000000 moves the modifier slot (bits 7-9) to bits 28-30,
                // the detail's tenth slot. resolved >> 3 & 0xe moves canEdit (bits 4-6) into slot
                // 0 of the second mask.
                PlayDetailUiKt.showPlayDetail(viewed, diagram, formationName, tagNames, onClose, onEdit, onEditDetails,
                        onPlayAction, (Callback0) deleteHolder, modifier, canEdit, composer,
                        PlayDefinition.$stable | 0x6000000 | PlayDiagram.$stable << 3 | resolved << 21 & 0x70000000,
                        resolved >> 3 & 0xe);
                PlayDraft draftValue = (PlayDraft) detailsDraft.getValue();
                // A null details draft means the tag editor is closed; its open and closed
                // branches use neighbouring group keys.
                if (draftValue == null) {
                    composer.startReplaceGroup(693356667);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(693356668);
                    PlayMakerUiState state = (PlayMakerUiState) uiState.getValue();
                    boolean modelChanged = composer.changedInstance(model);
                    Object addTagHolder = composer.rememberedValue();
                    if (modelChanged || addTagHolder == empty) {
                        i addTag = new i(1, model, PlayEditorViewModel.class, "addTag",
                                "addTag(Ljava/lang/String;)Ljava/lang/String;", 0, 24);
                        composer.updateRememberedValue(addTag);
                        addTagHolder = addTag;
                    }
                    Callback1 onAddTag = (Callback1) (MemberReference) addTagHolder;
                    Object dismissHolder = composer.rememberedValue();
                    if (dismissHolder == empty) {
                        dismissHolder = new ic1(detailsDraft, 20);
                        composer.updateRememberedValue(dismissHolder);
                    }
                    Callback0 onDismissDetails = (Callback0) dismissHolder;
                    boolean saveModelChanged = composer.changedInstance(model);
                    Object saveHolder = composer.rememberedValue();
                    if (saveModelChanged || saveHolder == empty) {
                        // The save holder captures the model and the detailsDraft state and is
                        // rebuilt when the model changes.
                        saveHolder = new oj1(2, model, detailsDraft);
                        composer.updateRememberedValue(saveHolder);
                    }
                    showTagEditor(draftValue, state, onAddTag, onDismissDetails, (Callback1) saveHolder, composer, 3072);
                    composer.end(false);
                }
                // While the delete flag is set, a confirmation titled "Delete <name>?" is drawn
                // after the detail view.
                if ((Boolean) confirmDelete.getValue()) {
                    composer.startReplaceGroup(693754956);
                    String title = ComposeShortcuts.join3("Delete ", viewed.getName(), "?");
                    Object dismissHolder = composer.rememberedValue();
                    if (dismissHolder == empty) {
                        dismissHolder = new ic1(confirmDelete, 21);
                        composer.updateRememberedValue(dismissHolder);
                    }
                    Callback0 onDismissDelete = (Callback0) dismissHolder;
                    boolean confirmInvalid = composer.changedInstance(model) | composer.changedInstance(viewed)
                            | composer.changed(viewingPlayId);
                    Object confirmHolder = composer.rememberedValue();
                    if (confirmInvalid || confirmHolder == empty) {
                        // The confirm holder captures the model, the viewed play, the delete flag
                        // and viewingPlayId.
                        zi confirm = new zi(model, viewed, confirmDelete, viewingPlayId, 6);
                        composer.updateRememberedValue(confirm);
                        confirmHolder = confirm;
                    }
                    showConfirmDialog(title, "Calls already recorded keep their history.", onDismissDelete,
                            (Callback0) confirmHolder, composer, 3504);
                } else {
                    composer.startReplaceGroup(682176580);
                }
                // The first end(false) closes the delete group, the second the viewer branch
                // group, before this branch returns on its own.
                composer.end(false);
                composer.end(false);
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new qy1(onBack, canEdit, modifier, model, changed, 0);
                    return;
                }
                return;
            }
            // Reaching here means no formation editor, play editor or viewed play applies, so the
            // overview is built.
            composer.startReplaceGroup(682176580);
            composer.end(false);
            // Playbook overview
            PlayMakerUiState state = (PlayMakerUiState) uiState.getValue();
            // Each method reference below is cached per model instance and rebuilt only when the
            // model changes.
            boolean sideModelChanged = composer.changedInstance(model);
            Object selectSideHolder = composer.rememberedValue();
            if (sideModelChanged || selectSideHolder == empty) {
                // Built with the selectSide name and a signature that takes a SideOfBall.
                i selectSide = new i(1, model, PlayEditorViewModel.class, "selectSide",
                        "selectSide(Lcom/renmebex/app/domain/model/SideOfBall;)V", 0, 25);
                composer.updateRememberedValue(selectSide);
                selectSideHolder = selectSide;
            }
            MemberReference selectSideReference = (MemberReference) selectSideHolder;
            boolean formationModelChanged = composer.changedInstance(model);
            Object selectFormationHolder = composer.rememberedValue();
            if (formationModelChanged || selectFormationHolder == empty) {
                i selectFormation = new i(1, model, PlayEditorViewModel.class, "selectFormation",
                        "selectFormation(Ljava/lang/String;)V", 0, 26);
                composer.updateRememberedValue(selectFormation);
                selectFormationHolder = selectFormation;
            }
            MemberReference selectFormationReference = (MemberReference) selectFormationHolder;
            boolean renameModelChanged = composer.changedInstance(model);
            Object renameHolder = composer.rememberedValue();
            if (renameModelChanged || renameHolder == empty) {
                // Built with the renameFormation name and a two-argument signature: a Formation
                // and a new name.
                v4 rename = new v4(2, model, PlayEditorViewModel.class, "renameFormation",
                        "renameFormation(Lcom/renmebex/app/domain/model/Formation;Ljava/lang/String;)V", 0, 10);
                composer.updateRememberedValue(rename);
                renameHolder = rename;
            }
            MemberReference renameReference = (MemberReference) renameHolder;
            boolean archiveModelChanged = composer.changedInstance(model);
            Object archiveHolder = composer.rememberedValue();
            if (archiveModelChanged || archiveHolder == empty) {
                i archive = new i(1, model, PlayEditorViewModel.class, "archiveFormation",
                        "archiveFormation(Ljava/lang/String;)V", 0, 27);
                composer.updateRememberedValue(archive);
                archiveHolder = archive;
            }
            MemberReference archiveReference = (MemberReference) archiveHolder;
            boolean listViewModelChanged = composer.changedInstance(model);
            Object listViewHolder = composer.rememberedValue();
            if (listViewModelChanged || listViewHolder == empty) {
                // Built with the setListView name and a boolean signature; the overview uses it to
                // switch the list mode.
                listViewHolder = new i(1, model, PlayEditorViewModel.class, "setListView", "setListView(Z)V", 0, 28);
                composer.updateRememberedValue(listViewHolder);
            }
            MemberReference listViewReference = (MemberReference) listViewHolder;
            Callback1 onSelectSide = (Callback1) selectSideReference;
            Callback1 onSelectFormation = (Callback1) selectFormationReference;
            boolean createFormationInvalid = composer.changedInstance(model) | composer.changed(createdFormationId)
                    | composer.changed(editingFormationId);
            Object createFormationHolder = composer.rememberedValue();
            if (createFormationInvalid || createFormationHolder == empty) {
                // The create-formation holder captures the model and both formation ids and is
                // rebuilt if any of them changes.
                createFormationHolder = new ry1(model, createdFormationId, editingFormationId, 0);
                composer.updateRememberedValue(createFormationHolder);
            }
            Callback1 onCreateFormation = (Callback1) createFormationHolder;
            Callback2 onRenameFormation = (Callback2) renameReference;
            Callback1 onArchiveFormation = (Callback1) archiveReference;
            boolean viewingChanged = composer.changed(viewingPlayId);
            Object openPlayHolder = composer.rememberedValue();
            if (viewingChanged || openPlayHolder == empty) {
                // The open-play holder captures viewingPlayId, the state that picks the viewer
                // branch on the next pass.
                openPlayHolder = new ly1(viewingPlayId, 1);
                composer.updateRememberedValue(openPlayHolder);
            }
            Callback1 onOpenPlay = (Callback1) openPlayHolder;
            Callback1 onSetListView = (Callback1) listViewReference;
            boolean createPlayInvalid = composer.changedInstance(model) | composer.changed(createdPlayId)
                    | composer.changed(editingPlayId);
            Object createPlayHolder = composer.rememberedValue();
            if (createPlayInvalid || createPlayHolder == empty) {
                // The create-play holder captures the model, createdPlayId and editingPlayId, the
                // states read by the play editor branch.
                createPlayHolder = new ry1(model, createdPlayId, editingPlayId, 1);
                composer.updateRememberedValue(createPlayHolder);
            }
            Callback1 onCreatePlay = (Callback1) createPlayHolder;
            boolean editingFormationChanged = composer.changed(editingFormationId);
            Object editAlignmentHolder = composer.rememberedValue();
            if (editingFormationChanged || editAlignmentHolder == empty) {
                // The edit-alignment holder captures editingFormationId, the state that opens the
                // formation editor branch.
                editAlignmentHolder = new ly1(editingFormationId, 2);
                composer.updateRememberedValue(editAlignmentHolder);
            }
            // Three slots are forwarded: onBack from bits 1-3 to 4-6, the modifier from bits 7-9
            // to 22-24, and canEdit from bits 4-6 to 25-27, matching where those parameters sit in
            // showFormationEditor.
            showFormationEditor(state, onBack, onSelectSide, onSelectFormation, onCreateFormation, onRenameFormation,
                    onArchiveFormation, modifier, canEdit, onOpenPlay, onSetListView, onCreatePlay,
                    (Callback1) editAlignmentHolder, composer,
                    resolved << 3 & 0x70 | resolved << 15 & 0x1c00000 | 0xe000000 & resolved << 21);
        } else {
            composer.skipToGroupEnd();
            // On a skip, the argument viewModel is given to the restart block, since no new lookup
            // happened.
            model = viewModel;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new qy1(onBack, canEdit, modifier, model, changed, 1);
        }
    }

    /**
     * Builds the overview. A full-size box on the background color holds a keyed content lambda
     * built from the state, the edit flag, the theme, the callbacks and three remembered states
     * shared with the dialogs below: nameRequest, showNewPlay and pendingDelete. After it come, in
     * order and each optional, the formation name dialog, the new play dialog and the formation
     * delete confirmation.
     */
    public static final void showFormationEditor(PlayMakerUiState state, Callback0 onBack, Callback1 onSelectSide,
            Callback1 onSelectFormation, Callback1 onCreateFormation, Callback2 onRenameFormation,
            Callback1 onArchiveFormation, UiModifier modifier, boolean canEdit, Callback1 onOpenPlay,
            Callback1 onSetListView, Callback1 onCreatePlay, Callback1 onEditAlignment, UiComposer composer,
            int changed) {
        composer.startRestartGroup(-1013323028);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onBack) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSelectSide) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onSelectFormation) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onCreateFormation) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onRenameFormation) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onArchiveFormation) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(modifier) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedBoolean(canEdit) ? 67108864 : 33554432;
        }
        // onOpenPlay sits in slot 9 (bits 28-30), the last slot that fits in the first mask.
        int flags = (changed & 0x30000000) == 0 ? dirty | (composer.changedInstance(onOpenPlay) ? 536870912 : 268435456)
                : dirty;
        // The last three callbacks get a mask of their own, always computed by comparison since no
        // caller bits exist for them. The body is skipped only when both masks read as unchanged.
        int extraFlags = (composer.changedInstance(onSetListView) ? 4 : 2)
                | (composer.changedInstance(onCreatePlay) ? 32 : 16)
                | (composer.changedInstance(onEditAlignment) ? 256 : 128);
        // 0x12492493 keeps bit 0 and the "same" bit of all ten first-mask slots, which must equal
        // 306783378. The second mask must read 146 (2+16+128).
        if (composer.shouldExecute(flags & 1, (flags & 0x12492493) != 306783378 || (extraFlags & 0x93) != 146)) {
            Object remembered = composer.rememberedValue();
            SharedValue empty = ComposerEmpty.EMPTY;
            if (remembered == empty) {
                remembered = SharedUi.mutableState(null);
                composer.updateRememberedValue(remembered);
            }
            MutableValue nameRequest = (MutableValue) remembered;
            Object newPlayState = composer.rememberedValue();
            if (newPlayState == empty) {
                newPlayState = SharedUi.mutableState(Boolean.FALSE);
                composer.updateRememberedValue(newPlayState);
            }
            MutableValue showNewPlay = (MutableValue) newPlayState;
            Object deleteState = composer.rememberedValue();
            if (deleteState == empty) {
                deleteState = SharedUi.mutableState(null);
                composer.updateRememberedValue(deleteState);
            }
            MutableValue pendingDelete = (MutableValue) deleteState;
            ScoreboardState theme = (ScoreboardState) composer.consume(LocalThemeColors.key);
            ModifierUtils.constrainedBox(ModifierUtils.insetPadding(ModifierUtils.background(
                    modifier.then(SizeModifiers.fillMaxSize), theme.background, ModifierUtils.rectangle)), null,
                    ComposeUtils.composableLambda(-1261093054, new wy1(state, canEdit, onBack, onSelectSide, theme,
                            showNewPlay, onSelectFormation, onEditAlignment, onSetListView, onOpenPlay, nameRequest,
                            pendingDelete), composer),
                    composer, 3072);
            // A null request means no name dialog. A request with no formation creates one ("New
            // formation"); otherwise it renames ("Rename formation").
            FormationNameRequest request = (FormationNameRequest) nameRequest.getValue();
            if (request == null) {
                composer.startReplaceGroup(1422933914);
            } else {
                composer.startReplaceGroup(1422933915);
                String title = request.formation == null ? "New formation" : "Rename formation";
                String currentName = request.name;
                Object dismissHolder = composer.rememberedValue();
                if (dismissHolder == empty) {
                    dismissHolder = new ic1(nameRequest, 24);
                    composer.updateRememberedValue(dismissHolder);
                }
                Callback0 onDismiss = (Callback0) dismissHolder;
                // (flags & 0xe000) == 16384 means onCreateFormation changed, and (flags & 0x70000)
                // == 131072 means onRenameFormation changed; either forces a new confirm holder.
                boolean confirmInvalid = composer.changedInstance(request) | (flags & 0xe000) == 16384
                        | (flags & 0x70000) == 131072;
                Object confirmHolder = composer.rememberedValue();
                if (confirmInvalid || confirmHolder == empty) {
                    confirmHolder = new o20(request, onCreateFormation, onRenameFormation, nameRequest, 9);
                    composer.updateRememberedValue(confirmHolder);
                }
                // The dialog is seeded with request.name. It keeps that text while it stays
                // composed, even if the request's name changes.
                showTextInputDialog(title, "Formation name", currentName, onDismiss, (Callback1) confirmHolder, null,
                        composer, 3120, 32);
            }
            composer.end(false);
            if ((Boolean) showNewPlay.getValue()) {
                composer.startReplaceGroup(1423602120);
                Object dismissHolder = composer.rememberedValue();
                if (dismissHolder == empty) {
                    dismissHolder = new ic1(showNewPlay, 25);
                    composer.updateRememberedValue(dismissHolder);
                }
                Callback0 onDismiss = (Callback0) dismissHolder;
                // (extraFlags & 0x70) == 32 means onCreatePlay was reported changed, so the
                // confirm holder must capture the new callback.
                int createPlayChanged = (extraFlags & 0x70) == 32 ? 1 : 0;
                Object confirmHolder = composer.rememberedValue();
                if (createPlayChanged != 0 || confirmHolder == empty) {
                    confirmHolder = new y80(onCreatePlay, showNewPlay, 12);
                    composer.updateRememberedValue(confirmHolder);
                }
                // defaults 0 keeps the hint, telling the user that type, hole and tags are set
                // after drawing.
                showTextInputDialog("New play", "Play name", "", onDismiss, (Callback1) confirmHolder,
                        "You go straight to the field. Type, hole and tags come after you have drawn it.", composer, 3510,
                        0);
            } else {
                composer.startReplaceGroup(1405240758);
            }
            composer.end(false);
            Formation toDelete = (Formation) pendingDelete.getValue();
            if (toDelete == null) {
                composer.startReplaceGroup(1424063771);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1424063772);
                String title = ComposeShortcuts.join3("Delete ", toDelete.getName(), "?");
                Object dismissHolder = composer.rememberedValue();
                if (dismissHolder == empty) {
                    dismissHolder = new ic1(pendingDelete, 26);
                    composer.updateRememberedValue(dismissHolder);
                }
                Callback0 onDismiss = (Callback0) dismissHolder;
                // (flags & 0x380000) == 1048576 means onArchiveFormation changed; a different
                // formation instance also rebuilds the holder.
                boolean confirmInvalid = (flags & 0x380000) == 1048576 | composer.changedInstance(toDelete);
                Object confirmHolder = composer.rememberedValue();
                if (confirmInvalid || confirmHolder == empty) {
                    // The confirm holder captures onArchiveFormation, the formation and
                    // pendingDelete.
                    confirmHolder = new x3(onArchiveFormation, toDelete, pendingDelete, 14);
                    composer.updateRememberedValue(confirmHolder);
                }
                showConfirmDialog(title,
                        "Its plays are removed with it. Anything already called from this formation stays in the game log and in the analytics.",
                        onDismiss, (Callback0) confirmHolder, composer, 3456);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps all thirteen callbacks and values with the caller's changed
            // value; extraFlags is computed again on the rerun.
            scope.block = new vy1(state, onBack, onSelectSide, onSelectFormation, onCreateFormation, onRenameFormation,
                    onArchiveFormation, modifier, canEdit, onOpenPlay, onSetListView, onCreatePlay, onEditAlignment,
                    changed);
        }
    }

    /**
     * Draws the play area of the selected formation. With no selected tile it shows a prompt and
     * returns early. Otherwise it builds an adaptive lazy grid with 12-unit spacing and 20 and 18
     * units of padding on the surfaceVariant color. Its content lambda is cached and rebuilt when
     * the state, theme, tile, list mode, canEdit, onOpenPlay or onSelectPlay change.
     */
    public static final void showFormationDetail(PlayMakerUiState state, boolean canEdit, Callback1 onOpenPlay,
            Callback0 onNewPlay, Callback1 onSelectPlay, UiModifier modifier, UiComposer composer, int changed) {
        RectShape rectangle = ModifierUtils.rectangle;
        composer.startRestartGroup(-521807868);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedBoolean(canEdit) ? 32 : 16)
                | (composer.changedInstance(onOpenPlay) ? 256 : 128)
                | (composer.changedInstance(onSelectPlay) ? 16384 : 8192)
                | (composer.changed(modifier) ? 131072 : 65536);
        RestartScope scope;
        zy1 restart;
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            ScoreboardState theme = (ScoreboardState) composer.consume(LocalThemeColors.key);
            FormationTile selectedTile = state.selectedTile();
            boolean listView = state.listView;
            // The early branch ends its column, its replace group and the restart group itself.
            // The shared tail at the bottom therefore runs only for the grid and skip paths.
            if (selectedTile == null) {
                composer.startReplaceGroup(-1691172759);
                UiModifier padded = ComposeUtils.padding(ModifierUtils.background(modifier, theme.surfaceVariant, rectangle),
                        20.0F, 18.0F);
                ColumnPolicy policy = ColumnLayouts.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap locals = composer.currentCompositionLocalMap();
                UiModifier materialized = ComposeRuntime.materialize(composer, padded);
                NodeFactory factory = NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Composables.set(NodeSetters.setMeasurePolicy, composer, policy);
                Composables.set(NodeSetters.setLocals, composer, locals);
                Integer boxedHash = keyHash;
                Composables.set(NodeSetters.setKeyHash, composer, boxedHash);
                Composables.applyNode(composer, NodeSetters.keyHashBlock);
                Composables.set(NodeSetters.setModifier, composer, materialized);
                TextStyleSpec style = ((TextStyles) composer.consume(TypographyLocal.key)).bodyLarge;
                TextComposable.text("Select a formation to see its plays.", null, theme.inkSecondary, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null, style, composer, 6, 0, 131066);
                composer.end(true);
                composer.end(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new zy1(state, canEdit, onOpenPlay, onNewPlay, onSelectPlay, modifier, changed, 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-1720915554);
            composer.end(false);
            AdaptiveCells cells = new AdaptiveCells();
            // The guard compares the fixed 270 with zero, so it always passes here.
            if (DpMath.compare(270.0F, 0.0F) <= 0) {
                Preconditions.fail("Provided size should be larger than zero.");
            }
            SpacedArrangement firstSpacing = new SpacedArrangement(12.0F, new AlignmentSupport(0));
            SpacedArrangement secondSpacing = new SpacedArrangement(12.0F, new AlignmentSupport(0));
            PaddingSpec contentPadding = new PaddingSpec(20.0F, 18.0F, 20.0F, 18.0F);
            UiModifier gridModifier = ModifierUtils.background(modifier, theme.surfaceVariant, rectangle);
            // 0x380 == 256 tests onOpenPlay, 0x70 == 32 tests canEdit and 0xe000 == 16384 tests
            // onSelectPlay. The | operators make every changed call run on each pass.
            boolean contentInvalid = composer.changedInstance(state) | composer.changed(theme)
                    | composer.changedInstance(selectedTile) | composer.changedBoolean(listView) | (dirty & 0x380) == 256
                    | (dirty & 0x70) == 32 | (dirty & 0xe000) == 16384;
            Object content = composer.rememberedValue();
            if (contentInvalid || content == ComposerEmpty.EMPTY) {
                // The grid content captures the state, list mode, edit flag, theme, selected tile
                // and the three play callbacks, including onNewPlay.
                az1 gridContent = new az1(state, listView, canEdit, onOpenPlay, theme, selectedTile, onNewPlay,
                        onSelectPlay);
                composer.updateRememberedValue(gridContent);
                content = gridContent;
            }
            Composables.lazyGrid(cells, gridModifier, null, contentPadding, secondSpacing, firstSpacing, null, false, null,
                    (Callback1) content, composer, 1769472);
        } else {
            composer.skipToGroupEnd();
        }
        // Shared tail for the grid and skip paths; variant 1 of the restart block, where the early
        // branch used 0.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new zy1(state, canEdit, onOpenPlay, onNewPlay, onSelectPlay, modifier, changed, 1);
        scope.block = restart;
    }

    /**
     * Draws a row of option boxes spaced 8 apart, one per item. label turns each item into its
     * text, and an item is highlighted when it equals selected. Each box is selectable, and its
     * click holder is built from onSelect and that item.
     */
    public static final void showSelectableList(List items, Object selected, Callback1 label, Callback1 onSelect,
            UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(1492171713);
        // items is compared by instance, selected by equality, and onSelect by instance.
        int dirty = ((changed & 6) == 0 ? (composer.changedInstance(items) ? 4 : 2) | changed : changed)
                | (composer.changed(selected) ? 32 : 16);
        int flags = ((changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onSelect) ? 2048 : 1024) : dirty) | 0x6000;
        UiModifier usedModifier;
        if (composer.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            ScoreboardState theme = (ScoreboardState) composer.consume(LocalThemeColors.key);
            RoundedShape shape = RoundedShapes.rounded(10.0F);
            RowPolicy rowPolicy = RowLayouts.measurePolicy(new SpacedArrangement(8.0F, new AlignmentSupport(0)),
                    Alignments.top, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentCompositionLocalMap();
            EmptyModifier base = EmptyModifier.INSTANCE;
            UiModifier materialized = ComposeRuntime.materialize(composer, base);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Composables.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
            Composables.set(NodeSetters.setLocals, composer, locals);
            Integer boxedHash = keyHash;
            Composables.set(NodeSetters.setKeyHash, composer, boxedHash);
            Composables.applyNode(composer, NodeSetters.keyHashBlock);
            Composables.set(NodeSetters.setModifier, composer, materialized);
            composer.startReplaceGroup(641039605);
            for (Object item : items) {
                // Selection uses equality, so when several items are equal to selected, each of
                // them is highlighted.
                boolean isSelected = EditorSupport.same(item, selected);
                BoxAlignment center = Alignments.center;
                // Each option has a 48-unit height constraint, is clipped to a 10-unit radius and
                // has a thicker accent border when selected.
                UiModifier outlined = BorderUtils.border(ModifierUtils.background(ModifierUtils.clip(
                        SizeModifiers.heightInDefault(base, 48.0F, 0.0F, 2), shape),
                        isSelected ? theme.accentContainer : theme.option, shape), isSelected ? 2.0F : 1.0F,
                        isSelected ? theme.accent : theme.border, shape);
                SemanticRole role = new SemanticRole(3);
                // (flags & 0x1c00) == 2048 means onSelect changed; a different item instance also
                // rebuilds that item's click holder.
                boolean clickInvalid = (flags & 0x1c00) == 2048 | composer.changedInstance(item);
                Object clickHolder = composer.rememberedValue();
                if (clickInvalid || clickHolder == ComposerEmpty.EMPTY) {
                    clickHolder = new bz1(onSelect, item, 0);
                    composer.updateRememberedValue(clickHolder);
                }
                UiModifier itemModifier = ComposeUtils.padding(ModifierUtils.selectable(outlined, isSelected, false, role,
                        (Callback0) clickHolder, 10), 16.0F, 8.0F);
                BoxPolicy boxPolicy = BoxLayouts.measurePolicy(center, false);
                int itemKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap itemLocals = composer.currentCompositionLocalMap();
                UiModifier itemMaterialized = ComposeRuntime.materialize(composer, itemModifier);
                NodeFactory itemFactory = NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(itemFactory);
                } else {
                    composer.useNode();
                }
                Composables.set(NodeSetters.setMeasurePolicy, composer, boxPolicy);
                Composables.set(NodeSetters.setLocals, composer, itemLocals);
                Integer boxedItemHash = itemKeyHash;
                Composables.set(NodeSetters.setKeyHash, composer, boxedItemHash);
                Composables.applyNode(composer, NodeSetters.keyHashBlock);
                Composables.set(NodeSetters.setModifier, composer, itemMaterialized);
                // label is called for every item on every pass that is not skipped, so it should
                // be cheap.
                String text = (String) label.invoke(item);
                TextStyleSpec style = ((TextStyles) composer.consume(TypographyLocal.key)).labelLarge;
                FontWeights weight = isSelected ? FontWeights.bold : FontWeights.normal;
                TextComposable.text(text, null, isSelected ? theme.onAccent : theme.ink, 0L, weight, 0L, null, 0L, 0, false,
                        0, 0, null, style, composer, 0, 0, 131002);
                // Closes this item's box before the loop moves on to the next sibling.
                composer.end(true);
            }
            usedModifier = base;
            composer.end(false);
            // end(false) closes the loop group and end(true) closes the row, in that order.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new xx(items, selected, label, onSelect, usedModifier, changed, 3);
        }
    }

    /**
     * Draws a padded, full-width bar on the surface color as a flow row with 8 units of spacing
     * both ways and vertically centered children. Every argument and the theme go into its keyed
     * content lambda.
     */
    public static final void showSideSection(SideOfBall side, int count, int total, boolean canEdit, boolean listView,
            Callback0 onAddTag, Callback1 onSelectBlitzSide, Callback0 onDeleteTag, UiComposer composer, int changed) {
        composer.startRestartGroup(-1223461926);
        // side is compared by its ordinal, so only the enum position counts. The count, total,
        // both flags and two callbacks follow, each in its own slot.
        int dirty = changed | (composer.changedInt(side.ordinal()) ? 4 : 2) | (composer.changedInt(count) ? 32 : 16)
                | (composer.changedInt(total) ? 256 : 128) | (composer.changedBoolean(canEdit) ? 2048 : 1024)
                | (composer.changedBoolean(listView) ? 16384 : 8192) | (composer.changedInstance(onAddTag) ? 131072 : 65536)
                | (composer.changedInstance(onSelectBlitzSide) ? 1048576 : 524288);
        // 0x492493 must equal 4793490 for a skip, so every one of the eight slots has to read as
        // unchanged.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            ScoreboardState theme = (ScoreboardState) composer.consume(LocalThemeColors.key);
            SpacedArrangement horizontalSpacing = new SpacedArrangement(8.0F, new AlignmentSupport(0));
            SpacedArrangement verticalSpacing = new SpacedArrangement(8.0F, new AlignmentSupport(0));
            VerticalAlign centerVertically = Alignments.centerVertically;
            Composables.flowRow(ComposeUtils.padding(ModifierUtils.background(SizeModifiers.fillMaxWidth(
                    EmptyModifier.INSTANCE, 1.0F), theme.surface, ModifierUtils.rectangle), 18.0F, 12.0F),
                    horizontalSpacing, verticalSpacing, centerVertically, 0, 0,
                    ComposeUtils.composableLambda(1195390975, new cz1(side, onSelectBlitzSide, listView, onDeleteTag,
                            canEdit, onAddTag, count, total, theme), composer),
                    composer, 1576368, 48);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps every argument and the caller's changed value.
            scope.block = new dz1(side, count, total, canEdit, listView, onAddTag, onSelectBlitzSide, onDeleteTag, changed);
        }
    }

    /**
     * Copies a definition's id, name, family, category, default gap, blitz side and formation id
     * into a new PlayDraft. The tag ids go through CollectionHelpers.copyOf, and null notes become
     * an empty string, so the draft always has non-null notes.
     */
    public static final PlayDraft toPlayItem(PlayDefinition definition) {
        String notes;
        return new PlayDraft(definition.getId(), definition.getName(), definition.getFamily(), definition.getCategory(),
                definition.getDefaultGap(), definition.getBlitzSide(), definition.getFormationId(),
                CollectionHelpers.copyOf(definition.getTagIds()), (notes = definition.getNotes()) == null ? "" : notes);
    }
}
