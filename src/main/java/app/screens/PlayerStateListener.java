/*
 * Updates player controls on an activity when playback state changes. e looks up the progress
 * bars, artist image and head play/pause button, then sets the button icon and visibility from the
 * state. It also reinstalls the button's click listener on every call, so a click uses the latest
 * playWhenReady. Every other callback passes its arguments, with this listener first, to a static
 * method on m0.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.norretix.R;


import d.d.b.b.d1.d0;
import d.d.b.b.f1.j_2;
import d.d.b.b.k0;
import d.d.b.b.m0;
import d.d.b.b.n0;
import d.d.b.b.t0;
import d.d.b.b.u0;
import d.d.b.b.w;
import app.core.AppUtils;

public final class PlayerStateListener implements n0.a {
    /**
     * Must be an Activity: each state callback casts it to find views, so any other Context throws
     * ClassCastException.
     */
    public final Context context;

    public PlayerStateListener(Context context) {
        this.context = context;
    }
    @Override public void e(boolean playWhenReady, int playbackState) {
        ProgressBar pb = ((Activity) context).findViewById(R.id.pbPlayerIndicator);
        ProgressBar pbHead = ((Activity) context).findViewById(R.id.pbPlayerIndicatorHead);

        ImageView artistImage = ((Activity) context).findViewById(R.id.ivArtistPlayer);
        ImageButton ibPlayPauseHead = ((Activity) context).findViewById(R.id.ibPlayPauseHead);
        // Replaces the previous listener on each state change. The captured playWhenReady is the
        // value from this call, and a click passes its negation to the player's t0.
        ibPlayPauseHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                t0 player = AppUtils.getPlayer(context);
                player.t0(!playWhenReady);
                player.Z();
            }
        });
        int resId = R.drawable.ic_play_arrow_black_24dp;
        // The pause icon appears only while playWhenReady is true and the state is 3. For example,
        // playWhenReady true during state 2 still shows the play arrow.
        if (playWhenReady && playbackState == 3) {
            resId = R.drawable.ic_pause_white_24dp;
        }
        ibPlayPauseHead.setImageResource(resId);

        switch (playbackState) {
            case 1: // 1: IDLE
                ibPlayPauseHead.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                break;
            case 2: // 2: BUFFERING
                pb.setVisibility(View.VISIBLE);
                pbHead.setVisibility(View.VISIBLE);
                artistImage.setVisibility(View.GONE);
                ibPlayPauseHead.setVisibility(View.GONE);
                break;
            case 3: // 3: READY
                pb.setVisibility(View.GONE);
                pbHead.setVisibility(View.GONE);
                ibPlayPauseHead.setVisibility(View.VISIBLE);
                artistImage.setVisibility(View.VISIBLE);
                break;
            default: // 4: ENDED and any other state
                // Only pb changes here; pbHead, the artist image and the button keep whatever the
                // last buffering or ready state set.
                pb.setVisibility(View.INVISIBLE);
        }
    }
    @Override public void c() { m0.g(this); }
    @Override public void w(boolean flag) { m0.h(this, flag); }
    @Override public void g(int value) { m0.e(this, value); }
    @Override public void y(k0 parameters) { m0.b(this, parameters); }
    @Override public void k(u0 timeline, Object data, int value) { m0.i(this, timeline, data, value); }
    @Override public void t(d0 groups, j_2 selections) { m0.j(this, groups, selections); }
    @Override public void m(w error) { m0.c(this, error); }
    @Override public void l(int value) { m0.f(this, value); }
    @Override public void f(boolean flag) { m0.a(this, flag); }
}
