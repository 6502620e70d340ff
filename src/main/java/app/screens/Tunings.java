/*
 * Builds a fresh insertion-ordered map of five guitar tunings on each call, keyed by each tuning's
 * layout resource id.
 */
package app.screens;

import com.norretix.R;

import app.model.Criteria;

import java.util.LinkedHashMap;

public class Tunings {
    public static boolean loaded;

    public static LinkedHashMap<Integer, Criteria> getTunings() {
        // LinkedHashMap keeps the put order, so callers iterating it see standard first and DADGAD
        // last.
        LinkedHashMap<Integer, Criteria> tunings = new LinkedHashMap<>();
        // Note strings run from the lowest string to the highest; for example, Drop D lowers only
        // the first E to D.
        tunings.put(R.layout.tuning_standard, new Criteria(R.string.standard, "E, A, D, G, B, E", R.layout.tuning_standard, R.drawable.logo, R.string.tuning_info_standard));
        tunings.put(R.layout.tuning_half_step_down, new Criteria(R.string.half_step_down, "D#, G#, C#, F#, A#, D#",  R.layout.tuning_half_step_down, R.drawable.logo, R.string.tuning_info_half_step_down));
        tunings.put(R.layout.tuning_drop_d, new Criteria(R.string.drop_d, "D, A, D, G, B, E",  R.layout.tuning_drop_d, R.drawable.logo, R.string.tuning_info_drop_d));
        tunings.put(R.layout.tuning_open_e, new Criteria(R.string.open_e, "E, B, E, G#, B, E",  R.layout.tuning_open_e, R.drawable.logo, R.string.tuning_info_open_e));
        tunings.put(R.layout.tuning_dadgad, new Criteria( R.string.dadgad, "D, A, D, G, A, D",  R.layout.tuning_dadgad, R.drawable.logo, R.string.tuning_info_dadgad));
        return tunings;
    }
}
