/*
 * Shows one row per service category, each holding its own vertical list of that category's
 * services, and opens the service detail screen when an inner row is tapped. The outer data is
 * only the category names. The three service lists are held by the adapter and picked by name when
 * a row is bound. Each inner click reads the tapped entry from the same list its content adapter
 * was built with, so the click position indexes that list.
 */
package com.galdenex.dl.bossapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.activity.after.MyServiceActivity;
import com.galdenex.dl.bossapp.base.BaseAdapter;
import com.galdenex.dl.bossapp.base.BaseContentAdapter;
import com.galdenex.dl.bossapp.base.BaseContentViewHolder;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.GroupListBean;

import java.util.List;

public class ServiceListAdapter extends SimpleAdapter<String> {
    /**
     * These lists feed the nested adapters and click handlers. Only the references are stored, so
     * changes made to the lists are seen on the next bind.
     */
    private List<GroupListBean.PhoneInfoBean.MobileListBean> mobileList;
    private List<GroupListBean.PhoneInfoBean.PSTNListBean> pstnList;
    private List<GroupListBean.PhoneInfoBean.ADSLListBean> adslList;

    public ServiceListAdapter(Context mContext, int layoutId, List<String> adatas, List<GroupListBean.PhoneInfoBean.MobileListBean> mobileList, List<GroupListBean.PhoneInfoBean.PSTNListBean> pstnList, List<GroupListBean.PhoneInfoBean.ADSLListBean> adslList) {
        super(mContext, layoutId, adatas);
        this.mobileList = mobileList;
        this.pstnList = pstnList;
        this.adslList = adslList;
    }

    @Override
    protected void convert(BaseViewHolder holder, String string) {
        holder.getTextView(R.id.itemServiceListName).setText(string);
        // The layout manager and adapter are set again on every bind, since a recycled row may
        // have shown a different category before.
        RecyclerView rv = (RecyclerView) holder.getView(R.id.itemServiceRv);
        rv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        // Matching is exact and case-sensitive against "Mobile", "PSTN" and "ADSL". Any other name
        // sets no new adapter, so a recycled row keeps whatever inner adapter it already had.
        if (string.equals("Mobile")){
            BaseContentAdapter<GroupListBean.PhoneInfoBean.MobileListBean, BaseContentViewHolder> adapter = new MobileContentAdapter(context,R.layout.item_service_list_content,mobileList);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    // PRD_INST_ID is turned into a String by concatenation, so the screen receives
                    // it as text. The name and number extras are passed as the bean returns them.
                    context.startActivity(new Intent(context, MyServiceActivity.class)
                            .putExtra("BASE_OFR_NAME", mobileList.get(postion).getBASE_OFR_NAME())
                            .putExtra("PRD_INST_ID", mobileList.get(postion).getPRD_INST_ID()+"")
                            .putExtra("SERVICE_NBR",mobileList.get(postion).getSERVICE_NBR()));
                }
            });
        }else if (string.equals("PSTN")){
            // Same flow as the mobile branch, built on the PSTN list.
            BaseContentAdapter<GroupListBean.PhoneInfoBean.PSTNListBean, BaseContentViewHolder> adapter = new PSTNContentAdapter(context,R.layout.item_service_list_content,pstnList);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    context.startActivity(new Intent(context, MyServiceActivity.class)
                            .putExtra("BASE_OFR_NAME", pstnList.get(postion).getBASE_OFR_NAME())
                            .putExtra("PRD_INST_ID", pstnList.get(postion).getPRD_INST_ID()+"")
                            .putExtra("SERVICE_NBR", pstnList.get(postion).getSERVICE_NBR()));
                }
            });
        }else if (string.equals("ADSL")){
            // Same flow again, built on the ADSL list.
            BaseContentAdapter<GroupListBean.PhoneInfoBean.ADSLListBean, BaseContentViewHolder> adapter = new ADSLContentAdapter(context,R.layout.item_service_list_content,adslList);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    context.startActivity(new Intent(context, MyServiceActivity.class)
                            .putExtra("BASE_OFR_NAME", adslList.get(postion).getBASE_OFR_NAME())
                            .putExtra("PRD_INST_ID", adslList.get(postion).getPRD_INST_ID()+"")
                            .putExtra("SERVICE_NBR", adslList.get(postion).getSERVICE_NBR()));
                }
            });
        }
    }

}
