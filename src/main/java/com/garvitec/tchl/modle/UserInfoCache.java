/*
 * Keeps the signed-in user's data in the preference file "user_preference", reached through one
 * lazily created instance. setLoginResp saves the whole login response as Gson JSON and sets
 * is_login. It also copies identity, IM token and three auth values into keys of their own, so
 * their getters each read one entry instead of parsing JSON. getLoginResp parses the saved JSON
 * again on every call, and getUserId and getUserAuth read from it. Name, pay-password flag,
 * is_auth and location are set separately, and setLoginResp does not touch them.
 */
package com.garvitec.tchl.modle;

import android.content.Context;
import android.text.TextUtils;

import com.pridedor.sdmoney.common.utils.SharedPrefUtil;
import com.google.gson.Gson;
import com.garvitec.tchl.modle.resp.LoginResp;

public class UserInfoCache {

    /**
     * Built on the first getCache call; because getCache is synchronized on the class, two threads
     * cannot each create an instance.
     */
    private static UserInfoCache sCache;
    private LoginResp loginResp;

    private UserInfoCache() {}

    public static synchronized UserInfoCache getCache() {
        if (null == sCache) {
            sCache = new UserInfoCache();
        }
        return sCache;
    }

    public void setName(String name) {
        SharedPrefUtil.putString("names", name, "user_preference");
    }
    public String getName() {
        return SharedPrefUtil.getString("names", "user_preference");
    }
    public LoginResp getLoginResp() {
        // Null or empty stored text gives null, so callers must handle the case where no login is
        // saved.
        String infoStr = SharedPrefUtil.getString("user_info", "user_preference");
        if (!TextUtils.isEmpty(infoStr)) {
            // Each call parses the JSON again and returns a new object, so changes made to a
            // returned object are not saved.
            return new Gson().fromJson(infoStr, LoginResp.class);
        } else {
            return null;
        }
    }

    public void setLoginResp(LoginResp loginResp) {
        this.loginResp = loginResp;
        // loginResp.data must be non-null: the calls below dereference it and would throw after
        // the JSON and is_login have already been saved.
        SharedPrefUtil.putString("user_info", new Gson().toJson(loginResp), "user_preference");
        SharedPrefUtil.putBoolean("is_login", true, "user_preference");
        setIdentify(loginResp.data.loginidentity);
        setIMToken(loginResp.data.ry_token);
        setPerson_auth(loginResp.data.person_auth);
        setPBusiness_auth(loginResp.data.pbusiness_auth);
        setCBusiness_auth(loginResp.data.cbusiness_auth);
    }

    public String getUserId() {
        if (this.getLoginResp() != null) {
            // Parses the saved JSON twice; the + "" gives userid's string form, and with no saved
            // login the result is "0".
            return this.getLoginResp().data.userid + "";
        } else {
            return "0";
        }
    }

    public String getIMToken() {
        return SharedPrefUtil.getString("rm_token", "user_preference");
    }

    public void setIMToken(String rmToken) {
        SharedPrefUtil.putString("rm_token", rmToken, "user_preference");
    }

    public boolean isLogin() {
        return SharedPrefUtil.getBoolean("is_login", "user_preference");
    }

    public int getIdentify() {
        return SharedPrefUtil.getInt("identify", "user_preference");
    }

    /**
     * Keeps only whether a pay password is set ("1" or empty), never the password or its digest.
     */
    public void setPayPwd(String pwd) {
        SharedPrefUtil.putString("pay_pwd", TextUtils.isEmpty(pwd) ? "" : "1", "user_preference");
    }
    public String getPayPwd() {
        return SharedPrefUtil.getString("pay_pwd", "user_preference");
    }

    /**
     * is_auth is kept under its own key here; getUserAuth instead reads the is_auth inside the
     * saved login JSON, so the two values may differ.
     */
    public void setIsAuth(int isAuth) {
        SharedPrefUtil.putInt("is_auth", isAuth, "user_preference");
    }
    public int getIsAuth() {
        return SharedPrefUtil.getInt("is_auth", "user_preference");
    }

    public int getUserAuth() {
        // Needs a saved login, since a null from getLoginResp makes this field access throw.
        return getLoginResp().data.is_auth;
    }

    public void setIdentify(int identify) {
        SharedPrefUtil.putInt("identify", identify, "user_preference");
    }
    public void setPerson_auth(int person_auth) {
        SharedPrefUtil.putInt("person_auth", person_auth, "user_preference");
    }
    public int getPersonAuth() {
        return SharedPrefUtil.getInt("person_auth", "user_preference");
    }
    public void setPBusiness_auth(int business_auth) {
        SharedPrefUtil.putInt("pbusiness_auth", business_auth, "user_preference");
    }
    public int getPBusinessAuth() {
        return SharedPrefUtil.getInt("pbusiness_auth", "user_preference");
    }
    public void setCBusiness_auth(int busines_auth) {
        SharedPrefUtil.putInt("cbusiness_auth", busines_auth, "user_preference");
    }
    public int getCBusinessAuth() {
        return SharedPrefUtil.getInt("cbusiness_auth", "user_preference");
    }
    public String getIdentifyStr() {
        // The default survives an unmatched switch: 1 gives 商家, while 0 or any other value, such
        // as 2, gives 个人.
        String str = "个人";
        switch (getIdentify()) {
            case 0:
                str = "个人";
                break;
            case 1:
                str = "商家";
                break;
        }
        return str;
    }

    private Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public void clearLogInfo() {
        // user_info is removed by key, then clear is called on the same file, which also holds
        // name, location and the auth values.
        SharedPrefUtil.remove("user_info", "user_preference");
        SharedPrefUtil.clear("user_preference");
    }

    public void setLocation(double longitude, double latitude) {
        // Stored as decimal text by concatenation, so 116.4 becomes "116.4"; the getters return
        // these strings, and readers must parse them.
        SharedPrefUtil.putString("longitude", longitude + "", "user_preference");
        SharedPrefUtil.putString("latitude", latitude + "", "user_preference");
    }

    public String getLongitude() {
        return SharedPrefUtil.getString("longitude", "user_preference");
    }

    public String getLatitude() {
        return SharedPrefUtil.getString("latitude", "user_preference");
    }

}
