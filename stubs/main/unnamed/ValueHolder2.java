// Stand-in for a Compose saveable holder of an AndroidIdProvider.
package unnamed;

public class ValueHolder2 {
    public AndroidIdProvider provider;
}
