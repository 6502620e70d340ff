/*
 * Abstract database that hands out one DAO each for artists, likes and music.
 */
package com.norretix.database;

import app.dao.ArtistDao;
import app.dao.LikeDao;
import app.dao.MusicDao;

import c.u.g_2;

public abstract class AppDatabase extends g_2 {
    public abstract ArtistDao artistDao();
    public abstract LikeDao likeDao();
    public abstract MusicDao musicDao();
}
