// Replacement for the app-rate "no" button: never asks again.
package e.a.a;

import android.content.Context;
import android.content.DialogInterface;

public final class d_2 implements DialogInterface.OnClickListener {
    public final Context a;
    public final f_2 b;

    public d_2(Context context, f_2 listener) {
        a = context;
        b = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        e.a.a.a.edit(a).putBoolean("android_rate_is_agree_show_dialog", false).apply();
        if (b != null) {
            b.onClickButton(which);
        }
    }
}
