/*
 * Keeps the access token in memory and writes every change to SharedPreferences under
 * access_token, loading it back at construction. Disabling a token adds it to an in-memory list so
 * refreshAccessToken refuses it later, then clears the stored value. While the login flag is false
 * it also sets the flag and posts one TokenEvent. Callers must reset the flag through
 * setLoginVisiable(false) before another event can be posted.
 */
package com.pridedor.sdmoney.common.token;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TokenServiceImpl implements TokenService{
    private static final String TOKEN = "access_token";

    /**
     * Kept only in memory, so refused tokens are forgotten when a new instance is created.
     */
    private ArrayList<String> unavailableTokens;
    private String accessToken;
    private SharedPreferences preferences;
    private Context mContext;

    private boolean loginVisiable;

    public TokenServiceImpl(Context context) {
        unavailableTokens = new ArrayList<String>();
        mContext = context;
        preferences = mContext.getSharedPreferences("tchl", Context.MODE_PRIVATE);
        initialize();
    }

    private void initialize() {
        loginVisiable = false;
        // A missing preference loads as an empty string, which isTokenAvailable treats as no
        // token.
        accessToken = preferences.getString(TOKEN, "");
    }

    public void register() {}
    public void unregister() {}

    public String getAccessToken() {
        return accessToken;
    }

    public void refreshAccessToken(String newToken) {
        if (TextUtils.isEmpty(newToken)) {
            accessToken = "";
        } else if (unavailableTokens.contains(newToken)) {
            accessToken = "";
        } else {
            accessToken = newToken;
        }
        storeAccessToken(accessToken);
    }

    public void disableToken(int code) {
        // An empty token is not added, so the list never holds empty strings.
        if (!TextUtils.isEmpty(accessToken)) {
            unavailableTokens.add(accessToken);
        }
        accessToken = "";
        storeAccessToken(accessToken);

        // Once set, the flag stops further disables from posting events, for example after a burst
        // of failed calls.
        if (!loginVisiable) {
            loginVisiable = true;
            EventBus.getDefault().post(new TokenEvent(code));
        }
    }

    public boolean isTokenAvailable() {
        return !TextUtils.isEmpty(accessToken);
    }

    private void storeAccessToken(String token) {

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(TOKEN, token);
        // apply writes the change to disk asynchronously without blocking the caller.
        editor.apply();
    }

    public void setLoginVisiable(boolean visiable) {
        this.loginVisiable = visiable;
    }
}
