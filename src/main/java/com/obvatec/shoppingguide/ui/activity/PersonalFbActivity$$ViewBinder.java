/*
 * Copies each required view from a PersonalFbActivity layout into the matching field of the
 * activity, and clears those fields again on unbind. bind looks up every view by resource id with
 * findRequiredView, then castView converts it to the field's declared type. The quoted field
 * description is what ButterKnife reports if the id is missing or the view has the wrong type.
 * unbind nulls the same eleven fields, so the two methods must stay in step whenever a bound field
 * is added or removed.
 */
package com.obvatec.shoppingguide.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvatec.shoppingguide.ui.widget.CleanableEditText;
import com.pinniuniu.guide.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The generic bound T extends PersonalFbActivity lets this binder also serve subclasses of the
 * activity, since it only writes fields declared there.
 */
public class PersonalFbActivity$$ViewBinder<T extends PersonalFbActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose views are searched, and target receives the results; for
   * ButterKnife.bind(activity) both are the activity itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is resolved before it is cast, so a missing id fails at lookup, while an id that
    // points at a different widget class fails at the cast on the following line.
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
    target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = finder.castView(view, R.id.tv_top_title, "field 'tvTopTitle'");
    view = finder.findRequiredView(source, R.id.linear_grid_fb_category_base, "field 'linear_grid_fb_category_base'");
    target.linear_grid_fb_category_base = finder.castView(view, R.id.linear_grid_fb_category_base, "field 'linear_grid_fb_category_base'");
    view = finder.findRequiredView(source, R.id.grid_fb_category, "field 'grid_fb_category'");
    target.grid_fb_category = finder.castView(view, R.id.grid_fb_category, "field 'grid_fb_category'");
    view = finder.findRequiredView(source, R.id.linear_fb_error_goods_info, "field 'linear_fb_error_goods_info'");
    target.linear_fb_error_goods_info = finder.castView(view, R.id.linear_fb_error_goods_info, "field 'linear_fb_error_goods_info'");
    view = finder.findRequiredView(source, R.id.tv_fb_error_goods_name, "field 'tv_fb_error_goods_name'");
    target.tv_fb_error_goods_name = finder.castView(view, R.id.tv_fb_error_goods_name, "field 'tv_fb_error_goods_name'");
    view = finder.findRequiredView(source, R.id.flowlayout_fb_goods_error_category, "field 'flowlayout_fb_goods_error_category'");
    // The flow layout comes from a third-party tag library, and castView converts it to that
    // library's TagFlowLayout type, not to a platform widget.
    target.flowlayout_fb_goods_error_category = finder.castView(view, R.id.flowlayout_fb_goods_error_category, "field 'flowlayout_fb_goods_error_category'");
    view = finder.findRequiredView(source, R.id.edt_feedback_detail, "field 'edtFeedbackDetail'");
    target.edtFeedbackDetail = finder.castView(view, R.id.edt_feedback_detail, "field 'edtFeedbackDetail'");
    view = finder.findRequiredView(source, R.id.tv_feedback_detail_length, "field 'tvFeedbackDetailLength'");
    target.tvFeedbackDetailLength = finder.castView(view, R.id.tv_feedback_detail_length, "field 'tvFeedbackDetailLength'");
    view = finder.findRequiredView(source, R.id.edt_feedback_email, "field 'edtFeedbackEmail'");
    target.edtFeedbackEmail = finder.castView(view, R.id.edt_feedback_email, "field 'edtFeedbackEmail'");
    view = finder.findRequiredView(source, R.id.btn_feedback_commit, "field 'btnFeedbackCommit'");
    target.btnFeedbackCommit = finder.castView(view, R.id.btn_feedback_commit, "field 'btnFeedbackCommit'");
  }

  /**
   * Dropping every reference lets the views be garbage-collected with their layout even if the
   * activity object outlives them; the fields are null afterwards.
   */
  @Override public void unbind(T target) {
    target.linearLeftBack = null;
    target.tvTopTitle = null;
    target.linear_grid_fb_category_base = null;
    target.grid_fb_category = null;
    target.linear_fb_error_goods_info = null;
    target.tv_fb_error_goods_name = null;
    target.flowlayout_fb_goods_error_category = null;
    target.edtFeedbackDetail = null;
    target.tvFeedbackDetailLength = null;
    target.edtFeedbackEmail = null;
    target.btnFeedbackCommit = null;
  }
}
