/*
 * Shows one row per bundle: name, price, the effective and expiry date strings and a description.
 * Each row also holds a nested vertical list of the bundle's free resources, shown through
 * MyBundleDetailAdapter. Every bind builds a new layout manager and a new adapter for that nested
 * list.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import util.DateUtils;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.MyActivityBundleBean;

import java.util.List;

public class MyBundleAdapter extends SimpleAdapter<MyActivityBundleBean.DataListBean> {
    public MyBundleAdapter(Context context, int layoutId, List<MyActivityBundleBean.DataListBean> mDatas) {
        super(context, layoutId, mDatas);
    }
    /**
     * Each convert overwrites this field and detailAdapter, so they refer only to the most
     * recently bound row.
     */
    RecyclerView recyclerView;

    private MyBundleDetailAdapter detailAdapter;

    @Override
    protected void convert(BaseViewHolder holder, MyActivityBundleBean.DataListBean item) {
        holder.getTextView(R.id.itemPackageName).setText(item.getOFR_NAME());
        // The unit comes before the number here. AMOUNT must be non-null, because "null" does not
        // parse as a double. For example, 1999 becomes 19.99 before DateUtils.format.
        holder.getTextView(R.id.itemPackagePrice).setText(context.getString(R.string.common_unit) + DateUtils.format(Double.parseDouble(item.getAMOUNT()+"")/100));
        // The dates are shown exactly as returned, with no formatting.
        holder.getTextView(R.id.itemOrderDate).setText(item.getEFF_DATE());
        holder.getTextView(R.id.itemPackageValid).setText(item.getEXP_DATE());
        holder.getTextView(R.id.itemPackageDesc).setText(item.getOFR_DESC());

        recyclerView = (RecyclerView) holder.getView(R.id.act_details_rv);
        // Setting a new manager and adapter on every bind replaces whatever the recycled row's
        // nested list was showing. The nested list uses the item_details layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        detailAdapter = new MyBundleDetailAdapter(context, R.layout.item_details, item.getFREE_RESOURCES());
        recyclerView.setAdapter(detailAdapter);

    }
}
