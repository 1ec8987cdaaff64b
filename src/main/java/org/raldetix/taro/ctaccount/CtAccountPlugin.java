/*
 * Bridges a JavaScript "openAuth" call to the CtAuth SDK and sends the SDK's answer back to the
 * caller. pluginInitialize saves the activity as the context, and execute needs it for both SDK
 * calls. On openAuth, execute reads a key and a secret, then starts the SDK and opens its auth
 * screen on a pool thread. Each listener outcome is passed back through the same callbackContext.
 */
package org.raldetix.taro.ctaccount;

import android.content.Context;

import cn.com.chinatelecom.account.lib.app.helper.listener.AuthResultListener;
import cn.com.chinatelecom.account.lib.auth.CtAuth;
import cn.com.chinatelecom.account.lib.base.entities.AuthResultModel;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CtAccountPlugin extends CordovaPlugin {
    private static final String TAG = "CtAccountPlugin";
    private Context mContext;

    @Override
    protected void pluginInitialize() {
        super.pluginInitialize();
        // The activity, not the application context, is kept because openAuthActivity starts a
        // screen from it.
        this.mContext = cordova.getActivity();
    }

    public boolean execute(String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {


        if (action.equals("openAuth")) {
            // getString throws JSONException when args has fewer than two items, so execute fails
            // before any thread work starts.
            final String appKey = args.getString(0);
            final String appSecret = args.getString(1);
            cordova.getThreadPool().execute(new Runnable() {
                public void run() {
                    // init runs again on every openAuth call, always before the auth screen opens.
                    CtAuth.getInstance().init(CtAccountPlugin.this.mContext, appKey , appSecret);
                    CtAuth.getInstance().openAuthActivity(CtAccountPlugin.this.mContext, new AuthResultListener() {
                        @Override
                        public void onSuccess(AuthResultModel authResultModel) {
                            JSONObject obj = new JSONObject();
                            try {
                                obj.put("result",authResultModel.result);
                                obj.put("msg", authResultModel.msg);
                                obj.put("accessToken", authResultModel.accessToken);
                                obj.put("openId", authResultModel.openId);
                                obj.put("loginMode", authResultModel.loginMode);
                                // success is sent only after all five puts finish; if a put
                                // throws, the trace is printed and no reply is sent.
                                callbackContext.success(obj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }


                        @Override
                        public void onFail(AuthResultModel authResultModel) {
                            //返回错误code及描述
                            callbackContext.error(authResultModel.toString());
                        }

                        // Custom outcomes go through the success channel as text, so code 1 with
                        // message "x" arrives as "onSuccess: 1,x".
                        @Override
                        public void onCustomDeal(int errorCode, String errorMessage) {
                            //客户自定义逻辑，如错误提示
                            callbackContext.success("onSuccess: " + errorCode + "," + errorMessage);
                        }

                    });
                }
            });
            // Returns at once; the result reaches JavaScript later through callbackContext.
            return true;
        }
        // false tells Cordova this plugin does not handle the action.
        return false;
    }


}
