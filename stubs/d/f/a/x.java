// Replacement for an image request: an http(s) URL (HttpURLConnection + BitmapFactory) or a drawable
// resource. a(view, callback) clears the view, loads in the background, then on the main thread sets the
// image and calls the callback's a(), or on failure leaves the view empty and calls b(e).
package d.f.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class x {
    private final t loader;
    private final String url;
    private final int resId;

    x(t loader, String url, int resId) {
        this.loader = loader;
        this.url = url;
        this.resId = resId;
    }

    public void a(ImageView view, e_2 callback) {
        loader.targets.put(view, this);
        view.setImageDrawable(null);
        Context context = view.getContext();
        loader.pool.execute(() -> {
            Drawable image = null;
            Exception error = null;
            try {
                image = load(context);
            } catch (Exception e) {
                error = e;
            }
            Drawable result = image;
            Exception failure = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (loader.targets.get(view) != this) return;
                loader.targets.remove(view);
                if (failure == null) {
                    view.setImageDrawable(result);
                    if (callback != null) callback.onSuccess();
                } else if (callback != null) {
                    callback.onError(failure);
                }
            });
        });
    }

    private Drawable load(Context context) throws IOException {
        if (resId != 0) return context.getResources().getDrawable(resId, context.getTheme());
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(20000);
        try {
            // An HTTP error fails getInputStream; a body that is not an image decodes to null.
            Bitmap bitmap;
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) throw new IOException("not an image: " + url);
            return new BitmapDrawable(context.getResources(), bitmap);
        } finally {
            connection.disconnect();
        }
    }
}
