package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import com.quarovo.vpn.ui.MainActivity;

import java.util.ArrayList;

public final class PermissionResultCallback implements PermissionCallback {
    public final Object target;

    public PermissionResultCallback(Object obj) {
        target = obj;
    }

    @Override
    public void onResult(Object obj) {
        MainActivity mainActivity = (MainActivity) target;
        PermissionResult result = (PermissionResult) obj;
        boolean z = true;
        // -1 is Activity.RESULT_OK; any other code, including a cancelled request, counts as
        // denied.
        if (result.resultCode != -1) {
            z = false;
        }
        MainViewModel controller = mainActivity.getController();
        String str = z ? "granted" : "denied";
        controller.getClass();
        // The outcome is tracked before it is acted on, on both paths.
        controller.analytics.trackConsent(str);
        MainViewModel controller2 = mainActivity.getController();
        if (z) {
            controller2.startConnect(null);
            return;
        }
        MutableStateFlow mutableStateFlow = controller2.stateFlow;
        // Retries until compareAndSet succeeds, so a concurrent state change is not overwritten by
        // a copy of a stale value.
        while (true) {
            Object value = mutableStateFlow.getValue();
            Object obj2 = value;
            UiState uiState = (UiState) obj2;
            Unit2 unit2 = Unit2.INSTANCE;
            if (mutableStateFlow.compareAndSet(value, UiState.copy(uiState, null, null, 0, null, null, ConnectionState.Idle, null, null, null, null, null, 0, 0, 0, 0, null, null, null, null, false, unit2, 1048543))) {
                return;
            }
        }
    }

    /**
     * Removes only the first entry equal to target. A new list replaces the old one under the
     * lock, and the old list is never modified.
     */
    public void unregister() {
        EffectCallback effectCallback = (EffectCallback) target;
        synchronized (ListenerRegistry.lock) {
            Iterable iterable = ListenerRegistry.listeners;
            ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable));
            boolean z = false;
            for (Object next : iterable) {
                boolean z2 = true;
                if (!z && Intrinsics.areEqual(next, effectCallback)) {
                    z2 = false;
                    z = true;
                }
                if (z2) {
                    arrayList.add(next);
                }
            }
            ListenerRegistry.listeners = arrayList;
        }
    }
}
