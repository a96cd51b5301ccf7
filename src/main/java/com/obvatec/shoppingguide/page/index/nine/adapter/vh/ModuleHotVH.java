/*
 * Shows a module row made of a title and a horizontally scrolling list of goods. bind stores the
 * bean, its list and total; bindHeader then sets title and moduleId, and setupRecycler passes all
 * of these to a nested adapter, so setupRecycler must come last. The adapter is created on the
 * first bind with a non-empty list and is reused through updateData afterwards. As a result, a
 * recycled holder keeps one adapter, one click listener and one scroll listener.
 */
package com.obvatec.shoppingguide.page.index.nine.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.page.index.nine.adapter.RecNineNewListHotNewAdapter;
import com.obvatec.shoppingguide.page.index.nine.bean.NineNewListDataBean;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;

import java.util.List;

public final class ModuleHotVH extends RecyclerView.ViewHolder implements View.OnClickListener {


    private LinearLayoutManager layoutManager;
    private RecNineNewListHotNewAdapter adapter;

    @Bind(R.id.item_recycler_nine_new_module_recycler)
    RecyclerView mRecyclerViewHot;
    private List<NineNewListDataBean.ListBean> list;
    private int total;
    @Bind(R.id.linear_recycler_module_title_base)
    LinearLayout linear_recycler_module_title_base;
    @Bind(R.id.tv_recycler_module_title)
    TextView tv_recycler_module_title;
    private String title;
    private String moduleId;
    private NineNewListDataBean dataBean;
    private Context context;
    private Activity activity;

    //    recycler间隔
    private SpaceItemDecoration spaceDecoration;

    public ModuleHotVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = activity.getApplicationContext();
        this.activity = activity;
        // One decoration object per holder, so setupRecycler can remove and re-add the same
        // instance.
        spaceDecoration = new SpaceItemDecoration(context, 10010, 5);
    }

    private void setupRecycler() {
        // An empty list builds nothing while no adapter exists; if one exists, it receives the
        // empty list so old items of a recycled row disappear. A null list throws here.
        if (list.size() > 0) {
            layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerViewHot.setNestedScrollingEnabled(false);
            mRecyclerViewHot.setLayoutManager(layoutManager);
            // Removing before adding stops repeated binds of a recycled holder from stacking the
            // spacing.
            mRecyclerViewHot.removeItemDecoration(spaceDecoration);
            mRecyclerViewHot.addItemDecoration(spaceDecoration);
            if (adapter != null) {
                LogUtil.logDebug("HomeModuleHotNewVH_setHotNewData---->mHotGoodsAdapter!=null");
                int itemType = getItemType(dataBean);
                adapter.updateData(moduleId, title, itemType, list, total);
            } else {
                LogUtil.logDebug("HomeModuleHotNewVH_setHotNewData---->mHotGoodsAdapter==null");
                int itemType = getItemType(dataBean);
                LogUtil.logDebug("HomeModuleHotNewVH_itemType---->" + itemType);
                adapter = new RecNineNewListHotNewAdapter(activity, moduleId, title, itemType, list, total);
                adapter.setOnItemClickListener(new RecNineNewListHotNewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        IntentGoodsDetailBean bundle = new IntentGoodsDetailBean();
                        // The item is looked up in the adapter at click time, so after updateData
                        // a click opens the goods currently shown at that position.
                        bundle.setId(adapter.getItem(position).getId());
                        bundle.setFromType(20011);
                        bundle.setGoodsName(adapter.getItem(position).getTitle());
                        GoodsDetailLauncher.open(activity, bundle);
                    }
                });
                mRecyclerViewHot.setAdapter(adapter);
                // Reached only when the adapter is first created, so each holder gets a single
                // scroll listener however often it is rebound.
                addScrollListener();
            }
        } else if (adapter != null) {
            adapter.updateData(moduleId, title, getItemType(dataBean), list, total);
        }
    }

    /**
     * "purchase" gives 0, and every other type, "recommend" included, gives 1; a null type throws
     * NullPointerException.
     */
    private int getItemType(NineNewListDataBean dataBean) {
        int viewType = 1;
        if (dataBean.getType().equals("purchase")) {
            viewType = 0;
        } else if (dataBean.getType().equals("recommend")) {
            viewType = 1;
        }
        return viewType;
    }

    private void bindHeader() {
        dataBean.getType();
        title = dataBean.getTitle();
        moduleId = dataBean.getId();
        tv_recycler_module_title.setText(title);
    }

    public void bind(final NineNewListDataBean dataBean) {
        this.dataBean = dataBean;
        this.list = dataBean.getList();
        this.total = dataBean.getTotal();
        mRecyclerViewHot.setNestedScrollingEnabled(false);
        bindHeader();
        setupRecycler();

    }

    @Override
    public void onClick(View v) {

    }


    public void addScrollListener() {


        mRecyclerViewHot.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. When idle, the parent is asked not to
                // intercept touches; otherwise the request is made on the RecyclerView, which as a
                // ViewGroup also passes it up to its parent.
                if (newState == 0) {
                    mRecyclerViewHot.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    mRecyclerViewHot.requestDisallowInterceptTouchEvent(true);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }


}
