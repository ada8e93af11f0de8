/*
 * Default menu colors plus two composable pieces of a menu: a scrollable, shadowed panel and one
 * clickable labeled row. Each composable packs per-argument change state into the changed int,
 * three bits per argument, ORing in 4 when the composer reports a new value and 2 when it does
 * not, and the composer may skip the body when every slot reads unchanged. PanelWithDefaults fills
 * in defaults and remaps those bits into Panel's argument order. Each composable ends by giving
 * its restart scope an object that holds its arguments.
 */
package unnamed;

public abstract class ButtonDefaults {
   /**
    * Color set used when bit 2 of PanelWithDefaults' defaults is set; text and icon share
    * ON_SURFACE, and both disabled colors are that color at 0.38 alpha.
    */
   public static final ButtonColors DEFAULT;

   static {
      ThemeValues theme = DefaultTheme.VALUES;
      long onSurface;
      DEFAULT = new ButtonColors(
              ColorValue.SURFACE, // containerColor
              onSurface = ColorValue.ON_SURFACE, // textColor
              onSurface, // iconColor
              ColorValue.withAlpha(0.38F, onSurface), // disabledTextColor
              ColorValue.withAlpha(0.38F, onSurface) // disabledIconColor
      );
   }

   /**
    * A scrollable column drawn with a shadow and the container color of the given colors.
    */
   public static final void Panel(ButtonColors colors, ChainableStep modifier, SeedBox content, UiComposer composer, int changed) {
      composer.startGroup(-527864079);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(colors) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(modifier) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(content) ? 256 : 128;
      }
      // 0x93 keeps bit 0 and the value-2 bit of each slot, so the second argument is false only
      // when all three slots have that bit set (2, or 6 for a defaulted argument, summing to 146)
      // and bit 0 is clear; a slot holding 4 makes it true.
      if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         AlignmentValue alignment = MenuMetrics.ITEM_VERTICAL_ALIGNMENT;
         CornerShape rounded = CornerShapes.roundedCorners(4.0F);
         boolean clip;
         // When compare reports 3.0 above 0.0, clip is true and the condition in the modifier
         // chain adds a ShadowElement with the 4.0 rounded shape; otherwise modifier would pass
         // through unchanged.
         if (DpMath.compare(3.0F, 0.0F) > 0) {
            clip = true;
         } else {
            clip = false;
         }
         long transparent = ShadowDefaults.COLOR;
         ChainableStep panelModifier = LayoutSupport.verticalScroll(UiHelpers.applyPaddingXYDefaults(CommonUtils.intrinsicMaxWidth(Backgrounds.background(
                 DpMath.compare(3.0F, 0.0F) <= 0 && !clip ? modifier : modifier.chain(new ShadowElement(rounded, clip, transparent, transparent)),
                 colors.containerColor, Backgrounds.RECTANGLE)), 0.0F, MenuMetrics.MENU_VERTICAL_PADDING, 1),
                 LayoutSupport.rememberScrollState(composer), true);
         // Moves content's slot (0x380) up by three; the later shift right by six then lands it in
         // the second slot (0x70) of the render call.
         int contentBits = dirty << 3 & 0x1c00;
         CompositeValue measurePolicy = MeasurePolicyFactory.column(LayoutSupport.TOP_ARRANGEMENT, Alignments.START, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalsMap composition = composer.currentLocals();
         ChainableStep materialized = ModifierSupport.materialize(composer, panelModifier);
         NodeFactory factory = NodeOps.CONSTRUCTOR;
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(NodeOps.SET_MEASURE_POLICY, composer, measurePolicy);
         NodeUpdater.set(NodeOps.SET_LOCALS, composer, composition);
         Integer keyHashValue = keyHash;
         NodeUpdater.set(NodeOps.SET_KEY_HASH, composer, keyHashValue);
         NodeUpdater.run(composer, NodeOps.UPDATE_KEY_HASH);
         NodeUpdater.set(NodeOps.SET_MODIFIER, composer, materialized);
         // Worked example: unchanged content puts 128 in dirty, giving 1024, then 16 | 6 = 22;
         // changed content gives 256, then 2048, then 32 | 6 = 38. The first slot gets 6, the same
         // value a defaulted argument receives.
         Integer contentChanged = contentBits >> 6 & 0x70 | 6;
         content.render(ColumnContent.INSTANCE, composer, contentChanged);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }
      SeededBox scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new RecomposeCall(colors, modifier, content, changed, 6);
      }
   }

   /**
    * Bit 1 of defaults selects EmptyModifier for modifier and bit 2 selects DEFAULT for colors; a
    * defaulted argument is not compared, and its slot is filled with 6.
    */
   public static final void PanelWithDefaults(ChainableStep modifier, ButtonColors colors, ActionCallback2 content, UiComposer composer, int changed, int defaults) {
      composer.startGroup(-625529233);
      int defaultModifier = defaults & 1;
      int dirty;
      if (defaultModifier != 0) {
         dirty = changed | 6;
      } else {
         dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      }
      int defaultColors = defaults & 2;
      int panelDirty = (defaultColors != 0 ? dirty | 0x30 : dirty | (composer.changed(colors) ? 32 : 16)) | (composer.changedInstance(content) ? 256 : 128);
      if (composer.shouldExecute(panelDirty & 1, (panelDirty & 0x93) != 146)) {
         // Defaults are substituted only when the body runs, so on a skip modifier and colors keep
         // the values that were passed in.
         if (defaultModifier != 0) {
            modifier = EmptyModifier.INSTANCE;
         }
         if (defaultColors != 0) {
            colors = DEFAULT;
         }
         // Panel takes colors before modifier, so the slots are swapped: >> 3 & 0xe moves colors
         // into the first slot, << 3 & 0x70 moves modifier into the second, and 0x180 fills
         // content's slot for the wrapping lambda. Example: modifier changed (4) with colors
         // defaulted (0x30) gives 0x34, then 6 | 0x1a0 & 0x70 = 0x20, so 0x1a6.
         Panel(colors, modifier, UiHelpers.lambdaBlock(-250345048, new PanelContentLambda(2, content, colors), composer), composer,
                 panelDirty >> 3 & 0xe | 0x180 | panelDirty << 3 & 0x70);
      } else {
         composer.skipToGroupEnd();
      }
      ChainableStep usedModifier = modifier;
      ButtonColors usedColors = colors;
      SeededBox scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new RecomposeCall(usedModifier, usedColors, content, changed, defaults);
      }
   }

   /**
    * One clickable row with an optional leading icon and a single-line label.
    */
   public static final void LabeledOption(String text, boolean enabled, ButtonColors colors, ChainableStep modifier, ActionFunction leadingIcon, Action0 onClick, UiComposer composer, int changed) {
      composer.startGroup(-2001167027);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x30) == 0) {
         dirty |= composer.changedFlag(enabled) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(colors) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(modifier) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         dirty |= composer.changedInstance(leadingIcon) ? 16384 : 8192;
      }
      int rowDirty = (0x30000 & changed) == 0 ? dirty | (composer.changedInstance(onClick) ? 131072 : 65536) : dirty;
      // 74898 is 0x12492, the value-2 bit of each of the six slots; the body may be skipped only
      // when every slot has that bit set and bit 0 is clear.
      if (composer.shouldExecute(rowDirty & 1, (0x12493 & rowDirty) != 74898)) {
         AlignmentValue alignment = MenuMetrics.ITEM_VERTICAL_ALIGNMENT;
         float horizontalPadding = MenuMetrics.ITEM_HORIZONTAL_PADDING;
         Spacing spacing = new Spacing(horizontalPadding, new AlignmentBias(0));
         // The remembered ClickAction is rebuilt only when enabled or onClick was reported changed
         // (slot values 32 and 131072) or nothing is remembered yet. Otherwise the instance from
         // the previous composition is reused, and a slot passed in as 6 never forces a rebuild.
         int clickChanged = ((rowDirty & 0x70) == 32 ? 1 : 0) | ((0x70000 & rowDirty) == 131072 ? 1 : 0);
         Object clickAction = composer.rememberedValue();
         if (clickChanged != 0 || clickAction == EmptyMarkers.empty) {
            clickAction = new ClickAction(1, onClick, enabled);
            composer.updateRememberedValue(clickAction);
         }
         ChainableStep rowModifier = UiHelpers.applyPaddingXYDefaults(SizeModifiers.sizeIn(SizeModifiers.fillMaxWidth(
                 UiHelpers.createClickModifier(modifier, enabled, text, null, (Action0) clickAction, 12), 1.0F), 112.0F, 48.0F, 280.0F, 48.0F),
                 horizontalPadding, 0.0F, 2);
         RowPolicy rowPolicy = RowPolicies.measurePolicy(spacing, alignment, composer, 54);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalsMap composition = composer.currentLocals();
         ChainableStep materialized = ModifierSupport.materialize(composer, rowModifier);
         NodeFactory factory = NodeOps.CONSTRUCTOR;
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
         NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
         NodeSetter setLocals = NodeOps.SET_LOCALS;
         NodeUpdater.set(setLocals, composer, composition);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
         NodeUpdater.set(setKeyHash, composer, keyHashValue);
         NodeUpdate updateKeyHash = NodeOps.UPDATE_KEY_HASH;
         NodeUpdater.run(composer, updateKeyHash);
         NodeSetter setModifier = NodeOps.SET_MODIFIER;
         NodeUpdater.set(setModifier, composer, materialized);
         // The two group keys differ, so switching leadingIcon between null and non-null replaces
         // the group. The null branch still opens and closes an empty group to keep the group
         // structure balanced.
         if (leadingIcon == null) {
            composer.startReplaceGroup(-1597947094);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1597947093);
            float iconPadding = MenuMetrics.ICON_PADDING;
            ChainableStep iconModifier = SizeModifiers.paddingEdges(EmptyModifier.INSTANCE, iconPadding, 0.0F, iconPadding, iconPadding, 2);
            MeasurePolicyValue boxPolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false);
            int iconKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap iconComposition = composer.currentLocals();
            ChainableStep iconMaterialized = ModifierSupport.materialize(composer, iconModifier);
            composer.startNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(setLocals, composer, iconComposition);
            KeyHashSupport.setKeyHash(iconKeyHash, composer, setKeyHash, composer, updateKeyHash);
            NodeUpdater.set(setModifier, composer, iconMaterialized);
            long iconColor = enabled ? colors.iconColor : colors.disabledIconColor;
            leadingIcon.render(new ColorValue(iconColor), composer, 0);
            composer.endGroup(true);
            composer.endGroup(false);
         }
         long textColor = enabled ? colors.textColor : colors.disabledTextColor;
         int textAlign = MenuMetrics.LABEL_TEXT_ALIGN;
         long fontSize = MenuMetrics.LABEL_FONT_SIZE;
         FontWeightValue fontWeight = MenuMetrics.LABEL_FONT_WEIGHT;
         long lineHeight = MenuMetrics.LABEL_LINE_HEIGHT;
         long letterSpacing = MenuMetrics.LABEL_LETTER_SPACING;
         LabelStyle labelStyle = new LabelStyle(textColor, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, 16613240);
         Texts.label(text, new Weight(1.0F, true), labelStyle, null, 0, false, 1, 0, composer, rowDirty & 0xe | 0x180000, 952);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }
      SeededBox scope = composer.endRestartGroup();
      if (scope != null) {
         // Stores the caller's original changed, not rowDirty, so a restart compares each argument
         // again.
         scope.block = new LabeledOptionRecompose(text, enabled, colors, modifier, leadingIcon, onClick, changed);
      }
   }
}
