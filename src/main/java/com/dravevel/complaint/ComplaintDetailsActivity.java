/*
 * Shows one complaint as a single block of text. The complaint comes from the DataBean serialized
 * into the launching Intent, and the "mComplaintId" extra goes into the title. A status label is
 * derived first, then type, time, title, content, the label and one line per handling record are
 * appended.
 */
package com.dravevel.complaint;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dravevel.common.CommonUtils;
import com.dravevel.complaint.entity.ComplainList;
import com.dravevel.scenic.plgz.R;
import com.dravevel.util.EmptyUtils;

// 投诉详情: the complaint in the extra mComplaintBean
public class ComplaintDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_details);
        setTitle("投诉详情 " + getIntent().getStringExtra("mComplaintId"));
        // The bean, its processingStatus and its records are dereferenced without checks, so the
        // extra must carry all three.
        ComplainList.DataBean bean = (ComplainList.DataBean) getIntent().getSerializableExtra("mComplaintBean");
        String status = bean.getProcessingStatus();
        // "5" and "6" get their own labels, and "6" adds the return reason from confirmType. "1"
        // reads as 待确认, and any other status, e.g. "3", reads as 处理中.
        status = status.equals("5") ? "已解决" : status.equals("6") ? "已退回 : " + CommonUtils.getConfirmType(bean.getConfirmType())
                : CommonUtils.getComplainStatusStr(status.equals("1") ? "dqr" : "clz");
        StringBuilder text = new StringBuilder(CommonUtils.getComplaintype(bean.getComplaintType()))
                .append("\n投诉时间 : ").append(bean.getComplaintTime())
                .append("\n\n").append(bean.getComplaintTitle())
                .append('\n').append(bean.getContent())
                .append("\n\n").append(status);
        for (ComplainList.DataBean.RecordsBean record : bean.getRecords()) {
            // A record with a null or empty department is shown as 游客, e.g. "游客  钱多".
            text.append('\n').append(EmptyUtils.isNotEmpty(record.getDeptName()) ? record.getDeptName() : "游客")
                    .append("  ").append(record.getUserName());
        }
        ((TextView) findViewById(R.id.tv_content)).setText(text);
    }
}
