/*
 * Shows a footprint list in one RecyclerView as four kinds of row in a fixed order: the browsed
 * goods, one clear row, the failure goods, and a trailing footer. getItemViewType works out the
 * kind of row by comparing a position with the two list sizes. onCreateViewHolder inflates the
 * matching holder. onBindViewHolder turns the position back into an index into the right list and
 * wires up the listeners set through the setters. The adapter keeps references to the lists it is
 * given, so any change to them must be followed by setGoods or a notify call to keep rows and data
 * in step.
 */
package com.obvatec.shoppingguide.page.footprint.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.obvatec.shoppingguide.model.db.Foot_Goods_Local;
import com.obvatec.shoppingguide.page.footprint.adapter.vh.BrowseGoodsListClearVH;
import com.obvatec.shoppingguide.page.footprint.adapter.vh.BrowseGoodsListFailureVH;
import com.obvatec.shoppingguide.page.footprint.adapter.vh.BrowseGoodsListVH;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.pinniuniu.guide.R;

import java.util.List;

public class RecBrowseGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives taps on browsed-goods rows; it must be set before a row is tapped, because onClick
     * calls it without a null check.
     */
    private BrowseGoodsItemClickListener itemClickListener;
    /**
     * Handed to each failure-goods row through bindData; the footer row never receives it.
     */
    private BrowseGoodsItemClickListener footerClickListener;
    /**
     * Handed to the clear row together with the failure list.
     */
    private BrowseGoodsItemClickListener clearClickListener;
    private BrowseGoodsItemLongClickListener itemLongClickListener;
    /**
     * Receives long-presses on failure rows with the index into failureGoods, not the adapter
     * position.
     */
    private BrowseGoodsItemLongClickListener failureLongClickListener;
    private Context context;
    private Activity activity;
    /**
     * Footer state passed to FooterViewHolder.setStatus on every footer bind; it is 5 until
     * setStatus changes it.
     */
    private int status = 5;
    private String footerText = "";
    private List<Foot_Goods_Local> browseGoods;
    private List<Foot_Goods_Local> failureGoods;
    /**
     * Subtracted in getBrowseGoods and getFailureGoods; getItemViewType only ever sets it to 0, so
     * those lookups use the position as given.
     */
    private int offset = 0;

    public RecBrowseGoodsListAdapter() {
    }

    /**
     * Both lists must be non-null, because the constructor logs browseGoods.size() and
     * getItemCount reads both sizes. The application context goes to the goods holders and the
     * activity to the footer and clear holders.
     */
    public RecBrowseGoodsListAdapter(Activity activity, List<Foot_Goods_Local> browseGoods,
                                     List<Foot_Goods_Local> failureGoods) {
        this.activity = activity;
        this.context = this.activity.getApplicationContext();
        this.browseGoods = browseGoods;
        this.failureGoods = failureGoods;
        LogUtil.logDebug("RecBrowseGoodsListAdapter_RecBrowseGoodsListAdapter--valid-->"
                + browseGoods.size());
    }

    @Override
    public int getItemCount() {
        // There are two rows beyond the goods: the clear row and the footer. With 3 browsed and 2
        // failure goods this is 7: positions 0–2 are goods, 3 is the clear row, 4–5 are failure
        // goods and 6 is the footer.
        return browseGoods.size() + failureGoods.size() + 2;
    }

    /**
     * Stores the footer state and rebinds every row, so the footer picks up the new state on its
     * next bind.
     */
    public void setStatus(int status, String text) {
        this.status = status;
        notifyDataSetChanged();
        notifyItemChanged(failureGoods.size() + 1);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof BrowseGoodsListVH) {
            // Binds only positions inside browseGoods; a browse holder given any other position
            // keeps its earlier content and listeners.
            if (position < browseGoods.size()) {
                final Foot_Goods_Local goods = browseGoods.get(position);
                ((BrowseGoodsListVH) holder).bindItem(goods);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                holder.getAdapterPosition();
                                // Reports the position captured at bind time, which
                                // getItemViewType has placed inside browseGoods; the listener must
                                // be set or the tap throws.
                                itemClickListener.onItemClick(view, position);
                        }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        itemLongClickListener.onItemLongClick(v, position);
                        return true;
                    }
                });
            }
        } else if (holder instanceof BrowseGoodsListClearVH) {
            ((BrowseGoodsListClearVH) holder).bindData(failureGoods, clearClickListener);
        } else if (holder instanceof BrowseGoodsListFailureVH) {
            // Skips the browsed goods and the clear row: with 3 browsed goods, position 4 reads
            // failureGoods[0] and position 5 reads failureGoods[1].
            final Foot_Goods_Local goods = failureGoods.get(position - browseGoods.size
                    () - 1);
            ((BrowseGoodsListFailureVH) holder).bindData(position - browseGoods.size
                    () - 1, goods, footerClickListener);
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Uses the same mapping as the binding above, so the listener gets the
                    // failure-list index; it must be set before a long-press.
                    failureLongClickListener.onItemLongClick(v, position - browseGoods
                            .size
                                    () - 1);
                    return true;
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(status, footerText);
            // An empty listener, so a tap on the footer does nothing here.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

    }

    public void setOnItemClickListener(BrowseGoodsItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(BrowseGoodsItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Swaps in both lists by reference and rebinds every row; the item count and view types follow
     * the new sizes at once.
     */
    public void setGoods(List<Foot_Goods_Local> browseGoods, List<Foot_Goods_Local> failureGoods) {
        this.browseGoods = browseGoods;
        this.failureGoods = failureGoods;
        notifyDataSetChanged();
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer at position b+f+1 keeps this default of -1, because none of the branches
        // below matches it; onCreateViewHolder turns -1 into the footer.
        int viewType = -1;
        if (position == browseGoods.size() + failureGoods.size() + 2) {
            viewType = -1;
        } else {
            if (position < browseGoods.size()) {
                offset = 0;
                viewType = 0;
            } else if (position == browseGoods.size()) {
                // The single clear row sits directly after the last browsed goods.
                viewType = 1;
            } else if (browseGoods.size() < position && position <= browseGoods
                    .size() + failureGoods.size()) {
                // Failure rows fill positions b+1 through b+f; with 3 browsed and 2 failure goods,
                // that is positions 4 and 5.
                viewType = 2;
            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Each type from getItemViewType has its own branch; the final else also builds a clear
        // row.
        if (viewType == -1) {
            View view = View.inflate(parent.getContext(), R.layout
                    .layout_refresh_load_footer, null);
            viewHolder = new FooterViewHolder(view, activity);
        } else if (viewType == 0) {
            View view = View.inflate(parent.getContext(), R.layout
                    .item_recycler_browse_goods_list_new, null);
            viewHolder = new BrowseGoodsListVH(view, context);
        } else if (viewType == 1) {
            View view = View.inflate(parent.getContext(), R.layout
                    .layout_browse_module_clear, null);
            viewHolder = new BrowseGoodsListClearVH(view, activity);
        } else if (viewType == 2) {
            View view = View.inflate(parent.getContext(), R.layout
                    .item_recycler_browse_goods_list_new, null);
            viewHolder = new BrowseGoodsListFailureVH(view, context);
        } else {
            View view = View.inflate(parent.getContext(), R.layout
                    .layout_browse_module_clear, null);
            viewHolder = new BrowseGoodsListClearVH(view, activity);
        }

        return viewHolder;
    }

    public void setOnFooterClickListener(BrowseGoodsItemClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    public void setOnFailureLongClickListener(BrowseGoodsItemLongClickListener failureLongClickListener) {
        this.failureLongClickListener = failureLongClickListener;
    }

    public void setOnClearClickListener(BrowseGoodsItemClickListener clearClickListener) {
        this.clearClickListener = clearClickListener;
    }

    /**
     * Returns the browsed goods at the position minus offset; a position outside the list throws
     * from List.get.
     */
    public Foot_Goods_Local getBrowseGoods(int position) {
        return browseGoods.get(position - offset);
    }

    /**
     * Indexes failureGoods with the position minus offset, so the argument must be a failure-list
     * index, such as the one the long-click listener reports.
     */
    public Foot_Goods_Local getFailureGoods(int position) {
        return failureGoods.get(position - offset);
    }

    /**
     * Callback for taps; the position it receives depends on the row kind, as set out in
     * onBindViewHolder.
     */
    public interface BrowseGoodsItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Callback for long-presses; the position is a browse-list index for goods rows and a
     * failure-list index for failure rows.
     */
    public interface BrowseGoodsItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
