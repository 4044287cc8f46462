package com.garvitec.tchl.ui.act;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindDrawable;
import butterknife.BindView;

import com.pridedor.koalabear.widgets.normal.AppFragmentTabHost;
import com.pridedor.sdmoney.common.utils.DoubleClickEvent;
import com.pridedor.sdmoney.common.utils.LogUtil;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.garvitec.tchl.R;
import com.garvitec.tchl.api.im.IMConnectUtils;
import com.garvitec.tchl.api.push.PushUtils;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.DotEvent;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.ui.fragment.home.HomeFragment;
import com.garvitec.tchl.ui.fragment.home.MeFragment;
import com.garvitec.tchl.ui.fragment.home.MessageFragment;
import com.garvitec.tchl.utils.IntentUtils;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseFragmentActivity {
    @BindView(R.id.tabhost)
    AppFragmentTabHost mFragmentTabHost;
    @BindArray(R.array.koala_app_tabhost_array)
    String[] mTabhosts;
    String mLastTabId = "0";
    @BindDrawable(R.drawable.selector_tab_shop_bg)
    Drawable mTabProductDrawable;
    @BindDrawable(R.drawable.selector_tab_home_bg)
    Drawable mTabHomeDrawable;
    @BindDrawable(R.drawable.selector_tab_my_bg)
    Drawable mTabMyDrawable;

    Class[] mFragmentGroup = {HomeFragment.class, MessageFragment.class, MeFragment.class};
    private static final int REQUEST_PERMISSION = 20;

    @Override
    public void onActCreate(Bundle savedInstanceState) {


        mServiceManager.register();
    }

    @Override
    public void initData() {
        initTabs();   //初始化底部tab
        initPush(); //启动推送
        if (UserInfoCache.getCache().isLogin()){
            connectRM();
            addUnReadMessageCountChangedObserver();
        }
    }

    private void connectRM() {
        new IMConnectUtils(this).setConnectListener(new IMConnectUtils.OnConnectListener() {
            @Override
            public void onConnectSuccess() {
                LogUtil.i("onConnectSuccess");
            }

            @Override
            public void onConnectError() {
                ToastUtil.showMessage(mContext,"token失效，请重新登录");
                UserInfoCache.getCache().clearLogInfo();
                IntentUtils.turnToLoginAct(mContext,0);
            }
        });
    }

    @Override
    public void initView() {

    }


    DoubleClickEvent doubleClickEvent = new DoubleClickEvent() {
        @Override
        public void onSingleClick() {
            ToastUtil.showMessage(MainActivity.this, getString(R.string.app_exit_confirm));
        }

        @Override
        public void onDoubleClick() {
            finish();
        }
    };

    public void initTabs() {
        if (mFragmentTabHost != null) {
            mFragmentTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
            mFragmentTabHost.getTabWidget().setDividerDrawable(null);
            for (int i = 0; i < mTabhosts.length; i++) {
                final TabHost.TabSpec tabSpec = mFragmentTabHost.newTabSpec(String.valueOf(i)).setIndicator(getTabItemView(i));
                mFragmentTabHost.addTab(tabSpec, mFragmentGroup[i], null);
                final int finalI = i;
                mFragmentTabHost.getTabWidget().getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!UserInfoCache.getCache().isLogin()&& (finalI ==2||finalI==1)){
                            IntentUtils.turnToLoginAct(mContext,0);
                        }else {

                            mFragmentTabHost.onTabChanged(finalI + "");
                        }
                    }
                });
                mFragmentTabHost.setOnTabChangedListener(onTabChangeListener);

            }
        } else {
            LogUtil.i("null");
        }
        TextView tabView = (TextView) mFragmentTabHost.getTabWidget().getChildAt(0).findViewById(R.id.tab_item_tv);
        tabView.setSelected(true);
    }

    TabHost.OnTabChangeListener onTabChangeListener = new TabHost.OnTabChangeListener() {
        @Override
        public void onTabChanged(String s) {
            int current = Integer.valueOf(s);
            TextView tv = (TextView) mFragmentTabHost.getTabWidget().getChildAt(current).findViewById(R.id.tab_item_tv);
            TextView tvLast = (TextView) mFragmentTabHost.getTabWidget().getChildAt(Integer.parseInt(mLastTabId)).findViewById(R.id.tab_item_tv);
            tv.setSelected(true);
            tvLast.setSelected(false);
            tv.setEnabled(true);
            mLastTabId = s;
        }
    };

    public void setUnread(DotEvent event) {
        View v = mFragmentTabHost.getTabWidget().getChildAt(1).findViewById(R.id.sys_msg_read);
        if (event.imMsgNum > 0 || event.sysMsgNum > 0) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }


    }

    public View getTabItemView(int i) {
        View bottomTabItem = LayoutInflater.from(this).inflate(R.layout.view_main_tab_item, null);
        View unread = bottomTabItem.findViewById(R.id.sys_msg_read);
        TextView tv = (TextView) bottomTabItem.findViewById(R.id.tab_item_tv);
        unread.setVisibility(View.GONE);
        tv.setText(mTabhosts[i]);
        switch (i) {
            case 0:
                tv.setCompoundDrawablesWithIntrinsicBounds(null, mTabHomeDrawable, null, null);
                tv.setEnabled(true);
                break;
            case 1:
                tv.setCompoundDrawablesWithIntrinsicBounds(null, mTabProductDrawable, null, null);
                tv.setEnabled(true);
                break;
            case 2:
                tv.setCompoundDrawablesWithIntrinsicBounds(null, mTabMyDrawable, null, null);
                tv.setEnabled(false);
                break;
            default:
                return null;
        }
        return bottomTabItem;
    }

    @Override
    public void onBackPressed() {
        doubleClickEvent.onClick();
    }


    private void initPush() {
        PushUtils.getInstance().init(mContext);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length == 2  //选择的权限数量
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //用户同意使用write
                PushUtils.getInstance().initPush();

            } else {
                //用户不同意，自行处理即可
                PushUtils.getInstance().initPush();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    public void addUnReadMessageCountChangedObserver() {
        Conversation.ConversationType[] conversationTypes = new Conversation.ConversationType[]{
                Conversation.ConversationType.PRIVATE
        };
        UnReadMessageManager.getInstance().addObserver(conversationTypes, unReadMessageObserver);

    }

    IUnReadMessageObserver unReadMessageObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int i) {
            DotEvent event = new DotEvent();
            event.imMsgNum = i;
            EventBus.getDefault().post(event);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReadEvent(DotEvent event) {
        setUnread(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UnReadMessageManager.getInstance().removeObserver(unReadMessageObserver);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }
}
