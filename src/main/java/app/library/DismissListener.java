/*
 * Click handler that dismisses the dialog passed to its constructor, such as the premium modal's
 * close button.
 */
package app.library;

import android.app.Dialog;
import android.view.View;

public class DismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissListener(MoreFragment moreFragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
