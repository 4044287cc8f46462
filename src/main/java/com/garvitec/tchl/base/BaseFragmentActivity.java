/*
 * Subclasses supply the layout and three hooks. onCreate sets up the shared state before calling
 * them, so mServiceManager, selectImg and picAdapter are ready inside onActCreate. Results from
 * both photo requests go through onActivityResult into selectImg, which picAdapter shows and
 * getImgArray encodes. Cookie and token events from EventBus act only on the screen that is
 * between onResume and onPause.
 */
package com.garvitec.tchl.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.ui.adapter.ImageAdapter;
import com.garvitec.tchl.ui.view.TipsDialog;
import com.garvitec.tchl.utils.CommonUtils;
import com.garvitec.tchl.utils.ImageUtils;
import com.garvitec.tchl.utils.IntentUtils;
import com.pridedor.koalabear.widgets.loading.CommonLoadingDialog;
import com.pridedor.sdmoney.common.ServiceManager;
import com.pridedor.sdmoney.common.cookie.CookieEvent;
import com.pridedor.sdmoney.common.token.TokenEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Base of the app's screens. onCreate runs: layout, ButterKnife bind, EventBus register,
 * onActCreate, initData, initView. Also loading/tips dialogs, photo picking into selectImg
 * (shown by picAdapter), and going back to login when the session expires.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    /**
     * Request codes let onActivityResult tell apart the multi-photo and single-photo picks from
     * other results.
     */
    private static final int REQUEST_PICK_PHOTOS = 1001;
    private static final int REQUEST_PICK_PHOTO = 1002;
    /**
     * Limit on selectImg when photos are added through picAdapter's click.
     */
    private static final int MAX_PHOTOS = 9;

    protected Context mContext;
    protected ServiceManager mServiceManager;
    protected List<Uri> selectImg;
    protected ImageAdapter picAdapter;

    private CommonLoadingDialog mLoadingDialog;
    /**
     * Set in onResume and cleared in onPause, so only the visible screen handles an expired login.
     */
    private boolean mForeground;

    public abstract int getLayout();

    public abstract void onActCreate(Bundle savedInstanceState);

    public abstract void initData();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mServiceManager = TchlApp.getInstance().getServiceManager();
        setContentView(getLayout());
        // Views are bound before any hook runs, so bound fields can be used in onActCreate.
        ButterKnife.bind(this);
        // selectImg has to exist before picAdapter is built, because the adapter is given this
        // same list to display.
        selectImg = new ArrayList<>();
        picAdapter = new ImageAdapter(this, selectImg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 9 photos already chosen the click does nothing; with 3 chosen the picker
                // allows 9 - 3 = 6 more.
                if (selectImg.size() < MAX_PHOTOS) {
                    ImageSelector.builder().setSingle(false)
                            .setMaxSelectCount(MAX_PHOTOS - selectImg.size())
                            .start(BaseFragmentActivity.this, REQUEST_PICK_PHOTOS);
                }
            }
        });
        // Registered before the hooks run and unregistered in onDestroy; each registration needs
        // that matching unregister.
        EventBus.getDefault().register(this);
        onActCreate(savedInstanceState);
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mForeground = false;
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity goes away would outlive its window, so it is
        // closed first.
        dismissLoading();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void showLoading() {
        // The dialog is built on first use and then reused for every later call.
        if (mLoadingDialog == null) {
            mLoadingDialog = new CommonLoadingDialog.Builder(this).build();
        }
        // Skipping a finishing activity avoids showing a dialog on a window being torn down; the
        // isShowing check prevents showing it twice.
        if (!isFinishing() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showTipsDialog(String msg) {
        TipsDialog dialog = new TipsDialog(this);
        dialog.message(msg);
        // In single-action mode the one button is set through leftAction.
        dialog.setSingleActionMode(true);
        dialog.leftAction("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Not enough balance: cancel, or go to recharge.
     */
    public void showNoMoneyDialog() {
        TipsDialog dialog = new TipsDialog(this);
        dialog.message("余额不足，请充值");
        dialog.setDoubleActionMode();
        dialog.leftAction("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.rightAction("去充值", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                IntentUtils.turnToRechargeAct(mContext);
            }
        });
        dialog.show();
    }

    /**
     * Picks one photo (camera or album) cropped to aspectX:aspectY; it replaces selectImg.
     */
    public void showPickPhotoDialog(int aspectX, int aspectY) {
        // The cast keeps the ratio fractional: 16 and 9 give about 1.78, where integer division
        // would give 1.
        ImageSelector.builder().setSingle(true).setCrop(true)
                .setCropRatio((float) aspectX / aspectY)
                .start(this, REQUEST_PICK_PHOTO);
    }

    /**
     * The picked images as Base64 JPEG data URIs, in order.
     */
    public String[] getImgArray() {
        // Each image is read from its file and encoded on the calling thread, in selectImg order;
        // an empty selection gives an empty array.
        String[] imgs = new String[selectImg.size()];
        for (int i = 0; i < imgs.length; i++) {
            imgs[i] = ImageUtils.Bitmap2StrByBase64(CommonUtils.getImgPath(mContext, selectImg.get(i)));
        }
        return imgs;
    }

    public List<Uri> getImgUris() {
        // Returns the list that picAdapter also shows, so changes made through it appear in the
        // adapter after a notify.
        return selectImg;
    }

    /**
     * Adds picked images to selectImg before subclasses (which call super first) read it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled, have no data, or come from other requests return right after
        // super, leaving selectImg as it was.
        if (resultCode != RESULT_OK || data == null
                || (requestCode != REQUEST_PICK_PHOTOS && requestCode != REQUEST_PICK_PHOTO)) {
            return;
        }
        // A single pick replaces the earlier selection; a multi pick appends to it.
        if (requestCode == REQUEST_PICK_PHOTO) {
            selectImg.clear();
        }
        for (String path : data.getStringArrayListExtra(ImageSelector.SELECT_RESULT)) {
            selectImg.add(ImageUtils.getImgUri(path));
        }
        // picAdapter shares selectImg, so notifying is enough to show the new images.
        picAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCookieEvent(CookieEvent event) {
        onLoginExpired();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenEvent(TokenEvent event) {
        onLoginExpired();
    }

    /**
     * Only the screen in front reacts, as SettingActivity's logout does.
     */
    private void onLoginExpired() {
        // clearLogInfo runs before the login screen opens, so that screen starts with no saved
        // session. The 1 passed to turnToLoginAct is kept as it stands.
        if (mForeground) {
            UserInfoCache.getCache().clearLogInfo();
            IntentUtils.turnToLoginAct(mContext, 1);
        }
    }
}
