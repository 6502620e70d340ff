package app.model;

/**
 * A like of one track; id stays 0 until it is set.
 */
public class Like {
    public long id;
    public long idMusic;

    public Like(long idMusic) {
        this.idMusic = idMusic;
    }

    public Like() {
    }
}
