/*
 * Holds the metadata for one report as a mutable bean: identifiers, name and type, the task and
 * pl_id it belongs to, a packed quantity, file locations, URL, status, creation time and shipping
 * order. Every field is public and also has a plain getter and setter, so callers may read or
 * write either way, and no accessor checks or converts anything. An instance is filled either all
 * at once through the full constructor or field by field after the no-arg constructor.
 */
package com.mj.app.galrotor.common.bean;

public class Report {
    public Long reportId;    //报表
    public String reportName;
    public String reportNo;
    public String reportType;    //报表类型
    public Long taskId;    //任务id
    public Long plId;    //pl_id

    public Long qty;     //装箱的qty

    /**
     * path and pdfPath start as empty strings, so a Report built with the no-arg constructor
     * returns "" rather than null from getPath and getPdfPath. The full constructor replaces both
     * with its arguments, which may be null.
     */
    public String path = "";
    public String pdfPath = "";
    public String url;
    public String status;
    public String createTime;
    /**
     * createTime and createTimeStamp are stored independently: no code here derives one from the
     * other, so setting one leaves the other unchanged.
     */
    public Long createTimeStamp;

    public String shippingOrder;

    public String cache;


    /**
     * Copies each argument straight into its field with no checks or defaults. Many adjacent
     * parameters share a type (path, pdfPath and url are all Strings), so passing them in the
     * wrong order still compiles but fills the wrong fields.
     */
    public Report(Long reportId, String reportName, String reportNo, String reportType, Long taskId, Long plId, Long qty, String path, String pdfPath, String url, String status, String createTime, Long createTimeStamp, String shippingOrder, String cache) {
        this.reportId = reportId;
        this.reportName = reportName;
        this.reportNo = reportNo;
        this.reportType = reportType;
        this.taskId = taskId;
        this.plId = plId;
        this.qty = qty;
        this.path = path;
        this.pdfPath = pdfPath;
        this.url = url;
        this.status = status;
        this.createTime = createTime;
        this.createTimeStamp = createTimeStamp;
        this.shippingOrder = shippingOrder;
        this.cache = cache;
    }

    public String getCache() {
        return cache;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public String getPath() {
        return path;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public Long getPlId() {
        return plId;
    }

    public Long getQty() {
        return qty;
    }

    public Long getReportId() {
        return reportId;
    }

    public String getReportName() {
        return reportName;
    }

    public String getReportNo() {
        return reportNo;
    }

    public String getReportType() {
        return reportType;
    }

    public String getShippingOrder() {
        return shippingOrder;
    }

    public String getStatus() {
        return status;
    }

    public Long getTaskId() {
        return taskId;
    }

    public String getUrl() {
        return url;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStamp(Long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public void setPlId(Long plId) {
        this.plId = plId;
    }

    public void setQty(Long qty) {
        this.qty = qty;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setShippingOrder(String shippingOrder) {
        this.shippingOrder = shippingOrder;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Leaves every field null except path and pdfPath, which keep their "" initial values.
     */
    public Report() {
    }


}
