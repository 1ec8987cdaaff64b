// Stand-in for the China Telecom account SDK's sign-in service: no screen, no server, answers at once.
package cn.com.chinatelecom.account.lib.auth;

import android.content.Context;

import cn.com.chinatelecom.account.lib.app.helper.listener.AuthResultListener;
import cn.com.chinatelecom.account.lib.base.entities.AuthResultModel;

public class CtAuth {
    private static final CtAuth INSTANCE = new CtAuth();
    private String appKey;
    private String appSecret;

    public static CtAuth getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public void openAuthActivity(Context context, AuthResultListener listener) {
        AuthResultModel model = new AuthResultModel();
        if (appKey.isEmpty() || appSecret.isEmpty()) {
            model.result = -1;
            model.msg = (appKey.isEmpty() ? "appKey" : "appSecret") + " is empty";
            listener.onFail(model);
            return;
        }
        model.msg = "success";
        model.accessToken = Integer.toHexString((appKey + ":" + appSecret).hashCode());
        model.openId = Integer.toHexString((appSecret + ":" + appKey).hashCode());
        listener.onSuccess(model);
    }
}
