/*
 * Plain record of one artist row, with a helper that turns the stored image path into a URL and
 * loads it into an ImageView, falling back to the app logo when there is no image.
 */
package app.model;

import android.widget.ImageView;

import com.norretix.R;

import d.f.a.t;

public class Artist {

    public long id;
    public String genre;
    public String image;
    public String imageBig;
    public String name;
    public String activityPeriod;
    public String type;
    public String origin;

    public String getImageUrl() {
        // Drops the first three characters of the stored path before joining the rest to the base;
        // a null image gives null, and a path shorter than three characters throws.
        return image != null ? "http://songs.example/" + image.substring(3) : null;
    }

    public void loadImage(ImageView target) {
        String url = getImageUrl();
        ((url != null) ? t.d().f(url) : t.d().e(R.drawable.logo)).a(target, null);
    }

    public Artist() {
    }

    public Artist(long id, String genre, String image, String imageBig, String name, String activityPeriod,
                  String type, String origin) {
        this.id = id;
        this.genre = genre;
        this.image = image;
        this.imageBig = imageBig;
        this.name = name;
        this.activityPeriod = activityPeriod;
        this.type = type;
        this.origin = origin;
    }
}
