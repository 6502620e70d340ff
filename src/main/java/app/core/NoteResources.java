/*
 * Maps each tuner note name to its raw sound resource id, one non-final static int per note, so
 * code can pick a note's sound by field.
 */
package app.core;

import com.norretix.R;

// One sound per tuner note, named as the tuning layouts name the notes ("_" = sharp).
public class NoteResources {
    /**
     * Only these eighteen notes have sounds; a tuning note with no field here has none.
     */
    public static int d2 = R.raw.d2;
    public static int d_2 = R.raw.d_2;
    public static int e2 = R.raw.e2;
    public static int g_2 = R.raw.g_2;
    public static int a2 = R.raw.a2;
    public static int b2 = R.raw.b2;
    public static int c_3 = R.raw.c_3;
    public static int d3 = R.raw.d3;
    public static int e3 = R.raw.e3;
    public static int f_3 = R.raw.f_3;
    public static int g3 = R.raw.g3;
    public static int g_3 = R.raw.g_3;
    public static int a3 = R.raw.a3;
    public static int a_3 = R.raw.a_3;
    public static int b3 = R.raw.b3;
    public static int d4 = R.raw.d4;
    public static int d_4 = R.raw.d_4;
    public static int e4 = R.raw.e4;
}
