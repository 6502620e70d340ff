// Replacement for the card view: a FrameLayout on a rounded background (the layout's colour, else white) that
// clips its children.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable given = getBackground();
        background.setColor(given instanceof ColorDrawable ? ((ColorDrawable) given).getColor() : Color.WHITE);
        setBackground(background);
        setClipToOutline(true);
    }

    // The background redraws itself, and the view's outline follows it.
    public void setRadius(float radius) {
        background.setCornerRadius(radius);
    }
}
