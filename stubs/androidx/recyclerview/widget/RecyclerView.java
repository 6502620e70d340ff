// Replacement for the recycling list view: a vertical ScrollView holding one view per adapter item,
// arranged by the layout manager (a list or a grid), rebuilt or rebound when the adapter reports changes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    private final LinearLayout content;
    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private LinearLayoutManager layout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // Size hint only: every item is laid out anyway.
    public void setHasFixedSize(boolean fixed) {
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        layout = layoutManager;
        refresh();
    }

    // Each list gets its adapter once.
    public void setAdapter(Adapter newAdapter) {
        adapter = newAdapter;
        adapter.mObservable.views.add(this);
        refresh();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    // Scrolls so that the item at this position is the first one shown (as far as the content allows).
    public void scrollToPosition(int position) {
        int y = 0;
        for (View v = holders.get(position).itemView; v != this; v = (View) v.getParent()) y += v.getTop();
        scrollTo(0, y);
    }

    // Makes one holder per item (reusing the ones there are), binds them all and lays them out again.
    @SuppressWarnings("unchecked")
    void refresh() {
        for (ViewHolder h : holders) {
            ViewParent p = h.itemView.getParent();
            if (p instanceof ViewGroup) ((ViewGroup) p).removeView(h.itemView);
        }
        content.removeAllViews();
        int n = adapter == null || layout == null ? 0 : adapter.getItemCount();
        while (holders.size() > n) holders.remove(holders.size() - 1);
        while (holders.size() < n) holders.add(adapter.onCreateViewHolder(this, 0));
        List<View> views = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            bind(i);
            views.add(holders.get(i).itemView);
        }
        if (layout != null) layout.arrange(content, views);
    }

    void changed(int position, int count) {
        if (holders.size() != adapter.getItemCount()) {
            refresh();
            return;
        }
        for (int i = position; i < position + count; i++) bind(i);
    }

    @SuppressWarnings("unchecked")
    private void bind(int position) {
        ViewHolder h = holders.get(position);
        h.position = position;
        adapter.onBindViewHolder(h, position);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    // The lists showing an adapter: notifyChanged() for all items, notifyItemRangeChanged(position, count)
    // for a range.
    public static class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        public void notifyChanged() {
            for (RecyclerView v : new ArrayList<>(views)) v.refresh();
        }

        public void notifyItemRangeChanged(int position, int count) {
            for (RecyclerView v : new ArrayList<>(views)) v.changed(position, count);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        // Adapter position of the item bound last.
        public final int getAdapterPosition() {
            return position;
        }
    }
}
