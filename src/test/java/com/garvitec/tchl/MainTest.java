/*
 * Robolectric tests that drive MainActivity against the local backend that TestSupport starts.
 * They cover the tab bar, the home job list and banners, the login redirect for logged-out users,
 * the unread dot and message pager for a logged-in user, and keyword filtering. Most tests first
 * call StartApp.publishJobs so the server holds StartApp.JOBS, then StartApp.launchMain to build
 * the activity with location granted. Server replies are handled on the main looper, so every
 * check that depends on one goes through TestSupport.waitFor, which idles that looper until the
 * condition holds or ten seconds pass.
 */
package com.garvitec.tchl;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.garvitec.tchl.modle.resp.JobListResp;
import com.garvitec.tchl.ui.act.BannerActivity;
import com.garvitec.tchl.ui.act.LoginActivity;
import com.garvitec.tchl.ui.act.MainActivity;
import com.garvitec.tchl.ui.adapter.JobAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.pridedor.koalabear.widgets.ScrollViewpager;
import com.pridedor.koalabear.widgets.normal.Banner;
import com.pridedor.koalabear.widgets.normal.BannerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test that creates an account uses its own phone number.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void startsOnHomeWithThreeTabsTheServersJobsAndBanners() throws Exception {
        // A company registers, publishes the three JOBS and logs out again, so the home screen
        // below is seen logged out with those jobs on the server.
        StartApp.publishJobs("13800000101");
        MainActivity main = StartApp.launchMain();
        // The tabs are filled by the real TabHost code because RealTabHost replaces Robolectric's
        // own shadow.
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", ((TextView) tabs.getChildTabViewAt(0).findViewById(R.id.tab_item_tv)).getText());
        assertEquals("我的", ((TextView) tabs.getChildTabViewAt(2).findViewById(R.id.tab_item_tv)).getText());
        // The last published job name on screen means the job list reply has arrived and been
        // bound.
        TestSupport.waitFor(() -> StartApp.texts(main.getWindow().getDecorView()).contains(StartApp.JOBS[2][0]));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // LRecyclerView wraps the JobAdapter in an LRecyclerViewAdapter, so the inner adapter is
        // unwrapped to read its live data list.
        List<JobListResp.DataBean> jobs = ((JobAdapter) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter()).getmData();
        // Position 2 must hold the first published job, and its business name comes from the
        // verification done in publishJobs.
        assertEquals(StartApp.JOBS[0][0], jobs.get(2).pname);
        assertEquals("同城人力", jobs.get(2).businessname);

        // The banner's ViewPager is inflated from the widgets library's layout, so its id comes
        // from that library's R class.
        ViewPager banner = main.findViewById(com.pridedor.koalabear.widgets.R.id.sdf_widget_banner_viewpager);
        // The current adapter is kept so the wait below can tell when the hot option has installed
        // a new banner set.
        PagerAdapter firstBanners = banner.getAdapter();
        main.findViewById(R.id.header_rg_hot).performClick();
        // Both a new adapter and at least one page view are needed before a page can be clicked.
        TestSupport.waitFor(() -> banner.getAdapter() != firstBanners && banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        // The shadow records the started intent instead of launching it, so the banner click is
        // checked by its target class.
        assertEquals(BannerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannersRefreshToNoneAndBackAndStopWithTheirScreen() throws Exception {
        // The activity is built here rather than through launchMain, so the backend is started and
        // location granted by hand.
        TestSupport.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        BannerLayout home = main.findViewById(R.id.home_banner);
        ViewPager pager = home.findViewById(com.pridedor.koalabear.widgets.R.id.sdf_widget_banner_viewpager);
        // The server's own banners must be showing before they are replaced by hand.
        TestSupport.waitFor(() -> pager.getChildCount() > 0);
        // an empty refresh hides the home banner while its loop ticks on
        home.setBannerData(new ArrayList<Banner>());
        assertEquals(View.GONE, home.getVisibility());
        // Three seconds of looper time let the banner loop tick with an empty list; an exception
        // thrown by a tick would surface from this call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // one made in code: empty first, then two banners, then the same list refreshed
        BannerLayout built = new BannerLayout(main);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(built);
        // A layout built in code with no XML attributes gets an empty list first, then two
        // banners.
        built.setBannerData(new ArrayList<Banner>());
        List<Banner> two = new ArrayList<>(Arrays.asList(new Banner(), new Banner()));
        built.setBannerData(two);
        assertEquals(View.VISIBLE, built.getVisibility());
        // The same list object is passed again; the size check shows the layout neither cleared
        // nor extended the list it was given.
        built.setBannerData(two);
        assertEquals(2, two.size());

        // two banners again: they turn until their screen closes
        home.setBannerData(Arrays.asList(new Banner(), new Banner()));
        // The listener is added only after the pages are back, so only turns from here on are
        // counted.
        TestSupport.waitFor(() -> home.getVisibility() == View.VISIBLE && pager.getChildCount() > 0);
        // A one-element array, because the anonymous listener can capture only an effectively
        // final variable yet must increase the count.
        int[] turns = {0};
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                turns[0]++;
            }
        });
        // Three seconds of looper time must select at least one page, so the banners turn on their
        // own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(turns[0] > 0);
        // The count is sampled right after destroy; if it still grew over the next five seconds,
        // the loop would be outliving its screen.
        screen.pause().stop().destroy();
        int closed = turns[0];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(closed, turns[0]);
    }

    @Test
    public void loggedOutMeAndMessageTabsOpenLogin() {
        MainActivity main = StartApp.launchMain();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        // getNextStartedActivity consumes the intent it returns, so each pass sees only the start
        // caused by its own click.
        for (int tab = 1; tab <= 2; tab++) {
            tabs.getChildTabViewAt(tab).performClick();
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The content fragment is still tagged "0" because the refused tab clicks did not switch
        // fragments.
        assertEquals("0", main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getTag());
    }

    @Test
    public void loggedInUserGetsTheUnreadDotMessageListsAndMeCardAgainAfterHome() throws Exception {
        // registerAndLogin keeps the login in UserInfoCache, so MainActivity starts logged in; the
        // user id later identifies the me card.
        int userid = TestSupport.registerAndLogin("13800000102", "123456").data.userid;
        MainActivity main = StartApp.launchMain();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        View dot = tabs.getChildTabViewAt(1).findViewById(R.id.sys_msg_read);
        assertEquals(View.GONE, dot.getVisibility());
        // A private text message delivered through RongIM raises the unread count and shows the
        // dot; clearing that conversation's unread count must hide it again.
        RongIM.getInstance().receiveMessage(Message.obtain("dot-peer", Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗")));
        TestSupport.waitFor(() -> dot.getVisibility() == View.VISIBLE);
        RongIM.getInstance().clearUnread(Conversation.ConversationType.PRIVATE, "dot-peer");
        TestSupport.waitFor(() -> dot.getVisibility() == View.GONE);

        tabs.getChildTabViewAt(1).performClick();
        // The message fragment's views exist only after the looper runs, so the test waits for its
        // TabLayout.
        TestSupport.waitFor(() -> main.findViewById(R.id.tablayout) != null);
        TabLayout msgTabs = main.findViewById(R.id.tablayout);
        assertEquals("系统消息", msgTabs.getTabAt(0).getText());
        assertEquals("职位消息", msgTabs.getTabAt(1).getText());
        // with paging off, a drag across the message list leaves the pager where it was
        ScrollViewpager msgPager = main.findViewById(R.id.viewpager);
        // Paging is turned off on the message pager before the drag.
        msgPager.setScrollble(false);
        // Seven events share one down time: a down at 80% of the width and mid-height, five moves
        // 40 px apart at 10 ms steps, and an up 240 px left of the start.
        long t = SystemClock.uptimeMillis();
        float x = msgPager.getWidth() * 0.8f, y = msgPager.getHeight() / 2f;
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            msgPager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x - i * 40, y, 0));
        }
        // A pager that took the drag would have a non-zero scroll offset; 0 means it stayed on the
        // first page.
        assertEquals(0, msgPager.getScrollX());
        tabs.getChildTabViewAt(2).performClick();
        // The me card shows the user id after a full-width colon, so that text on screen proves
        // the card rendered.
        TestSupport.waitFor(() -> StartApp.texts(main.getWindow().getDecorView()).contains("ID：" + userid));
        tabs.getChildTabViewAt(0).performClick();
        // The card must leave the screen on the home tab before returning, so the final wait
        // proves it rendered again rather than staying in place.
        TestSupport.waitFor(() -> !StartApp.texts(main.getWindow().getDecorView()).contains("ID：" + userid));
        tabs.getChildTabViewAt(2).performClick();
        TestSupport.waitFor(() -> StartApp.texts(main.getWindow().getDecorView()).contains("ID：" + userid));
    }

    @Test
    public void homeKeywordFiltersARefreshUntilASortDropsIt() throws Exception {
        StartApp.publishJobs("13800000103");
        MainActivity main = StartApp.launchMain();
        LRecyclerView list = main.findViewById(R.id.recyclerView);
        List<JobListResp.DataBean> jobs = ((JobAdapter) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter()).getmData();
        // The adapter's data list is live, so it is polled directly until the third job has
        // arrived.
        TestSupport.waitFor(() -> names(jobs).contains(StartApp.JOBS[2][0]));
        EditText keyword = main.findViewById(R.id.home_keyword);
        // The refresh reads the keyword, so the reply must be non-empty and hold only jobs with
        // exactly that name.
        keyword.setText(StartApp.JOBS[1][0]);
        list.refresh();
        TestSupport.waitFor(() -> !jobs.isEmpty() && names(jobs).stream().allMatch(StartApp.JOBS[1][0]::equals));

        main.findViewById(R.id.header_home_zonghe).performClick();
        // The sort header opens a popup window whose ListView holds the choices; the application
        // shadow returns the latest popup.
        ListView sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        // Choosing the first item clears the keyword, and the reload brings back the job the
        // filter had removed.
        shadowOf(sorts).performItemClick(0);
        assertEquals("", keyword.getText().toString());
        TestSupport.waitFor(() -> names(jobs).contains(StartApp.JOBS[2][0]));
    }

    /**
     * Collects each job's pname in list order; an empty list gives an empty result.
     */
    private static List<String> names(List<JobListResp.DataBean> jobs) {
        List<String> out = new ArrayList<>();
        for (JobListResp.DataBean job : jobs) {
            out.add(job.pname);
        }
        return out;
    }
}
