// Stand-in for Compose UI's layout node constructor under the Kotlin side's obfuscated name.
package unnamed;

public class zr extends NodeConstructor {
    public zr(byte kind) { super(LAYOUT); }
}
