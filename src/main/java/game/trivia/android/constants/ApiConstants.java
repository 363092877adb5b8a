/*
 * Holds a shared map of default HTTP headers, filled once by the static block, and a Persian
 * locale.
 */
package game.trivia.android.constants;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Http headers and requests constants.
 */
public class ApiConstants {

    /**
     * Initial capacity 2 matches the two headers put below.
     */
    public static final Map<String, String> defaultHeaders = new HashMap<>(2);

    public static final Locale persianLocale = new Locale("fa");

    static {
        defaultHeaders.put("X-Client-Version", String.valueOf(406));
        defaultHeaders.put("X-Client-Type", "Android");
    }
}
