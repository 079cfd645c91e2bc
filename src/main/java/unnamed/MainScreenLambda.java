/*
 * Composes the footer on each invoke from the network flag and the update state collected from the
 * activity's controller. Each optional part sits in a replace group keyed by the branch taken, so
 * a branch change swaps only that group.
 */
package unnamed;

import com.quarovo.vpn.ui.MainActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The main screen's footer: a note while the device has no usable network, and the self-update: the
 * offered release with its "Update" (download, verify, install), the download's progress, a failed
 * download or install with its retry.
 */
public final class MainScreenLambda implements Function2 {
    public final MainActivity activity;
    public final BoolState network;
    public final byte kind;

    public MainScreenLambda(MainActivity activity, BoolState network, byte kind) {
        this.activity = activity;
        this.network = network;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        Object update = ImageResources.collectState(activity.getController().getUpdate(), c).getValue();
        // Key 1 only when network holds false; a null value counts as online, like true.
        c.startReplaceGroup(Boolean.FALSE.equals(network.getValue()) ? 1 : 0);
        if (Boolean.FALSE.equals(network.getValue())) {
            Texts.text("No internet connection", null, 0L, ComposeNodes.sp(13), null, null, 0L, null, 0L, 0, true, 1, 1, null, c, 0, 0, 0);
        }
        c.end(false);
        boolean failed = update == CheckingUpdateState.INSTANCE || update == DownloadingUpdateState.INSTANCE;
        // Keys: AvailableUpdateState 1, UpdateDownloadState 2, the Checking or Downloading
        // singleton 3, anything else 0 with nothing shown.
        c.startReplaceGroup(update instanceof AvailableUpdateState ? 1 : update instanceof UpdateDownloadState ? 2 : failed ? 3 : 0);
        // One startUpdate serves both the Update and the Retry update button.
        Function0 startUpdate = ScreenKit.call(() -> UpdateManagersKt.startUpdate(activity.getController().updateManager, activity));
        if (update instanceof AvailableUpdateState) {
            ScreenKit.text(c, "Update available (" + ((AvailableUpdateState) update).versionName + ")", 13, false);
            ScreenKit.button(c, "Update", startUpdate);
        } else if (update instanceof UpdateDownloadState) {
            UpdateDownloadState download = (UpdateDownloadState) update;
            // Multiplies first: done 30 of total 120 gives 3000 / 120 = 25, so "Downloading update
            // 25%"; a total of 0 or less shows no percentage and avoids a division by zero.
            ScreenKit.text(c, "Downloading update" + (download.total > 0 ? " " + download.done * 100 / download.total + "%" : ""), 13, false);
        } else if (failed) {
            ScreenKit.text(c, "Update failed", 13, false);
            ScreenKit.button(c, "Retry update", startUpdate);
        }
        c.end(false);
        return kotlin.Unit.INSTANCE;
    }
}
