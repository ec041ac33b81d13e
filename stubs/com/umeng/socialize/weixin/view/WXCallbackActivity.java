// Stand-in for Umeng share's WeChat callback screen (no registry serves it): closes once WeChat's answer or request is handled.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXCallbackActivity extends Activity {

    public void onResp(BaseResp resp) {
        finish();
    }

    public void onReq(BaseReq req) {
        finish();
    }
}
