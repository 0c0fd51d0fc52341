/*
 * Shows home-screen detail rows: item name, a "start ~ end" time span and rate fee, with an icon
 * chosen by RESOURCE_CODE. Its code-to-icon mapping differs from DetailsAdapter's: L05 maps to the
 * third image here but to the first there.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.HomeDetailsBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class HomeDetailsAdapter extends SimpleAdapter<HomeDetailsBean.BaseDataListBean> {

    public HomeDetailsAdapter(Context context, int layoutId, List<HomeDetailsBean.BaseDataListBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeDetailsBean.BaseDataListBean bean) {
        // A null name or rate fee becomes empty text, so the view is cleared instead of keeping
        // old text.
        holder.getTextView(R.id.itemDetailsTv).setText(bean.getACCT_ITEM_TYPE_NAME() != null ? bean.getACCT_ITEM_TYPE_NAME() : "");
        // Both times are joined as text around " ~ ", e.g. "08:00 ~ 18:00".
        holder.getTextView(R.id.itemDetailsTotal).setText(bean.getSTART_TIME() + " ~ " + bean.getEND_TIME());
        holder.getTextView(R.id.itemDetailsUse).setText(bean.getRATE_FEE() != null ? bean.getRATE_FEE() : "");

        // A null code, or one other than L02, L05, L01 and C02, leaves the image as it was; L01
        // and C02 share the first image.
        if (bean.getRESOURCE_CODE() != null) {
            if (bean.getRESOURCE_CODE().equals("L02")) {
                Glide.with(context).load(R.mipmap.ic_details_img2).into(holder.getImageView(R.id.detailsImg));
            } else if (bean.getRESOURCE_CODE().equals("L05")) {
                Glide.with(context).load(R.mipmap.ic_details_img3).into(holder.getImageView(R.id.detailsImg));
            } else if (bean.getRESOURCE_CODE().equals("L01")) {
                Glide.with(context).load(R.mipmap.ic_details_img1).into(holder.getImageView(R.id.detailsImg));
            } else if (bean.getRESOURCE_CODE().equals("C02")) {
                Glide.with(context).load(R.mipmap.ic_details_img1).into(holder.getImageView(R.id.detailsImg));
            }
        }
    }

}
