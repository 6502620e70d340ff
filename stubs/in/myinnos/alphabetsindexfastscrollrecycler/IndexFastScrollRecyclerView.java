// Replacement for the list with an alphabet index bar: draws the adapter's SectionIndexer sections in a
// bar on the right and, while the bar is touched, scrolls to the first item of the section under the finger.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {
    private final float density = getResources().getDisplayMetrics().density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float barMargin = 5 * density;
    private float barWidth = 20 * density;
    private float barRadius = 5 * density;
    private int barColor = Color.BLACK;
    private int previewColor = Color.BLACK;
    private int touched = -1;

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    // Margin and width are in pixels (the caller passes 47 for a slim bar); the corner radius in dp.
    public void setIndexbarMargin(float px) {
        barMargin = px;
        invalidate();
    }

    public void setIndexbarWidth(float px) {
        barWidth = px;
        invalidate();
    }

    public void setIndexBarCornerRadius(int dp) {
        barRadius = dp * density;
        invalidate();
    }

    public void setIndexBarColor(int colorRes) {
        barColor = getContext().getColor(colorRes);
        invalidate();
    }

    public void setPreviewColor(int colorRes) {
        previewColor = getContext().getColor(colorRes);
        invalidate();
    }

    private Object[] sections() {
        return ((SectionIndexer) getAdapter()).getSections();
    }

    // The bar in view coordinates (unscrolled).
    private RectF bar() {
        return new RectF(getWidth() - barMargin - barWidth, barMargin, getWidth() - barMargin, getHeight() - barMargin);
    }

    private int section(float y, int count) {
        RectF bar = bar();
        int i = (int) ((y - bar.top) / (bar.height() / count));
        return Math.max(0, Math.min(count - 1, i));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        Object[] sections = sections();
        if (action == MotionEvent.ACTION_DOWN) {
            touched = sections.length > 0 && bar().contains(e.getX(), e.getY()) ? 0 : -1;
            if (touched >= 0) getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (touched < 0) return super.dispatchTouchEvent(e);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || sections.length == 0) {
            touched = -1;
        } else {
            touched = section(e.getY(), sections.length);
            scrollToPosition(((SectionIndexer) getAdapter()).getPositionForSection(touched));
        }
        invalidate();
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Object[] sections = sections();
        if (sections.length == 0) return;
        // The canvas is in content coordinates: shift the bar by the scroll so it stays put.
        RectF bar = bar();
        bar.offset(getScrollX(), getScrollY());
        paint.setColor(barColor);
        paint.setAlpha(153);  // translucent, so the names under the bar stay readable
        canvas.drawRoundRect(bar, barRadius, barRadius, paint);
        float h = bar.height() / sections.length;
        paint.setColor(Color.WHITE);
        paint.setTextSize(Math.min(12 * density * getResources().getConfiguration().fontScale, h * 0.9f));
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(String.valueOf(sections[i]), bar.centerX(), bar.top + h * i + (h - paint.ascent() - paint.descent()) / 2, paint);
        }
        if (touched >= 0 && touched < sections.length) {
            float size = 50 * density, cx = getScrollX() + getWidth() / 2f, cy = getScrollY() + getHeight() / 2f;
            paint.setColor(previewColor);
            canvas.drawRoundRect(new RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2), 5 * density, 5 * density, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(size / 2);
            canvas.drawText(String.valueOf(sections[touched]), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
