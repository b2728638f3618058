package backend;

import java.util.List;
import java.util.Map;

/** The part of the backend stand-in (MarsBackend) that answers CGI (cargo media) tasks and sorted media, on MarsBackend's store and helpers. */
final class CgiBackend {

    private CgiBackend() {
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
