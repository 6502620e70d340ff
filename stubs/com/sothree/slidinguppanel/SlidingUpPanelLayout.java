// Replacement for the sliding-up panel: a vertical layout of two children from the layout, the main content
// and the panel (whose first child is its head). COLLAPSED: the content fills and the panel is held to its
// head's height, which clips the rest; EXPANDED: the panel fills. The visibility of the panel's children is
// left to the app. A tap on the collapsed head expands it.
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

    public interface PanelSlideListener {
        // offset: 0 collapsed, 1 expanded
        void onPanelSlide(View panel, float offset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    // The listeners told of each state change.
    public final List<PanelSlideListener> mPanelSlideListeners = new ArrayList<>();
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup panel = (ViewGroup) getChildAt(1);
        if (state == PanelState.COLLAPSED) {
            View head = panel.getChildAt(0);
            measureChild(head, widthMeasureSpec, heightMeasureSpec);
            panel.getLayoutParams().height = head.getMeasuredHeight() + panel.getPaddingTop() + panel.getPaddingBottom();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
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
        for (PanelSlideListener l : mPanelSlideListeners) {
            l.onPanelSlide(panel, newState == PanelState.EXPANDED ? 1f : 0f);
            l.onPanelStateChanged(panel, old, newState);
        }
    }

    private void apply() {
        boolean open = state == PanelState.EXPANDED;
        getChildAt(0).setVisibility(open ? GONE : VISIBLE);
        ViewGroup panel = (ViewGroup) getChildAt(1);
        LayoutParams lp = (LayoutParams) panel.getLayoutParams();
        lp.height = 0;
        lp.weight = open ? 1 : 0;
        panel.setLayoutParams(lp);
    }
}
