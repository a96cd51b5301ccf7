/*
 * Builds a three-column grid of one level-1 category's level-2 entries and turns a tap on an entry
 * into navigation through PushIntentDispatcher. newInstance stores the CategoryLevel2Base in the
 * argument Bundle and onCreateView reads it back from there, so the fragment must be made through
 * newInstance. A recreated fragment gets the same Bundle again. The RecyclerView is built in code
 * rather than inflated, and the adapter drives both the span sizes and the clicks.
 */
package com.obvatec.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.aapush.bean.IntentDataBean;
import com.obvatec.shoppingguide.page.index.category.adapter.CategoryLevel2Adapter;
import com.obvatec.shoppingguide.page.index.category.base.OnItemClickListener;
import com.obvatec.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.obvatec.shoppingguide.page.index.category.decoration.CategoryIndexDecoration;
import com.obvatec.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.obvatec.shoppingguide.util.navigation.push.PushIntentDispatcher;

/**
 * 一个一级分类的二级分类页：标题、banner 占满一行，图标三列；点击按跳转类型打开
 */
public class CategoryLevel2Fragment extends Fragment {

    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base category) {
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        Bundle args = new Bundle();
        // Stored as Serializable, which is why CategoryLevel2Base and CategoryLevel2 implement it;
        // CategoryTest's restore test depends on the category coming back from here after a
        // recreate.
        args.putSerializable("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CategoryLevel2Base category = (CategoryLevel2Base) getArguments().getSerializable("category");
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        final CategoryLevel2Adapter adapter = new CategoryLevel2Adapter();
        GridLayoutManager layoutManager = new GridLayoutManager(inflater.getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 1 takes one of the three spans and every other type takes all three;
                // for a title, a banner and four type-1 items this gives rows of 1, 1, 3 and 1
                // items.
                return adapter.getViewType(position) == 1 ? 1 : 3;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new CategoryIndexDecoration(1));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Object item = adapter.getItem(position);
                // Items that are not CategoryLevel2 do nothing, and so do taps that arrive after
                // the fragment has left its activity.
                if (item instanceof CategoryLevel2 && getActivity() != null) {
                    CategoryLevel2 level2 = (CategoryLevel2) item;
                    IntentDataBean dataBean = new IntentDataBean();
                    dataBean.setTitle(level2.getTitle());
                    dataBean.setType(level2.getJump_type());
                    dataBean.setUrl(level2.getJump_value());
                    PushIntentDispatcher.dispatch(dataBean, getActivity());
                }
            }
        });
        if (category != null) {
            adapter.setData(category.getCategoryLevel2());
        }
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
