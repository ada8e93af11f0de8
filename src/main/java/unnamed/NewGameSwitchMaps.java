/*
 * Fills one table once, when the class loads, mapping each NewGameStep ordinal to a case number:
 * SHEET 1, SIDE 2, SPOT 3 and CODE 4. Any ordinal not listed is left at 0.
 */
package unnamed;

import com.renmebex.app.ui.gamesetup.NewGameStep;

public abstract class NewGameSwitchMaps {
   public static final int[] $SwitchMap$com$renmebex$app$ui$gamesetup$NewGameStep;

   static {
      int[] steps = new int[NewGameStep.values().length];
      // A constant missing at run time is skipped instead of failing class initialization.
      try {
         steps[NewGameStep.SHEET.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         steps[NewGameStep.SIDE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         steps[NewGameStep.SPOT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         steps[NewGameStep.CODE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$renmebex$app$ui$gamesetup$NewGameStep = steps;
   }
}
