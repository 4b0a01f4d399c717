// Stand-in for the JAnalytics SDK: a counted event with its key/value pairs, written from this app's callers.
package cn.jiguang.analytics.android.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An event to be counted under its event id, with extra key/value pairs.
 */
public class CountEvent {
    private final String eventId;
    private final Map<String, String> extra = new LinkedHashMap<>();

    public CountEvent(String eventId) {
        this.eventId = eventId;
    }

    public CountEvent addKeyValue(String key, String value) {
        extra.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return eventId + extra;
    }
}
