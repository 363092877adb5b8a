package game.trivia.android.constants;

import java.util.Locale;

/**
 * App-wide display settings that its users read.
 */
public class TriviaConfig {

    /**
     * The locale numbers are formatted in: the app's Persian locale.
     */
    public static final Locale APP_LOCALE = ApiConstants.persianLocale;
}
