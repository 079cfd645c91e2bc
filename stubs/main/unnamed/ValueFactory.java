// Stand-in for a Compose lazy value factory: makes the value a delegate hands out.
package unnamed;

public class ValueFactory {
    public Object create(Object delegated, Object value) { return value; }
}
