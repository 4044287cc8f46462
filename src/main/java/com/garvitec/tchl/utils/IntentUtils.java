/*
 * Launch helpers: each static method builds an explicit Intent for one screen, or a dial Intent,
 * copies its arguments into extras and starts it from the given Context at once. No result is
 * requested and nothing is returned, so the target activity must read its data from the same extra
 * keys used here. Only the main and login helpers set launch flags. The other helpers start from
 * the Context as given, so they work when that Context is an Activity.
 */
package com.garvitec.tchl.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.donkingliang.imageselector.PreviewActivity;
import com.garvitec.tchl.ui.act.AddressActivity;
import com.garvitec.tchl.ui.act.AddressListActivity;
import com.garvitec.tchl.ui.act.BaomingActivity;
import com.garvitec.tchl.ui.act.BindBankCardActivity;
import com.garvitec.tchl.ui.act.CashActivity;
import com.garvitec.tchl.ui.act.ChangePwdActivity;
import com.garvitec.tchl.ui.act.CommentActivity;
import com.garvitec.tchl.ui.act.CompanyDetailActivity;
import com.garvitec.tchl.ui.act.ContractActivity;
import com.garvitec.tchl.ui.act.DescriptionActivity;
import com.garvitec.tchl.ui.act.IntegralActivity;
import com.garvitec.tchl.ui.act.JobCareFulActivity;
import com.garvitec.tchl.ui.act.JobDescriptionActivity;
import com.garvitec.tchl.ui.act.JobDetailActivity;
import com.garvitec.tchl.ui.act.JobListActivity;
import com.garvitec.tchl.ui.act.JobRequirementActivity;
import com.garvitec.tchl.ui.act.JobStructionActivity;
import com.garvitec.tchl.ui.act.LoginActivity;
import com.garvitec.tchl.ui.act.MainActivity;
import com.garvitec.tchl.ui.act.ModifyInfoActivity;
import com.garvitec.tchl.ui.act.ProfileActivity;
import com.garvitec.tchl.ui.act.ProfilePreviewActivity;
import com.garvitec.tchl.ui.act.PublishJobActivity;
import com.garvitec.tchl.ui.act.RechargeActivity;
import com.garvitec.tchl.ui.act.RegisterActivity;
import com.garvitec.tchl.ui.act.ReportActivity;
import com.garvitec.tchl.ui.act.SetPayPwdActivity;
import com.garvitec.tchl.ui.act.VerifyActivity;
import com.garvitec.tchl.ui.act.WalletActivity;
import com.garvitec.tchl.ui.act.WalletListActivity;

/**
 * 说 明：跳转活动工具类
 */
public class IntentUtils {

    /**
     * Used to return to the home screen with its back stack reset.
     */
    public static void turnToMainAct(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // setFlags replaces any flags already on the Intent; CLEAR_TOP finishes whatever sits
        // above an existing MainActivity in the task instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void turnToWalletAct(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }

    /**
     * The image selector library's preview screen is started with no extras, so it has only its
     * own state to show.
     */
    public static void turnToPicPreviewAct(Context context) {
        Intent intent = new Intent(context, PreviewActivity.class);
        context.startActivity(intent);
    }


    public static void turnToAddListAct(Context context) {
        Intent intent = new Intent(context, AddressListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The int "type" key is shared with the register, change-password, login and description
     * helpers; each target activity gives the value its own meaning.
     */
    public static void turnToAddressAct(Context context, int type) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void turnToIntegralAct(Context context) {
        Intent intent = new Intent(context, IntegralActivity.class);
        context.startActivity(intent);
    }

    public static void turnToJobStructionAct(Context context) {
        Intent intent = new Intent(context, JobStructionActivity.class);
        context.startActivity(intent);
    }

    /**
     * putExtras copies every entry of the bundle, so the comment screen receives exactly the keys
     * the caller placed in it.
     */
    public static void turnToCommentAct(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void turnToSetPayPwd(Context context) {
        Intent intent = new Intent(context, SetPayPwdActivity.class);
        context.startActivity(intent);
    }

    public static void turnToContractAct(Context context) {
        Intent intent = new Intent(context, ContractActivity.class);
        context.startActivity(intent);
    }

    public static void turnToJobCarefulAct(Context context) {
        Intent intent = new Intent(context, JobCareFulActivity.class);
        context.startActivity(intent);
    }

    public static void turnToJobDescriptionAct(Context context) {
        Intent intent = new Intent(context, JobDescriptionActivity.class);
        context.startActivity(intent);
    }

    public static void turnToJobRequriementAct(Context context) {
        Intent intent = new Intent(context, JobRequirementActivity.class);
        context.startActivity(intent);
    }

    public static void turnToVerifyAct(Context context) {
        Intent intent = new Intent(context, VerifyActivity.class);
        context.startActivity(intent);
    }

    public static void turnToPublishJobAct(Context context) {
        Intent intent = new Intent(context, PublishJobActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts the registration-form screen without extras, so it has no identifier passed in.
     */
    public static void turnToBaomingAct(Context context) {
        Intent intent = new Intent(context, BaomingActivity.class);
        context.startActivity(intent);
    }

    /**
     * The type lets the one registration screen serve more than one flow, read back under the
     * "type" key.
     */
    public static void turnToRegisterAct(Context context, int type) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void turnToWalletListAct(Context context) {
        Intent intent = new Intent(context, WalletListActivity.class);
        context.startActivity(intent);
    }

    /**
     * As with registration, the type selects which password flow the screen handles.
     */
    public static void turnToChangePwdAct(Context context, int type) {
        Intent intent = new Intent(context, ChangePwdActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void turnToBindCardAct(Context context) {
        Intent intent = new Intent(context, BindBankCardActivity.class);
        context.startActivity(intent);
    }

    public static void turnToCashAct(Context context) {
        Intent intent = new Intent(context, CashActivity.class);
        context.startActivity(intent);
    }

    public static void turnToRechargeAct(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    public static void turnToPhoneCall(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so it
        // needs no call permission; the user still confirms.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    /**
     * The company id goes under the generic "id" key, and the auth flag is passed as a String, so
     * the target must read both with string getters.
     */
    public static void turnToCompanyDetailAct(Context context, String company_id, String is_auth) {
        Intent intent = new Intent(context, CompanyDetailActivity.class);
        intent.putExtra("id", company_id);
        intent.putExtra("is_auth", is_auth);
        context.startActivity(intent);
    }

    /**
     * The job id shares the "id" key with the company, report and profile preview helpers.
     */
    public static void turnToJobDetailAct(Context context, String id) {
        Intent intent = new Intent(context, JobDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * As with the comment screen, the caller's bundle carries all filter data, so the keys are
     * defined by the caller and the list screen.
     */
    public static void turnToJobListAct(Context context, Bundle bundle) {
        Intent intent = new Intent(context, JobListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Three string extras: the report text or kind under "report", the item under "id", and the
     * user under "user_id".
     */
    public static void turnToReportAct(Context context, String report, String id, String user_id) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("report", report);
        intent.putExtra("id", id);
        intent.putExtra("user_id", user_id);
        context.startActivity(intent);
    }

    /**
     * The state string travels with the id so the preview can vary its display by state.
     */
    public static void turnToProfilePreviewAct(Context context, String id, String state) {
        Intent intent = new Intent(context, ProfilePreviewActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }

    public static void turnToProfileEditAct(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        context.startActivity(intent);
    }

    public static void turnToLoginAct(Context context, int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        // addFlags keeps any flags already set; NEW_TASK lets this start from a Context that is
        // not an Activity, which Android otherwise rejects.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void turnToModifyProfileAct(Context context) {
        Intent intent = new Intent(context, ModifyInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * The type and the current text under "data" go to one shared editing screen; the text can
     * prefill the field.
     */
    public static void turnToModifyDescriptionAct(Context context, int type, String data) {
        Intent intent = new Intent(context, DescriptionActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
}
