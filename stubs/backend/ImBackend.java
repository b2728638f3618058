package backend;

import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The part of the backend stand-in (MarsBackend) that answers the IM service (app/data/im/ImApiService) beyond what MarsBackend answers, on MarsBackend's store and helpers. */
public final class ImBackend {

    /** The phones that quit each group (groupId to phones): its members less these. */
    static final Map<String, Set<String>> quit = new HashMap<>();

    private ImBackend() {
    }

    /** The chat group of the task (as getGroupInfoByTask makes it); its id. */
    public static String taskGroup(long taskId, String name) {
        synchronized (MarsBackend.class) {
            return (String) taskGroup(Map.of("taskId", String.valueOf(taskId), "taskType",
                    String.valueOf(MarsBackend.task(taskId).get("taskType")), "groupName", name)).get("groupId");
        }
    }

    /** The name of a chat group; the phones of its members. */
    public static String groupName(String groupId) {
        synchronized (MarsBackend.class) {
            return (String) MarsBackend.groups.get(groupId).get("groupName");
        }
    }

    public static List<Object> groupPhones(String groupId) {
        synchronized (MarsBackend.class) {
            List<Object> phones = new java.util.ArrayList<>();
            for (Map<String, Object> row : MarsBackend.groupMembers(MarsBackend.groups.get(groupId))) phones.add(row.get("phone"));
            return phones;
        }
    }

    static Map<String, Object> taskGroup(Map<String, String> p) {
        Map<String, String> q = new HashMap<>(p);
        q.put("plId", "0");
        return MarsBackend.createGroup(q);
    }

    static Object answer(String path, Map<String, String> p, Map<String, List<String>> headers) {
        switch (path) {
            case "api/im/getGroupInfoByTask": {
                // The task's own group (no packing list), made on the first call.
                MarsBackend.user(headers);
                return Map.of("groupId", taskGroup(p).get("groupId"));
            }
            case "api/im/quitGroupByUser": {
                MarsBackend.user(headers);
                Map<String, Object> group = MarsBackend.group(p);
                String userId = MarsBackend.required(p, "userId");
                for (MarsBackend.Account account : MarsBackend.accounts.values()) {
                    if (userId.equals(account.info.get("userId"))) {
                        quit.computeIfAbsent((String) group.get("groupId"), key -> new HashSet<>()).add(account.phone);
                        return null;
                    }
                }
                throw new MarsBackend.Refusal(1006, "用户不在群组");
            }
            case "api/im/quitGroupByPl": {
                MarsBackend.user(headers);
                MarsBackend.group(p);
                Map<String, Object> pack = MarsBackend.packLists.get(Long.parseLong(MarsBackend.required(p, "plId")));
                if (pack == null) throw new MarsBackend.Refusal(1007, "装箱单不存在");
                pack.remove("groupId");
                return null;
            }
            case "api/im/unite": {
                // The packing lists join one group of their task (the first one's, else a new one); its id is the data.
                MarsBackend.user(headers);
                Map<String, String> q = new LinkedHashMap<>(p);
                String groupId = null;
                for (var plId : JsonParser.parseString(MarsBackend.required(p, "plIds")).getAsJsonArray()) {
                    Map<String, Object> pack = MarsBackend.packLists.get(plId.getAsLong());
                    if (pack == null) throw new MarsBackend.Refusal(1007, "装箱单不存在");
                    if (groupId == null) {
                        q.put("plId", plId.getAsString());
                        groupId = pack.get("groupId") != null ? (String) pack.get("groupId") : (String) MarsBackend.createGroup(q).get("groupId");
                    }
                    pack.put("groupId", groupId);
                }
                if (groupId == null) throw new MarsBackend.Refusal(1000, "缺少参数 plIds");
                return groupId;
            }
            default:
                return MarsBackend.UNANSWERED;
        }
    }

    /** Forgets what this part keeps, as a new server would. */
    static void clear() {
        quit.clear();
    }
}
