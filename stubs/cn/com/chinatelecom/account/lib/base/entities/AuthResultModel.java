// Stand-in for the China Telecom account SDK's result model.
package cn.com.chinatelecom.account.lib.base.entities;

public class AuthResultModel {
    public int result;
    public String msg;
    public String accessToken;
    public String openId;
    public int loginMode;

    @Override
    public String toString() {
        return "result=" + result + ", msg=" + msg;
    }
}
