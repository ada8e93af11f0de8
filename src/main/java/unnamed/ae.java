/*
 * A CheckedTextView that sends text appearance changes and drawable state changes through an lf
 * helper. It reads its check mark from the checkMark attribute at construction, and it passes the
 * input connection and the selection action mode callback through helper calls. In the
 * constructor, lu2.a runs before the helper reads attrs, and F is called on the attribute reader
 * after the drawable at index 0 is read.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.CheckedTextView;

public final class ae extends CheckedTextView {
    /**
     * Only entry 0 of this array is read, through q(0) in the constructor.
     */
    public static final int[] checkMarkAttrs = {android.R.attr.checkMark};
    public final lf textHelper = new lf(this);

    public ae(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.checkedTextViewStyle);
        lu2.a(context);

        textHelper.d(attrs, android.R.attr.checkedTextViewStyle);
        textHelper.b();
        xf tintTypedArray = xf
                .D(getContext(), attrs, checkMarkAttrs, android.R.attr.checkedTextViewStyle);
        setCheckMarkDrawable(tintTypedArray.q(0));
        tintTypedArray.F();
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        lf textHelper = this.textHelper;
        // If the superclass constructor calls this method, it runs before this field's
        // initializer, so textHelper can still be null here.
        if (textHelper != null) {
            textHelper.b();
        }
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection inputConnection = super.onCreateInputConnection(editorInfo);
        ax2.B(inputConnection, editorInfo, this);
        return inputConnection;
    }

    @Override
    public void setCheckMarkDrawable(int i) {
        Context context = getContext();
        // Resolves the resource id to a drawable through we.a and passes it to the Drawable
        // overload.
        setCheckMarkDrawable(we.a(context, i));
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback callback) {
        // The caller's callback is passed through og0.f0 together with this view before it reaches
        // the superclass.
        super.setCustomSelectionActionModeCallback(og0.f0(callback, this));
    }

    @Override
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        lf textHelper = this.textHelper;
        if (textHelper != null) {
            textHelper.e(context, i);
        }
    }
}
