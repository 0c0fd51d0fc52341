/*
 * Binds the ADSL lines of a phone-info group into list rows through SimpleContentAdapter and
 * BaseContentViewHolder; each row gets the same bundled ADSL icon and that line's service number,
 * and no other bean field is shown.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseContentViewHolder;
import com.galdenex.dl.bossapp.base.SimpleContentAdapter;
import com.galdenex.dl.bossapp.bean.GroupListBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class ADSLContentAdapter extends SimpleContentAdapter<GroupListBean.PhoneInfoBean.ADSLListBean> {

    public ADSLContentAdapter(Context context, int layoutId, List<GroupListBean.PhoneInfoBean.ADSLListBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseContentViewHolder holder, final GroupListBean.PhoneInfoBean.ADSLListBean bean) {
        // Loading the icon through Glide on every bind replaces whatever image a reused row held
        // before.
        Glide.with(context).load(R.mipmap.ic_after_home_adsl).into(holder.getImageView(R.id.serviceListRvImg));
        holder.getTextView(R.id.serviceListRvPhone).setText(bean.getSERVICE_NBR());
    }

}
