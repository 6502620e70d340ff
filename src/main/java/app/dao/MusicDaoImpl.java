/*
 * Writes and reads tracks in the music table. The constructor prepares an insert that binds all
 * seventeen columns of a Track, and a statement that deletes every music row. findByTitles builds
 * a select with one parameter per given title, joins each track to its artist and to any like, and
 * maps up to five randomly ordered rows back into Track objects. The cursor and statement it
 * acquires are closed and released in a finally block, so they are freed even when reading throws.
 */
package app.dao;

import android.database.Cursor;

import app.model.Track;
import app.core.AppUtils;

import c.u.c_2;
import c.u.g_2;
import c.u.i_2;
import c.u.k;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MusicDaoImpl implements MusicDao {
  public final g_2 database;

  public final c_2<Track> insertionAdapter;

  public final k deleteAllStatement;

  public MusicDaoImpl(g_2 __db) {
    this.database = __db;
    this.insertionAdapter = new c_2<Track>(__db) {
      @Override
      public String b() {
        // Seventeen placeholders in column order; nullif turns an id of 0 into NULL, and OR ABORT
        // fails the insert on a constraint clash rather than replacing a row.
        return "INSERT OR ABORT INTO `music` (`id`,`id_artist`,`liked`,`title`,`label`,`instruments`,`tone`,`album`,`release_date`,`file_url`,`lyrics`,`songwriter`,`artist_name`,`artist_image`,`artist_image_big`,`bpm`,`genre`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(c.w.a.f.f_2 statement, Track value) {
        statement.b.bindLong(1, value.id);
        statement.b.bindLong(2, value.idArtist);
        final int _tmp;
        // The boolean is stored as 1 or 0, and findByTitles reads it back the same way: any
        // nonzero value counts as true.
        _tmp = value.liked ? 1 : 0;
        statement.b.bindLong(3, _tmp);
        // A null text field binds NULL; this pattern repeats for every string column up to
        // position 17.
        if (value.title == null) {
          statement.b.bindNull(4);
        } else {
          statement.b.bindString(4, value.title);
        }
        if (value.label == null) {
          statement.b.bindNull(5);
        } else {
          statement.b.bindString(5, value.label);
        }
        if (value.instruments == null) {
          statement.b.bindNull(6);
        } else {
          statement.b.bindString(6, value.instruments);
        }
        if (value.tone == null) {
          statement.b.bindNull(7);
        } else {
          statement.b.bindString(7, value.tone);
        }
        if (value.album == null) {
          statement.b.bindNull(8);
        } else {
          statement.b.bindString(8, value.album);
        }
        if (value.releaseDate == null) {
          statement.b.bindNull(9);
        } else {
          statement.b.bindString(9, value.releaseDate);
        }
        if (value.fileUrl == null) {
          statement.b.bindNull(10);
        } else {
          statement.b.bindString(10, value.fileUrl);
        }
        if (value.lyrics == null) {
          statement.b.bindNull(11);
        } else {
          statement.b.bindString(11, value.lyrics);
        }
        if (value.songwriter == null) {
          statement.b.bindNull(12);
        } else {
          statement.b.bindString(12, value.songwriter);
        }
        if (value.artistName == null) {
          statement.b.bindNull(13);
        } else {
          statement.b.bindString(13, value.artistName);
        }
        if (value.artistImage == null) {
          statement.b.bindNull(14);
        } else {
          statement.b.bindString(14, value.artistImage);
        }
        if (value.artistImageBig == null) {
          statement.b.bindNull(15);
        } else {
          statement.b.bindString(15, value.artistImageBig);
        }
        // bpm is a primitive int, so it is always bound, as 0 when never set.
        statement.b.bindLong(16, value.bpm);
        if (value.genre == null) {
          statement.b.bindNull(17);
        } else {
          statement.b.bindString(17, value.genre);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.deleteAllStatement = new k(__db) {
      @Override
      public String b() {
        // No WHERE clause, so every track row is removed.
        final String _query = "DELETE FROM Music";
        return _query;
      }
    };
  }

  @Override
  public List<Track> findByTitles(List<String> titles) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("m.*");
    // INNER JOIN drops tracks whose id_artist has no artist row, and LEFT JOIN keeps tracks with
    // no like, whose liked alias is then NULL. The aliases reuse column names that m.* also
    // returns.
    _stringBuilder.append(", l.id as liked,a.name AS artist_name, a.image as artist_image, a.image_big as artist_image_big FROM Music m INNER JOIN Artist a ON m.id_artist = a.id LEFT JOIN `like` l ON l.id_music = m.id WHERE m.title in (");
    final int _inputSize = titles.size();
    // This call receives only the title count, and the loop below binds exactly that many
    // parameters, so the text it appends has to hold the same number of placeholders.
    c.u.m.c_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY RANDOM() LIMIT 5");
    final String _sql = _stringBuilder.toString();
    // No fixed parameters come before the IN list, so the count is just the number of titles.
    final int _argCount = 0 + _inputSize;
    final i_2 _statement = i_2.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : titles) {
      // A null title binds NULL, and x IN (NULL) is never true in SQL, so that entry matches no
      // track.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    database.b();
    final Cursor _cursor = c.u.m.b_2.b(database, _statement, false, null);
    try {
      // Each index is resolved once, before any row is read.
      final int _cursorIndexOfId = AppUtils.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdArtist = AppUtils.getColumnIndexOrThrow(_cursor, "id_artist");
      final int _cursorIndexOfLiked = AppUtils.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfTitle = AppUtils.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfLabel = AppUtils.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfInstruments = AppUtils.getColumnIndexOrThrow(_cursor, "instruments");
      final int _cursorIndexOfTone = AppUtils.getColumnIndexOrThrow(_cursor, "tone");
      final int _cursorIndexOfAlbum = AppUtils.getColumnIndexOrThrow(_cursor, "album");
      final int _cursorIndexOfReleaseDate = AppUtils.getColumnIndexOrThrow(_cursor, "release_date");
      final int _cursorIndexOfFileUrl = AppUtils.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfLyrics = AppUtils.getColumnIndexOrThrow(_cursor, "lyrics");
      final int _cursorIndexOfSongwriter = AppUtils.getColumnIndexOrThrow(_cursor, "songwriter");
      final int _cursorIndexOfArtistName = AppUtils.getColumnIndexOrThrow(_cursor, "artist_name");
      final int _cursorIndexOfArtistImage = AppUtils.getColumnIndexOrThrow(_cursor, "artist_image");
      final int _cursorIndexOfArtistImageBig = AppUtils.getColumnIndexOrThrow(_cursor, "artist_image_big");
      final int _cursorIndexOfBpm = AppUtils.getColumnIndexOrThrow(_cursor, "bpm");
      final int _cursorIndexOfGenre = AppUtils.getColumnIndexOrThrow(_cursor, "genre");
      // These names repeat earlier lookups because the query returns both the music table's own
      // columns and the joined aliases under the same names; which copy each lookup finds depends
      // on AppUtils.getColumnIndexOrThrow.
      final int _cursorIndexOfLiked_1 = AppUtils.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfArtistName_1 = AppUtils.getColumnIndexOrThrow(_cursor, "artist_name");
      final int _cursorIndexOfArtistImage_1 = AppUtils.getColumnIndexOrThrow(_cursor, "artist_image");
      final int _cursorIndexOfArtistImageBig_1 = AppUtils.getColumnIndexOrThrow(_cursor, "artist_image_big");
      // Sized from the cursor's row count, which the LIMIT keeps at five or fewer.
      final List<Track> _result = new ArrayList<Track>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Track _item_1;
        _item_1 = new Track();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.id = _tmpId;
        final long _tmpIdArtist;
        _tmpIdArtist = _cursor.getLong(_cursorIndexOfIdArtist);
        _item_1.idArtist = _tmpIdArtist;
        final boolean _tmpLiked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLiked);
        // Nonzero means liked.
        _tmpLiked = _tmp != 0;
        _item_1.liked = _tmpLiked;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item_1.title = _tmpTitle;
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _item_1.label = _tmpLabel;
        final String _tmpInstruments;
        _tmpInstruments = _cursor.getString(_cursorIndexOfInstruments);
        _item_1.instruments = _tmpInstruments;
        final String _tmpTone;
        _tmpTone = _cursor.getString(_cursorIndexOfTone);
        _item_1.tone = _tmpTone;
        final String _tmpAlbum;
        _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        _item_1.album = _tmpAlbum;
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item_1.releaseDate = _tmpReleaseDate;
        final String _tmpFileUrl;
        _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        _item_1.fileUrl = _tmpFileUrl;
        final String _tmpLyrics;
        _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
        _item_1.lyrics = _tmpLyrics;
        final String _tmpSongwriter;
        _tmpSongwriter = _cursor.getString(_cursorIndexOfSongwriter);
        _item_1.songwriter = _tmpSongwriter;
        final String _tmpArtistName;
        _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
        _item_1.artistName = _tmpArtistName;
        final String _tmpArtistImage;
        _tmpArtistImage = _cursor.getString(_cursorIndexOfArtistImage);
        _item_1.artistImage = _tmpArtistImage;
        final String _tmpArtistImageBig;
        _tmpArtistImageBig = _cursor.getString(_cursorIndexOfArtistImageBig);
        _item_1.artistImageBig = _tmpArtistImageBig;
        final int _tmpBpm;
        _tmpBpm = _cursor.getInt(_cursorIndexOfBpm);
        _item_1.bpm = _tmpBpm;
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item_1.genre = _tmpGenre;
        // These second reads run after the first ones and overwrite liked and the three artist
        // fields, so the values read through the _1 indexes are the ones returned.
        final boolean _tmpLiked_1;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLiked_1);
        _tmpLiked_1 = _tmp_1 != 0;
        _item_1.liked = _tmpLiked_1;
        final String _tmpArtistName_1;
        _tmpArtistName_1 = _cursor.getString(_cursorIndexOfArtistName_1);
        _item_1.artistName = _tmpArtistName_1;
        final String _tmpArtistImage_1;
        _tmpArtistImage_1 = _cursor.getString(_cursorIndexOfArtistImage_1);
        _item_1.artistImage = _tmpArtistImage_1;
        final String _tmpArtistImageBig_1;
        _tmpArtistImageBig_1 = _cursor.getString(_cursorIndexOfArtistImageBig_1);
        _item_1.artistImageBig = _tmpArtistImageBig_1;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, both on normal return and when an
      // exception is thrown.
      _cursor.close();
      _statement.release();
    }
  }
}
