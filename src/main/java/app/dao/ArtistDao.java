/*
 * Declares no methods; the artist data access class implements it.
 */
package app.dao;

public interface ArtistDao {
}
