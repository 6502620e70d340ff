/*
 * Holds one track's values in public fields, filled by either constructor or field by field, and
 * derives an image link from artistImage.
 */
package app.model;

/**
 * One row of the music table. Field order matches the binds in MusicDaoImpl.
 */
public class Track {

    /**
     * The ten-argument constructor leaves id at 0; only the fourteen-argument one or direct
     * assignment sets it.
     */
    public long id;
    public long idArtist;
    /**
     * Neither constructor sets liked, so it starts false.
     */
    public boolean liked;
    public String title;
    public String label;
    public String instruments;
    public String tone;
    public String album;
    public String releaseDate;
    public String fileUrl;
    public String lyrics;
    public String songwriter;
    public String artistName;
    public String artistImage;
    public String artistImageBig;
    /**
     * bpm and genre are set by neither constructor and stay 0 and null unless assigned.
     */
    public int bpm;
    public String genre;

    /**
     * Drops the first three characters of artistImage, so "abcp.jpg" becomes ".../p.jpg"; a value
     * shorter than three characters makes substring throw.
     */
    public String getImageUrl() {
        // Built from artistImage the way Artist.getImageUrl builds it from image.
        return artistImage != null ? "http://songs.example/" + artistImage.substring(3) : null;
    }

    public Track() {
    }

    public Track(long idArtist, String title, String label, String instruments, String tone, String album,
                 String releaseDate, String fileUrl, String lyrics, String songwriter) {
        this.idArtist = idArtist;
        this.title = title;
        this.label = label;
        this.instruments = instruments;
        this.tone = tone;
        this.album = album;
        this.releaseDate = releaseDate;
        this.fileUrl = fileUrl;
        this.lyrics = lyrics;
        this.songwriter = songwriter;
    }

    public Track(long id, long idArtist, String title, String label, String instruments, String tone, String album,
                 String releaseDate, String fileUrl, String lyrics, String songwriter, String artistName,
                 String artistImage, String artistImageBig) {
        // Sets the ten shared fields through the shorter constructor first, then the id and the
        // three artist fields it leaves null.
        this(idArtist, title, label, instruments, tone, album, releaseDate, fileUrl, lyrics, songwriter);
        this.id = id;
        this.artistName = artistName;
        this.artistImage = artistImage;
        this.artistImageBig = artistImageBig;
    }
}
