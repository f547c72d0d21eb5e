// Stand-in for the game-center SDK, which no registry here serves: it logs what it is given.
package com.nearme.game.sdk;

import android.content.Context;
import android.util.Log;

public class GameCenterSDK {

    public static void init(String appKey, Context context) {
        Log.i("GameCenterSDK", "init " + appKey);
    }
}
