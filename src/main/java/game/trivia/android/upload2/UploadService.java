/*
 * A Retrofit multipart POST declaration that sends an Authorization header, a "hash" part and a
 * file part, and returns the raw response body as a Single.
 */
package game.trivia.android.upload2;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

interface UploadService {

    @Multipart
    @POST("/v2/upload/snappq")
    Single<ResponseBody> uploadSnapshot(@Header("Authorization") String authHeader,
                        @Part("hash") RequestBody hash,
                        @Part MultipartBody.Part file);

}
