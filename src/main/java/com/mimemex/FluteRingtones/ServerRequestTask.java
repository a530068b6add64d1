/*
 * Runs the app-list request off the main thread. It posts a form built from requestType and passes
 * the raw response text to SplaseActivity.parseResponse, which refills AdClass.items.
 * parseResponse is therefore called on the background thread, and the task's result is always
 * null.
 */
package com.mimemex.FluteRingtones;

import android.os.AsyncTask;
import android.util.Log;

import okhttp3.HttpUrl;

import com.mimemex.FluteRingtones.network.FormPoster;
import com.mimemex.FluteRingtones.network.GameImageRequests;

import java.io.IOException;

class ServerRequestTask extends AsyncTask<String, Void, Void> {
    final SplaseActivity activity;
    final int requestType;

    ServerRequestTask(SplaseActivity activity, int requestType) {
        this.activity = activity;
        this.requestType = requestType;
    }

    @Override
    protected Void doInBackground(String... params) {
        return fetchResponse(params);
    }

    // Posts to the fixed service URL; the passed URLs are not used
    protected Void fetchResponse(String... params) {
        try {
            // Uses the shared client in AdClass.httpClient for the blocking post.
            String response = FormPoster.postForm(AdClass.httpClient,
                    HttpUrl.parse("http://appserver.example/images/webservice.php?"),
                    GameImageRequests.categoryForm(this.requestType));
            // Runs only when the post returned. On IOException neither the parse nor the log
            // happens, and AdClass.items keeps its previous value.
            this.activity.parseResponse(response);
            Log.d("Response", response);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
