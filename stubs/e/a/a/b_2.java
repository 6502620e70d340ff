// Replacement for the app-rate "rate now" button: opens the app's store page and never asks again.
package e.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class b_2 implements DialogInterface.OnClickListener {
    public final Context b;
    public final f_2 c;

    /**
     * Options are ignored here, so Google Play always opens; the library picks the store from
     * them.
     */
    public b_2(e_2 options, Context context, f_2 listener) {
        b = context;
        c = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String pkg = b.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
        if (intent.resolveActivity(b.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
        }
        b.startActivity(intent);
        e.a.a.a.edit(b).putBoolean("android_rate_is_agree_show_dialog", false).apply();
        if (c != null) {
            c.onClickButton(which);
        }
    }
}
