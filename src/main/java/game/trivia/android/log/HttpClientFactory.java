package game.trivia.android.log;

import android.util.Log;

import game.trivia.android.network.ClientConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientFactory {

    /**
     * DISABLE has no case and falls to NONE, so no logging interceptor is added for it.
     */
    public static HttpLoggingInterceptor.Level toHttpLogLevel(LogLevel2 level) {
        switch (level) {
            case VERBOSE:
                return HttpLoggingInterceptor.Level.BODY;

            case INFO:
            case DEBUG:
                return HttpLoggingInterceptor.Level.HEADERS;

            case ERROR:
            case WARNING:
                return HttpLoggingInterceptor.Level.BASIC;

            // A null level throws NullPointerException from the switch.
            default:
                return HttpLoggingInterceptor.Level.NONE;
        }
    }

    public static OkHttpClient buildClient(ClientConfig config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.b(config.getConnectTimeout(), config.getTimeUnit());
        builder.d(config.getReadTimeout(), config.getTimeUnit());
        builder.e(config.getWriteTimeout(), config.getTimeUnit());
        builder.a(config.getCallTimeout(), config.getTimeUnit());
        // Rebuilds each outgoing request with every configured header applied, keeping its
        // original method and body.
        builder.a(chain -> {
            Request request = chain.e();
            Request.Builder newRequest = request.f();
            for (String key: config.getHeaders().keySet()) {
                newRequest.b(key, config.getHeaders().get(key));
            }
            newRequest.method(request.e(), request.a());
            return chain.proceed(newRequest.a());
        });

        HttpLoggingInterceptor.Level logLevel = toHttpLogLevel(config.getLogLevel());
        // Added after the header interceptor, so logged requests already include the configured
        // headers.
        if (logLevel != HttpLoggingInterceptor.Level.NONE) {
            // Add logging interceptor
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new LogcatLogger());
            loggingInterceptor.setLevel(logLevel);
            // Apply interceptor to the client
            builder.a(loggingInterceptor);
        }

        return builder.a();
    }

    /**
     * Unlike buildClient, this client applies no configured headers.
     */
    public static OkHttpClient buildClientWithTimeout(ClientConfig config, boolean interrupt) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.b(config.getConnectTimeout(), config.getTimeUnit());
        builder.d(config.getReadTimeout(), config.getTimeUnit());
        builder.e(config.getWriteTimeout(), config.getTimeUnit());
        builder.a(config.getCallTimeout(), config.getTimeUnit());
        // The ping interval is used only when interrupt is true; otherwise 0 is passed.
        builder.c(interrupt ? config.getPingInterval() : 0L, config.getTimeUnit());

        HttpLoggingInterceptor.Level logLevel = toHttpLogLevel(config.getLogLevel());
        if (logLevel != HttpLoggingInterceptor.Level.NONE) {
            // Add logging interceptor
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new LogcatLogger());
            loggingInterceptor.setLevel(logLevel);
            // Apply interceptor to the client
            builder.a(loggingInterceptor);
        }
        return builder.a();
    }

    public static class LogcatLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            // Every line is written at verbose priority under the "OkHttp" tag, whatever level was
            // configured.
            Log.v("OkHttp", message);
        }
    }
}
