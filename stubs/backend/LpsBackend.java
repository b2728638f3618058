package backend;

import java.util.List;
import java.util.Map;

/** The part of the backend stand-in (MarsBackend) that answers LPS (loading) tasks, on MarsBackend's store and helpers. */
final class LpsBackend {

    private LpsBackend() {
    }

    static Object answer(String path, Map<String, String> p, Map<String, List<String>> headers) {
        switch (path) {
            default:
                return MarsBackend.UNANSWERED;
        }
    }

    /** Forgets what this part keeps, as a new server would. */
    static void clear() {
    }
}
