/*
 * Abstracts the app's analytics calls: custom events, session timing per Context, and named page
 * timing through OnAnalyticer.
 */
package com.pridedor.sdmoney.common.analytics;

import android.content.Context;

public interface AnalyticsService {

    void analyticsEvent(Context mContext, String eventId);

    void analyticsTimeStart(Context mContext);

    void analyticsTimeEnd(Context mContext);

    void analyticsPageStart(OnAnalyticer analyticer);

    void analyticsPageEnd(OnAnalyticer analyticer);

    void openActivityDurationTrack();
}
