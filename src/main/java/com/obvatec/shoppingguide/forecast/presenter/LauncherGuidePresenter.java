/*
 * Fills the launcher guide pager and its tab indicator, preferring server-supplied images over
 * three bundled drawables. onRefresh starts a request, and its success handler uses the server
 * images only when the reported version is above 2. A null response, null data, a lower version or
 * a failed request all fall back to the bundled set. Each outcome builds a new
 * PagerLauncherGuideAdapter and rebinds the tab layout to the pager.
 */
package com.obvatec.shoppingguide.forecast.presenter;

import android.app.Activity;
import android.content.Context;

import com.obvatec.shoppingguide.adapter.PagerLauncherGuideAdapter;
import com.obvatec.shoppingguide.callback.RefreshListener;
import com.obvatec.shoppingguide.model.response.ResponseLauncherGuide;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.ui.activity.view.PagerTabView;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LauncherGuidePresenter implements RefreshListener {

    private PagerTabView view;
    private Activity activity;
    private Context context;
    /**
     * Replaced with a new adapter each time the guide is shown.
     */
    PagerLauncherGuideAdapter adapter;

    public LauncherGuidePresenter(PagerTabView view) {
        this.view = view;
        this.activity = view.getActivity();
        this.context = activity.getApplicationContext();
    }

    private void showDefaultGuide() {
        List<Integer> defaultR = new ArrayList<>();
        defaultR.add(R.drawable.image_guide1);
        defaultR.add(R.drawable.image_guide2);
        defaultR.add(R.drawable.image_guide3);
        // Passes no image list, only the three bundled drawables.
        adapter = new PagerLauncherGuideAdapter(this.activity, null, defaultR);
        view.getViewPager().setAdapter(adapter);
        // The tab layout is rebound to the pager each time a new adapter is set on it.
        view.getTabLayout().setViewPager(view.getViewPager(), null);
    }

    /**
     * 加载引导
     */
    private void loadGuide() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("r", RequestBodyAssembler.urlEncode("home/introduce-pages"));
        ApiClient.create("https://api.guide.example/")
                .getLauncherGuide(RequestBodyAssembler.buildRequestBody(paramsMap, this.activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseLauncherGuide>() {
                    @Override
                    public void call(ResponseLauncherGuide guide) {
                        if (guide != null) {
                            ResponseLauncherGuide.DataBean dataBean = guide.getData();
                            if (dataBean != null) {
                                int mVersion = dataBean.getVersion();
                                LogUtil.logDebug("PersonalAppGuideAcPresenter--->" + mVersion);
                                // Server images are used only from version 3 upward, so version 2
                                // keeps the bundled pages. The bundled drawables are still passed
                                // to the adapter alongside the server list.
                                if (mVersion > 2) {
                                    List<String> imageList = dataBean.getImages();
                                    List<Integer> defaultList = new ArrayList<>();
                                    defaultList.add(R.drawable.image_guide1);
                                    defaultList.add(R.drawable.image_guide2);
                                    defaultList.add(R.drawable.image_guide3);
                                    adapter = new PagerLauncherGuideAdapter(activity, imageList, defaultList);
                                    view.getViewPager().setAdapter(adapter);
                                    view.getTabLayout().setViewPager(view.getViewPager(), null);
                                } else {
                                    showDefaultGuide();
                                }
                            } else {
                                showDefaultGuide();
                            }
                        } else {
                            showDefaultGuide();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request still leaves the pager filled, with the bundled pages.
                        showDefaultGuide();
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Each refresh sends a new request, and the pager is filled only once that request answers
        // or fails.
        loadGuide();
    }
}
