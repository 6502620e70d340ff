/*
 * Card that shows a note name and, when tapped, loads and loops a matching raw sound through the
 * SoundPool kept in AppUtils. The name is read from a styled attribute at construction, and each
 * attach rebuilds a centered white bold label from it. A click calls AppUtils.releaseSoundPool,
 * creates a pool if AppUtils.soundPool is null, finds the resource id through a NoteResources
 * field named after the note, and starts looping playback once loading completes.
 */
package com.norretix.custom_views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;


import com.norretix.R;

import app.core.NoteResources;
import app.core.StyleableAttrs;
import app.core.AppUtils;

import java.lang.reflect.Field;

public class DiapasonNote extends CardView {
    /**
     * Sample id from the last load; the load listener plays this id, and it is copied into
     * AppUtils.soundId.
     */
    public int soundId;
    /**
     * Must be set in the layout, since onAttachedToWindow uppercases it, and must equal a
     * NoteResources field name for the sound lookup to succeed.
     */
    public String noteName;

    public DiapasonNote(Context context, AttributeSet attrs){
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.DiapasonNote, 0, 0);
        try {
            // Работа с атрибутами
            this.noteName = a.getString(0);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading the attribute
            // throws.
            a.recycle();
        }
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Resources resources = getResources();
        setRadius(resources.getDimensionPixelSize(R.dimen.size_52));
        // Built anew on each attach, so a reattached card still shows its name once.
        removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER);
        addView(linearLayout);
        TextView textView = new TextView(getContext());
        textView.setTextColor(resources.getColor(R.color.white));
        textView.setTextSize(20);
        textView.setTypeface(null, Typeface.BOLD);
        // Uppercases, strips digits and turns underscores into sharps: "c_4" becomes "C_4", then
        // "C_", then "C#".
        textView.setText(noteName.toUpperCase().replaceAll("\\d", "").replace("_", "#"));
        linearLayout.addView(textView);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick (View v) {
                AppUtils.releaseSoundPool();
                if (AppUtils.soundPool == null) {
                    // Up to 5 simultaneous streams, stream type 3 (music), sample-rate quality 0.
                    AppUtils.soundPool = new SoundPool(5, 3, 0);
                }
                SoundPool soundPool = AppUtils.soundPool;
                DiapasonNote note = DiapasonNote.this;
                Context context = note.getContext();
                String name = DiapasonNote.this.noteName;
                int resId;
                // The raw sound resource is looked up by the note's name
                try {
                    Field declaredField = NoteResources.class.getDeclaredField(name);
                    // The field is static, so the object passed to getInt is ignored; on any
                    // failure resId falls back to -1.
                    resId = declaredField.getInt(declaredField);
                } catch (Exception e) {
                    e.printStackTrace();
                    resId = -1;
                }
                note.soundId = soundPool.load(context, resId, 1);
                AppUtils.soundId = DiapasonNote.this.soundId;
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                        // Loop -1 repeats the sound until it is stopped, at full volume on both
                        // channels and normal rate.
                        pool.play(DiapasonNote.this.soundId, 1.0F, 1.0F, 0, -1, 1.0F);
                    }
                });
            }
        });
    }

}
