/*
 * Constant event ids of the form taken by AnalyticsService.analyticsEvent, which hands each id
 * unchanged to MobclickAgent.onEvent. Field names number the events by area and screen: the first
 * digit follows the string prefix (1 for event_main, 2 for event_tools, 3 for event_my and
 * event_account, 4 for event_order), the next two digits pick the screen block, and the last two
 * count within it. Only the string value is reported, so a field can be renamed freely, but
 * editing a value changes the id the event is counted under.
 */
package com.pridedor.sdmoney.common.analytics;

/**
 * Every field is a compile-time constant String, so its value is copied into calling classes when
 * they compile; after changing a value, rebuild the callers too.
 */
public class Analytics {

    //首页
    public static final String e10001 = "event_main_message";
    public static final String e10002 = "event_main_product";
    public static final String e10003 = "event_main_declaration";
    public static final String e10004 = "event_main_banner";
    //报单
    public static final String e10101 = "event_main_declaration_one_query";
    /**
     * The declaration flow ids follow its steps: one, two, three, then the result screen, with
     * back, order and again as the result actions.
     */
    public static final String e10102 = "event_main_declaration_two_delete";
    public static final String e10103 = "event_main_declaration_two_new";
    public static final String e10104 = "event_main_declaration_two_old1";
    public static final String e10105 = "event_main_declaration_two_old2";
    public static final String e10106 = "event_main_declaration_three_before";
    public static final String e10107 = "event_main_declaration_three_after";
    public static final String e10108 = "event_main_declaration_result_back";
    public static final String e10109 = "event_main_declaration_result_order";
    public static final String e10110 = "event_main_declaration_result_again";

    /**
     * The two_sh ids continue the 101 block after e10110, so the next declaration id would be
     * e10113.
     */
    public static final String e10111 = "event_main_declaration_two_sh_new";
    public static final String e10112 = "event_main_declaration_two_sh_old";


    //工具
    public static final String e20001 = "event_tools_query";
    /**
     * Of the four tool entries, query, jianwei and calculator each have a detail block below (201,
     * 202, 203); material has none.
     */
    public static final String e20002 = "event_tools_jianwei";
    public static final String e20003 = "event_tools_calculator";
    public static final String e20004 = "event_tools_material";
    //查询
    public static final String e20101 = "event_tools_query_clear";
    /**
     * Query ids mix the query screen (clear, declaration) and its result screen (record,
     * declaration).
     */
    public static final String e20102 = "event_tools_query_declaration";
    public static final String e20103 = "event_tools_query_result_record";
    public static final String e20104 = "event_tools_query_result_declaration";
    //监委
    public static final String e20201 = "event_tools_jianwei_phone";
    public static final String e20202 = "event_tools_jianwei_address";
    //计算器
    public static final String e20301 = "event_tools_calculator_help";
    public static final String e20302 = "event_tools_calculator_compute";
    public static final String e20303 = "event_tools_calculator_clear";
    public static final String e20304 = "event_tools_calculator_expenses";
    public static final String e20305 = "event_tools_calculator_astringent";
    public static final String e20306 = "event_tools_calculator_qudao";
    //我的
    public static final String e30001 = "event_my_info";
    /**
     * Most my-page entries map to a block below in order: info 301, integral 302, wallet 303,
     * coupon 304, agent 306, statistics 307; brokerage, aboutus and feedback have no block, and
     * 305 holds mall ids.
     */
    public static final String e30002 = "event_my_brokerage";
    public static final String e30003 = "event_my_integral";
    public static final String e30004 = "event_my_wallet";
    public static final String e30005 = "event_my_coupon";
    public static final String e30006 = "event_my_agent";
    public static final String e30007 = "event_my_statistics";
    public static final String e30008 = "event_my_aboutus";
    public static final String e30009 = "event_my_feedback";
    //个人信息
    public static final String e30101 = "event_my_info_head";
    public static final String e30102 = "event_my_info_city";
    public static final String e30103 = "event_my_info_password";
    public static final String e30104 = "event_my_info_logout";
    //积分兑换
    public static final String e30201 = "event_my_integral_description";
    public static final String e30202 = "event_my_integral_convert";
    //我的钱包
    public static final String e30301 = "event_my_wallet_bankcard";
    /**
     * Nested actions such as bankcard_add and withdraw_back get the next free number rather than
     * one near their parent, so e30304 belongs with e30301.
     */
    public static final String e30302 = "event_my_wallet_withdraw";
    public static final String e30303 = "event_my_wallet_detail";
    public static final String e30304 = "event_my_wallet_bankcard_add";
    public static final String e30305 = "event_my_wallet_withdraw_back";
    public static final String e30306 = "event_my_wallet_withdraw_complete";
    //优惠券
    public static final String e30401 = "event_my_coupon_convert";
    //产品兑换
    public static final String e30501 = "event_my_mall_convert";
    /**
     * The mall dialog and result ids share the 305 block with e30501, dialog ids first, then
     * result ids.
     */
    public static final String e30502 = "event_my_mall_dialog_sub";
    public static final String e30503 = "event_my_mall_dialog_add";
    public static final String e30504 = "event_my_mall_dialog_next";
    public static final String e30505 = "event_my_mall_dialog_confirm";
    public static final String e30506 = "event_my_mall_result_share";
    public static final String e30507 = "event_my_mall_result_coupon";
    //获取商户客户
    public static final String e30601 = "event_my_agent_new_agent";
    public static final String e30602 = "event_my_agent_sign_new_agent";
    public static final String e30603 = "event_my_agent_contact";
    public static final String e30604 = "event_my_agent_result_back";
    public static final String e30605 = "event_my_agent_result_complete";
    //统计
    public static final String e30701 = "event_my_statistics_one_week";
    /**
     * Statistics ids cover the preset ranges from one week to two months, then the custom range
     * with its start and end.
     */
    public static final String e30702 = "event_my_statistics_two_week";
    public static final String e30703 = "event_my_statistics_three_week";
    public static final String e30704 = "event_my_statistics_one_month";
    public static final String e30705 = "event_my_statistics_two_month";
    public static final String e30706 = "event_my_statistics_custom";
    public static final String e30707 = "event_my_statistics_custom_start";
    public static final String e30708 = "event_my_statistics_custom_end";
    //登录找回密码
    public static final String e30801 = "event_account_password_forget_code_back";
    /**
     * Account ids live in the 308 block of the my area although their strings start with
     * event_account.
     */
    public static final String e30802 = "event_account_password_modify_code_back";
    //订单列表
    public static final String e40101 = "event_order_list_search";
    /**
     * List button ids mirror the detail ids in the same order, offset by two: e40105 (list pay)
     * matches e40203 (detail pay), and e40110 matches e40208.
     */
    public static final String e40102 = "event_order_list_detail";
    public static final String e40103 = "event_order_list_button_reserve_visit";
    public static final String e40104 = "event_order_list_button_reserve_visit_cancle";
    public static final String e40105 = "event_order_list_button_pay";
    public static final String e40106 = "event_order_list_button_confirm_contract";
    public static final String e40107 = "event_order_list_button_reserve_entered";
    public static final String e40108 = "event_order_list_button_reserve_entered_cancle";
    public static final String e40109 = "event_order_list_button_submit_order";
    public static final String e40110 = "event_order_list_button_modify_contract";
    //订单详情
    public static final String e40201 = "event_order_detail_reserve_visit";
    /**
     * Keep this block aligned with the list buttons above when adding an action to either.
     */
    public static final String e40202 = "event_order_detail_reserve_visit_cancle";
    public static final String e40203 = "event_order_detail_pay";
    public static final String e40204 = "event_order_detail_confirm_contract";
    public static final String e40205 = "event_order_detail_reserve_entered";
    public static final String e40206 = "event_order_detail_reserve_entered_cancle";
    public static final String e40207 = "event_order_detail_submit_order";
    public static final String e40208 = "event_order_detail_modify_contract";
}
