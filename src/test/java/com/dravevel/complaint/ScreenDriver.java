/*
 * Base for the screen tests. Before each test it starts ComplaintServer at the configured
 * complaint address and stores the signed-in "vcode" and "acc". After each test it tears the
 * activity down if one is still alive and stops the server. Helpers launch the screen for a page
 * type, find a list by its key and poll the main looper until no list is loading. Others read each
 * list's state and dot, bind rows and join the visible texts.
 */
package com.dravevel.complaint;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravevel.scenic.plgz.R;
import com.dravevel.server.ComplaintServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// Serves the stand-in's data, signs in and drives the host screen
public abstract class ScreenDriver {
    ComplaintServer server;
    ActivityController<ComplaintManagementActivity> controller;

    @Before
    public void startServer() throws Exception {
        // The server gets the same address string that Api uses as its base URL.
        server = new ComplaintServer(RuntimeEnvironment.getApplication().getString(R.string.complaint_server));
        // These values come back in the request queries as vcode=PLGZ and, on the operator page,
        // account=op01.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("vcode", "PLGZ").putString("acc", "op01").commit();
    }

    @After
    public void stopAll() throws Exception {
        // Null when a test has already destroyed the activity itself.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    void launch(String pageType) throws Exception {
        controller = Robolectric.buildActivity(ComplaintManagementActivity.class,
                new Intent().putExtra("pageType", pageType)).setup();
        settle();
    }

    ComplaintTobeFragment list(String contentStatus) {
        return (ComplaintTobeFragment) controller.get().getSupportFragmentManager().findFragmentByTag(contentStatus);
    }

    void settle() throws Exception {
        // Done once none of the three lists shows its progress bar.
        waitUntil(() -> !states().contains("loading"));
    }

    static void waitUntil(Callable<Boolean> done) throws Exception {
        // Up to 400 rounds of 25 ms, about 10 seconds. A timeout returns quietly and leaves the
        // failure to a later assertion. Sleeping gives background work time, and idle then runs
        // what it posted to the main thread.
        for (int i = 0; i < 400 && !done.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // Each list's loading, empty or content view, • where its tab has the dot
    String states() {
        String states = "";
        ViewGroup tabs = controller.get().findViewById(R.id.complaint_tab);
        for (int tab = 0; tab < 3; tab++) {
            // List keys in tab order.
            ComplaintTobeFragment list = list(new String[]{"dqr", "clz", "ywc"}[tab]);
            View shown = list.mSwip;
            // Starts from the swipe layout and, while the current view is hidden, steps through
            // the status view's children until one is visible.
            for (int i = 0; shown.getVisibility() != View.VISIBLE; i++) {
                shown = list.mStateView.getChildAt(i);
            }
            // A ProgressBar means loading; any other visible status child is read as the empty
            // label.
            states += shown == list.mSwip ? "content" : shown instanceof ProgressBar ? "loading" : "empty";
            // A right-hand compound drawable on the tab's text is read as the dot.
            states += ((TextView) tabs.getChildAt(tab)).getCompoundDrawables()[2] != null ? "• " : " ";
        }
        return states.trim();
    }

    // Binds each row over the one before, as recycled; the last may ask for the next page
    static List<View> rowViews(ComplaintTobeFragment list) {
        RecyclerView.Adapter adapter = list.mRv.getAdapter();
        List<View> views = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row gets a new holder, but it is first bound to the previous position. Binding
            // row i must therefore overwrite every field the previous row set, as a recycled
            // holder would. For row 0 both binds use position 0.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list.mRv, 0);
            adapter.bindViewHolder(holder, Math.max(i - 1, 0));
            adapter.bindViewHolder(holder, i);
            views.add(holder.itemView);
        }
        return views;
    }

    // The texts of the shown TextViews, joined by " | "
    static String texts(View view) {
        // A view's own text comes first, then each child's, with empty parts skipped; a hidden
        // view gives "" whatever it holds.
        String texts = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = texts(((ViewGroup) view).getChildAt(i));
            texts += texts.isEmpty() || child.isEmpty() ? child : " | " + child;
        }
        return view.getVisibility() == View.VISIBLE ? texts : "";
    }
}
