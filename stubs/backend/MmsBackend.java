package backend;

import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The part of the backend stand-in (MarsBackend) that answers MMS (measurement) tasks, on MarsBackend's store and helpers. */
public final class MmsBackend {

    /** The photos of detail lines by photoId, as api/mms/uploadPlImages sent them; the daily reports in the order made. */
    static final Map<Long, Map<String, Object>> photos = new LinkedHashMap<>();
    static final List<Map<String, Object>> reports = new ArrayList<>();

    private MmsBackend() {
    }

    static Object answer(String path, Map<String, String> p, Map<String, List<String>> headers) {
        switch (path) {
            case "api/mms/getImages": {
                MarsBackend.memberTask(MarsBackend.user(headers), Long.parseLong(MarsBackend.required(p, "taskId")));
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> photo : photos.values()) {
                    if (MarsBackend.matches(p, "plId", photo) && MarsBackend.matches(p, "plDetailId", photo)) list.add(photo);
                }
                return list;
            }
            case "api/mms/getDateReport": {
                Map<String, Object> pl = MarsBackend.packList(MarsBackend.user(headers), p);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> report : reports) if (report.get("plId").equals(pl.get("plId"))) list.add(report);
                return list;
            }
            case "api/mms/createDateReport": {
                // The report: the list's measured lines as an .xlsx file, with the signature beside it.
                Map<String, Object> pl = MarsBackend.packList(MarsBackend.user(headers), p);
                byte[] sign = MarsBackend.requestFiles.get("file");
                if (sign == null || sign.length == 0) throw new MarsBackend.Refusal(1000, "缺少参数 file");
                List<Map<String, Object>> measured = new ArrayList<>();
                for (Map<String, Object> line : MarsBackend.detailLines((Long) pl.get("plId"))) {
                    if (Integer.valueOf(1).equals(line.get("status"))) measured.add(line);
                }
                long id = ++MarsBackend.lastId;
                String key = "mars-report/report/" + id + ".xlsx";
                MarsBackend.files.put(key, MarsBackend.workbook(measured));
                MarsBackend.files.put(key.replace(".xlsx", "-sign.png"), sign);
                Map<String, Object> report = new LinkedHashMap<>();
                report.put("id", id);
                report.put("plId", pl.get("plId"));
                report.put("dateReportNo", pl.get("shippingOrder") + "-" + (reports.size() + 1));
                report.put("remark", p.getOrDefault("remark", ""));
                report.put("path", key.substring("mars-report/".length()));
                reports.add(report);
                return Map.of("path", report.get("path"));
            }
            default:
                return MarsBackend.UNANSWERED;
        }
    }

    /** Applies what the offline queue sent to an MMS path: a measured line, a photo added, deleted or re-remarked. */
    static void record(String path, JsonObject item, MarsBackend.Account account) {
        switch (path) {
            case "api/mms/measured": {
                Map<String, Object> line = MarsBackend.detailLines.get(item.get("plDetailId").getAsLong());
                if (line == null) return;
                for (String field : new String[]{"realLength", "realWidth", "realHeight", "status", "abnormal"}) {
                    line.put(field, item.get(field).getAsInt());
                }
                line.put("realVolume", item.get("realVolume").getAsDouble());
                line.put("areaName", item.get("areaName").getAsString());
                line.put("remark", item.get("remark").getAsString());
                line.put("measureTimeStamp", item.get("measureTime").getAsLong());
                line.put("measurerName", account.info.get("name"));
                return;
            }
            case "api/mms/uploadPlImages": {
                Map<String, Object> photo = new LinkedHashMap<>();
                photo.put("photoId", ++MarsBackend.lastId);
                for (String field : new String[]{"path", "frontCover", "photoRemark"}) {
                    photo.put(field, item.has(field) ? item.get(field).getAsString() : "");
                }
                for (String field : new String[]{"taskId", "plId", "plDetailId"}) photo.put(field, item.get(field).getAsLong());
                // Sent as milliseconds; read back as the stamp and as the date the app's parser takes.
                photo.put("createTimeStamp", item.get("createTime").getAsLong());
                photo.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(item.get("createTime").getAsLong())));
                photo.put("updateTimeStamp", photo.get("createTimeStamp"));
                photo.put("taskType", item.get("taskType").getAsInt());
                photo.put("photoType", item.get("photoType").getAsInt());
                photos.put((Long) photo.get("photoId"), photo);
                return;
            }
            case "api/mms/delImages":
                photos.remove(item.get("photoId").getAsLong());
                return;
            case "api/mms/updateImageRemark": {
                Map<String, Object> photo = photos.get(item.get("photoId").getAsLong());
                if (photo != null) photo.put("photoRemark", item.get("photoRemark").getAsString());
                return;
            }
            default:
        }
    }

    /** The photos the queue sent for a detail line, oldest first. */
    public static List<Map<String, Object>> photos(long plDetailId) {
        synchronized (MarsBackend.class) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> photo : photos.values()) if (photo.get("plDetailId").equals(plDetailId)) list.add(new LinkedHashMap<>(photo));
            return list;
        }
    }

    /** Approves a detail line, as a reviewer does on the company's site: the app no longer lets it be edited. */
    public static void approve(long plDetailId) {
        synchronized (MarsBackend.class) {
            MarsBackend.detailLines.get(plDetailId).put("approve", 1);
        }
    }

    /** Forgets what this part keeps, as a new server would. */
    static void clear() {
        photos.clear();
        reports.clear();
    }
}
