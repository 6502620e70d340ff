/*
 * Declares no methods; the like data access class implements it.
 */
package app.dao;

public interface LikeDao {
}
