/*
 * Tests WapView, a view around a web view with back and refresh buttons and a bottom bar. It
 * checks bridge registration, URL loading and button navigation; the client-info call made when a
 * page on the current host finishes; link, SSL-error and load-error handling in the WebViewClient
 * it installs; and the hiding and showing of the bottom bar while scrolling.
 */
package com.ixsafen.dznews.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;

import com.igexin.sdk.PushManager;
import com.ixsafen.dznews.DZApp;
import com.ixsafen.dznews.JavaScriptInterface;
import com.ixsafen.dznews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.datamanager.GlobalCache;

@RunWith(RobolectricTestRunner.class)
public class WapViewTest {
    /**
     * Each test builds its own WapView and reaches the installed client through the web view's
     * shadow.
     */
    private final WapView wapView = new WapView(DZApp.getInstance());
    private final ShadowWebView web = shadowOf(wapView.getWebView());
    private final WebViewClient client = web.getWebViewClient();

    @Test
    public void buildsLoadsAndNavigates() {
        assertTrue(web.getJavascriptInterface("jsInterface") instanceof JavaScriptInterface);
        wapView.loadUrl("https://news.example.com/a");
        assertEquals("https://news.example.com/a", web.getLastLoadedUrl());
        // Two history entries let the web view go back when the back button is clicked.
        web.pushEntryToHistory("https://news.example.com/a");
        web.pushEntryToHistory("https://news.example.com/b");
        wapView.findViewById(R.id.wapBack).performClick();
        wapView.findViewById(R.id.wapRefresh).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void startHostPageGetsClientMsg() {
        GlobalCache cache = DataManager.getInstance(DZApp.getInstance()).getGlobalCache();
        cache.Token = "token";
        cache.AppKey = "key";
        web.pushEntryToHistory("https://news.example.com/a");
        // The current history entry is on news.example.com, so a page finishing on another host
        // must trigger no load.
        client.onPageFinished(wapView.getWebView(), "https://other.example.org/b");
        assertNull(web.getLastLoadedUrl());
        // An upper-case host on the same domain still counts, so the host comparison ignores case.
        client.onPageFinished(wapView.getWebView(), "https://NEWS.example.com/b");
        String clientId = PushManager.getInstance().getClientid(DZApp.getInstance());
        // The argument joins Token, 225, 1, AppKey and the push client id with commas, for example
        // 'token,225,1,key,<client id>'.
        assertEquals("javascript:getClientMsg('token,225,1,key," + clientId + "')", web.getLastLoadedUrl());
    }

    @Test
    public void linksAndErrors() {
        // A weixin: link must not be loaded in the web view, while an http link on the same site
        // is loaded in place.
        client.shouldOverrideUrlLoading(wapView.getWebView(), "weixin://dl/chat");
        assertNull(web.getLastLoadedUrl());
        client.shouldOverrideUrlLoading(wapView.getWebView(), "http://news.example.com/c");
        assertEquals("http://news.example.com/c", web.getLastLoadedUrl());
        // A one-element array lets the anonymous handler record that cancel was called.
        boolean[] cancelled = {false};
        client.onReceivedSslError(wapView.getWebView(), new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        // SSL errors must be cancelled; the SslError passed here is null, so the client must not
        // depend on it.
        assertTrue(cancelled[0]);
        client.onReceivedError(wapView.getWebView(), -2, "offline", "http://news.example.com/c");
        // A failed load must clear the web view.
        assertTrue(web.wasClearViewCalled());
    }

    @Test
    public void scrollingHidesAndShowsBottomBar() {
        View bar = wapView.findViewById(R.id.bottomView);
        // A scroll down to 30 starts no bar animation. Going on to 100 must hide the bar, and
        // scrolling back up to 50 must show it again.
        scrollTo(30);
        assertNull(bar.getAnimation());
        scrollTo(100);
        assertEquals(View.GONE, bar.getVisibility());
        scrollTo(50);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // After isShowBottom(false), the bar must stay hidden even at the top of the page.
        wapView.isShowBottom(false);
        scrollTo(0);
        assertEquals(View.GONE, bar.getVisibility());
    }

    /**
     * Idling the main looper for one second lets posted work and the bar's animation finish before
     * visibility is checked.
     */
    private void scrollTo(int y) {
        wapView.getWebView().scrollTo(0, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
