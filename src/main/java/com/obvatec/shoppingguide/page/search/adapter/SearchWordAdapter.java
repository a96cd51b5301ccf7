/*
 * Backs a list of related search words. Each GoodsSearchWordRelativeBean's value is shown in a
 * row's TextView, and a tap on the row's container is reported to an OnWordClickListener with that
 * row's position. Inflated rows are reused through a ViewHolder kept as the view's tag. setWords
 * swaps the list and redraws.
 */
package com.obvatec.shoppingguide.page.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.page.search.bean.GoodsSearchWordRelativeBean;
import com.pinniuniu.guide.R;

import java.util.List;

public class SearchWordAdapter extends BaseAdapter {
    private Context context;
    private OnWordClickListener listener;
    private LayoutInflater inflater = null;
    private List<GoodsSearchWordRelativeBean> words;

    public SearchWordAdapter(Context context, List<GoodsSearchWordRelativeBean> words) {
        this.context = context;
        this.words = words;
        // The inflater is built from the application context rather than the passed context.
        this.inflater = LayoutInflater.from(context.getApplicationContext());
    }

    public void setListener(OnWordClickListener listener) {
        this.listener = listener;
    }

    public void setWords(List<GoodsSearchWordRelativeBean> words) {
        this.words = words;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the same word can get a different id after setWords.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Keeps the BaseAdapter default, a single view type for all rows.
        return super.getItemViewType(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its two child views are looked up once, then cached in the
        // tag. Recycled rows skip both steps.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_list_key_word_relative,null);
            holder.container = (LinearLayout)convertView.findViewById(R.id.item_list_linear_bac);
            holder.wordView = (TextView)convertView.findViewById(R.id.item_list_search_word_relative);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GoodsSearchWordRelativeBean wordBean = words.get(position);
        holder.wordView.setText(wordBean.getVal());

        // A fresh listener is set on each getView call, so a recycled row reports its current
        // position rather than the one it was first built for.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               listener.onWordClick(v, position);
            }
        });
        return convertView;
    }

    @SuppressWarnings("WeakerAccess")
    public interface OnWordClickListener {
        void onWordClick(View view, int position);
    }
    /**
     * Caches one row's container and text view.
     */
    private class ViewHolder{
        LinearLayout container;
        TextView wordView;
    }
}
