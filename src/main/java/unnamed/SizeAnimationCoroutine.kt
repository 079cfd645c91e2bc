/*
 * Moves an animatable size to a target and does nothing when the value already equals it. Without
 * animation it snaps. Otherwise it picks a spec from the given kind, or failing that from the kind
 * inferred from the current value, and snaps when no spec matches.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class SizeAnimationCoroutine(
    private val animatable: Animatable,
    private val targetSize: Float,
    private val isAnimating: Boolean,
    private val animSpec: SizeLevels,
    private val initialSpec: SpecKind?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val current = animatable.value

        if (!Size.equals(current, targetSize)) {
            if (!isAnimating) {
                animatable.snapTo(Size(targetSize))
            } else {
                // Rebuilds the kind that led to the size the animation is currently heading for
                val existing = animatable.value
                val spec: Any? = when {
                    Size.equals(existing, 0.0f) -> Snap(0L)
                    Size.equals(existing, animSpec.springSize) -> Spring()
                    Size.equals(existing, 0.0f) -> Tween(0)
                    else -> null
                }

                val defaultSpec = AnimationSpecs.defaultSpec
                val easedSpec = AnimationSpecs.easedSpec

                // A non-null initialSpec of any of the four known kinds always selects the eased
                // spec and ignores the inferred kind, while an unknown initialSpec yields null and
                // a snap.
                val selected = when {
                    initialSpec != null -> when (initialSpec) {
                        is Snap, is Keyframes, is Spring, is Tween -> easedSpec
                        else -> null
                    }
                    spec == null -> null
                    spec is Snap || spec is Keyframes -> defaultSpec
                    spec is Spring -> AnimationSpecs.easedShortSpec
                    spec is Tween -> defaultSpec
                    else -> null
                }

                // For example, a current value equal to springSize with no initialSpec selects the
                // short eased spec.
                if (selected != null) {
                    animatable.animateTo(Size(targetSize), selected)
                } else {
                    animatable.snapTo(Size(targetSize))
                }
            }
        }
    }
}
