/*
 * Binds to and unbinds from Android services so that common failures become a false result or are
 * ignored instead of reaching the caller. Binding first looks up the target package and refuses,
 * with a warning, when the package is in the stopped state.
 */
package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.wrappers.Wrappers;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;


public final class ConnectionTracker {
    public static final Object lock = new Object();
    public static volatile ConnectionTracker instance;

    /**
     * Unbinding a connection that is not bound can throw, so these exceptions are swallowed and a
     * repeated or stray unbind does nothing.
     */
    public final void unbindSafely(Context context, ServiceConnection connection) {
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {
        }
    }

    /**
     * Returns false without binding when the intent names a component whose package is stopped;
     * otherwise it returns whatever bindService returns.
     */
    public final boolean bindSafely(Context context, String tracingName, Intent intent, ServiceConnection connection, Executor executor) {
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = Wrappers.packageManager(context).getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            // A package that cannot be found leaves applicationInfo null, which counts as not
            // stopped, so binding is still attempted.
            boolean isStoppedState = applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0;
            if (isStoppedState) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        // The executor overload of bindService exists only from API 29, so older devices or a null
        // executor use the plain overload with the same flags.
        boolean isUsingServiceBinding = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && executor != null;
        return isUsingServiceBinding ? context.bindService(intent, 4225, executor, connection)
                : context.bindService(intent, connection, 4225);
    }
}
