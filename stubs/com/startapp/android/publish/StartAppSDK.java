// Stand-in for the StartApp ad SDK, which can't be had here: no network and no ads, it only logs.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
        Log.i("StartAppSDK", "init " + appId + " (stand-in: no ads)");
    }
}
