/*
 * Fills the nested rows of a bundle's free-resource list: a name, total, remaining and used
 * values, and an icon, all chosen by resource code, plus a usage progress bar. Its branches match
 * those of the home free-resource list. Only the L02 branch puts a "Total:" label before the
 * total.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ProgressBar;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.MyActivityBundleBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class MyBundleDetailAdapter extends SimpleAdapter<MyActivityBundleBean.DataListBean.FreeResourceBean> {

    public MyBundleDetailAdapter(Context context, int layoutId, List<MyActivityBundleBean.DataListBean.FreeResourceBean> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyActivityBundleBean.DataListBean.FreeResourceBean item) {
        // Unlike the home variant, a null name is passed to setText without substitution.
        holder.getTextView(R.id.itemDetailsTv).setText(item.getACCT_ITEM_TYPE_NAME());
        // RESOURCE_CODE must be non-null. A code outside the four handled here sets no values and
        // no icon.
        if (item.getRESOURCE_CODE().equals("L02")){
            String text = "Total:<font color='#333333'>" + item.getFREE_UNIT_VALUE() + "</font>";
            holder.getTextView(R.id.itemDetailsTotal).setText(Html.fromHtml(text));
            holder.getTextView(R.id.itemDetailsSy).setText(item.getREMAINING_UNIT_VALUE());
            holder.getTextView(R.id.itemDetailsUse).setText(item.getUSE_UNIT_VALUE());
            Glide.with(context).load(R.mipmap.ic_details_img2).into(holder.getImageView(R.id.detailsImg));
        }else if (item.getRESOURCE_CODE().equals("L05")){
            if (item.getFREE_UNIT_VALUE() != null){
                // In this branch and the L01 and C02 branches, the colored total is shown with no
                // label in front.
                String text = "<font color='#333333'>" + item.getFREE_UNIT_VALUE() + "</font>";
                holder.getTextView(R.id.itemDetailsTotal).setText(Html.fromHtml(text));
            }
            if (item.getREMAINING_UNIT_VALUE() != null){
                holder.getTextView(R.id.itemDetailsSy).setText(item.getREMAINING_UNIT_VALUE());
            }
            // Only L05 skips null values. In the other branches a null total is shown as the text
            // "null".
            if (item.getUSE_UNIT_VALUE() != null){
                holder.getTextView(R.id.itemDetailsUse).setText(item.getUSE_UNIT_VALUE());
            }
            Glide.with(context).load(R.mipmap.ic_details_img3).into(holder.getImageView(R.id.detailsImg));
        }else if (item.getRESOURCE_CODE().equals("L01")){
            String text = "<font color='#333333'>" + item.getFREE_UNIT_VALUE() + "</font>";
            holder.getTextView(R.id.itemDetailsTotal).setText(Html.fromHtml(text));
            holder.getTextView(R.id.itemDetailsSy).setText(item.getREMAINING_UNIT_VALUE());
            holder.getTextView(R.id.itemDetailsUse).setText(item.getUSE_UNIT_VALUE());
            Glide.with(context).load(R.mipmap.ic_details_img1).into(holder.getImageView(R.id.detailsImg));
        }else if (item.getRESOURCE_CODE().equals("C02")){

            String text = "<font color='#333333'>" + item.getFREE_UNIT_VALUE() + "</font>";
            holder.getTextView(R.id.itemDetailsTotal).setText(Html.fromHtml(text));
            holder.getTextView(R.id.itemDetailsSy).setText(item.getREMAINING_UNIT_VALUE());
            holder.getTextView(R.id.itemDetailsUse).setText(item.getUSE_UNIT_VALUE());
            Glide.with(context).load(R.mipmap.ic_details_img1).into(holder.getImageView(R.id.detailsImg));
        }

        // Progress is set from the usage percent for every item, whatever its code.
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.mpb);
        progressBar.setProgress(item.getUSE_PERCENT());
    }
}
