/*
 * Drives the footer row at the end of a paged RecyclerView list, showing a loading, error or
 * end-of-list block. The constructor binds the views through ButterKnife and sizes the row to full
 * width and content height. Callers use setStatus, which maps a status code to one of three
 * private methods. Each of those methods sets the visibility of all five blocks, leaving at most
 * the chosen one showing, and some also set a prompt text. For two codes the end block also
 * depends on the theme stored in ViewThemesPrefs.
 */
package com.obvatec.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.prefs.ViewThemesPrefs;
import com.pinniuniu.guide.R;

public class FooterViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.tv_load_prompt)
    TextView tv_load_prompt;
    @Bind(R.id.linear_foot_view_loading)
    LinearLayout linear_foot_view_loading;
    @Bind(R.id.linear_foot_view_error)
    LinearLayout linear_foot_view_error;
    @Bind(R.id.linear_foot_view_end_normal)
    LinearLayout linear_foot_view_end_normal;
    @Bind(R.id.tv_load_end_normal)
    TextView tv_load_end_normal;
    @Bind(R.id.linear_foot_view_end_every_rush)
    LinearLayout linear_foot_view_end_every_rush;
    @Bind(R.id.linear_foot_view_end_every_rush_new_year)
    LinearLayout linear_foot_view_end_every_rush_new_year;
    @Bind(R.id.iv_error_net)
    ImageView iv_error_net;
    @Bind(R.id.tv_load_error)
    TextView tv_load_error;

    private Activity activity;
    private Context context;

    /**
     * activity must not be null, because its application context is read at once; the binding here
     * must finish before any setStatus call.
     */
    public FooterViewHolder(View itemView, Activity activity) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
        // itemView宽度充满父窗口，高度自适应
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    /**
     * 1、正在加载 LOADING通用状态页
     * showProgress 为 101 时隐藏加载视图
     */
    private void showLoadingState(int showProgress, String tvLoadPrompt) {
        // 101 makes the loading block and its prompt INVISIBLE rather than GONE, so the footer
        // keeps their space but shows nothing; any other value, such as the 100 that setStatus
        // passes, shows them.
        if (showProgress == 101) {
            linear_foot_view_loading.setVisibility(View.INVISIBLE);
            tv_load_prompt.setVisibility(View.INVISIBLE);
        } else {
            linear_foot_view_loading.setVisibility(View.VISIBLE);
            tv_load_prompt.setVisibility(View.VISIBLE);
        }
        linear_foot_view_error.setVisibility(View.GONE);
        linear_foot_view_end_normal.setVisibility(View.GONE);
        linear_foot_view_end_every_rush.setVisibility(View.GONE);
        linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);
        // The text is set even while hidden, so it is already in place when a later call shows the
        // block.
        tv_load_prompt.setText(tvLoadPrompt);
    }

    /**
     * 2、结束状态
     * 200: 普通结束提示  201: 每日爆款结束页  202: 新年样式结束页
     */
    private void showEndState(int state, String tvLoadPrompt) {
        // Only the 200 branch writes a text, into tv_load_end_normal; 201 and 202 show blocks
        // whose content comes from the layout, so they ignore tvLoadPrompt. Any other state
        // changes nothing and leaves the previous block as it was.
        if (state == 200) {
            linear_foot_view_end_normal.setVisibility(View.VISIBLE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.GONE);
            linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);
            tv_load_end_normal.setText(tvLoadPrompt);
        } else if (state == 201) {
            linear_foot_view_end_normal.setVisibility(View.GONE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.VISIBLE);
            linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);
        } else if (state == 202) {
            linear_foot_view_end_normal.setVisibility(View.GONE);
            linear_foot_view_loading.setVisibility(View.GONE);
            linear_foot_view_error.setVisibility(View.GONE);
            linear_foot_view_end_every_rush.setVisibility(View.GONE);
            linear_foot_view_end_every_rush_new_year.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 3、错误状态
     */
    private void showErrorState() {
        linear_foot_view_error.setVisibility(View.VISIBLE);
        linear_foot_view_loading.setVisibility(View.GONE);
        linear_foot_view_end_every_rush.setVisibility(View.GONE);
        linear_foot_view_end_every_rush_new_year.setVisibility(View.GONE);
        linear_foot_view_end_normal.setVisibility(View.GONE);
        // On each call the error icon is made visible again and the error text is reset.
        iv_error_net.setVisibility(View.VISIBLE);
        tv_load_error.setText("网络似乎不太顺畅,请检查网络");
    }

    /**
     * 根据 status 切换底部 加载中、错误、结束 的显示状态
     * @param status
     * @param specialShowEndMsg
     */
    public void setStatus(int status, String specialShowEndMsg) {
        // -1, 0 and 1 show the spinner with a prompt; 3, 5 and 6 keep the loading space but hide
        // it; 4 shows the error block; 2, 9, 11, 13, 14 and 15 show the normal end text; 10 and 12
        // show the two fixed end blocks; 7 and 8 depend on the theme. Any other code is ignored,
        // so the footer keeps its previous state.
        switch (status) {
            case -1:
                showLoadingState(100, "正在加载...");
                break;
            case 0:
                showLoadingState(100, "正在加载...");
                break;
            case 1:
                showLoadingState(100, "上拉加载更多..");
                break;
            case 2:
                showEndState(200, "\u2014 已全部加载 \u2014");
                break;
            case 3:
                showLoadingState(101, "正在加载...");
                break;
            case 4:
                showErrorState();
                break;
            case 5:
                showLoadingState(101, "正在加载...");
                break;
            case 6:
                showLoadingState(101, "正在加载...");
                break;
            // The theme is tested against two values; for example, a stored theme of 2 fails the
            // second test and picks the 202 block, while 0 or 3 passes both tests and shows the
            // normal end text.
            case 7:
                // 主题为 1 或 2 时显示新年样式结束页
                if (ViewThemesPrefs.getLayoutDdqThemes() != 1 && ViewThemesPrefs.getLayoutDdqThemes() != 2) {
                    showEndState(200, "\r\n\t都是小编精心挑选的必抢好货哦~");
                } else {
                    showEndState(202, "");
                }
                break;
            case 8:
                // Same theme test as case 7, with a different normal end text.
                if (ViewThemesPrefs.getLayoutDdqThemes() != 1 && ViewThemesPrefs.getLayoutDdqThemes() != 2) {
                    showEndState(200, "\r\n\t(\u0e07 \u2022\u0300_\u2022\u0301)\u0e07 \u4eb2\uff01\u672c\u573a\u597d\u8d27\u8fd8\u5728\u7cbe\u5fc3\u6311\u9009\u4e2d");
                } else {
                    showEndState(202, "");
                }
                break;
            case 9:
                showEndState(200, "\u6ca1\u6709\u66f4\u591a\u63a8\u8350\u4e86\uff0c\u660e\u5929\u4e0d\u89c1\u4e0d\u6563\u54e6(\u0e51\u2579\u25e1\u2579)\uff89\"\"\"");
                break;
            case 10:
                showEndState(201, "");
                break;
            case 11:
                showEndState(200, "请重新刷新~");
                break;
            case 12:
                showEndState(202, "");
                break;
            case 13:
                showEndState(200, "\r\n\t\u2014 已全部加载 \u2014");
                break;
            case 14:
                showEndState(200, "\u90fd\u662f\u5c0f\u7f16\u7cbe\u5fc3\u6311\u9009\u7684\u8d85\u503c\u597d\u8d27\u54e6~(\uff61\uff65\u2200\uff65)\uff89\uff9e");
                break;
            case 15:
                // An empty text still shows the normal end block, with nothing written in
                // tv_load_end_normal.
                showEndState(200, "");
                break;
            default:
                break;
        }
    }
}
