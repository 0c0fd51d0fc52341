/*
 * Renders each top-up option as a button labelled with the item name, with its background and text
 * colour switched on the bean's selected flag.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;
import android.widget.Button;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.TopUpBean;

import java.util.List;

/**
 * 充值项adapter
 */

public class TopUpAdapter extends SimpleAdapter<TopUpBean.ItemsBean> {
    public TopUpAdapter(Context mContext, int layoutId, List<TopUpBean.ItemsBean> adatas) {
        super(mContext, layoutId, adatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopUpBean.ItemsBean bean) {
        Button btn = (Button) holder.getView(R.id.itemTopBtn);
        btn.setText(bean.getITEM_NAME());
        // Both branches set background and colour, so a recycled button never keeps the look of
        // the option bound to it before.
        if (bean.isSelect()){
            btn.setBackgroundResource(R.mipmap.ic_top_select_bg);
            btn.setTextColor(context.getResources().getColor(R.color.main_color));
        }else {
            btn.setBackgroundResource(R.mipmap.ic_top_unselect_bg);
            btn.setTextColor(context.getResources().getColor(R.color.black));
        }
    }
}
