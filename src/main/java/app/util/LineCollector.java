/*
 * Collects text lines in memory for a host that supplies an Activity and receives text and error
 * callbacks.
 */
package app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 行收集
 */
public class LineCollector {

    private static final int MAX_LINES = 100;

    public Activity activity;
    private List<String> lines = new ArrayList<>();


    public LineHost host;

    /**
     * The host's Activity is read once here, so host must be non-null when the collector is built.
     */
    public LineCollector(LineHost host) {
        this.host = host;
        this.activity = host.getActivity();
    }

    public void addLine(String line) {
        lines.add(line);
    }

    public interface LineHost{
        Activity getActivity();
        void onText(String text);
        void onError(String error);
    }

}
