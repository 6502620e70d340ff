// Replacement for the alert dialog: a framework AlertDialog; its button listeners get this dialog itself.
package c.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class g_2 extends AlertDialog {
    public g_2(Context context) {
        super(context);
    }

    public static class a {
        public final AlertController.AlertParams a = new AlertController.AlertParams();
        private final Context context;

        public a(Context context) {
            this.context = context;
        }

        public a b(CharSequence text, DialogInterface.OnClickListener listener) {
            a.h = text;
            a.i = listener;
            return this;
        }

        public g_2 a() {
            AlertController.AlertParams p = a;
            g_2 dialog = new g_2(context);
            if (p.c != 0) dialog.setIcon(p.c);
            if (p.e != null) dialog.setTitle(p.e);
            if (p.g != null) dialog.setMessage(p.g);
            if (p.o != null) dialog.setView(p.o);
            // A button shows when it has text; a null listener still dismisses.
            if (p.h != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.h, p.i);
            if (p.j != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, p.j, p.k);
            return dialog;
        }
    }
}
