/*
 * Robolectric tests of two server-driven flows against the local test server. In the first, a push
 * message becomes a notification that, when tapped, opens the goods detail and reports back to the
 * server. In the second, a published release is downloaded, announced in the update dialog and
 * handed to the system installer. Each test starts the server first and withdraws any release
 * after; startService picks up a service start the app requested and runs it as the system would.
 */
package com.obvatec.shoppingguide.aapush;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;

import com.obvatec.shoppingguide.AppDriver;
import com.obvatec.shoppingguide.aapush.service.PushService;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.server.GuideServer;
import com.obvatec.shoppingguide.ui.widget.dialog.UpdateDialog2;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.obvatec.shoppingguide.util.update.DownloadApkFileUtil;
import com.obvatec.shoppingguide.util.update.DownloadApkService;
import com.pinniuniu.guide.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class PushUpdateTest {
    /**
     * The Robolectric application, whose shadow holds the queues of started activities and
     * services that the tests read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Also routes every http and https request of the app through this server for the test.
        AppDriver.startServer();
    }

    @After
    public void withdrawRelease() {
        // Withdraws the release so no later test finds one.
        GuideServer.release(0, null, 0, null);
    }

    @Test
    public void aGoodsPushMessageOpensTheGoodsDetailWithItsId() throws Exception {
        AppConfigPrefs.setAppLauncherVersionName(AppConfig.getAppVersionName());
        AppDriver.start(AppDriver.launcherIntent());
        // The app requests PushService itself; the test only waits for that request and runs the
        // service.
        PushService push = startService(PushService.class);
        // Resends until push reports a positive count, so sending cannot race the service's
        // subscription.
        assertTrue("subscribed and sent", AppDriver.runUntil(
                () -> GuideServer.push("{\"type\":1,\"url\":\"1001\",\"title\":\"碎花雪纺连衣裙 限时券\"}") > 0, 20000));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification appears asynchronously after delivery, so the test polls for up to 10
        // seconds.
        assertTrue(AppDriver.runUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty(), 10000));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // The message title becomes the notification's content text.
        assertEquals("碎花雪纺连衣裙 限时券", shadowOf(notification).getContentText());

        // Replays the tap by feeding the notification's saved intent back to the service; start id
        // 2 follows the first start's id 1.
        push.onStartCommand(shadowOf(notification.contentIntent).getSavedIntent(), 0, 2);
        // Taken from the application's queue, since the detail screen is started from the service.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(GoodsDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        // For a type 1 message, the url field arrives as the goods id 1001.
        assertEquals("1001", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());
        // The tap is also reported to the server's push-callback route in the background.
        assertTrue(AppDriver.runUntil(() -> GuideServer.getRoutes().contains("center/push-callback"), 5000));
        // Stops the service once the flow is checked.
        push.onDestroy();
    }

    @Test
    public void aNewerVersionIsDownloadedFromTheServerAndInstalled() throws Exception {
        // 200 KiB from a fixed seed, so the downloaded file can be compared byte for byte.
        byte[] apk = new byte[200 * 1024];
        new Random(7).nextBytes(apk);
        // Publishes version code 60100 and name 6.1.0 with these bytes; the expected file path
        // below uses the same code and name.
        GuideServer.release(60100, "6.1.0", 0, apk);
        File file = new File(DownloadApkFileUtil.getVersionDirPath(60100), "guide_6.1.0.apk");
        // what the system's package parser would read from an apk of this app signed with its key
        Signature[] key = {new Signature("30820122")};
        // The installed package and the archive report the same signature array.
        PackageManager pm = app.getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures = key;
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = key;
        // Robolectric cannot parse random bytes as an APK, so the archive info is registered for
        // that exact path.
        shadowOf(pm).setPackageArchiveInfo(file.getAbsolutePath(), archive);

        AppConfigPrefs.setAppLauncherVersionName(AppConfig.getAppVersionName());
        Activity launcher = AppDriver.start(AppDriver.launcherIntent());
        // Taps the skip view and then starts whatever activity the launcher requests.
        launcher.findViewById(R.id.linear_launcher_skip).performClick();
        AppDriver.start(AppDriver.nextStarted(launcher, 5000));
        // Waits for the app to request DownloadApkService and runs it.
        startService(DownloadApkService.class);
        // Both the download and the prompt have to finish within this 20-second wait.
        assertTrue("downloaded and prompted", AppDriver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog2
                && ShadowDialog.getLatestDialog().isShowing(), 20000));
        // The file at the expected path holds exactly the served bytes.
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt's text says no mobile data is needed and offers an immediate update.
        assertTrue(AppDriver.texts(prompt.getWindow().getDecorView()).contains("无需流量，立即更新"));

        // Tapping the update button must start the installer.
        prompt.findViewById(R.id.linear_update_dialog_do_button).performClick();
        Intent install = shadowOf(app).getNextStartedActivity();
        // The install is requested as ACTION_VIEW with the APK MIME type on a file URI of the
        // downloaded file.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(file), install.getData());
    }

    /** Runs the service that the app asked the system to start, as the system would. */
    private <T extends Service> T startService(Class<T> type) {
        // A one-element array lets the lambda hand the matching intent back out.
        Intent[] found = new Intent[1];
        assertTrue(type.getSimpleName() + " started", AppDriver.runUntil(() -> {
            // Drains the started-service queue until the wanted class appears; other service
            // starts taken off the queue meanwhile are dropped.
            for (Intent i = shadowOf(app).getNextStartedService(); i != null && found[0] == null; i = shadowOf(app).getNextStartedService()) {
                if (type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        }, 10000));
        // create followed by startCommand(0, 1) mirrors the system's start with flags 0 and start
        // id 1.
        return Robolectric.buildService(type, found[0]).create().startCommand(0, 1).get();
    }
}
