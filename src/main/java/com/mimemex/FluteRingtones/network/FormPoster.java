package com.mimemex.FluteRingtones.network;

import b.aa;
import b.ae;
import b.ai;
import b.ak;

import java.io.IOException;

public class FormPoster {

    // Sends the form body to the given url and returns the response body as a string
    public static String postForm(ae client, aa url, ak formBody) throws IOException {
        ai request = new ai.a_2().a(url).a(formBody).a();

        // Any IOException from this call chain reaches the caller unchanged; nothing is caught
        // here.
        return client.a(request).a().e().e();
    }
}
