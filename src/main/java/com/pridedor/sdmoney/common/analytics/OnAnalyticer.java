/*
 * Supplies the page name that analytics page start and end calls report.
 */
package com.pridedor.sdmoney.common.analytics;

public interface OnAnalyticer {

    String getPageName();

}
