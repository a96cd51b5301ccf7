/*
 * Turns the search header's typed text or a chosen keyword into a Goods_Search_Hot_New with act 1
 * and opens GoodsSearchAllActivity with it. The presenter shares one piece of state,
 * currentKeyword, which search() replaces and which a tap on the keyword label uses to refill the
 * edit box. clearHistory() must run first, because it is what registers the editor, text, icon and
 * label listeners. Clicked keywords are routed through the edit box: updateSearchBox() writes the
 * name there, then search() reads it back.
 */
package com.obvatec.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obvatec.shoppingguide.model.db.Goods_Search_Hot_New;
import com.obvatec.shoppingguide.page.search.GoodsSearchAllActivity;
import com.obvatec.shoppingguide.page.search.SearchHeaderView;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.common.KeyboardUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.b.i;

public class SearchPresenter implements SearchKeywordHandler {

    private SearchHeaderView fragment;
    private Activity activity;
    private Context context;

    /**
     * 被点击的热词
     */
    private Goods_Search_Hot_New currentKeyword = new Goods_Search_Hot_New();

    /**
     * activity.getApplicationContext() is called straight away, so the header must already have an
     * activity when this presenter is built.
     */
    public SearchPresenter(SearchHeaderView fragment) {
        this.fragment = fragment;
        activity = fragment.getActivity();
        context = activity.getApplicationContext();
    }

    /** 搜索 */
    private void search() {
        // The text is trimmed before the empty check, so "  shoes " becomes "shoes" and
        // whitespace-only input counts as empty.
        String s = "" + fragment.getEdtSearchKeyword().getText().toString();
        String edtWords = s.trim();

        LogUtil.logDebug("SearchAllFgPresenter_onSearchIconClick--edtWords-->" + edtWords);

        if (edtWords == null || edtWords.equals("")) {
            ToastUtils.show("请输入搜索的关键字");
            fragment.getEdtSearchKeyword().requestFocus();
        } else {

            // Name and describe both get the same trimmed text, and act 1 is what openResultPage()
            // requires before it opens anything.
            Goods_Search_Hot_New keyword = new Goods_Search_Hot_New();
            keyword.setAct(1);
            keyword.setName(edtWords);
            keyword.setDescribe(edtWords);

            currentKeyword = keyword;
            openResultPage(currentKeyword);
            // This runs after the result page is started and returns the header to its label state
            // with the searched word shown.
            updateSearchBox(false, currentKeyword);
        }
    }

    @Override
    public void clearHistory() {
        //初始化  事件
        // 输入事件监听
        fragment.getEdtSearchKeyword().setOnEditorActionListener(editorActionListener);
        // Until this method runs, neither Enter nor the search icon triggers search(), and tapping
        // the label does nothing.
        fragment.getEdtSearchKeyword().addTextChangedListener(textWatcher);

        //点击执行搜索
        fragment.getLinearRightIconSearchAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        //搜索框点击
        fragment.getLinearSearchKeyword().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens editing with the last stored keyword, so the previous search text
                // reappears in the box.
                updateSearchBox(true, currentKeyword);
            }
        });
    }

    /**
     * 设置当前搜索词
     */
    @Override
    public void onKeywordSubmit(Goods_Search_Hot_New keyword) {
        // This only stores the keyword; no page is opened until a later search or label tap uses
        // it.
        currentKeyword = keyword;
    }

    //点击搜索词  搜索
    @Override
    public void onKeywordClick(final Goods_Search_Hot_New goodsSearchHotNew) {
        // Must come before search(), which reads the edit box. The search therefore uses the
        // clicked name trimmed, and replaces the clicked object with a fresh act-1 keyword.
        updateSearchBox(false, goodsSearchHotNew);
        //点击完搜索词搜索
        search();
    }

    /**
     * 更新搜索框状态
     *
     * @param isEditing         是否是编辑状态
     * @param goodsSearchHotNew 关键字
     */
    public void updateSearchBox(final boolean isEditing, Goods_Search_Hot_New goodsSearchHotNew) {
        // In the editing branch the name must be non-null, since its length() is read.
        String keyword = goodsSearchHotNew.getName();
        if (isEditing) {//点击事件
            fragment.getLinearSearchKeyword().setVisibility(View.GONE);
            fragment.getEdtSearchKeyword().setFocusable(true);
            fragment.getEdtSearchKeyword().setFocusable(true);
            fragment.getEdtSearchKeyword().requestFocusFromTouch();
            if (keyword.length() > 0) {
                fragment.getEdtSearchKeyword().setText(keyword);
                // Puts the cursor after the text; for "shoes" the selection is 5.
                fragment.getEdtSearchKeyword().setSelection(keyword.length());
            }
            // KeyboardUtil.toggleKeyboard gets 1 here and 0 in the label branch.
            KeyboardUtil.toggleKeyboard(fragment.getEdtSearchKeyword(), 1);
        } else {
            fragment.getLinearSearchKeyword().setVisibility(View.VISIBLE);
            fragment.getTvSearchKeyword().setText("" + keyword);
            fragment.getEdtSearchKeyword().setText("" + keyword);
            KeyboardUtil.toggleKeyboard(fragment.getEdtSearchKeyword(), 0);
        }
    }

    /**
     * 打开搜索结果页面
     */
    public void openResultPage(Goods_Search_Hot_New keyword) {
        // Keywords whose act is anything other than 1 are ignored here, with no toast and no
        // navigation.
        if (keyword.getAct() == 1) {
            KeyboardUtil.toggleKeyboard(fragment.getEdtSearchKeyword(), 0);

            keyword.getName();
            String describe = keyword.getDescribe();
            if (describe == null || describe.equals("")) {
                ToastUtils.show("请输入搜索的关键字");
                fragment.getEdtSearchKeyword().requestFocus();
            } else {
                Intent intent = new Intent(activity, GoodsSearchAllActivity.class);
                Bundle bundle = new Bundle();
                if (keyword != null) {
                    // The result page receives the whole keyword as a serializable extra under
                    // "goods_search_click".
                    bundle.putSerializable("goods_search_click", keyword);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
                i.a(activity, "linear_search_click_keyword", describe);
            }
        }
    }

    /**
     * 输入事件监听
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            // 修改回车键功能
            if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                    || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                // A null event (an IME search action) is treated as ACTION_UP. A hardware Enter
                // sends both down and up, but only the up event searches, so each press searches
                // once.
                switch (event == null ? KeyEvent.ACTION_UP : event.getAction()) {
                    case KeyEvent.ACTION_UP:
                        search();
                        break;
                    default:
                        break;
                }
                // Returning true consumes both the down and up events, so the key is not passed on
                // to other handlers.
                handled = true;
            }
            return handled;
        }
    };

    /**
     * 输入监听
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
