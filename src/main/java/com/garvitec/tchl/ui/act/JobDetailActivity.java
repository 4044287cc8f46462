/*
 * Displays one job posting and the actions a job seeker can take on it: share, follow, enroll or
 * cancel, chat, apply for completion, review, read the contract and notes, report the company, and
 * open driving directions. initData starts Baidu location, creates the presenter, gives it the job
 * id and asks for the detail. The presenter answers through the View callbacks below. jobDetail()
 * fills the screen and stores the response, contract, employer id, bond amounts and destination
 * coordinates in fields that the click handlers later read. Each location fix is pushed into the
 * presenter, which then supplies the route origin. Enrolling passes through a tips dialog, then a
 * payment-password dialog, then presenter.enroll.
 */
package com.garvitec.tchl.ui.act;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.pridedor.koalabear.widgets.normal.NormalHeaderView;
import com.pridedor.sdmoney.common.utils.LogUtil;
import com.pridedor.sdmoney.common.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garvitec.tchl.R;
import com.garvitec.tchl.api.baidu.LocationService;
import com.garvitec.tchl.api.baidu.LocationUtils;
import com.garvitec.tchl.base.BaseFragmentActivity;
import com.garvitec.tchl.modle.UserInfoCache;
import com.garvitec.tchl.modle.resp.JobDetailResp;
import com.garvitec.tchl.presenter.JobDetailPresenter;
import com.garvitec.tchl.ui.adapter.ImageAdapter;
import com.garvitec.tchl.ui.view.TipsDialog;
import com.garvitec.tchl.ui.view.paypass.PassWordDialog;
import com.garvitec.tchl.ui.view.paypass.impl.DialogCompleteListener;
import com.garvitec.tchl.utils.CommonUtils;
import com.garvitec.tchl.utils.CommonViewUtils;
import com.garvitec.tchl.utils.ImageUtils;
import com.garvitec.tchl.utils.IntentUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.rong.imkit.RongIM;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class JobDetailActivity extends BaseFragmentActivity implements JobDetailPresenter.View {
    @BindView(R.id.header_layout)
    NormalHeaderView mViewHead;
    @BindView(R.id.company_logo)
    SimpleDraweeView mSdvCompanyLogo;
    @BindView(R.id.job_detail_share)
    TextView mTvShare;
    @BindView(R.id.job_detail_name)
    TextView mTvJobName;
    @BindView(R.id.job_detail_follow)
    TextView mTvFollow;
    @BindView(R.id.job_detail_time)
    TextView mTvJobTime;
    @BindView(R.id.job_detail_people)
    TextView mTvJobPeople;
    @BindView(R.id.job_detail_enroll)
    TextView mTvEnroll;
    @BindView(R.id.job_detail_other)
    TextView mTvOther;
    @BindView(R.id.job_detail_salary)
    TextView mTvSalary;
    @BindView(R.id.job_detail_salary_type)
    TextView mTvSalaryType;
    @BindView(R.id.job_detail_work_date)
    TextView mTvWorkDate;
    @BindView(R.id.job_detail_work_time)
    TextView mTvWorkTime;
    @BindView(R.id.job_detail_city)
    TextView mTvCity;
    @BindView(R.id.company_name)
    TextView mTvCompanyName;
    @BindView(R.id.job_detail_address)
    TextView mTvAddress;
    @BindView(R.id.ratingbar)
    MaterialRatingBar mRatingBar;
    @BindView(R.id.ratingbar_score)
    TextView mTvScore;

    @BindView(R.id.job_detail_description)
    TextView mTvDescription;
    @BindView(R.id.job_detail_demand)
    TextView mTvDemand;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    int recruitnum;// 雇主需求人数
    /**
     * Filled from the detail's laborcontract; while it is null or empty, tapping the contract
     * entry does nothing.
     */
    String contract;// 合同
    /**
     * Employer user id as text, built as userid + "". It stays null until the detail arrives and
     * is passed to the report screen.
     */
    String bUserid;// 雇主Id
    /**
     * Bond shown in the enroll dialog when presenter.getIsEnroll() is 0; it is 0.0 until the
     * detail arrives.
     */
    double position_bond;//需要缴纳保证金
    /**
     * Amount shown in the same dialog when the user is already enrolled (isEnroll not 0).
     */
    double cacle_money;//如果取消将要扣除的金额
    /**
     * Left icon closes the screen. Right icon opens the report screen for this job and employer,
     * or the login screen with 0 when no user is logged in.
     */
    private NormalHeaderView.OnHeaderClickListener headerClickListener = new NormalHeaderView.OnHeaderClickListener() {
        @Override
        public void onLeftClick() {
            finish();
        }

        @Override
        public void onRightClick() {
            if (UserInfoCache.getCache().isLogin()) {
                IntentUtils.turnToReportAct(mContext, "company", presenter.getPid(), bUserid);
            } else {
                IntentUtils.turnToLoginAct(mContext, 0);
            }

        }
    };

    /**
     * Created in initData. Click handlers and the location listener dereference it, so it must
     * exist before they run.
     */
    JobDetailPresenter presenter;
    /**
     * Null until the first jobDetail() callback. The notes, "other" and location taps check it and
     * return early; the contract tap relies on contract instead.
     */
    JobDetailResp jobDetailResp;//详情bean

    /**
     * Success and cancel each show a toast. Errors are only logged, and onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA media) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable e) {
            LogUtil.e("onError():" + e.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            showToast("取消分享");
        }

        @Override
        public void onStart(SHARE_MEDIA media) {

        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_job_detail;
    }

    @Override
    public void onActCreate(Bundle savedInstanceState) {

    }

    /**
     * Location setup runs first. The presenter is then created, receives the pid and only after
     * that is asked for detail(), whose result comes back through jobDetail().
     */
    @Override
    public void initData() {
        initBaidu();
        // The job's pid from the launching intent. It is null if the extra is missing.
        String id = getIntent().getStringExtra("id");
        presenter = new JobDetailPresenter(this);
        presenter.onResume();

        // User info, including the payment password checked at enroll time, is fetched only for a
        // logged-in user. A logged-out user is sent to login before enroll reads it.
        if (UserInfoCache.getCache().isLogin()) {//已登录时请求用户信息
            presenter.getUserInfo();
        }

        presenter.setPid(id);
        presenter.detail();

    }

    @Override
    public void initView() {
        mViewHead.setTitle("职位详情");
        mViewHead.setRightIcon(R.drawable.zw_jubao);
        mViewHead.setHeaderClickListener(headerClickListener);
    }

    /**
     * Share, follow and enroll require a login. Company detail, contract, notes, the status button
     * and directions do not.
     */
    @OnClick({R.id.job_detail_share, R.id.job_detail_follow, R.id.company_ll, R.id.job_detail_enroll, R.id.job_detail_other, R.id.job_detail_location, R.id.job_detail_hetong, R.id.job_detail_careful})
    void click(View view) {
        switch (view.getId()) {
            case R.id.job_detail_share:// 分享
                if (UserInfoCache.getCache().isLogin()) {
                    openShare();
                } else {
                    IntentUtils.turnToLoginAct(mContext, 0);
                }
                break;
            case R.id.job_detail_follow:// 关注
                if (UserInfoCache.getCache().isLogin()) {
                    presenter.follow();
                } else {
                    IntentUtils.turnToLoginAct(mContext, 0);
                }
                break;
            case R.id.company_ll:// 公司详情
                // Uses the business id and auth flag that jobDetail() stored in the presenter.
                IntentUtils.turnToCompanyDetailAct(mContext, presenter.getBusinessid(), presenter.getIsauth());
                break;
            case R.id.job_detail_hetong:
                if (TextUtils.isEmpty(contract)) {
                    return;
                }
                Intent intent = new Intent(mContext, ContractActivity.class);
                intent.putExtra("isEditable", false);
                intent.putExtra("contract", contract);
                startActivity(intent);
                break;
            case R.id.job_detail_careful:// 注意事项，只读
                // The notes screen opens read-only. It opens only once the detail is loaded and
                // its attention text is non-empty.
                if (jobDetailResp == null || TextUtils.isEmpty(jobDetailResp.data.attention)) {
                    return;
                }
                Intent careful = new Intent(mContext, JobCareFulActivity.class);
                careful.putExtra("isEditable", false);
                careful.putExtra("content", jobDetailResp.data.attention);
                startActivity(careful);
                break;
            case R.id.job_detail_enroll://报名
                if (UserInfoCache.getCache().isLogin()) {
                    // Enrolling needs identify 0, a personal account, and a non-empty payment
                    // password. For example, identify 1 shows the switch-to-personal toast, and an
                    // empty password shows the set-password toast.
                    if (UserInfoCache.getCache().getIdentify() == 0) {//判断是否是商家，只有个人可以报名
                        if (!TextUtils.isEmpty(presenter.getPaypwd())) {//判断是否设置了支付密码
                            showTipsDialogWithTwoBtn();
                        } else {
                            showToast("未设置支付密码，请充值后进行设置");
                        }
                    } else {
                        showToast("您现在身份是商家，请切换至个人后进行报名");
                    }
                } else {
                    IntentUtils.turnToLoginAct(mContext, 0);
                }
                break;
            case R.id.job_detail_other:// 根据状态：聊天、申请完工或评价
                int action = 0;
                if (jobDetailResp == null) {
                    return;
                }
                // The status string picks an action. "1" opens a private chat with the employer,
                // "2" applies for completion of the pid, and "3" opens the review screen. Any
                // other value gives -1, which matches no case below, so the tap does nothing.
                String recruittype = jobDetailResp.data.recruittype;
                switch (recruittype) {
                    case "1":// 可完工  和他聊聊
                        action = 0;
                        break;
                    case "2":// 待完工  等待验收
                        action = 1;
                        break;
                    case "3":// 已验收  去评价
                        action = 2;
                        break;
                    default:// 不可操作
                        action = -1;
                        break;
                }
                switch (action) {
                    case 0:
                        RongIM.getInstance().startPrivateChat(mContext,
                                jobDetailResp.data.userid + "", jobDetailResp.data.businessname);
                        break;
                    case 1:
                        presenter.applyComplete(jobDetailResp.data.pid);
                        break;
                    case 2:
                        // bpuserid and businessid both receive the employer's userid, and the
                        // review type is fixed to "2".
                        Bundle bundle = new Bundle();
                        bundle.putString("bpuserid", jobDetailResp.data.userid + "");
                        bundle.putString("pid", jobDetailResp.data.pid + "");
                        bundle.putString("businessid", jobDetailResp.data.userid + "");
                        bundle.putString("type", "2");
                        IntentUtils.turnToCommentAct(mContext, bundle);
                        break;
                }
                break;
            case R.id.job_detail_location:
                // The origin is the last fix from the location listener, and the destination is
                // the job's coordinates parsed in jobDetail(). The origin stays at 0.0 until its fix
                // has arrived; before the detail has arrived the tap does nothing.
                if (jobDetailResp == null) {
                    return;
                }
                setUpBaiduAPPByLoca(presenter.getLatitude(), presenter.getLongitude(), LATITUDE_ZHONGDIAN, LONGTITUDE_ZHONGDIAN);
                break;
        }
    }

    /**
     * 报名提示
     */
    public void showTipsDialogWithTwoBtn() {
        TipsDialog dialog = new TipsDialog(mContext);
        if (presenter.getIsEnroll() == 0) {
            dialog.messageHtml("需缴纳保证金" + position_bond + "元<br><font color = '#00ff00'>违约扣款规则</font></br>");
        } else {
            dialog.messageHtml("将扣除" + cacle_money + "元的保证金<br><font color = '#00ff00'>违约扣款规则</font></br>");
        }
        dialog.setMessageLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SysMsgDetailActivity.class);
                intent.putExtra("type", 2);
                mContext.startActivity(intent);
            }
        });
        dialog.setDoubleActionMode();
        dialog.leftAction("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.rightAction("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showPayPassDialog();
            }
        });
        dialog.show();
    }

    /**
     * 输入支付密码 点击确定弹出框
     */
    private void showPayPassDialog() {
        // The entered text goes straight to presenter.enroll. The outcome returns through
        // enroll(), unEnroll() or noMoney().
        new PassWordDialog(mContext).setTitle("请输入支付密码").setCompleteListener(new DialogCompleteListener() {
            @Override
            public void dialogCompleteListener(String inputText) {
                presenter.enroll(inputText);// 确认输入，报名
            }
        }).show();
    }

    /**
     * 分享
     */
    private void openShare() {
        // The shared link and texts are fixed and do not depend on the job shown. The panel offers
        // four platforms, and results arrive in umShareListener.
        String url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.garvitec.tchl";//android client download
        LogUtil.d("share = " + url);
        UMImage image = new UMImage(this, R.mipmap.logo);
        UMWeb web = new UMWeb(url);
        web.setTitle("翰林兼职");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("大学生兼职，找翰林兼职");//描述
        new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .withMedia(web)
                .setCallback(umShareListener)
                .open();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showMessage(mContext, msg);
    }

    @Override
    public void showLoadingView() {
        showLoading();
    }

    @Override
    public void dismisLoadingView() {
        dismissLoading();
    }

    @Override
    public void jobDetail(JobDetailResp resp) {
        jobDetailResp = resp;
        // 信息
        recruitnum = resp.data.recruitnum;
        contract = resp.data.laborcontract;//合同
        bUserid = resp.data.userid + "";

        mTvJobName.setText(resp.data.pname);
        // This text is replaced at the later setText below. The shown time is the ptime value
        // formatted by CommonUtils, and Long.valueOf throws NumberFormatException if ptime is not
        // numeric.
        mTvJobTime.setText(resp.data.ptime + "发布");
        // For example, qynum 3 and recruitnum 10 give 已签约3人/招聘10.
        mTvJobPeople.setText("已签约" + resp.data.qynum + "人/招聘" + resp.data.recruitnum);
        mTvJobTime.setText(CommonUtils.getDateToString(Long.valueOf(resp.data.ptime)));
        mTvSalary.setText(resp.data.salary + "元");
        CommonViewUtils.setSalaryTypeView(mTvSalaryType, resp.data.salarytype);
        mTvWorkDate.setText("工作日期：" + resp.data.startdate + "-" + resp.data.enddate);
        mTvWorkTime.setText("工作时间：" + resp.data.starttime + "-" + resp.data.endtime);
        mTvCity.setText(resp.data.workplace);
        mTvCompanyName.setText(resp.data.businessname);
        // 要求
        mTvDescription.setText(TextUtils.isEmpty(resp.data.pdescribe) ? "无" : resp.data.pdescribe);
        String sex;
        // psex "1" means male and "2" female. Anything else, including an empty string, shows no
        // restriction; a null psex would throw in the string switch.
        switch (resp.data.psex) {
            case "1":
                sex = "男";
                break;
            case "2":
                sex = "女";
                break;
            default:
                sex = "不限性别";
                break;
        }
        // Shows four numbered lines joined by newlines: sex, age, education and other.
        mTvDemand.setText("1.性别：" + sex + "\n2.年龄：" + resp.data.page + "\n3.文化程度：" + resp.data.peducation + "\n4.其他：" + resp.data.pother);
        ImageUtils.loadImg(mSdvCompanyLogo, resp.data.img);
        // These presenter values drive the follow toggle, the enroll/cancel dialog text and the
        // company-detail launch.
        presenter.setFolow(resp.data.is_follow);
        presenter.setIsEnroll(resp.data.is_enroll);
        presenter.setBusinessid(resp.data.businessid + "");
        presenter.setIsauth(resp.data.is_auth + "");
        restoreImgData(resp.data.pimg);
        position_bond = resp.data.position_bond;//需要缴纳保证金
        cacle_money = resp.data.cancel_money;//如果取消将要扣除的金额
        // latitude and longitude arrive as strings. A missing or empty value leaves 0.0; a
        // non-numeric one makes parseDouble throw.
        LATITUDE_ZHONGDIAN = TextUtils.isEmpty(resp.data.latitude) ? 0 : Double.parseDouble(resp.data.latitude);
        LONGTITUDE_ZHONGDIAN = TextUtils.isEmpty(resp.data.longitude) ? 0 : Double.parseDouble(resp.data.longitude);
        // Score arrives in tenths. For example, 45 shows as 4.5 in both the label and the rating
        // bar.
        mTvScore.setText(resp.data.score / 10f + "");
        mRatingBar.setRating(resp.data.score / 10f);
        // For an enrolled user, recruittype sets the label of the status button and whether the
        // enroll button stays. Labels for "1", "2" and "3" match the actions in click(); the other
        // labels only display, since tapping them maps to -1.
        if (resp.data.is_enroll == 1) {
            mTvOther.setVisibility(View.VISIBLE);
            switch (resp.data.recruittype) {
                case "0":
                    mTvOther.setVisibility(View.GONE);
                    break;
                case "1":
                    mTvOther.setText("和他聊聊");
                    // In state "1" the enroll button stays enabled only when
                    // CommonUtils.isDateOneBigger(startdate, current time) is true; otherwise it
                    // is hidden.
                    if (CommonUtils.isDateOneBigger(resp.data.startdate, CommonUtils.getCurrentTime())) {
                        mTvEnroll.setEnabled(true);
                    } else {
                        mTvEnroll.setVisibility(View.GONE);
                    }
                    break;
                case "2":
                    mTvOther.setText("等待验收");
                    mTvEnroll.setVisibility(View.GONE);
                    break;
                case "3":
                    mTvOther.setText("去评价");
                    mTvEnroll.setVisibility(View.GONE);
                    break;
                // State "4" returns to the not-enrolled layout and resets isEnroll to 0, so the
                // next enroll tap shows the bond to pay rather than the cancellation deduction.
                case "4":
                    mTvOther.setVisibility(View.GONE);
                    mTvEnroll.setText("我要报名");
                    mTvEnroll.setVisibility(View.VISIBLE);
                    presenter.setIsEnroll(0);
                    break;
                case "5":
                    mTvOther.setText("被解雇");
                    mTvEnroll.setVisibility(View.GONE);
                    mTvEnroll.setEnabled(false);
                    break;
                case "6":
                    mTvOther.setText("已评价");
                    mTvEnroll.setVisibility(View.GONE);
                    break;
                case "7":
                    mTvOther.setText("被拒绝");
                    mTvEnroll.setVisibility(View.GONE);
                    break;
                case "8":
                case "9":
                    mTvOther.setText("已投诉");
                    mTvEnroll.setVisibility(View.GONE);
                    break;
                default:
                    mTvOther.setVisibility(View.GONE);
                    mTvEnroll.setVisibility(View.GONE);
                    break;
            }

        } else {
            // For a user who is not enrolled, the status button is hidden. The enroll button keeps
            // its layout text and is enabled.
            mTvOther.setVisibility(View.GONE);
            mTvEnroll.setEnabled(true);
        }
    }

    /**
     * 根据逗号把图片string分割为数组
     *
     * @param imgStr 逗号分隔的图片地址
     */
    private void restoreImgData(String imgStr) {
        if (!TextUtils.isEmpty(imgStr)) {
            String[] split = imgStr.split(",");
            List<String> list = new ArrayList<>();
            if (split != null && split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    list.add(split[i]);
                }
            } else {
                list.add(imgStr);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setAdapter(new ImageAdapter(mContext, list));
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void followed() {
        // The follow toggle swaps both the label and the top drawable. unFollow below restores the
        // other pair.
        mTvFollow.setText("已关注");
        mTvFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.zw_guanzhu_01, 0, 0);
    }

    @Override
    public void unFollow() {
        mTvFollow.setText("关注");
        mTvFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.zw_guanzhu, 0, 0);
    }

    @Override
    public void enroll() {
        // After a successful enroll, the same button serves for cancelling. unEnroll below
        // restores the enroll label and hides the status button.
        mTvEnroll.setText("取消报名");
    }

    @Override
    public void unEnroll() {
        mTvEnroll.setText("我要报名");
        mTvOther.setVisibility(View.GONE);
    }

    @Override
    public void noMoney() {
        // Delegates to the inherited showNoMoneyDialog.
        showNoMoneyDialog();
    }




    /**
     * Destination coordinates, set from the detail's latitude and longitude in jobDetail().
     */
    private double LATITUDE_ZHONGDIAN;//终点纬度
    private double LONGTITUDE_ZHONGDIAN;//终点经度
    /**
     * Address of the latest location fix, used as the origin name in the map route. It is null
     * before the first fix, and string concatenation then writes "null".
     */
    private String STR_QIDIAN;//当前定位地址
    /**
     * Each fix stores its address here and its coordinates in the presenter, where the location
     * tap reads them as the route origin.
     */
    LocationService locationService = new LocationService() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            STR_QIDIAN = location.getAddrStr();
            presenter.setLatitude(location.getLatitude());
            presenter.setLongitude(location.getLongitude());
        }
    };

    /**
     * 初始化相关
     */
    private void initBaidu() {
        SDKInitializer.initialize(getApplicationContext());
        LocationUtils.getCache().init(getApplicationContext(), locationService);
    }


/**
     * 跳转百度地图APP --------- 驾车路线
     *
     * @param startLat       起点纬度
     * @param startLng       起点经度
     * @param destinationLat 终点纬度
     * @param destinationLng 终点经度
     */
    void setUpBaiduAPPByLoca(double startLat, double startLng, double destinationLat, double destinationLng) {
        try {
            Intent intent = Intent.getIntent("intent://map/direction?" +
                    "origin=latlng:" + startLat + "," + startLng + "|name:" + STR_QIDIAN + "&" +
                    "destination=latlng:" + destinationLat + "," + destinationLng + "|name:" + jobDetailResp.data.workplace + "&" +
                    "mode=driving&" +
                    "src=yourCompanyName|yourAppName" +
                    "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            //isInstall 是用来判断是否安装百度地图APP
            if (isInstallByread("com.baidu.BaiduMap")) {
                startActivity(intent); //启动调用
            } else {
                showToast("没有安装百度地图");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports true only when a directory for the package exists under /data/data, as seen by this
     * process.
     */
    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * Forwards activity results to UMShareAPI, which uses them to report share outcomes from the
     * platform apps to umShareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
