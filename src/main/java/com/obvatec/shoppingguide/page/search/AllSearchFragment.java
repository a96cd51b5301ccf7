/*
 * A search-header fragment that watches the clipboard and offers to search for newly copied text.
 * When it starts or resumes, it compares the current clipboard text with the last text it stored
 * in AppConfigPrefs. If the text is new, it shows a confirm dialog, and a positive answer sends
 * the text to the presenter as a keyword click. The bound header views are handed out through
 * SearchHeaderView getters to a SearchPresenter. Lazy loading asks that presenter to clear history
 * once the view is prepared and the page is visible.
 */
package com.obvatec.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.obvatec.shoppingguide.prefs.AppConfigPrefs;
import com.obvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obvatec.shoppingguide.page.search.presenter.SearchKeywordHandler;
import com.obvatec.shoppingguide.page.search.presenter.SearchPresenter;
import com.obvatec.shoppingguide.ui.fragment.base.BaseFragment;
import com.obvatec.shoppingguide.ui.widget.CleanableEditText;
import com.obvatec.shoppingguide.ui.widget.dialog.CustomDialog;
import com.obvatec.shoppingguide.util.common.ClipboardUtil;
import com.obvatec.shoppingguide.util.common.KeyboardUtil;
import com.pinniuniu.guide.R;
import com.xckj.stat.sdk.agent.AnalyticsAgent;

public class AllSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnLoadMoreListener,
        OnItemClickListener, SearchHeaderView {
    /**
     * Page name reported to AnalyticsAgent when the fragment starts.
     */
    private static String TAG = AllSearchFragment.class.getSimpleName();
    /**
     * Set by createPresenter. lazyLoad and setKeyword use it without a null check, so it must
     * exist before they run. Only the dialog's click handler guards against null.
     */
    private SearchKeywordHandler presenter;

    @Bind(R.id.linear_left_back)//返回关闭
            LinearLayout linear_left_back;
    @Bind(R.id.linear_search_keyword_bac)
            LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)//输入框
            CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac)
            LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)//关键词文本内容
            TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search_all)//进入搜索
            LinearLayout linearRightIconSearchAll;

    /**
     * True from onStart until onInvisible. It lets onResume repeat the clipboard check only while
     * the page is counted as started.
     */
    private boolean pageStarted = false;

    /**
     * 返回搜索分类fragment实例
     *
     * @param Tag ID
     * @return fragment实例
     */
    public static AllSearchFragment newInstance(String Tag) {
        // The tag is stored under "category_tag". No code shown here reads it back.
        Bundle args = new Bundle();
        args.putString("category_tag", Tag);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 检查剪贴板中的关键词是否变化
     */
    private void checkKeywordChange() {
        String clipboardStr = AppConfigPrefs.getClipboardStr();
        String clipboardString = ClipboardUtil.getClipboardText();
        // The dialog appears only when the clipboard text is non-null, non-empty and differs from
        // the stored value. For example, if "shoes" is stored and the clipboard holds "bag", the
        // dialog shows and "bag" is stored. A later check with "bag" still on the clipboard shows
        // nothing.
        if (!clipboardStr.equals(clipboardString) && clipboardString != null && !clipboardString.equals("")) {
            showKeywordDialog(clipboardString);
            // Storing the text right away means each distinct clipboard value prompts at most
            // once, even though onStart and onResume both run the check.
            AppConfigPrefs.setClipboardStr(clipboardString);
        }
    }

    /**
     * 显示关键词对话框
     */
    private void showKeywordDialog(final String keyword) {
        // The dialog builder needs the host activity. While the fragment is detached, nothing is
        // shown and the clipboard value is still stored by the caller.
        if (activity != null) {
            String content = "" + keyword + "";
            SpannableString spannableString = new SpannableString(content);
            // The span covers the characters from index 6 up to two before the end of the message.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("")), 6, content.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(activity);
            builder.setMessage(spannableString);
            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                    // Wraps the keyword the same way setKeyword does: act 1, with the keyword as
                    // both name and describe.
                    Goods_Search_Hot_New hotNew = new Goods_Search_Hot_New();
                    hotNew.setAct(1);
                    hotNew.setName(keyword);
                    hotNew.setDescribe(keyword);
                    if (presenter != null) {
                        presenter.onKeywordClick(hotNew);
                    }
                }
            });
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /*======================生命周期=========================*/

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View createView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view that BaseFragment returned. Any use of those fields
        // before this point would find them null.
        ButterKnife.bind(this, createView);
        return createView;
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check runs before pageStarted is set. The onResume that follows the first start
        // therefore also checks, but it finds the value already stored and does not show a second
        // dialog.
        checkKeywordChange();
        pageStarted = true;
        //页面统计
        AnalyticsAgent.onPageStart(TAG);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resuming without a fresh onStart after onInvisible skips the clipboard check, because
        // onInvisible cleared the flag.
        if (pageStarted) {
            checkKeywordChange();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        //页面统计
        if (statEnabled)
            AnalyticsAgent.onPageEnd();
        // Clearing the flag ties later onResume checks to a new onStart.
        pageStarted = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. This is why the back handler and getKeyword test edtSearchKeyword
        // for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void lazyLoad() {
        // visibleToUser is inherited and viewPrepared is set by initListeners. Only when both are
        // true is the presenter asked to clear history. There is no once-only flag, so every call
        // that meets both conditions clears again.
        if (visibleToUser && viewPrepared) {
            presenter.clearHistory();
        }
    }

    @Override
    protected void initListeners() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null) {
                    // Hides or toggles the soft keyboard on the input before the host activity
                    // finishes.
                    KeyboardUtil.toggleKeyboard(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // Marks the views as ready and then tries lazyLoad, so the first load can happen as soon
        // as listeners exist, provided the page is already visible.
        viewPrepared = true;
        lazyLoad();
    }

    /*======================P层处理=========================*/

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public CleanableEditText getEdtSearchKeyword() {
        // These getters let the presenter reach the bound header views. They return null after
        // onDestroyView.
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getLinearSearchKeyword() {
        // Hands back linearSearchTvBac, the container of the text keyword, under the
        // getLinearSearchKeyword name.
        return linearSearchTvBac;
    }

    @Override
    public TextView getTvSearchKeyword() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getLinearRightIconSearchAll() {
        return linearRightIconSearchAll;
    }

    @Override
    public void createPresenter() {
        // The presenter receives this fragment as its SearchHeaderView and reads views through the
        // getters above.
        presenter = new SearchPresenter(this);
    }

    public String getKeyword() {
        if (edtSearchKeyword != null) {
            // Returns the input's text with surrounding spaces trimmed. When the view is unbound,
            // it returns an empty string instead of failing.
            return ("" + edtSearchKeyword.getText().toString()).trim();
        }
        return "";
    }

    public void setKeyword(String keyword) {
        // Null or empty keywords are ignored, so nothing is shown or submitted.
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New hotNew = new Goods_Search_Hot_New();
            hotNew.setAct(1);
            hotNew.setName(keyword);
            hotNew.setDescribe(keyword);
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            // Places the cursor after the last character. For "phone", the selection is 5.
            edtSearchKeyword.setSelection(keyword.length());
            // Submits the keyword after both views show it, so the presenter sees the updated
            // text.
            presenter.onKeywordSubmit(hotNew);
        }
    }
}
