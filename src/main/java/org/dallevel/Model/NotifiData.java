package org.dallevel.Model;

/**
 * One notification sent to the user, with the date it starts from.
 */
public class NotifiData {
    private String notifytext, notifystartdate;

    public NotifiData(String notifytext, String notifystartdate) {
        this.notifytext = notifytext;
        this.notifystartdate = notifystartdate;
    }

    public String getNotifytext() {
        return notifytext;
    }

    public String getNotifystartdate() {
        return notifystartdate;
    }
}
