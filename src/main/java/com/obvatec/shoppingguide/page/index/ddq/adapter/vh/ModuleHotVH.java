/*
 * Shows a module whose goods sit in a nested three-column grid, and opens a goods detail page when
 * one is tapped. setHotNewData stores the bean and its list, then calls setupAdapter. That method
 * sets the grid layout and refreshes the spacing decoration. It then either pushes the list into
 * the existing RecHotNewAdapter or creates the adapter, wires its click handler and attaches it.
 * The adapter lives as long as the holder, so later calls only replace its data.
 */
package com.obvatec.shoppingguide.page.index.ddq.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.page.index.ddq.adapter.RecHotNewAdapter;
import com.obvatec.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.obvatec.shoppingguide.util.recycler.SpaceItemDecoration;
import com.pinniuniu.guide.R;

import java.util.List;

public final class ModuleHotVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    @Bind(R.id.linear_recycler_module_title_base)
    LinearLayout linear_recycler_module_title_base;
    @Bind(R.id.img_recycler_module_title)
    ImageView img_recycler_module_title;
    @Bind(R.id.tv_recycler_module_title)
    TextView tv_recycler_module_title;
    @Bind(R.id.item_recycler_ddq_module)
    RecyclerView mRecyclerViewHot;

    private RecHotNewAdapter hotAdapter;
    private GridLayoutManager layoutManager;
    private List<DdqNewListBean.ListBean> goodsList;
    private Context context;
    private Activity activity;
    private SpaceItemDecoration spaceDecoration;
    private DdqNewListBean ddqBean;

    public ModuleHotVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;
        // One decoration instance is kept so setupAdapter can remove and re-add the same object.
        // The two numbers are passed through to SpaceItemDecoration unchanged.
        spaceDecoration = new SpaceItemDecoration(context, 10017, 5);

    }

    private void setupAdapter() {

        // With an empty list nothing is rebuilt. If an adapter already exists it is given the
        // empty list so the old items disappear; otherwise no adapter is set.
        if (goodsList.size() > 0) {

            // A new three-span GridLayoutManager is set on each non-empty call, so each grid row
            // holds three items.
            layoutManager = new GridLayoutManager(activity, 3);
            mRecyclerViewHot.setLayoutManager(layoutManager);

            // 先移除再添加，避免间距重复叠加
            mRecyclerViewHot.removeItemDecoration(spaceDecoration);
            mRecyclerViewHot.addItemDecoration(spaceDecoration);

            if (null != hotAdapter) {
                LogUtil.logDebug("HomeModuleHotNewVH_setHotNewData---->mHotGoodsAdapter!=null");
                hotAdapter.setData(goodsList);
            } else {
                LogUtil.logDebug("HomeModuleHotNewVH_setHotNewData---->mHotGoodsAdapter==null");
                // ddqBean.getType() is read only here, so later calls with another type still
                // reuse this adapter.
                hotAdapter = new RecHotNewAdapter(context, ddqBean.getType(), goodsList);

                hotAdapter.setOnItemClickListener(new RecHotNewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        IntentGoodsDetailBean params = new IntentGoodsDetailBean();
                        // The tapped item is read from the adapter at tap time, not from a list
                        // captured when the listener was made.
                        params.setId(hotAdapter.getItem(position).getId());
                        // The fixed from-type code 20011 is sent along with the goods id and
                        // title.
                        params.setFromType(20011);
                        params.setGoodsName(hotAdapter.getItem(position).getTitle());
                        GoodsDetailLauncher.open(activity, params);
                    }
                });
                mRecyclerViewHot.setAdapter(hotAdapter);
                // The touch listener is added only when the adapter is created, so repeated
                // setHotNewData calls do not stack listeners.
                addScrollListener();
            }
        } else if (hotAdapter != null) {
            hotAdapter.setData(goodsList);
        }
    }

    private void initViews() {
    }

    //适配相关的控件数据
    public void setHotNewData(DdqNewListBean ddqBean) {

        // ddqBean and its list must be non-null, since setupAdapter calls size() on the list.
        this.ddqBean = ddqBean;
        goodsList = ddqBean.getList();

        // The inner grid is kept out of nested scrolling with its parent each time new data
        // arrives.
        mRecyclerViewHot.setNestedScrollingEnabled(false);

        initViews();
        setupAdapter();
    }


    @Override
    public void onClick(View view) {

    }


    public void addScrollListener() {

        mRecyclerViewHot.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Returning false never claims the touch stream, so taps still reach the grid
                // items. The other two callbacks do nothing.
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
