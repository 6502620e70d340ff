// Replacement for the app-rate "later" button: the remind interval starts now.
package e.a.a;

import android.content.Context;
import android.content.DialogInterface;

public final class c_2 implements DialogInterface.OnClickListener {
    public final Context a;
    public final f_2 b;

    public c_2(Context context, f_2 listener) {
        a = context;
        b = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        e.a.a.a.edit(a).putLong("android_rate_remind_interval", System.currentTimeMillis()).apply();
        if (b != null) {
            b.onClickButton(which);
        }
    }
}
