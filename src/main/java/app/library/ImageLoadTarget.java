/*
 * Callback for an image load that hides the supplied progress bar when the load ends, on success
 * or error alike; the ImageView is held alongside it, but the callbacks change only the progress
 * bar.
 */
package app.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import d.f.a.e_2;

public class ImageLoadTarget implements e_2 {
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public ImageLoadTarget(ArtistFragment.LoadArtistTask owner, ProgressBar progressBar, ImageView imageView) {
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    // Loaded: the progress bar goes
    @Override
    public void onSuccess() {
        progressBar.setVisibility(View.GONE);
    }

    // Failed: the progress bar goes too
    @Override
    public void onError(Exception e) {
        progressBar.setVisibility(View.GONE);
    }
}
