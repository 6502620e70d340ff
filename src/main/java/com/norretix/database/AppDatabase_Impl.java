/*
 * Concrete database for the artist, music and like tables. f builds an open callback whose methods
 * create the schema (tables, indices, foreign keys and a master row holding an identity hash),
 * drop the tables, switch on foreign keys when the database opens, and check that each live table
 * matches its expected columns, foreign keys and indices. It then combines that callback with the
 * config's context and name and hands the result to the config's factory. e names the same three
 * tables, and each DAO getter creates its DAO once and returns that instance to every later
 * caller.
 */
package com.norretix.database;

import android.content.Context;

import app.dao.ArtistDao;
import app.dao.ArtistDaoImpl;
import app.dao.LikeDao;
import app.dao.LikeDaoImpl;
import app.dao.MusicDao;
import app.dao.MusicDaoImpl;

import c.u.f_2;
import c.u.h_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The DAO fields are volatile so the unlocked first read in each getter sees either null or a
     * fully constructed DAO.
     */
    public volatile ArtistDao artistDao;

    public volatile MusicDao musicDao;

    public volatile LikeDao likeDao;

    @Override
    public c.w.a.c_2 f(c.u.a config) {
        final h_2 _openCallback = new h_2(config, new h_2.a(2) {
            @Override
            public void a(c.w.a.b_2 _db) {
                // Every statement runs through the same handle's field b.
                c.w.a.f.a database = (c.w.a.f.a) _db;
                database.b.execSQL("CREATE TABLE IF NOT EXISTS `artist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `genre` TEXT, `image` TEXT, `image_big` TEXT, `name` TEXT, `activity_period` TEXT, `type` TEXT, `origin` TEXT)");
                database.b.execSQL("CREATE TABLE IF NOT EXISTS `music` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_artist` INTEGER NOT NULL, `liked` INTEGER NOT NULL, `title` TEXT, `label` TEXT, `instruments` TEXT, `tone` TEXT, `album` TEXT, `release_date` TEXT, `file_url` TEXT, `lyrics` TEXT, `songwriter` TEXT, `artist_name` TEXT, `artist_image` TEXT, `artist_image_big` TEXT, `bpm` INTEGER NOT NULL DEFAULT 0, `genre` TEXT, FOREIGN KEY(`id_artist`) REFERENCES `artist`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
                database.b.execSQL("CREATE INDEX IF NOT EXISTS `index_music_id_artist` ON `music` (`id_artist`)");
                // The table name is backquoted because LIKE is an SQL keyword.
                database.b.execSQL("CREATE TABLE IF NOT EXISTS `like` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_music` INTEGER NOT NULL, FOREIGN KEY(`id_music`) REFERENCES `music`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
                database.b.execSQL("CREATE INDEX IF NOT EXISTS `index_like_id_music` ON `like` (`id_music`)");
                // The row written next stores the same hash passed as the first string argument at
                // the end of this callback, keeping the stored identity and the expected one
                // identical.
                database.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e3519988500c8c648cd46ef6a3440be')");
            }

            @Override
            public void b(c.w.a.b_2 _db) {
                c.w.a.f.a database = (c.w.a.f.a) _db;
                // Tables are dropped by name only; the indices go with their tables, and nothing
                // is recreated here.
                database.b.execSQL("DROP TABLE IF EXISTS `artist`");
                database.b.execSQL("DROP TABLE IF EXISTS `music`");
                database.b.execSQL("DROP TABLE IF EXISTS `like`");
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            @Override
            public void c(c.w.a.b_2 _db) {
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            @Override
            public void d(c.w.a.b_2 _db) {
                // The opened handle is kept in a_4 before any other work, so i and the registered
                // callbacks run against a stored handle.
                AppDatabase_Impl.this.a_4 = _db;
                ((c.w.a.f.a) _db).b.execSQL("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.i(_db);
                if (AppDatabase_Impl.this.g != null) {
                    int _size = AppDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Registered callbacks are called in list order; a null list means none
                        // are registered.
                        AppDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void e(c.w.a.b_2 _db) {
            }

            @Override
            public void f(c.w.a.b_2 _db) {
                c.u.m.b_2.a(_db);
            }

            @Override
            public h_2.b_2 g(c.w.a.b_2 _db) {
                final HashMap<String, c.u.m.d_2.a> _columnsArtist = new HashMap<String, c.u.m.d_2.a>(8);
                // Entries must match the CREATE TABLE in a() column for column; for instance bpm
                // later carries true and "0", matching its NOT NULL DEFAULT 0, and any drift makes
                // this check fail.
                _columnsArtist.put("id", new c.u.m.d_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsArtist.put("genre", new c.u.m.d_2.a("genre", "TEXT", false, 0, null, 1));
                _columnsArtist.put("image", new c.u.m.d_2.a("image", "TEXT", false, 0, null, 1));
                _columnsArtist.put("image_big", new c.u.m.d_2.a("image_big", "TEXT", false, 0, null, 1));
                _columnsArtist.put("name", new c.u.m.d_2.a("name", "TEXT", false, 0, null, 1));
                _columnsArtist.put("activity_period", new c.u.m.d_2.a("activity_period", "TEXT", false, 0, null, 1));
                _columnsArtist.put("type", new c.u.m.d_2.a("type", "TEXT", false, 0, null, 1));
                _columnsArtist.put("origin", new c.u.m.d_2.a("origin", "TEXT", false, 0, null, 1));
                // artist has no foreign keys or indices, so both sets are empty and the live table
                // must have none either.
                final HashSet<c.u.m.d_2.b_2> _foreignKeysArtist = new HashSet<c.u.m.d_2.b_2>(0);
                final HashSet<c.u.m.d_2.d_3> _indicesArtist = new HashSet<c.u.m.d_2.d_3>(0);
                final c.u.m.d_2 _infoArtist = new c.u.m.d_2("artist", _columnsArtist, _foreignKeysArtist, _indicesArtist);
                final c.u.m.d_2 _existingArtist = c.u.m.d_2.a(_db, "artist");
                if (!_infoArtist.equals(_existingArtist)) {
                    return new h_2.b_2(false, "artist(com.norretix.pojos.Artist).\n"
                            + " Expected:\n" + _infoArtist + "\n"
                            + " Found:\n" + _existingArtist);
                }
                // Capacity 17 matches the seventeen columns of the music table.
                final HashMap<String, c.u.m.d_2.a> _columnsMusic = new HashMap<String, c.u.m.d_2.a>(17);
                _columnsMusic.put("id", new c.u.m.d_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsMusic.put("id_artist", new c.u.m.d_2.a("id_artist", "INTEGER", true, 0, null, 1));
                _columnsMusic.put("liked", new c.u.m.d_2.a("liked", "INTEGER", true, 0, null, 1));
                _columnsMusic.put("title", new c.u.m.d_2.a("title", "TEXT", false, 0, null, 1));
                _columnsMusic.put("label", new c.u.m.d_2.a("label", "TEXT", false, 0, null, 1));
                _columnsMusic.put("instruments", new c.u.m.d_2.a("instruments", "TEXT", false, 0, null, 1));
                _columnsMusic.put("tone", new c.u.m.d_2.a("tone", "TEXT", false, 0, null, 1));
                _columnsMusic.put("album", new c.u.m.d_2.a("album", "TEXT", false, 0, null, 1));
                _columnsMusic.put("release_date", new c.u.m.d_2.a("release_date", "TEXT", false, 0, null, 1));
                _columnsMusic.put("file_url", new c.u.m.d_2.a("file_url", "TEXT", false, 0, null, 1));
                _columnsMusic.put("lyrics", new c.u.m.d_2.a("lyrics", "TEXT", false, 0, null, 1));
                _columnsMusic.put("songwriter", new c.u.m.d_2.a("songwriter", "TEXT", false, 0, null, 1));
                _columnsMusic.put("artist_name", new c.u.m.d_2.a("artist_name", "TEXT", false, 0, null, 1));
                _columnsMusic.put("artist_image", new c.u.m.d_2.a("artist_image", "TEXT", false, 0, null, 1));
                _columnsMusic.put("artist_image_big", new c.u.m.d_2.a("artist_image_big", "TEXT", false, 0, null, 1));
                _columnsMusic.put("bpm", new c.u.m.d_2.a("bpm", "INTEGER", true, 0, "0", 1));
                _columnsMusic.put("genre", new c.u.m.d_2.a("genre", "TEXT", false, 0, null, 1));
                final HashSet<c.u.m.d_2.b_2> _foreignKeysMusic = new HashSet<c.u.m.d_2.b_2>(1);
                // Mirrors the id_artist clause in a(): target artist(id), ON DELETE SET NULL, ON
                // UPDATE NO ACTION.
                _foreignKeysMusic.add(new c.u.m.d_2.b_2("artist", "SET NULL", "NO ACTION", Arrays.asList("id_artist"), Arrays.asList("id")));
                final HashSet<c.u.m.d_2.d_3> _indicesMusic = new HashSet<c.u.m.d_2.d_3>(1);
                // Must match index_music_id_artist from a(), including its non-unique flag.
                _indicesMusic.add(new c.u.m.d_2.d_3("index_music_id_artist", false, Arrays.asList("id_artist")));
                final c.u.m.d_2 _infoMusic = new c.u.m.d_2("music", _columnsMusic, _foreignKeysMusic, _indicesMusic);
                final c.u.m.d_2 _existingMusic = c.u.m.d_2.a(_db, "music");
                if (!_infoMusic.equals(_existingMusic)) {
                    return new h_2.b_2(false, "music(com.norretix.pojos.Music).\n"
                            + " Expected:\n" + _infoMusic + "\n"
                            + " Found:\n" + _existingMusic);
                }
                final HashMap<String, c.u.m.d_2.a> _columnsLike = new HashMap<String, c.u.m.d_2.a>(2);
                _columnsLike.put("id", new c.u.m.d_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsLike.put("id_music", new c.u.m.d_2.a("id_music", "INTEGER", true, 0, null, 1));
                final HashSet<c.u.m.d_2.b_2> _foreignKeysLike = new HashSet<c.u.m.d_2.b_2>(1);
                // Same foreign-key shape as music's, here from id_music to music(id).
                _foreignKeysLike.add(new c.u.m.d_2.b_2("music", "SET NULL", "NO ACTION", Arrays.asList("id_music"), Arrays.asList("id")));
                final HashSet<c.u.m.d_2.d_3> _indicesLike = new HashSet<c.u.m.d_2.d_3>(1);
                _indicesLike.add(new c.u.m.d_2.d_3("index_like_id_music", false, Arrays.asList("id_music")));
                final c.u.m.d_2 _infoLike = new c.u.m.d_2("like", _columnsLike, _foreignKeysLike, _indicesLike);
                final c.u.m.d_2 _existingLike = c.u.m.d_2.a(_db, "like");
                if (!_infoLike.equals(_existingLike)) {
                    return new h_2.b_2(false, "like(com.norretix.pojos.Like).\n"
                            + " Expected:\n" + _infoLike + "\n"
                            + " Found:\n" + _existingLike);
                }
                // Reached only when all three tables matched.
                return new h_2.b_2(true, null);
            }
        }, "2e3519988500c8c648cd46ef6a3440be", "7725d767033d15e12e0c7cb16fbe0913");
        Context context = config.b;
        String name = config.c;
        // The context comes from config.b, and a null one is rejected before the helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final c.w.a.c_2.b_2 _sqliteConfig = new c.w.a.c_2.b_2(context, name, _openCallback, false);
        // The configuration holding the name and open callback goes to config.a's a method, and
        // its result is returned unchanged.
        final c.w.a.c_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public f_2 e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // No shadow tables or views, and the table names passed are the same three that a()
        // creates.
        return new f_2(this, _shadowTablesMap, _viewTables, "artist", "music", "like");
    }

    @Override
    public ArtistDao artistDao() {
        // First check is lock-free so later calls cost only a volatile read; the second check
        // inside the lock stops two threads that both saw null from creating two ArtistDaoImpl
        // instances.
        if (artistDao != null) {
            return artistDao;
        } else {
            synchronized(this) {
                if(artistDao == null) {
                    artistDao = new ArtistDaoImpl(this);
                }
                return artistDao;
            }
        }
    }

    @Override
    public LikeDao likeDao() {
        if (likeDao != null) {
            return likeDao;
        } else {
            synchronized(this) {
                // Same double-checked creation as artistDao, for LikeDaoImpl.
                if(likeDao == null) {
                    likeDao = new LikeDaoImpl(this);
                }
                return likeDao;
            }
        }
    }

    @Override
    public MusicDao musicDao() {
        if (musicDao != null) {
            return musicDao;
        } else {
            synchronized(this) {
                // Same double-checked creation, for MusicDaoImpl.
                if(musicDao == null) {
                    musicDao = new MusicDaoImpl(this);
                }
                return musicDao;
            }
        }
    }
}
