/*
 * Starts the game center, ad and analytics SDKs through a lazily created shared instance.
 * Construction runs each init in a fixed order, ending with a background task that preloads four
 * ad placements.
 */
package sdk;

import android.content.Context;
import android.os.AsyncTask;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import sdk.config.AppKeys;

public class SdkInitializer {

    private Context context;
    /**
     * Set only by getInstance, so the first caller's context is the one kept.
     */
    private static SdkInitializer instance;

    public SdkInitializer(Context context) {
        this.context = context;
        initSdks();
    }

    private void initSdks() {
        GameCenterSDK.init(AppKeys.gameCenterAppKey, context);
        MobAdManager.getInstance().init(context, AppKeys.mobAdAppId, new InitParams.Builder().setDebug(true).build());
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "oppo", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
        // Started last, so the preloads run after the ad manager was initialized above.
        new InitTask().execute();
    }

    public static SdkInitializer getInstance(Context context) {
        if (instance == null) {
            // The first creation blocks the caller for one second; an interrupt only prints the
            // stack trace and creation goes ahead.
            try {
                // 首次创建前等待一秒
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            instance = new SdkInitializer(context);
        }
        return instance;
    }

    /**
     * Hands the ad placements to the ad SDK once all SDKs are initialized.
     */
    static class InitTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            for (String placementId : new String[] {AppKeys.placementIdC, AppKeys.placementIdD, AppKeys.placementIdE, AppKeys.placementIdF}) {
                MobAdManager.getInstance().preloadAd(placementId);
            }
            return null;
        }
    }

}
