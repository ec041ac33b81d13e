/*
 * Receives WeChat callbacks through the share library's WXCallbackActivity and passes requests and
 * responses straight to the superclass. It also acts as a news-detail view for a
 * WebNewsDetailPresenter created in onCreate. Of the view callbacks, only a forward result does
 * anything visible; every other callback is empty, so its result is dropped.
 */
package com.ixsafen.dznews.chuxiong.mouding.wxapi;

import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.model.news.SimpleNewsDetailResult;
import mobile.xinhuamm.model.user.LoginUserDataResult;
import mobile.xinhuamm.presenter.news.detail.WebNewsDetailPresenter;
import mobile.xinhuamm.presenter.news.detail.WebNewsDetailWrapper;

public class WXEntryActivity extends WXCallbackActivity implements WebNewsDetailWrapper.ViewModel {
    WebNewsDetailWrapper.Presenter mPresenter;

    @Override
    public void handlePraiseNews(long id, boolean doOrNot) {
    }

    @Override
    public void showErrorTips(String errorMessage) {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The activity passes itself both as the context and as the view that receives the
        // presenter's results.
        this.mPresenter = new WebNewsDetailPresenter(this, this);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
    }

    @Override
    public void handleHateNews(long id, boolean doOrNot) {
    }

    @Override
    public void handleNewsDetailResult(SimpleNewsDetailResult simpleNewsDetailResult) {
    }

    @Override
    public void handleCommentResult(BaseResponse baseResponse) {
    }

    @Override
    public void handleCollectResult(BaseResponse baseResponse) {
    }

    @Override
    public void handleForwordNews(BaseResponse baseResponse) {
        // A null or unsuccessful forward response shows nothing; only a success shows the server's
        // Message as a short toast.
        if (baseResponse == null || !baseResponse.isSuccessful()) {
            return;
        }
        Toast.makeText(this, baseResponse.Message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleLoginUserDataResult(LoginUserDataResult loginUserDataResult) {
    }

    @Override
    public void setPresenter(WebNewsDetailWrapper.Presenter presenter) {
    }
}
