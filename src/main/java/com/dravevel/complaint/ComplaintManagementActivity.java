/*
 * Hosts three complaint lists, one per key dqr, clz and ywc, stacked in one container. Picking a
 * tab shows its list and hides the other two. Lists are driven over EventBus: a full reload when
 * the screen is restarted, and a tick every minute while it is resumed so elapsed times are
 * redrawn. setDot and hideDot let the lists mark or unmark a tab by index.
 */
package com.dravevel.complaint;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.dravevel.complaint.entity.ComplaintEventbus;
import com.dravevel.entity.TabEntity;
import com.dravevel.scenic.plgz.R;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 投诉管理 / 运营商投诉 (extra "pageType", default "1"): the lists 待确认, 处理中, 已完成
 */
public class ComplaintManagementActivity extends FragmentActivity implements OnTabSelectListener {
    /**
     * The index ties a tab, its fragment and its fragment tag together.
     */
    private static final String[] CONTENT_STATUS = {"dqr", "clz", "ywc"};
    private CommonTabLayout mTab;
    /**
     * Filled in onCreate; onTabSelect needs all three entries to be set.
     */
    private Fragment[] mFragments = new Fragment[3];
    private Handler mHandler = new Handler();
    // Once a minute the 处理中 rows recompute their elapsed time
    private Runnable mRefreshTime = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new ComplaintEventbus(false, true));
            // Reposts itself, so the tick repeats every 60 seconds until onPause removes it.
            mHandler.postDelayed(this, 60000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_management);
        // Without the extra the page type is "1"; the value is handed to each of the three lists.
        String pageType = getIntent().hasExtra("pageType") ? getIntent().getStringExtra("pageType") : "1";
        String[] titles = {"待确认", "处理中", "已完成"};
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < 3; i++) {
            tabEntities.add(new TabEntity(titles[i], 0, 0));
            mFragments[i] = ComplaintTobeFragment.getInstance(pageType, CONTENT_STATUS[i]);
            // Each list is added under its key as tag, so findFragmentByTag("clz") returns the 处理中
            // list.
            transaction.add(R.id.complaint_container, mFragments[i], CONTENT_STATUS[i]);
        }
        transaction.commit();
        mTab = findViewById(R.id.complaint_tab);
        mTab.setTabData(tabEntities);
        mTab.setOnTabSelectListener(this);
        // Starts on the first tab with the other two hidden. This runs after the add transaction
        // is committed and after every array slot is filled.
        onTabSelect(0);
    }

    @Override
    public void onTabSelect(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < 3; i++) {
            if (i == position) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
        }
        transaction.commit();
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first tick comes 60 seconds after resume, not at once. Over 121 seconds it fires at
        // 60 and 120.
        mHandler.postDelayed(mRefreshTime, 60000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Without this, the runnable would keep reposting itself while the screen is not visible.
        mHandler.removeCallbacks(mRefreshTime);
    }

    // Back from another screen, such as the details: the lists reload
    @Override
    protected void onRestart() {
        super.onRestart();
        // refresh true with refreshTime null asks for a full reload, not a time redraw.
        EventBus.getDefault().post(new ComplaintEventbus(true, null));
    }

    public void setDot(int position) {
        mTab.showDot(position);
    }

    public void hideDot(int position) {
        mTab.hideMsg(position);
    }
}
