// Stand-in for the nested-scroll dispatcher's scope lambda, renamed (kind 9 as built): gives the
// coroutine scope its owner holds once attached (controlPreferences), null before.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NestedScrollScopeLambda implements Function0 {
    public final PrefsStore owner;
    public final byte kind;

    public NestedScrollScopeLambda(PrefsStore owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() { return owner.controlPreferences; }
}
