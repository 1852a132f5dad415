/*
 * Gson-shaped model of one page of complaints, with DataBean rows that each carry their handling
 * records. DataBean and RecordsBean are Serializable so a row can travel in an Intent extra to the
 * details screen. There are only getters; the Gson converter fills the fields.
 */
package com.dravevel.complaint.entity;
import java.io.Serializable;
import java.util.List;
public class ComplainList {
    private List<DataBean> data;
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        /**
         * Matched as "1".."3" by CommonUtils.getComplaintype and getComplainColor.
         */
        private String complaintType;// 1..3
        private String complaintTime;
        private String complaintTitle;
        private String content;
        /**
         * The details screen shows "1" as 待确认, "5" as 已解决 and "6" as 已退回, and every other value as
         * 处理中.
         */
        private String processingStatus;// 1..6
        private String processingTimes;
        /**
         * CommonUtils.getConfirmType names "1".."3"; any other value, null included, shows 其他原因.
         */
        private String confirmType;// why status 6 returned it
        private String headPortrait;
        private String deptName;
        private String userName;
        /**
         * The details screen iterates this without a null check.
         */
        private List<RecordsBean> records;
        public int getId() {
            return id;
        }

        public String getComplaintType() {
            return complaintType;
        }

        public String getComplaintTime() {
            return complaintTime;
        }

        public String getComplaintTitle() {
            return complaintTitle;
        }

        public String getContent() {
            return content;
        }

        public String getProcessingStatus() {
            return processingStatus;
        }

        public String getProcessingTimes() {
            return processingTimes;
        }

        public String getConfirmType() {
            return confirmType;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getUserName() {
            return userName;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One handling step; a null or empty deptName is shown as 游客 on the details screen.
         */
        public static class RecordsBean implements Serializable {
            private String headPortrait;
            private String deptName;
            private String userName;
            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
