// Replacement for the Firebase app: the default app is set up at app start by FirebaseInitProvider.
package d.d.d;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private static c_2 defaultApp;
    public final Context e;
    public final Components d_4;

    private c_2(Context context) {
        e = context;
        d_4 = new Components(this);
    }

    /** Sets up the default app (called by the init provider). */
    public static synchronized c_2 f(Context context) {
        defaultApp = new c_2(context.getApplicationContext());
        return defaultApp;
    }

    public static synchronized c_2 b() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure FirebaseInitProvider is declared in the manifest.");
        }
        return defaultApp;
    }

    /** Checks the app is usable; an app here is never deleted, so there is nothing to refuse. */
    public void a() {}

    /** The app's components, one instance per class. */
    public static final class Components {
        private final c_2 app;
        private final Map<Class<?>, Object> map = new HashMap<>();

        Components(c_2 app) {
            this.app = app;
        }

        public synchronized <T> T a(Class<T> cls) {
            Object c = map.get(cls);
            if (c == null && cls == d.d.d.x.o.class) {
                c = new d.d.d.x.o(app);
                map.put(cls, c);
            }
            if (c == null) {
                throw new IllegalArgumentException("No component " + cls.getName());
            }
            return cls.cast(c);
        }
    }
}
