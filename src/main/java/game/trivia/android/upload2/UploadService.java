package game.trivia.android.upload2;

import e.a.t;

import g.D;
import g.M;
import g.P;

import retrofit2.a.h_2;
import retrofit2.a.j;
import retrofit2.a.m;
import retrofit2.a.o;

interface UploadService {

    /**
     * Parameter order must match FileUploader.uploadFile, which passes header, hash and file
     * positionally through a method reference.
     */
    @j
    @m("/v2/upload/snappq")
    t<P> uploadSnapshot(@h_2("Authorization") String authHeader,
                        @o("hash") M hash,
                        @o D.b_2 file);

}
