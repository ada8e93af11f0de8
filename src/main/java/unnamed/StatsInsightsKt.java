/*
 * Composable views for game statistics insights. InsightList lays out a caption, a note and a
 * horizontally scrolling row of InsightCard entries; each card shows its subject through Label
 * beside an optional tier chip. StatTile shows a label, a value and an optional note, and
 * CallTypeBreakdown shows a titled row of call types with percentages. Each function folds
 * per-argument changed markers into a flags word and skips its body when nothing changed.
 * Otherwise it emits layout nodes styled from the DimensKey and ConfigKey locals, then registers a
 * block that reruns the same call on recomposition.
 */
package unnamed;

import com.renmebex.app.domain.stats.InsightKind;
import com.renmebex.app.domain.stats.SampleTier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class StatsInsightsKt {

    /**
     * Draws str as a heading-style line in emphasis weight, with a semantics modifier whose block
     * is created on first composition and reused after that.
     */
    public static final void Caption(final String str, Composer composer, final int changed) {
        composer.startRestartGroup(1180678369);
        // str is never compared here, so only the caller's flags decide: when bit 0 is clear and
        // the caller marked str unchanged (2), the body is skipped.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TextAppearance headingStyle = ((TextConfig) composer.consume(ConfigKey.local)).headingStyle;
            ColorProvider weight = ColorProvider.emphasis;
            Object rememberedValue = composer.rememberedValue();
            // EmptyMarker.empty is what the composer returns for a slot not yet filled, so the
            // block is created only on the first pass.
            if (rememberedValue == EmptyMarker.empty) {
                rememberedValue = new SemanticsBlock(3);
                composer.updateRememberedValue(rememberedValue);
            }
            ActionCallback2 semantics = (ActionCallback2) rememberedValue;
            ActionEvent.Text(str, ModifierExt.semantics(Modifier.Companion, false, semantics), 0L, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 1572870, 0, 131004);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new CaptionRecompose(str, changed, 2);
        }
    }

    /**
     * Draws an optional title, then one label and percentage pair per call type with middle dots
     * between them, inside a row that carries one content description for the whole list. Bit 2 of
     * defaults marks the title as omitted, and the title then becomes null. An empty list, or one
     * in which no count is above zero, draws nothing.
     */
    public static final void CallTypeBreakdown(ArrayList list, ChainableStep chainableStep, String title, Composer composer, final int changed, final int defaults) {
        CrossAlignment rowAlignment = Alignments.rowCentered;
        composer.startRestartGroup(-524167145);
        // Slot 1 (bits 1-3) holds the list marker: 4 when changedInstance reports a change, 2
        // otherwise. 0x30 fixes slot 2, the modifier, at 3.
        int dirty = (composer.changedInstance(list) ? 4 : 2) | changed;
        int i = dirty | 0x30;
        int titleDefault = defaults & 4;
        String label;
        // A defaulted title fixes slot 3 the same way with 0x180. Otherwise the title is compared
        // only when the caller left slot 3 at 0, adding 256 when changed and 128 when unchanged.
        if (titleDefault != 0) {
            i = dirty | 0x1b0;
            label = title;
        } else if ((changed & 0x180) == 0) {
            label = title;
            i |= composer.changed(title) ? 256 : 128;
        } else {
            label = title;
        }
        ChainableStep chainableStep2;
        ScopeUpdateScope endRestartGroup;
        BreakdownRecompose recompose;
        body: {
            // 0x93 tests bit 0 and the low bit of each slot. The result equals 146 (2+16+128) only
            // when nothing is forced and all three slots read unchanged, and only then is the body
            // skipped; a defaulted title's 0x180 sets bit 7 and so counts as unchanged.
            if (composer.shouldExecute(i & 1, (i & 0x93) != 146)) {
                if (titleDefault != 0) {
                    label = null;
                }
                boolean empty = list.isEmpty();
                Modifier companion = Modifier.Companion;
                content: {
                    if (!empty) {
                        // Nothing is drawn unless at least one call type has a non-zero count.
                        int size = list.size();
                        int index = 0;
                        Object item;
                        // The scan stops at the first stat whose count is above zero. Running off
                        // the end of the list jumps past all drawing to the scope registration
                        // below.
                        do {
                            if (index >= size) {
                                break content;
                            }
                            item = list.get(index);
                            index++;
                        } while (((CallTypeStat) item).count <= 0);
                        Dimens dimens = (Dimens) composer.consume(DimensKey.local);
                        composer.startReplaceGroup(-1213444939);
                        // For example, the title Offense gives "Call type: Offense — " followed by
                        // the list joined with ", " through the remembered element transform.
                        StringBuilder builder = new StringBuilder("Call type: ");
                        if (label != null) {
                            builder.append(label.concat(" \u2014 "));
                        }
                        Object joinLabel = composer.rememberedValue();
                        Token emptyMarker = EmptyMarker.empty;
                        if (joinLabel == emptyMarker) {
                            joinLabel = new SemanticsBlock(2);
                            composer.updateRememberedValue(joinLabel);
                        }
                        String description = builder.append(Joiners.joinToString(list, ", ", null, null, (ActionCallback2) joinLabel, 30)).toString();
                        composer.end(false);
                        SpacedArrangement spacing = new SpacedArrangement(10.0F, new SpacingSide(0));
                        // The description block is rebuilt whenever the description text changes,
                        // so the semantics always carry the current text.
                        boolean descriptionChanged = composer.changed(description);
                        Object rememberedValue = composer.rememberedValue();
                        if (descriptionChanged || rememberedValue == emptyMarker) {
                            rememberedValue = new ContentDescriptionBlock(description, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ChainableStep rowModifier = ModifierExt.semantics(companion, true, (ActionCallback2) rememberedValue);
                        RowPolicy rowPolicy = RowPolicies.rowPolicy(spacing, rowAlignment, composer, 54);
                        int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                        Composer2 compositionContext = composer.compositionContext();
                        ChainableStep materializeModifier = StateFlowFactory.materializeModifier(composer, rowModifier);
                        LayoutDefaults.defaults.getClass();
                        PublishLabelHelper publishLabelHelper = Defaults.headerStyle;
                        composer.startNode();
                        // While inserting, a new node is created from the factory; on later passes
                        // the existing node is reused and only its properties are refreshed.
                        if (composer.inserting) {
                            composer.createNode(publishLabelHelper);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetters.updateIfChanged(Defaults.measurePolicyKey, composer, rowPolicy);
                        ComposeNodeSetters.updateIfChanged(Defaults.localMapKey, composer, compositionContext);
                        ComposeNodeSetters.updateIfChanged(Defaults.hashKey, composer, Integer.valueOf(currentCompositeKeyHash));
                        ComposeNodeSetters.setCompositeHash(composer, Defaults.hashSetter);
                        ComposeNodeSetters.updateIfChanged(Defaults.modifierKey, composer, materializeModifier);
                        // Each branch opens a replace group with its own key, so the composer can
                        // tell the titled layout from the untitled one; the shared end(false)
                        // closes whichever group was opened.
                        if (label != null) {
                            composer.startReplaceGroup(495987022);
                            TextAppearance labelStyle = ((TextConfig) composer.consume(ConfigKey.local)).labelStyle;
                            // i >> 6 & 0xe moves the title's slot (bits 7-9) into slot 1 for Text,
                            // so 256 becomes 4.
                            ActionEvent.Text(label, null, dimens.mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, i >> 6 & 0xe, 0, 131066);
                        } else {
                            composer.startReplaceGroup(490700871);
                        }
                        composer.end(false);
                        composer.startReplaceGroup(-1369466666);
                        int count = list.size();
                        int position = 0;
                        int itemIndex = 0;
                        while (position < count) {
                            Object element = list.get(position);
                            position++;
                            int nextIndex = itemIndex + 1;
                            // itemIndex only turns negative after wrapping past Integer.MAX_VALUE,
                            // and that case ends in a throw.
                            if (itemIndex < 0) {
                                UiHelpers.throwIndexOverflow();
                                throw null;
                            }
                            CallTypeStat stat = (CallTypeStat) element;
                            // A dot comes before every stat except the first one in an untitled
                            // row. With title Offense and stats Run and Pass the row reads Offense
                            // · Run · Pass; without a title it reads Run · Pass.
                            if (itemIndex <= 0 && label == null) {
                                composer.startReplaceGroup(-930783231);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-925219661);
                                TextAppearance separatorStyle = ((TextConfig) composer.consume(ConfigKey.local)).labelStyle;
                                ActionEvent.Text("\u00b7", null, dimens.mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, separatorStyle, composer, 6, 0, 131066);
                                composer.end(false);
                            }
                            // Each stat gets its own row node, holding its label in the muted
                            // color and its percentage in the title color with emphasis weight.
                            RowPolicy itemPolicy = RowPolicies.rowPolicy(ColorUtils.rowStart, rowAlignment, composer, 48);
                            int itemKeyHash = Long.hashCode(composer.compoundKeyHash);
                            Composer2 itemContext = composer.compositionContext();
                            ChainableStep itemModifier = StateFlowFactory.materializeModifier(composer, companion);
                            LayoutDefaults.defaults.getClass();
                            PublishLabelHelper itemFactory = Defaults.headerStyle;
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(itemFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeSetters.updateIfChanged(Defaults.measurePolicyKey, composer, itemPolicy);
                            ComposeNodeSetters.updateIfChanged(Defaults.localMapKey, composer, itemContext);
                            ComposeNodeSetters.updateIfChanged(Defaults.hashKey, composer, Integer.valueOf(itemKeyHash));
                            ComposeNodeSetters.setCompositeHash(composer, Defaults.hashSetter);
                            ComposeNodeSetters.updateIfChanged(Defaults.modifierKey, composer, itemModifier);
                            String statLabel = stat.label;
                            LocalKey typographyKey = ConfigKey.local;
                            TextAppearance statStyle = ((TextConfig) composer.consume(typographyKey)).labelStyle;
                            ActionEvent.Text(statLabel, null, dimens.mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, statStyle, composer, 0, 0, 131066);
                            String percentText = TextFormats.format(stat.percent, " ", "%");
                            TextAppearance percentStyle = ((TextConfig) composer.consume(typographyKey)).percentStyle;
                            ColorProvider weight = ColorProvider.emphasis;
                            ActionEvent.Text(percentText, null, dimens.titleColor, 0L, weight, 0L, null, 0L, 0, false, 0, 0, null, percentStyle, composer, 1572864, 0, 131002);
                            // Closes the node for this stat.
                            composer.end(true);
                            itemIndex = nextIndex;
                        }
                        // These two closes end the stat loop's replace group and then the outer
                        // row node.
                        composer.end(false);
                        composer.end(true);
                        chainableStep2 = companion;
                        break body;
                    }
                }
                // Reached only when no stat has a count above zero. The scope still registers its
                // rerun block, built from the default modifier and the resolved title.
                endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    recompose = new BreakdownRecompose(list, companion, label, changed, defaults, 0);
                    endRestartGroup.block = recompose;
                    return;
                }
                return;
            }
            // On a skip, the rerun block keeps the caller's modifier instead of the default one.
            composer.skipToGroupEnd();
            chainableStep2 = chainableStep;
        }
        endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        recompose = new BreakdownRecompose(list, chainableStep2, label, changed, defaults, 1);
        endRestartGroup.block = recompose;
    }

    /**
     * Draws one insight as a bordered, rounded card between 260 and 340 wide. A top row puts the
     * subject and an optional tier chip at opposite ends; below it come the title, the metric in
     * the accent color and, when not blank, the detail. Only the card itself is compared, and slot
     * 2 is fixed at 3 through 0x30.
     */
    public static final void InsightCard(final InsightCard insightCard, ChainableStep chainableStep, Composer composer, final int changed) {
        String detail = insightCard.detail;
        composer.startRestartGroup(-2068475706);
        int i = changed | (composer.changed(insightCard) ? 4 : 2) | 0x30;
        ChainableStep chainableStep2;
        // 0x13 tests bit 0 and the low bits of slots 1 and 2. The value 18 (2+16) means nothing
        // was forced and both slots read unchanged, the only case that skips.
        if (composer.shouldExecute(i & 1, (i & 0x13) != 18)) {
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            RoundedShape shape = Shapes.rounded(16.0F);
            Modifier companion = Modifier.Companion;
            // The modifiers wrap in call order: the width limit, the surface background in a
            // 16-radius shape, a 1-wide outline in the same shape, then 16 of padding.
            final ChainableStep m = UiHelpers.applyPadding(Borders.border(Encoder.background(SizeModifiers.widthIn(companion, 260.0F, 340.0F), dimens.surfaceColor, shape), 1.0F, dimens.outlineColor, shape), 16.0F);
            // (i & 0xe) is 4 only when the card was reported changed. That forces a new semantics
            // block for the new card; otherwise the remembered block is kept.
            int changed2 = (i & 0xe) != 4 ? 0 : 1;
            Object rememberedValue = composer.rememberedValue();
            if (changed2 != 0 || rememberedValue == EmptyMarker.empty) {
                rememberedValue = new CardSemantics(3, insightCard);
                composer.updateRememberedValue(rememberedValue);
            }
            final ChainableStep a = ModifierExt.semantics(m, true, (ActionCallback2) rememberedValue);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(ColorUtils.columnTop, Alignments.columnDefault, composer, 0);
            int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            Composer2 compositionContext = composer.compositionContext();
            ChainableStep materializeModifier = StateFlowFactory.materializeModifier(composer, a);
            LayoutDefaults.defaults.getClass();
            PublishLabelHelper publishLabelHelper = Defaults.headerStyle;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(publishLabelHelper);
            } else {
                composer.useNode();
            }
            KeyB keyB = Defaults.measurePolicyKey;
            ComposeNodeSetters.updateIfChanged(keyB, composer, columnPolicy);
            KeyB keyB2 = Defaults.localMapKey;
            ComposeNodeSetters.updateIfChanged(keyB2, composer, compositionContext);
            KeyB keyB3 = Defaults.hashKey;
            ComposeNodeSetters.updateIfChanged(keyB3, composer, Integer.valueOf(currentCompositeKeyHash));
            KeyC keyC = Defaults.hashSetter;
            ComposeNodeSetters.setCompositeHash(composer, keyC);
            KeyB keyB4 = Defaults.modifierKey;
            ComposeNodeSetters.updateIfChanged(keyB4, composer, materializeModifier);
            CrossAlignment rowAlignment = Alignments.rowCentered;
            Token spaceBetween = ColorUtils.spaceBetween;
            // The inner row fills the width and uses space-between arrangement, which pushes the
            // subject and the tier chip to opposite ends.
            ChainableStep b = SizeModifiers.fillWidth(companion, 1.0F);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(spaceBetween, rowAlignment, composer, 54);
            int currentCompositeKeyHash2 = Long.hashCode(composer.compoundKeyHash);
            Composer2 compositionContext2 = composer.compositionContext();
            ChainableStep materializeModifier2 = StateFlowFactory.materializeModifier(composer, b);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(publishLabelHelper);
            } else {
                composer.useNode();
            }
            ComposeNodeSetters.updateIfChanged(keyB, composer, rowPolicy);
            ComposeNodeSetters.updateIfChanged(keyB2, composer, compositionContext2);
            BitUtils.updateHash(currentCompositeKeyHash2, composer, keyB3, composer, keyC);
            ComposeNodeSetters.updateIfChanged(keyB4, composer, materializeModifier2);
            Label(insightCard.subject, composer, 0);
            SampleTier tier = insightCard.tier;
            // A null tier opens an empty group with its own key, so the end(false) that follows
            // stays matched.
            if (tier == null) {
                composer.startReplaceGroup(2011286619);
            } else {
                composer.startReplaceGroup(2011286620);
                SampleTierBadge.Chip(tier, null, composer, 0);
            }
            composer.end(false);
            BitUtils.addVerticalSpacer(composer, true, companion, 6.0F, composer);
            String title = insightCard.title;
            LocalKey typographyKey = ConfigKey.local;
            TextAppearance headingStyle = ((TextConfig) composer.consume(typographyKey)).headingStyle;
            ColorProvider strong = ColorProvider.strong;
            long titleColor = dimens.titleColor;
            chainableStep2 = companion;
            ActionEvent.Text(title, null, titleColor, 0L, strong, 0L, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 1572864, 0, 131002);
            Spacers.spacer(composer, SizeModifiers.height(chainableStep2, 2.0F));
            String metric = insightCard.metric;
            TextAppearance metricStyle = ((TextConfig) composer.consume(typographyKey)).metricStyle;
            ColorProvider emphasis = ColorProvider.emphasis;
            ActionEvent.Text(metric, null, dimens.accentColor, 0L, emphasis, 0L, null, 0L, 0, false, 0, 0, null, metricStyle, composer, 1572864, 0, 131002);
            // Blank detail text, as judged by isBlankText, skips the 4-high spacer and the detail
            // line. The else branch still opens an empty group with its own key for the end(false)
            // below.
            if (!StringBlankChecker.isBlankText(detail)) {
                BitUtils.insertSpacer(composer, -1693932629, companion, 4.0F, composer);
                TextAppearance detailStyle = ((TextConfig) composer.consume(typographyKey)).detailStyle;
                ActionEvent.Text(detail, null, dimens.mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, detailStyle, composer, 0, 0, 131066);
            } else {
                composer.startReplaceGroup(-1703191182);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            chainableStep2 = chainableStep;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new InsightRecompose(changed, 2, insightCard, chainableStep2);
        }
    }

    /**
     * Draws str in the label style and the muted color; cards use it for their subject and tiles
     * for their label.
     */
    public static final void Label(final String str, Composer composer, final int changed) {
        int i;
        composer.startRestartGroup(-1411653179);
        // When the caller left slot 1 at 0, str is compared here. A caller that already knows the
        // state, as StatTile does, passes it in bits 1-3, and the compare is skipped.
        if ((changed & 6) == 0) {
            i = changed | (composer.changed(str) ? 4 : 2);
        } else {
            i = changed;
        }
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            TextAppearance labelStyle = ((TextConfig) composer.consume(ConfigKey.local)).labelStyle;
            // i & 0xe forwards str's slot to Text, where str is also the first argument.
            ActionEvent.Text(str, null, ((Dimens) composer.consume(DimensKey.local)).mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, i & 0xe, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LabelRecompose(str, changed, 0);
        }
    }

    /**
     * Draws a tile at least 132 wide with a 12-radius rounded background and outline. str is the
     * label, str2 the value in the strong title color, and str3, when not null, a note underneath;
     * all three strings also feed one remembered semantics block.
     */
    public static final void StatTile(final String str, final String str2, ChainableStep chainableStep, String str3, Composer composer, final int changed) {
        composer.startRestartGroup(-1855811672);
        // Slots 1, 2 and 4 hold the markers for str, str2 and str3 (4/2, 32/16, 2048/1024), and
        // 0x180 fixes slot 3, the modifier, at 3.
        int i = changed | (composer.changed(str) ? 4 : 2) | (composer.changed(str2) ? 32 : 16) | 0x180 | (composer.changed(str3) ? 2048 : 1024);
        ChainableStep chainableStep2;
        // The body is skipped only when bit 0 is clear and each checked slot shows only its
        // unchanged bit. For example, a changed str2 sets 32 instead of 16, so the masked value no
        // longer equals 9362 and the body runs.
        if (composer.shouldExecute(i & 1, (i & 0x2493) != 9362)) {
            Dimens dimens = (Dimens) composer.consume(DimensKey.local);
            Modifier companion = Modifier.Companion;
            final ChainableStep m = UiHelpers.applyPaddingXY(Borders.border(Encoder.background(SizeModifiers.widthInMin(companion, 132.0F, 0.0F, 2), dimens.surfaceColor, Shapes.rounded(12.0F)), 1.0F, dimens.outlineColor, Shapes.rounded(12.0F)), 14.0F, 12.0F);
            int labelFlags = i & 0xe;
            // The semantics block is rebuilt when any of the three strings is marked changed; 4,
            // 32 and 2048 are the changed markers of their slots.
            int changed2 = (labelFlags == 4 ? 1 : 0) | ((i & 0x70) == 32 ? 1 : 0) | ((i & 0x1c00) == 2048 ? 1 : 0);
            Object rememberedValue = composer.rememberedValue();
            if (changed2 != 0 || rememberedValue == EmptyMarker.empty) {
                rememberedValue = new StatTileAction(str, str2, str3, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            final ChainableStep a = ModifierExt.semantics(m, true, (ActionCallback2) rememberedValue);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(ColorUtils.columnTop, Alignments.columnDefault, composer, 0);
            int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            Composer2 compositionContext = composer.compositionContext();
            ChainableStep materializeModifier = StateFlowFactory.materializeModifier(composer, a);
            LayoutDefaults.defaults.getClass();
            PublishLabelHelper publishLabelHelper = Defaults.headerStyle;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(publishLabelHelper);
            } else {
                composer.useNode();
            }
            ComposeNodeSetters.updateIfChanged(Defaults.measurePolicyKey, composer, columnPolicy);
            ComposeNodeSetters.updateIfChanged(Defaults.localMapKey, composer, compositionContext);
            ComposeNodeSetters.updateIfChanged(Defaults.hashKey, composer, Integer.valueOf(currentCompositeKeyHash));
            ComposeNodeSetters.setCompositeHash(composer, Defaults.hashSetter);
            ComposeNodeSetters.updateIfChanged(Defaults.modifierKey, composer, materializeModifier);
            // labelFlags passes str's slot, always 4 or 2 here, to Label, so Label's own compare
            // is skipped.
            Label(str, composer, labelFlags);
            LocalKey typographyKey = ConfigKey.local;
            TextAppearance valueStyle = ((TextConfig) composer.consume(typographyKey)).valueStyle;
            ColorProvider strong = ColorProvider.strong;
            long titleColor = dimens.titleColor;
            chainableStep2 = companion;
            // i >> 3 & 0xe shifts str2's slot into slot 1 for Text: changed 32 becomes 4 and
            // unchanged 16 becomes 2.
            ActionEvent.Text(str2, null, titleColor, 0L, strong, 0L, null, 0L, 0, false, 0, 0, null, valueStyle, composer, i >> 3 & 0xe | 0x180000, 0, 131002);
            // A null note opens an empty group with its own key instead, which keeps the
            // end(false) below matched.
            if (str3 != null) {
                composer.startReplaceGroup(1956678519);
                TextAppearance noteStyle = ((TextConfig) composer.consume(typographyKey)).noteStyle;
                // i >> 9 & 0xe does the same for str3, turning 2048 into 4.
                ActionEvent.Text(str3, null, dimens.mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, noteStyle, composer, i >> 9 & 0xe, 0, 131066);
            } else {
                composer.startReplaceGroup(1949152432);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            chainableStep2 = chainableStep;
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new StatTileRecompose(str, str2, chainableStep2, str3, changed, 1);
        }
    }

    /**
     * Shows the insight cards under a caption and an explanatory note, in one row that scrolls
     * horizontally with 12 between cards. An empty list draws nothing at all, the caption
     * included.
     */
    public static final void InsightList(final List list, ChainableStep chainableStep, Composer composer, final int changed) {
        composer.startRestartGroup(576489284);
        int i = (composer.changedInstance(list) ? 4 : 2) | changed | 0x30;
        ChainableStep chainableStep2;
        if (composer.shouldExecute(i & 1, (i & 0x13) != 18)) {
            // This early return registers its rerun block immediately, because the registration at
            // the end of the method is not reached from here.
            if (list.isEmpty()) {
                ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.block = new InsightListRecompose(changed, list);
                    return;
                }
                return;
            }
            Modifier companion = Modifier.Companion;
            ChainableStep b = SizeModifiers.fillWidth(companion, 1.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(ColorUtils.columnTop, Alignments.columnDefault, composer, 0);
            int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            Composer2 compositionContext = composer.compositionContext();
            ChainableStep materializeModifier = StateFlowFactory.materializeModifier(composer, b);
            LayoutDefaults.defaults.getClass();
            PublishLabelHelper publishLabelHelper = Defaults.headerStyle;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(publishLabelHelper);
            } else {
                composer.useNode();
            }
            KeyB keyB = Defaults.measurePolicyKey;
            ComposeNodeSetters.updateIfChanged(keyB, composer, columnPolicy);
            KeyB keyB2 = Defaults.localMapKey;
            ComposeNodeSetters.updateIfChanged(keyB2, composer, compositionContext);
            KeyB keyB3 = Defaults.hashKey;
            ComposeNodeSetters.updateIfChanged(keyB3, composer, Integer.valueOf(currentCompositeKeyHash));
            KeyC keyC = Defaults.hashSetter;
            ComposeNodeSetters.setCompositeHash(composer, keyC);
            KeyB keyB4 = Defaults.modifierKey;
            ComposeNodeSetters.updateIfChanged(keyB4, composer, materializeModifier);
            Caption("What the game is telling you", composer, 6);
            Spacers.spacer(composer, SizeModifiers.height(companion, 4.0F));
            TextAppearance labelStyle = ((TextConfig) composer.consume(ConfigKey.local)).labelStyle;
            ActionEvent.Text("Every claim shows the sample it rests on.", null, ((Dimens) composer.consume(DimensKey.local)).mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0, 131066);
            SpacedArrangement spacing = new SpacedArrangement(12.0F, new SpacingSide(0));
            chainableStep2 = companion;
            // The row fills the width and scrolls horizontally with a remembered scroll state.
            ChainableStep m = UiHelpers.applyPaddingEachDefaults(ColorUtils.horizontalScroll(SizeModifiers.fillWidth(chainableStep2, 1.0F), ColorUtils.rememberScroll(composer), false), 0.0F, 12.0F, 0.0F, 0.0F, 13);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(spacing, Alignments.rowDefault, composer, 6);
            int currentCompositeKeyHash2 = Long.hashCode(composer.compoundKeyHash);
            Composer2 compositionContext2 = composer.compositionContext();
            ChainableStep materializeModifier2 = StateFlowFactory.materializeModifier(composer, m);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(publishLabelHelper);
            } else {
                composer.useNode();
            }
            ComposeNodeSetters.updateIfChanged(keyB, composer, rowPolicy);
            ComposeNodeSetters.updateIfChanged(keyB2, composer, compositionContext2);
            BitUtils.updateHash(currentCompositeKeyHash2, composer, keyB3, composer, keyC);
            ComposeNodeSetters.updateIfChanged(keyB4, composer, materializeModifier2);
            composer.startReplaceGroup(-1671156057);
            // Each card is passed flags 0, leaving InsightCard to compare its own card.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                InsightCard((InsightCard) it.next(), null, composer, 0);
            }
            // Closes, in order, the card loop's replace group, the row node and the column node.
            composer.end(false);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            chainableStep2 = chainableStep;
        }
        ScopeUpdateScope endRestartGroup2 = composer.endRestartGroup();
        if (endRestartGroup2 != null) {
            endRestartGroup2.block = new InsightRecompose(changed, 3, list, chainableStep2);
        }
    }

    static {
        SampleTier sampleTier;
        // Both sample cards share one tier value, assigned inline in the first constructor call
        // and reused in the second.
        UiHelpers.listOfVarargs(new InsightCard(InsightKind.BEST_PLAY, "Best play", "Power Right", "6.4 yards a carry", "9 carries, 4 of them past the sticks.", 9, sampleTier = SampleTier.ESTABLISHED), new InsightCard(InsightKind.BEST_ATTACK_AREA, "Best hole", "4 hole", "7.1 yards a carry", "7 carries. Nothing has come back for a loss.", 7, sampleTier));
        UiHelpers.listOfVarargs(new CallTypeStat("run", 23, 64, "Run"), new CallTypeStat("pass", 13, 36, "Pass"));
    }
}
