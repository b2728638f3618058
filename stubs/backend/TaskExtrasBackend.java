package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.MarsBackend.Account;
import backend.MarsBackend.Refusal;

/** The part of the backend stand-in (MarsBackend) that answers task members, reports and their templates, vessels and whole-task media, on MarsBackend's store and helpers. */
public final class TaskExtrasBackend {

    /** Each member's pack list rights, by task and phone: plAuthority (1 all, 2 handle, 3 view), plScope (1 all, 2 the plIds). */
    static final Map<Long, Map<String, Map<String, Object>>> rights = new HashMap<>();

    /** The report templates (ReportConfig's fields), in the order created; each task's reports (Report's fields). */
    static final List<Map<String, Object>> reportConfigs = new ArrayList<>();
    static final Map<Long, List<Map<String, Object>>> reports = new HashMap<>();
    /** The vessels whose structure a task has confirmed. */
    static final java.util.Set<Long> confirmed = new java.util.HashSet<>();

    private TaskExtrasBackend() {
    }

    static Object answer(String path, Map<String, String> p, Map<String, List<String>> headers) {
        switch (path) {
            case "api/sysUserTask/listMember": {
                Account account = MarsBackend.user(headers);
                Map<String, Object> task = MarsBackend.memberTask(account, p, 1);
                List<Map<String, Object>> list = new ArrayList<>();
                for (String phone : MarsBackend.members.get((Long) task.get("taskId")).keySet()) {
                    list.add(member(account, task, MarsBackend.accounts.get(phone)));
                }
                return list;
            }
            case "api/sysUserTask/getSelfTaskAuthority": {
                Account account = MarsBackend.user(headers);
                return member(account, MarsBackend.memberTask(account, p, 1), account);
            }
            case "api/sysUserTask/getUserByPhoneAndCurrentUserAuthority": {
                Account account = MarsBackend.user(headers);
                Map<String, Object> task = MarsBackend.memberTask(account, p, 1);
                Account found = null;
                for (Account user : MarsBackend.accounts.values()) {
                    if (user.phone.equals(p.get("phone")) || user.info.get("userId").equals(p.get("userId"))) found = user;
                }
                if (found != null && found.password != null) return member(account, task, found);
                // A phone that is no user: only its number, for an invitation.
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("phone", MarsBackend.required(p, "phone"));
                data.put("areaCode", p.get("areaCode"));
                return data;
            }
            case "api/sysUserTask/addUserTaskRel": case "api/sysUserTask/updateUserTaskRel": {
                Map<String, Object> task = MarsBackend.memberTask(MarsBackend.user(headers), p, 7);
                long taskId = (Long) task.get("taskId");
                String phone = MarsBackend.required(p, "phone");
                boolean known = MarsBackend.members.get(taskId).containsKey(phone);
                if (path.endsWith("addUserTaskRel") == known) throw new Refusal(1009, known ? "该用户已是任务成员" : "该用户不是任务成员");
                // An invited phone gets its account, which its first code login takes.
                MarsBackend.account(phone);
                MarsBackend.members.get(taskId).put(phone, MarsBackend.number(p, "taskAuthority", 1));
                Map<String, Object> own = new LinkedHashMap<>();
                own.put("plAuthority", MarsBackend.number(p, "plAuthority", 3));
                own.put("plScope", MarsBackend.number(p, "plScope", 1));
                own.put("plIds", MarsBackend.GSON.fromJson(p.getOrDefault("plIds", "[]"), List.class));
                rights.computeIfAbsent(taskId, key -> new HashMap<>()).put(phone, own);
                return null;
            }
            case "api/employee/listSelfCompanyEmp": {
                Account account = MarsBackend.user(headers);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Account user : MarsBackend.accounts.values()) {
                    if (user == account || !user.info.get("companyId").equals(account.info.get("companyId")) || "0".equals(String.valueOf(user.info.get("companyId")))) continue;
                    Map<String, Object> friend = new LinkedHashMap<>(user.info);
                    friend.put("realName", user.info.get("name"));
                    list.add(friend);
                }
                return list;
            }
            case "api/mms/listReportConfig": case "api/lps/listReportConfig": case "api/vds/listReportConfig": case "api/cgi/listReportConfig": {
                Object userId = MarsBackend.user(headers).info.get("userId");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> config : reportConfigs) {
                    if (String.valueOf(config.get("userCreated")).equals(userId)) list.add(config);
                }
                return list;
            }
            case "api/mms/createReportConfigInfo": case "api/mms/updateReportConfigInfo": {
                Object userId = MarsBackend.user(headers).info.get("userId");
                Map<String, Object> config = null;
                if (path.endsWith("createReportConfigInfo")) {
                    config = new LinkedHashMap<>();
                    config.put("reportConfigId", ++MarsBackend.lastId);
                    config.put("userCreated", Long.parseLong((String) userId));
                    config.put("gmtCreated", System.currentTimeMillis());
                } else {
                    for (Map<String, Object> own : reportConfigs) {
                        if (own.get("reportConfigId").toString().equals(p.get("reportConfigId")) && String.valueOf(own.get("userCreated")).equals(userId)) config = own;
                    }
                    if (config == null) throw new Refusal(1007, "没有权限");
                }
                for (String key : new String[]{"templateName", "companyFullName", "addressCn", "postalCode", "addressEn", "telephone", "fax",
                        "email", "signature", "website"}) {
                    config.put(key, MarsBackend.required(p, key));
                }
                // The five images: their OSS keys, and the addresses they are read from.
                for (String key : new String[]{"companyLogo", "headerLogo", "footerLogo", "stamper", "waterMark"}) {
                    String image = MarsBackend.required(p, key);
                    if (!MarsBackend.files.containsKey("mars-report/" + image)) throw new Refusal(1010, "图片未上传 " + key);
                    config.put(key, image);
                    config.put(key + "Url", MarsBackend.baseUrl + "mars-report/" + image);
                }
                config.put("updateTimeStamp", System.currentTimeMillis());
                if (!reportConfigs.contains(config)) reportConfigs.add(config);
                return null;
            }
            case "api/mms/getReport": case "api/lps/getReport": case "api/vds/getReport": case "api/cgi/getReport":
                return reports.getOrDefault(((Number) MarsBackend.memberTask(MarsBackend.user(headers), p, 1).get("taskId")).longValue(), List.of());
            case "api/basic/createVessel": {
                MarsBackend.user(headers);
                String name = MarsBackend.required(p, "vesselName");
                List<?> holds = MarsBackend.GSON.fromJson(p.getOrDefault("shipHatchways", "[]"), List.class);
                if (holds.isEmpty()) throw new Refusal(1011, "请设置舱口");
                // Sent with a vesselId, the vessel sent is that listed vessel's new state.
                Map<String, Object> listed = p.containsKey("vesselId") ? MarsBackend.vessel(p.get("vesselId")) : null;
                if (p.containsKey("vesselId") && listed == null) throw new Refusal(1012, "船舶不存在");
                Map<String, Object> vessel = new LinkedHashMap<>(p);
                vessel.put("vesselId", listed != null ? listed.get("vesselId") : ++MarsBackend.lastId);
                vessel.put("vesselName", name);
                List<Map<String, Object>> spaces = new ArrayList<>();
                for (Object hold : holds) {
                    // Each hold as the hold editor sends it (a Hatch's JSON) keeps the spaces of its hatch (by hatchId),
                    // or gives the vessel one space of that hatch.
                    Map<?, ?> hatch = MarsBackend.GSON.fromJson(hold instanceof String ? (String) hold : MarsBackend.GSON.toJson(hold), Map.class);
                    List<Map<String, Object>> kept = new ArrayList<>();
                    for (Map<String, Object> space : MarsBackend.spaces(vessel.get("vesselId"))) {
                        if (hatch.get("hatchId") instanceof Number && ((Number) hatch.get("hatchId")).longValue() == (Long) space.get("hatchId")) kept.add(space);
                    }
                    for (Map<String, Object> space : kept) {
                        space.put("hatchName", hatch.get("hatchName"));
                        space.put("pair", hatch.get("pair"));
                        space.put("tierQty", hatch.get("tierQty"));
                    }
                    spaces.addAll(kept);
                    if (!kept.isEmpty()) continue;
                    Map<String, Object> space = new LinkedHashMap<>();
                    space.put("spaceId", ++MarsBackend.lastId);
                    space.put("vesselId", vessel.get("vesselId"));
                    space.put("hatchId", MarsBackend.lastId);
                    space.put("hatchName", hatch.get("hatchName"));
                    space.put("spaceName", hatch.get("hatchName"));
                    space.put("pair", hatch.get("pair"));
                    space.put("tierQty", hatch.get("tierQty"));
                    spaces.add(space);
                }
                vessel.put("hatchList", spaces);
                vessel.remove("shipHatchways");
                if (listed == null) {
                    MarsBackend.vessels.add(vessel);
                } else {
                    listed.clear();
                    listed.putAll(vessel);
                }
                return vessel;
            }
            case "api/basic/getVesselInfo": {
                MarsBackend.user(headers);
                Map<String, Object> vessel = MarsBackend.vessel(p.get("vesselId"));
                if (vessel == null) throw new Refusal(1012, "船舶不存在");
                Map<String, Object> info = new LinkedHashMap<>(vessel);
                // The structure can be edited until a task on the vessel has confirmed it.
                info.put("editFlag", confirmed.contains(vessel.get("vesselId")) ? 1 : 0);
                return info;
            }
            case "api/basic/getVesselStructure": {
                // The page the structure screens show: the vessel's hatches, each with its spaces.
                MarsBackend.user(headers);
                Map<String, Object> vessel = MarsBackend.vessel(p.get("vesselId"));
                if (vessel == null) throw new Refusal(1012, "船舶不存在");
                Map<Object, List<String>> hatches = new LinkedHashMap<>();
                for (Map<String, Object> space : MarsBackend.spaces(vessel.get("vesselId"))) {
                    hatches.computeIfAbsent(space.get("hatchName"), key -> new ArrayList<>()).add(String.valueOf(space.get("spaceName")));
                }
                StringBuilder page = new StringBuilder("<html><body><h1>").append(vessel.get("vesselName")).append("</h1><ul>");
                hatches.forEach((hatch, spaces) -> page.append("<li>").append(hatch).append(": ").append(String.join(", ", spaces)).append("</li>"));
                return page.append("</ul></body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }
            case "api/basic/confirmVesselStructure": {
                Map<String, Object> task = MarsBackend.memberTask(MarsBackend.user(headers), Long.parseLong(MarsBackend.required(p, "taskId")));
                if (task.get("vesselId") != null) confirmed.add((Long) task.get("vesselId"));
                return null;
            }
            default:
                return MarsBackend.UNANSWERED;
        }
    }

    /** A user as a task member, with what the asking member may do to them (a creator edits and removes others; members leave). */
    static Map<String, Object> member(Account asking, Map<String, Object> task, Account user) {
        long taskId = (Long) task.get("taskId");
        Map<String, Integer> taskMembers = MarsBackend.members.get(taskId);
        Integer authority = taskMembers.get(user.phone);
        boolean creator = taskMembers.get(asking.phone) == 7, other = user != asking;
        Map<String, Object> data = new LinkedHashMap<>(user.info);
        data.put("phone", user.phone);
        data.put("taskId", taskId);
        data.put("taskType", task.get("taskType"));
        data.put("taskAuthority", authority == null ? 1 : authority);
        data.put("plAuthority", authority == null ? 3 : authority == 7 ? 1 : authority == 3 ? 2 : 3);
        data.put("plScope", 1);
        data.putAll(rights.getOrDefault(taskId, Map.of()).getOrDefault(user.phone, Map.of()));
        data.put("updateAuthority", creator && other);
        data.put("delAuthority", other ? creator : authority != null && authority != 7);
        for (String key : new String[]{"taskAuthorityEdit", "plAuthorityEdit", "plScopeEdit"}) data.put(key, creator && other);
        return data;
    }

    /** Publishes a task's report of a packing list, made of the given file (served at its path); returns the reportId. */
    public static long addReport(long taskId, long plId, String reportName, byte[] pdf) {
        synchronized (MarsBackend.class) {
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("reportId", ++MarsBackend.lastId);
            report.put("taskId", taskId);
            report.put("plId", plId);
            report.put("reportName", reportName);
            report.put("reportNo", reportName);
            report.put("qty", 1);
            report.put("status", "Success");
            report.put("path", MarsBackend.putFile("report/" + MarsBackend.lastId + ".pdf", pdf));
            report.put("pdfPath", report.get("path"));
            report.put("createTimeStamp", System.currentTimeMillis());
            reports.computeIfAbsent(taskId, key -> new ArrayList<>()).add(report);
            return (Long) report.get("reportId");
        }
    }

    /** The vessel of this name as stored (a copy), or null. */
    public static Map<String, Object> vessel(String vesselName) {
        synchronized (MarsBackend.class) {
            for (Map<String, Object> vessel : MarsBackend.vessels) {
                if (vessel.get("vesselName").equals(vesselName)) return new LinkedHashMap<>(vessel);
            }
            return null;
        }
    }

    /** The report templates as stored (copies). */
    public static List<Map<String, Object>> reportConfigs() {
        synchronized (MarsBackend.class) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> config : reportConfigs) list.add(new LinkedHashMap<>(config));
            return list;
        }
    }

    /** Forgets what this part keeps, as a new server would. */
    static void clear() {
        rights.clear();
        reportConfigs.clear();
        reports.clear();
        confirmed.clear();
    }
}
