/*
 * Decides whether one fixed package is present on the device, in two steps. An installer session
 * for that package counts as present straight away; otherwise the enabled flag of its installed
 * application info decides.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GmsInstallChecker {
    public static final AtomicBoolean checkedOnce = new AtomicBoolean();
    public static final AtomicBoolean pending = new AtomicBoolean();
    public static final int STATE_NONE = 0;
    public static boolean gmsChecked;
    public static boolean gmsInstalled;

    public static boolean isGmsInstalled(Context context) {
        List<PackageInstaller.SessionInfo> sessions;
        try {
            // Any failure while reading the installer sessions is reported as absent, without
            // falling through to the PackageManager check.
            sessions = context.getPackageManager().getPackageInstaller().getAllSessions();
        } catch (Exception unused) {
            return false;
        }
        for (PackageInstaller.SessionInfo session : sessions) {
            // Calling equals on the constant keeps a session with a null package name from
            // throwing.
            if ("com.google.android.gms".equals(session.getAppPackageName())) {
                return true;
            }
        }
        // This point is reached only when no session matches the package.
        PackageManager packageManager = context.getPackageManager();
        try {
            // 8192 also matches packages that are installed but not yet enabled for the user.
            return packageManager.getApplicationInfo("com.google.android.gms", 8192).enabled;
        } catch (PackageManager.NameNotFoundException unused) {
            // A package that is not installed at all reports false.
            return false;
        }
    }
}
