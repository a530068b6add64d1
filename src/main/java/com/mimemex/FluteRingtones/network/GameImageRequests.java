/*
 * Builds a URL-encoded form body that requests game images for one category.
 */
package com.mimemex.FluteRingtones.network;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class GameImageRequests {

    /**
     * The id is sent as decimal text, so a negative id keeps its minus sign.
     */
    public static RequestBody categoryForm(int catId) {
        FormBody formBody = new FormBody.Builder()
                .add("action", "game_images")
                .add("category", "" + catId)
                .build();

        return formBody;
    }

}
