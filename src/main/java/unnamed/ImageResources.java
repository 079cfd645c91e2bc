// A merged class of renamed statics: Compose's rememberSaveable, collectAsState, stateIn-as-state and
// updateChangedFlags, the PointerId text, kotlinx-coroutines' asStateFlow, coroutineScope and delay, ContextCompat's
// registerReceiver; plus the app's own alert display (observeAlert) and route-suggestion domain list (parseDomains).
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import org.json.JSONArray;
import org.json.JSONException;
import kotlin.jvm.functions.Function0;

public final class ImageResources {
    /** A rememberSaveable value in the slot table: while composed, its host saves it with the instance state. */
    static final class Saved implements UiComposer.Remembered {
        final UiComposer composer;
        final String key;
        final Object value;

        Saved(UiComposer composer, String key, Object value) { this.composer = composer; this.key = key; this.value = value; }

        /** What goes into the saved instance state: a state's value, or the value itself. */
        Serializable saveable() {
            Object v = value instanceof MutableStateValue ? ((MutableStateValue) value).getValue() : value;
            return v instanceof Serializable ? (Serializable) v : null;
        }

        @Override public void onRemembered() { composer.saveables.add(this); }

        @Override public void onForgotten() { composer.saveables.remove(this); }
    }

    /**
     * rememberSaveable(inputs) { init() }: remembered like remember(inputs), and kept across recreation of the
     * activity: a value restored under this place's compound key (in call order) becomes the new state's value.
     */
    public static Object rememberSaveable(Object[] inputs, Function0 init, UiComposer composer) {
        String key = Long.toString(composer.compoundKeyHash, 36);
        boolean changed = false;
        for (Object input : inputs) changed |= composer.changed(input);
        Object saved = composer.rememberedValue();
        if (changed || saved == ComposerEmpty.VALUE) {
            Object value = init.invoke();
            ArrayList<Object> restored = composer.restored.get(key);
            if (restored != null && !restored.isEmpty()) {
                Object old = restored.remove(0);
                if (value instanceof MutableStateValue) ((MutableStateValue<Object>) value).value = old;
                else if (old != null) value = old;
            }
            saved = new Saved(composer, key, value);
            composer.updateRememberedValue(saved);
        }
        return ((Saved) saved).value;
    }

    /** A suspend block (scope, continuation) collecting flow into state for as long as it runs. */
    static Function2<Object, Object, Object> collectInto(Flow<?> flow, MutableStateValue<Object> state) {
        return (scope, continuation) -> flow.collect((value, c) -> {
            state.setValue(value);
            return kotlin.Unit.INSTANCE;
        }, (Continuation) continuation);
    }

    /** StateFlow.collectAsState(): a state holding the flow's value, updated by a collector while composed. */
    @SuppressWarnings("unchecked")
    public static StateRef<Object> collectState(Object flow, UiComposer composer) {
        StateFlow<?> stateFlow = (StateFlow<?>) flow;
        Object state = composer.rememberedValue();
        if (state == ComposerEmpty.VALUE) {
            state = new StateRef<Object>(stateFlow.getValue());
            composer.updateRememberedValue(state);
        }
        Coroutines.runEffect(collectInto(stateFlow, (StateRef<Object>) state), composer, stateFlow);
        return (StateRef<Object>) state;
    }

    /** A flow as a state outside composition: starts at initial and is updated by a collector in scope. */
    public static Object toState(Object flow, Object scope, Object policy, Object initial) {
        StateRef<Object> state = new StateRef<>(initial);
        BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, collectInto((Flow<?>) flow, state));
        return state;
    }

    /**
     * The app's alert display (UiState.alert): while an alert is set, a line telling it follows whichever
     * screen is shown; it goes when the state clears the alert.
     */
    public static void observeAlert(ErrorState alert, Object controller, UiComposer composer, int changed) {
        composer.startReplaceGroup(-1429713203);
        if (alert != null) {
            Texts.text(ErrorStateKt.errorMessage(((MainViewModel) controller).context, alert), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
            if (alert instanceof ConcurrentLimit || alert instanceof DeviceLimit) DeviceLimitAlert.render(alert, (MainViewModel) controller, composer);
        }
        composer.end(false);
    }

    /** The change flags passed on to a re-run body; the renderer never skips, so they pass as they are. */
    public static int updateChangedFlags(int flags) { return flags; }

    public static String idString(long id) { return "PointerId(value=" + id + ")"; }

    /** coroutineScope(block): runs the suspend block in a child scope of the caller. */
    public static Object withContext(Object block, Object completion) {
        return CoroutineScopeKt.coroutineScope((Function2) block, (Continuation) completion);
    }

    /** delay(ms) of the calling coroutine. */
    public static Object wait(long millis, Object completion) { return DelayKt.delay(millis, (Continuation) completion); }

    public static void registerReceiver(Context context, Object receiver, IntentFilter filter, Object permission, int flags) {
        context.registerReceiver((BroadcastReceiver) receiver, filter, (String) permission, null, flags);
    }

    /** The domains of a route suggestion: a JSON array of strings, blanks left out; a malformed list gives none. */
    public static List<String> parseDomains(String json) {
        List<String> domains = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                String domain = array.optString(i, "").trim();
                if (!domain.isEmpty()) domains.add(domain);
            }
        } catch (JSONException e) {
            return new ArrayList<>();
        }
        return domains;
    }
}
