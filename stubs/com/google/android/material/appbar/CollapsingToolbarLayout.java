// Replacement for the collapsing toolbar: a FrameLayout that shows its title in a TextView over its
// other children, at the bottom start.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Adds a fixed title TextView; Material's layout instead draws its title, shrinking it into the
 * toolbar on collapse.
 */
public class CollapsingToolbarLayout extends FrameLayout {
    private TextView title;

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(CharSequence text) {
        if (title == null) {
            title = new TextView(getContext());
            title.setTextColor(Color.WHITE);
            title.setTextSize(22);
            title.setTypeface(null, Typeface.BOLD);
            title.setShadowLayer(4, 0, 1, Color.BLACK);
            int p = (int) (16 * getResources().getDisplayMetrics().density);
            title.setPadding(p, p, p, p);
            addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        }
        title.setText(text);
    }
}
