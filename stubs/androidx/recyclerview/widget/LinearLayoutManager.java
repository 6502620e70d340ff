// Replacement for the list layout manager: puts the item views one under another.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class LinearLayoutManager {
    public static final int VERTICAL = LinearLayout.VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    // The app passes only a vertical orientation, not reversed.
    public LinearLayoutManager(Context context, int orientation, boolean reverse) {
    }

    // content is a vertical LinearLayout.
    void arrange(LinearLayout content, List<View> items) {
        for (View v : items) content.addView(v);
    }
}
