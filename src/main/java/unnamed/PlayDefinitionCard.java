/*
 * Draws a play card as a full-size column. It has a padded header row built from the caption, the
 * list and five action callbacks, then a faint divider, then optional notes text. Last comes a
 * rounded, bordered preview box showing either an imported image or the drawn play diagram. The
 * function follows the composer's restart-group protocol: it folds the caller's change flags into
 * dirty masks and skips the whole body when nothing changed. On exit it stores a block holding
 * every argument so the composer can rerun it. Colours come from the ScoreboardState under
 * DimensKey.LOCAL, and the notes style comes from ConfigKey.LOCAL.
 */
package unnamed;

import com.renmebex.app.domain.model.PlayDefinition;
import com.renmebex.app.domain.model.PlayDiagram;

import java.util.ArrayList;
import java.util.Collection;

public abstract class PlayDefinitionCard {
    /**
     * changed holds the caller's change bits for every argument except bl, and changed1 holds them
     * for bl alone.
     */
    public static final void renderPlayCard(PlayDefinition playDefinition, PlayDiagram playDiagram, String caption, ArrayList arrayList, Action0 action0, Action0 action02, Action0 action03, Action0 action04, Action0 action05, ChainableStep chainableStep, boolean bl, Composer composer, int changed, int changed1) {
        // These getClass calls are null checks on the diagram and the five actions, so a null one
        // fails before any group is opened. playDefinition, caption, the list and chainableStep
        // are not checked here.
        playDiagram.getClass();
        action0.getClass();
        action02.getClass();
        action03.getClass();
        action04.getClass();
        action05.getClass();
        composer.startRestartGroup(1687754174);
        int dirty;
        // For each argument whose caller bits are all zero, the composer is asked whether it
        // changed. The answer goes into that argument's slot: the higher bit if it changed, the
        // lower bit if not. Slots the caller already set are kept. For playDefinition and
        // playDiagram, flag 8 or 0x40 picks an instance comparison over an equality one.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(playDefinition) : composer.changedInstance(playDefinition)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(playDiagram) : composer.changedInstance(playDiagram)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(caption) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            dirty |= composer.changedInstance(arrayList) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(action0) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(action02) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(action03) ? 1048576 : 524288;
        }
        if ((changed & 0xC00000) == 0) {
            dirty |= composer.changedInstance(action04) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(action05) ? 67108864 : 33554432;
        }
        int dirtyFull = (changed & 0x30000000) == 0 ? dirty | (composer.changed(chainableStep) ? 536870912 : 268435456) : dirty;
        int dirty1 = (changed1 & 6) == 0 ? changed1 | (composer.changed(bl) ? 4 : 2) : changed1;
        // Bit 0, a comparison of the masked dirty bits against a fixed pattern, and the bl slot of
        // dirty1 together decide whether the body runs. Otherwise skipToGroupEnd reuses the
        // previous output.
        if (composer.shouldCompose(dirtyFull & 1, (dirtyFull & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            ScoreboardState scheme = (ScoreboardState) composer.consume(DimensKey.LOCAL);
            PlayDiagram diagram = playDefinition.getDiagram();
            Collection routes;
            boolean hasRoutes;
            // The diagram counts as drawn only if it exists and has at least one route, so an
            // empty route list is treated like no diagram.
            if (diagram != null && (routes = diagram.getRoutes()) != null && !routes.isEmpty()) {
                hasRoutes = true;
            } else {
                hasRoutes = false;
            }
            String importedImagePath = playDefinition.getImportedImagePath();
            // A drawn diagram takes precedence over an imported image.
            String imagePath = hasRoutes ? null : importedImagePath;
            FillModifier fill = SizeModifiers.FILL;
            // Appends the fill step after the caller's chain, keeping the caller's steps in front.
            ChainableStep cardModifier = chainableStep.then(fill);
            long background = scheme.background;
            long outline = scheme.outline;
            long surface = scheme.surface;
            SurfaceShape rectangle = Encoder.RECTANGLE;
            // The column gets the scheme background on a rectangular shape, then insets.
            ChainableStep columnModifier = Encoder.withInsets(Encoder.background(cardModifier, background, rectangle));
            StackPolicy columnPolicy = StackPolicies.create(Arrangements.TOP, SpecKind.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals locals = composer.currentCompositionLocalMap();
            ChainableStep materialized = ModifierMaterializer.materialize(composer, columnModifier);
            LayoutNodeApi.COMPANION.getClass();
            NodeFactory constructor = LayoutNodeSetters.CONSTRUCTOR;
            // Node emission follows a fixed order: start the reusable node, then create or reuse
            // it, then set the measure policy, locals and key hash, init the node, and set the
            // modifier. The preview box below repeats this sequence.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutNodeSetters.SET_MEASURE_POLICY;
            ColorUtils.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = LayoutNodeSetters.SET_LOCALS;
            ColorUtils.set(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = LayoutNodeSetters.SET_KEY_HASH;
            ColorUtils.set(setKeyHash, composer, keyHashValue);
            NodeInitializer initNode = LayoutNodeSetters.INIT_NODE;
            ColorUtils.init(composer, initNode);
            NodeSetter setModifier = LayoutNodeSetters.SET_MODIFIER;
            ColorUtils.set(setModifier, composer, materialized);
            // Puts 8-unit gaps between header items, both within a row and between wrapped rows.
            Padding horizontalSpacing = new Padding(8.0F, new CoroutineErrors(0));
            Padding verticalSpacing = new Padding(8.0F, new CoroutineErrors(0));
            RowAlignment centerVertically = SpecKind.CENTER_VERTICALLY;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The header row fills the width on the surface colour and is padded 18 horizontally
            // and 10 vertically. Its content is a remembered PlayCardHeader holding bl, the five
            // actions, the caption, the scheme, the definition and the list.
            ColorUtils.flowRow(UiHelpers.applyPaddingXY(Encoder.background(SizeModifiers.fillMaxWidth(modifier, 1.0F), surface, rectangle), 18.0F, 10.0F), horizontalSpacing, verticalSpacing, centerVertically, 0, 0,
                    UiHelpers.rememberLambdaHolder(1142755033, new PlayCardHeader(bl, action03, action04, action05, action02, action0, caption, scheme, playDefinition, arrayList), composer), composer,
                    1576368, 48);
            // Draws the divider in the outline colour at 65% alpha.
            Encoder.divider(null, 0.0F, TextSpec.withAlpha(0.65F, outline), composer, 0, 3);
            String notes = playDefinition.getNotes();
            // Blank notes are treated like missing ones, so notes of only whitespace draw nothing.
            if (notes == null || StringBlankChecker.isBlank(notes)) {
                notes = null;
            }
            if (notes == null) {
                // The two replace-group keys differ so the composer can tell the with-notes and
                // without-notes shapes apart. The empty branch still opens and closes a group to
                // keep the structure balanced.
                composer.startReplaceGroup(-933654416);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-933654415);
                TextStyle bodyStyle = ((TextConfig) composer.consume(ConfigKey.LOCAL)).body;
                long textColor = scheme.onSurface;
                TextComposable.text(notes, UiHelpers.applyPaddingEach(Encoder.background(SizeModifiers.fillMaxWidth(modifier, 1.0F), surface, rectangle), 18.0F, 6.0F, 18.0F, 8.0F), textColor, 0L, null, 0L, null, 0L,
                        0, false, 0, 0, null, bodyStyle, composer, 0, 0, 131064);
                composer.endGroup(false);
            }
            // The preview takes the remaining height by weight 1 and fills the width. It is padded
            // 18 by 12, clipped to 18-unit rounded corners, and bordered with a 1-unit outline of
            // the same shape.
            ChainableStep previewModifier = JoinScreensKt.border(Encoder.clip(UiHelpers.applyPaddingXY(SizeModifiers.fillMaxWidth(new Weight(1.0F, true), 1.0F), 18.0F, 12.0F), Corners.roundedCorners(18.0F)), 1.0F, outline,
                    Corners.roundedCorners(18.0F));
            ColumnPolicy boxPolicy = ColumnMeasurePolicy.measurePolicy(SpecKind.TOP_START, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocals boxLocals = composer.currentCompositionLocalMap();
            ChainableStep boxMaterialized = ModifierMaterializer.materialize(composer, previewModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ColorUtils.set(setMeasurePolicy, composer, boxPolicy);
            ColorUtils.set(setLocals, composer, boxLocals);
            NodeUpdates.updateKeyHash(boxKeyHash, composer, setKeyHash, composer, initNode);
            ColorUtils.set(setModifier, composer, boxMaterialized);
            // imagePath is non-null only when the definition has no routes but has an imported
            // path. In every other case, including when neither exists, the passed playDiagram is
            // drawn.
            if (imagePath != null) {
                composer.startReplaceGroup(-317110298);
                Encoder.box(fill, null, UiHelpers.rememberLambdaHolder(2019881835, new ImportedImageContent(0, playDefinition, imagePath), composer), composer, 3078);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-316386665);
                // Reads the playDefinition dirty slot: 4 in its low bits means changed, and with
                // flag 8 set the composer is asked for an instance change. A new DispatchFunction2
                // is remembered only then or on first composition, otherwise the stored one is
                // reused.
                boolean definitionChanged = (dirtyFull & 0xE) == 4 || ((dirtyFull & 8) != 0 && composer.changedInstance(playDefinition));
                Object remembered = composer.rememberedValue();
                if (definitionChanged || remembered == EmptyMarkers.EMPTY) {
                    remembered = new DispatchFunction2(21, playDefinition);
                    composer.updateRememberedValue(remembered);
                }
                // Shifts playDiagram's dirty slot down into the first parameter position of the
                // diagram view.
                DiagramStatsKt.PlayDiagramView(playDiagram, Semantics.semantics(fill, false, (Action1) remembered), null, false, null, null, null, null, composer,
                        PlayDiagram.$stable | dirtyFull >> 3 & 0xE, 252);
                composer.endGroup(false);
            }
            // The first endGroup closes the preview box node and the second closes the card
            // column.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The stored block captures every original argument plus the caller's flags, so a
            // rerun starts from the same inputs.
            restartScope.block = new PlayDiagramContent2(playDefinition, playDiagram, caption, arrayList, action0, action02, action03, action04, action05, chainableStep, bl, changed, changed1);
        }
    }
}
