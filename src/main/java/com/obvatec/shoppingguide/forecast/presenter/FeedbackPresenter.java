/*
 * Drives a feedback screen: it builds a grid of feedback types and, when launched from a goods
 * page, a row of goods-error tags, then checks the typed text and contact and posts them to the
 * server. The StateListener callbacks serve as entry points: onStateIdle reads the launch intent
 * and builds both selectors, onStateLoading checks the input and submits, and onStateError
 * refreshes the character counter. Click listeners write the chosen items into selectedCategory
 * and selectedErrorCategory, and onStateLoading later reads them, so onStateIdle must run before a
 * submit. A loading dialog and a disabled commit button bracket each request.
 */
package com.obvatec.shoppingguide.forecast.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvatec.shoppingguide.adapter.FbCategoryAdapter;
import com.obvatec.shoppingguide.callback.StateListener;
import com.obvatec.shoppingguide.model.IntentGoodsDetailBean;
import com.obvatec.shoppingguide.model.Message;
import com.obvatec.shoppingguide.model.db.Fb_Category;
import com.obvatec.shoppingguide.model.db.Fb_Goods_Error_Category;
import com.obvatec.shoppingguide.model.response.ResponseMessage;
import com.obvatec.shoppingguide.network.ApiClient;
import com.obvatec.shoppingguide.network.RequestBodyAssembler;
import com.obvatec.shoppingguide.ui.activity.view.FeedbackView;
import com.obvatec.shoppingguide.ui.widget.dialog.CustomDialog;
import com.obvatec.shoppingguide.ui.widget.toast.ToastUtils;
import com.obvatec.shoppingguide.util.common.DisplayUtil;
import com.obvatec.shoppingguide.util.common.LogUtil;
import com.obvatec.shoppingguide.util.common.PhoneValidator;
import com.obvatec.shoppingguide.util.format.NumUtil;
import com.pinniuniu.guide.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FeedbackPresenter implements StateListener {

    private FeedbackView view;
    private Intent intent;
    /**
     * Set to the first category during setup and replaced on each grid click; its src_type is sent
     * as the request's type.
     */
    private Fb_Category selectedCategory;
    /**
     * Set only when the launch intent carries a goods bean, and read on submit only when the
     * category type is 2.
     */
    private Fb_Goods_Error_Category selectedErrorCategory;
    private Activity activity;
    private Context context;
    private CustomDialog.CustomDialogBuilder dialogBuilder;
    private CustomDialog dialog;
    private String goodsId;
    /**
     * Launch mode taken from the "intentFrom" extra: 1 adds the goods-feedback category and the
     * error tags, and any other value (default 0) leaves them out.
     */
    private int intentFrom;
    private IntentGoodsDetailBean goodsBean;
    private FbCategoryAdapter categoryAdapter;

    public FeedbackPresenter(FeedbackView view) {
        this.view = view;
        this.activity = this.view.getActivity();
        this.context = activity.getApplicationContext();
        intent = this.view.getLaunchIntent();
    }

    /**
     * 商品反馈——设置标签
     */
    private View createErrorTagView(Fb_Goods_Error_Category mErrorCategory) {
        // Inflated with the flow layout as parent for its layout params but not attached, because
        // the TagAdapter hands the view back for the flow layout to add.
        final RelativeLayout itemView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_flow_fb_goods_error, view.getCategoryFlow(), false);
        LinearLayout containerView = (LinearLayout) itemView.findViewById(R.id.linear_item_fb_goods_error);
        TextView textView = (TextView) itemView.findViewById(R.id.tv_item_fb_goods_error);
        ImageView selectedIcon = (ImageView) itemView.findViewById(R.id.iv_item_fb_selected_tag);
        int viewHeight = containerView.getHeight();
        int viewWidth = containerView.getWidth();
        LogUtil.logDebug("PersonalFbAcPresenter_setErrorTagView--viewHeight-->" + viewHeight);
        LogUtil.logDebug("PersonalFbAcPresenter_setErrorTagView--viewWidth-->" + viewWidth);
        textView.setText(mErrorCategory.getSrc_name());
        // src_value 1 draws the selected style with the tick icon, and 0 the normal style; any
        // other value keeps the layout's default look.
        if (mErrorCategory.getSrc_value() == 1) {
            containerView.setBackgroundResource(R.drawable.shape_item_fb_category_selected);
            textView.setTextColor(context.getResources().getColor(R.color.color_new_top_tab_enabled));
            selectedIcon.setVisibility(View.VISIBLE);
        } else if (mErrorCategory.getSrc_value() == 0) {
            containerView.setBackgroundResource(R.drawable.shape_item_fb_category_normal);
            textView.setTextColor(context.getResources().getColor(R.color.color_not_selected));
            selectedIcon.setVisibility(View.INVISIBLE);
        }
        return itemView;
    }

    /**
     * 商品反馈——设置分类
     */
    private void setupCategories(final int categoryType) {
        // 反馈类型集合
        final List<Fb_Category> categories = new ArrayList<>();
        // 1.商品反馈
        Fb_Category category1 = new Fb_Category();
        // Goods feedback is offered only when categoryType is 1, so the first entry, and with it
        // the default selection, is either 商品反馈 or 咚咚抢.
        if (categoryType == 1) {
            category1.setSrc_name("商品反馈");
            category1.setSrc_type(2);
            category1.setSrc_value(0);
            categories.add(category1);
            view.getErrorGoodsInfo().setVisibility(View.VISIBLE);
        }
        // 2.咚咚抢
        Fb_Category category2 = new Fb_Category();
        category2.setSrc_name("咚咚抢");
        category2.setSrc_type(3);
        category2.setSrc_value(0);
        categories.add(category2);
        // 3.小编说
        Fb_Category category3 = new Fb_Category();
        category3.setSrc_name("小编说");
        category3.setSrc_type(4);
        category3.setSrc_value(0);
        categories.add(category3);
        // 4.每日半价
        Fb_Category category4 = new Fb_Category();
        category4.setSrc_name("每日半价");
        category4.setSrc_type(5);
        category4.setSrc_value(0);
        categories.add(category4);
        // 5.综合反馈
        Fb_Category category5 = new Fb_Category();
        category5.setSrc_name("综合反馈");
        category5.setSrc_type(1);
        category5.setSrc_value(0);
        categories.add(category5);
        // The first entry starts marked and is also stored as selectedCategory, so a submit
        // without any click uses it.
        categories.get(0).setSrc_value(1);
        selectedCategory = categories.get(0);
        categoryAdapter = new FbCategoryAdapter(context, categories);
        view.getCategoryGrid().setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();
        // 更新反馈类型视图高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getCategoryBase().getLayoutParams();
        // One 35 dp row per four categories plus 10 dp: five categories give ceil(1.25) = 2 rows,
        // 2*35+10 = 80 dp, and four categories give 45 dp.
        layoutParams.height = DisplayUtil.dpToPx(NumUtil.ceil(categories.size() / 4d) * 35 + 10);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.getCategoryBase().setLayoutParams(layoutParams);
        // 反馈类型模块点击事件
        view.getCategoryGrid().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only type 2 (goods feedback) shows the goods info block; every other type hides
                // it.
                selectedCategory = categories.get(position);
                if (selectedCategory.getSrc_type() == 2)
                    FeedbackPresenter.this.view.getErrorGoodsInfo().setVisibility(View.VISIBLE);
                else
                    FeedbackPresenter.this.view.getErrorGoodsInfo().setVisibility(View.GONE);
                // Clears every flag and sets only the clicked one on the shared list items, so at
                // most one stays marked, then hands the adapter a fresh list.
                List<Fb_Category> categoryList = new ArrayList<>();
                for (int i = 0; i < categories.size(); i++) {
                    Fb_Category category = categories.get(i);
                    category.setSrc_value(0);
                    if (i == position) {
                        category.setSrc_value(1);
                    }
                    categoryList.add(category);
                }
                categoryAdapter.setCategories(categoryList);
            }
        });
    }

    /**
     * 设置商品反馈分类
     */
    private void setupErrorTags() {
        // Without a goods bean no tags are built, and selectedErrorCategory and goodsId stay
        // unset.
        goodsBean = (IntentGoodsDetailBean) intent.getSerializableExtra("intentGoodsBean");
        if (goodsBean != null) {
            final List<Fb_Goods_Error_Category> errorCategories = new ArrayList<>();
            Fb_Goods_Error_Category category1 = new Fb_Goods_Error_Category();
            category1.setSrc_name("商品与店铺描述不符");
            category1.setSrc_type(1);
            category1.setSrc_value(0);
            errorCategories.add(category1);
            Fb_Goods_Error_Category category2 = new Fb_Goods_Error_Category();
            category2.setSrc_name("优惠券无法正常使用");
            category2.setSrc_type(2);
            category2.setSrc_value(0);
            errorCategories.add(category2);
            Fb_Goods_Error_Category category3 = new Fb_Goods_Error_Category();
            category3.setSrc_name("其他");
            category3.setSrc_type(3);
            category3.setSrc_value(0);
            errorCategories.add(category3);
            // The first tag is marked up front, so a goods submit carries an error type even if no
            // tag is tapped.
            errorCategories.get(0).setSrc_value(1);
            selectedErrorCategory = errorCategories.get(0);
            goodsId = goodsBean.getId();
            view.getErrorGoodsName().setText(goodsBean.getGoodsName());
            // 商品反馈标签
            view.getCategoryFlow().setAdapter(new TagAdapter<Fb_Goods_Error_Category>(errorCategories) {
                @Override
                public View getView(FlowLayout parent, int position, Fb_Goods_Error_Category category) {
                    return createErrorTagView(category);
                }
            });
            // 商品反馈标签点击事件
            view.getCategoryFlow().setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Marks the selection on the shared tag objects, then installs a new
                    // TagAdapter so that every tag view is rebuilt through createErrorTagView with
                    // its new style.
                    selectedErrorCategory = errorCategories.get(position);
                    List<Fb_Goods_Error_Category> categoryList = new ArrayList<>();
                    for (int i = 0; i < errorCategories.size(); i++) {
                        Fb_Goods_Error_Category category = errorCategories.get(i);
                        category.setSrc_value(0);
                        if (i == position) {
                            category.setSrc_value(1);
                        }
                        categoryList.add(category);
                    }
                    // 商品反馈标签
                    FeedbackPresenter.this.view.getCategoryFlow().setAdapter(new TagAdapter<Fb_Goods_Error_Category>(categoryList) {
                        @Override
                        public View getView(FlowLayout parent, int position, Fb_Goods_Error_Category category) {
                            return createErrorTagView(category);
                        }
                    });
                    // Returning true tells the flow layout that the click has been handled.
                    return true;
                }
            });
            // 商品反馈标签选择监听
            view.getCategoryFlow().setOnSelectListener(new TagFlowLayout.OnSelectListener() {

                @Override
                public void onSelected(Set<Integer> selectPosSet) {

                }
            });
        }
    }

    private void showLoading() {
        // Each call makes a new builder and dialog and overwrites the fields, so dismissLoading
        // closes only the most recent dialog.
        dialogBuilder = new CustomDialog.CustomDialogBuilder(activity);
        dialogBuilder.setProgressMessage("正在提交...");
        dialog = dialogBuilder.create();
        if (null != dialog) {
            dialog.show();
        }
    }

    private void dismissLoading() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStateIdle() {
        // A missing "intentFrom" extra falls back to 0, which gives the general category list with
        // no goods block.
        intentFrom = 0;
        // When intentFrom is 1, setupErrorTags replaces this bean with the one from the intent.
        goodsBean = new IntentGoodsDetailBean();
        intentFrom = intent.getIntExtra("intentFrom", 0);
        setupCategories(intentFrom);
        if (intentFrom == 1) {
            view.getErrorGoodsInfo().setVisibility(View.VISIBLE);
            setupErrorTags();
        } else {
            view.getErrorGoodsInfo().setVisibility(View.GONE);
        }
    }

    @Override
    public void onStateLoading() {
        // 提交：反馈类型、商品误差标签、反馈内容、反馈联系方式
        int fb_category = selectedCategory.getSrc_type();
        String gid = "";
        int error_type = 0;
        // The goods id and error type are sent only for goods feedback (type 2); other types send
        // an empty gid and an err_type of 0.
        if (fb_category == 2) {
            gid = goodsId;
            error_type = selectedErrorCategory.getSrc_type();
        }
        String fb_content = view.getDetailInput().getText().toString().trim();
        String fb_contact = view.getEmailInput().getText().toString().trim();
        if (TextUtils.isEmpty(fb_contact)) {
            // 联系方式不能为空
            view.getEmailInput().setError("联系方式不能为空");
            view.getEmailInput().requestFocus();
        } else {
            // A contact passes if PhoneValidator accepts it as either a phone number or an email
            // address.
            if (PhoneValidator.isValid(fb_contact) || PhoneValidator.isEmail(fb_contact)) {
                // 联系方式为手机号或邮箱，验证通过
                if (fb_content.length() < 6) {
                    // 反馈内容大于6个字符
                    view.getDetailInput().setError("建议内容需大于6个字符");
                    view.getDetailInput().requestFocus();
                } else {
                    // 联系方式格式通过，反馈内容大于6个字符
                    LogUtil.logDebug("PersonalFbAcPresenter_commit-fbContactInfo--->" + fb_contact);
                    LogUtil.logDebug("PersonalFbAcPresenter_commit-fbContent--->" + fb_content);
                    showLoading();
                    // The commit button stays disabled until a response or an error arrives, which
                    // blocks a second submit while the request is running.
                    view.getCommitButton().setEnabled(false);
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("r", RequestBodyAssembler.urlEncode("center/feedback-new"));
                    paramsMap.put("type", RequestBodyAssembler.urlEncode("" + fb_category));
                    paramsMap.put("gid", RequestBodyAssembler.urlEncode(gid));
                    paramsMap.put("err_type", RequestBodyAssembler.urlEncode("" + error_type));
                    paramsMap.put("content", RequestBodyAssembler.urlEncode(fb_content));
                    // The contact value is sent under the key "qq".
                    paramsMap.put("qq", RequestBodyAssembler.urlEncode(fb_contact));
                    // The request runs on an IO thread and both callbacks run on the main thread,
                    // where the views are updated.
                    ApiClient.create("https://api.guide.example/").getMessageK(RequestBodyAssembler.buildRequestBody(paramsMap, activity)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseMessage>() {
                        @Override
                        public void call(ResponseMessage mMessage) {
                            // The button is re-enabled before any check, so a null or empty
                            // response still allows another attempt.
                            view.getCommitButton().setEnabled(true);
                            if (mMessage != null) {
                                dismissLoading();
                                // Only a non-empty data list counts as success: it thanks the
                                // user, clears the content and closes the screen. An empty list
                                // only dismisses the dialog.
                                if (mMessage.getData().size() > 0) {
                                    String msg = ((Message) mMessage.getData().get(0)).getMsg();
                                    ToastUtils.show("感谢您的反馈！");
                                    view.getDetailInput().setText("");
                                    LogUtil.logDebug("PersonalFbAcPresenter_commit_call--msg-->" + msg);
                                    activity.finish();
                                }
                            } else {
                                dismissLoading();
                                ToastUtils.show("提交失败");
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            LogUtil.logDebug("PersonalFbAcPresenter_commit_call--HTTP_ERROR-->异常");
                            // On a network failure the dialog is dismissed only if the commit
                            // button is still found, and no toast is shown.
                            if (view.getCommitButton() != null) {
                                view.getCommitButton().setEnabled(true);
                                dismissLoading();
                            }
                            throwable.printStackTrace();
                        }
                    });
                }
            } else {
                // 联系方式不是手机号或邮箱
                view.getEmailInput().setError("联系方式格式不正确");
                view.getEmailInput().requestFocus();
            }
        }
    }

    @Override
    public void onStateError() {
        // 监听反馈内容
        view.getDetailLengthView().setText(view.getDetailInput().getText().toString().length() + "");
        LogUtil.logDebug("PersonalFbAcPresenter_onDetailInput-detail_length--->" + view.getDetailInput().getText().toString().length());
    }

}
