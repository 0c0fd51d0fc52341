/*
 * Fills payment-method rows: each row shows a selected or unselected check image according to
 * isSelect. The item whose ITEM_NAME is "2" also gets a label with the balance passed in at
 * construction and a balance icon. For other items only the check image is set, and their name and
 * icon views are left as they were.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;
import android.text.Html;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.PayTypeBean;

import com.bumptech.glide.Glide;

import java.util.List;

public class OrderDetailsAdapter extends SimpleAdapter<PayTypeBean.ItemsBean> {
    /**
     * This is set only in the constructor, so showing a different balance means building a new
     * adapter.
     */
    private double balance;

    public OrderDetailsAdapter(Context context, int layoutId, List<PayTypeBean.ItemsBean> mDatas, double balance) {
        super(context, layoutId, mDatas);
        this.balance = balance;
    }

    @Override
    protected void convert(BaseViewHolder holder, PayTypeBean.ItemsBean item) {
        // Because both branches load an image, a recycled row never keeps the previous item's
        // selection image.
        if (item.isSelect()) {
            Glide.with(context).load(R.mipmap.ic_select_order).into(holder.getImageView(R.id.itemOrderSelect));
        } else {
            Glide.with(context).load(R.mipmap.ic_unselect_order).into(holder.getImageView(R.id.itemOrderSelect));
        }

        // ITEM_NAME must be non-null because equals is called on it.
        if (item.getITEM_NAME().equals("2")) {
            // The balance is appended as a double, so 10 shows as "10.0". The unit and the amount
            // share the red font span, and the label stays the default color.
            String text = context.getString(R.string.payment_method_balance) + " <font color='#EE2929'>" + context.getString(R.string.common_unit)+balance + "</font>";
            holder.getTextView(R.id.itemOrderName).setText(Html.fromHtml(text));
            Glide.with(context).load(R.mipmap.ic_balance).into(holder.getImageView(R.id.itemOrderImg));
        }
    }
}
