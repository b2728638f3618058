/*
 * Serves an in-memory imitation of the cargo-media and sorted-media endpoints: answer handles
 * reads and direct requests, recorded applies writes the offline queue sent, and any path it does
 * not know returns MarsBackend.UNANSWERED. All four static lists are shared state, and ids and
 * batch numbers come from MarsBackend.lastId. Sorting marks waiting media status 2 and copies each
 * into pictures under one batchNo with one history row per item; reverting that batchNo cancels
 * those rows, sets the media back to status 1 and drops the batch's pictures. The public helpers
 * lock on MarsBackend.class, and clear empties the four lists.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The part of the backend stand-in (MarsBackend) that answers CGI (cargo media) tasks and sorted media, on MarsBackend's store and helpers. */
public final class CgiBackend {

    /** The photos and videos the queue uploaded: a line's (plDetailId) or its packing list's own (no plDetailId). */
    static final List<Map<String, Object>> pictures = new ArrayList<>();

    /** The media waiting to be sorted (status 1), sorted into a line (status 2) or deleted (status 0), with their folders. */
    static final List<Map<String, Object>> waiting = new ArrayList<>();
    /** The sorting history: each archive or delete, by batchNo. */
    static final List<Map<String, Object>> history = new ArrayList<>();
    /** The sites (areas) of the terminals, where a line's cargo is checked: region and number. */
    static final List<Map<String, Object>> areas = new ArrayList<>();

    private CgiBackend() {
    }

    static Object answer(String path, Map<String, String> p, Map<String, List<String>> headers) {
        switch (path) {
            case "api/cgi/listCgiPlDetail":
                return MarsBackend.detailLines((Long) MarsBackend.packList(MarsBackend.user(headers), p).get("plId"));
            case "api/cgi/listDetailPicture":
                return picturesOf(MarsBackend.detailLine(MarsBackend.user(headers), p).get("plDetailId"));
            case "api/cgi/listPlPicture": {
                Object plId = MarsBackend.packList(MarsBackend.user(headers), p).get("plId");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> picture : picturesOf(null)) if (plId.equals(picture.get("plId"))) list.add(picture);
                return list;
            }
            case "api/cgi/revertDetail": {
                Map<String, Object> line = MarsBackend.detailLine(MarsBackend.user(headers), p);
                revert(line, MarsBackend.number(p, "type", 1));
                return null;
            }
            case "api/cgi/revertDetailBatch": case "api/cgi/delDetailBatch": {
                Object plId = MarsBackend.packList(MarsBackend.user(headers), p).get("plId");
                for (JsonElement id : com.google.gson.JsonParser.parseString(MarsBackend.required(p, "plDetailIds")).getAsJsonArray()) {
                    Map<String, Object> line = MarsBackend.detailLines.get(id.getAsLong());
                    if (line == null || !plId.equals(line.get("plId"))) continue;
                    if (path.endsWith("delDetailBatch")) {
                        MarsBackend.detailLines.remove(id.getAsLong());
                        pictures.removeIf(picture -> line.get("plDetailId").equals(picture.get("plDetailId")));
                    } else {
                        revert(line, MarsBackend.number(p, "type", 1));
                    }
                }
                return null;
            }
            case "api/basic/getAreaList": {
                MarsBackend.user(headers);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> area : areas) if (String.valueOf(area.get("terminalId")).equals(p.get("terminalId"))) list.add(area);
                return list;
            }
            case "api/sortedMedia/listWaitSortedMedia": {
                MarsBackend.user(headers);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> media : waiting) {
                    if (media.get("status").equals(1) && String.valueOf(media.get("plId")).equals(p.get("plId"))
                            && media.get("fullPath").equals(p.getOrDefault("fullPath", ""))) list.add(new LinkedHashMap<>(media));
                }
                return list;
            }
            case "api/sortedMedia/sortedMedia": {
                MarsBackend.Account account = MarsBackend.user(headers);
                Map<String, Object> line = MarsBackend.detailLine(account, Map.of("plDetailId", MarsBackend.required(p, "detailId")));
                List<Map<String, Object>> sorted = new ArrayList<>();
                for (JsonElement id : com.google.gson.JsonParser.parseString(MarsBackend.required(p, "sortedMediaIds")).getAsJsonArray()) {
                    for (Map<String, Object> media : waiting) if (media.get("id").equals(id.getAsLong()) && media.get("status").equals(1)) sorted.add(media);
                }
                if (sorted.isEmpty()) throw new MarsBackend.Refusal(1010, "没有待归档的媒体");
                long batchNo = ++MarsBackend.lastId;
                for (Map<String, Object> media : sorted) {
                    media.put("status", 2);
                    Map<String, Object> picture = new LinkedHashMap<>();
                    picture.put("id", ++MarsBackend.lastId);
                    picture.put("plId", line.get("plId"));
                    picture.put("plDetailId", line.get("plDetailId"));
                    picture.put("url", media.get("originPath"));
                    picture.put("name", media.get("fileName"));
                    picture.put("remark", media.getOrDefault("remark", ""));
                    picture.put("fileType", media.get("mediaType"));
                    picture.put("createTimeStamp", media.get("dataTimeStamp"));
                    picture.put("updateTimeStamp", System.currentTimeMillis());
                    picture.put("batchNo", batchNo);
                    pictures.add(picture);
                }
                addHistory(account, sorted, batchNo, "SORTED", line);
                return null;
            }
            case "api/sortedMedia/revert": {
                MarsBackend.user(headers);
                Object batchNo = Long.parseLong(MarsBackend.required(p, "batchNo"));
                boolean reverted = false;
                for (Map<String, Object> entry : history) {
                    if (!entry.get("batchNo").equals(batchNo) || Boolean.TRUE.equals(entry.get("isCancel"))) continue;
                    entry.put("isCancel", true);
                    for (Map<String, Object> media : waiting) if (media.get("id").equals(entry.get("waitSortedMediaId"))) media.put("status", 1);
                    reverted = true;
                }
                pictures.removeIf(picture -> batchNo.equals(picture.get("batchNo")));
                return reverted;
            }
            case "api/sortedMedia/listSortedRecord": {
                MarsBackend.user(headers);
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = history.size() - 1; i >= 0; i--) {
                    if (String.valueOf(history.get(i).get("plId")).equals(p.get("plId"))) list.add(new LinkedHashMap<>(history.get(i)));
                }
                int size = Math.max(1, MarsBackend.number(p, "pageSize", 20));
                int from = Math.min((Math.max(1, MarsBackend.number(p, "pageNum", 1)) - 1) * size, list.size());
                return Map.of("list", new ArrayList<>(list.subList(from, Math.min(from + size, list.size()))), "total", list.size());
            }
            default:
                return MarsBackend.UNANSWERED;
        }
    }

    /** Records one archive (into a line) or delete of media as the history's rows of one batch. */
    static void addHistory(MarsBackend.Account account, List<Map<String, Object>> media, long batchNo, String action, Map<String, Object> line) {
        for (Map<String, Object> item : media) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", ++MarsBackend.lastId);
            entry.put("taskId", item.get("taskId"));
            entry.put("taskType", item.get("taskType"));
            entry.put("plId", item.get("plId"));
            entry.put("waitSortedMediaId", item.get("id"));
            entry.put("batchNo", batchNo);
            entry.put("detailId", line == null ? 0 : line.get("plDetailId"));
            entry.put("createTimeStamp", System.currentTimeMillis());
            entry.put("isCancel", false);
            entry.put("operatorName", account == null ? "" : account.info.get("name"));
            entry.put("amount", media.size());
            entry.put("action", action);
            entry.put("shippingMark", line == null ? item.get("fileName") : line.get("shippingMark"));
            history.add(entry);
        }
    }

    /** Takes back a line's finish (type 1), and with type 2 its photos and videos too. */
    static void revert(Map<String, Object> line, int type) {
        line.put("status", 0);
        if (type == 2) pictures.removeIf(picture -> line.get("plDetailId").equals(picture.get("plDetailId")));
    }

    /** The pictures of a line, or with null those of no line, as the app reads them. */
    static List<Map<String, Object>> picturesOf(Object plDetailId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> picture : pictures) {
            if (java.util.Objects.equals(plDetailId, picture.get("plDetailId"))) list.add(new LinkedHashMap<>(picture));
        }
        return list;
    }

    /** Applies what the offline queue sent on a CGI path: a line finished, a picture uploaded, its remark changed, deleted. */
    static void recorded(String path, JsonElement item) {
        if (!item.isJsonObject()) return;
        JsonObject json = item.getAsJsonObject();
        switch (path) {
            case "api/cgi/finishDetails": {
                Map<String, Object> line = MarsBackend.detailLines.get(json.get("plDetailId").getAsLong());
                if (line == null) return;
                for (String field : new String[]{"realLength", "realWidth", "realHeight", "abnormal", "areaId"}) {
                    if (json.has(field)) line.put(field, json.get(field).getAsNumber());
                }
                for (String field : new String[]{"areaName", "remark", "licensePlateNumber"}) {
                    if (json.has(field)) line.put(field, json.get(field).getAsString());
                }
                line.put("realCgiFinishTimeStamp", json.get("realCgiFinishTime").getAsLong());
                line.put("status", 1);
                return;
            }
            case "api/cgi/uploadDetailPicture": case "api/cgi/uploadPlPicture": {
                Map<String, Object> picture = new LinkedHashMap<>();
                picture.put("id", ++MarsBackend.lastId);
                picture.put("plId", json.get("plId").getAsLong());
                if (json.has("plDetailId")) picture.put("plDetailId", json.get("plDetailId").getAsLong());
                picture.put("url", json.get("url").getAsString());
                picture.put("name", json.has("name") ? json.get("name").getAsString() : "");
                picture.put("remark", json.has("remark") ? json.get("remark").getAsString() : "");
                picture.put("fileType", json.get("fileType").getAsInt());
                picture.put("createTimeStamp", json.has("takePhotoDate") ? json.get("takePhotoDate").getAsLong() : System.currentTimeMillis());
                picture.put("updateTimeStamp", System.currentTimeMillis());
                pictures.add(picture);
                return;
            }
            case "api/cgi/updateDetailPicture":
                for (Map<String, Object> picture : pictures) {
                    if (picture.get("id").equals(json.get("id").getAsLong())) picture.put("remark", json.get("remark").getAsString());
                }
                return;
            case "api/sortedMedia/uploadFile": {
                Map<String, Object> media = MarsBackend.GSON.fromJson(json, Map.class);
                media.put("id", ++MarsBackend.lastId);
                media.put("status", 1);
                for (String field : new String[]{"taskId", "plId", "taskType", "mediaType", "dataTimeStamp"}) media.put(field, json.get(field).getAsLong());
                media.remove("localId");
                waiting.add(media);
                return;
            }
            case "api/sortedMedia/renameDir": {
                String from = json.get("fullPath").getAsString() + json.get("oldFileName").getAsString() + "/";
                String to = json.get("fullPath").getAsString() + json.get("fileName").getAsString() + "/";
                for (Map<String, Object> media : waiting) {
                    if (!media.get("plId").equals(json.get("plId").getAsLong())) continue;
                    if (Boolean.TRUE.equals(media.get("isDir")) && media.get("fullPath").equals(json.get("fullPath").getAsString())
                            && media.get("fileName").equals(json.get("oldFileName").getAsString())) media.put("fileName", json.get("fileName").getAsString());
                    String at = (String) media.get("fullPath");
                    if (at.startsWith(from)) media.put("fullPath", to + at.substring(from.length()));
                }
                return;
            }
            case "api/sortedMedia/delFile": {
                String folder = json.get("fullPath").getAsString();
                List<String> names = new ArrayList<>();
                json.getAsJsonArray("fileNames").forEach(name -> names.add(name.getAsString()));
                List<Map<String, Object>> deleted = new ArrayList<>();
                for (Map<String, Object> media : waiting) {
                    if (!media.get("plId").equals(json.get("plId").getAsLong()) || !media.get("status").equals(1)) continue;
                    String at = (String) media.get("fullPath");
                    boolean named = at.equals(folder) && names.contains(media.get("fileName"));
                    boolean inside = names.stream().anyMatch(name -> at.startsWith(folder + name + "/"));
                    if (named || inside) deleted.add(media);
                }
                for (Map<String, Object> media : deleted) media.put("status", 0);
                if (!deleted.isEmpty()) addHistory(null, deleted, ++MarsBackend.lastId, "DELETED", null);
                return;
            }
            case "api/cgi/delDetailPicture": case "api/cgi/delPlPicture":
                pictures.removeIf(picture -> picture.get("id").equals(json.get("id").getAsLong()));
                return;
            default:
        }
    }

    /** Puts a task at a terminal of a port, as its form names them. */
    public static void atTerminal(long taskId, String portName, String terminalName) {
        synchronized (MarsBackend.class) {
            MarsBackend.addTerminal(portName, terminalName);
            MarsBackend.editTask(MarsBackend.task(taskId), Map.of("portName", portName, "terminalName", terminalName));
        }
    }

    /** Adds a site (region and number) to the terminal of a task; returns its areaId. */
    public static long addArea(long taskId, String region, String number) {
        synchronized (MarsBackend.class) {
            Map<String, Object> task = MarsBackend.task(taskId);
            long areaId = ++MarsBackend.lastId;
            areas.add(Map.of("areaId", areaId, "terminalId", task.get("terminalId"), "terminalName", task.get("terminalName"),
                    "region", region, "number", number));
            return areaId;
        }
    }

    /** A photo that another member's phone sent to wait for sorting in a packing list's top folder; returns its id. */
    public static long addWaitingMedia(long plId, String fileName, byte[] content) {
        synchronized (MarsBackend.class) {
            Map<String, Object> pl = MarsBackend.packLists.get(plId);
            String key = "cgi/" + pl.get("taskId") + "/sort/" + fileName;
            MarsBackend.files.put("mars-report/" + key, content);
            Map<String, Object> media = new LinkedHashMap<>();
            media.put("id", ++MarsBackend.lastId);
            media.put("taskId", pl.get("taskId"));
            media.put("plId", plId);
            media.put("taskType", pl.get("taskType"));
            media.put("mediaType", 2);
            media.put("fullPath", "");
            media.put("fileName", fileName);
            media.put("isDir", false);
            media.put("originPath", key);
            media.put("remark", "");
            media.put("status", 1);
            media.put("dataTimeStamp", System.currentTimeMillis());
            waiting.add(media);
            return (Long) media.get("id");
        }
    }

    /** The pictures uploaded for a packing list: its lines' and its own. */
    public static List<Map<String, Object>> pictures(long plId) {
        synchronized (MarsBackend.class) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> picture : pictures) if (picture.get("plId").equals(plId)) list.add(new LinkedHashMap<>(picture));
            return list;
        }
    }

    /** The sorted media of a packing list as the server keeps them: waiting (status 1), sorted (2), deleted (0). */
    public static List<Map<String, Object>> sortedMedia(long plId) {
        synchronized (MarsBackend.class) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> media : waiting) if (media.get("plId").equals(plId)) list.add(new LinkedHashMap<>(media));
            return list;
        }
    }

    /** Forgets what this part keeps, as a new server would. */
    static void clear() {
        pictures.clear();
        waiting.clear();
        history.clear();
        areas.clear();
    }
}
