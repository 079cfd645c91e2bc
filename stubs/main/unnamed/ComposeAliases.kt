// Names the Kotlin side (ComposeUtils.kt) gives to things the Java side names otherwise: one thing each, so only an
// alias (jw0 is Compose's Modifier, the stand-in UiModifier; v51 is the pair; wm0 the weight element).
package unnamed

typealias jw0 = UiModifier
typealias v51 = Pair
typealias wm0 = WeightModifier
