/*
 * Extends RadioButton so that button tint, background tint and compound-drawable tints are handled
 * by three helpers, each created after the superclass constructor and loaded from the same
 * attributes and radioButtonStyle default. The overrides and the support getters and setters
 * forward to those helpers. Because the final fields are still null while the superclass
 * constructor runs, every method the constructor might reach checks its helper for null and then
 * does nothing or returns null.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.renmebex.app.R;

public final class ThemedRadioButton extends RadioButton {
   public final ButtonTintHelper buttonHelper;
   public final ValueList backgroundHelper;
   public final TextHelper textHelper;

   public ThemedRadioButton(Context context, AttributeSet attrs) {
      // Java requires super to be the first statement, so the preparation is wrapped in a static
      // call inside the argument.
      super(prepareContext(context), attrs, R.attr.radioButtonStyle);
      ButtonTintHelper buttonHelper = new ButtonTintHelper(this);
      this.buttonHelper = buttonHelper;
      buttonHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
      ValueList backgroundHelper = new ValueList(this);
      this.backgroundHelper = backgroundHelper;
      backgroundHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
      TextHelper textHelper = new TextHelper(this);
      this.textHelper = textHelper;
      textHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
   }

   // Runs the context check before the superclass constructor
   private static Context prepareContext(Context context) {
      ContextTinting.prepare(context);
      return context;
   }

   @Override
   public final void drawableStateChanged() {
      // Tints are reapplied after super has updated the drawable state, background first, then
      // compound drawables.
      super.drawableStateChanged();
      ValueList backgroundHelper = this.backgroundHelper;
      if (backgroundHelper != null) {
         backgroundHelper.applySupportBackgroundTint();
      }

      TextHelper textHelper = this.textHelper;
      if (textHelper != null) {
         textHelper.applyCompoundDrawablesTints();
      }
   }

   @Override
   public int getCompoundPaddingLeft() {
      int compoundPaddingLeft = super.getCompoundPaddingLeft();
      ButtonTintHelper buttonHelper = this.buttonHelper;
      if (buttonHelper != null) {
         // the helper does not change the padding
      }

      return compoundPaddingLeft;
   }

   public ColorStateList getSupportBackgroundTintList() {
      ValueList backgroundHelper = this.backgroundHelper;
      ColorStateList tintList;
      if (backgroundHelper != null) {
         // With no helper yet the getter returns null rather than any default tint.
         tintList = backgroundHelper.getSupportBackgroundTintList();
      } else {
         tintList = null;
      }

      return tintList;
   }

   public PorterDuff.Mode getSupportBackgroundTintMode() {
      ValueList backgroundHelper = this.backgroundHelper;
      PorterDuff.Mode tintMode;
      if (backgroundHelper != null) {
         tintMode = backgroundHelper.getSupportBackgroundTintMode();
      } else {
         tintMode = null;
      }

      return tintMode;
   }

   public ColorStateList getSupportButtonTintList() {
      ButtonTintHelper buttonHelper = this.buttonHelper;
      ColorStateList tintList;
      if (buttonHelper != null) {
         // The list is read straight from the helper's field, so it reflects whatever the helper
         // last stored, including values set through setSupportButtonTintList.
         tintList = (ColorStateList)buttonHelper.buttonTintList;
      } else {
         tintList = null;
      }

      return tintList;
   }

   public PorterDuff.Mode getSupportButtonTintMode() {
      ButtonTintHelper buttonHelper = this.buttonHelper;
      PorterDuff.Mode tintMode;
      if (buttonHelper != null) {
         tintMode = (PorterDuff.Mode)buttonHelper.buttonTintMode;
      } else {
         tintMode = null;
      }

      return tintMode;
   }

   @Override
   public void setBackgroundDrawable(Drawable drawable) {
      super.setBackgroundDrawable(drawable);
      ValueList backgroundHelper = this.backgroundHelper;
      if (backgroundHelper != null) {
         // The helper is notified only after super has installed the new background.
         backgroundHelper.onSetBackgroundDrawable();
      }

   }

   @Override
   public void setBackgroundResource(int resId) {
      super.setBackgroundResource(resId);
      ValueList backgroundHelper = this.backgroundHelper;
      if (backgroundHelper != null) {
         // The resource id is passed on so the helper gets the same id super just applied.
         backgroundHelper.onSetBackgroundResource(resId);
      }

   }

   @Override
   public void setButtonDrawable(int resId) {
      // The resource is resolved through AppCompatResources and routed to the Drawable overload,
      // so both overloads go through the helper logic there.
      this.setButtonDrawable(AppCompatResources.getDrawable(this.getContext(), resId));
   }

   @Override
   public void setButtonDrawable(Drawable drawable) {
      super.setButtonDrawable(drawable);
      ButtonTintHelper buttonHelper = this.buttonHelper;
      if (buttonHelper != null) {
         boolean apply;
         if (buttonHelper.skipNextApply) {
            apply = false;
         } else {
            apply = true;
         }

         buttonHelper.skipNextApply = apply;
         if (apply) {
            buttonHelper.applyButtonTint();
         }
      }

   }

   public void setSupportBackgroundTintList(ColorStateList tintList) {
      ValueList backgroundHelper = this.backgroundHelper;
      // Background tint setters forward only when the helper exists; a call made before
      // construction ends is dropped.
      if (backgroundHelper != null) {
         backgroundHelper.setSupportBackgroundTintList(tintList);
      }

   }

   public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
      ValueList backgroundHelper = this.backgroundHelper;
      if (backgroundHelper != null) {
         backgroundHelper.setSupportBackgroundTintMode(tintMode);
      }

   }

   public void setSupportButtonTintList(ColorStateList tintList) {
      ButtonTintHelper buttonHelper = this.buttonHelper;
      if (buttonHelper != null) {
         // Storing the list also sets hasButtonTint, then the tint is applied immediately instead
         // of waiting for a state change.
         buttonHelper.buttonTintList = tintList;
         buttonHelper.hasButtonTint = true;
         buttonHelper.applyButtonTint();
      }

   }

   public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
      ButtonTintHelper buttonHelper = this.buttonHelper;
      if (buttonHelper != null) {
         // Same pattern as the list setter: the mode is stored, flagged as set with
         // hasButtonTintMode, and applied at once.
         buttonHelper.buttonTintMode = tintMode;
         buttonHelper.hasButtonTintMode = true;
         buttonHelper.applyButtonTint();
      }

   }

}
