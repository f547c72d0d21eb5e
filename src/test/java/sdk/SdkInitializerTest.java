/*
 * Checks that getInstance returns one shared initializer, that analytics gets the expected key and
 * channel, and that the SDK logs show game-center init, ad init and four preloads in that order.
 */
package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.os.AsyncTask;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkInitializerTest {

    @Test
    public void initializesEachSdkOnceThenInitTaskHandsOverPlacements() throws Exception {
        assertSame(SdkInitializer.getInstance(getApplication()), SdkInitializer.getInstance(getApplication()));
        assertEquals("YOUR_UMENG_APP_KEY oppo", UMConfigure.sAppkey + " " + UMConfigure.sChannel);
        // A latch countdown is queued on the serial executor and awaited, so work queued there
        // earlier has finished before the log is read.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await();
        List<String> log = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only the two SDK tags are kept, so other framework log lines cannot upset the exact
            // ordered comparison.
            if (item.tag.matches("GameCenterSDK|MobAdManager")) {
                log.add(item.msg);
            }
        }
        assertEquals(Arrays.asList("init YOUR_GAME_CENTER_APP_KEY", "init YOUR_MOBAD_APP_ID debug=true", "preload YOUR_PLACEMENT_ID_C",
                "preload YOUR_PLACEMENT_ID_D", "preload YOUR_PLACEMENT_ID_E", "preload YOUR_PLACEMENT_ID_F"), log);
    }
}
