// Stand-in for the StartApp ad SDK, which can't be had here: no network and no ads, each call
// is logged so that a run shows where an ad would appear.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState) {
        Log.i("StartAppAd", "showSplash (stand-in)");
    }

    public void showAd() {
        Log.i("StartAppAd", "showAd (stand-in)");
    }

    public void loadAd() {
        Log.i("StartAppAd", "loadAd (stand-in)");
    }
}
