/*
 * Binds the activity's view fields to the inflated layout and later clears them. The constructor
 * looks up each id in source and casts the view to the field's type, and unbind nulls those same
 * ten fields. A second unbind call finds target null and throws.
 */
package com.galdenex.dl.bossapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;

import butterknife.internal.Utils;

public class DataRecordsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written here; it is set to null by unbind, which marks the binding
   * as cleared.
   */
  private DataRecordsActivity target;

  public DataRecordsActivity_ViewBinding(DataRecordsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or the view has another type, so the layout must keep all ten ids.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.dataRecordsRv = Utils.findRequiredViewAsType(source, R.id.dataRecordsRv, "field 'dataRecordsRv'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.timeLin1 = Utils.findRequiredViewAsType(source, R.id.timeLin1, "field 'timeLin1'", RelativeLayout.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.timeLin2 = Utils.findRequiredViewAsType(source, R.id.timeLin2, "field 'timeLin2'", RelativeLayout.class);
    target.timeBtn = Utils.findRequiredViewAsType(source, R.id.timeBtn, "field 'timeBtn'", Button.class);
    target.timeRv = Utils.findRequiredViewAsType(source, R.id.timeRv, "field 'timeRv'", RecyclerView.class);
    target.emptyRel = Utils.findRequiredViewAsType(source, R.id.emptyRel, "field 'emptyRel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DataRecordsActivity target = this.target;
    // A repeated unbind is rejected with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they can be collected
    // once the layout is gone.
    target.titleBar = null;
    target.dataRecordsRv = null;
    target.swipeToLoadLayout = null;
    target.time1 = null;
    target.timeLin1 = null;
    target.time2 = null;
    target.timeLin2 = null;
    target.timeBtn = null;
    target.timeRv = null;
    target.emptyRel = null;
  }
}
