/*
 * Drives the complaint management screen against ComplaintServer. Each test launches page "1"
 * (management) or page "2" (operator) and waits for the lists to settle. It then checks the
 * requests sent, the titles and texts of bound rows, each list's shown state and tab dot, and the
 * Intents that rows start. The helpers read titles, search the request log, leave and return to
 * the screen, add server rows and tap a row.
 */
package com.dravevel.complaint;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dravevel.scenic.plgz.R;
import com.google.gson.JsonObject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ComplaintScreenTest extends ScreenDriver {
    /**
     * Query prefix shared by both list paths; callers put "management/" or "operator/" before it
     * and the status with the remaining parameters after it.
     */
    private static final String LIST = "list?vcode=PLGZ&processingStatus=";

    private String titles(String contentStatus) {
        // Titles are joined by single spaces, e.g. "排队 纸巾".
        String titles = "";
        for (View row : rowViews(list(contentStatus))) {
            titles += " " + ((TextView) row.findViewById(R.id.tv_name)).getText();
        }
        return titles.trim();
    }

    private boolean requested(String query) {
        // Substring match over the whole request log as one string, so an earlier request also
        // satisfies it.
        return server.requests.toString().contains(query);
    }

    private void comeBack() throws Exception {
        // Pause and stop, then restart: onRestart posts the reload event and resume starts the
        // minute tick again. The helper then waits for loading to end.
        controller.pause().stop().restart().start().resume();
        settle();
    }

    private void addRow(int copyOf, String title) {
        // A deep copy, so setting the new title leaves the copied row unchanged.
        JsonObject row = server.rows.get(copyOf).deepCopy();
        row.addProperty("complaintTitle", title);
        server.rows.add(row);
    }

    private Intent tap(View row) {
        row.performClick();
        // The Intent the tap started, or null if it started none.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void managementListsLoadTheirStatusesAndTheDot() throws Exception {
        // Launching sends one page-1 request per list, each with an empty complaintType.
        launch("1");
        for (String status : new String[]{"1", "234", "56"}) {
            assertTrue(requested("management/" + LIST + status + "&complaintType=&pageSize=15&page=1"));
        }
        assertEquals("排队 纸巾", titles("dqr"));
        assertEquals("栈道 导游 垃圾 积水", titles("clz"));
        assertEquals("护栏 门票", titles("ywc"));
        // All three lists show content, and only dqr's tab has the dot.
        assertEquals("content• content content", states());
    }

    @Test
    public void operatorListsSendTheAccountAndOpenOperatorDetails() throws Exception {
        launch("2");
        // The operator path sends the stored account "op01" in place of complaintType.
        assertTrue(requested("operator/" + LIST + "234&account=op01&pageSize=15&page=1"));
        assertEquals("排队", titles("dqr"));
        assertEquals("栈道 导游 积水", titles("clz"));
        // The second ywc row's record has no department, so it shows as 游客.
        assertTrue(texts(rowViews(list("ywc")).get(1)).endsWith("游客  钱多"));
        View pending = rowViews(list("clz")).get(0);
        // The row ends with its time, the elapsed days, hours and minutes, its title and its
        // content.
        assertTrue(texts(pending).matches(".*11:15:00 \\| \\d+天\\d+小时\\d+分钟 \\| 栈道 \\| 北坡"));
        Intent intent = tap(pending);
        assertEquals(ComplaintOperatorDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The Intent carries the list's page type as "mComplaintPagetype".
        assertEquals("2", intent.getStringExtra("mComplaintPagetype"));
    }

    @Test
    public void emptyListsAndServerErrorsShowTheEmptyView() throws Exception {
        launch("1");
        // With three failures set, the reload after coming back leaves every list on its empty
        // view, while dqr's tab keeps its dot.
        server.failures = 3;
        comeBack();
        assertEquals("empty• empty empty", states());
        // With no rows at all, every list shows empty and no tab has the dot.
        server.rows.clear();
        comeBack();
        assertEquals("empty empty empty", states());
    }

    @Test
    public void tabFiltersReloadPageOne() throws Exception {
        launch("1");
        // Child 2 of a list's filter strip; on dqr it sends complaintType "2", as the request
        // check below confirms.
        list("dqr").mTopTab.getChildAt(2).performClick();
        list("ywc").mTopTab.getChildAt(2).performClick();
        settle();
        assertTrue(requested("management/" + LIST + "1&complaintType=2&pageSize=15&page=1"));
        assertEquals("纸巾", titles("dqr"));
        assertEquals("门票", titles("ywc"));
        // isShowComplainStatus is false for clz, so its strip is hidden.
        assertEquals(View.GONE, list("clz").mTopTab.getVisibility());
    }

    @Test
    public void pullToRefreshReloadsAndStopsTheSpinner() throws Exception {
        launch("1");
        // The added row exists only on the server, so it can appear only after a reload.
        addRow(0, "新投诉");
        SwipeRefreshLayout swipe = list("dqr").mSwip;
        // The listener is read from the private field by reflection; calling its onRefresh stands
        // for the pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is set first, so the final assertion shows that the reload stops it.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        settle();
        assertEquals("排队 纸巾 新投诉", titles("dqr"));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void loadMoreAppendsRetriesAFailedPageAndEnds() throws Exception {
        // 2 dqr rows plus 18 copies give 20, more than one page of 15.
        for (int i = 0; i < 18; i++) {
            addRow(0, "更多" + i);
        }
        launch("1");
        // Set after launch, so page 1 is already loaded and the first page-2 request is the one
        // that fails.
        server.failures = 1;
        assertEquals(15, rowViews(list("dqr")).size());
        // Binding the last row can ask for the next page, so this polling both drives the
        // load-more and retries after the failure.
        waitUntil(() -> rowViews(list("dqr")).size() == 20);
        assertTrue(titles("dqr").endsWith("更多16 更多17"));
        assertEquals("content• content content", states());
        String page = LIST + "1&complaintType=&pageSize=15&page=";
        // Page 2 is asked for twice, once failing and once for the retry; 20 rows fit in two
        // pages, so page 3 is never requested.
        assertEquals(2, server.requests.stream().filter(url -> url.toString().endsWith(page + 2)).count());
        assertFalse(requested(page + 3));
    }

    @Test
    public void rowsShowStatusHandlerAndColoursAndOpenTheirDetails() throws Exception {
        launch("1");
        List<View> clz = rowViews(list("clz"));
        // The first clz row reads: status 处理中, title, content, department and handler, then the
        // elapsed time.
        assertTrue(texts(clz.get(0)).matches(".* \\| 处理中 \\| 栈道 \\| 北坡 \\| 工程部  李工 \\| \\d+天\\d+小时\\d+分钟"));
        assertTrue(texts(clz.get(2)).endsWith("3次处理 | 垃圾 | 山顶 | 游客  张三 | 已反馈"));
        // The fourth row's text stops after its content.
        assertTrue(texts(clz.get(3)).endsWith("0次处理 | 积水 | 雨后"));
        List<View> ywc = rowViews(list("ywc"));
        assertTrue(texts(ywc.get(0)).endsWith("已解决 | 护栏 | 观景台 | 安保部  赵强 | 已核实"));
        assertTrue(texts(ywc.get(1)).endsWith("已退回 | 门票 | 价格 | 游客  钱多 | 重复投诉"));
        // The type colour and the status backgrounds are compared as raw ARGB values.
        assertEquals(0xFFC62828, ((TextView) ywc.get(0).findViewById(R.id.tv_type)).getCurrentTextColor());
        assertEquals(0xFF1E88E5, ((ColorDrawable) ywc.get(0).findViewById(R.id.tv_status).getBackground()).getColor());
        assertEquals(0xFFEF6C00, ((ColorDrawable) ywc.get(1).findViewById(R.id.tv_status).getBackground()).getColor());
        // On page "1" a tap opens the plain details screen, not the operator one.
        Intent intent = tap(ywc.get(1));
        assertEquals(ComplaintDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ComplaintDetailsActivity details = Robolectric.buildActivity(ComplaintDetailsActivity.class, intent).setup().get();
        // Status "6" with confirmType "1" gives "已退回 : 重复投诉", and a record without a department
        // shows as 游客.
        assertEquals("服务质量\n投诉时间 : 2026-12-07 12:00:00\n\n门票\n价格\n\n已退回 : 重复投诉\n游客  钱多",
                ((TextView) details.findViewById(R.id.tv_content)).getText().toString());
        // The title is "投诉详情 " followed by the mComplaintId extra, here "7".
        assertEquals("投诉详情 7", details.getTitle().toString());
    }

    @Test
    public void minuteTicksRebindTheProcessingRows() throws Exception {
        launch("1");
        ShadowLog.clear();
        // 121 seconds after resume cover the ticks at 60 and 120 seconds; the test expects one
        // "plgz" log line per tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals(2, ShadowLog.getLogsForTag("plgz").size());
    }

    @Test
    public void bindingFollowsTheViewAndUnbindsOnce() throws Exception {
        launch("1");
        ComplaintTobeFragment list = list("clz");
        assertNotNull(list.mSwip);
        // Destroying the activity destroys the fragment's view, whose unbind sets the bound fields
        // to null.
        controller.pause().stop().destroy();
        // Set to null so the @After method does not destroy the activity a second time.
        controller = null;
        assertNull(list.mSwip);
        assertNull(list.mTopTab);
        // Binding again to a freshly inflated layout works on the same fragment instance.
        Unbinder unbinder = ButterKnife.bind(list, LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.fragment_complainttobe, null));
        assertNotNull(list.mTopTab);
        unbinder.unbind();
        // A second unbind on the same Unbinder throws IllegalStateException.
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}
