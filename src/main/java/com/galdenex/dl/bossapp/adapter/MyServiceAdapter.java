/*
 * Shows one row per offer: the amount converted from hundredths, the offer name, and a validity
 * period formatted as dd-MM-yyyy. A nested list in each row holds the detail entries from
 * allDetails that share the row's OFR_INST_ID, shown through MyServiceContentAdapter. The rows
 * come from mDatas, while the detail pool is the separate originalDetails list kept at
 * construction.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import util.DateUtils;
import util.CalendarUtils;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.MyServiceDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class MyServiceAdapter extends SimpleAdapter<MyServiceDetailsBean.DataListBean> {
    /**
     * This list is rebuilt on every convert. Between binds it holds only the last row's matches.
     */
    private List<MyServiceDetailsBean.DataListBean> matchedDetails;
    /**
     * This stores the caller's list reference. Later changes to that list show up in the next
     * bind.
     */
    private List<MyServiceDetailsBean.DataListBean> allDetails;

    public MyServiceAdapter(Context context, int layoutId, List<MyServiceDetailsBean.DataListBean> mDatas,List<MyServiceDetailsBean.DataListBean> originalDetails) {
        super(context, layoutId, mDatas);
        this.allDetails = originalDetails;
    }


    @Override
    protected void convert(BaseViewHolder holder, MyServiceDetailsBean.DataListBean item) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.itemServiceRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        if (item.getAMOUNT() != null) {
            // A value of 999 shows as 9.99 followed by the unit. A null amount shows as "0.0"
            // followed by the unit.
            holder.getTextView(R.id.itemServiceMoney).setText( Double.parseDouble(item.getAMOUNT() + "") / 100 + context.getString(R.string.common_unit));
        } else {
            holder.getTextView(R.id.itemServiceMoney).setText(0.00+ context.getString(R.string.common_unit));
        }
        holder.getTextView(R.id.itemServiceTitle).setText(item.getOFR_NAME());
        // Each date passes through CalendarUtils.toDate and then DateUtils.format, and the two
        // results are joined with " ~ ".
        holder.getTextView(R.id.itemServiceTime).setText("Validity Period:" + DateUtils.format(CalendarUtils.toDate(item.getEFF_DATE()),"dd-MM-yyyy") + " ~ " + DateUtils.format(CalendarUtils.toDate(item.getEXP_DATE()),"dd-MM-yyyy"));
        // Collect the detail entries that belong to this offer instance
        matchedDetails = new ArrayList<>();
        // When the pool is null or empty, setAdapter is skipped and the nested list keeps whatever
        // adapter it had. When nothing matches, an adapter with an empty list is still set.
        if (null != allDetails && allDetails.size() > 0) {
            // Every bind scans the whole pool, so binding n offers against m details costs n×m
            // comparisons.
            for (int i = 0; i < allDetails.size(); i++) {
                if (item.getOFR_INST_ID() == allDetails.get(i).getOFR_INST_ID()) {
                    matchedDetails.add(allDetails.get(i));
                }
            }
            // Logs the match count at error level under the tag content_size.
            Log.e("content_size",matchedDetails.size()+"");
            recyclerView.setAdapter(new MyServiceContentAdapter(context,R.layout.item_service_content,matchedDetails));
        }
    }
}
