package game.trivia.android.upload2;

import e.a.b_2;
import e.a.t;
import e.a.w;

import g.C;
import g.D;
import g.M;
import g.P;

import game.trivia.android.network.ClientConfig;
import game.trivia.android.network.HttpClientBase;
import game.trivia.android.network.api.ApiMarker;

import java.io.File;

import retrofit2.F;

public class FileUploader extends HttpClientBase implements ApiMarker {

    private UploadService service;

    public FileUploader(ClientConfig config) {
        super(config);

        F.a_2 builder = new F.a_2();
        builder.a(config.getUrl());
        builder.a(retrofit2.adapter.rxjava2.g_2.a());
        builder.a(createHttpClient());
        service = builder.a().a(UploadService.class);
    }

    public b_2 uploadFile(File file) {
        // Missing files and directories fail right away, before any request or hash is built.
        if (!file.exists() || file.isDirectory()) {
            return b_2.a(new IllegalArgumentException("File does not exist or is a directory!"));
        }

        t<D.b_2> fileBody = t.a((w<D.b_2>) emitter -> {
            D.b_2 part = D.b_2.a("file", file.getName(), M.a(C.b("text/plain"), file));
            emitter.b(part);
        });

        t<String> authHeader = t.a("Bearer YOUR_API_TOKEN");

        // The hash is computed only on subscription; a null hash becomes an error, so the upload
        // is never sent without one.
        t<M> hashBody = t.a((w<M>) emitter -> {
            String hash = FileHasher.computeMd5(file);
            if (hash != null) {
                M body = M.a(C.b("multipart/form-data"), hash);
                emitter.b(body);
            } else {
                emitter.a(new IllegalArgumentException("Can't get file md5 hash"));
            }
        });

        // The header, hash and file part are passed to uploadSnapshot in that order; the Single
        // returned by the service is then flattened into its response.
        return t.a(authHeader, hashBody, fileBody, service::uploadSnapshot)
                .c((e.a.c.g_2<t<P>, P>) t::b)
                .b(e.a.h.b_2.b())
                .a(e.a.h.b_2.a())
                .d();
    }
}
