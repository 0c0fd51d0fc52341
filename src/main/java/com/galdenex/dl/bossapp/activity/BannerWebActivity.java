/*
 * Shows the page whose address arrives in the "url" intent extra, in a WebView under a title bar
 * whose back button closes the screen. initData configures the WebView settings and installs a
 * client that reacts to certificate errors. Only after that does it load the page. On an SSL
 * error, a dialog names the error type, and both its buttons and the back key cancel the load.
 */
package com.galdenex.dl.bossapp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.nuogao.titlebar.widget.CommonTitleBar;
import com.superssoft.turkey.bossapp.R;
import com.galdenex.dl.bossapp.base.BaseActivity;

public class BannerWebActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.act_banner_web)
    WebView actBannerWeb;

    @Override
    protected void initLayout() {
        setContentView(R.layout.act_banner_web);
    }

    @Override
    protected void initView() {
        titleBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The title text is left empty; only the background drawable is applied.
        titleBar.getCenterTextView().setText("");
        titleBar.setBackgroundResource(R.drawable.shape_titlebar_bg);

        String url = getIntent().getStringExtra("url");

        WebSettings webSettings = actBannerWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Mixed content is never allowed, so plain-HTTP subresources on an HTTPS page are blocked.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        // Cached resources are used even when expired, and the network only when nothing is
        // cached, so a changed page can show its older copy.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用缓存
        webSettings.setAllowFileAccess(true); // 支持文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过js打开新的窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式


        actBannerWeb.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BannerWebActivity.this);
                String message = getResources().getString(R.string.common_ssl_error);
                int primaryError = error.getPrimaryError();
                // Maps the primary error code to a fixed English message, replacing the localized
                // default read above. For example, SSL_EXPIRED ends as "The certificate has
                // expired. The page will not be loaded."
                switch (primaryError) {
                    case SslError.SSL_NOTYETVALID:
                        message = "The certificate is not yet valid.";
                        break;
                    case SslError.SSL_EXPIRED:
                        message = "The certificate has expired.";
                        break;
                    case SslError.SSL_IDMISMATCH:
                        message = "The certificate Hostname mismatch.";
                        break;
                    case SslError.SSL_UNTRUSTED:
                        message = "The certificate authority is not trusted.";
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
                // Handles only the release of the back key, cancelling the load and dismissing the
                // dialog. Other keys return false and fall through to default handling.
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        // Both callbacks only call the superclass, so neither progress nor the page title reaches
        // the title bar.
        actBannerWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        // The page is loaded last, so the settings and clients above apply from the first request.
        actBannerWeb.loadUrl(url);
    }
}
