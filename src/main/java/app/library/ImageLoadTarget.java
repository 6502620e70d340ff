package app.library;

import android.widget.ImageView;
import android.widget.ProgressBar;

import d.f.a.e_2;

/**
 * Pairs an image view with a progress bar; both are fixed at construction.
 */
public class ImageLoadTarget implements e_2 {
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public ImageLoadTarget(ImageScreen.ImageLoader owner, ProgressBar progressBar, ImageView imageView) {
        this.progressBar = progressBar;
        this.imageView = imageView;
    }
}
