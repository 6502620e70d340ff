/*
 * Runs the app's main screen, which holds bottom-navigation tabs that swap fragments into one
 * container, a sliding player panel, a rate-app prompt and the in-app premium purchase. onCreate
 * starts the billing connection inline, wires the player views, counts launches in shared
 * preferences to decide on the rate dialog, requests a Firebase instance id, starts a remote
 * config fetch and shows the premium dialog. Premium state is the static Tunings.loaded flag:
 * buyPremium queries the "backjam_premium" product and launches the purchase flow, v receives
 * purchase updates and acknowledges new purchases, and u sets the flag, hides the ad container and
 * closes the premium dialog. onPause and onResume use premiumDialogPending to show the premium
 * dialog again after a pause.
 */
package com.norretix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import c.b.c.h_2;
import c.m.a.k;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.model.Track;
import app.library.ArtistsFragment;
import app.library.CollectionFragment;
import app.library.HomeFragment;
import app.library.MoreFragment;
import app.screens.FetchListener;
import app.screens.LikeTask;
import app.screens.RemoteConfigHelper;
import app.screens.Tunings;
import app.core.AppUtils;

import d.b.a.a.a0;
import d.b.a.a.c_2;
import d.b.a.a.d0;
import d.b.a.a.d_2;
import d.b.a.a.e0;
import d.b.a.a.f_2;
import d.b.a.a.i_2;
import d.b.a.a.j_2;
import d.b.a.a.m;
import d.b.a.a.q;
import d.b.a.a.r;
import d.b.a.a.t;
import d.b.a.a.u;
import d.b.a.a.v;
import d.b.a.a.w;
import d.b.a.a.z;
import d.d.b.b.t0;
import d.d.d.r.o;

import e.a.a.e_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity receives navigation selections and the billing callbacks u and v, and it is passed
 * to the billing client as the receiver of those callbacks.
 */
public class MainActivity extends h_2
        implements BottomNavigationView.OnNavigationItemSelectedListener, MoreFragment.FragmentListener, d.b.a.a.h_2, d.b.a.a.b_2 {

    public static final int INITIAL_STATE;

    public SlidingUpPanelLayout slidingPanel;
    public BottomNavigationView bottomNav;
    public ImageButton likeButton;

    /**
     * Created in onCreate and cast to d_2 wherever it is used, so buyPremium and v depend on
     * onCreate having run first.
     */
    public c_2 billingClient;
    /**
     * Hidden by u once a purchase is acknowledged.
     */
    public LinearLayout adContainer;
    /**
     * Replaced on every showPremiumDialog call, so u and the close button only reach the most
     * recently created dialog.
     */
    public Dialog premiumDialog;
    /**
     * Set by onPause and cleared by onResume when it shows the premium dialog, so the dialog comes
     * back at most once per pause.
     */
    public boolean premiumDialogPending = false;
    /**
     * The rate options keep only a WeakReference to this listener, so this field is the strong
     * reference that keeps it alive for as long as the activity lives.
     */
    public RateDialogListener rateDialogListener;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        adContainer = findViewById(R.id.adViewMasterContainer);

        // The activity is passed twice; buyPremium's listener later reaches it again through
        // billing.d_4.b.a_4 and casts it back to MainActivity to deliver results to v.
        d_2 billing = new d_2(null, this, this);
        billingClient = billing;
        // Hears the connection outcome either right away, when one of the branches below sets
        // connectionResult, or later through the service connection q that is built with it.
        final BillingConnectionListener billingListener = new BillingConnectionListener(this);
        // connect to the billing service
        d.b.a.a.g_2 connectionResult = null;
        // The branches follow the state in billing.a_4, which the log messages tie to connecting
        // (1) and closed (3). Each early branch sets connectionResult, so the listener is told at
        // once.
        if (billing.a()) {
            d.d.b.c.f.h.a.a("BillingClient", "Service connection is valid. No need to re-initialize.");
            connectionResult = r.k;
        } else if (billing.a_4 == 1) {
            d.d.b.c.f.h.a.b("BillingClient", "Client is already in the process of connecting to billing service.");
            connectionResult = r.d;
        } else if (billing.a_4 == 3) {
            d.d.b.c.f.h.a.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            connectionResult = r.l;
        } else {
            // The state is set to 1 before binding so a second call made while binding takes the
            // already-connecting branch. It is reset to 0 below if binding fails, which leaves the
            // client able to try again.
            billing.a_4 = 1;
            final v broadcastManager = billing.d_4;
            final u receiver = broadcastManager.b;
            final Context receiverContext = broadcastManager.a;
            final IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // receiver.b records that the purchases-updated receiver is already registered, so a
            // repeated connection attempt does not register it a second time.
            if (!receiver.b) {
                receiverContext.registerReceiver(receiver.c.b, intentFilter);
                receiver.b = true;
            }
            d.d.b.c.f.h.a.a("BillingClient", "Starting in-app billing setup.");
            // When the bind succeeds, connectionResult stays null and the listener is not called
            // from onCreate; it is handed only to q.
            billing.h = new q(billing, billingListener);
            final Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only the first resolved service is looked at, and it is bound only when it belongs
            // to "com.android.vending" and has a class name. The library version string is sent
            // along as an extra.
            final List<ResolveInfo> queryIntentServices = billing.f.getPackageManager().queryIntentServices(intent, 0);
            boolean bound = false;
            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                final ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                if (serviceInfo != null) {
                    final String packageName = serviceInfo.packageName;
                    final String name = serviceInfo.name;
                    String message;
                    if ("com.android.vending".equals(packageName) && name != null) {
                        final ComponentName componentName = new ComponentName(packageName, name);
                        final Intent intent2 = new Intent(intent);
                        intent2.setComponent(componentName);
                        intent2.putExtra("playBillingLibraryVersion", billing.b);
                        if (billing.f.bindService(intent2, billing.h, 1)) {
                            d.d.b.c.f.h.a.a("BillingClient", "Service was bonded successfully.");
                            bound = true;
                        }
                        // The "blocked" text is assigned even after a successful bind, but it is
                        // logged only when bound is false, that is, when bindService returned
                        // false.
                        message = "Connection to Billing service is blocked.";
                    } else {
                        message = "The device doesn't have valid Play Store.";
                    }
                    if (!bound) {
                        d.d.b.c.f.h.a.b("BillingClient", message);
                    }
                }
            }
            // Reached with bound false when no service resolves, the service info is null, the
            // package does not match or the bind is refused. Each of these cases reports r.c and
            // resets the state to 0.
            if (!bound) {
                billing.a_4 = 0;
                d.d.b.c.f.h.a.a("BillingClient", "Billing service unavailable on device.");
                connectionResult = r.c;
            }
        }
        if (connectionResult != null) {
            billingListener.a(connectionResult);
        }

        // Add the first fragment only when the layout has a fragment container
        // and the activity is not being restored
        if (findViewById(R.id.fragmentContainer) != null && savedInstanceState == null) {
            HomeFragment first = new HomeFragment();
            // The launching intent's extras are passed to the first HomeFragment. Because
            // showFragment also adds this transaction to the back stack, Home becomes the first
            // back-stack entry.
            first.setArguments(getIntent().getExtras());
            showFragment(first);
        }
        bottomNav = findViewById(R.id.navView);
        bottomNav.setOnNavigationItemSelectedListener(this);
        //start player
        t0 player = AppUtils.getPlayer(this);
        PlayerView pw = findViewById(R.id.playerView);
        pw.setPlayer(player);
        final LinearLayout playerHead = findViewById(R.id.playerHead);
        slidingPanel = findViewById(R.id.slidingLayout);
        SlidingUpPanelLayout.PanelSlideListener slideListener = new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View view, float v) {
                // The slide offset v runs from 0 when collapsed to 1 when expanded, so the mini
                // header fades out as the panel opens. For example, at v = 0.25 the alpha is 0.75,
                // and when fully expanded it is 0.
                playerHead.setAlpha(1 - v);
            }

            @Override
            public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
            }
        };
        // The listener is added straight into the panel's mPanelSlideListeners list, so the list
        // is locked while it is changed.
        synchronized (slidingPanel.mPanelSlideListeners) {
            slidingPanel.mPanelSlideListeners.add(slideListener);
        }
        likeButton = findViewById(R.id.ibLikePlayer);
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The track id is read when the button is clicked, so AppUtils.currentTrack must
                // already be set by then. The activity is obtained by casting the button's
                // context.
                new LikeTask((MainActivity) v.getContext(), AppUtils.currentTrack.id).execute();
            }
        });
        ImageButton ibSongInfo = findViewById(R.id.ibInfoPlayer);
        ibSongInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the eight text views falls back to "--" when its track field is null or
                // empty. For example, a track whose label is "" shows "--" in the label row.
                Track t = AppUtils.currentTrack;
                final Context context = MainActivity.this;
                final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
                dialog.setContentView(R.layout.fragment_info);

                String no = "--";
                TextView tv = dialog.findViewById(R.id.tvMusicInfoTitle);
                String titulo = t.title;
                if (titulo == null || titulo.equals("")) titulo = no;
                tv.setText(titulo);
                tv = dialog.findViewById(R.id.tvMusicInfoLabel);
                String cifra = t.label;
                if (cifra == null || cifra.equals("")) cifra = no;
                tv.setText(cifra);
                tv = dialog.findViewById(R.id.tvMusicInfoInstruments);
                String instrumentos = t.instruments;
                if (instrumentos == null || instrumentos.equals("")) instrumentos = no;
                tv.setText(instrumentos);
                tv = dialog.findViewById(R.id.tvMusicInfoTone);
                String tom = t.tone;
                if (tom == null || tom.equals("")) tom = no;
                tv.setText(tom);
                tv = dialog.findViewById(R.id.tvMusicInfoAlbum);
                String album = t.album;
                if (album == null || album.equals("")) album = no;
                tv.setText(album);
                tv = dialog.findViewById(R.id.tvMusicInfoReleaseDate);
                String lancamento = t.releaseDate;
                if (lancamento == null || lancamento.equals("")) lancamento = no;
                tv.setText(lancamento);
                tv = dialog.findViewById(R.id.tvMusicInfoSongwriter);
                String autor = t.songwriter;
                if (autor == null || autor.equals("")) autor = no;
                tv.setText(autor);
                tv = dialog.findViewById(R.id.tvMusicInfoLylrics);
                String letra = t.lyrics;
                if (letra == null || letra.equals("")) letra = no;
                tv.setText(letra);

                dialog.setCancelable(true);
                dialog.show();
            }
        });
        ImageButton ibDownload = findViewById(R.id.ibDownloadPlayer);
        ibDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Premium users get the track's fileUrl opened through an ACTION_VIEW intent.
                // Everyone else gets the premium dialog.
                if (Tunings.loaded) {
                    Track track = AppUtils.currentTrack;
                    Uri link = Uri.parse(track.fileUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, link);
                    MainActivity.this.startActivity(intent);
                } else {
                    showPremiumDialog();
                }
            }
        });

        //show rate alert
        if (e.a.a.a.singleton == null) {
            synchronized (e.a.a.a.class) {
                if (e.a.a.a.singleton == null) {
                    e.a.a.a.singleton = new e.a.a.a(this);
                }
            }
        }
        e.a.a.a appRate = e.a.a.a.singleton;
        // These thresholds are compared further down: the launch count must reach launchTimes (2),
        // and the stored install date and remind interval are checked through isOverDate against
        // installDate (0) and remindInterval (1).
        appRate.installDate = 0;
        appRate.launchTimes = 2;
        appRate.remindInterval = 1;
        e_2 preference = appRate.options;

        // Dialog style
        preference.showNeutralButton = true;
        preference.showNegativeButton = false;
        appRate.isDebug = false;

        // Set callback; the rate library holds it weakly, so the activity keeps it
        rateDialogListener = new RateDialogListener(this);
        preference.listener = new WeakReference<>(rateDialogListener);

        // Monitor launch times and interval from installation
        if (appRate.context.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor editor = appRate.context.getSharedPreferences("android_rate_pref_file", 0).edit();
            editor.putLong("android_rate_install_date", new Date().getTime());
            editor.apply();
        }
        Context rateContext = appRate.context;
        // Every onCreate, recreation included, raises the count by one. apply updates the
        // in-memory preferences at once, so the check below already sees the new value. For
        // example, the first launch stores 1, which fails the >= 2 test, and the second stores 2,
        // which passes.
        int launchTimes = rateContext.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor launchEditor = rateContext.getSharedPreferences("android_rate_pref_file", 0).edit();
        launchEditor.putInt("android_rate_launch_times", launchTimes);
        launchEditor.apply();

        // Show the rate dialog in debug mode or when all conditions are met
        e.a.a.a rate = e.a.a.a.singleton;
        // With isDebug set false above, the dialog needs all four conditions: the agree flag (true
        // when missing), the launch count, the install date and the remind interval.
        if (rate.isDebug || (rate.context.getSharedPreferences("android_rate_pref_file", 0).getBoolean("android_rate_is_agree_show_dialog", true)
                && rate.context.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0) >= rate.launchTimes
                && e.a.a.a.isOverDate(rate.context.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_install_date", 0L), rate.installDate)
                && e.a.a.a.isOverDate(rate.context.getSharedPreferences("android_rate_pref_file", 0).getLong("android_rate_remind_interval", 0L), rate.remindInterval))) {
            // A finishing activity gets no dialog, since it would be shown on a window that is
            // going away.
            if (!isFinishing()) {
                e_2 options = rate.options;
                int sdk = Build.VERSION.SDK_INT;
                // Lollipop and Lollipop MR1 get CustomLollipopDialogStyle, and every other version
                // passes 0, so the builder uses its default theme.
                AlertDialog.Builder builder = new AlertDialog.Builder(this,
                        sdk == Build.VERSION_CODES.LOLLIPOP || sdk == Build.VERSION_CODES.LOLLIPOP_MR1 ? R.style.CustomLollipopDialogStyle : 0);
                builder.setMessage(getString(R.string.rate_dialog_message));
                builder.setTitle(getString(R.string.rate_dialog_title));
                // The dialog cannot be cancelled, so only its buttons close it. The neutral button
                // is added and the negative one left out, matching the options set above.
                builder.setCancelable(false);
                e.a.a.f_2 rateListener = null;
                // The listener is taken out of the weak reference and may be null if that
                // reference has been cleared. The button handlers are then built with null.
                Reference<e.a.a.f_2> listenerReference = options.listener;
                if (listenerReference != null) {
                    rateListener = listenerReference.get();
                }
                builder.setPositiveButton(getString(R.string.rate_dialog_ok), new e.a.a.b_2(options, this, rateListener));
                if (options.showNeutralButton) {
                    builder.setNeutralButton(getString(R.string.rate_dialog_cancel), new e.a.a.c_2(this, rateListener));
                }
                if (options.showNegativeButton) {
                    builder.setNegativeButton(getString(R.string.rate_dialog_no), new e.a.a.d_2(this, rateListener));
                }
                builder.create().show();
            }
        }
        //request the firebase instance id and log failures
        d.d.b.c.i.i_2<o> instanceIdTask = FirebaseInstanceId.getInstance(d.d.d.c_2.b()).f();
        d.d.b.c.i.d_2<o> onComplete = new d.d.b.c.i.d_2<o>() {
            @Override
            public void onComplete(d.d.b.c.i.i_2<o> task) {
                if (!task.isSuccessful()) {
                    Log.w("erro", "getInstanceId failed", task.getException());
                }
            }
        };
        instanceIdTask.addOnCompleteListener(d.d.b.c.i.k.MAIN_THREAD, onComplete);
        //load remote config
        RemoteConfigHelper rc = new RemoteConfigHelper();
        d.d.d.x.g_2 remoteConfig = rc.remoteConfig;
        d.d.d.x.q.k fetchHandler = remoteConfig.g;
        // The minimum fetch interval comes from stored settings, with d.d.d.x.q.k.i as the
        // default. The fetch is chained from fetchHandler.e.b() through g_2 with that interval,
        // then two onSuccessTask steps, and FetchListener holding rc receives the final outcome.
        // Passing the activity ties that listener to the activity's lifecycle.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", d.d.d.x.q.k.i);
        fetchHandler.e.b().continueWithTask(fetchHandler.c, new d.d.d.x.q.g_2(fetchHandler, minimumFetchInterval))
                .onSuccessTask(d.d.d.x.d_2.a).onSuccessTask(remoteConfig.c, new d.d.d.x.b_2(remoteConfig))
                .addOnCompleteListener(this, new FetchListener(rc));
        // Shown on every onCreate. u dismisses it once a purchase is acknowledged.
        showPremiumDialog();

    }

    @Override
    public void onResume() {
        // The flag is cleared before the dialog is shown, so a single pause leads to at most one
        // dialog. Premium users never see it here.
        if (!Tunings.loaded && premiumDialogPending) {
            premiumDialogPending = false;
            showPremiumDialog();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // 3: the player is ready
        if (!Tunings.loaded && AppUtils.player.Z() == 3 && AppUtils.player.z0()) {
            // t0(false) is called on the player, and the flag is set so that the next onResume
            // shows the premium dialog.
            AppUtils.player.t0(false);
            premiumDialogPending = true;
        }
        super.onPause();
    }

    // Called when a purchase has been acknowledged
    @Override
    public void u(d.b.a.a.g_2 billingResult) {
        // The result argument is not read. Any call turns on premium and hides ads, and the null
        // check covers the case where no premium dialog was ever created.
        Tunings.loaded = true;
        adContainer.setVisibility(View.GONE);
        if (premiumDialog != null) premiumDialog.dismiss();
    }

    /**
     * Asks for details of the single "inapp" product "backjam_premium". The listener below
     * receives those details and builds and launches the purchase flow from them. Failures before
     * the launch reach v with a null purchase list.
     */
    public void buyPremium(View view) {
        String name = "backjam_premium";
        ArrayList<String> skus = new ArrayList<>();
        skus.add(name);
        List<String> skuList = new ArrayList<>(skus);
        // Runs when the product query finishes. If the code is not 0 or the list is null, it does
        // nothing, so failed queries pass silently.
        final i_2 skuDetailsResponseListener = new i_2() {
            @Override
            public void a(d.b.a.a.g_2 billingResult, List<SkuDetails> list) {
                if (billingResult.a == 0 && list != null) {
                    for (SkuDetails skuDetails : list) {
                        String sku = skuDetails.a();
                        if ("backjam_premium".equals(sku)) {

                            // Builds a one-item list and checks it: it must not be empty, must
                            // contain no nulls, and when it has more than one item all items must
                            // share one type and one package name. Any breach throws
                            // IllegalArgumentException.
                            ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                            skuDetailsList.add(skuDetails);
                            if (skuDetailsList.isEmpty()) {
                                throw new IllegalArgumentException("SkuDetails must be provided.");
                            }
                            int m = skuDetailsList.size();
                            for (int i = 0; i < m; i++) {
                                if (skuDetailsList.get(i) == null) throw new IllegalArgumentException("SKU cannot be null.");
                            }
                            if (skuDetailsList.size() > 1) {
                                SkuDetails skuDetails1 = skuDetailsList.get(0);
                                String skuType = skuDetails1.b();
                                int n = skuDetailsList.size();
                                for (int j = 0; j < n; j++) {
                                    SkuDetails skuDetails2 = skuDetailsList.get(j);
                                    if (!skuType.equals(skuDetails2.b())) {
                                        throw new IllegalArgumentException("SKUs should have the same type.");
                                    }
                                }
                                String packageName = skuDetails1.c();
                                n = skuDetailsList.size();
                                for (int j = 0; j < n; j++) {
                                    if (!packageName.equals(skuDetailsList.get(j).c())) throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                            // vr is true when the product has a package name. It is stored as
                            // params.a and makes ze true below, so billing.l must then be true or
                            // the launch is refused with r.g.
                            boolean vr = !skuDetailsList.get(0).c().isEmpty();
                            f_2 params = new f_2();
                            params.a = vr;
                            params.b = null;
                            params.e = null;
                            params.c = null;
                            params.d = null;
                            params.f = 0;
                            params.g = skuDetailsList;
                            params.h = false;
                            MainActivity activity = MainActivity.this;
                            final d_2 billing = (d_2) activity.billingClient;
                            d.b.a.a.g_2 result = null;
                            // The checks run in order: not connected gives r.l; type "subs"
                            // without billing.i gives r.n; params.c set without billing.j gives
                            // r.o; extra params without billing.l give r.g; and more than one item
                            // without billing.o gives r.p.
                            if (!billing.a()) {
                                result = r.l;
                            } else {
                                ArrayList<SkuDetails> skuDetailsList2 = new ArrayList<>();
                                skuDetailsList2.addAll(params.g);
                                SkuDetails skuDetails3 = skuDetailsList2.get(0);
                                String sku2 = skuDetails3.b();
                                if (sku2.equals("subs") && !billing.i) {
                                    d.d.b.c.f.h.a.b("BillingClient", "Current client doesn't support subscriptions.");
                                    result = r.n;
                                } else {
                                    if (params.c != null && !billing.j) {
                                        d.d.b.c.f.h.a.b("BillingClient", "Current client doesn't support subscriptions update.");
                                        result = r.o;

                                    } else {
                                        boolean ze = params.h || params.b != null || params.e != null || params.f != 0 || params.a;
                                        if (!ze || billing.l) {
                                            if (skuDetailsList2.size() > 1 && !billing.o) {
                                                d.d.b.c.f.h.a.b("BillingClient", "Current client doesn't support multi-item purchases.");
                                                result = r.p;
                                            } else {
                                                // Joins the String.valueOf of each product with ", "
                                                // and is used only for logging. Two items A and B
                                                // give "A, B", and a single item gives just its own
                                                // string.
                                                String skusString = "";
                                                for (int i = 0; i < skuDetailsList2.size(); i++) {
                                                    String previous = String.valueOf(skusString);
                                                    String sku3 = String.valueOf(skuDetailsList2.get(i));
                                                    skusString = new StringBuilder(previous.length() + sku3.length()).append(previous).append(sku3).toString();
                                                    if (i < skuDetailsList2.size() - 1) {
                                                        skusString = String.valueOf(skusString).concat(", ");
                                                    }
                                                }
                                                // 41 is the combined length of the two literal
                                                // pieces, 28 for "Constructing buy intent for " and
                                                // 13 for ", item type: ", so the StringBuilder
                                                // starts with exactly the capacity it needs.
                                                d.d.b.c.f.h.a.a("BillingClient", new StringBuilder(String.valueOf(skusString).length() + 41 + sku2.length()).append("Constructing buy intent for ").append(skusString).append(", item type: ").append(sku2).toString());
                                                // The label lets the offer-token check break out
                                                // with r.h and skip the launch entirely.
                                                launch:
                                                {
                                                    Future future;
                                                    // With billing.l set, the request carries a Bundle
                                                    // of extra parameters built below. Otherwise e0 is
                                                    // used when params.c is set and j_2 in all other
                                                    // cases, and none of these extras are sent.
                                                    if (billing.l) {
                                                        boolean h1 = billing.m;
                                                        boolean c1 = billing.q;
                                                        String b = billing.b;
                                                        Bundle extraParams = new Bundle();
                                                        extraParams.putString("playBillingLibraryVersion", b);
                                                        if (params.f != 0) {
                                                            extraParams.putInt("prorationMode", params.f);
                                                        }
                                                        if (!TextUtils.isEmpty(params.b)) {
                                                            extraParams.putString("accountId", params.b);
                                                        }
                                                        if (!TextUtils.isEmpty(params.e)) {
                                                            extraParams.putString("obfuscatedProfileId", params.e);
                                                        }
                                                        if (params.h) {
                                                            extraParams.putBoolean("vr", true);
                                                        }
                                                        if (!TextUtils.isEmpty(params.c)) {
                                                            extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(params.c)));
                                                        }
                                                        if (!TextUtils.isEmpty(params.d)) {
                                                            extraParams.putString("oldSkuPurchaseToken", params.d);
                                                        }
                                                        if (!TextUtils.isEmpty(null)) {
                                                            extraParams.putString("oldSkuPurchaseId", null);
                                                        }
                                                        if (!TextUtils.isEmpty(null)) {
                                                            extraParams.putString("paymentsSessionData", null);
                                                        }
                                                        // Pending purchases are enabled only when both
                                                        // billing.m and billing.q are true.
                                                        if (h1 && c1) {
                                                            extraParams.putBoolean("enablePendingPurchases", true);
                                                        }
                                                        ArrayList<String> skuToken = new ArrayList<>();
                                                        ArrayList<String> idToken = new ArrayList<>();
                                                        ArrayList<String> offerIdList = new ArrayList<>();
                                                        ArrayList<Integer> typeList = new ArrayList<>();
                                                        m = skuDetailsList2.size();
                                                        boolean id = false;
                                                        boolean isof = false;
                                                        int type = 0;
                                                        // Builds parallel per-item lists in item order. id,
                                                        // isof and type become set if any item has a
                                                        // non-empty offer token, a non-empty offer id or a
                                                        // non-zero offer type. Each list is attached only
                                                        // when its flag is set, so one item with an empty
                                                        // offer id and offer type 0 adds neither the id list
                                                        // nor the type list.
                                                        for (int i = 0; i < m; i++) {
                                                            SkuDetails skuDetails2 = skuDetailsList2.get(i);
                                                            if (!skuDetails2.b.optString("skuDetailsToken").isEmpty()) {
                                                                skuToken.add(skuDetails2.b.optString("skuDetailsToken"));
                                                            }
                                                            // The offer id token is read from the raw JSON
                                                            // string skuDetails2.a. A parse failure leaves it
                                                            // empty, and it is still added to keep the lists
                                                            // aligned by index.
                                                            String idTok = "";
                                                            try {
                                                                JSONObject json = new JSONObject(skuDetails2.a);
                                                                idTok = json.optString("offer_id_token");
                                                            } catch (JSONException ee) {
                                                                // keep the empty offer id token
                                                            }
                                                            String off = skuDetails2.b.optString("offer_id");
                                                            int ot = skuDetails2.b.optInt("offer_type");
                                                            idToken.add(idTok);
                                                            id = id | !TextUtils.isEmpty(idTok);
                                                            offerIdList.add(off);
                                                            isof = isof | !TextUtils.isEmpty(off);
                                                            typeList.add(Integer.valueOf(ot));
                                                            type = type | (ot != 0 ? 1 : 0);
                                                        }
                                                        if (!skuToken.isEmpty())
                                                            extraParams.putStringArrayList("skuDetailsTokens", skuToken);
                                                        if (id) {
                                                            if (!billing.o) {
                                                                result = r.h;
                                                                break launch;
                                                            }
                                                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", idToken);
                                                        }
                                                        if (isof)
                                                            extraParams.putStringArrayList("SKU_OFFER_ID_LIST", offerIdList);
                                                        if (type != 0)
                                                            extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", typeList);
                                                        // vr is reused here for the first item's package
                                                        // name. It decides whether "skuPackageName" is sent
                                                        // and feeds the choice of bb.
                                                        if ((vr = !TextUtils.isEmpty(skuDetails3.c()))) {
                                                            extraParams.putString("skuPackageName", skuDetails3.c());
                                                        }
                                                        if (!TextUtils.isEmpty(null))
                                                            extraParams.putString("accountName", null);
                                                        if (skuDetailsList2.size() > 1) {
                                                            ArrayList<String> additionalSkusList = new ArrayList<>(skuDetailsList2.size() - 1);
                                                            for (m = 1; m < skuDetailsList2.size(); m++)
                                                                additionalSkusList.add(skuDetailsList2.get(m).a());
                                                            extraParams.putStringArrayList("additionalSkus", additionalSkusList);
                                                        }
                                                        // The proxy package comes from the activity's own
                                                        // launching intent. Its version is looked up through
                                                        // the package manager, and "package not found" is
                                                        // sent when the lookup fails.
                                                        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                                            String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                                            extraParams.putString("proxyPackage", proxyPackage);
                                                            try {
                                                                extraParams.putString("proxyPackageVersion", billing.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                            } catch (PackageManager.NameNotFoundException nnfe) {
                                                                extraParams.putString("proxyPackageVersion", "package not found");
                                                            }
                                                        }
                                                        // Picks 15 when billing.p and vr are both true,
                                                        // otherwise 9 when billing.m is true, otherwise 7
                                                        // when params.h is true, and 6 in every other case.
                                                        // For example, p false and m true gives 9.
                                                        int bb = billing.p && vr ? 15 : (billing.m ? 9 : (params.h ? 7 : 6));
                                                        // The request runs through billing.e with a 5000 ms
                                                        // limit, and the caller then waits up to another
                                                        // 5000 ms on future.get.
                                                        future = billing.e(new d0(billing, bb, skuDetails3, sku2, params, extraParams), 5000L, null);
                                                    } else {
                                                        future = billing.e(params.c != null ? new e0(billing, params, skuDetails3)
                                                                : new j_2(billing, skuDetails3, sku2), 5000L, null);
                                                    }
                                                    try {
                                                        Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                        // A non-zero response code is wrapped in a new g_2
                                                        // and handed to billing.d. Code 0 starts
                                                        // ProxyBillingActivity with the BUY_INTENT
                                                        // PendingIntent taken from the bundle.
                                                        int responseCode = d.d.b.c.f.h.a.d(buyIntentBundle, "BillingClient");
                                                        d.d.b.c.f.h.a.e(buyIntentBundle, "BillingClient");
                                                        if (responseCode != 0) {
                                                            d.d.b.c.f.h.a.b("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());
                                                            d.b.a.a.g_2 failure = new d.b.a.a.g_2();
                                                            failure.a = responseCode;
                                                            billing.d(failure);
                                                        } else {
                                                            Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                                            intent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                                            activity.startActivity(intent);
                                                        }
                                                    } catch (TimeoutException | CancellationException ex) {
                                                        d.d.b.c.f.h.a.b("BillingClient", new StringBuilder(String.valueOf(skusString).length() + 68).append("Time out while launching billing flow: ; for sku: ").append(skusString).append("; try to reconnect").toString());
                                                        result = r.m;
                                                    } catch (Exception ex) {
                                                        d.d.b.c.f.h.a.b("BillingClient", new StringBuilder(String.valueOf(skusString).length() + 69).append("Exception while launching billing flow: ; for sku: ").append(skusString).append("; try to reconnect").toString());
                                                        result = r.l;
                                                    }
                                                }
                                            }
                                        } else {
                                            d.d.b.c.f.h.a.b("BillingClient", "Current client doesn't support extra params for buy intent.");
                                            result = r.g;
                                        }
                                    }
                                }
                            }
                            // result is set only when the launch was refused or failed. It goes to
                            // v with a null purchase list, which v answers with a toast chosen by
                            // the code.
                            if (result != null) {
                                ((MainActivity) billing.d_4.b.a_4).v(result, null);
                            }
                        }
                    }
                }
            }
        };
        // Queries the product details through billing.e with a 30000 ms limit and a w that wraps
        // the listener. A non-null future means the listener will be called later, so the method
        // returns. A null future passes billing.b() to the listener with a null list, which it
        // ignores.
        final d_2 billing = (d_2) billingClient;
        d.b.a.a.g_2 result;
        if (!billing.a()) {

            result = r.l;
        } else if (TextUtils.isEmpty("inapp")) {
            d.d.b.c.f.h.a.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
            result = r.f;
        } else {
            ArrayList<t> skuParams = new ArrayList<>();

            // An empty product id throws before any request is made; only "backjam_premium" is
            // ever passed here.
            for (String str : skuList) {
                if (TextUtils.isEmpty(str)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skuParams.add(new t(str));
            }
            if (billing.e(new m(billing, "inapp", skuParams, skuDetailsResponseListener), 30000L, new w(skuDetailsResponseListener)) != null) {
                return;
            }
            result = billing.b();
        }
        skuDetailsResponseListener.a(result, null);
    }

    // Shows the tab of the chosen navigation item: Home, Artists, Collection or More, in menu order.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Items are matched by identity against menu positions 0 to 3. onBackPressed maps
        // back-stack names to the same positions, so the two must stay in the same order.
        Menu menu = bottomNav.getMenu();
        if (item == menu.getItem(0)) {
            showFragment(new HomeFragment());
        } else if (item == menu.getItem(1)) {
            showFragment(new ArtistsFragment());
        } else if (item == menu.getItem(2)) {
            showFragment(new CollectionFragment());
        } else if (item == menu.getItem(3)) {
            showFragment(new MoreFragment());
        } else {
            return false;
        }
        return true;
    }

    /**
     * Each tab replaces the container's fragment and adds a back-stack entry named after the
     * fragment's class. onBackPressed relies on those names to re-select the tab.
     */
    public final void showFragment(androidx.fragment.app.Fragment fragment) {
        int layout = R.id.fragmentContainer;
        k manager = (k) getSupportFragmentManager();
        c.m.a.a transaction = new c.m.a.a(manager);
        transaction.replace(layout, fragment);
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded player panel. Otherwise it calls f.a() and then
        // finishes if the back stack is empty, or re-checks the tab of the topmost entry.
        if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            f.a();

            c.m.a.j_2 m = getSupportFragmentManager();
            int size = m.getBackStackEntryCount();
            if (size == 0) {
                finish();
            } else {
                // The topmost entry is the most recent, at index size - 1. An entry named
                // "app.library.ArtistsFragment" checks item 1, and null or unknown names fall back
                // to Home at 0.
                String currentFrag = ((k) m).mBackStack.get(size - 1).getName();
                int index = 0;
                if (currentFrag != null) {

                    switch (currentFrag) {
                        case "app.library.MoreFragment":
                            index = 3;
                            break;
                        case "app.library.ArtistsFragment":
                            index = 1;
                            break;
                        case "app.library.CollectionFragment":
                            index = 2;
                            break;
                        case "app.library.HomeFragment":
                        default:
                            index = 0;
                            break;
                    }
                }
                bottomNav.getMenu().getItem(index).setChecked(true);
            }

        }
    }

    /**
     * Each call creates and shows a new full-screen dialog that the back key can cancel, and it
     * replaces the reference held in premiumDialog.
     */
    public final void showPremiumDialog() {
        final Context context = this;
        premiumDialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
        premiumDialog.setContentView(R.layout.fragment_buy_premium);
        premiumDialog.setCancelable(true);
        premiumDialog.show();
        ImageButton bt = premiumDialog.findViewById(R.id.closeModalPremium);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so this closes whichever dialog premiumDialog
                // holds at that moment.
                premiumDialog.dismiss();
            }
        });
    }

    // Called when purchases are updated
    @Override
    public void v(d.b.a.a.g_2 result, List<Purchase> purchases) {
        // On failure or a null purchase list, code 7 is the case that gets the
        // already-have-premium toast and turns premium on; every other code only shows the
        // not-completed toast.
        if (result.a != 0 || purchases == null) {
            if (result.a == 7) {
                Toast.makeText(this, getResources().getString(R.string.you_already_have_premium_version), Toast.LENGTH_LONG).show();
                Tunings.loaded = true;
            } else {
                Toast.makeText(this, getResources().getString(R.string.purchase_not_completed), Toast.LENGTH_SHORT).show();
            }
        } else {
            for (Purchase purchase : purchases) {

                // purchaseState defaults to 1; 4 maps to 2 and every other value to 1. Only mapped
                // state 1 with "acknowledged" false goes on, and a missing "acknowledged" counts
                // as true, so such purchases are skipped. For example, state 4 is skipped, while
                // state 1 with acknowledged false is acknowledged.
                int purchaseState = purchase.c.optInt("purchaseState", 1);
                boolean ye = purchaseState == 4;
                purchaseState = ye ? 2 : 1;
                if (purchaseState == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                    final JSONObject ab = purchase.c;
                    // The token is taken from "token", falling back to "purchaseToken". An empty
                    // token is rejected further down with r.i.
                    String token = ab.optString("token", ab.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    d.b.a.a.a acknowledgeParams = new d.b.a.a.a();
                    acknowledgeParams.a = token;
                    d_2 billing = (d_2) this.billingClient;
                    d.b.a.a.g_2 result2;
                    // Not connected gives r.l, an empty token gives r.i and billing.m false gives
                    // r.b. Otherwise z sends the acknowledgement with a 30000 ms limit. A non-null
                    // future moves on to the next purchase, with the activity receiving the
                    // outcome later. A null future uses billing.b().
                    if (!billing.a()) {
                        result2 = r.l;
                    } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                        d.d.b.c.f.h.a.b("BillingClient", "Please provide a valid purchase token.");
                        result2 = r.i;
                    } else if (!billing.m) {
                        result2 = r.b;
                    } else {
                        if (billing.e(new z(billing, acknowledgeParams, this), 30000L, new a0(this)) != null) {
                            continue;
                        }
                        result2 = billing.b();
                    }
                    // The results decided here, including the failure results, are passed directly
                    // to u.
                    this.u(result2);
                }

            }
        }
    }
}
