/*
 * Fills one list row per free-resource entry: a name, then total, remaining and used values and an
 * icon chosen by the entry's resource code, and a progress bar set from the usage percent. Each
 * call to convert reads only its item and writes only that row's views. The context inherited from
 * SimpleAdapter is used for Glide image loading.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ProgressBar;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.HomeDetailsBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class HomeFreeResourceAdapter extends SimpleAdapter<HomeDetailsBean.DataListBean.FreeResourceBean> {
    public HomeFreeResourceAdapter(Context context, int layoutId, List<HomeDetailsBean.DataListBean.FreeResourceBean> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeDetailsBean.DataListBean.FreeResourceBean item) {
        // A null name becomes an empty string here. The other fields are not guarded in this way.
        holder.getTextView(R.id.itemDetailsTv).setText(item.getACCT_ITEM_TYPE_NAME() ==null ? "":item.getACCT_ITEM_TYPE_NAME());
        // equals is called on RESOURCE_CODE, so the code must be non-null. Any code other than
        // L02, L05, L01 or C02 sets none of the three values and no icon.
        if (item.getRESOURCE_CODE().equals("L02")){
            // Html.fromHtml applies the font color only to the value, not to the "Total:" label. A
            // null value is concatenated as the text "null".
            String text = "Total:<font color='#333333'>" + item.getFREE_UNIT_VALUE() + "</font>";
            holder.getTextView(R.id.itemDetailsTotal).setText(Html.fromHtml(text));
            holder.getTextView(R.id.itemDetailsSy).setText(item.getREMAINING_UNIT_VALUE());
            holder.getTextView(R.id.itemDetailsUse).setText(item.getUSE_UNIT_VALUE());
            Glide.with(context).load(R.mipmap.ic_details_img2).into(holder.getImageView(R.id.detailsImg));
        }else if (item.getRESOURCE_CODE().equals("L05")){
            // Only L05 checks each value for null. A null value leaves that TextView as it was.
            if (item.getFREE_UNIT_VALUE() != null){
                String text = "Total:<font color='#333333'>" + item.getFREE_UNIT_VALUE() + "</font>";
                holder.getTextView(R.id.itemDetailsTotal).setText(Html.fromHtml(text));
            }
            if (item.getREMAINING_UNIT_VALUE() != null){
                holder.getTextView(R.id.itemDetailsSy).setText(item.getREMAINING_UNIT_VALUE());
            }
            if (item.getUSE_UNIT_VALUE() != null){
                holder.getTextView(R.id.itemDetailsUse).setText(item.getUSE_UNIT_VALUE());
            }
            Glide.with(context).load(R.mipmap.ic_details_img3).into(holder.getImageView(R.id.detailsImg));
        }else if (item.getRESOURCE_CODE().equals("L01")){
            // The L01 and C02 branches do exactly the same thing, including the same icon.
            String text = "Total:<font color='#333333'>" + item.getFREE_UNIT_VALUE() + "</font>";
            holder.getTextView(R.id.itemDetailsTotal).setText(Html.fromHtml(text));
            holder.getTextView(R.id.itemDetailsSy).setText(item.getREMAINING_UNIT_VALUE());
            holder.getTextView(R.id.itemDetailsUse).setText(item.getUSE_UNIT_VALUE());
            Glide.with(context).load(R.mipmap.ic_details_img1).into(holder.getImageView(R.id.detailsImg));
        }else if (item.getRESOURCE_CODE().equals("C02")){
            String text = "Total:<font color='#333333'>" + item.getFREE_UNIT_VALUE() + "</font>";
            holder.getTextView(R.id.itemDetailsTotal).setText(Html.fromHtml(text));
            holder.getTextView(R.id.itemDetailsSy).setText(item.getREMAINING_UNIT_VALUE());
            holder.getTextView(R.id.itemDetailsUse).setText(item.getUSE_UNIT_VALUE());
            Glide.with(context).load(R.mipmap.ic_details_img1).into(holder.getImageView(R.id.detailsImg));
        }

        // The layout must give mpb a ProgressBar for this cast to work. Progress is set for every
        // item, including codes that match no branch. ProgressBar keeps the value within its min
        // and max.
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.mpb);
        progressBar.setProgress(item.getUSE_PERCENT());
    }
}
