/*
 * Connects the fragment's four view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.dravevel.complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.scenic.plgz.R;
import com.dravevel.view.stateload.MultipleStatusView;
import com.flyco.tablayout.CommonTabLayout;

public class ComplaintTobeFragment_ViewBinding implements Unbinder {
  private ComplaintTobeFragment target;

  @UiThread
  public ComplaintTobeFragment_ViewBinding(ComplaintTobeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view is of
    // another type.
    target.mSwip = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'mSwip'", SwipeRefreshLayout.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'mStateView'", MultipleStatusView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.complaintrv, "field 'mRv'", RecyclerView.class);
    target.mTopTab = Utils.findRequiredViewAsType(source, R.id.compalint_list_tab, "field 'mTopTab'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintTobeFragment target = this.target;
    // A second unbind throws, since target is set to null by the first; after unbind the
    // fragment's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwip = null;
    target.mStateView = null;
    target.mRv = null;
    target.mTopTab = null;
  }
}
