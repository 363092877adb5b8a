/*
 * Lifecycle states a socket client reports; both error states lead to a scheduled reconnect.
 */
package game.trivia.android.network;

public enum ConnectionState {
	created,
	opening,
	open,
	closed,
	error_connection,
	error_disconnection,
}
