/*
 * A feedback screen that exposes its bound widgets through FeedbackView getters and turns user
 * events into state calls on a presenter. initView creates a FeedbackPresenter with the activity
 * itself and wires the back button, the commit button and the detail-text watcher. It then reports
 * the idle state. Detail edits report onStateError, and a commit click reports onStateLoading.
 * onCreate runs ButterKnife binding after the base setup, and onResume/onPause bracket the visit
 * with Baidu page statistics under one shared page name.
 */
package com.obvatec.shoppingguide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.obvatec.shoppingguide.forecast.presenter.FeedbackPresenter;
import com.obvatec.shoppingguide.callback.StateListener;
import com.obvatec.shoppingguide.ui.activity.base.BaseActivity;
import com.obvatec.shoppingguide.ui.activity.view.FeedbackView;
import com.obvatec.shoppingguide.ui.widget.CleanableEditText;
import com.pinniuniu.guide.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * @Description: java类作用描述:我的-我要反馈-商品意见反馈
 */

public class PersonalFbActivity extends BaseActivity implements FeedbackView {


    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.tv_top_title)
    TextView tvTopTitle;
    @Bind(R.id.linear_grid_fb_category_base)
    LinearLayout linear_grid_fb_category_base;
    @Bind(R.id.grid_fb_category)
    GridView grid_fb_category;
    @Bind(R.id.linear_fb_error_goods_info)
    LinearLayout linear_fb_error_goods_info;
    @Bind(R.id.tv_fb_error_goods_name)
    TextView tv_fb_error_goods_name;
    @Bind(R.id.flowlayout_fb_goods_error_category)
    TagFlowLayout flowlayout_fb_goods_error_category;
    //输入信息
    @Bind(R.id.edt_feedback_detail)
    EditText edtFeedbackDetail;
    /**
     * This counter view is only handed out through getDetailLengthView; nothing in this class
     * writes to it.
     */
    @Bind(R.id.tv_feedback_detail_length)
    TextView tvFeedbackDetailLength;
    @Bind(R.id.edt_feedback_email)
    CleanableEditText edtFeedbackEmail;
    //提交按钮
    @Bind(R.id.btn_feedback_commit)
    Button btnFeedbackCommit;

    /**
     * Declared as the StateListener interface, so only the state callbacks are reachable here; it
     * is null until initView runs.
     */
    private StateListener presenter;

    @Override
    public void initTitle(Bundle savedInstanceState) {
        tvTopTitle.setText("意见反馈");
    }

    /**
     * Closing the screen is just finish(), with no result set for the caller.
     */
    public void goBack() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Intent getLaunchIntent() {
        // Returns the inherited intent field, not getIntent().
        return intent;
    }

    @Override
    public LinearLayout getCategoryBase() {
        return linear_grid_fb_category_base;
    }

    @Override
    public GridView getCategoryGrid() {
        return grid_fb_category;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_personal;
    }

    @Override
    public void initView() {
        // The presenter receives this activity, which implements FeedbackView, so it can reach the
        // widgets through the getters below.
        presenter = new FeedbackPresenter(this);
        // Both clicks are routed to onClick via the activity as listener, which dispatches on the
        // view id.
        linearLeftBack.setOnClickListener(this);
        btnFeedbackCommit.setOnClickListener(this);
        edtFeedbackDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change to the detail text, including deletions, before
                // afterTextChanged; the other two watcher callbacks are left empty.
                presenter.onStateError();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The idle state is reported last, after all listeners are attached.
        presenter.onStateIdle();
    }

    @Override
    public void onClick(View v) {
        // Only the back and commit ids are handled; any other view using this listener is ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                goBack();
                break;
            case R.id.btn_feedback_commit:
                // A commit click only calls onStateLoading; this class reads no input and sends
                // nothing itself.
                presenter.onStateLoading();
                break;
        }
    }

    @Override
    public LinearLayout getErrorGoodsInfo() {
        return linear_fb_error_goods_info;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public TextView getErrorGoodsName() {
        return tv_fb_error_goods_name;
    }

    @Override
    public TagFlowLayout getCategoryFlow() {
        return flowlayout_fb_goods_error_category;
    }

    @Override
    public CleanableEditText getEmailInput() {
        return edtFeedbackEmail;
    }

    @Override
    public EditText getDetailInput() {
        return edtFeedbackDetail;
    }

    @Override
    public Button getCommitButton() {
        return btnFeedbackCommit;
    }

    @Override
    public TextView getDetailLengthView() {
        return tvFeedbackDetailLength;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the activity's current content, so it runs after
        // super.onCreate; until it runs, every @Bind field is null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume so Baidu's statistics
        // can pair the start and end of the visit.
        StatService.onPageEnd(getApplicationContext(), "我的-我要反馈/商品反馈");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(getApplicationContext(), "我的-我要反馈/商品反馈");
    }

}
