/*
 * Shows the notes layout for a chosen tuning and lets the user switch tunings. Tapping the tuning
 * card opens TuningSelectionActivity with request code 1. Its result carries a "layoutTuning" key
 * that is looked up in Tunings to swap the inflated notes layout and its label. When
 * Tunings.loaded is false, the screen adds a banner and loads a rewarded ad before the content
 * matters; otherwise the content is shown at once. The stop button, onPause and onDestroy all call
 * AppUtils.releaseSoundPool, which the screen shares with other code.
 */
package com.norretix.screens;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.b.c.h_2;

import app.library.ActivityHolder;
import app.model.Criteria;
import app.screens.Tunings;
import app.core.AppUtils;

import com.norretix.R;

import d.d.b.c.a.d0.c_2;
import d.d.b.c.a.e_2;
import d.d.b.c.c.k;
import d.d.b.c.f.a.dk2;
import d.d.b.c.f.a.gi;
import d.d.b.c.f.a.ji;
import d.d.b.c.f.a.jn2;
import d.d.b.c.f.a.kn2;

public class DiapasonActivity extends h_2 {

    /**
     * Default for a missing "layoutTuning" extra; a result equal to zero leaves the current layout
     * untouched, so a tuning stored under key 0 can never be applied here.
     */
    public static final int NO_TUNING = 0;
    public LinearLayout pbLayout;
    public LinearLayout contentLayout;
    public d.d.b.c.a.d0.a rewardedAd;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returning result, even a cancelled one, hides the content, shows the progress
        // layout and starts another rewarded-ad load before the request code is checked.
        super.onActivityResult(requestCode, resultCode, data);
        setProgressVisible(false);
        loadRewardedAd();
        if (requestCode == 1 && resultCode == RESULT_OK) {
            int tuningOffset = data.getIntExtra("layoutTuning", NO_TUNING);
            if (tuningOffset != NO_TUNING) {
                LinearLayout container = findViewById(R.id.notesContainer);
                // Drops the current tuning layout before inflating the new one at the end, so with
                // a single child the new layout takes index 0 and selections swap rather than
                // stack.
                container.removeViewAt(0);
                LayoutInflater inflater = (LayoutInflater) getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
                // If the key has no entry, the old layout has already been removed and nothing
                // replaces it, while the label keeps its previous text.
                Criteria tuning = Tunings.getTunings().get(tuningOffset);
                if (inflater != null && tuning != null) {
                    ((TextView) findViewById(R.id.selectedTuning)).setText(tuning.id);
                    inflater.inflate(tuning.offset, container);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diapason);
        findViewById(R.id.btnDiapasonStop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.releaseSoundPool();
            }
        });
        findViewById(R.id.cvSpinnerTunings).setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(DiapasonActivity.this, TuningSelectionActivity.class);
                    startActivityForResult(intent, 1);
                }
            }
        );
        // The banner is built only while tunings are not yet loaded; the debug boolean resource
        // switches both banner and rewarded ads to their test unit ids.
        if (!Tunings.loaded) {
            // ads
            boolean debug = getResources().getBoolean(R.bool.debug);
            int adUnitId = debug? R.string.admob_banner_test : R.string.admob_banner_diapason;
            // prepare view container
            ViewGroup adContainer = findViewById(R.id.adViewDiapasonContainer);
            // create and setup the ad view
            d.d.b.c.a.h_2 adView = new d.d.b.c.a.h_2(this);
            adView.setAdSize(d.d.b.c.a.f_2.f);
            adView.setAdUnitId(getResources().getString(adUnitId));

            adContainer.addView(adView);
            e_2.a adBuilder = new e_2.a();
            adView.a(new e_2(adBuilder));
        }
        pbLayout = findViewById(R.id.llPbDiapason);
        contentLayout = findViewById(R.id.llDiapasonContainer);
        // Loaded tunings skip the rewarded ad entirely and reveal the content straight away.
        if (!Tunings.loaded) {
            loadRewardedAd();
        } else {
            setProgressVisible(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases through AppUtils, then makes sure AppUtils.soundPool is non-null so the
        // following release call always has an instance to act on.
        AppUtils.releaseSoundPool();
        if (AppUtils.soundPool == null) {
            AppUtils.soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }
        AppUtils.soundPool.release();
    }

    /**
     * Builds a fresh rewarded ad only when none exists yet or the current one's a() check returns
     * false, so repeated calls from onCreate and onActivityResult reuse a suitable ad.
     */
    public final void loadRewardedAd() {
        if (rewardedAd == null || !rewardedAd.a()) {
            // ads
            boolean debug = getResources().getBoolean(R.bool.debug);
            int adUnitId = debug? R.string.admob_rewarded_test : R.string.admob_rewarded_diapason;
            // setup ads
            rewardedAd = new d.d.b.c.a.d0.a(this, getResources().getString(adUnitId));
            jn2 requestBuilder = new jn2();
            requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
            kn2 adRequest = new kn2(requestBuilder);
            c_2 loadCallback = new c_2() {
                // Once the ad has loaded it is shown; its reward reveals the tuner
                @Override
                public void a() {
                    rewardedAd.b(DiapasonActivity.this, new ActivityHolder(DiapasonActivity.this));
                }
            };
            // request the ad only when the rewarded ad has a backing implementation
            gi adLoader = rewardedAd.a;
            if (adLoader != null) {
                try {
                    adLoader.b.c3(dk2.a(adLoader.c, adRequest), new ji(loadCallback, adLoader));
                } catch (RemoteException e) {
                    k.z2("#007 Could not call remote method.", e);
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Performs the same release the stop button triggers, so leaving the screen acts like
        // pressing stop.
        super.onPause();
        AppUtils.releaseSoundPool();
    }

    /**
     * The flag describes the content, not the progress bar: true gives progress GONE and content
     * VISIBLE, while false gives progress VISIBLE and content GONE.
     */
    public final void setProgressVisible(boolean visible) {
        int pbVisibility = visible ? View.GONE : View.VISIBLE;
        int contentVisibility = visible ? View.VISIBLE : View.GONE;
        pbLayout.setVisibility(pbVisibility);
        contentLayout.setVisibility(contentVisibility);
    }
}
