/*
 * Shows an allowance row with its item name, total, remaining and used values and a usage bar.
 * RESOURCE_CODE picks the icon and how values are filled; C01 uses one picture, L03 another, and
 * L05 and C02 share a third.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ProgressBar;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.DetailsBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class DetailsAdapter extends SimpleAdapter<DetailsBean.DataListBean> {

    public DetailsAdapter(Context context, int layoutId, List<DetailsBean.DataListBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DetailsBean.DataListBean bean) {
        holder.getTextView(R.id.itemDetailsTv).setText(bean.getACCT_ITEM_TYPE_NAME());

        // A code outside these four sets none of total, remaining, used or icon, so the row keeps
        // whatever those views already held.
        if (bean.getRESOURCE_CODE().equals("C01")) {
            // The total is HTML with the value in dark grey after a plain "Total:" label, so
            // Html.fromHtml is needed to render the colour.
            String html = "Total:<font color='#333333'>" + bean.getFREE_UNIT_VALUE() + "</font>";
            holder.getTextView(R.id.itemDetailsTotal).setText(Html.fromHtml(html));
            holder.getTextView(R.id.itemDetailsSy).setText(bean.getREMAINING_UNIT_VALUE());
            holder.getTextView(R.id.itemDetailsUse).setText(bean.getUSE_UNIT_VALUE());
            Glide.with(context).load(R.mipmap.ic_details_img2).into(holder.getImageView(R.id.detailsImg));
        } else if (bean.getRESOURCE_CODE().equals("L03")) {
            // For L03 each value is set only when present; a null one leaves its view's previous
            // text.
            if (bean.getFREE_UNIT_VALUE() != null) {
                String html = "Total:<font color='#333333'>" + bean.getFREE_UNIT_VALUE() + "</font>";
                holder.getTextView(R.id.itemDetailsTotal).setText(Html.fromHtml(html));
            }
            if (bean.getREMAINING_UNIT_VALUE() != null) {
                holder.getTextView(R.id.itemDetailsSy).setText(bean.getREMAINING_UNIT_VALUE());
            }
            if (bean.getUSE_UNIT_VALUE() != null) {
                holder.getTextView(R.id.itemDetailsUse).setText(bean.getUSE_UNIT_VALUE());
            }
            Glide.with(context).load(R.mipmap.ic_details_img3).into(holder.getImageView(R.id.detailsImg));
        } else if (bean.getRESOURCE_CODE().equals("L05")) {
            String html = "Total:<font color='#333333'>" + bean.getFREE_UNIT_VALUE() + "</font>";
            holder.getTextView(R.id.itemDetailsTotal).setText(Html.fromHtml(html));
            holder.getTextView(R.id.itemDetailsSy).setText(bean.getREMAINING_UNIT_VALUE());
            holder.getTextView(R.id.itemDetailsUse).setText(bean.getUSE_UNIT_VALUE());
            Glide.with(context).load(R.mipmap.ic_details_img1).into(holder.getImageView(R.id.detailsImg));
        } else if (bean.getRESOURCE_CODE().equals("C02")) {
            String html = "Total:<font color='#333333'>" + bean.getFREE_UNIT_VALUE() + "</font>";
            holder.getTextView(R.id.itemDetailsTotal).setText(Html.fromHtml(html));
            holder.getTextView(R.id.itemDetailsSy).setText(bean.getREMAINING_UNIT_VALUE());
            holder.getTextView(R.id.itemDetailsUse).setText(bean.getUSE_UNIT_VALUE());
            Glide.with(context).load(R.mipmap.ic_details_img1).into(holder.getImageView(R.id.detailsImg));
        }

        // The bar is updated for every row whatever the code; with a ProgressBar's default maximum
        // of 100, a USE_PERCENT of 40 fills 40 percent of it.
        ProgressBar mpb = (ProgressBar) holder.getView(R.id.mpb);
        mpb.setProgress(bean.getUSE_PERCENT());
    }

}
