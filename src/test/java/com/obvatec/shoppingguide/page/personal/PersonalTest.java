/*
 * Tests the personal tab and the account screens against GuideServer. tab clicks a child of the
 * index's indicator by position and runs 300 so the page or started intent appears, and
 * openRegister follows the login screen's register link. Tests set the login preferences through
 * AppConfigPrefs before opening screens. They then check those preferences, GuideServer's issued
 * codes and received feedback, started intents' extras, dialogs, the share popup and the
 * clipboard.
 */
package com.obvatec.shoppingguide.page.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvatec.shoppingguide.AppDriver;
import com.obvatec.shoppingguide.biz.AppConfigBiz;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.page.personal.login.UserLoginActivity;
import com.obvatec.shoppingguide.page.personal.register.UserRegisterActivity;
import com.obvatec.shoppingguide.page.personal.setting.UserSettingActivity;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.server.GuideServer;
import com.obvatec.shoppingguide.ui.activity.PersonalFbActivity;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.pinniuniu.guide.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The OwnPage tab and the account screens it opens: register, login, settings, feedback. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.startServer();
    }

    /**
     * Positions follow the indicator's children; the tests here use 0 and 4.
     */
    private static void tab(Activity index, int position) {
        ((ViewGroup) index.findViewById(R.id.recycler_indicator)).getChildAt(position).performClick();
        // Without running, the tab's page or its started intent would not exist yet.
        AppDriver.run(300);
    }

    private static Activity openRegister(Activity login) throws Exception {
        // The started intent must name UserRegisterActivity before it is started.
        login.findViewById(R.id.linear_login_link_to_register).performClick();
        Intent register = AppDriver.nextStarted(login, 5000);
        assertEquals(UserRegisterActivity.class.getName(), register.getComponent().getClassName());
        return AppDriver.start(register);
    }

    @Test
    public void registerWithIssuedCodeLogsInAndPersonalPageShowsUser() throws Exception {
        // An empty login uid means tab 4 must start UserLoginActivity instead of showing the page.
        AppConfigPrefs.setAppLoginUid("");
        Activity index = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class).putExtra("from_type", 0));
        tab(index, 4);
        Intent login = AppDriver.nextStarted(index, 5000);
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        Activity register = openRegister(AppDriver.start(login));

        String phone = "13900001111";
        ((EditText) register.findViewById(R.id.edt_register_phone_num)).setText(phone);
        register.findViewById(R.id.linear_register_get_code).performClick();
        // GuideServer keeps the code issued for each phone; it stays null until the code request
        // has been handled.
        assertTrue(AppDriver.runUntil(() -> GuideServer.getIssuedCode(phone) != null, 20000));
        ((EditText) register.findViewById(R.id.edt_register_verification_code)).setText(GuideServer.getIssuedCode(phone));
        ((EditText) register.findViewById(R.id.edt_register_pass)).setText("guide2024");
        register.findViewById(R.id.tv_register_commit).performClick();
        // Successful registration finishes the register screen.
        assertTrue(AppDriver.runUntil(register::isFinishing, 20000));
        // Registration also stores a uid and the phone, so the user counts as logged in.
        assertFalse(AppConfigPrefs.getAppLoginUid().isEmpty());
        assertEquals(phone, AppConfigPrefs.getAppLoginPhone());

        tab(index, 0);
        // Leaving the tab and coming back makes the page show the stored user.
        tab(index, 4);
        String shown = AppDriver.texts(index.findViewById(R.id.index_view_pager));
        // The phone shows masked, with the first three and last four digits and four stars between
        // them, and the login prompt is gone.
        assertTrue(shown, shown.contains("139****1111") && !shown.contains("登录/注册"));
    }

    /** The launcher's app config: 客服, and 关于我们's 帮助中心, 声明条款 and 分享's 复制连接, reach the server's pages and share text. */
    @Test
    public void serviceAboutPagesAndShareTextComeFromTheConfig() throws Exception {
        // A stored uid means the user counts as logged in for the personal page.
        AppConfigPrefs.setAppLoginUid("100777");
        AppConfigPrefs.setAppLauncherVersionName(AppConfig.getAppVersionName());
        Activity launcher = AppDriver.start(AppDriver.launcherIntent());
        // Empty where and order strings select all rows; the launcher must have stored the config
        // before skip is clicked.
        assertTrue(AppDriver.runUntil(() -> !new AppConfigBiz().findAll("", "").isEmpty(), 10000));
        launcher.findViewById(R.id.linear_launcher_skip).performClick();
        Activity index = AppDriver.start(AppDriver.nextStarted(launcher, 5000));
        tab(index, 4);
        index.findViewById(R.id.linear_personal_service).performClick();
        // The service entry opens the web address taken from the stored config.
        assertEquals("http://www.guide.example/service", AppDriver.nextStarted(index, 5000).getStringExtra("intent_webview_address"));
        index.findViewById(R.id.linear_personal_about_us).performClick();
        Activity about = AppDriver.start(AppDriver.nextStarted(index, 5000));
        about.findViewById(R.id.linear_about_us_help).performClick();
        assertEquals("http://www.guide.example/help", AppDriver.nextStarted(about, 5000).getStringExtra("intent_webview_address"));
        about.findViewById(R.id.linear_about_us_statement).performClick();
        assertEquals("http://www.guide.example/policy", AppDriver.nextStarted(about, 5000).getStringExtra("intent_webview_address"));

        about.findViewById(R.id.linear_personal_about_us_share).performClick();
        // The share grid lives in the newest popup window the application recorded.
        GridView share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.grid_pop_share);
        // Glide decodes each item's icon from the app's drawables
        View first = share.getAdapter().getView(0, null, share);
        // getView with a null convertView builds a fresh row, and the wait lets its icon load.
        assertTrue(AppDriver.runUntil(() -> ((ImageView) first.findViewById(R.id.image_pop_share_icon)).getDrawable() != null, 5000));
        share.performItemClick(null, 3, 0); // 复制连接
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied share text must include the config's download address.
        assertTrue(clipboard.getText().toString().contains("http://www.guide.example/download"));
    }

    @Test
    public void wrongPhoneIsRefusedWithItsMessage() throws Exception {
        Activity register = openRegister(AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class)));
        // Seven digits are not a valid phone number.
        String phone = "1390000";
        ((EditText) register.findViewById(R.id.edt_register_phone_num)).setText(phone);
        TextView error = register.findViewById(R.id.tv_phone_error);
        // The error shows as soon as the text is set, before any click.
        assertTrue(error.isShown());
        assertEquals("手机号格式错误", error.getText().toString());
        register.findViewById(R.id.linear_register_get_code).performClick();
        AppDriver.run(1000);
        // No code is issued for an invalid phone.
        assertNull(GuideServer.getIssuedCode(phone));
        // Commit stays disabled while the phone is invalid.
        assertFalse(register.findViewById(R.id.tv_register_commit).isEnabled());
    }

    @Test
    public void feedbackReachesServer() throws Exception {
        Activity fb = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), PersonalFbActivity.class).putExtra("intentFrom", 0));
        EditText detail = fb.findViewById(R.id.edt_feedback_detail);
        EditText contact = fb.findViewById(R.id.edt_feedback_email);
        detail.setText("领券页面打不开，请尽快处理");
        fb.findViewById(R.id.btn_feedback_commit).performClick();
        // An empty contact is refused with an error on that field, and the screen stays open.
        assertEquals("联系方式不能为空", contact.getError().toString());
        contact.setText("fb@guide.example");
        fb.findViewById(R.id.btn_feedback_commit).performClick();
        // Sending succeeds and finishes the feedback screen.
        assertTrue(AppDriver.runUntil(fb::isFinishing, 20000));
        // The newest entry in GuideServer's feedback list is the one just sent.
        Map<String, String> sent = GuideServer.getFeedback().get(GuideServer.getFeedback().size() - 1);
        assertEquals("领券页面打不开，请尽快处理", sent.get("content"));
        // The contact field is sent under the key qq.
        assertEquals("fb@guide.example", sent.get("qq"));
        assertEquals("3", sent.get("type"));
    }

    @Test
    public void logoutInSettingsClearsUser() throws Exception {
        AppConfigPrefs.setAppLoginUid("100777");
        // A uid and phone stored up front, so settings shows the logout entry.
        AppConfigPrefs.setAppLoginPhone("13900003333");
        Activity settings = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), UserSettingActivity.class));
        View logout = settings.findViewById(R.id.tv_setting_logout);
        assertTrue(logout.isShown());
        logout.performClick();
        AppDriver.run(200);
        // Logout asks first; the confirm dialog's positive button carries out the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positiveButton).performClick();
        AppDriver.run(200);
        assertTrue(settings.isFinishing());
        // Logout clears both values to empty strings, not null.
        assertEquals("", AppConfigPrefs.getAppLoginUid());
        assertEquals("", AppConfigPrefs.getAppLoginPhone());
    }
}
