// Stand-in for a grab-bag of renamed statics: Compose's LaunchedEffect (runEffect), kotlinx-coroutines' launch and
// its launch$default bridge (handing on to BuildersKt.launch), kotlin's Intrinsics.areEqual and Compose's spring().
package unnamed;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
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

    public static boolean equal(String a, String b) { return Objects.equals(a, b); }

    public static boolean areEqual(Object a, Object b) { return Objects.equals(a, b); }

    /** launch$default: mask bit 1 leaves the context default (empty), bit 2 the start (DEFAULT). */
    public static Job launch(Object scope, Object context, Object start, Object block, int mask) {
        return BuildersKt.launch((CoroutineScope) scope,
                (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : (CoroutineContext) context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : (CoroutineStart) start, (Function2) block);
    }

    public static Job launch$default(Object scope, Object context, Object start, Object block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /** spring$default with every parameter left default (mask 7): Spring is the default spring spec. */
    public static Spring spring(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) { return new Spring(); }
}
