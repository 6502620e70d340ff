// Replacement for the app-rate dialog options.
package e.a.a;

import java.lang.ref.Reference;

public final class e_2 {
    /** Neutral ("later") and negative ("no") buttons shown. */
    public boolean showNeutralButton;
    public boolean showNegativeButton;
    public Reference<f_2> listener;
}
