/*
 * Lists the service numbers of existing accounts; each row shows only SERVICE_NBR from its
 * ExistingAccountBean record, set on every bind through SimpleAdapter's convert step.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.ExistingAccountBean;

import java.util.List;

public class ExistingAccountAdapter extends SimpleAdapter<ExistingAccountBean.DataListBean> {

    public ExistingAccountAdapter(Context context, int layoutId, List<ExistingAccountBean.DataListBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExistingAccountBean.DataListBean bean) {
        // The number is shown as received, with no formatting.
        holder.getTextView(R.id.itemExistingPhone).setText(bean.getSERVICE_NBR());
    }

}
