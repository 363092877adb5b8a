/*
 * Log verbosity levels from DISABLE to VERBOSE, mapped to OkHttp logging detail in
 * HttpClientFactory.
 */
package game.trivia.android.log;

public enum LogLevel2 {
    DISABLE,
    ERROR,
    WARNING,
    INFO,
    DEBUG,
    VERBOSE
}
