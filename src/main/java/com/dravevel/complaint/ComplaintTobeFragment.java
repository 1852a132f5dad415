/*
 * Shows one paged, pull-to-refresh list of complaints, chosen at creation by a page type ("2" for
 * operator complaints, anything else for complaint management) and a content status. initView
 * registers for EventBus messages, builds the optional filter tabs, creates the adapter and starts
 * the first refresh. The swipe gesture, tab selection, load more and refresh events all lead into
 * getData. getData picks one of two list requests by page type, sends the filter fields set by the
 * tabs together with mPage, and hands each successful page to setData. setData advances the page
 * counter and chooses between the content, empty and end-of-list states, while row binding varies
 * the status badge and the bottom handler strip by each item's processing status and the page
 * type.
 */
package com.dravevel.complaint;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.common.CommonUtils;
import com.dravevel.complaint.entity.ComplainList;
import com.dravevel.complaint.entity.ComplaintEventbus;
import com.dravevel.entity.TabEntity;
import com.dravevel.fragment.BaseV4Fragment;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.plgz.R;
import com.dravevel.util.Consts;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.TimeUtils;
import com.dravevel.view.stateload.MultipleStatusView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投诉列表
 * （投诉管理 / 运营商投诉）
 */
public class ComplaintTobeFragment extends BaseV4Fragment {
    @BindView(R.id.sl_refresh)
    SwipeRefreshLayout mSwip;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView mStateView;
    @BindView(R.id.complaintrv)
    RecyclerView mRv;
    @BindView(R.id.compalint_list_tab)
    CommonTabLayout mTopTab;
    private BaseQuickAdapter<ComplainList.DataBean, BaseViewHolder> mAdapter;
    /**
     * Filled once in initTab from a string array; its length decides how many positions
     * onTabSelect can report.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Compared only against "2" throughout, so any other value, including the empty default, takes
     * the complaint-management path.
     */
    private String mPageType = "";// 1：投诉管理  2：运营商投诉
    /**
     * Decides which tab titles appear, whether setData toggles the host's dot, the badge text and
     * background for rows not in status 4, 5 or 6, and whether time-refresh events redraw the
     * list.
     */
    private String mContentStatus = "";//dqr  clz

    /**
     * Sent only by the complaint-management request; empty is sent for tab 0 and for any position
     * past 3.
     */
    private String mComplaintType = "";// 投诉类型筛选，投诉管理使用
    /**
     * Starts from CommonUtils.getComplainStatus at the end of initTab and is replaced only when a
     * tab of the non-dqr list is selected.
     */
    private String mProcessingStatus = "";//处理状态
    /**
     * Next page to request: reset to 1 by every refresh and incremented by setData after each
     * successful response, even an empty one.
     */
    private int mPage = 1;

    /**
     * @param pageType     1：投诉管理  2：运营商投诉
     * @param contentStatus dqr待确认    clz处理中
     * @return
     */
    public static ComplaintTobeFragment getInstance(String pageType, String contentStatus) {
        // Arguments are stored straight into fields; both must be non-null, because later code
        // calls equals on them.
        ComplaintTobeFragment sf = new ComplaintTobeFragment();
        sf.mPageType = pageType;
        sf.mContentStatus = contentStatus;
        return sf;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflated without a parent, so the layout root's own layout parameters are not resolved
        // against a container here.
        return inflater.inflate(R.layout.fragment_complainttobe, null);
    }

    @Override
    public void initView(View view) {
        // Paired with unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice, so a recreated view depends on that pairing.
        EventBus.getDefault().register(this);
        // initTab sets mProcessingStatus and initAdapter creates mAdapter, and getData reads both,
        // so both must run before the first request.
        initTab();
        initAdapter();
        getData(true);
    }

    /*****************************init***************************************/
    /**
     * 初始化头部tab
     */
    private void initTab() {
        // A swipe reloads from page 1 with whatever filters the tabs currently hold.
        mSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        // Tabs are built only when CommonUtils allows them for this status and page type;
        // otherwise the bar is hidden and the filter fields keep their defaults.
        if (CommonUtils.isShowComplainStatus(mContentStatus,mPageType)) {
            mTopTab.setVisibility(View.VISIBLE);

            String mTitles[];
            // The dqr titles filter by complaint type; every other shown list uses the
            // finished-status titles, whose positions map to processing statuses in the listener.
            if ( mContentStatus.equals("dqr")) {
                mTitles = getResources().getStringArray(R.array.complain_manageer_dqr_status);
            } else {
                mTitles = getResources().getStringArray(R.array.complain_manageer_finishstatus);
            }
            for (int i = 0; i < mTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
            }
            mTopTab.setTabData(mTabEntities);
            mTopTab.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    if ( mContentStatus.equals("dqr")) {
                        // 按类型筛选
                        switch (position) {
                            case 0:
                                mComplaintType = "";
                                break;
                            case 1:
                                mComplaintType = "1";
                                break;
                            case 2:
                                mComplaintType = "2";
                                break;
                            case 3:
                                mComplaintType = "3";
                                break;
                            default:
                                mComplaintType = "";
                                break;
                        }
                    } else {//已完成

                        // Only the filter for the active list changes here; the other filter field
                        // keeps its earlier value.
                        switch (position) {
                            case 0:
                                mProcessingStatus = "56";
                                break;
                            case 1:
                                mProcessingStatus = "5";
                                break;
                            case 2:
                                mProcessingStatus = "6";
                                break;
                            default:
                                mProcessingStatus = "56";
                                break;
                        }
                    }
                    // Any selection restarts from page 1, so the new filter's first page is loaded
                    // instead of being appended to old rows.
                    getData(true);
                }

                // Tapping the current tab again does not reload.
                @Override
                public void onTabReselect(int position) {

                }
            });
            // Marks the first title as selected; the status sent by the first request still comes
            // from the CommonUtils call below, not from the tab mapping.
            mTopTab.setCurrentTab(0);
        } else {
            mTopTab.setVisibility(View.GONE);
        }
        // Runs whether or not tabs are shown, so on the non-dqr list the first request uses this
        // value rather than the "56" that tab 0 would set.
        mProcessingStatus = CommonUtils.getComplainStatus(mContentStatus,mPageType);
    }

    /**
     * 获取投诉列表数据
     *
     * @param isRefresh
     */
    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
            // Load more is turned off during a refresh so the footer cannot ask for a page while
            // mPage is being reset; every refresh outcome, success or failure, turns it back on.
            mAdapter.setEnableLoadMore(false);
            // A load-more keeps the list shown: only a refresh shows the loading view.
            mStateView.showLoading();
        }

        // The two branches differ in the request and one argument: the operator list sends the
        // stored account, the management list sends mComplaintType.
        if (mPageType.equals("2")) {//运营商投诉
            String account = SPUtil.getString("acc");
            Api.getInstance(2).
                    getComplaintOperatorList(SmartApplication.getInstance().getUser_2().getVcode(),
                            mProcessingStatus, account , Consts.Page, "" + mPage)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // The subscription is passed to addDisposable as soon as it is made,
                            // before the request runs on the io scheduler.
                            addDisposable(disposable);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse<ComplainList>>() {
                        @Override
                        public void accept(BaseResponse<ComplainList> complainListBaseResponse) throws Exception {
                            //成功
                            setData(isRefresh, complainListBaseResponse.getData().getData());
                            // Load more is re-enabled only after setData has advanced mPage, e.g.
                            // from 1 to 2, so the next scroll to the end asks for the second page.
                            if (isRefresh) {
                                mAdapter.setEnableLoadMore(true);
                                // The spinner is cleared only if it is showing, which covers
                                // refreshes started by initView, tabs or events as well as by a
                                // swipe.
                                if (EmptyUtils.isNotEmpty(mSwip) && mSwip.isRefreshing()) {
                                    mSwip.setRefreshing(false);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            //失败
                            if (isRefresh) {
                                // A failed refresh shows the empty state, stops the spinner and
                                // re-enables load more; a failed load more leaves mPage unchanged,
                                // so retrying from the footer asks for the same page.
                                mStateView.showEmpty();
                                if (EmptyUtils.isNotEmpty(mSwip) && mSwip.isRefreshing()) {
                                    mSwip.setRefreshing(false);
                                }
                                mAdapter.setEnableLoadMore(true);
                            } else
                                mAdapter.loadMoreFail();
                        }
                    });
        } else {// 投诉管理
            // Same flow as the operator branch, with the complaint-type filter in place of the
            // account.
            Api.getInstance(2).getComplaintManagementList(SmartApplication.getInstance().getUser_2().getVcode(),
                    mProcessingStatus, mComplaintType, Consts.Page, "" + mPage)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            addDisposable(disposable);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResponse<ComplainList>>() {
                        @Override
                        public void accept(BaseResponse<ComplainList> complainListBaseResponse) throws Exception {
                            //成功
                            setData(isRefresh, complainListBaseResponse.getData().getData());
                            if (isRefresh) {
                                mAdapter.setEnableLoadMore(true);
                                if (EmptyUtils.isNotEmpty(mSwip) && mSwip.isRefreshing()) {
                                    mSwip.setRefreshing(false);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            //失败
                            if (isRefresh) {
                                mStateView.showEmpty();
                                if (EmptyUtils.isNotEmpty(mSwip) && mSwip.isRefreshing()) {
                                    mSwip.setRefreshing(false);
                                }
                                mAdapter.setEnableLoadMore(true);
                            } else
                                mAdapter.loadMoreFail();
                        }
                    });
        }
    }
    /*************************initAdapter******************************************/

    private void initAdapter() {
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no rows; rows arrive only through setNewData and addData in setData.
        mAdapter = new BaseQuickAdapter<ComplainList.DataBean, BaseViewHolder>(R.layout.item_complaint, null) {
            @Override
            protected void convert(BaseViewHolder helper, final ComplainList.DataBean item) {
                // Both the type text and its color come from the item's complaint type through
                // CommonUtils.
                helper.setText(R.id.tv_type, CommonUtils.getComplaintype(item.getComplaintType()));
                helper.setTextColor(R.id.tv_type,getResources().getColor(CommonUtils.getComplainColor(item.getComplaintType())));
                helper.setText(R.id.tv_time, "投诉时间 : " + item.getComplaintTime());
                helper.setText(R.id.tv_name, item.getComplaintTitle());
                helper.setText(R.id.tv_content, item.getContent());
                // A new listener is set on every bind because recycled row views are reused for
                // other items; each listener captures the item of its own bind.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both detail screens get the same three extras: the id as a string, the
                        // whole item and the page type; passing the item whole needs it to be
                        // Parcelable or Serializable for putExtra.
                        if (mPageType.equals("2")) {//跳转详情
                            Intent intent = new Intent(getActivity(), ComplaintOperatorDetailsActivity.class);
                            intent.putExtra("mComplaintId", "" + item.getId());
                            intent.putExtra("mComplaintBean",  item);
                            intent.putExtra("mComplaintPagetype", mPageType);
                            startActivity(intent);
                        } else {//跳转详情
                            Intent intent = new Intent(getActivity(), ComplaintDetailsActivity.class);
                            intent.putExtra("mComplaintId", "" + item.getId());
                            intent.putExtra("mComplaintBean",  item);
                            intent.putExtra("mComplaintPagetype", mPageType);
                            startActivity(intent);
                        }
                    }
                });

                // Each branch below sets ll_bottom, tv_status and tv_time_out explicitly, on or
                // off, because a recycled holder keeps what the previous item left; status "1"
                // hides all three.
                if (item.getProcessingStatus().equals("1")) {//待确认
                    LinearLayout llBottom = helper.getView(R.id.ll_bottom);
                    ViewGroup.LayoutParams layoutParams = llBottom.getLayoutParams();
                    // The height is zeroed and the strip hidden; showBottom and the later branches
                    // restore WRAP_CONTENT and MATCH_PARENT for rows that need the strip.
                    layoutParams.height = 0;
                    llBottom.setLayoutParams(layoutParams);
                    llBottom.setVisibility(View.GONE);
                    helper.setVisible(R.id.tv_status, false);
                    helper.setVisible(R.id.tv_time_out, false);
                } else {
                    // Operator rows in status "2" show elapsed time instead of a badge and start
                    // with the strip hidden; the records step below can show it again.
                    if (mPageType.equals("2")&& item.getProcessingStatus().equals("2")) {//待处理

                        helper.setVisible(R.id.tv_time_out, true);
                        helper.setVisible(R.id.tv_status, false);
                        // Elapsed time is computed from the current clock at bind time, which is
                        // why a refresh-time event redraws rows with notifyDataSetChanged.
                        helper.setText(R.id.tv_time_out, CommonUtils.getTimeChange(item.getComplaintTime(), TimeUtils.getNowTimeString()));
                        LinearLayout llBottom = helper.getView(R.id.ll_bottom);
                        ViewGroup.LayoutParams layoutParams = llBottom.getLayoutParams();
                        layoutParams.height = 0;
                        llBottom.setLayoutParams(layoutParams);
                        llBottom.setVisibility(View.GONE);
                    } else {
                        // All other rows show the badge and start with the strip visible.
                        helper.setVisible(R.id.tv_time_out, false);
                        helper.setVisible(R.id.tv_status, true);
                        LinearLayout llBottom = helper.getView(R.id.ll_bottom);
                        llBottom.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams layoutParams = llBottom.getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        llBottom.setLayoutParams(layoutParams);
                    }

                    //处理状态 5：已解决 6：已退回
                    if (item.getProcessingStatus().equals("5") || item.getProcessingStatus().equals("6")) {
                        if (item.getProcessingStatus().equals("5")) {
                            helper.setText(R.id.tv_status, "已解决");
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_status_complaint_blue);
                        }else {
                            helper.setText(R.id.tv_status, "已退回");
                            helper.setBackgroundRes(R.id.tv_status, R.drawable.bg_status_complaint_orange);
                        }
                    } else {
                        // Status "4" shows the handling count, with an empty count shown as 0,
                        // e.g. "3次处理"; other statuses take their text from the list's content
                        // status, not from the item.
                        if (item.getProcessingStatus().equals("4")) {
                            helper.setText(R.id.tv_status, (EmptyUtils.isNotEmpty(item.getProcessingTimes()) ? item.getProcessingTimes() : "0") + "次处理");
                        } else {
                            helper.setText(R.id.tv_status,  CommonUtils.getComplainStatusStr(mContentStatus));
                        }
                        // For every status except 5 and 6 the badge background depends on the
                        // list, not the item.
                        helper.setBackgroundRes(R.id.tv_status, CommonUtils.getComplainStatusBgRes(mContentStatus));
                    }

                    if (mPageType.equals("2")) {// 运营商投诉
                        // Operator rows show the last handling record in the strip, or hide it
                        // when there are none; this overrides the visibility set above, so a
                        // status "2" row with records shows the strip again.
                        final List<ComplainList.DataBean.RecordsBean> records = item.getRecords();
                        if (item.getRecords().size() > 0) {
                            //最后一条处理记录
                            LinearLayout llBottom = helper.getView(R.id.ll_bottom);
                            llBottom.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams layoutParams = llBottom.getLayoutParams();
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            llBottom.setLayoutParams(layoutParams);

                            // The record at index size minus 1 is shown, e.g. with three records
                            // the strip shows index 2.
                            ComplainList.DataBean.RecordsBean recordsBean = records.get(item.getRecords().size() - 1);
                            // A null or empty portrait is passed to the image loader as an empty
                            // string, together with the gld_head_xuanz resource.
                            ImgUtils.showImageViewToCircle(getActivity(), R.mipmap.gld_head_xuanz, EmptyUtils.isNotEmpty(recordsBean.getHeadPortrait()) ? recordsBean.getHeadPortrait() : "", helper.getView(R.id.img_process_head));
                            String department;
                            // Records without a department name get 游客 in front of the user name.
                            if (EmptyUtils.isNotEmpty(recordsBean.getDeptName()))
                                department = recordsBean.getDeptName();
                            else
                                department = "游客";
                            helper.setText(R.id.tv_process_name, department + "  " + recordsBean.getUserName());
                            // The tag follows the item status; statuses without a label clear it,
                            // so a recycled row shows no tag from an earlier item.
                            if (item.getProcessingStatus().equals("3"))
                                helper.setText(R.id.tv_tag,"已完成");
                            else if(item.getProcessingStatus().equals("4"))
                                helper.setText(R.id.tv_tag,"已反馈");
                            else if(item.getProcessingStatus().equals("5"))
                                helper.setText(R.id.tv_tag,"已核实");
                            else
                                helper.setText(R.id.tv_tag, "");
                        } else {
                            LinearLayout llBottom =helper.getView(R.id.ll_bottom);
                            ViewGroup.LayoutParams layoutParams = llBottom.getLayoutParams();
                            layoutParams.height =0;
                            llBottom.setLayoutParams(layoutParams);
                            llBottom.setVisibility(View.GONE);
                        }



                    } else {// 投诉管理
                        // Management rows choose the strip content by status: 2 and 6 use the
                        // handler fields on the item itself, 3, 4 and 5 use the last record with a
                        // fixed tag, and other statuses leave the strip as the branch above set
                        // it, visible.
                        if (item.getProcessingStatus().equals("2")) {
                            setBottomMsg(helper, item);
                            // The tag shows elapsed time since the complaint, recomputed on each
                            // bind.
                            helper.setText(R.id.tv_tag, CommonUtils.getTimeChange(item.getComplaintTime(), TimeUtils.getNowTimeString()));
                        } else if (item.getProcessingStatus().equals("3")) {
                            setBottomMsgNoClz(helper, item,"已完成");
                        } else if (item.getProcessingStatus().equals("4")) {
                            setBottomMsgNoClz(helper, item,"已反馈");
                        }else if (item.getProcessingStatus().equals("5")) {
                            setBottomMsgNoClz(helper, item,"已核实");
                        }else if (item.getProcessingStatus().equals("6")) {
                            setBottomMsg(helper, item);
                            // Status "6" rows show the confirm-type text that CommonUtils gives
                            // for the item.
                            helper.setText(R.id.tv_tag, CommonUtils.getConfirmType(item.getConfirmType()));
                        }
                    }


                }


            }


        };

        // The adapter calls this when the list is scrolled to its end while load more is enabled;
        // the request uses the current mPage.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        });
        mRv.setAdapter(mAdapter);
    }

    /**
     * Fills the avatar and the handler line from the item's own fields and leaves the strip's
     * visibility and tv_tag to the caller.
     */
    private void setBottomMsg(BaseViewHolder helper, ComplainList.DataBean item) {
        ImgUtils.showImageViewToCircle(getActivity(), R.mipmap.gld_head_xuanz,
                item.getHeadPortrait(), helper.getView(R.id.img_process_head));
        String department;
        if (EmptyUtils.isNotEmpty(item.getDeptName()))
            department = item.getDeptName();
        else
            department = "游客";
        helper.setText(R.id.tv_process_name, department+ "  " + item.getUserName());

    }

    /**
     * Shows the last handling record with the given tag, or hides the strip when the item has no
     * records; records must not be null, because its size is read directly.
     */
    private void setBottomMsgNoClz(BaseViewHolder helper, ComplainList.DataBean item,String tag) {

        final List<ComplainList.DataBean.RecordsBean> records = item.getRecords();
        if (records.size() > 0) {
            //最后一条处理记录
            showBottom(helper);
            ComplainList.DataBean.RecordsBean recordsBean = records.get(item.getRecords().size() - 1);
            ImgUtils.showImageViewToCircle(getActivity(), R.mipmap.gld_head_xuanz, recordsBean.getHeadPortrait(), helper.getView(R.id.img_process_head));
            helper.setText(R.id.tv_process_name, (EmptyUtils.isNotEmpty(recordsBean.getDeptName()) ? recordsBean.getDeptName() : "游客") + "  " + recordsBean.getUserName());
            helper.setText(R.id.tv_tag,tag);
        } else {
            hideBottom(helper);
        }
    }

    /**
     * Restores the strip to full width and content height, undoing hideBottom.
     */
    private void showBottom(BaseViewHolder helper) {
        LinearLayout llBottom = helper.getView(R.id.ll_bottom);
        llBottom.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = llBottom.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        llBottom.setLayoutParams(layoutParams);
    }

    /**
     * Collapses the strip to height 0 and hides it.
     */
    private void hideBottom(BaseViewHolder helper) {
        LinearLayout llBottom = helper.getView(R.id.ll_bottom);
        ViewGroup.LayoutParams layoutParams = llBottom.getLayoutParams();
        layoutParams.height = 0;
        llBottom.setLayoutParams(layoutParams);
        llBottom.setVisibility(View.GONE);
    }

    /**
     * 设置数据
     *
     * @param data
     */
    private void setData(boolean isRefresh, List data) {
        // mPage advances on every successful response, including an empty one, before any size
        // check.
        mPage++;
        // A null list counts as empty, so it takes the same path as a page with no rows.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            if (size > 0) {
                // Only the dqr list updates the host's first dot, shown when a refresh has rows
                // and hidden when it is empty; the host must be a ComplaintManagementActivity or
                // the cast throws.
                if (mContentStatus.equals("dqr")) {
                    ((ComplaintManagementActivity) getActivity()).setDot(0);
                }
                mStateView.showContent();
                mAdapter.setNewData(data);
            } else {
                if (mContentStatus.equals("dqr")) {
                    ((ComplaintManagementActivity) getActivity()).hideDot(0);
                }
                mStateView.showEmpty();
            }
        } else {
            if (size > 0) {
                // An empty load-more page adds nothing and falls through to loadMoreEnd.
                mAdapter.addData(data);
            }
        }
        //完成加载完成状态显示
        if (size < 15) {
            // Fewer than 15 rows ends paging: a refresh with 10 rows calls loadMoreEnd(true),
            // which hides the end footer, while a load more with 10 rows keeps it shown; exactly
            // 15 rows calls loadMoreComplete and allows another page.
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initView, so events stop reaching this fragment once its views
        // are gone.
        EventBus.getDefault().unregister(this);
    }

    /*****************************other***************************************/

    /**
     * 处理 EventBus 消息
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ComplaintEventbus msg) {
        // A refresh event reloads from page 1 with the current filters, the same as a swipe.
        if (msg.isRefresh()) {//刷新数据
            getData(true);
        }
        // The refresh-time flag is checked for emptiness before it is read as true; only the clz
        // list redraws, rebinding every row so elapsed-time texts are recomputed from the current
        // clock without a new request.
        if (EmptyUtils.isNotEmpty(msg.isRefreshTime()) &&msg.isRefreshTime()&& mContentStatus.equals("clz")) {//处理中列表刷新时间显示
            mAdapter.notifyDataSetChanged();
            LogUtils.e("执行------------------>");
        }
    }

}
