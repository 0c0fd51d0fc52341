/*
 * Loads a local HTML payment page in a WebView, passing the amounts, the type, the phone number
 * and session values from preferences in its query string, and reacts to the page's callbacks.
 * initData configures the WebView, installs a client that refuses pages with certificate errors, a
 * chrome client for progress and alerts, and the PayJsBridge object. The page then calls the
 * bridge to show a loading dialog and to report success, cancel or error. The "location" extra
 * chooses both the server call named in the URL and the screen the success callback opens, and
 * onDestroy detaches the clients and clears the cache.
 */
package com.galdenex.dl.bossapp.activity;

import prefs.PreferenceUtils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import util.AppInfoUtils;
import util.CalendarUtils;
import util.RequestParams;
import util.ToastUtil;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseActivity;

import dialog.LoadingDialog;

public class PaymentWebActivity extends BaseActivity {

    @BindView(R.id.webTitle)
    CommonTitleBar webTitle;
    @BindView(R.id.webContent)
    WebView webContent;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Set once in initData from the intent and read again by payComplete; it must not be null,
     * since both places call equals on it.
     */
    private String location;
    /**
     * Created in initData before the page loads, so it exists by the time the page can call the
     * bridge.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_payment_web);
    }

    @Override
    protected void initView() {
        webTitle.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        webTitle.getCenterTextView().setText("Payment");
        webTitle.setBackgroundResource(R.drawable.shape_titlebar_bg);

        location = getIntent().getStringExtra("location");
        loadingDialog = new LoadingDialog(PaymentWebActivity.this, "");

        Log.e("payment_money", "" + Double.parseDouble(getIntent().getStringExtra("money")) * 100);

        // JavaScript must be on for the page to call the bridge that is registered below.
        WebSettings webSettings = webContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);//手机缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        webContent.setWebViewClient(new WebViewClient() {

            // Every way out of this dialog, either button or the back key, cancels the handler, so
            // a page with a certificate error is never loaded.
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                AlertDialog.Builder builder = new AlertDialog.Builder(PaymentWebActivity.this);
                String message = getResources().getString(R.string.common_ssl_error);

                // Picks the message from the primary error code; any code not listed gets the
                // generic text.
                switch (error.getPrimaryError()) {
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                    case SslError.SSL_DATE_INVALID:
                        message = "The date of the certificate is invalid";
                        break;
                    default:
                        message = "A generic error occurred";
                        break;
                }

                message += " The page will not be loaded.";
                builder.setTitle(getResources().getString(R.string.common_ssl_error));

                builder.setMessage(message);
                builder.setPositiveButton(getResources().getString(R.string.common_confirm), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.common_cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });

                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Acts only on the key release, so a single back press is handled once;
                        // returning true stops the dialog's own back handling.
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        webContent.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                ToastUtil.show(PaymentWebActivity.this, message);
                return true;
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden only at 100 and is shown again when a new load reports less.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

        });
        // The page reaches the bridge as the JavaScript object jsTest, e.g.
        // jsTest.payComplete(result).
        webContent.addJavascriptInterface(new PayJsBridge(), "jsTest");

        // The two URLs differ only in the server call name and the request body: "cz" sends
        // recharge.json with SERVICE_NBR and AMOUNT, and any other location sends paymentBill.json
        // with PAYMENT_AMOUNT.
        if (location.equals("cz")) {
            // Amounts go in whole hundredths through Math.round, which absorbs double error, e.g.
            // "0.29" × 100 is 28.999999999999996 and rounds to 29; "money" and "payMoney" must be
            // present numeric strings, or parsing throws.
            webContent.loadUrl("file:///android_asset/pay.html?method_nameID=" + getIntent().getStringExtra("type") +
                    "&all_amount=" + Math.round(Double.parseDouble(getIntent().getStringExtra("money")) * 100) +
                    "&phoneNumber=" + PreferenceUtils.getString(PaymentWebActivity.this, "user") +
                    "&chuan_type=1" +
                    "&chuan_ajax_appCode=" + AppInfoUtils.getAppInfo(PaymentWebActivity.this) +
                    "&chuan_ajax_ip=" + RequestParams.getIpAddress() +
                    "&chuan_name=payment/recharge.json" +
                    "&chuan_appSecret=" + PreferenceUtils.getString(PaymentWebActivity.this, "appSecret") +
                    "&chuan_access_token_login=" + PreferenceUtils.getString(PaymentWebActivity.this, "access_token") +
                    "&chuan_privateKey=" + PreferenceUtils.getString(PaymentWebActivity.this, "privateKey") +
                    "&chuan_serviceNbr=" + getIntent().getStringExtra("phone") +
                    "&chuan_requestBody=PAYMENT_TYPE-" + getIntent().getStringExtra("type") + "," +
                    "SERVICE_NBR-" + getIntent().getStringExtra("phone") + "," +
                    "AMOUNT-" + Math.round(Double.parseDouble(getIntent().getStringExtra("money")) * 100) + "," +
                    "ACTUAL_AMOUNT-" + Math.round(Double.parseDouble(getIntent().getStringExtra("payMoney")) * 100) + "," +
                    "PAYMENT_SERIAL_NBR-" + CalendarUtils.generateSerial());
        } else {
            webContent.loadUrl("file:///android_asset/pay.html?method_nameID=" + getIntent().getStringExtra("type") +
                    "&all_amount=" + Math.round(Double.parseDouble(getIntent().getStringExtra("money")) * 100) +
                    "&phoneNumber=" + PreferenceUtils.getString(PaymentWebActivity.this, "user") +
                    "&chuan_type=1" +
                    "&chuan_ajax_appCode=" + AppInfoUtils.getAppInfo(PaymentWebActivity.this) +
                    "&chuan_ajax_ip=" + RequestParams.getIpAddress() +
                    "&chuan_name=bill/paymentBill.json" +
                    "&chuan_appSecret=" + PreferenceUtils.getString(PaymentWebActivity.this, "appSecret") +
                    "&chuan_access_token_login=" + PreferenceUtils.getString(PaymentWebActivity.this, "access_token") +
                    "&chuan_privateKey=" + PreferenceUtils.getString(PaymentWebActivity.this, "privateKey") +
                    "&chuan_serviceNbr=" + getIntent().getStringExtra("phone") +
                    "&chuan_requestBody=PAYMENT_TYPE-" + getIntent().getStringExtra("type") + "," +
                    "PAYMENT_AMOUNT-" + Math.round(Double.parseDouble(getIntent().getStringExtra("money")) * 100) + "," +
                    "ACTUAL_AMOUNT-" + Math.round(Double.parseDouble(getIntent().getStringExtra("payMoney")) * 100) + "," +
                    "PAYMENT_SERIAL_NBR-" + CalendarUtils.generateSerial());
        }
    }

    /**
     * The page calls these methods on a WebView background thread, which is why each method that
     * touches the UI posts its work with runOnUiThread.
     */
    private final class PayJsBridge {
        @JavascriptInterface
        public void payEnter() {
            // The dialog stays up until payComplete, payCancel or payError dismisses it.
            runOnUiThread(() -> loadingDialog.show());
        }

        @JavascriptInterface
        public void payLoading() {
        }

        @JavascriptInterface
        public void payComplete(String resultStr) {
            // Passes "cz" and "bill" straight through and maps any other location to "order" for
            // the success screen; this activity is not finished and stays below it.
            runOnUiThread(() -> {
                loadingDialog.dismiss();
                if (location.equals("cz")) {
                    startActivity(new Intent(PaymentWebActivity.this, PaySuccessActivity.class).putExtra("location", "cz"));
                } else if (location.equals("bill")) {
                    startActivity(new Intent(PaymentWebActivity.this, PaySuccessActivity.class).putExtra("location", "bill"));
                } else {
                    startActivity(new Intent(PaymentWebActivity.this, PaySuccessActivity.class).putExtra("location", "order"));
                }
            });
        }

        @JavascriptInterface
        public void payCancel() {
            // Cancelling closes this screen and returns to the one that opened it.
            runOnUiThread(() -> {
                loadingDialog.dismiss();
                finish();
            });
        }

        @JavascriptInterface
        public void payError() {
            // An error only dismisses the dialog and shows a toast; the page and this screen stay
            // open.
            runOnUiThread(() -> {
                loadingDialog.dismiss();
                ToastUtil.show(PaymentWebActivity.this, "Payment Error");
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both clients, turns JavaScript off and clears the cache; passing true to
        // clearCache also deletes the cached files on disk.
        webContent.setWebChromeClient(null);
        webContent.setWebViewClient(null);
        webContent.getSettings().setJavaScriptEnabled(false);
        webContent.clearCache(true);
    }
}
