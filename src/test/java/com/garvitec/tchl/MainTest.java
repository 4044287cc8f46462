package com.garvitec.tchl;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.garvitec.tchl.modle.resp.JobListResp;
import com.garvitec.tchl.ui.act.LoginActivity;
import com.garvitec.tchl.ui.act.MainActivity;
import com.garvitec.tchl.ui.adapter.JobAdapter;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class MainTest {

    @Test
    public void startsOnHomeWithThreeTabsAndTheServersJobs() throws Exception {
        StartApp.publishJobs("13800000101");
        MainActivity main = StartApp.launchMain();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", ((TextView) tabs.getChildTabViewAt(0).findViewById(R.id.tab_item_tv)).getText());
        assertEquals("我的", ((TextView) tabs.getChildTabViewAt(2).findViewById(R.id.tab_item_tv)).getText());
        TestSupport.waitFor(() -> StartApp.texts(main.getWindow().getDecorView()).contains(StartApp.JOBS[2][0]));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        List<JobListResp.DataBean> jobs = ((JobAdapter) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter()).getmData();
        assertEquals(StartApp.JOBS[0][0], jobs.get(2).pname);
        assertEquals("同城人力", jobs.get(2).businessname);
    }

    @Test
    public void loggedOutMeAndMessageTabsOpenLogin() {
        MainActivity main = StartApp.launchMain();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        for (int tab = 1; tab <= 2; tab++) {
            tabs.getChildTabViewAt(tab).performClick();
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals("0", main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent).getTag());
    }

    @Test
    public void messageTabDotFollowsUnreadChats() throws Exception {
        TestSupport.registerAndLogin("13800000102", "123456");
        MainActivity main = StartApp.launchMain();
        View dot = ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(1).findViewById(R.id.sys_msg_read);
        assertEquals(View.GONE, dot.getVisibility());
        RongIM.getInstance().receiveMessage(Message.obtain("dot-peer", Conversation.ConversationType.PRIVATE, TextMessage.obtain("在吗")));
        TestSupport.waitFor(() -> dot.getVisibility() == View.VISIBLE);
        RongIM.getInstance().clearUnread(Conversation.ConversationType.PRIVATE, "dot-peer");
        TestSupport.waitFor(() -> dot.getVisibility() == View.GONE);
    }
}
