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

    // Listeners; callers add to it while holding its lock.
    public final List<d_2> E = new ArrayList<>();
    private PanelState state = PanelState.COLLAPSED;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() < 2) return;
        View panel = getChildAt(1);
        View head = panel instanceof ViewGroup && ((ViewGroup) panel).getChildCount() > 0 ? ((ViewGroup) panel).getChildAt(0) : panel;
        head.setOnClickListener(v -> {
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
        if (newState == null || newState == state) return;
        PanelState old = state;
        state = newState;
        apply();
        View panel = getChildAt(1);
        List<d_2> listeners;
        synchronized (E) {
            listeners = new ArrayList<>(E);
        }
        for (d_2 l : listeners) {
            l.a(panel, newState == PanelState.EXPANDED ? 1f : 0f);
            l.b(panel, old, newState);
        }
    }

    private void apply() {
        if (getChildCount() < 2) return;
        boolean open = state == PanelState.EXPANDED;
        getChildAt(0).setVisibility(open ? GONE : VISIBLE);
        View panel = getChildAt(1);
        LayoutParams lp = (LayoutParams) panel.getLayoutParams();
        lp.height = open ? 0 : LayoutParams.WRAP_CONTENT;
        lp.weight = open ? 1 : 0;
        panel.setLayoutParams(lp);
        if (panel instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) panel;
            for (int i = 1; i < group.getChildCount(); i++) group.getChildAt(i).setVisibility(open ? VISIBLE : GONE);
        }
    }
}
