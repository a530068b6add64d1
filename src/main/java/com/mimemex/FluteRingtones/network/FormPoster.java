package com.mimemex.FluteRingtones.network;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.IOException;

public class FormPoster {

    // Sends the form body to the given url and returns the response body as a string
    public static String postForm(OkHttpClient client, HttpUrl url, RequestBody formBody) throws IOException {
        Request request = new Request.Builder().url(url).post(formBody).build();

        // Any IOException from this call chain reaches the caller unchanged; nothing is caught
        // here.
        return client.newCall(request).execute().body().string();
    }
}
