/*
 * Feeds a RecyclerView with one countdown header, one row per snap-up goods item and one footer.
 * getItemViewType gives -1 to position 0, -2 to the last position and the position itself to each
 * goods row, and onCreateViewHolder picks the layout and holder from that code. The header holder
 * runs a timer toward deadline, measured against the server clock in TimeUtil, and calls the load
 * listener when the timer ends. The presenter answers by reloading and passing new goods and a new
 * deadline to updateGoods. Row clicks go out with adapter positions, which getGoodsAt maps back to
 * list indexes.
 */
package com.obvatec.shoppingguide.page.rank.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.obvatec.shoppingguide.page.rank.adapter.vh.SnapUpNewListVH;
import com.obvatec.shoppingguide.page.rank.bean.SnapUpGoodsBean;
import com.obvatec.shoppingguide.page.rank.snapup.SnapUpListPresenterImpl;
import com.obvatec.shoppingguide.util.TimeUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.obvatec.shoppingguide.util.timer.CountdownTimer2;
import com.pinniuniu.guide.R;

import java.util.List;

public class RecSnapUpNewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private Context context;
    /**
     * Category id passed to each goods row when it binds.
     */
    private int cid;
    /**
     * End of the countdown, in the same units as TimeUtil.getServerTime; the header counts down
     * from deadline minus server time, taken as seconds.
     */
    private long deadline;
    private SnapUpListPresenterImpl presenter;
    private List<SnapUpGoodsBean> goodsList;
    //Footer状态
    private int footerState = 5;

    //item点击事件
    private OnItemClickListener itemClickListener;
    //倒计时结束回调
    private OnLoadListener loadListener;

    //    0表示不显示Header，显示Header为1
    private int headerCount = 0;
    /**
     * Shift from adapter position to goodsList index. It stays 0 until getItemViewType first meets
     * a goods position and then holds 1, so index mapping counts the header only after that call.
     */
    private int itemOffset = 0;

    // 构造函数
    public RecSnapUpNewListAdapter() {
    }

    // 构造函数
    public RecSnapUpNewListAdapter(Activity activity, SnapUpListPresenterImpl presenter, int cid, long deadline, List<SnapUpGoodsBean> goodsList) {
        this.activity = activity;
        // The application context outlives the activity; goods holders get it alongside the
        // activity itself.
        this.context = this.activity.getApplicationContext();
        this.cid = cid;
        this.goodsList = goodsList;
        this.deadline = deadline;
        this.presenter = presenter;
    }

    //返回总数量
    @Override
    public int getItemCount() {
        // Two extra slots hold the header and the footer, so an empty list still yields 2 items.
        return goodsList.size() + 2;
    }

    //数据绑定
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The holder's class, chosen by onCreateViewHolder from the view type, decides the branch.
        // For goods rows the index is position minus itemOffset: with three goods, positions 1 to
        // 3 map to indexes 0 to 2 once itemOffset is 1.
        if (holder instanceof SnapUpNewListVH) {
            //这里减去UI头的Position
            int index = position - itemOffset;
            //item绑定数据
            SnapUpGoodsBean goodsBean = goodsList.get(index);
            ((SnapUpNewListVH) holder).bindGoods(cid, index, goodsBean);

            //绑定点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is read when the click happens, not captured at bind time, and
                    // it still counts the header slot, which getGoodsAt removes.
                    int pos = holder.getAdapterPosition();

                    // setOnItemClickListener must have been called before any row can be clicked.
                    itemClickListener.onItemClick(view, pos);
                }
            });
        } else if (holder instanceof SnapUpListHead) {
            // The remaining time is deadline minus the current server time. startCountdown cancels
            // any timer already running on this holder, so rebinding after updateGoods restarts
            // the countdown against the new deadline.
            SnapUpListHead snapUpListHead = (SnapUpListHead) holder;
            snapUpListHead.setCountdownVisible(false);
            //计算剩余秒数
            long startTime = deadline - TimeUtil.getServerTime();
            //开始倒计时
            snapUpListHead.startCountdown(startTime);
        } else if (holder instanceof FooterViewHolder) {
            //设置footer状态信息
            ((FooterViewHolder) holder).setStatus(footerState, "");
            //绑定点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    holder.getAdapterPosition();

                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    //设置item点击回调
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    //设置倒计时结束回调
    public void setOnLoadListener(OnLoadListener onLoadListener) {
        // The header timer calls onLoad when it finishes, so this must be set before a countdown
        // can run out.
        this.loadListener = onLoadListener;
    }

    // item点击回调监听
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 倒计时结束回调监听
    public interface OnLoadListener {
        void onLoad();
    }

    //更新商品
    public void updateGoods(List<SnapUpGoodsBean> goodsList, long deadline) {
        this.goodsList = goodsList;
        this.deadline = deadline;

        // A full refresh rebinds the header too, which restarts its timer from the new deadline.
        notifyDataSetChanged();
    }

    public int getFooterState() {
        return footerState;
    }

    // get position type
    @Override
    public int getItemViewType(int position) {

        //1表示显示Header，0表示不显示Header
        headerCount = 1;

        // Example with three goods: getItemCount is 5. Position 0 is the header (-1). 1 + 4 equals
        // 5, so position 4 is the footer (-2). Positions 1 to 3 return themselves.
        if (position == 0) {
            return -1;
        } else if ((headerCount + position) == (goodsList.size() + 2)) {
            return -2;
        } else {
            itemOffset = 1;
        }

        // Each goods row gets its own view type equal to its position, so RecyclerView reuses a
        // goods holder only for that same position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // 根据不同的Type填充不同的布局到ViewHolder
        View view;
        // -1 and -2 match the header and footer codes from getItemViewType; any other value is a
        // goods position.
        if (viewType == -1) {
            view = View.inflate(parent.getContext(), R.layout.item_header_snap_up_list, null);
            holder = new SnapUpListHead(view);
        }
        //Footer
        else if (viewType == -2) {
            view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(view, activity);
        } else {
            view = View.inflate(parent.getContext(), R.layout.item_recycler_sale_list, null);
            holder = new SnapUpNewListVH(view, context, activity);
        }

        return holder;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    //设置Footer状态

    public void setFooterState(int state) {
        // The state reaches FooterViewHolder.setStatus the next time the footer binds.
        this.footerState = state;
        // This rebinds every row, header included, so each footer state change also restarts the
        // header countdown; the footer sits at position goodsList.size() + 1.
        notifyDataSetChanged();
        //更新footer
        notifyItemChanged(goodsList.size() + 1);
    }

    //获取Item
    public SnapUpGoodsBean getGoodsAt(int pos) {
        //这里减去头的单位偏移
        return goodsList.get(pos - itemOffset);
    }

    //秒杀入口Head
    class SnapUpListHead extends RecyclerView.ViewHolder {
        /**
         * These fields are filled by ButterKnife.bind in the constructor, through the matching
         * view binder.
         */
        @Bind(R.id.item_tv_snap_up_list_countdown_hour)
        TextView item_tv_snap_up_list_countdown_hour;
        @Bind(R.id.item_tv_snap_up_list_countdown_minute)
        TextView item_tv_snap_up_list_countdown_minute;
        @Bind(R.id.item_tv_snap_up_list_countdown_second)
        TextView item_tv_snap_up_list_countdown_second;
        @Bind(R.id.item_linear_snap_up_list_countdown_second)
        LinearLayout item_linear_snap_up_list_countdown_second;
        @Bind(R.id.item_linear_snap_up_list_countdown_minute)
        LinearLayout item_linear_snap_up_list_countdown_minute;
        @Bind(R.id.item_linear_snap_up_list_countdown_base)
        LinearLayout item_linear_snap_up_list_countdown_base;
        @Bind(R.id.item_linear_snap_up_list_countdown_hour)
        LinearLayout item_linear_snap_up_list_countdown_hour;

        /**
         * At most one timer per holder: startCountdown cancels the old one, and leaving the window
         * cancels and clears it.
         */
        CountdownTimer2 countdownTimer;

        public SnapUpListHead(View itemView) {
            super(itemView);
            // Binding has to come before any tick, because onTick writes to these fields.
            ButterKnife.bind(this, itemView);
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // A timer starts here only when none is running, for example after a detach
                    // cleared it; a timer already started by a bind is left alone.
                    if (countdownTimer == null) {
                        startCountdown(deadline - TimeUtil.getServerTime());
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Cancels the timer when the header leaves the window; the null lets the next
                    // attach start a fresh one.
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }
                }
            });
        }

        public void setCountdownVisible(boolean visible) {
        }

        //开始倒计时
        public void startCountdown(long updateTime) {
            LogUtil.logDebug("SnapUpListHead_bindItem--updateTime-->" + updateTime);
            // updateTime is taken as seconds: 90 becomes 90000 ms.
            long remainTimeMill = updateTime * 1000;
            //取消上一次的
            if (this.countdownTimer != null) {
                this.countdownTimer.cancel();
            }
            //初始化计时器
            this.countdownTimer = new CountdownTimer2(remainTimeMill, 10) {
                @Override
                public void onFinish() {
                    // The presenter's listener reloads the list, which brings a new deadline
                    // through updateGoods.
                    loadListener.onLoad();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    long millisecond = 1 * millisUntilFinished;
                    // Example: 3725000 ms gives hour 1, min 2 (125000 / 60000) and s 5 (3725000 %
                    // 60000 is 5000). Hours are not capped at 24.
                    int hour = (int) (millisecond / (60 * 60 * 1000));
                    // 计算差多少分钟
                    int min = (int) ((millisecond % (60 * 60 * 1000)) / (60 * 1000));
                    // 计算差多少秒
                    int s = (int) (millisecond % (60 * 1000) / 1000);
                    //计算差多少毫秒
                    int mm = (int) (millisecond % 1000);

                    // Below one hour the hour block is hidden, leaving minutes and seconds.
                    if (hour == 0) {
                        item_linear_snap_up_list_countdown_hour.setVisibility(View.GONE);
                    } else {
                        item_linear_snap_up_list_countdown_hour.setVisibility(View.VISIBLE);
                    }
                    //设置倒计时时间
                    item_tv_snap_up_list_countdown_hour.setText(NumUtil.padZero(hour));
                    item_tv_snap_up_list_countdown_minute.setText(NumUtil.padZero(min));
                    item_tv_snap_up_list_countdown_second.setText(NumUtil.padZero(s));
                }
            };

            this.countdownTimer.start();
        }
    }
}
