/*
 * Declares an empty interface with no methods, usable only as a type tag.
 */
package game.trivia.android.network.api;

public interface ApiMarker {
}
