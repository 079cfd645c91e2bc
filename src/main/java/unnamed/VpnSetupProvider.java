/*
 * Zero-argument supplier that a kind byte turns into one of several view-model collaborators: a
 * mobile control object, the stored access token, the transport memory, a readiness value, network
 * attributes or a purchase client. Kind 2 also moves an old preferred-transport preference into
 * the transport memory. Kind 5 launches a coroutine for the new client and gives it a kind 6
 * supplier as a callback. Kinds 0 to 5 return their value; any other kind changes view-model state
 * and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.SharedPreferences;

import com.quarovo.core.mobile.Mobile;
import com.quarovo.core.mobile.TransportMemory;

import java.util.Objects;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;

// kind selects which dependency of the manager is supplied
public final class VpnSetupProvider implements Function0 {
    public final byte kind;
    public final MainViewModel owner;

    public VpnSetupProvider(MainViewModel owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The control receives the settings' control listener, which must be a ValueHolder
                // or the cast throws.
                return Mobile.newControl("{\"seeds\":[\"https://test-api.vpn.example\"],\"static\":[],\"doh_names\":[],\"pubkeys\":[\"Bo4ycXgSSMChazkIFqscOvmBM1GD+vd4YZBCYLRuxKY=\"]}",
                        (ValueHolder) this.owner.settings.controlListener);
            case 1:
                // Returns null when no access token has been stored.
                return ((SharedPreferences) this.owner.settings.prefs).getString("access_token", (String) null);
            case 2:
                PrefsStore store = this.owner.settings;
                TransportMemory memory = Mobile.newTransportMemory((TransportStorage) store.transportStorage);
                // requireNonNull makes a null transport memory fail here with NullPointerException
                // rather than inside the adapter later.
                ActionAdapter adapter = new ActionAdapter(Objects.requireNonNull(memory));
                SharedPreferences prefs = store.prefs;
                String legacyTransport = prefs.getString("preferred_transport", null);
                // Only runs when the legacy key still exists; the memory is returned either way.
                if (legacyTransport != null) {
                    // migrate the legacy preference into the transport memory
                    adapter.invoke(legacyTransport);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.getClass();
                    editor.remove("preferred_transport");
                    // apply writes in the background. Because the key is removed, the next call
                    // finds null and skips the migration, so each stored value is migrated at most
                    // once.
                    editor.apply();
                }
                return memory;
            case 3:
                return this.owner.ready;
            case 4:
                return RegexUtils.getNetworkAttributes(this.owner.context,
                        this.owner.findBestNetworkForVpn());
            case 5:
                MainViewModel vpnManager = this.owner;
                // The client reports purchases through a method reference to the view model's
                // reportPurchase. It also gets a kind 6 supplier on the same view model and a
                // ManagerCallback.
                PurchaseClient client = new PurchaseClient(this.owner.context,
                        new MethodReference(2, this.owner, MainViewModel.class, "reportPurchase",
                                "reportPurchase(Lcom/android/billingclient/api/Purchase;Z)V", 0, (byte) 0),
                        new VpnSetupProvider(this.owner, (byte) 6),
                        new ManagerCallback(this.owner, (byte) 0));
                // The launch goes on the view model's scope after the client is built, so this
                // job's lifetime follows that scope, not this call.
                BuildersKt.launch(vpnManager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new CoroutineTask(client, vpnManager, null, (byte) 10));
                return client;
            default:
                // Kind 6, for a purchase the store holds as pending, returns the manager to its
                // initial state and then tracks the pending purchase.
                this.owner.setState(InitialState.INSTANCE);
                AnalyticsTracker.trackPendingEvents(this.owner.analytics);
                return Unit.INSTANCE;
        }
    }
}
