package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The part of the backend stand-in (MarsBackend) that answers VDS (discharge) tasks, on MarsBackend's store and helpers. */
public final class VdsBackend {

    /** The discharge groups (shifts) of the tasks' terminals. */
    static final List<Map<String, Object>> groups = new ArrayList<>();
    /** Stowage (dataType 1, per terminal space) and discharge (dataType 3, per group space) rows, each with its dataId. */
    static final List<Map<String, Object>> evlelin = new ArrayList<>();
    /** The time stream rows of each started terminal (its berth and departure times, each space's discharge begin and end). */
    static final List<Map<String, Object>> timeStreams = new ArrayList<>();
    /** The dataId given to each packing list stowage row that the queue sent (MarsBackend.sent entries). */
    static final Map<String[], Long> plDataIds = new IdentityHashMap<>();

    private VdsBackend() {
    }

    /** Puts a task on a vessel of the vessel list and at a terminal (MarsBackend.addTerminal). */
    public static synchronized void place(long taskId, long vesselId, long terminalId) {
        Map<String, Object> task = MarsBackend.task(taskId);
        MarsBackend.putOnVessel(taskId, vesselId);
        for (Map<String, Object> terminal : MarsBackend.terminals) {
            if (terminal.get("terminalId").equals(terminalId)) task.putAll(terminal);
        }
    }

    /** Adds a packing list of pieces (1 t, 2 m³ each) with these shipping marks to a task; returns its plId. */
    public static synchronized long addPackList(String phone, long taskId, String shippingOrder, String... marks) {
        List<Map<String, Object>> lines = new ArrayList<>();
        for (String mark : marks) lines.add(Map.of("shippingMark", mark, "quantity", 1, "importWeight", 1000, "importVolume", 2.0));
        return MarsBackend.addPackList(phone, taskId, shippingOrder, MarsBackend.workbook(lines));
    }

    /** The groups of a task, as the server keeps them. */
    public static synchronized List<Map<String, Object>> groups(long taskId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> group : groups) {
            if (group.get("taskId").equals(taskId)) list.add(new LinkedHashMap<>(group));
        }
        return list;
    }

    /** Adds a group (shift of eight hours from now) at the task's terminal, as the group form does; returns its groupId. */
    public static synchronized long addGroup(long taskId, String groupName) {
        Map<String, Object> task = MarsBackend.task(taskId);
        long now = System.currentTimeMillis();
        Map<String, String> p = new LinkedHashMap<>();
        for (String key : new String[]{"taskId", "terminalId", "terminalName", "portId", "portName"}) p.put(key, String.valueOf(task.get(key)));
        p.put("groupName", groupName);
        p.put("description", "");
        p.put("groupStartTime", String.valueOf(now));
        p.put("groupEndTime", String.valueOf(now + 28800000L));
        return (Long) newGroup(task, p, "");
    }

    /** Sets the quantity a space holds in the stowage (groupId null) of the task's terminal or in a group, as saved before. */
    public static synchronized void setQuantity(long taskId, Long groupId, String spaceName, int quantity) {
        Map<String, Object> task = MarsBackend.task(taskId);
        initEvlelin(task, (Long) task.get("terminalId"));
        for (Map<String, Object> row : evlelin) {
            if (row.get("taskId").equals(taskId) && java.util.Objects.equals(row.get("groupId"), groupId)
                    && row.get("spaceName").equals(spaceName)) row.put("quantity", quantity);
        }
    }

    /** The time the server has for the task's first time stream row of a dataType (2 the real berth), with what the queue sent. */
    public static synchronized long timeStamp(long taskId, int dataType) {
        update("api/vds/updateTimeStream", timeStreams, "timeStamp");
        for (Map<String, Object> row : timeStreams) {
            if (row.get("taskId").equals(taskId) && row.get("dataType").equals(dataType)) return ((Number) row.get("timeStamp")).longValue();
        }
        return -1;
    }

    /** The stowage (groupId null) or a group's discharge rows of a task, with what the queue sent. */
    public static synchronized List<Map<String, Object>> evlelin(long taskId, Long groupId) {
        update("api/vds/updateEvlelinData", evlelin, "quantity", "volume", "weight", "timeStamp");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : evlelin) {
            if (row.get("taskId").equals(taskId) && java.util.Objects.equals(row.get("groupId"), groupId)) list.add(new LinkedHashMap<>(row));
        }
        return list;
    }

    /** The packing list stowage (dataType "1") or discharge ("3") rows of a task at its terminal, each with its dataId, as updated. */
    public static synchronized List<Map<String, Object>> plEvlelin(long taskId, String dataType) {
        return plEvlelin(taskId, (Long) MarsBackend.task(taskId).get("terminalId"), dataType);
    }

    /** The packing list rows of a dataType that the queue sent for a task at a terminal, with the updates it sent. */
    static List<Map<String, Object>> plEvlelin(long taskId, long terminalId, String dataType) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] entry : MarsBackend.sent.getOrDefault(taskId, List.of())) {
            if (!entry[0].equals("api/vds/entryPlEvlelinData")) continue;
            JsonObject json = JsonParser.parseString(entry[1]).getAsJsonObject();
            if (!json.get("dataType").getAsString().equals(dataType) || json.get("terminalId").getAsLong() != terminalId) continue;
            json.remove("id");
            json.remove("dataTime");
            Map<String, Object> row = MarsBackend.GSON.fromJson(json, LinkedHashMap.class);
            row.put("dataId", plDataIds.computeIfAbsent(entry, key -> ++MarsBackend.lastId));
            list.add(row);
        }
        update("api/vds/updatePlEvlelinData", list, "quantity", "volume", "weight", "timeStamp");
        return list;
    }

    static Object answer(String path, Map<String, String> p, Map<String, List<String>> headers) {
        switch (path) {
            case "api/vds/startTask": {
                Map<String, Object> task = MarsBackend.memberTask(MarsBackend.user(headers), Long.parseLong(MarsBackend.required(p, "taskId")));
                long terminalId = Long.parseLong(MarsBackend.required(p, "terminalId"));
                if (!rows(timeStreams, task.get("taskId"), terminalId, null).isEmpty()) return null;
                for (int type : new int[]{1, 2, 5, 6}) timeStreams.add(row(task, terminalId, null, Map.of("hatchId", -1L, "spaceId", -1L), type));
                for (Map<String, Object> space : spaces(task)) {
                    for (int type : new int[]{3, 4}) timeStreams.add(row(task, terminalId, null, space, type));
                }
                return null;
            }
            case "api/vds/initEvlelinData": {
                Map<String, Object> task = MarsBackend.memberTask(MarsBackend.user(headers), Long.parseLong(MarsBackend.required(p, "taskId")));
                long terminalId = Long.parseLong(MarsBackend.required(p, "terminalId"));
                initEvlelin(task, terminalId);
                return null;
            }
            case "api/vds/getEvlelinData": {
                Map<String, Object> task = MarsBackend.memberTask(MarsBackend.user(headers), Long.parseLong(MarsBackend.required(p, "taskId")));
                update("api/vds/updateEvlelinData", evlelin, "quantity", "volume", "weight", "timeStamp");
                return rows(evlelin, task.get("taskId"), Long.parseLong(MarsBackend.required(p, "terminalId")),
                        p.containsKey("groupId") ? Long.parseLong(p.get("groupId")) : null);
            }
            case "api/vds/getTimeStream": {
                Map<String, Object> task = MarsBackend.memberTask(MarsBackend.user(headers), Long.parseLong(MarsBackend.required(p, "taskId")));
                update("api/vds/updateTimeStream", timeStreams, "timeStamp");
                return rows(timeStreams, task.get("taskId"), Long.parseLong(MarsBackend.required(p, "terminalId")), null);
            }
            case "api/vds/getPlEvlelinData": {
                Map<String, Object> task = MarsBackend.memberTask(MarsBackend.user(headers), Long.parseLong(MarsBackend.required(p, "taskId")));
                return plEvlelin((Long) task.get("taskId"), Long.parseLong(MarsBackend.required(p, "terminalId")), p.get("dataType"));
            }
            case "api/vds/getGroup": {
                Map<String, Object> task = MarsBackend.memberTask(MarsBackend.user(headers), Long.parseLong(MarsBackend.required(p, "taskId")));
                return rows(groups, task.get("taskId"), Long.parseLong(MarsBackend.required(p, "terminalId")), null);
            }
            case "api/vds/addGroup": {
                MarsBackend.Account account = MarsBackend.user(headers);
                Map<String, Object> task = MarsBackend.memberTask(account, Long.parseLong(MarsBackend.required(p, "taskId")));
                return Map.of("groupId", newGroup(task, p, account.info.get("name")));
            }
            case "api/vds/updateGroup": {
                MarsBackend.user(headers);
                editGroup(group(p), p);
                return null;
            }
            case "api/vds/delGroup": {
                MarsBackend.user(headers);
                Map<String, Object> group = group(p);
                groups.remove(group);
                evlelin.removeIf(row -> group.get("groupId").equals(row.get("groupId")));
                return null;
            }
            default:
                return MarsBackend.UNANSWERED;
        }
    }

    /** A new group of the task at the terminal the form sends, with a discharge row for each space; returns its groupId. */
    static Object newGroup(Map<String, Object> task, Map<String, String> p, Object creatorName) {
        long terminalId = Long.parseLong(MarsBackend.required(p, "terminalId"));
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("groupId", ++MarsBackend.lastId);
        group.put("taskId", task.get("taskId"));
        group.put("terminalId", terminalId);
        for (String key : new String[]{"terminalName", "portName"}) group.put(key, p.get(key));
        group.put("portId", Long.parseLong(p.getOrDefault("portId", "-1")));
        group.put("creatorName", creatorName);
        group.put("createTimeStamp", System.currentTimeMillis());
        editGroup(group, p);
        groups.add(group);
        for (Map<String, Object> space : spaces(task)) evlelin.add(row(task, terminalId, (Long) group.get("groupId"), space, 3));
        return group.get("groupId");
    }

    /** Makes the stowage rows (dataType 1) of the terminal's spaces, once. */
    static void initEvlelin(Map<String, Object> task, long terminalId) {
        if (rows(evlelin, task.get("taskId"), terminalId, null).stream().anyMatch(row -> row.get("dataType").equals(1))) return;
        for (Map<String, Object> space : spaces(task)) evlelin.add(row(task, terminalId, null, space, 1));
    }

    /** The spaces of the task's vessel. */
    static List<Map<String, Object>> spaces(Map<String, Object> task) {
        return MarsBackend.spaces(task.get("vesselId"));
    }

    /** A new row with its dataId for a space of a task's terminal (and group), at time 0. */
    static Map<String, Object> row(Map<String, Object> task, long terminalId, Long groupId, Map<String, Object> space, int dataType) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("dataId", ++MarsBackend.lastId);
        row.put("dataType", dataType);
        row.put("taskId", task.get("taskId"));
        row.put("terminalId", terminalId);
        row.put("groupId", groupId);
        for (String key : new String[]{"hatchId", "hatchName", "spaceId", "spaceName"}) row.put(key, space.get(key));
        row.put("timeStamp", 0L);
        if (dataType == 1 || dataType == 3) {
            row.put("quantity", 0);
            row.put("volume", 0.0);
            row.put("weight", 0.0);
        }
        return row;
    }

    /** The rows of a task's terminal (and group, when given). */
    static List<Map<String, Object>> rows(List<Map<String, Object>> from, Object taskId, long terminalId, Long groupId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : from) {
            if (row.get("taskId").equals(taskId) && row.get("terminalId").equals(terminalId)
                    && (groupId == null || groupId.equals(row.get("groupId")))) list.add(row);
        }
        return list;
    }

    /** Takes into the rows, by dataId, the fields of each update the queue sent to path, in the order sent. */
    static void update(String path, List<Map<String, Object>> rows, String... fields) {
        for (List<String[]> entries : MarsBackend.sent.values()) {
            for (String[] entry : entries) {
                if (!entry[0].equals(path)) continue;
                JsonObject json = JsonParser.parseString(entry[1]).getAsJsonObject();
                for (Map<String, Object> row : rows) {
                    if (((Number) row.get("dataId")).longValue() != json.get("dataId").getAsLong()) continue;
                    for (String field : fields) {
                        JsonElement value = json.get(field);
                        if (value != null && !value.isJsonNull()) row.put(field, value.getAsNumber());
                    }
                }
            }
        }
    }

    static Map<String, Object> group(Map<String, String> p) {
        for (Map<String, Object> group : groups) {
            if (String.valueOf(group.get("groupId")).equals(p.get("groupId"))) return group;
        }
        throw new MarsBackend.Refusal(1012, "分组不存在");
    }

    /** Sets a group's name, description and times (stamps) as the group form sends them; a group needs a name. */
    static void editGroup(Map<String, Object> group, Map<String, String> p) {
        String name = p.getOrDefault("groupName", "").trim();
        if (name.isEmpty()) throw new MarsBackend.Refusal(1011, "分组名称不能为空");
        group.put("groupName", name);
        group.put("description", p.get("description"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        for (String time : new String[]{"groupStartTime", "groupEndTime"}) {
            long stamp = Long.parseLong(MarsBackend.required(p, time));
            group.put(time + "Stamp", stamp);
            group.put(time, format.format(new Date(stamp)));
        }
    }

    /** Forgets what this part keeps, as a new server would. */
    static void clear() {
        groups.clear();
        evlelin.clear();
        timeStreams.clear();
        plDataIds.clear();
    }
}
