/*
 * Keeps the database handle it is given and builds two SQL statements for the artist table: an
 * insert that writes one Artist's eight columns, and a statement that deletes every artist row.
 * Each anonymous subclass supplies its SQL through an overridden b(), and the insert also binds an
 * Artist's fields in d(). Other code reads the public database field directly to run its own
 * select.
 */
package app.dao;

import app.model.Artist;

import c.u.c_2;
import c.u.g_2;
import c.u.k;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ArtistDaoImpl implements ArtistDao {
  public final g_2 database;

  public final c_2<Artist> insertionAdapter;

  public final k deleteAllStatement;

  public ArtistDaoImpl(g_2 __db) {
    this.database = __db;
    this.insertionAdapter = new c_2<Artist>(__db) {
      @Override
      public String b() {
        // An id of 0 becomes NULL through nullif, and OR ABORT makes a constraint clash fail this
        // statement instead of replacing a row.
        return "INSERT OR ABORT INTO `artist` (`id`,`genre`,`image`,`image_big`,`name`,`activity_period`,`type`,`origin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void d(c.w.a.f.f_2 statement, Artist value) {
        // Positions follow the column list in the SQL, counting from 1.
        statement.b.bindLong(1, value.id);
        // A null text field binds an explicit NULL; the same pattern repeats for positions 3 to 8.
        if (value.genre == null) {
          statement.b.bindNull(2);
        } else {
          statement.b.bindString(2, value.genre);
        }
        if (value.image == null) {
          statement.b.bindNull(3);
        } else {
          statement.b.bindString(3, value.image);
        }
        if (value.imageBig == null) {
          statement.b.bindNull(4);
        } else {
          statement.b.bindString(4, value.imageBig);
        }
        if (value.name == null) {
          statement.b.bindNull(5);
        } else {
          statement.b.bindString(5, value.name);
        }
        if (value.activityPeriod == null) {
          statement.b.bindNull(6);
        } else {
          statement.b.bindString(6, value.activityPeriod);
        }
        if (value.type == null) {
          statement.b.bindNull(7);
        } else {
          statement.b.bindString(7, value.type);
        }
        if (value.origin == null) {
          statement.b.bindNull(8);
        } else {
          statement.b.bindString(8, value.origin);
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.deleteAllStatement = new k(__db) {
      @Override
      public String b() {
        // No WHERE clause, so every artist row is removed.
        final String _query = "DELETE FROM Artist";
        return _query;
      }
    };
  }
}
