package unnamed;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {

    public static final int MUTABLE_FLAG;

    // The mutable flag is only set on Android 12 (S) and later, including S previews on API 30
    static {
        int sdkInt = Build.VERSION.SDK_INT;
        int flag = 0;
        // Below API 30 the flag is always 0.
        if (sdkInt < 31) {
            if (sdkInt >= 30) {
                String codename = Build.VERSION.CODENAME;
                // On API 30 the flag is set only for a one-letter codename from S to Z. Any longer
                // codename gives 0.
                if ((codename.length() != 1 || codename.charAt(0) < 'S' || codename.charAt(0) > 'Z') ) {
                    flag = 0;
                } else {
                    flag = PendingIntent.FLAG_MUTABLE;
                }
            }
        } else {
            flag = PendingIntent.FLAG_MUTABLE;
        }
        MUTABLE_FLAG = flag;
    }
}
