// Replacement for the grid layout manager: rows of spanCount equal-width cells.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import java.util.List;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    /**
     * Empty Space cells pad a short last row so each item keeps 1/spanCount width; the library's
     * GridLayoutManager adds no views, only positions children.
     */
    @Override
    void arrange(LinearLayout content, List<View> items) {
        Context context = content.getContext();
        for (int i = 0; i < items.size(); i += spanCount) {
            LinearLayout row = new LinearLayout(context);
            for (int j = i; j < i + spanCount; j++) {
                View cell = j < items.size() ? items.get(j) : new Space(context);
                ViewGroup.LayoutParams lp = cell.getLayoutParams();
                LinearLayout.LayoutParams p = lp instanceof ViewGroup.MarginLayoutParams
                        ? new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) lp)
                        : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                p.width = 0;
                p.weight = 1;
                row.addView(cell, p);
            }
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
