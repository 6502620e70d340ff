// Replacement for the card view: a FrameLayout on a rounded background that clips its children.
// Reads the layout's cardBackgroundColor and cardCornerRadius attributes.
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(Color.WHITE);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int id = attrs.getAttributeNameResource(i);
            boolean color = "cardBackgroundColor".equals(name);
            if (id == 0 || !color && !"cardCornerRadius".equals(name)) continue;
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            if (color) background.setColor(a.getColor(0, Color.WHITE));
            else background.setCornerRadius(a.getDimension(0, 0));
            a.recycle();
        }
        setBackground(background);
        setClipToOutline(true);
    }

    public void setRadius(float radius) {
        background.setCornerRadius(radius);
        invalidateOutline();
        invalidate();
    }
}
