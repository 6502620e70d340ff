package app.core;

import com.norretix.R;

// Styleable attribute arrays the custom views read; index 0 of DiapasonNote is noteName.
public class StyleableAttrs {
    public static final int[] DiapasonNote = R.styleable.DiapasonNote;
}
