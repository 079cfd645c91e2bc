// Stand-in for a delegated property holder (its factory and current value), renamed.
package unnamed;

public class DelegatedValue {
    public ValueFactory factory;
    public Object value;
}
