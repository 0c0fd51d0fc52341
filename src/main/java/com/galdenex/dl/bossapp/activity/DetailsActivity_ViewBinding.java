/*
 * Binds the details activity's twelve view fields to the inflated layout and clears them again.
 * The constructor looks up each id in source and casts the view to the field's declared type,
 * failing with an exception that names the field if the id is missing or the type differs. unbind
 * nulls the same twelve fields and the stored target, so a second call throws
 * IllegalStateException instead of running again.
 */
package com.galdenex.dl.bossapp.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.view.HorizontalProgressBar;

import butterknife.internal.Utils;

public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are assigned. It becomes null after unbind, and that null is the only
   * marker that the bindings were cleared.
   */
  private DetailsActivity target;

  public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
    this.target = target;

    target.detailsBack = Utils.findRequiredViewAsType(source, R.id.detailsBack, "field 'detailsBack'", ImageView.class);
    target.frgDetailsTitle = Utils.findRequiredViewAsType(source, R.id.frgDetailsTitle, "field 'frgDetailsTitle'", TextView.class);
    target.frgHomeLin = Utils.findRequiredViewAsType(source, R.id.frgHomeLin, "field 'frgHomeLin'", LinearLayout.class);
    target.frgHomeRel = Utils.findRequiredViewAsType(source, R.id.frgHomeRel, "field 'frgHomeRel'", RelativeLayout.class);
    target.detailsImg = Utils.findRequiredViewAsType(source, R.id.detailsImg, "field 'detailsImg'", ImageView.class);
    target.mpb = Utils.findRequiredViewAsType(source, R.id.mpb, "field 'mpb'", HorizontalProgressBar.class);
    target.detailsImg1 = Utils.findRequiredViewAsType(source, R.id.detailsImg1, "field 'detailsImg1'", ImageView.class);
    target.mpb2 = Utils.findRequiredViewAsType(source, R.id.mpb2, "field 'mpb2'", HorizontalProgressBar.class);
    target.detailsImg2 = Utils.findRequiredViewAsType(source, R.id.detailsImg2, "field 'detailsImg2'", ImageView.class);
    target.mpb3 = Utils.findRequiredViewAsType(source, R.id.mpb3, "field 'mpb3'", HorizontalProgressBar.class);
    // The layout id act_details_rv feeds the field actDetailsRv, so renaming either one requires
    // changing this line.
    target.actDetailsRv = Utils.findRequiredViewAsType(source, R.id.act_details_rv, "field 'actDetailsRv'", RecyclerView.class);
    target.detailsTime = Utils.findRequiredViewAsType(source, R.id.detailsTime, "field 'detailsTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsActivity target = this.target;
    // A repeated unbind is rejected instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each binding is set back to null so the activity no longer holds its views after unbinding,
    // including the three progress bars and three images that the activity's own code never
    // touches.
    target.detailsBack = null;
    target.frgDetailsTitle = null;
    target.frgHomeLin = null;
    target.frgHomeRel = null;
    target.detailsImg = null;
    target.mpb = null;
    target.detailsImg1 = null;
    target.mpb2 = null;
    target.detailsImg2 = null;
    target.mpb3 = null;
    target.actDetailsRv = null;
    target.detailsTime = null;
  }
}
