package com.mimemex.FluteRingtones.network;

import b.ak;
import b.v;

public class GameImageRequests {

    public static ak categoryForm(int catId) {
        // catId is sent as its decimal text, so 7 becomes "7".
        v formBody = new v.a_2()
                .a("action", "game_images")
                .a("category", "" + catId)
                .a();

        return formBody;
    }

}
