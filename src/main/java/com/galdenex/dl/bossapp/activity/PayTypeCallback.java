/*
 * Receives the payment-method list and starts the balance lookup for the account id stored under
 * "acct_id". It passes the list on, so BalanceCallback can build the screen once both replies have
 * arrived. A failure in either step is handed to ErrorHandler with the activity.
 */
package com.galdenex.dl.bossapp.activity;

import prefs.PreferenceUtils;

import app.net.ApiClient;
import app.net.LoadingObserver;
import app.net.RequestTransformer;

import android.content.Context;

import util.ErrorHandler;

import com.alibaba.fastjson.JSON;
import com.galdenex.dl.bossapp.bean.PayTypeBean;

import java.util.HashMap;
import java.util.Map;

class PayTypeCallback extends LoadingObserver<PayTypeBean> {
    /**
     * BalanceCallback and PayTypeClickListener reach the screen through this field.
     */
    final OrderDetailsActivity activity;

    PayTypeCallback(final OrderDetailsActivity activity, final Context context, final Boolean showDialog) {
        super(context, showDialog);
        this.activity = activity;
    }

    @Override
    public void onFailure(final Throwable throwable, final String code, final String msg) {
        ErrorHandler.handle(this.activity, throwable, code, msg);
    }

    @Override
    public void onSuccess(final PayTypeBean payTypeBean) {
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("ACCT_ID", PreferenceUtils.getString(this.activity, "acct_id"));
        ApiClient.getInstance().searchBalance(JSON.toJSONString(map)).compose(RequestTransformer.create(this.activity)).subscribe(new BalanceCallback(this, this.activity, true, payTypeBean));
    }
}
