/*
 * Declares one lookup: the tracks whose titles are in a given list.
 */
package app.dao;

import app.model.Track;

import java.util.List;

public interface MusicDao {
    List<Track> findByTitles(List<String> titles);
}
