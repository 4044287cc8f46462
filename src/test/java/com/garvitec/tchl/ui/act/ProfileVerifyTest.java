/*
 * Tests profile editing and preview, avatar upload and the person, company and person-merchant
 * verification forms, each with a freshly registered account. Forms are filled by setting view
 * text directly; pickers are driven through the latest shown dialog, and submit-button enabling is
 * checked as fields are filled or cleared. After submission the tests read the user's info back
 * through TestSupport.userInfo. The dialog helpers act on ShadowDialog.getLatestDialog, so each
 * must run right after the click that opens its dialog, and each idles the main looper after
 * clicking.
 */
package com.garvitec.tchl.ui.act;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.garvitec.tchl.R;
import com.garvitec.tchl.TestSupport;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.resp.UserInfoResp;
import com.pridedor.koalabear.widgets.wheelview.AbstractWheelTextAdapter;
import com.pridedor.koalabear.widgets.wheelview.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile editing and preview, avatar upload, and the three verification forms, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ProfileVerifyTest {

    /** ButterKnife's click debouncing is static: a test stopped mid-way must not leave clicks off for the next. */
    @After
    public void releaseClicks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editedProfileShowsInPreview() throws Exception {
        TestSupport.registerAndLogin("13710000001", "abc123");
        ModifyInfoActivity modify = Robolectric.buildActivity(ModifyInfoActivity.class).setup().get();
        // Editing starts only after the loaded profile has put the registered phone into the form.
        TestSupport.waitFor(() -> modify.mEtPhone.getText().toString().equals("13710000001"));
        modify.mEtName.setText("李雷");
        modify.mTvSex.performClick();
        // Accepts whatever item the sex wheel currently shows; the value itself is never asserted.
        selectorDone();
        modify.mTvAge.performClick();
        // Age is chosen from an AlertDialog, not a wheel selector, so its positive button is
        // pressed.
        alertOk();
        modify.mTvEducation.performClick();
        selectorDone();
        modify.mEtPlace.setText("河南");
        modify.mEtSchool.setText("郑州大学");
        modify.mEtMajor.setText("数学");
        // the email is required too
        assertFalse(modify.mBtnSubmit.isEnabled());
        modify.mEtEmail.setText("lilei@example.com");
        assertTrue(modify.mBtnSubmit.isEnabled());
        // the name is required: clearing it last disables submit
        modify.mEtName.setText("");
        assertFalse(modify.mBtnSubmit.isEnabled());
        modify.mEtName.setText("李雷");
        modify.mBtnSubmit.performClick();
        TestSupport.waitFor(modify::isFinishing);

        // Type 2 with empty data opens the description editor as work experience, which the title
        // assertion confirms.
        Intent work = new Intent().putExtra("type", 2).putExtra("data", "");
        DescriptionActivity desc = Robolectric.buildActivity(DescriptionActivity.class, work).setup().get();
        assertEquals("工作经历", desc.mViewHead.getTitle().getText().toString());
        desc.mEtDescription.setText("超市理货三个月");
        desc.findViewById(R.id.description_submit).performClick();
        TestSupport.waitFor(desc::isFinishing);

        // Preview is opened for the user's own id with state "1".
        Intent own = new Intent().putExtra("id", UserInfoCache.getCache().getUserId()).putExtra("state", "1");
        ProfilePreviewActivity preview = Robolectric.buildActivity(ProfilePreviewActivity.class, own).setup().get();
        TestSupport.waitFor(() -> preview.mTvName.getText().toString().equals("姓名：李雷"));
        assertEquals("学校：郑州大学", preview.mTvSchool.getText().toString());
        assertEquals("联系电话：13710000001", preview.mTvPhone.getText().toString());
        assertEquals("超市理货三个月", preview.mTvWorkExp.getText().toString());
        UserInfoResp scored = TestSupport.userInfo();
        scored.data.personal_score = 47;
        // userInfo is called directly with a modified response, so the rating is checked without a
        // network round trip: a personal_score of 47 is expected to show 4.5 stars.
        preview.userInfo(scored);
        assertEquals(4.5f, preview.mRatingBar.getRating(), 0.01f);
    }

    @Test
    public void avatarIsUploaded() throws Exception {
        TestSupport.registerAndLogin("13710000002", "abc123");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TestSupport.waitFor(() -> profile.mTvName.getText().length() > 0);
        // A new account starts with an empty headimg; the upload counts as done once the server
        // info holds any non-empty value.
        assertEquals("", TestSupport.userInfo().data.headimg);
        TestSupport.pickPhoto(profile, profile.findViewById(R.id.profile_head_img));
        TestSupport.waitFor(() -> !TestSupport.userInfo().data.headimg.isEmpty());
    }

    @Test
    public void personVerificationNeedsItsPhotos() throws Exception {
        TestSupport.registerAndLogin("13710000003", "abc123");
        VerifyPersonActivity act = Robolectric.buildActivity(VerifyPersonActivity.class).setup().get();
        act.mEtName.setText("韩梅梅");
        act.mEtId.setText("410105200001011234");
        act.mEtSchool.setText("郑州大学");
        act.mEtMajor.setText("英语");
        act.mEtPhone.setText("13710000003");
        // All text fields are filled but sex is not chosen yet, so submit must still be off.
        assertFalse(act.mBtnSubmit.isEnabled());
        act.mTvSex.performClick();
        // The sex wheel for person verification must not offer the unrestricted option.
        assertFalse(selectorItems().contains("不限"));
        selectorDone();
        assertTrue(act.mBtnSubmit.isEnabled());

        act.mBtnSubmit.performClick();
        // An enabled button does not mean the ID photos are present; submitting without them gives
        // a toast and the activity stays open.
        TestSupport.waitFor(() -> "请上传身份证正反面照片".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());

        TestSupport.pickPhoto(act, act.mSdvZheng);
        TestSupport.pickPhoto(act, act.mSdvFan);
        act.mBtnSubmit.performClick();
        TestSupport.waitFor(act::isFinishing);
        // After a successful submit the user's person_auth is expected to read 0.
        assertEquals(0, TestSupport.userInfo().data.person_auth);
    }

    @Test
    public void companyVerificationSendsLegalPersonName() throws Exception {
        TestSupport.registerAndLogin("13710000004", "abc123");
        VerifyCompanyActivity act = Robolectric.buildActivity(VerifyCompanyActivity.class).setup().get();
        act.mEtCompanyName.setText("同城人力");
        act.mTvSquare.performClick();
        // The area picker is an AlertDialog that can appear after a delay, so the test waits for
        // it before pressing OK.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        alertOk();
        // Accepting the picker's defaults fills province, city and district separated by single
        // spaces.
        assertEquals("北京市 北京市 东城区", act.mTvSquare.getText().toString());
        act.mEtAdd.setText("东直门大街1号");
        act.mEtFarenId.setText("410105198001011234");
        act.mEtContactName.setText("王经理");
        act.mEtContactPhone.setText("13710000004");
        act.mEtIntro.setText("人力资源服务");
        TestSupport.pickPhoto(act, act.mSdvZhizhao);
        TestSupport.pickPhoto(act, act.mSdvZheng);
        TestSupport.pickPhoto(act, act.mSdvFan);
        TestSupport.pickPhoto(act, act.mSdvLogo);
        // every field but the legal person's name: submit stays off
        assertFalse(act.mBtnSubmit.isEnabled());
        act.mEtFarenName.setText("王芳");
        assertTrue(act.mBtnSubmit.isEnabled());
        act.mBtnSubmit.performClick();
        TestSupport.waitFor(act::isFinishing);
        // The company submit is expected to leave cbusiness_auth at 0.
        assertEquals(0, TestSupport.userInfo().data.cbusiness_auth);
    }

    @Test
    public void personMerchantVerification() throws Exception {
        TestSupport.registerAndLogin("13710000005", "abc123");
        VerifyPersonCompanyActivity act = Robolectric.buildActivity(VerifyPersonCompanyActivity.class).setup().get();
        act.mEtBusinessName.setText("小李水果");
        act.mEtNum.setText("410105199001011234");
        act.mEtTel.setText("13710000005");
        act.mEtIntro.setText("新鲜水果");
        act.mTvSex.performClick();
        selectorDone();
        act.mTvPlace.performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        alertOk();
        TestSupport.pickPhoto(act, act.mSdvZheng);
        TestSupport.pickPhoto(act, act.mSdvFan);
        // The name is typed while the address detail is still empty, so submit stays off.
        act.mEtName.setText("李明");
        assertFalse(act.mBtnSubmit.isEnabled());
        // detail typed last turns submit on; clearing the name turns it off again
        act.mEtDetail.setText("金水路2号");
        assertTrue(act.mBtnSubmit.isEnabled());
        act.mEtName.setText("");
        assertFalse(act.mBtnSubmit.isEnabled());
        act.mEtName.setText("李明");
        act.mBtnSubmit.performClick();
        TestSupport.waitFor(act::isFinishing);
        // The person-merchant submit is expected to leave pbusiness_auth at 0.
        assertEquals(0, TestSupport.userInfo().data.pbusiness_auth);
    }

    /** Picks the wheel's current item; idling lets ButterKnife's debounced clicks through again. */
    private static void selectorDone() {
        ShadowDialog.getLatestDialog().findViewById(R.id.selector_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String selectorItems() {
        // Only the first wheel in the selector container is read.
        ViewGroup wheels = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.wheel_selector_container);
        AbstractWheelTextAdapter adapter = (AbstractWheelTextAdapter) ((WheelView) wheels.getChildAt(0)).getViewAdapter();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < adapter.getItemsCount(); i++) {
            // Item texts are joined with a trailing space each, so callers test membership with a
            // substring check.
            items.append(adapter.getItemText(i)).append(' ');
        }
        return items.toString();
    }

    private static void alertOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
