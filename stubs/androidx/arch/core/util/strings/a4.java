package androidx.arch.core.util.strings;

/**
 * Stand-in for the app's hidden URL builder: the panel's base URL setting (system property
 * "panel.url"; empty or unset means no panel) followed by the given path. It decodes nothing.
 */
public final class a4 {
    private a4() {
    }

    public static String buildApiUrl(String path) {
        return System.getProperty("panel.url", "") + path;
    }
}
