/*
 * OkHttp interceptor that adds headers to each request and buffers each response. Basic
 * credentials are added only when both are non-null, then every non-null map entry. After the
 * call, the whole response body is read into memory and wrapped again.
 */
package ae.belvatro.libraryuaepass.network;

import android.util.Base64;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public final class AuthInterceptor implements Interceptor {
    public final String username = null;
    public final String password = null;
    /**
     * Entries with null values are skipped; addHeader appends, so a key already present on the
     * request gets a second value.
     */
    public final HashMap<String, String> headers = new HashMap<>();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder newBuilder = chain.request().newBuilder();
        if (this.username != null && this.password != null) {
            newBuilder.addHeader("Authorization", "Basic " + Base64.encodeToString((this.username + ":" + this.password).getBytes(), 2));
        }
        HashMap<String, String> hashMap = this.headers;
        for (String str : hashMap.keySet()) {
            String str2 = hashMap.get(str);
            if (str2 != null) {
                newBuilder.addHeader(str, str2);
            }
        }
        Request request = newBuilder.build();
        RequestBody body = request.body();
        // The request body is copied into a buffer and read; its content is not used
        try {
            Buffer buffer = new Buffer();
            if (body != null) {
                body.writeTo(buffer);
                buffer.readUtf8();
            }
        } catch (IOException unused) {
        }
        Response proceed = chain.proceed(request);
        if (proceed.body() != null) {
            String string = proceed.body().string();
            proceed.code();
            // string() consumes and closes the original body, so a new body with the same content
            // type is built from the text for the caller to read.
            return proceed.newBuilder().body(ResponseBody.create(proceed.body().contentType(), string)).build();
        }
        return proceed;
    }
}
