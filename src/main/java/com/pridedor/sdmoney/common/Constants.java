/*
 * Groups the app's fixed values into nested holder classes: key names, status and type codes,
 * cipher names, page sizes and lookup maps from code to display text. Only log, http, request and
 * web read runtime state, all through CommonConfig, so their results depend on CommonConfig.init
 * having run first. Each lookup map is filled in a static block when its holder class is first
 * used, and the ones built as LinkedHashMap keep insertion order.
 */
package com.pridedor.sdmoney.common;

import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class Constants {

    /**
     * Delegates to CommonConfig, so this is false until CommonConfig.init sets the flag.
     */
    public static boolean isAppDebug() {
        return CommonConfig.isDebug();
    }

    public static class storage {
        public static final String PREFERENCES_FILE = "tchl";
    }

    public static final class error {
        public static final int SUCCESS = 200;
        public static final int ERROR_NETWORK = 1;
        public static final int ERROR_NETWORK_UNAVAILABLE = 2;
        public static final int ERROR_COOKIE_TIMEOUT = 5039999;

    }

    public static final class network {
        public static final int STATE_WIFI = 1;
        public static final int STATE_MOBILE = 2;
        public static final int STATE_NONE = 3;
    }

    public static final class log {
        private static final boolean DEBUG = true;

        /**
         * Mirrors isAppDebug, which reads CommonConfig, so the result follows the flag passed to
         * CommonConfig.init.
         */
        public static boolean isDebug() {

            if (isAppDebug()) {
                return true;
            }

            return false;
        }

        public static String getTag() {
            return "tchl";
        }

        public static int getLogLevel() {
            // Returns Log.VERBOSE when debugging and Log.INFO otherwise; in Android's priority
            // order VERBOSE is the lowest level and INFO sits above DEBUG.
            return isDebug() ? Log.VERBOSE : Log.INFO;
        }
    }

    public static final class analytics {
        /**
         * Both switches return true regardless of any input or configuration.
         */
        public static boolean getDefaultPageAnalyticsSwitch() {
            return true;
        }

        public static boolean getLogEcryptSwitch() {
            return true;
        }
    }

    public static final class http {

        /**
         * Computed as 30 * 1000 = 30000 and returned unchanged by getTimeout.
         */
        private static final long TIMEOUT = 30 * 1000;

        public static String getHost() {
            // Reads the host at call time, so this returns null before CommonConfig.init.
            return CommonConfig.getApiHost();
        }

        public static long getTimeout() {
            return TIMEOUT;
        }
    }


    public static class request {

        public static final String VERSION = "1.0";
        /**
         * Mutable field that starts as an empty string and keeps it until some other code assigns
         * it.
         */
        public static String IMEI = "";
        /**
         * Written by CommonConfig.init, so after that call it holds the same value as
         * CommonConfig.getApiHost.
         */
        public static String apiHost;

        public static String getKey() {
            // Chooses between the two fixed key strings according to the debug flag from
            // CommonConfig.
            return isAppDebug() ? "YOUR_TEST_KEY" : "YOUR_ONLINE_KEY";
        }

        public static String getCurrentTime() {
            // Integer division truncates milliseconds to whole seconds since the epoch: 12345678
            // ms gives "12345".
            return String.valueOf((System.currentTimeMillis() / 1000));
        }
    }

    public static final class aes {
        private static final String CHARSET = "UTF-8";
        private static final String ALGORITHM = "AES";
        /**
         * Standard Java Cipher transformation string for AES in CBC mode with PKCS5 padding, which
         * needs a 16-byte IV whenever a cipher is created from it.
         */
        private static final String CIPHER_ALGORITHM_CBC = "AES/CBC/PKCS5Padding";

        public static String getCharset() {
            return CHARSET;
        }

        public static String getAlgorithm() {
            return ALGORITHM;
        }

        public static String getCipherAlgorithm() {
            return CIPHER_ALGORITHM_CBC;
        }
    }

    public static final class api {
        /**
         * Page sizes and the first page number; PAGE is 1, so paging counts from one.
         */
        public static final int SIZE = 10;
        public static final int SIZE2 = 20;
        public static final int PAGE = 1;
    }

    public static final class web {
        public static final String WEB_TITLE = "web_title";
        public static final String WEB_URL = "web_url";
        public static final String WEB_PAGE_DEFAULT = "http://www.app-home.example/";
        public static final String WEB_PAGE_PROTOCAL = "file:///android_asset/user_protocal.html";
        public static final String SHARE_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.garvitec.tchl";
        /**
         * Built once, when the web class is first initialized, by concatenating the host at that
         * moment; CommonConfig.init must run before then for the host prefix to be present.
         */
        public static final String PERSONAL_REPORT = Constants.http.getHost() + "static/build/#/a_tool_risk_detail/";
    }

    public static class user {
        public static final String USER_ID = "user_id";
        public static final String RM_TOKEN = "rm_token";
        public static final String USER_INFO = "user_info";
        public static final String USER_PREFRENCE = "user_preference";

        public static final String IS_LOGIN = "is_login";
        public static final String IS_AUTH = "is_auth";
        public static final String CBUSINESS_AUTH = "cbusiness_auth";
        public static final String PBUSINESS_AUTH = "pbusiness_auth";
        public static final String PERSON_AUTH = "person_auth";


        public static final String NAME = "names";
        public static final String COMPANY = "company";
        public static final String IDENTIFY = "identify";
        public static final String CITY = "city";
        public static final String COOKIE = "cookie";
        public static final String PAY_PWD = "pay_pwd";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        /**
         * MAN, WOMAN and UNKNOWN are display texts and also the keys of sex, so looking up a label
         * returns that same label.
         */
        public static final String MAN = "男";
        public static final String WOMAN = "女";
        public static final String UNKNOWN = "保密";

        public static HashMap<String, String> sex;
        public static HashMap<String, String> education;

        static {
            // The LinkedHashMap instances behind the HashMap type keep insertion order, so sex
            // iterates WOMAN, MAN, UNKNOWN and education iterates keys "1" to "6".
            sex = new LinkedHashMap<>();
            sex.put(WOMAN, WOMAN);
            sex.put(MAN, MAN);
            sex.put(UNKNOWN, UNKNOWN);

            education = new LinkedHashMap<>();
            education.put("1", "小学");
            education.put("2", "初中");
            education.put("3", "高中");
            education.put("4", "大学");
            education.put("5", "研究生");
            education.put("6", "博士");
        }
    }

    public static class area {
        public static final String BEIJING = "110000";
        public static final String TIANJIN = "120000";
        public static final String CHONGQING = "500100";
        public static final String SHANGHAI = "310000";
        public static final String GUANGZHOU = "440100";
        public static final String SHENZHEN = "440300";
        public static final String CHENGDU = "510100";
        public static final String CHANGSHA = "430100";
        public static final String HANGZHOU = "330100";
        public static final String SUZHOU = "320500";
        public static final String XIAMEN = "350200";

        public static HashMap<String, String> cities;

        static {
            // A plain HashMap, unlike the other lookup maps, so its iteration order is not the
            // insertion order; look names up by code rather than relying on order.
            cities = new HashMap<>();
            cities.put(BEIJING, "北京市");
            cities.put(TIANJIN, "天津市");
            cities.put(SHANGHAI, "上海市");
            cities.put(SUZHOU, "苏州市");
            cities.put(HANGZHOU, "杭州市");
            cities.put(XIAMEN, "厦门市");
            cities.put(CHANGSHA, "长沙市");
            cities.put(GUANGZHOU, "广州市");
            cities.put(SHENZHEN, "深圳市");
            cities.put(CHONGQING, "重庆市");
            cities.put(CHENGDU, "成都市");
        }
    }

    public static class account {
        public static final String type = "type";//1注册， 2忘记登陆密码， 3忘记交易密码、5修改交易密码、6修改登陆密码
        public static final int REGISTER = 1;
        public static final int FORGET_PWD = 2;
        public static final int FORGET_PAY_PWD = 3;
        public static final int CHANGE_PAY_PWD = 5;
        public static final int CHANGE_LOGIN_PWD = 6;
    }

    public static final class job {
        public static final String TITLE = "title";
        public static final String KEYWORD = "keyword";
        public static final String ID = "id";
        public static final String CITY = "city";
        public static final String LIST_TYPE = "listtype";
        public static final String DATA = "data";
        public static final String STATE = "state";

        /**
         * These are int codes, unlike the String codes below, which must be compared with equals.
         */
        public static final int JOB_DESC = 1;
        public static final int JOB_CONTRACT = 2;
        public static final int JOB_ATTENTION = 3;

        //支付类型
        public static final String PAY_DAY = "1";
        public static final String PAY_WEEK = "2";
        public static final String PAY_MONTH = "3";
        public static final String PAY_END = "4";
        public static HashMap<String, String> payTypes;

        //兼职类型
        public static final String JOB_WEEK = "1";
        public static final String JOB_DAY = "2";
        public static final String JOB_SUMMER = "3";
        public static final String JOB_INTERN = "4";
        public static final String JOB_LONG = "5";
        public static HashMap<String, String> jobTypes;

        //申请状态
        public static final String YIBAOMING = "1";
        /**
         * The application statuses "1" to "4" have no display map, unlike the other code groups in
         * this class.
         */
        public static final String YILUYONG = "2";
        public static final String JINXINGZHONG = "3";
        public static final String YIWANCHENG = "4";

        //性别
        public static final String MAN = "1";
        public static final String WOMAN = "2";
        public static final String NONE = "3";
        public static HashMap<String, String> sex;

        //学历
        public static final String XIAOXUE = "1";
        public static final String CHUZHONG = "2";
        public static final String GAOZHONG = "3";
        public static final String DAXUE = "4";
        public static final String BUXIAN = "5";
        public static HashMap<String, String> eudcation;

        static {
            // payTypes and eudcation iterate in constant order, but jobTypes is filled with
            // JOB_DAY ("2") before JOB_WEEK ("1"), so its iteration starts at key "2".
            payTypes = new LinkedHashMap<>();
            payTypes.put(PAY_DAY, "日结");
            payTypes.put(PAY_WEEK, "周结");
            payTypes.put(PAY_MONTH, "月结");
            payTypes.put(PAY_END, "完工结");

            jobTypes = new LinkedHashMap<>();
            jobTypes.put(JOB_DAY, "日常兼职");
            jobTypes.put(JOB_WEEK, "周末兼职");
            jobTypes.put(JOB_SUMMER, "寒暑假工");
            jobTypes.put(JOB_INTERN, "实习岗位");
            jobTypes.put(JOB_LONG, "长期工");

            // job.sex is keyed by codes "1" to "3", whereas user.sex is keyed by the display text
            // itself, so a key from one map does not work in the other.
            sex = new LinkedHashMap<>();
            sex.put(MAN, "男");
            sex.put(WOMAN, "女");
            sex.put(NONE, "不限");

            // Here "5" maps to the no-requirement label, while user.education maps "5" to a degree
            // level, so the same code means different things in the two maps.
            eudcation = new LinkedHashMap<>();
            eudcation.put(XIAOXUE, "小学");
            eudcation.put(CHUZHONG, "初中");
            eudcation.put(GAOZHONG, "高中");
            eudcation.put(DAXUE, "大学");
            eudcation.put(BUXIAN, "不限");
        }
    }

    public static final class company {
        /**
         * IS_AUTH holds the same "is_auth" string as user.IS_AUTH, so either constant names the
         * same key.
         */
        public static final String ID = "id";
        public static final String IS_AUTH = "is_auth";
    }

}
