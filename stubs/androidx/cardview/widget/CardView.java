// Replacement for the card view: a FrameLayout on a rounded white background that clips its children.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(Color.WHITE);
        setBackground(background);
        setClipToOutline(true);
    }

    // The background redraws itself, and the view's outline follows it.
    public void setRadius(float radius) {
        background.setCornerRadius(radius);
    }
}
