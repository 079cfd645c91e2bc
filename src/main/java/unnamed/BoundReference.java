// A compiled Kotlin function reference without arguments (FunctionReferenceImpl subclass), renamed;
// here MainActivity::toggle, the main button's action.
package unnamed;

import com.quarovo.vpn.ui.MainActivity;

public final class BoundReference extends MemberReference {
    public final byte kind;

    public BoundReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((MainActivity) receiver).toggle(); // kind 4: MainActivity::toggle
        return kotlin.Unit.INSTANCE;
    }
}
