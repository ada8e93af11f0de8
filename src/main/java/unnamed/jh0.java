/*
 * Client subclass of ms0 bound to a static API descriptor named "Fido.FIDO2_API". Its constructor
 * passes context, hidden activity, api, options and config unchanged to ms0.
 */
package unnamed;

import android.content.Context;

import androidx.credentials.playservices.HiddenActivity;

public final class jh0 extends ms0 {
    public static final yx0 k;

    static {
        final sr1 marker = new sr1(21);
        k = new yx0("Fido.FIDO2_API", new g63(7), marker);
    }

    public jh0(final Context context, final HiddenActivity hiddenActivity, final yx0 api, final jd options, final ls0 config) {
        super(context, hiddenActivity, api, options, config);
    }
}
