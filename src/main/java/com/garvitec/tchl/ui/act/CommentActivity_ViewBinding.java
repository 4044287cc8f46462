/*
 * Butter Knife binding for CommentActivity. The constructor finds five required views under the
 * given root, stores them in the activity's fields and hooks a debouncing listener on the submit
 * button. unbind() nulls those fields and detaches the listener. The one-argument constructor uses
 * the window's decor view as root, so the layout must already be set, or the required lookups
 * throw.
 */
package com.garvitec.tchl.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridedor.koalabear.widgets.input.ClearEditText;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.garvitec.tchl.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Binds the views of CommentActivity and routes submit clicks to click().
 */
public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Kept so unbind() can remove the click listener it set.
   */
  private View viewSubmit;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.mViewHead = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mViewHead'", NormalHeaderView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'mRatingBar'", MaterialRatingBar.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.ratingbar_score, "field 'mTvScore'", TextView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'mEtComment'", ClearEditText.class);
    // One lookup serves both the field and the click hook. findRequiredView throws, naming this
    // description, if the id is missing, and castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.comment_submit, "field 'mBtnSubmit' and method 'click'");
    target.mBtnSubmit = Utils.castView(view, R.id.comment_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap calls click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // target is cleared by the first unbind(), so a second call reaches this throw instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHead = null;
    target.mRatingBar = null;
    target.mTvScore = null;
    target.mEtComment = null;
    target.mBtnSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
