package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The part of the backend stand-in (MarsBackend) that answers the web pages and the BBS, on MarsBackend's store and helpers. */
public final class WebBackend {

    /** The BBS posts (app.bbs.dynamic.BBSMode.sendDynamic) each user sent, in arrival order. */
    private static final Map<String, List<Map<String, Object>>> dynamics = new HashMap<>();

    private WebBackend() {
    }

    static Object answer(String path, Map<String, String> p, Map<String, List<String>> headers) {
        switch (path) {
            case "bbs/dynamic/add": {
                MarsBackend.Account account = MarsBackend.user(headers);
                Map<String, Object> dynamic = new LinkedHashMap<>(p);
                dynamic.put("id", ++MarsBackend.lastId);
                dynamic.put("createTimeStamp", System.currentTimeMillis());
                dynamics.computeIfAbsent(account.phone, key -> new ArrayList<>()).add(dynamic);
                return Map.of("id", dynamic.get("id"));
            }
            default:
                return MarsBackend.UNANSWERED;
        }
    }

    /** The BBS posts the user sent, each with the fields the app sent. */
    public static List<Map<String, Object>> dynamics(String phone) {
        synchronized (MarsBackend.class) {
            return new ArrayList<>(dynamics.getOrDefault(phone, List.of()));
        }
    }

    /** Forgets what this part keeps, as a new server would. */
    static void clear() {
        dynamics.clear();
    }
}
