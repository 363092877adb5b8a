/*
 * Fixes logging and analytics settings as constants: app and analytics logging are disabled,
 * Adjust SDK logging is suppressed, the assert priority is Log.ERROR, and noValue is -2.
 */
package game.trivia.android.constants;

import android.util.Log;

import com.adjust.sdk.LogLevel;

import game.trivia.android.log.LogLevel2;

/**
 * App configuration class.
 */
public class AppConfig {
    public static final LogLevel2 defaultLogLevel = LogLevel2.DISABLE;

    public static final LogLevel2 verboseLogLevel = LogLevel2.VERBOSE;

    /**
     * Adjust SDK log level.
     */
    public static final LogLevel adjustLogLevel = LogLevel.SUPRESS;

    public static final LogLevel2 analyticsPolicy = LogLevel2.DISABLE;

    /**
     * Same policy as {@link #analyticsPolicy}.
     */
    public static final LogLevel2 fallbackAnalyticsPolicy = analyticsPolicy;

    public static final int assertPriority = Log.ERROR;

    public static final int noValue = -2;
}
