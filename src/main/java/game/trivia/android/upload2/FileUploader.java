/*
 * Uploads one file as a multipart POST through a Retrofit UploadService built in the constructor.
 * The Authorization header value, the MD5 hash part and the file part are each produced as a
 * Single. Single.zip joins them into the service call, which then runs and is reduced to a
 * Completable that only signals success or failure. Any failure in hashing, building the file part
 * or the request ends the Completable with an error.
 */
package game.trivia.android.upload2;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import game.trivia.android.network.ClientConfig;
import game.trivia.android.network.HttpClientBase;
import game.trivia.android.network.api.ApiMarker;

import java.io.File;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class FileUploader extends HttpClientBase implements ApiMarker {

    private UploadService service;

    public FileUploader(ClientConfig config) {
        super(config);

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(config.getUrl());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.client(createHttpClient());
        // The Retrofit service is built once, using the base URL from config and the HTTP client
        // supplied by HttpClientBase.
        service = builder.build().create(UploadService.class);
    }

    public Completable uploadFile(File file) {
        // Bad input is returned as a failed Completable instead of being thrown, so callers see it
        // in their error handler.
        if (!file.exists() || file.isDirectory()) {
            return Completable.error(new IllegalArgumentException("File does not exist or is a directory!"));
        }

        // The part is built lazily on subscription and sends the file's bytes under the form name
        // "file" with its own name.
        Single<MultipartBody.Part> fileBody = Single.create((SingleOnSubscribe<MultipartBody.Part>) emitter -> {
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("text/plain"), file));
            emitter.onSuccess(part);
        });

        Single<String> authHeader = Single.just("Bearer YOUR_API_TOKEN");

        // The hash is computed only on subscription. A null hash becomes an error, which fails the
        // zip, so no request is sent.
        Single<RequestBody> hashBody = Single.create((SingleOnSubscribe<RequestBody>) emitter -> {
            String hash = FileHasher.computeMd5(file);
            if (hash != null) {
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), hash);
                emitter.onSuccess(body);
            } else {
                emitter.onError(new IllegalArgumentException("Can't get file md5 hash"));
            }
        });

        // The zip yields the service's Single<ResponseBody>, and blockingGet runs it and waits on
        // the computation thread that subscribeOn also uses for hashing. observeOn moves the
        // result to the io scheduler, and ignoreElement drops the body, leaving only completion or
        // error.
        return Single.zip(authHeader, hashBody, fileBody, service::uploadSnapshot)
                .map((Function<Single<ResponseBody>, ResponseBody>) Single::blockingGet)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .ignoreElement();
    }
}
