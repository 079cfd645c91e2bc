// Stand-in for a grab-bag of renamed Compose statics (obfuscated nm): T = materialize, o = clip, d = Color(argb),
// f0 = convert to sRGB (colours here already are), v = composed modifier, J = the context's Job, K = invalidate
// drawing (the plain renderer draws nothing of its own).
package unnamed;

public final class nm {
    public static UiModifier T(UiComposer composer, Object modifier) { return ColorMath.materialize(composer, (UiModifier) modifier); }

    public static UiModifier o(Object modifier, Object shape) { return ColorMath.clip((UiModifier) modifier, (qn1) shape); }

    public static long d(long argb) { return ColorMath.fromArgb(argb); }

    public static long f0(long color) { return color; }

    public static UiModifier v(Object modifier, Object element) { return ((UiModifier) modifier).e(element); }

    public static kotlinx.coroutines.Job J(kotlin.coroutines.CoroutineContext context) { return kotlinx.coroutines.JobKt.getJob(context); }

    public static void K(Object node) {}
}
