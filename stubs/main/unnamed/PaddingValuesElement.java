// Stand-in for Compose's padding element built from PaddingValues.
package unnamed;

public class PaddingValuesElement extends PaddingElement {
    public PaddingValuesElement(Object values) { super(((PaddingValues) values).start, ((PaddingValues) values).top, ((PaddingValues) values).end, ((PaddingValues) values).bottom); }
}
