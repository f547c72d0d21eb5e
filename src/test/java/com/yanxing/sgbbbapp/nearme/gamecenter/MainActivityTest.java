/*
 * Drives MainActivity under Robolectric and checks the consent flow through its dialog: texts and
 * window size on first launch, agreeing stores consent and starts the game-center SDK, refusing
 * kills the process, the detail link opens the agreement on top, and recreation keeps one dialog
 * fragment.
 */
package com.yanxing.sgbbbapp.nearme.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.Process;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import sdk.ConsentStore;
import sdk.UserAgreementDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Takes the activity through create, start and resume, then returns the latest dialog, which
     * is the privacy dialog on a first launch.
     */
    private static Dialog launch() {
        Robolectric.setupActivity(MainActivity.class);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void firstLaunchShowsPrivacyDialog() {
        Dialog dialog = launch();
        assertTrue(dialog.isShowing());
        assertEquals("用户协议与隐私政策", text(dialog, R.id.tv_privacy_policy_dialog_title));
        assertTrue(text(dialog, R.id.tv_privacy_policy_dialog_content).startsWith("我们会遵循隐私政策"));
        assertEquals("同意并使用", text(dialog, R.id.tv_privacy_policy_dialog_agree));
        assertEquals("不同意", text(dialog, R.id.tv_privacy_policy_dialog_detail));
        assertEquals("查看详情", text(dialog, R.id.go_detail));
        WindowManager.LayoutParams size = dialog.getWindow().getAttributes();
        assertEquals("224 x 298", size.width + " x " + size.height);
    }

    @Test
    public void agreeStoresConsentAndStartsSdks() {
        Dialog dialog = launch();
        dialog.findViewById(R.id.tv_privacy_policy_dialog_agree).performClick();
        // Lets queued main-looper work run, so the dismissal, the fragment's destruction and the
        // SDK start they trigger finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(ConsentStore.hasConsent(getApplication()));
        assertEquals(1, ShadowLog.getLogsForTag("GameCenterSDK").size());
        // A second launch finds consent stored and returns early, so the latest dialog is still
        // the dismissed one, which is not showing.
        assertFalse(launch().isShowing());
    }

    @Test
    public void disagreeKillsProcessAndStoresNothing() {
        Dialog dialog = launch();
        dialog.findViewById(R.id.tv_privacy_policy_dialog_detail).performClick();
        assertFalse(dialog.isShowing());
        // The shadow only records the kill, so the test keeps running and can check that no
        // consent was stored.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(ConsentStore.hasConsent(getApplication()));
    }

    @Test
    public void detailOpensAgreementOverPrivacyDialog() {
        Dialog dialog = launch();
        dialog.findViewById(R.id.go_detail).performClick();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof UserAgreementDialog && agreement.isShowing() && dialog.isShowing());
        assertEquals(getApplication().getString(R.string.user_agreement), text(agreement, R.id.tv_user_agreement));
    }

    @Test
    public void recreationKeepsOnePrivacyDialog() {
        // Recreation restores the saved fragment and skips a new dialog because the saved state is
        // non-null, leaving exactly one fragment.
        assertEquals(1, Robolectric.buildActivity(MainActivity.class).setup().recreate().get().getSupportFragmentManager().getFragments().size());
    }
}
