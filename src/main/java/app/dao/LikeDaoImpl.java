/*
 * Keeps the database handle and prepares three SQL statements for the like table: insert one like
 * with its track id, delete one like by its id, and delete every like row. Each statement supplies
 * its SQL through an overridden b().
 */
package app.dao;

import app.model.Like;

import c.u.b_2;
import c.u.c_2;
import c.u.g_2;
import c.u.k;

public final class LikeDaoImpl implements LikeDao {
  public final g_2 database;

  public final c_2<Like> insertionAdapter;

  public final b_2<Like> deleteStatement;

  public final k deleteAllStatement;

  public LikeDaoImpl(g_2 __db) {
    this.database = __db;
    this.insertionAdapter = new c_2<Like>(__db) {
      @Override
      public String b() {
        // An id of 0 is stored as NULL through nullif; id_music is bound as given.
        return "INSERT OR ABORT INTO `like` (`id`,`id_music`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void d(c.w.a.f.f_2 statement, Like value) {
        statement.b.bindLong(1, value.id);
        statement.b.bindLong(2, value.idMusic);
      }
    };
    this.deleteStatement = new b_2<Like>(__db) {
      @Override
      public String b() {
        // Only the id is in the WHERE clause, so a like is matched by its id alone.
        return "DELETE FROM `like` WHERE `id` = ?";
      }
    };
    this.deleteAllStatement = new k(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM `like`";
        return _query;
      }
    };
  }
}
