// Stand-in for the ad network's banner view (no ad network here): a plain "Ad" placeholder that
// records its size, unit and request.
package d.d.b.c.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class h_2 extends TextView {
    public f_2 size;
    public String unitId;
    public e_2 request;

    public h_2(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(f_2 adSize) {
        size = adSize;
        setMinHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        unitId = adUnitId;
    }

    public void a(e_2 adRequest) {
        request = adRequest;
    }
}
