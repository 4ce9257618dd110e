/*
 * Holds a payload with its string key and long timestamp; every field is final.
 */
package app.analytics.ipc;

public final class TimestampedEntry {

    public final q1.a_2 payload;
    public final String key;
    public final long timestamp;

    public TimestampedEntry(q1.a_2 payload, String key, long timestamp) {
        this.payload = payload;
        this.key = key;
        this.timestamp = timestamp;
    }
}
