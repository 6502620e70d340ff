/*
 * Handles a dialog button click by opening a WhatsApp chat link for the contact number stored in
 * string resources. If the WhatsApp package is not installed it shows a fallback toast instead,
 * and it never checks which button was pressed.
 */
package app.library;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.norretix.R;

public class WhatsAppShareListener implements DialogInterface.OnClickListener {
    public final MoreFragment host;
    public final Context context;

    public WhatsAppShareListener(MoreFragment host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = "https://api.whatsapp.com/send?phone=" + host.getResources().getString(R.string.contact_whatsapp_phone_number);
        try {
            PackageManager pm = context.getPackageManager();
            // The returned info is discarded, so the lookup serves only as an installed check: a
            // missing package throws NameNotFoundException, which skips the intent.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent waIntent = new Intent(Intent.ACTION_VIEW);
            waIntent.setData(Uri.parse(url));
            host.startActivity(waIntent);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, R.string.text_support_fallback, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
