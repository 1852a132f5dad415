/*
 * Message the management screen posts on the default EventBus for its complaint lists. refresh
 * asks for a reload from page 1, and refreshTime asks for the elapsed times to be redrawn.
 */
package com.dravevel.complaint.entity;

public class ComplaintEventbus {
    private boolean refresh;// reload page 1
    /**
     * Boxed so that null can mean "not set", as in the restart event.
     */
    private Boolean refreshTime;// the 处理中 list re-binds its rows

    public ComplaintEventbus(boolean refresh, Boolean refreshTime) {
        this.refresh = refresh;
        this.refreshTime = refreshTime;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public Boolean isRefreshTime() {
        return refreshTime;
    }
}
