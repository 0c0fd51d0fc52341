/*
 * Lists bills with date, payment type, amount and paid state, and gives each row a button that
 * downloads that bill's PDF from BILL_PATH via DownloadUtils into the root of external storage.
 */
package com.galdenex.dl.bossapp.adapter;

import app.net.RequestListener;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import util.DateUtils;
import util.ToastUtil;
import utils.DownloadUtils;

import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseViewHolder;
import com.galdenex.dl.bossapp.base.SimpleAdapter;
import com.galdenex.dl.bossapp.bean.BillRecordsBean;

import java.util.List;

public class BillRecordsAdapter extends SimpleAdapter<BillRecordsBean.DataListBean> {

    public BillRecordsAdapter(Context context, int layoutId, List<BillRecordsBean.DataListBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final BillRecordsBean.DataListBean bean) {
        holder.getTextView(R.id.itemBillDate).setText(bean.getBILL_DATE());
        // A null payment type is shown as empty text.
        holder.getTextView(R.id.itemBillPayment).setText(bean.getPAYMENT_TYPE_NAME() != null ? bean.getPAYMENT_TYPE_NAME() : "");
        // BILL_AMOUNT is in hundredths, so 4999 is shown as the unit string followed by the
        // formatted 49.99.
        holder.getTextView(R.id.itemBillAmount).setText(context.getString(R.string.common_unit) + DateUtils.format(Double.parseDouble(bean.getBILL_AMOUNT() + "") / 100));
        // Only STATE 1 counts as unpaid; every other value, including 0, is shown as paid.
        if (bean.getSTATE() == 1) {
            holder.getTextView(R.id.itemBillState).setText("Unpaid");
        } else {
            holder.getTextView(R.id.itemBillState).setText("Paid");
        }

        // A new listener is set on each bind and captures this row's bean, so a reused button
        // downloads the bill it currently shows.
        holder.getButton(R.id.itemBillDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bill is saved as bill_<BILL_ID>.pdf, so rows do not replace each other's
                // file. Progress and results are only logged; a failure is also shown to the user.
                DownloadUtils.download(bean.getBILL_PATH(), Environment.getExternalStorageDirectory().getPath() + "/bill_" + bean.getBILL_ID() + ".pdf", new RequestListener() {
                    @Override
                    public void onStart() {
                        // All callbacks log under the same tag, so one log filter shows a whole
                        // download from start to end.
                        Log.e("bill_download", "下载开始");
                    }

                    @Override
                    public void onProgress(int proess) {
                        // Progress arrives as an int and is written to the log as text.
                        Log.e("bill_download", proess + "");
                    }

                    @Override
                    public void onResult(String result) {
                        Log.e("bill_download", result);
                    }

                    @Override
                    public void onStatus(String error) {
                        Log.e("bill_download", "下载异常" + error);
                        ToastUtil.show(context, "Bill download failed: " + error);
                    }
                });
            }
        });
    }

}
