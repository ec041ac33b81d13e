/*
 * Builds a compound view from a layout holding a WebView, back and refresh controls, and a bottom
 * bar. Scroll changes in the WebView start slide animations that hide or show the bar. The
 * animations' start listeners keep isHidden in step, so repeated scrolls in one direction do not
 * restart an animation. When a page finishes loading on the same host as the first history entry,
 * the view passes the token, app key and push client id to the page's getClientMsg script.
 * isShowBottom can switch off the scroll-driven bar.
 */
package com.ixsafen.dznews.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.igexin.sdk.PushManager;
import com.ixsafen.dznews.JavaScriptInterface;
import com.ixsafen.dznews.R;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.datamanager.GlobalCache;
import mobile.xinhuamm.uibase.control.webview.BaseLocalWebView;

public class WapView extends RelativeLayout implements View.OnClickListener {
    private View back;
    private View bottomView;
    private Animation animBottomOut;
    private Animation animBottomIn;
    private BaseLocalWebView webView;
    private Context mContext;
    private View refresh;
    /**
     * True from the start of the out-animation until the start of the in-animation; only the
     * animation listeners change it.
     */
    private boolean isHidden = false;
    /**
     * While this is false, scroll events are ignored and the bar stays gone.
     */
    private boolean enableShow = true;

    public WapView(Context context) {
        super(context);
        initView(context);
    }

    public WapView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public WapView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initView(Context context) {
        this.mContext = context;
        // Inflated without a parent, so the layout root's own layout attributes are dropped and
        // the root is added with default parameters.
        addView(LayoutInflater.from(context).inflate(R.layout.wapview_layout, null));
        this.back = findViewById(R.id.wapBack);
        this.back.setOnClickListener(this);
        this.refresh = findViewById(R.id.wapRefresh);
        this.refresh.setOnClickListener(this);
        this.bottomView = findViewById(R.id.bottomView);
        this.webView = findViewById(R.id.webView);
        // Page scripts can call this object under the name jsInterface.
        this.webView.addJavascriptInterface(new JavaScriptInterface(getContext()), "jsInterface");
        this.webView.setIScrollChangeListener(new BaseLocalWebView.IScrollChangeListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // For example, a scroll from 100 to 200 is 100 down, which is over 40, so a
                // visible bar slides out. A scroll from 200 to 150 is 50 up, so a hidden bar
                // slides in. Moves of 40 or less in either direction do nothing.
                if (WapView.this.enableShow) {
                    // scrolling up by more than 40px brings the bottom bar back, scrolling down hides it
                    if (oldScrollY <= scrollY || oldScrollY - scrollY <= 40) {
                        if (oldScrollY < scrollY && scrollY - oldScrollY > 40 && !WapView.this.isHidden) {
                            WapView.this.bottomView.startAnimation(WapView.this.animBottomOut);
                        }
                    } else if (WapView.this.isHidden) {
                        WapView.this.bottomView.startAnimation(WapView.this.animBottomIn);
                    }
                }
            }
        });
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Only pages whose host matches the first history entry, ignoring case, receive
                // the client message; pages on other hosts are skipped.
                if (hasStartPageHost(view, url)) {
                    GlobalCache globalCache = DataManager.getInstance(WapView.this.getContext()).getGlobalCache();
                    // The token, the fixed values 225 and 1, the app key and the push client id
                    // are joined by commas into one quoted string argument.
                    WapView.this.webView.loadUrl("javascript:getClientMsg('" + globalCache.Token + ",225,1," + globalCache.AppKey + "," + PushManager.getInstance().getClientid(WapView.this.getContext()) + "')");
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every URL returns true, so the WebView never handles navigation itself. http and
                // https URLs are reloaded in this same view, and other schemes are not loaded at
                // all.
                if (url.startsWith("http")) {
                    WapView.this.webView.loadUrl(url);
                    return true;
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On a load error, loading stops and the view is blanked instead of showing the
                // error page.
                view.stopLoading();
                view.clearView();
            }
        });
        this.animBottomOut = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_out);
        // Fill-after keeps the bar at the end position of the slide, and onAnimationEnd then also
        // marks it GONE.
        this.animBottomOut.setFillAfter(true);
        this.animBottomOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                WapView.this.bottomView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                WapView.this.isHidden = true;
            }
        });
        this.animBottomIn = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_in);
        this.animBottomIn.setFillAfter(true);
        this.animBottomIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
                WapView.this.isHidden = false;
                // The bar is made visible when the in-animation starts so the slide can be seen,
                // and isHidden is reset so a later downward scroll can hide it again.
                WapView.this.bottomView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void loadUrl(String url) {
        this.webView.loadUrl(url);
    }

    private static boolean hasStartPageHost(WebView view, String url) {
        WebBackForwardList history = view.copyBackForwardList();
        // Empty history means the finished page is the first one, so it counts as the start host.
        if (history == null || history.getSize() == 0) {
            return true;
        }
        if (url == null || history.getItemAtIndex(0) == null || history.getItemAtIndex(0).getUrl() == null) {
            return false;
        }
        Uri start = Uri.parse(history.getItemAtIndex(0).getUrl());
        Uri current = Uri.parse(url);
        String startHost = start.getHost();
        // A start entry with no host, such as a file URL, matches only a current URL that also has
        // no host and uses the same scheme.
        if (startHost == null) {
            return current.getHost() == null && TextUtils.equals(start.getScheme(), current.getScheme());
        }
        return startHost.equalsIgnoreCase(current.getHost());
    }

    public void isShowBottom(boolean show) {
        this.enableShow = show;
        if (this.enableShow) {
            return;
        }
        // Hiding the bar here leaves isHidden false. After re-enabling, the bar therefore comes
        // back only once a downward scroll has run the out-animation and an upward scroll follows.
        this.bottomView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view == this.back) {
            this.webView.goBack();
        } else if (view == this.refresh) {
            this.webView.refresh();
        }
    }

    public BaseLocalWebView getWebView() {
        return this.webView;
    }
}
