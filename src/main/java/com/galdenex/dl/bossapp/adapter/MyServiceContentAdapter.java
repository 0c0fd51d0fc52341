/*
 * Fills the detail rows nested inside each offer row: a name, total, remaining and used values and
 * an icon picked by resource code, and a progress bar from the usage percent. It works through
 * SimpleContentAdapter and BaseContentViewHolder rather than the plain SimpleAdapter. The codes
 * handled here (C01, L03, L05, C02) differ from those in the free-resource adapters.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ProgressBar;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseContentViewHolder;
import com.galdenex.dl.bossapp.base.SimpleContentAdapter;
import com.galdenex.dl.bossapp.bean.MyServiceDetailsBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class MyServiceContentAdapter extends SimpleContentAdapter<MyServiceDetailsBean.DataListBean> {

    public MyServiceContentAdapter(Context context, int layoutId, List<MyServiceDetailsBean.DataListBean> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(BaseContentViewHolder holder, MyServiceDetailsBean.DataListBean item) {
        // The name is set as it is returned, with no null check.
        holder.getTextView(R.id.itemDetailsTv).setText(item.getACCT_ITEM_TYPE_NAME());
        // Cleared first, so an unknown code or a null L03 value leaves the line empty instead of
        // the recycled row's figure.
        holder.getTextView(R.id.itemDetailsTotal).setText("");
        holder.getTextView(R.id.itemDetailsSy).setText("");
        holder.getTextView(R.id.itemDetailsUse).setText("");
        // C01 uses ic_details_img2, L03 uses ic_details_img3, and L05 and C02 use ic_details_img1.
        // RESOURCE_CODE must be non-null for equals to be called.
        if (item.getRESOURCE_CODE().equals("C01")) {
            // Only the value takes the font color. A null value here shows "Total:null".
            String text = "Total:<font color='#333333'>" + item.getFREE_UNIT_VALUE() + "</font>";
            holder.getTextView(R.id.itemDetailsTotal).setText(Html.fromHtml(text));
            holder.getTextView(R.id.itemDetailsSy).setText(item.getREMAINING_UNIT_VALUE());
            holder.getTextView(R.id.itemDetailsUse).setText(item.getUSE_UNIT_VALUE());
            Glide.with(context).load(R.mipmap.ic_details_img2).into(holder.getImageView(R.id.detailsImg));
        } else if (item.getRESOURCE_CODE().equals("L03")) {
            // Only L03 checks each value. A null value keeps the blank text set just above.
            if (item.getFREE_UNIT_VALUE() != null) {
                String text = "Total:<font color='#333333'>" + item.getFREE_UNIT_VALUE() + "</font>";
                holder.getTextView(R.id.itemDetailsTotal).setText(Html.fromHtml(text));
            }
            if (item.getREMAINING_UNIT_VALUE() != null) {
                holder.getTextView(R.id.itemDetailsSy).setText(item.getREMAINING_UNIT_VALUE());
            }
            if (item.getUSE_UNIT_VALUE() != null) {
                holder.getTextView(R.id.itemDetailsUse).setText(item.getUSE_UNIT_VALUE());
            }
            Glide.with(context).load(R.mipmap.ic_details_img3).into(holder.getImageView(R.id.detailsImg));
        } else if (item.getRESOURCE_CODE().equals("L05")) {
            // L05 and C02 do the same thing. Neither checks for null.
            String text = "Total:<font color='#333333'>" + item.getFREE_UNIT_VALUE() + "</font>";
            holder.getTextView(R.id.itemDetailsTotal).setText(Html.fromHtml(text));
            holder.getTextView(R.id.itemDetailsSy).setText(item.getREMAINING_UNIT_VALUE());
            holder.getTextView(R.id.itemDetailsUse).setText(item.getUSE_UNIT_VALUE());
            Glide.with(context).load(R.mipmap.ic_details_img1).into(holder.getImageView(R.id.detailsImg));
        } else if (item.getRESOURCE_CODE().equals("C02")) {
            String text = "Total:<font color='#333333'>" + item.getFREE_UNIT_VALUE() + "</font>";
            holder.getTextView(R.id.itemDetailsTotal).setText(Html.fromHtml(text));
            holder.getTextView(R.id.itemDetailsSy).setText(item.getREMAINING_UNIT_VALUE());
            holder.getTextView(R.id.itemDetailsUse).setText(item.getUSE_UNIT_VALUE());
            Glide.with(context).load(R.mipmap.ic_details_img1).into(holder.getImageView(R.id.detailsImg));
        }
        // The progress bar is updated for every entry, even one whose code matched no branch and
        // so showed no values.
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.mpb);
        progressBar.setProgress(item.getUSE_PERCENT());
    }
}
