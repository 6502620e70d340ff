package com.norretix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.impl.WorkManagerInitializer;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.billing.StoreBinder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.provider.FirebaseInitProvider;
import com.norretix.database.AppDatabase;
import com.norretix.screens.SeedActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import app.core.AppUtils;

/** What the device does around the app in tests and the start: init providers, the store, waiting. */
public final class AppHost {
    public static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";

    /** A new process: the app's statics are fresh and the manifest's init providers run. */
    public static void boot() {
        AppUtils.player = null;
        AppUtils.currentTrack = null;
        AppUtils.soundPool = null;
        app.screens.Tunings.loaded = false;
        app.library.ArtistsFragment.artists = null;
        e.a.a.a.singleton = null;
        FirebaseAnalytics.events.clear();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.norretix.firebaseinitprovider");
        Robolectric.setupContentProvider(WorkManagerInitializer.class, "com.norretix.workmanager-init");
    }

    /** Installs the store's billing service, as on a device that has the store. */
    public static StoreBinder installStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StoreBinder store = new StoreBinder(app);
        ComponentName name = new ComponentName("com.android.vending", "com.android.vending.billing.StoreService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(name);
        shadowOf(app.getPackageManager()).addIntentFilterForService(name, new IntentFilter(BIND));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(BIND).setPackage("com.android.vending").setComponent(name), name, store);
        return store;
    }

    /** Runs the main looper, letting background threads work in between, until cond holds. */
    public static void waitFor(BooleanSupplier cond) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The app's database, as the app builds it. */
    public static AppDatabase db() {
        return AppUtils.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "backing-tracks-db").b();
    }

    /** How many databases the process holds open (closed ones leave the framework's list). */
    public static int openDatabases() {
        return ReflectionHelpers.<List<?>>callStaticMethod(SQLiteDatabase.class, "getActiveDatabases").size();
    }

    /** Runs work off the main thread, which the database refuses, and returns its result. */
    public static <T> T bg(Callable<T> work) throws Exception {
        try {
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (ExecutionException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : new Exception(e.getCause());
        }
    }

    /** Starts the app from its launcher intent and follows it to MainActivity (seeding on a first launch). */
    public static ActivityController<MainActivity> launch() {
        SeedActivity seed = startFromLauncher();
        return Robolectric.buildActivity(MainActivity.class, shadowOf(seed).getNextStartedActivity()).setup();
    }

    /** Starts SeedActivity from the launcher intent and waits until it starts the next activity. */
    public static SeedActivity startFromLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SeedActivity seed = Robolectric.buildActivity(SeedActivity.class, launcher).setup().get();
        waitFor(() -> shadowOf(seed).peekNextStartedActivity() != null);
        return seed;
    }

    /** Presses the premium dialog's buy button and lets the billing client and the purchase flow run. */
    public static Intent buy(MainActivity main) throws Exception {
        if (!main.premiumDialog.isShowing()) {
            throw new AssertionError("no premium dialog");
        }
        find(main.premiumDialog.getWindow().getDecorView(), main.getString(R.string.buy_premium)).performClick();
        ((d.b.a.a.d_2) main.billingClient).k.submit(() -> null).get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        if (started != null && ProxyBillingActivity.class.getName().equals(started.getComponent().getClassName())) {
            Robolectric.buildActivity(ProxyBillingActivity.class, started).create();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return started;
    }

    /** The texts a user sees under a view, in reading order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The first shown text view under a view whose text is the given one, or null. */
    public static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
