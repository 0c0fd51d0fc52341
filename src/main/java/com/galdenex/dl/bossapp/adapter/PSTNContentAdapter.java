/*
 * Fills PSTN service rows: every row gets the same fixed PSTN icon through Glide and the item's
 * service number as text.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseContentViewHolder;
import com.galdenex.dl.bossapp.base.SimpleContentAdapter;
import com.galdenex.dl.bossapp.bean.GroupListBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class PSTNContentAdapter extends SimpleContentAdapter<GroupListBean.PhoneInfoBean.PSTNListBean> {

    public PSTNContentAdapter(Context context, int layoutId, List<GroupListBean.PhoneInfoBean.PSTNListBean> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    protected void convert(BaseContentViewHolder holder, GroupListBean.PhoneInfoBean.PSTNListBean item) {
        // The icon is the same for every item. The item only supplies the number below it.
        Glide.with(context).load(R.mipmap.ic_after_home_pstn).into(holder.getImageView(R.id.serviceListRvImg));
        holder.getTextView(R.id.serviceListRvPhone).setText(item.getSERVICE_NBR());
    }
}
