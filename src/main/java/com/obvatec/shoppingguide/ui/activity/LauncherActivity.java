/*
 * Runs the app's start screen. It opens the LitePal database, binds views and starts push setup,
 * then either shows a paged guide or skips it. initView compares the app's version name with the
 * one last saved in preferences. When they match, the guide panel is hidden and the presenter gets
 * onTabShow then onTabSelected. Otherwise the guide is shown, the presenter gets onTabShow then
 * onTabHide, and the version is saved so the guide appears once per version name.
 */
package com.obvatec.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.obvatec.shoppingguide.aapush.PushController;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.forecast.presenter.LauncherPresenter;
import com.obvatec.shoppingguide.forecast.presenter.contract.ILauncherPresenter;
import com.obvatec.shoppingguide.page.index.aindex.IndexActivity;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.activity.view.HomeTabView;
import com.obvatec.shoppingguide.ui.widget.HackyViewPager;
import com.obvatec.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.obvatec.shoppingguide.util.common.AppConfig;
import com.obvatec.shoppingguide.util.picload.glide.GlideOptions;
import com.hanks.htextview.HTextView;
import com.pinniuniu.guide.R;

import org.litepal.tablemanager.Connector;

public class LauncherActivity extends BaseActivity implements HomeTabView {
    @Bind(R.id.relative_launcher_ad_base)
    RelativeLayout relativeLauncherAdBase;
    @Bind(R.id.linear_launcher_skip)
    LinearLayout linearLauncherSkip;
    @Bind(R.id.tv_launcher_display_second)
    TextView tvLauncherDisplaySecond;
    @Bind(R.id.image_launcher_goods)
    ImageView imageLauncherGoods;
    @Bind(R.id.image_launcher_app_icon)
    ImageView imageLauncherAppIcon;
    @Bind(R.id.tv_launcher_app_name)
    TextView tvLauncherAppName;
    @Bind(R.id.tv_launcher_slog)
    TextView tvLauncherSlog;
    @Bind(R.id.htv_app_name)
    HTextView htvAppName;
    @Bind(R.id.relative_launcher_guide_base)
    RelativeLayout relativeLauncherGuideBase;
    @Bind(R.id.linear_launcher_guide_skip)
    LinearLayout linearLauncherGuideSkip;
    @Bind(R.id.viewpager_launcher_guide)
    HackyViewPager viewpagerLauncherGuide;
    @Bind(R.id.tab_launcher_guide)
    FrameLayout tabLauncherGuide;
    /**
     * Found inside the inflated indicator layout in initView; null until then.
     */
    private CustomTabLayout tabLayout;

    /**
     * cachedVersion is read from AppConfig and currentVersion from AppConfigPrefs; initView
     * compares them and saves cachedVersion.
     */
    private String cachedVersion;
    private String currentVersion;

    private ILauncherPresenter presenter;

    private SQLiteDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openDatabase();
        // Binding needs the layout's views to exist and throws if any required id is missing from
        // the launcher layout.
        ButterKnife.bind(this);
        PushController.instance.init(getApplicationContext());
    }

    private void openDatabase() {
        // LitePal's Connector.getDatabase opens the database, creating or upgrading its tables as
        // configured, and returns a writable handle kept in the database field.
        database = Connector.getDatabase();
        database.getVersion();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void createPresenter() {
        presenter = new LauncherPresenter(this);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initTag() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The app icon is loaded as a bitmap and run through a GlideOptions transformation built
        // with the value 4 before it is shown in the icon view.
        Glide.with(getApplicationContext())
                .load(Integer.valueOf(R.mipmap.icon))
                .asBitmap()
                .transform(new BitmapTransformation[]{new GlideOptions(getApplicationContext(), 4)})
                .into(imageLauncherAppIcon);

        cachedVersion = AppConfig.getAppVersionName();
        currentVersion = AppConfigPrefs.getAppLauncherVersionName();
        // Passing false attaches nothing during inflation; addView then adds the indicator, which
        // must happen before findViewById can locate the tab layout inside it.
        tabLauncherGuide.addView(LayoutInflater.from(LauncherActivity.this).inflate(R.layout.layout_indicator_custom_launcher, tabLauncherGuide, false));
        tabLayout = (CustomTabLayout) tabLauncherGuide.findViewById(R.id.custom_tab_viewpager_launcher);

        linearLauncherGuideSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping the guide opens IndexActivity with from_type 0 and finishes this
                // activity so back does not return to it.
                Intent intent = new Intent(LauncherActivity.this, IndexActivity.class);
                intent.putExtra("from_type", 0);
                startActivity(intent);
                finish();
            }
        });

        // The guide pages are shown only when the stored version differs from the app version
        if (cachedVersion.equals(currentVersion)) {
            relativeLauncherGuideBase.setVisibility(View.GONE);
            // Both branches call onTabShow first; they differ only in the follow-up call,
            // onTabSelected here and onTabHide for the guide.
            presenter.onTabShow();
            presenter.onTabSelected();
        } else {
            relativeLauncherGuideBase.setVisibility(View.VISIBLE);
            presenter.onTabShow();
            presenter.onTabHide();

            viewpagerLauncherGuide.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Hide the indicator on the last guide page
                    if (position == viewpagerLauncherGuide.getAdapter().getCount() - 1) {
                        tabLauncherGuide.setVisibility(View.GONE);
                    } else {
                        tabLauncherGuide.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Saving the app version here makes the two values equal on the next launch, so the
            // guide branch is not taken again until the version name changes.
            AppConfigPrefs.setAppLauncherVersionName(cachedVersion);
        }
    }

    @Override
    public rx.subscriptions.CompositeSubscription getPresenter() {
        return dataHolder;
    }

    @Override
    public ImageView getLogoView() {
        return imageLauncherGoods;
    }

    @Override
    public TextView getTitleView() {
        return tvLauncherAppName;
    }

    @Override
    public HTextView getAnimatedTitle() {
        return htvAppName;
    }

    @Override
    public TextView getCountView() {
        return tvLauncherDisplaySecond;
    }

    @Override
    public LinearLayout getContainerLayout() {
        return linearLauncherSkip;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpagerLauncherGuide;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public void onClick(View v) {
    }
}
