// Stand-in for the player view: a plain frame that holds the player (no video is rendered).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.d.b.b.t0;

public class PlayerView extends FrameLayout {
    private t0 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(t0 player) {
        this.player = player;
    }
}
