package com.torsavio.main.webview;

/**
 * Where the web module reports device information (NativeUtil.notifyGank). The test entry points
 * at the backend named by the system property galrotor.backend, the setting the app's API base
 * reads too; without it the address is empty. Nothing in the app starts this report
 * (NativeUtil.init has no caller).
 */
public enum Config {
    test("gank/report");

    private final String path;

    Config(String path) {
        this.path = path;
    }

    public String getUrl() {
        String base = System.getProperty("galrotor.backend");
        return base == null ? "" : base + path;
    }
}
