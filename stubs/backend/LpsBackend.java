package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The part of the backend stand-in (MarsBackend) that answers LPS (loading) tasks, on MarsBackend's store and helpers. */
public final class LpsBackend {

    /** The shift groups of the LPS tasks, by groupId. */
    static final Map<Long, Map<String, Object>> groups = new LinkedHashMap<>();

    /** What the offline queue sent, replayed into rows by kind, task and key (the queue path's {kind, operation, key}). */
    static final Map<String, String[]> QUEUED = Map.ofEntries(
            Map.entry("task/lps/setBeforeLoading", new String[]{"beforeLoading", "set", "path"}),
            Map.entry("task/lps/updateBeforeLoading", new String[]{"beforeLoading", "update", "path"}),
            Map.entry("task/lps/delBeforeLoading", new String[]{"beforeLoading", "del", "path"}),
            Map.entry("task/lps/setEventNode", new String[]{"eventNode", "set", "path"}),
            Map.entry("task/lps/updateEventNode", new String[]{"eventNode", "update", "path"}),
            Map.entry("task/lps/delEventNode", new String[]{"eventNode", "del", "path"}),
            Map.entry("task/lps/setShipSurvey", new String[]{"shipSurvey", "set", "path"}),
            Map.entry("task/lps/updateShipSurvey", new String[]{"shipSurvey", "update", "path"}),
            Map.entry("task/lps/delShipSurvey", new String[]{"shipSurvey", "del", "path"}),
            Map.entry("task/lps/setTimeLog", new String[]{"timeLog", "set", "dataId"}),
            Map.entry("task/lps/updateTimeLog", new String[]{"timeLog", "update", "dataId"}),
            Map.entry("task/lps/updateEvlelinData", new String[]{"evlelin", "update", "dataId"}),
            Map.entry("task/lps/entryPlEvlelinData", new String[]{"plEvlelin", "set", "dataId"}),
            Map.entry("task/lps/updatePlEvlelinData", new String[]{"plEvlelin", "update", "dataId"}));
    /** The lashing materials the company lists (LashingMaterial: id, sn 1 timber 2 steel 3 other, name, unit). */
    static final List<Map<String, Object>> materials = new ArrayList<>();
    /** The rows of each kind, by task, by key, in the order made. */
    static final Map<String, Map<Long, Map<String, JsonObject>>> rows = new HashMap<>();
    /** How many of each task's sent requests are replayed into rows. */
    static final Map<Long, Integer> replayed = new HashMap<>();

    private LpsBackend() {
    }

    static Object answer(String path, Map<String, String> p, Map<String, List<String>> headers) {
        switch (path) {
            case "api/vls/listVlsMaterials":
                MarsBackend.user(headers);
                return new ArrayList<>(materials);
            case "task/lps/listPl":
                return MarsBackend.answer("api/lps/listPl", p, headers);
            case "task/lps/getBeforeLoading":
                return read("beforeLoading", p, headers, "plId", "dataType", "plDetailId");
            case "task/lps/getEventNode":
                return read("eventNode", p, headers, "plId", "dataType", "plDetailId");
            case "task/lps/getEvlelinData": {
                // Each space of the task's vessel has its stowage row, the task's own and each group's.
                long taskId = Long.parseLong(MarsBackend.required(p, "taskId"));
                Map<String, JsonObject> kept = rows("evlelin", taskId);
                String groupId = p.getOrDefault("groupId", "");
                if (kept.values().stream().noneMatch(row -> groupId.equals(row.has("groupId") ? row.get("groupId").getAsString() : ""))) {
                    for (Map<String, Object> space : MarsBackend.spaces(MarsBackend.task(taskId).get("vesselId"))) {
                        JsonObject row = MarsBackend.GSON.toJsonTree(space).getAsJsonObject();
                        row.remove("vesselId");
                        row.addProperty("dataId", ++MarsBackend.lastId);
                        row.addProperty("taskId", taskId);
                        if (!groupId.isEmpty()) row.addProperty("groupId", Long.parseLong(groupId));
                        // The task's own rows are its pre-stowage (dataType 1), a group's its loading (3).
                        row.addProperty("dataType", groupId.isEmpty() ? 1 : 3);
                        for (String field : new String[]{"quantity", "volume", "weight"}) row.addProperty(field, 0);
                        row.addProperty("timeStamp", System.currentTimeMillis());
                        kept.put(row.get("dataId").getAsString(), row);
                    }
                }
                return read("evlelin", p, headers, "groupId");
            }
            case "task/lps/getPlEvlelinData":
                return read("plEvlelin", p, headers, "dataType");
            case "task/lps/shwl/sync":
                // The tally system the server pulls stowage from is not here: a sync finds nothing new.
                MarsBackend.memberTask(MarsBackend.user(headers), Long.parseLong(MarsBackend.required(p, "taskId")));
                return null;
            case "task/lps/getTimeLog": {
                long taskId = Long.parseLong(MarsBackend.required(p, "taskId"));
                if (rows("timeLog", taskId).isEmpty()) {
                    // A task's time log: the vessel's berthing and departure, and each space's loading and lashing.
                    Object vesselId = MarsBackend.task(taskId).get("vesselId");
                    for (int type : new int[]{1, 2, 7, 8}) timeLog(taskId, type, Map.of("hatchId", -1L, "spaceId", -1L));
                    for (Map<String, Object> space : MarsBackend.spaces(vesselId)) {
                        for (int type = 3; type <= 6; type++) timeLog(taskId, type, space);
                    }
                }
                return read("timeLog", p, headers);
            }
            // Shift groups
            case "task/lps/addGroup": {
                Map<String, Object> task = MarsBackend.memberTask(MarsBackend.user(headers), Long.parseLong(MarsBackend.required(p, "taskId")));
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("groupId", ++MarsBackend.lastId);
                group.put("taskId", task.get("taskId"));
                group.put("taskType", task.get("taskType"));
                group.put("groupNumber", String.valueOf(groups.values().stream().filter(g -> g.get("taskId").equals(task.get("taskId"))).count() + 1));
                group.put("creatorName", MarsBackend.user(headers).info.get("name"));
                group.put("createTimeStamp", System.currentTimeMillis());
                groups.put((Long) group.get("groupId"), editGroup(group, p));
                return new LinkedHashMap<>(group);
            }
            case "task/lps/updateGroup": {
                Map<String, Object> group = group(headers, p);
                group.put("updaterName", MarsBackend.user(headers).info.get("name"));
                group.put("updateTimeStamp", System.currentTimeMillis());
                return new LinkedHashMap<>(editGroup(group, p));
            }
            case "task/lps/delGroup":
                groups.remove((Long) group(headers, p).get("groupId"));
                return null;
            case "task/lps/getGroup": {
                long taskId = Long.parseLong(MarsBackend.required(p, "taskId"));
                MarsBackend.memberTask(MarsBackend.user(headers), taskId);
                return groups(taskId);
            }
            default:
                return MarsBackend.UNANSWERED;
        }
    }

    /** The rows of a kind for a task, once what the queue sent since the last read is replayed. */
    static Map<String, JsonObject> rows(String kind, long taskId) {
        // Updates that name no task (only the row's dataId) come last, onto the task that holds the row.
        List<Long> tasks = new ArrayList<>(MarsBackend.sent.keySet());
        tasks.sort((a, b) -> a == 0 ? 1 : b == 0 ? -1 : Long.compare(a, b));
        for (long task : tasks) {
            List<String[]> sent = MarsBackend.sent.get(task);
            for (int i = replayed.getOrDefault(task, 0); i < sent.size(); i++) replay(task, sent.get(i));
            replayed.put(task, sent.size());
        }
        return rows.computeIfAbsent(kind, k -> new HashMap<>()).computeIfAbsent(taskId, k -> new LinkedHashMap<>());
    }

    static void replay(long task, String[] request) {
        String[] op = QUEUED.get(request[0]);
        if (op == null) return;
        JsonObject item = JsonParser.parseString(request[1]).getAsJsonObject();
        Map<Long, Map<String, JsonObject>> byTask = rows.computeIfAbsent(op[0], k -> new HashMap<>());
        JsonElement given = item.get(op[2]);
        if ("set".equals(op[1]) && (given == null || given.isJsonNull() || "dataId".equals(op[2]) && given.getAsLong() < 1)) {
            item.addProperty(op[2], ++MarsBackend.lastId);
        }
        // Times are kept as the app's Gson writes dates.
        if (item.has("dataTime") && item.get("dataTime").getAsJsonPrimitive().isNumber()) {
            item.addProperty("dataTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(item.get("dataTime").getAsLong())));
        }
        String key = item.get(op[2]).getAsString();
        if (task == 0) {
            for (Map.Entry<Long, Map<String, JsonObject>> entry : byTask.entrySet()) {
                if (entry.getValue().containsKey(key)) task = entry.getKey();
            }
        }
        Map<String, JsonObject> kept = byTask.computeIfAbsent(task, k -> new LinkedHashMap<>());
        if ("del".equals(op[1])) kept.remove(key);
        else if ("set".equals(op[1]) || !kept.containsKey(key)) kept.put(key, item);
        else for (Map.Entry<String, JsonElement> field : item.entrySet()) kept.get(key).add(field.getKey(), field.getValue());
    }

    /** What the service keeps of a kind for a task (beforeLoading, eventNode, shipSurvey, timeLog, evlelin, plEvlelin) from what the queue sent. */
    public static List<Map<String, Object>> kept(String kind, long taskId) {
        synchronized (MarsBackend.class) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject row : rows(kind, taskId).values()) list.add(MarsBackend.GSON.fromJson(row, Map.class));
            return list;
        }
    }

    /** The rows of a kind for the task p names, of those whose fields match p's (the given ones of fields). */
    static List<JsonObject> read(String kind, Map<String, String> p, Map<String, List<String>> headers, String... fields) {
        long taskId = Long.parseLong(MarsBackend.required(p, "taskId"));
        MarsBackend.memberTask(MarsBackend.user(headers), taskId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(kind, taskId).values()) {
            boolean match = true;
            for (String field : fields) {
                if (p.containsKey(field) && !(row.has(field) && row.get(field).getAsString().replaceFirst("\\.0$", "").equals(p.get(field)))) match = false;
            }
            if (match) list.add(row);
        }
        return list;
    }

    /** The group of a task the user is a member of, named by groupId. */
    static Map<String, Object> group(Map<String, List<String>> headers, Map<String, String> p) {
        Map<String, Object> group = groups.get(Long.parseLong(MarsBackend.required(p, "groupId")));
        if (group == null) throw new MarsBackend.Refusal(1010, "分组不存在");
        MarsBackend.memberTask(MarsBackend.user(headers), (Long) group.get("taskId"));
        return group;
    }

    /** Sets what the group form edits: name, description and the shift's start and end (epoch ms). */
    static Map<String, Object> editGroup(Map<String, Object> group, Map<String, String> p) {
        for (String field : new String[]{"groupName", "description"}) {
            if (p.containsKey(field)) group.put(field, p.get(field));
        }
        for (String field : new String[]{"groupStartTime", "groupEndTime"}) {
            if (p.containsKey(field)) group.put(field + "Stamp", Long.parseLong(p.get(field)));
        }
        return group;
    }

    /** Makes an empty time log row of a task for a space (or the vessel). */
    static void timeLog(long taskId, int dataType, Map<String, Object> space) {
        JsonObject row = new JsonObject();
        row.addProperty("dataId", ++MarsBackend.lastId);
        row.addProperty("taskId", taskId);
        row.addProperty("dataType", dataType);
        row.addProperty("timeStamp", 0);
        for (String field : new String[]{"hatchId", "hatchName", "spaceId", "spaceName"}) {
            if (space.get(field) != null) row.add(field, MarsBackend.GSON.toJsonTree(space.get(field)));
        }
        rows("timeLog", taskId).put(row.get("dataId").getAsString(), row);
    }

    /** Forgets what this part keeps, as a new server would. */
    static void clear() {
        groups.clear();
        rows.clear();
        materials.clear();
        replayed.clear();
    }

    /** Lists a lashing material of a type (1 timber, 2 steel, 3 other); returns its id. */
    public static long addMaterial(String name, int sn, String unit) {
        synchronized (MarsBackend.class) {
            long id = ++MarsBackend.lastId;
            materials.add(Map.of("id", id, "sn", sn, "materialType", String.valueOf(sn), "materialName", name, "unite", unit));
            return id;
        }
    }

    /** The shift groups of a task, oldest first. */
    public static List<Map<String, Object>> groups(long taskId) {
        synchronized (MarsBackend.class) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> group : groups.values()) {
                if (group.get("taskId").equals(taskId)) list.add(new LinkedHashMap<>(group));
            }
            return list;
        }
    }

    /** Puts a task on a vessel (as the task form does), started. */
    public static void startOnVessel(long taskId, long vesselId) {
        MarsBackend.putOnVessel(taskId, vesselId);
        MarsBackend.setTaskStatus(taskId, 0);
    }
}
