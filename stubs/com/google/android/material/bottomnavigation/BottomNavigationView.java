// Replacement for the bottom navigation bar: a row of item views made from the menu resource the layout
// names in its `menu` attribute. A tap asks the listener and, if it agrees, checks that item; the
// checked item's view shows as selected.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
        }
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        // The app's menu has no groups and no item checked: one checked item at a time, the first to start.
        menu.setGroupCheckable(Menu.NONE, true, true);
        menu.getItem(0).setChecked(true);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView view = new TextView(context);
            view.setId(item.getItemId());
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(12);
            view.setPadding(0, pad, 0, pad);
            view.setOnClickListener(v -> {
                if (listener.onNavigationItemSelected(item)) {
                    item.setChecked(true);
                    showChecked();
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        showChecked();
        // Items may be checked through getMenu(): follow that before each frame.
        getViewTreeObserver().addOnPreDrawListener(() -> {
            showChecked();
            return true;
        });
    }

    private void showChecked() {
        for (int i = 0; i < menu.size(); i++) {
            View view = getChildAt(i);
            boolean checked = menu.getItem(i).isChecked();
            view.setSelected(checked);
            view.setAlpha(checked ? 1f : 0.6f);
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public Menu getMenu() {
        return menu;
    }
}
