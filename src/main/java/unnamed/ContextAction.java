package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.functions.Function0;

/** Opens the store from a context: kind 0 the app's store page, kind 1 the store's subscription page for the app. */
public final class ContextAction implements Function0 {
    public final Context context;
    public final byte kind;

    public ContextAction(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String pkg = context.getPackageName();
        String url = kind == 0 ? "https://play.google.com/store/apps/details?id=" + pkg
                : "https://play.google.com/store/account/subscriptions?package=" + pkg;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException ignored) {
            // No app can open it.
        }
        return kotlin.Unit.INSTANCE;
    }
}
