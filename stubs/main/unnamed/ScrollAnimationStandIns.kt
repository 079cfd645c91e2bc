// Stand-ins for the renamed Compose scroll-animation internals EntitlementRefresh's kind 2 uses: the
// animation target, the scrolling scope, the per-frame step and animate(). Plain form: no frames, the
// animation lands on its target value in one step.
package unnamed

open class AnimationTarget

open class ScrollingScope {
    var scrolled = 0.0f

    open fun scrollBy(delta: Float): Float {
        scrolled += delta
        return delta
    }
}

// One animation frame: scrolls the scope by the change of the animated value.
class AnimationStepBlock(val target: Any?, val owner: Any?, val scope: Any?, val kind: Int) {
    var last = 0.0f

    fun step(value: Float) {
        (scope as? ScrollingScope)?.scrollBy(value - last)
        last = value
    }
}

object Animations {
    @JvmStatic
    fun animate(initial: Float, target: Any?, initialVelocity: Float, spec: Any?, step: AnimationStepBlock, continuation: Any?): Any? {
        step.last = initial
        step.step((target as? Number)?.toFloat() ?: initial)
        return Unit
    }
}
