// Replacement for the sliding-up panel: a vertical layout of two children from the layout, the main content
// and the panel (whose first child is its head). COLLAPSED: the content fills and the panel shows only its
// head; EXPANDED: the panel fills and shows all its children. A tap on the collapsed head expands it.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SlidingUpPanelLayout extends LinearLayout {
    public enum PanelState { EXPANDED, COLLAPSED }

    public interface d_2 {
        // offset: 0 collapsed, 1 expanded
        void a(View panel, float offset);

        void b(View panel, PanelState previousState, PanelState newState);
    }

    // The listeners told of each state change.
    public final List<d_2> E = new ArrayList<>();
    private PanelState state = PanelState.COLLAPSED;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ((ViewGroup) getChildAt(1)).getChildAt(0).setOnClickListener(v -> {
            if (state == PanelState.COLLAPSED) setPanelState(PanelState.EXPANDED);
        });
        LayoutParams lp = (LayoutParams) getChildAt(0).getLayoutParams();
        lp.height = 0;
        lp.weight = 1;
        apply();
    }

    public PanelState getPanelState() {
        return state;
    }

    public void setPanelState(PanelState newState) {
        if (newState == state) return;
        PanelState old = state;
        state = newState;
        apply();
        View panel = getChildAt(1);
        for (d_2 l : E) {
            l.a(panel, newState == PanelState.EXPANDED ? 1f : 0f);
            l.b(panel, old, newState);
        }
    }

    private void apply() {
        boolean open = state == PanelState.EXPANDED;
        getChildAt(0).setVisibility(open ? GONE : VISIBLE);
        ViewGroup panel = (ViewGroup) getChildAt(1);
        LayoutParams lp = (LayoutParams) panel.getLayoutParams();
        lp.height = open ? 0 : LayoutParams.WRAP_CONTENT;
        lp.weight = open ? 1 : 0;
        panel.setLayoutParams(lp);
        for (int i = 1; i < panel.getChildCount(); i++) panel.getChildAt(i).setVisibility(open ? VISIBLE : GONE);
    }
}
