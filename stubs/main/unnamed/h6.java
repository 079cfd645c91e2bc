// Stand-in for renamed Compose/androidx statics (obfuscated h6): k = drawBehind modifier; J = the
// CreationExtras key of the ViewModel key.
package unnamed;

public final class h6 {
    public static final Object J = "androidx.lifecycle.ViewModelProvider.NewInstanceFactory.Key";

    public static UiModifier k(UiModifier modifier, Object onDraw) { return UiWidgets.drawBehind(modifier, onDraw); }
}
