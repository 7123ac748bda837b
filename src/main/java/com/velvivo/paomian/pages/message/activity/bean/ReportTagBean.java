/*
 * Holds one report reason's display name, read only through its getter.
 */
package com.velvivo.paomian.pages.message.activity.bean;

/**
 * A report reason (api/report/getReportType).
 */
public class ReportTagBean {
    private String name;

    public String getName() {
        return name;
    }
}
