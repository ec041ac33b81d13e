/*
 * Tests the WeChat callback screen. It must set up a WebNewsDetailPresenter, finish on either a
 * WeChat response or a WeChat request, and show a forward reply's message as a toast only when
 * that reply succeeded.
 */
package com.ixsafen.dznews.chuxiong.mouding.wxapi;

import static org.junit.Assert.*;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.presenter.news.detail.WebNewsDetailPresenter;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * JUnit creates a new test instance per method, so each test starts with a freshly set-up
     * activity.
     */
    private final WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();

    @Test
    public void opensAndClosesOnWeChatCallback() {
        assertTrue(activity.mPresenter instanceof WebNewsDetailPresenter);
        activity.onResp(new BaseResp());
        assertTrue(activity.isFinishing());
        // A second activity is built because the first one is already finishing after onResp.
        WXEntryActivity other = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        other.onReq(new BaseReq());
        assertTrue(other.isFinishing());
    }

    @Test
    public void forwardReplyShowsMessageOnlyOnSuccess() {
        BaseResponse reply = new BaseResponse();
        reply.Message = "forwarded";
        // A null reply and one with the default Status 0 must both stay silent; only Status 200
        // passes isSuccessful and shows "forwarded".
        activity.handleForwordNews(null);
        activity.handleForwordNews(reply);
        assertEquals(0, ShadowToast.shownToastCount());
        reply.Status = 200;
        activity.handleForwordNews(reply);
        assertEquals("forwarded", ShadowToast.getTextOfLatestToast());
    }
}
