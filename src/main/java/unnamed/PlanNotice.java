package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The renewal notice of a plan: its id, the expiry (epoch seconds) and the days before it on which
 * a reminder is due.
 */
public final class PlanNotice {
    public final long id;
    public final long expiresAt;
    public final List<Integer> reminderDays;

    public PlanNotice(long id, long expiresAt, List<Integer> reminderDays) {
        this.id = id;
        this.expiresAt = expiresAt;
        this.reminderDays = reminderDays;
    }

    public long id() {
        return id;
    }

    public static PlanNotice parse(JSONObject json) {
        JSONArray days = json.optJSONArray("reminder_days");
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; days != null && i < days.length(); i++) {
            list.add(days.optInt(i));
        }
        return new PlanNotice(json.optLong("id"), json.optLong("expires_at"), list);
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("id", id).put("expires_at", expiresAt).put("reminder_days", new JSONArray(reminderDays));
    }
}
