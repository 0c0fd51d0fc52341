/*
 * Renders a purchased-bundle row: the background comes from a stored "isBuy" preference flag, the
 * name line is HTML with the price in red, and the data, voice and SMS allowances fill three text
 * views.
 */
package com.galdenex.dl.bossapp.adapter;

import prefs.PreferenceUtils;

import android.content.Context;
import android.text.Html;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.BuyBundleBean;

import java.math.BigDecimal;
import java.util.List;

public class AfterBuyBundleAdapter extends SimpleAdapter<BuyBundleBean.DataListBean> {
    private String label;

    public AfterBuyBundleAdapter(Context context, int layoutId, List<BuyBundleBean.DataListBean> list, String label) {
        super(context, layoutId, list);
        this.label = label;
    }

    /**
     * Holds the last computed data volume in gigabytes; one field serves all rows and is rewritten
     * on each bind that has a DATA_VOLUME.
     */
    private BigDecimal dataVolumeGb;

    @Override
    protected void convert(BaseViewHolder holder, BuyBundleBean.DataListBean bean) {
        // The flag is read from preferences on each bind, so every row shows the same background
        // and a change shows only when rows are bound again.
        if (PreferenceUtils.getBoolean(context, "isBuy")) {
            holder.getView(R.id.itemBuyBundleBg).setBackgroundResource(R.mipmap.ic_buy_bundles_bg);
        } else {
            holder.getView(R.id.itemBuyBundleBg).setBackgroundResource(R.mipmap.ic_buy_bundles_unbg);
        }

        String html = bean.getOFR_NAME() + "  <font color='#ED1C24'>" + context.getString(R.string.common_unit) + Double.parseDouble(bean.getOFR_AMOUNT() + "") / 100 + "</font>";
        holder.getTextView(R.id.itmBuyBundleName).setText(Html.fromHtml(html));

        //将Double型的Mb(兆)数据,转化为Double型的GB数据
        if (bean.getDATA_VOLUME() != null) {
            // Megabytes are divided by 1024, e.g. 1536 gives 1.5, which the data line below rounds
            // half-up to two places as "1.50GB"; with no volume the text is "0GB" and this field
            // is not read.
            dataVolumeGb = new BigDecimal(Double.parseDouble(bean.getDATA_VOLUME() + "") / 1024);
        }

        //GB 保留两位小数
        holder.getTextView(R.id.itmBuyBundleData).setText(bean.getDATA_VOLUME() != null ? dataVolumeGb.setScale(2, BigDecimal.ROUND_HALF_UP) + "GB" : "0GB");
        // A missing voice allowance shows as "0Mins" instead of leaving the view empty.
        holder.getTextView(R.id.itmBuyBundleVoices).setText(bean.getVOICE_MINUTE() != null ? bean.getVOICE_MINUTE() + "Mins" : "0Mins");
        holder.getTextView(R.id.itmBuyBundleSMS).setText(bean.getSMS_VOLUME() + "");

        if (bean.getPic() != null) {
            if (!bean.getPic().equals("")) {
            }
        }
    }

}
