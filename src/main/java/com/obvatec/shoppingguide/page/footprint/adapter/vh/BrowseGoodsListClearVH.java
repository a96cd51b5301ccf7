/*
 * Row holder for the clear control at the end of a browse list. It shows the clear layout only
 * when the list has entries, and it forwards button taps to the adapter's item listener together
 * with this row's current position.
 */
package com.obvatec.shoppingguide.page.footprint.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obvatec.shoppingguide.dao2.FootGoodsDaoImpl;
import com.obvatec.shoppingguide.dao.api.FootGoodsService;
import com.obvatec.shoppingguide.model.db.Foot_Goods_Local;
import com.obvatec.shoppingguide.page.footprint.adapter.RecBrowseGoodsListAdapter;
import com.pinniuniu.guide.R;

import java.util.List;

public class BrowseGoodsListClearVH extends RecyclerView.ViewHolder {

    private Context appContext;
    private Activity activity;
    private FootGoodsService helper;

    private LinearLayout clearLayout;
    private Button       clearButton;

    /**
     * The activity must be non-null, because its application context is read straight away.
     */
    public BrowseGoodsListClearVH (View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
        this.helper = new FootGoodsDaoImpl();
        clearButton = (Button) itemView.findViewById(R.id.item_browse_btn_clear_failure);
        clearLayout = (LinearLayout) itemView.findViewById(R.id.item_browse_linear_clear_failure);
    }

    public void bindData (List<Foot_Goods_Local> foot_list, final RecBrowseGoodsListAdapter.BrowseGoodsItemClickListener listener) {
        // foot_list must not be null. An empty list hides the whole clear layout, so no tap can
        // reach the listener.
        if (foot_list.size() == 0) {
            clearLayout.setVisibility(View.GONE);
        } else {
            clearLayout.setVisibility(View.VISIBLE);
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    // getAdapterPosition is read at tap time, so it follows any later move of the
                    // row. It is RecyclerView.NO_POSITION (-1) if the row has been removed from
                    // the adapter.
                    listener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }

}
