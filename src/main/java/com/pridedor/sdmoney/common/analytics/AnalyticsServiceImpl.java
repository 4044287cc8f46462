/*
 * Implements AnalyticsService on Umeng's MobclickAgent, configuring it once in the constructor and
 * then forwarding each call directly.
 */
package com.pridedor.sdmoney.common.analytics;

import android.content.Context;

import com.pridedor.sdmoney.common.Constants;
import com.umeng.analytics.MobclickAgent;

public class AnalyticsServiceImpl implements AnalyticsService {

    public AnalyticsServiceImpl(Context context) {
        initialize(context);
    }

    private void initialize(Context context) {
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Automatic activity tracking follows a Constants switch here; openActivityDurationTrack()
        // below later forces it off.
        MobclickAgent.openActivityDurationTrack(Constants.analytics.getDefaultPageAnalyticsSwitch());
        // Log encryption also follows a Constants switch.
        MobclickAgent.enableEncrypt(Constants.analytics.getLogEcryptSwitch());
    }

    @Override
    public void analyticsEvent(Context mContext, String eventId) {
        MobclickAgent.onEvent(mContext, eventId);
    }

    @Override
    public void analyticsTimeStart(Context mContext) {
        // Session timing maps to onResume and onPause, so start and end calls must be paired for
        // each Context.
        MobclickAgent.onResume(mContext);
    }

    @Override
    public void analyticsTimeEnd(Context mContext) {
        MobclickAgent.onPause(mContext);
    }

    @Override
    public void analyticsPageStart(OnAnalyticer analyticer) {
        // Start and end must report the same getPageName() value for the page to be matched.
        MobclickAgent.onPageStart(analyticer.getPageName());
    }

    @Override
    public void analyticsPageEnd(OnAnalyticer analyticer) {
        MobclickAgent.onPageEnd(analyticer.getPageName());
    }

    @Override
    public void openActivityDurationTrack() {
        MobclickAgent.openActivityDurationTrack(false);
    }
}
