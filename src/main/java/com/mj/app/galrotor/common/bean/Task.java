/*
 * Holds one task record: its name and ids, planned, real, berth and departure times (each kept as
 * both a Date and a Long stamp), the port, terminal and vessel it concerns, import and finished
 * quantity, volume and weight totals, audit values, and permission and group values. Values enter
 * through the all-arguments constructor, through the no-argument constructor plus setters, or by
 * direct writes to the public fields, and nothing keeps a Date and its paired stamp in step. Only
 * two getters compute rather than return a field: getTaskName falls back to vessel and voyage, and
 * getPlGroupId rebuilds its list from the JSON text in plGroupIdStr. The nested Status enum maps
 * two states to int codes.
 */
package com.mj.app.galrotor.common.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class Task {
    /**
     * Both id and taskId are kept: id starts null, while taskId starts at -1 and keeps that value
     * only when the no-argument constructor is used and setTaskId is never called.
     */
    public  Long                id;
    public  Long                taskId         = -1L;
    /**
     * Starts empty, which getTaskName treats like null and replaces with the vessel and voyage
     * pair; the all-arguments constructor overwrites this default, even with null.
     */
    public  String              taskName       = "";
    /**
     * Each time below comes as a Date and a Long stamp pair, and the constructor and setters write
     * the two separately, so changing one leaves the other as it was.
     */
    public  Date                expectStartTime;
    public  Long                expectStartTimeStamp;
    public  Date                expectEndTime;
    public  Long                expectEndTimeStamp;
    public  Date                realStartTime;
    public  Long                realStartTimeStamp;
    public  Date                realEndTime;
    public  Long                realEndTimeStamp;
    public  Integer             companyBind;
    public  Date expectBerthTime;
    public  Long expectBerthTimeStamp;
    public  Date expectDepartureTime;
    public  Long expectDepartureTimeStamp;
    /**
     * Unlike the public fields around them, the actual berth and departure pair is private and is
     * reachable only through its getters and setters.
     */
    private Date                actualBerthTime;
    private Long                actualBerthTimeStamp;
    private Date                actualDepartureTime;
    private Long                actualDepartureTimeStamp;
    public  String              portName;
    public  Long                portId;
    public  String              terminalName;
    public  Long                terminalId;
    public  String              vesselName;
    public  Long                vesselId;
    public  String              destination;
    public  String              voyage;
    public  String              description;
    public  String              customer;
    /**
     * taskType defaults to 0 and status to 9, and 9 is neither of the two codes in the nested
     * Status enum, so a task from the no-argument constructor matches no Status constant until
     * setStatus or the field changes it.
     */
    public  Integer             taskType = 0;
    public  String              taskTypeDesc;
    public  Integer             status = 9;
    public  String              statusDesc;
    /**
     * Import and finish totals sit side by side; the quantities are boxed Integers and volume and
     * weight are primitive doubles, so only the quantities can hold null.
     */
    public  double              importTotalVolume = 0.0;
    public  double              importTotalWeight = 0.0;
    public  Integer             importTotalQty    = 0;
    public  Integer             finishTotalQty    = 0;
    public  double              finishTotalVolume = 0.0;
    public  double              finishTotalWeight = 0.0;
    /**
     * increment and increase are stored and returned as given; nothing in this class derives them
     * from the totals above.
     */
    public  double              increment = 0.0;
    public  double              increase = 0.0;
    /**
     * Creation and last-update audit values, each time again as a Date and stamp pair next to the
     * creator or updater id and name, all null until assigned.
     */
    public  Date                createTime;
    public  Long                createTimeStamp;
    public  Long                creatorId;
    public  String              creatorName;
    public  Date                updateTime;
    public  Long                updateTimeStamp;
    public  Long                updaterId;
    public  String              updaterName;
    /**
     * Permission values are plain ints, so they read 0 when never set.
     */
    public  int                 taskAuthority;
    public  int                 plAuthority;
    public  String              taskGroupId;
    /**
     * Cache that getPlGroupId fills from plGroupIdStr; neither constructor sets it and no setter
     * writes it, though as a public field it can be assigned directly.
     */
    public  List<String>        plGroupId;
    public  String              plGroupIdStr;
    /**
     * unread has no constructor parameter, getter or setter here, so it keeps 0 unless code writes
     * the public field.
     */
    public  int                 unread = 0;
    public  int                 inTask = 0;
    public  String              belongUid = "";

    /**
     * Copies every argument into its field in the same order, with no checks or conversions;
     * plGroupId and unread keep their defaults, and null arguments replace non-null defaults such
     * as the empty taskName and belongUid.
     */
    public Task(Long id, Long taskId, String taskName, Date expectStartTime,
                Long expectStartTimeStamp, Date expectEndTime, Long expectEndTimeStamp,
                Date realStartTime, Long realStartTimeStamp, Date realEndTime,
                Long realEndTimeStamp, Integer companyBind, Date expectBerthTime,
                Long expectBerthTimeStamp, Date expectDepartureTime, Long expectDepartureTimeStamp,
                Date actualBerthTime, Long actualBerthTimeStamp, Date actualDepartureTime,
                Long actualDepartureTimeStamp, String portName, Long portId, String terminalName,
                Long terminalId, String vesselName, Long vesselId, String destination,
                String voyage, String description, String customer, Integer taskType,
                String taskTypeDesc, Integer status, String statusDesc, double importTotalVolume,
                double importTotalWeight, Integer importTotalQty, Integer finishTotalQty,
                double finishTotalVolume, double finishTotalWeight, double increment, double increase, Date createTime,
                Long createTimeStamp, Long creatorId, String creatorName, Date updateTime,
                Long updateTimeStamp, Long updaterId, String updaterName, int taskAuthority,
                int plAuthority,String taskGroupId,String plGroupIdStr, int inTask, String belongUid) {
        this.id = id;
        this.taskId = taskId;
        this.taskName = taskName;
        this.expectStartTime = expectStartTime;
        this.expectStartTimeStamp = expectStartTimeStamp;
        this.expectEndTime = expectEndTime;
        this.expectEndTimeStamp = expectEndTimeStamp;
        this.realStartTime = realStartTime;
        this.realStartTimeStamp = realStartTimeStamp;
        this.realEndTime = realEndTime;
        this.realEndTimeStamp = realEndTimeStamp;
        this.companyBind = companyBind;
        this.expectBerthTime = expectBerthTime;
        this.expectBerthTimeStamp = expectBerthTimeStamp;
        this.expectDepartureTime = expectDepartureTime;
        this.expectDepartureTimeStamp = expectDepartureTimeStamp;
        this.actualBerthTime = actualBerthTime;
        this.actualBerthTimeStamp = actualBerthTimeStamp;
        this.actualDepartureTime = actualDepartureTime;
        this.actualDepartureTimeStamp = actualDepartureTimeStamp;
        this.portName = portName;
        this.portId = portId;
        this.terminalName = terminalName;
        this.terminalId = terminalId;
        this.vesselName = vesselName;
        this.vesselId = vesselId;
        this.destination = destination;
        this.voyage = voyage;
        this.description = description;
        this.customer = customer;
        this.taskType = taskType;
        this.taskTypeDesc = taskTypeDesc;
        this.status = status;
        this.statusDesc = statusDesc;
        this.importTotalVolume = importTotalVolume;
        this.importTotalWeight = importTotalWeight;
        this.importTotalQty = importTotalQty;
        this.finishTotalQty = finishTotalQty;
        this.finishTotalVolume = finishTotalVolume;
        this.finishTotalWeight = finishTotalWeight;
        this.increment = increment;
        this.increase = increase;
        this.createTime = createTime;
        this.createTimeStamp = createTimeStamp;
        this.creatorId = creatorId;
        this.creatorName = creatorName;
        this.updateTime = updateTime;
        this.updateTimeStamp = updateTimeStamp;
        this.updaterId = updaterId;
        this.updaterName = updaterName;
        this.taskAuthority = taskAuthority;
        this.plAuthority = plAuthority;
        this.taskGroupId = taskGroupId;
        this.plGroupIdStr = plGroupIdStr;
        this.inTask = inTask;
        this.belongUid = belongUid;
    }

    /**
     * Accessors for the private actual berth and departure pair come first; the other plain
     * getters return public fields, so reading those fields directly gives the same values.
     */
    public Date getActualBerthTime() {
        return actualBerthTime;
    }

    public Long getActualBerthTimeStamp() {
        return actualBerthTimeStamp;
    }

    public Date getActualDepartureTime() {
        return actualDepartureTime;
    }

    public Long getActualDepartureTimeStamp() {
        return actualDepartureTimeStamp;
    }

    public String getBelongUid() {
        return belongUid;
    }

    public Integer getCompanyBind() {
        return companyBind;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getCustomer() {
        return customer;
    }

    public String getDescription() {
        return description;
    }

    public String getDestination() {
        return destination;
    }

    public Date getExpectBerthTime() {
        return expectBerthTime;
    }

    public Long getExpectBerthTimeStamp() {
        return expectBerthTimeStamp;
    }

    public Date getExpectDepartureTime() {
        return expectDepartureTime;
    }

    public Long getExpectDepartureTimeStamp() {
        return expectDepartureTimeStamp;
    }

    public Date getExpectEndTime() {
        return expectEndTime;
    }

    public Long getExpectEndTimeStamp() {
        return expectEndTimeStamp;
    }

    public Date getExpectStartTime() {
        return expectStartTime;
    }

    public Long getExpectStartTimeStamp() {
        return expectStartTimeStamp;
    }

    public Integer getFinishTotalQty() {
        return finishTotalQty;
    }

    public double getFinishTotalVolume() {
        return finishTotalVolume;
    }

    public double getFinishTotalWeight() {
        return finishTotalWeight;
    }

    public Long getId() {
        return id;
    }

    public Integer getImportTotalQty() {
        return importTotalQty;
    }

    public double getImportTotalVolume() {
        return importTotalVolume;
    }

    public double getImportTotalWeight() {
        return importTotalWeight;
    }

    public int getInTask() {
        return inTask;
    }

    public double getIncrease() {
        return increase;
    }

    public double getIncrement() {
        return increment;
    }

    public int getPlAuthority() {
        return plAuthority;
    }

    /**
     * Returns the group ids parsed from plGroupIdStr, for example the text ["g1","g2"] gives a
     * list of g1 then g2. The list is rebuilt on every call while plGroupIdStr is non-null, so a
     * string set through setPlGroupIdStr shows on the next call, and each rebuild hands out a new
     * list object, so edits to an earlier result are not kept. The cached list is reused only when
     * the string is null and a list already exists.
     */
    public List<String> getPlGroupId() {
        if (plGroupId == null || plGroupIdStr != null) {
            // The new list replaces the old one before parsing, and nothing is added until parsing
            // succeeds, so any parse failure, including one on a null string, returns an empty
            // non-null list rather than earlier ids.
            plGroupId = new ArrayList<>();
            JSONArray array = null;
            try {
                array = new JSONArray(plGroupIdStr);
                for (int i = 0; i < array.length(); i++) {
                    // optString turns each element into text in array order, so a numeric id such
                    // as 7 comes back as the string 7.
                    plGroupId.add(array.optString(i));
                }
            } catch (Exception e) {
                // Parse errors are only printed, so callers get the same empty list for unreadable
                // text as for an empty array.
                e.printStackTrace();
            }
        }
        return plGroupId;
    }
    /**
     * Returns the raw JSON text unchanged; the parsed form comes from getPlGroupId.
     */
    public String getPlGroupIdStr(){
        return plGroupIdStr;
    }

    public Long getPortId() {
        return portId;
    }

    public String getPortName() {
        return portName;
    }

    public Date getRealEndTime() {
        return realEndTime;
    }

    public Long getRealEndTimeStamp() {
        return realEndTimeStamp;
    }

    public Date getRealStartTime() {
        return realStartTime;
    }

    public Long getRealStartTimeStamp() {
        return realStartTimeStamp;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getTaskAuthority() {
        return taskAuthority;
    }

    public String getTaskGroupId() {
        return taskGroupId;
    }
    public Long getTaskId() {
        return taskId;
    }

    /**
     * When no name is stored, joins vesselName and voyage with a hyphen: vesselName MV1 with
     * voyage 023 gives MV1-023. The field itself is not changed, so the fallback repeats on every
     * call until a non-empty name is set.
     */
    public String getTaskName() {
        if(taskName == null || taskName.isEmpty()){
            return vesselName + "-" + voyage;
        }
        return taskName;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public String getTaskTypeDesc() {
        return taskTypeDesc;
    }

    public Long getTerminalId() {
        return terminalId;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Long getUpdateTimeStamp() {
        return updateTimeStamp;
    }

    public Long getUpdaterId() {
        return updaterId;
    }

    public String getUpdaterName() {
        return updaterName;
    }

    public Long getVesselId() {
        return vesselId;
    }

    public String getVesselName() {
        return vesselName;
    }

    public String getVoyage() {
        return voyage;
    }

    /**
     * Each setter writes exactly one field, so updating a time means calling both the Date setter
     * and the stamp setter to keep the pair consistent.
     */
    public void setActualBerthTime(Date actualBerthTime) {
        this.actualBerthTime = actualBerthTime;
    }

    public void setActualBerthTimeStamp(Long actualBerthTimeStamp) {
        this.actualBerthTimeStamp = actualBerthTimeStamp;
    }

    public void setActualDepartureTime(Date actualDepartureTime) {
        this.actualDepartureTime = actualDepartureTime;
    }

    public void setActualDepartureTimeStamp(Long actualDepartureTimeStamp) {
        this.actualDepartureTimeStamp = actualDepartureTimeStamp;
    }

    public void setBelongUid(String belongUid) {
        this.belongUid = belongUid;
    }

    public void setCompanyBind(Integer companyBind) {
        this.companyBind = companyBind;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStamp(Long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setExpectBerthTime(Date expectBerthTime) {
        this.expectBerthTime = expectBerthTime;
    }

    public void setExpectBerthTimeStamp(Long expectBerthTimeStamp) {
        this.expectBerthTimeStamp = expectBerthTimeStamp;
    }

    public void setExpectDepartureTime(Date expectDepartureTime) {
        this.expectDepartureTime = expectDepartureTime;
    }

    public void setExpectDepartureTimeStamp(Long expectDepartureTimeStamp) {
        this.expectDepartureTimeStamp = expectDepartureTimeStamp;
    }

    public void setExpectEndTime(Date expectEndTime) {
        this.expectEndTime = expectEndTime;
    }

    public void setExpectEndTimeStamp(Long expectEndTimeStamp) {
        this.expectEndTimeStamp = expectEndTimeStamp;
    }

    public void setExpectStartTime(Date expectStartTime) {
        this.expectStartTime = expectStartTime;
    }

    public void setExpectStartTimeStamp(Long expectStartTimeStamp) {
        this.expectStartTimeStamp = expectStartTimeStamp;
    }

    public void setFinishTotalQty(Integer finishTotalQty) {
        this.finishTotalQty = finishTotalQty;
    }

    public void setFinishTotalVolume(double finishTotalVolume) {
        this.finishTotalVolume = finishTotalVolume;
    }

    public void setFinishTotalWeight(double finishTotalWeight) {
        this.finishTotalWeight = finishTotalWeight;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImportTotalQty(Integer importTotalQty) {
        this.importTotalQty = importTotalQty;
    }

    public void setImportTotalVolume(double importTotalVolume) {
        this.importTotalVolume = importTotalVolume;
    }

    public void setImportTotalWeight(double importTotalWeight) {
        this.importTotalWeight = importTotalWeight;
    }

    public void setInTask(int inTask) {
        this.inTask = inTask;
    }

    public void setIncrease(double increase) {
        this.increase = increase;
    }

    public void setIncrement(double increment) {
        this.increment = increment;
    }

    public void setPlAuthority(int plAuthority) {
        this.plAuthority = plAuthority;
    }

    /**
     * Only the text is stored; getPlGroupId reparses it on its next call, so plGroupId needs no
     * clearing here.
     */
    public void setPlGroupIdStr(String plGroupIdStr) {
        this.plGroupIdStr = plGroupIdStr;
    }

    public void setPortId(Long portId) {
        this.portId = portId;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public void setRealEndTime(Date realEndTime) {
        this.realEndTime = realEndTime;
    }

    public void setRealEndTimeStamp(Long realEndTimeStamp) {
        this.realEndTimeStamp = realEndTimeStamp;
    }

    public void setRealStartTime(Date realStartTime) {
        this.realStartTime = realStartTime;
    }

    public void setRealStartTimeStamp(Long realStartTimeStamp) {
        this.realStartTimeStamp = realStartTimeStamp;
    }

    /**
     * Accepts any Integer, including null and codes outside the Status enum's 0 and 1, and does
     * not touch statusDesc, which must be set on its own.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setTaskAuthority(int taskAuthority) {
        this.taskAuthority = taskAuthority;
    }

    public void setTaskGroupId(String taskGroupId) {
        this.taskGroupId = taskGroupId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    /**
     * Setting null or an empty string makes getTaskName return the vessel-voyage form instead.
     */
    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public void setTaskTypeDesc(String taskTypeDesc) {
        this.taskTypeDesc = taskTypeDesc;
    }

    public void setTerminalId(Long terminalId) {
        this.terminalId = terminalId;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateTimeStamp(Long updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }

    public void setUpdaterId(Long updaterId) {
        this.updaterId = updaterId;
    }

    public void setUpdaterName(String updaterName) {
        this.updaterName = updaterName;
    }

    public void setVesselId(Long vesselId) {
        this.vesselId = vesselId;
    }

    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }

    public void setVoyage(String voyage) {
        this.voyage = voyage;
    }

    /**
     * Leaves every field at its declared default: taskId -1, empty taskName and belongUid,
     * taskType 0, status 9, zero totals and counters, and null for the rest, ready to be filled by
     * setters or field writes.
     */
    public Task() {
    }

    /**
     * Two task states with fixed int codes, PROCESSING as 0 and FINISH as 1; nothing in this class
     * converts between these constants and the Integer status field.
     */
    public enum Status{
        PROCESSING(0), FINISH(1);

        /**
         * The code each constant passes to the constructor; getStatus returns it unchanged, so
         * Status.FINISH.getStatus() gives 1.
         */
        private int status;
        Status(int status){
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }
}
