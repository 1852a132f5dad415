package com.dravevel.complaint;

/**
 * 运营商投诉详情：与投诉详情显示相同
 */
public class ComplaintOperatorDetailsActivity extends ComplaintDetailsActivity {
}
