/*
 * Shows one row per service detail: a name, the amount converted from hundredths to whole units
 * with a currency label, and total, remaining and used lines whose unit suffix and icon depend on
 * the resource code. These rows have no progress bar.
 */
package com.galdenex.dl.bossapp.adapter;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.MyServiceDetailsBean;

import com.bumptech.glide.Glide;

public class ListAdapter extends SimpleAdapter<MyServiceDetailsBean.DataListBean> {


    @Override
    protected void convert(BaseViewHolder holder, MyServiceDetailsBean.DataListBean item) {
        // The name is set as it is returned, with no null substitution.
        holder.getTextView(R.id.itemListName).setText(item.getACCT_ITEM_TYPE_NAME());
        if (item.getAMOUNT() != null) {
            // Appending "" turns the amount into a string before parsing. Dividing by 100 turns
            // 1550 into 15.5, which shows as "15.5" followed by the unit. The result is not padded
            // to two decimals, so 1500 shows as "15.0".
            holder.getTextView(R.id.itemListMoney).setText(Double.parseDouble(item.getAMOUNT() + "") / 100 + context.getString(R.string.common_unit));
        } else {
            // Java turns the literal 0.00 into the string "0.0", so a null amount shows "0.0" plus
            // the unit.
            holder.getTextView(R.id.itemListMoney).setText(0.00+ context.getString(R.string.common_unit));
        }


        // Cleared first, so an unknown code or a null L03 value leaves the line empty instead of
        // the recycled row's figure.
        holder.getTextView(R.id.itemListTotal).setText("");
        holder.getTextView(R.id.itemListRemaining).setText("");
        holder.getTextView(R.id.itemListUsed).setText("");
        // C01 and C02 add no unit suffix, L03 adds "Mb" and L05 adds "Mins". There is no space
        // after the label, so a total of 20 shows as "Total20".
        if (item.getRESOURCE_CODE().equals("C01")) {
            holder.getTextView(R.id.itemListTotal).setText("Total" + item.getFREE_UNIT_VALUE());
            holder.getTextView(R.id.itemListRemaining).setText("Remaining" + item.getREMAINING_UNIT_VALUE());
            holder.getTextView(R.id.itemListUsed).setText("Used" + item.getUSE_UNIT_VALUE());

            Glide.with(context).load(R.mipmap.ic_details_img2).into(holder.getImageView(R.id.itemListImg));
        } else if (item.getRESOURCE_CODE().equals("L03")) {
            if (item.getFREE_UNIT_VALUE() != null) {
                holder.getTextView(R.id.itemListTotal).setText("Total" + item.getFREE_UNIT_VALUE() + "Mb");
            }
            if (item.getREMAINING_UNIT_VALUE() != null) {
                holder.getTextView(R.id.itemListRemaining).setText("Remaining" + item.getREMAINING_UNIT_VALUE() + "Mb");
            }
            if (item.getUSE_UNIT_VALUE() != null) {
                holder.getTextView(R.id.itemListUsed).setText("Used" + item.getUSE_UNIT_VALUE() + "Mb");
            }
            Glide.with(context).load(R.mipmap.ic_details_img3).into(holder.getImageView(R.id.itemListImg));

        } else if (item.getRESOURCE_CODE().equals("L05")) {
                // L05 does no null check, so a null total shows as "TotalnullMins".
                holder.getTextView(R.id.itemListTotal).setText("Total" + item.getFREE_UNIT_VALUE() + "Mins");
            holder.getTextView(R.id.itemListRemaining).setText("Remaining" + item.getREMAINING_UNIT_VALUE() + "Mins");
            holder.getTextView(R.id.itemListUsed).setText("Used" + item.getUSE_UNIT_VALUE() + "Mins");
            Glide.with(context).load(R.mipmap.ic_details_img1).into(holder.getImageView(R.id.itemListImg));

        } else if (item.getRESOURCE_CODE().equals("C02")) {
            holder.getTextView(R.id.itemListTotal).setText("Total" + item.getFREE_UNIT_VALUE());
            holder.getTextView(R.id.itemListRemaining).setText("Remaining" + item.getREMAINING_UNIT_VALUE());
            holder.getTextView(R.id.itemListUsed).setText("Used" + item.getUSE_UNIT_VALUE());

            Glide.with(context).load(R.mipmap.ic_details_img1).into(holder.getImageView(R.id.itemListImg));

        }


    }

    /**
     * This is the only constructor. Because it is protected, only subclasses or classes in this
     * package can create instances. It passes a null context, layout id 0 and a null list to
     * super.
     */
    protected ListAdapter() {
        super(null, 0, null);
    }
}
