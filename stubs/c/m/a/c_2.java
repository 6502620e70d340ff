// Replacement for the dialog fragment: a fragment that shows the Dialog its onCreateDialog builds.
package c.m.a;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class c_2 extends Fragment {
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireActivity());
    }

    public void show(j_2 manager, String tag) {
        final k m = (k) manager;
        m.start(this);
        Dialog dialog = onCreateDialog(null);
        dialog.setOnDismissListener(d -> m.stop(this));
        dialog.show();
    }
}
