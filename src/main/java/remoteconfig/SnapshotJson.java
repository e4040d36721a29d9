/*
 * Turns a snapshot into a JSON string with two keys, its values map and its fetch time; one shared
 * instance does the work.
 */
package remoteconfig;

import org.json.JSONObject;

import config.ConfigSnapshot;

/**
 * Writes a Remote Config snapshot as JSON: its values and fetch time.
 */
public final class SnapshotJson {
    public static final SnapshotJson serializer = new SnapshotJson();

    private SnapshotJson() {
    }

    public String toJson(ConfigSnapshot snapshot) {
        JSONObject json = new JSONObject();
        try {
            json.put("values", new JSONObject(snapshot.values));
            json.put("fetchTimeMillis", snapshot.fetchTimeMillis);
        } catch (org.json.JSONException e) {
            // The JSONException becomes an unchecked error, so callers need no catch.
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
