/*
 * Lists each request the queue can send, with its server path, the task type it belongs to and a
 * numeric code that is stored with saved requests. Entries are grouped by task type. Within a
 * group, an entry whose path has no slash opens the group (Mms, Lps, CgiStart, Vds) and an End
 * entry closes it. The code ranges are 0-3, 100-199, 200-299, 500-599 and 300-399, and END, with
 * code 999, is declared last. next walks the entries in declaration order.
 */
package app.queue

import com.mj.app.galrotor.common.bean.task.TaskType

/**
 * 每一个请求方式的 类型
 */
enum class RequestType(val path: String, val category: Int, val code: Int) {
    /**
     * The queue reads saved records by code (RequestRepository compares the stored requestType with
     * it) and sends them to that entry's path, so each entry has a code of its own in its task type's
     * range. A record saved before an entry was renumbered keeps the old code and goes to whichever
     * entry holds that code now.
     */
    Default("", 0, 0),

    /**
     * These three and Default share category 0 with END, so category alone does not tell them
     * apart from the end marker.
     */
    VelriVoUploadFile("api/sortedMedia/uploadFile", 0, 1),
    VelriVoDelFile("api/sortedMedia/delFile", 0, 2),
    VelriVoRenameDir("api/sortedMedia/renameDir", 0, 3),

    Mms("mms", 1, 100),
    MmsFinish("api/mms/measured", 1, 101),
    MmsUploadImages("api/mms/uploadPlImages", 1, 102),
    MmsDelImages("api/mms/delImages", 1, 103),
    MmsUpdateImages("api/mms/updateImageRemark", 1, 104),
    MmsEnd("mmsEnd", 1, 199),
    Lps("lps", TaskType.LPS.type, 200),
    // 作业前提交
    SetBeforeLoading("task/lps/setBeforeLoading", TaskType.LPS.type, 201),
    UpdateBeforeLoading("task/lps/updateBeforeLoading", TaskType.LPS.type, 202),
    DelBeforeLoading("task/lps/delBeforeLoading", TaskType.LPS.type, 203),
    // 船检
    SetShipSurvey("task/lps/setShipSurvey", TaskType.LPS.type, 204),
    UpdateShipSurvey("task/lps/updateShipSurvey", TaskType.LPS.type, 205),
    DelShipSurvey("task/lps/delShipSurvey", TaskType.LPS.type, 206),
    // 事假节点
    SetLoadingData("task/lps/setEventNode", TaskType.LPS.type, 207),
    UpdateLoadingData("task/lps/updateEventNode", TaskType.LPS.type, 208),
    DelLoadingData("task/lps/delEventNode", TaskType.LPS.type, 209),
    // 时间节点
    SetTimeLog("task/lps/setTimeLog", TaskType.LPS.type, 210),
    UpdateTimeLog("task/lps/updateTimeLog", TaskType.LPS.type, 211),
    // 建标
    EntryEvlelinData("task/lps/entryEvlelinData", TaskType.LPS.type, 212),
    UpdateEvlelinData("task/lps/updateEvlelinData", TaskType.LPS.type, 213),
    EntryPackageListEvlelinData("task/lps/entryPlEvlelinData", TaskType.LPS.type, 214),
    UpdatePackageListEvlelinData("task/lps/updatePlEvlelinData", TaskType.LPS.type, 215),
    LpsSetVlsMaterialData("task/vls/setVlsMaterialData", TaskType.LPS.type, 216),
    LpsDelVlsMaterialData("task/vls/delVlsMaterialData", TaskType.LPS.type, 217),
    LpsEnd("lpsEnd", TaskType.LPS.type, 299),
    /**
     * This group is declared before Vds although its codes are higher. As a result next() goes
     * from LpsEnd to CgiStart and from CgiEnd to Vds: the order follows declaration, not code.
     */
    CgiStart("cgi", TaskType.CGI.type, 500),
    CgiFinishDetails("api/cgi/finishDetails", TaskType.CGI.type, 501),
    CgiUploadDetailPicture("api/cgi/uploadDetailPicture", TaskType.CGI.type, 502),
    CgiDelDetailPicture("api/cgi/delDetailPicture", TaskType.CGI.type, 503),
    CgiUpdateDetailPicture("api/cgi/updateDetailPicture", TaskType.CGI.type, 504),
    CgiUploadPlPicture("api/cgi/uploadPlPicture", TaskType.CGI.type, 505),
    CgiDelPlPicture("api/cgi/delPlPicture", TaskType.CGI.type, 506),
    CgiEnd("cgiEnd", TaskType.CGI.type, 599),
    Vds("vds", TaskType.VDS.type, 300),
    // 船检
    VdsSetShipSurvey("api/vds/setShipSurvey", TaskType.VDS.type, 304),
    VdsUpdateShipSurvey("api/vds/updateShipSurvey", TaskType.VDS.type, 305),
    VdsDelShipSurvey("api/vds/delShipSurvey", TaskType.VDS.type, 306),
    // 事假节点
    VdsSetDischargingData("api/vds/setDischargingData", TaskType.VDS.type, 307),
    VdsUpdateDischargingData("api/vds/updateDischargingData", TaskType.VDS.type, 308),
    VdsDelDischargingData("api/vds/delDischargingData", TaskType.VDS.type, 309),
    // 时间流水
    VdsUpdateTimeStream("api/vds/updateTimeStream", TaskType.VDS.type, 311),
    // 建标
    VdsUpdateEvlelinData("api/vds/updateEvlelinData", TaskType.VDS.type, 313),
    VdsEntryPackageListEvlelinData("api/vds/entryPlEvlelinData", TaskType.VDS.type, 314),
    VdsUpdatePackageListEvlelinData("api/vds/updatePlEvlelinData", TaskType.VDS.type, 315),
    VdsDelPlEvlelinData("api/vds/delPlEvlelinData", TaskType.VDS.type, 316),
    VdsEnd("vdsEnd", TaskType.VDS.type, 399),
    END("end", 0, 999);


    fun next(): RequestType? {
        // Uses ordinal, so END returns null. Adding or moving an entry changes what each earlier
        // entry leads to. values() builds a fresh array on every call.
        return values().getOrNull(this.ordinal + 1)
    }

    companion object
}
