// Replacement for the Firebase app: the default app is set up at app start by FirebaseInitProvider.
package d.d.d;

import android.content.Context;

public class c_2 {
    private static c_2 defaultApp;
    public final Context e;
    public final Components d_4;

    private c_2(Context context) {
        e = context;
        d_4 = new Components(this);
    }

    /** Sets up the default app (called by the init provider). */
    public static synchronized void f(Context context) {
        defaultApp = new c_2(context.getApplicationContext());
    }

    public static synchronized c_2 b() {
        return defaultApp;
    }

    /** Checks the app is usable; an app here is never deleted, so there is nothing to refuse. */
    public void a() {}

    /** The app's components: remote config is the only one. */
    public static final class Components {
        private final d.d.d.x.o remoteConfig;

        Components(c_2 app) {
            remoteConfig = new d.d.d.x.o(app);
        }

        public <T> T a(Class<T> cls) {
            return cls.cast(remoteConfig);
        }
    }
}
