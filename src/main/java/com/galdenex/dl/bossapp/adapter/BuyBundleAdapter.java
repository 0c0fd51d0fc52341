/*
 * Renders a bundle offer row for purchase: name with a red price, then data, voice, SMS and
 * validity texts taken as received, and a selected or unselected background from the bean's select
 * flag.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;
import android.text.Html;

import util.DateUtils;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.BuyBundleBean;

import java.util.List;

public class BuyBundleAdapter extends SimpleAdapter<BuyBundleBean.DataListBean> {

    public BuyBundleAdapter(Context context, int layoutId, List<BuyBundleBean.DataListBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, BuyBundleBean.DataListBean bean) {
        // OFR_AMOUNT is in hundredths and goes through DateUtils.format before being wrapped in red
        // HTML.
        String html = bean.getOFR_NAME() + "  <font color='#ED1C24'>" + context.getString(R.string.common_unit) + DateUtils.format(Double.parseDouble(bean.getOFR_AMOUNT() + "") / 100) + "</font>";
        holder.getTextView(R.id.itmBuyBundleName).setText(Html.fromHtml(html));
        // Data, voice and SMS values are shown as received, with no unit conversion, unlike the
        // purchased-bundle row.
        holder.getTextView(R.id.itmBuyBundleData).setText(bean.getDATA_VOLUME() );
        holder.getTextView(R.id.itmBuyBundleVoices).setText( bean.getVOICE_MINUTE());
        holder.getTextView(R.id.itmBuyBundleSMS).setText(bean.getSMS_VOLUME());
        holder.getTextView(R.id.itmBuyBundleValid).setText(bean.getOFR_VALID());

        // Setting the background in both branches keeps a reused row from showing another offer's
        // selection; a change to isSelect shows only after the row is bound again.
        if (bean.isSelect()) {
            holder.getView(R.id.itemBuyBundleBg).setBackgroundResource(R.mipmap.ic_buy_bundle_select);
        } else {
            holder.getView(R.id.itemBuyBundleBg).setBackgroundResource(R.mipmap.ic_buy_bundle_unselect);
        }
    }

}
