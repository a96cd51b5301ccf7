/*
 * Binds a titled module row that holds a horizontal list of goods. bindData stores the bean, takes
 * its item list, turns off nested scrolling, and then calls bindTitle and initRecycler in that
 * order. Both of those read fields that bindData sets, so neither works before bindData. The title
 * gets a horizontal gradient shader once it has been laid out. The inner list keeps one adapter
 * across rebinds and hands it each new list through setGoods, and tapping an item opens goods
 * detail with that item's id and title.
 */
package com.obvatec.shoppingguide.page.index.nine.adapter.vh;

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
import com.obvatec.shoppingguide.page.index.nine.adapter.RecNineNewSubListHotNewAdapter;
import com.obvatec.shoppingguide.page.index.nine.bean.NineNewListDataBean;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;

import java.util.List;

/**
 * 首页Adapter 模块二级列表:hot
 */
public final class ModuleSubHotVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    private Activity activity;
    private Context context;
    /**
     * Items from the current bean; this is replaced on every bindData and handed to the adapter.
     */
    private List<NineNewListDataBean.ListBean> list;
    private SpaceItemDecoration spaceDecoration;
    /**
     * Created on the first bind that has a non-empty list and reused after that, so the item click
     * listener and the touch listener are each attached only once.
     */
    private RecNineNewSubListHotNewAdapter adapter;
    private NineNewListDataBean data;
    private String title;
    private LinearLayoutManager layoutManager;

    @Bind(R.id.linear_recycler_module_title_base)
    LinearLayout linear_recycler_module_title_base;
    @Bind(R.id.tv_recycler_module_title)
    TextView tv_recycler_module_title;
    @Bind(R.id.item_recycler_nine_new_module_recycler)
    RecyclerView mRecyclerViewHot;

    public ModuleSubHotVH(View view, Activity activity) {

        super(view);

        ButterKnife.bind(this, view);
        context = activity.getApplicationContext();
        this.activity = activity;

        // One decoration instance is kept so initRecycler can remove it and add it again without
        // stacking copies.
        spaceDecoration = new SpaceItemDecoration(context, 10010, 5);

    }

    /**
     * 初始化 RecyclerView/Adapter
     */
    private void initRecycler() {

        // The list must not be null here. With an empty list no layout setup happens, but an
        // existing adapter is still handed the empty list.
        if (list.size() > 0) {

            // A new horizontal layout manager is made on every non-empty bind.
            layoutManager = new LinearLayoutManager(activity);

            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerViewHot.setLayoutManager(layoutManager);
            // Removing before adding leaves exactly one copy of spaceDecoration on the recycler
            // across repeated binds.
            mRecyclerViewHot.removeItemDecoration(spaceDecoration);
            mRecyclerViewHot.addItemDecoration(spaceDecoration);
            if (adapter != null) {
                adapter.setGoods(list);
            } else {
                adapter = new RecNineNewSubListHotNewAdapter(activity, list);

                adapter.setOnItemClickListener(new RecNineNewSubListHotNewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                        // The item is read from the adapter when the click happens, so it comes
                        // from the adapter's current goods.
                        intentGoodsDetailBean.setId(adapter.getItem(position).getId());
                        intentGoodsDetailBean.setFromType(20011);
                        intentGoodsDetailBean.setGoodsName(adapter.getItem(position).getTitle());
                        GoodsDetailLauncher.open(activity, intentGoodsDetailBean);
                    }
                });

                mRecyclerViewHot.setAdapter(adapter);
                // Called only together with adapter creation, so the touch listener is added once
                // per holder.
                addScrollListener();
            }
        } else if (adapter != null) {
            adapter.setGoods(list);
        }
    }

    private void bindTitle() {

        title = data.getTitle();
        tv_recycler_module_title.setText(title);
        // The text width is zero until layout, so the gradient is built in a global layout
        // callback.
        tv_recycler_module_title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The callback removes itself first so that it runs only once and not on every
                // later layout.
                tv_recycler_module_title.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                int width = tv_recycler_module_title.getWidth();
                int height = tv_recycler_module_title.getHeight();

                LogUtil.logDebug("RecNineNewNavigationAdapter---tvTitle-width-->" + width);
                if (!TextUtils.isEmpty("#873CFE")) {
                    int startColor = Color.parseColor("#873CFE");
                    if (!TextUtils.isEmpty("#FD295E")) {
                        int endColor = Color.parseColor("#FD295E");
                        // The gradient runs along x from 0 to the measured width; for a 300 px
                        // title, the start color is at 0 and the end color is at 300, and REPEAT
                        // tiles it past that point.
                        LinearGradient linearGradient = new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.REPEAT);
                        tv_recycler_module_title.getPaint().setShader(linearGradient);
                    } else {
                        tv_recycler_module_title.setTextColor(startColor);
                    }
                }
            }
        });
    }

    public void bindData(NineNewListDataBean data) {

        this.data = data;

        list = this.data.getList();
        // Turned off so the inner horizontal list does not take part in nested scrolling with its
        // parent.
        mRecyclerViewHot.setNestedScrollingEnabled(false);

        bindTitle();
        initRecycler();

    }

    @Override
    public void onClick(View v) {

    }

    public void addScrollListener() {
        // onInterceptTouchEvent returns false, so touches still reach the rows unchanged.
        mRecyclerViewHot.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }
        });
    }

}
