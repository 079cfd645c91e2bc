/*
 * Turns the routes screen's two-argument add-rule call into one JSON rule operation for the
 * controller's route rules. The super call records it as a two-argument reference to
 * MainActivity's addRule, with the activity as receiver.
 */
package unnamed;

import com.quarovo.vpn.ui.MainActivity;

import org.json.JSONObject;
import kotlin.jvm.functions.Function2;

/** The routes screen's "add rule" (domain, direct): queued with the controller's route rules. */
public final class ActivityActionCallback extends MemberReference implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ActivityActionCallback(MainActivity activity) {
        super(2, activity, MainActivity.class, "addRule", "addRule(Ljava/lang/String;Z)V", 0);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object domain, Object direct) {
        try {
            // The rule sent is {op: "add", domain, via}. via is "direct" only when the second
            // argument equals Boolean.TRUE, so null or any other value routes the domain through
            // the tunnel.
            activity.getController().routes.addRule(new JSONObject().put("op", "add").put("domain", domain)
                    .put("via", Boolean.TRUE.equals(direct) ? "direct" : "tunnel"));
        } catch (org.json.JSONException e) {
            // put declares the checked JSONException, which invoke cannot throw, so it is wrapped
            // unchecked.
            throw new IllegalStateException(e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
