/*
 * Holds one target object that is used in two ways. onResult casts it to MainActivity and reacts
 * to a permission result. unregister casts it to a Function2 listener and removes it from the
 * shared list in ListenerRegistry.
 */
package unnamed;

import android.app.Activity;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.quarovo.vpn.ui.MainActivity;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

public final class PermissionResultCallback implements PermissionCallback {
    public final Object target;

    public PermissionResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onResult(Object outcome) {
        MainActivity activity = (MainActivity) target;
        PermissionResult result = (PermissionResult) outcome;
        boolean granted = true;
        // Any code other than RESULT_OK, including a cancelled request, counts as denied.
        if (result.resultCode != Activity.RESULT_OK) {
            granted = false;
        }
        MainViewModel controller = activity.getController();
        String consent = granted ? "granted" : "denied";
        // The consent string is sent to analytics whether or not permission was granted; only
        // after that does a grant start connecting through startConnect(null).
        controller.analytics.trackConsent(consent);
        MainViewModel vpn = activity.getController();
        if (granted) {
            vpn.startConnect(null);
            return;
        }
        MutableStateFlow stateFlow = vpn.stateFlow;
        // On denial, the UI state is reset to ConnectionState.Idle in a compare-and-set loop. If
        // another writer changes the value between getValue and compareAndSet, the copy is rebuilt
        // from the newer value and tried again, so that concurrent update is not lost.
        while (true) {
            Object value = stateFlow.getValue();
            if (stateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, 0, null, null, ConnectionState.Idle, null, null, null, null, null, 0, 0, 0, 0, null, null, null, null, false, Unit2.INSTANCE, 1048543))) {
                return;
            }
        }
    }

    public void unregister() {
        Function2 listener = (Function2) target;
        // Only the first entry equal to the listener is dropped, and any duplicates remain. A new
        // list is built and assigned under the lock, and the old list object is never modified.
        synchronized (ListenerRegistry.lock) {
            Iterable listeners = ListenerRegistry.listeners;
            ArrayList remaining = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listeners, 10));
            boolean removed = false;
            for (Object entry : listeners) {
                boolean keep = true;
                if (!removed && Intrinsics.areEqual(entry, listener)) {
                    keep = false;
                    removed = true;
                }
                if (keep) {
                    remaining.add(entry);
                }
            }
            ListenerRegistry.listeners = remaining;
        }
    }
}
