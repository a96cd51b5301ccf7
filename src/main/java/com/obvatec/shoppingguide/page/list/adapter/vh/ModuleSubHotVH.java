/*
 * Shows one module row: a title painted with a horizontal color gradient above a horizontal
 * RecyclerView of the module's sub items. bindModule stores the module and its sub list, then
 * setupTitle sets the text and waits for layout to size the gradient, and setupRecycler fills the
 * inner list. The inner adapter, its click handler and the spacing decoration last as long as the
 * holder, so binding the holder to another module only swaps the item list. Tapping a sub item
 * opens its detail page through GoodsDetailLauncher with the item's id and title.
 */
package com.obvatec.shoppingguide.page.list.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.page.list.bean.GoodsItem;
import com.obvatec.shoppingguide.page.list.adapter.RecAPISubListHotNewAdapter;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;

import java.util.List;

public final class ModuleSubHotVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Activity activity;
    private Context appContext;
    private GoodsItem module;
    private String title;
    private List<GoodsItem.SubGoodsItem> items;
    /**
     * Created on the first bind that has sub items and reused by later binds of this holder.
     */
    private RecAPISubListHotNewAdapter subAdapter;
    private LinearLayoutManager layoutManager;

    @Bind(R.id.linear_recycler_module_title_base)
    LinearLayout linear_recycler_module_title_base;
    @Bind(R.id.tv_recycler_module_title)
    TextView tv_recycler_module_title;
    @Bind(R.id.item_recycler_nine_new_module_recycler)
    RecyclerView mRecyclerViewHot;
    /**
     * One instance per holder, so setupRecycler can remove it before adding it again.
     */
    private SpaceItemDecoration spaceDecoration;

    public ModuleSubHotVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        appContext = activity.getApplicationContext();
        this.activity = activity;
        spaceDecoration = new SpaceItemDecoration(appContext, 10010, 5);

    }

    private void setupRecycler() {
        if (items.size() > 0) {
            layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerViewHot.setLayoutManager(layoutManager);

            // Removing before adding keeps the decoration from being attached twice when the
            // holder is rebound, since each attached decoration adds its own offsets.
            mRecyclerViewHot.removeItemDecoration(spaceDecoration);
            mRecyclerViewHot.addItemDecoration(spaceDecoration);
            if (subAdapter != null) {
                subAdapter.setItems(items);
            } else {
                subAdapter = new RecAPISubListHotNewAdapter(activity, items);
                // The handler reads the item from subAdapter at click time, so it follows whatever
                // list the last setItems call installed.
                subAdapter.setOnItemClickListener(new RecAPISubListHotNewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                        intentGoodsDetailBean.setId(subAdapter.getItem(position).getId());
                        intentGoodsDetailBean.setFromType(20011);
                        intentGoodsDetailBean.setGoodsName(subAdapter.getItem(position).getTitle());
                        GoodsDetailLauncher.open(activity, intentGoodsDetailBean);
                    }
                });
                mRecyclerViewHot.setAdapter(subAdapter);
                // Reached only when the adapter is first created, so the touch listener is added
                // once per holder.
                setupScrollListener();
            }
        } else if (subAdapter != null) {
            subAdapter.setItems(items);
        }
    }

    private void setupTitle() {
        title = module.getTitle();
        tv_recycler_module_title.setText(title);
        // Paint the title with a horizontal gradient once its width is known
        tv_recycler_module_title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener on its first call builds the shader once per bind, from
                // the width measured in that layout pass.
                tv_recycler_module_title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int Width = tv_recycler_module_title.getWidth();
                int Height = tv_recycler_module_title.getHeight();
                LogUtil.logDebug("RecNineNewNavigationAdapter---tvTitle-width-->" + Width);
                String selectedColor = "#873CFE";
                if (!TextUtils.isEmpty(selectedColor)) {
                    int startColor = Color.parseColor(selectedColor);
                    selectedColor = "#FD295E";
                    if (!TextUtils.isEmpty(selectedColor)) {
                        int endColor = Color.parseColor(selectedColor);
                        // The gradient runs along x from 0 to the measured width at y 0, so the
                        // text shades horizontally from the first color to the second; with a
                        // width of 300 pixels the second color is reached at x 300.
                        LinearGradient shader = new LinearGradient(0, 0, Width, 0, startColor, endColor, Shader
                                .TileMode.REPEAT);
                        tv_recycler_module_title.getPaint().setShader(shader);
                        // Setting the text again makes the view redraw with the new shader.
                        tv_recycler_module_title.setText(title);
                    } else {
                        tv_recycler_module_title.setTextColor(startColor);
                    }
                }
            }
        });
    }

    public void bindModule(GoodsItem module) {
        this.module = module;
        items = module.getSubList();
        // Nested scrolling is turned off for the inner list so it does not share its scrolling
        // with the parent.
        mRecyclerViewHot.setNestedScrollingEnabled(false);
        setupTitle();
        setupRecycler();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Adds a touch listener whose onInterceptTouchEvent returns false, so touches reach the inner
     * list and its item views unchanged.
     */
    public void setupScrollListener() {
        mRecyclerViewHot.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }
}
