/*
 * Builds OkHttp clients from a ClientConfig: timeouts come from the config in its own time unit,
 * and HTTP logging is added only when the config's LogLevel2 maps to a level other than NONE.
 * buildClient also stamps the configured headers on every request, while buildClientWithTimeout
 * adds no headers and can turn on pings.
 */
package game.trivia.android.log;

import android.util.Log;

import game.trivia.android.network.ClientConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientFactory {

    public static HttpLoggingInterceptor.Level toHttpLogLevel(LogLevel2 level) {
        // VERBOSE logs bodies, INFO and DEBUG log headers, ERROR and WARNING log request lines
        // only, and DISABLE falls to the default and turns logging off.
        switch (level) {
            case VERBOSE:
                return HttpLoggingInterceptor.Level.BODY;

            case INFO:
            case DEBUG:
                return HttpLoggingInterceptor.Level.HEADERS;

            case ERROR:
            case WARNING:
                return HttpLoggingInterceptor.Level.BASIC;

            default:
                return HttpLoggingInterceptor.Level.NONE;
        }
    }

    public static OkHttpClient buildClient(ClientConfig config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(config.getConnectTimeout(), config.getTimeUnit());
        builder.readTimeout(config.getReadTimeout(), config.getTimeUnit());
        builder.writeTimeout(config.getWriteTimeout(), config.getTimeUnit());
        builder.callTimeout(config.getCallTimeout(), config.getTimeUnit());
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder newRequest = request.newBuilder();
            // header replaces any existing value with the same name, so configured headers
            // override ones the caller set; the map is read again on each request.
            for (String key: config.getHeaders().keySet()) {
                newRequest.header(key, config.getHeaders().get(key));
            }
            newRequest.method(request.method(), request.body());
            return chain.proceed(newRequest.build());
        });

        // Added after the header interceptor, so the logged request already includes the
        // configured headers.
        HttpLoggingInterceptor.Level logLevel = toHttpLogLevel(config.getLogLevel());
        if (logLevel != HttpLoggingInterceptor.Level.NONE) {
            // Add logging interceptor
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new LogcatLogger());
            loggingInterceptor.setLevel(logLevel);
            // Apply interceptor to the client
            builder.addInterceptor(loggingInterceptor);
        }

        return builder.build();
    }

    public static OkHttpClient buildClientWithTimeout(ClientConfig config, boolean interrupt) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(config.getConnectTimeout(), config.getTimeUnit());
        builder.readTimeout(config.getReadTimeout(), config.getTimeUnit());
        builder.writeTimeout(config.getWriteTimeout(), config.getTimeUnit());
        builder.callTimeout(config.getCallTimeout(), config.getTimeUnit());
        // When interrupt is false the interval is 0, which leaves OkHttp's pings off.
        builder.pingInterval(interrupt ? config.getPingInterval() : 0L, config.getTimeUnit());

        HttpLoggingInterceptor.Level logLevel = toHttpLogLevel(config.getLogLevel());
        if (logLevel != HttpLoggingInterceptor.Level.NONE) {
            // Add logging interceptor
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new LogcatLogger());
            loggingInterceptor.setLevel(logLevel);
            // Apply interceptor to the client
            builder.addInterceptor(loggingInterceptor);
        }
        return builder.build();
    }

    public static class LogcatLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            // Every line goes to Logcat at verbose priority under the tag OkHttp, whatever
            // LogLevel2 chose.
            Log.v("OkHttp", message);
        }
    }
}
