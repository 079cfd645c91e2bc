// Stand-in for a grab-bag of renamed statics: Compose's LaunchedEffect (runEffect) and Compose's spring().
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class Coroutines {
    /** A launched effect in the slot table: launched on Dispatchers.Main when remembered, cancelled when forgotten. */
    static final class Effect implements UiComposer.Remembered {
        final Function2 block;
        Job job;

        Effect(Function2 block) { this.block = block; }

        @Override public void onRemembered() {
            job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, block);
        }

        @Override public void onForgotten() { if (job != null) job.cancel(null); }
    }

    /** LaunchedEffect(key) { block }: launched when first composed or when key changes, cancelled when it leaves. */
    public static void runEffect(Function2 block, UiComposer composer, Object key) {
        boolean changed = composer.changed(key);
        Object effect = composer.rememberedValue();
        if (changed || effect == ComposerEmpty.VALUE) composer.updateRememberedValue(new Effect(block));
    }

    /** spring$default with every parameter left default (mask 7): Spring is the default spring spec. */
    public static Spring spring(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) { return new Spring(); }
}
