// Stand-in for Compose's ComposerImpl internals that a recomposition pass swaps around (the invalidation recorder,
// the provider scope map, pending offsets and pointer icons), renamed; compose runs the given content.
package unnamed;

import kotlin.jvm.functions.Function2;

public class Provider {
    public Recorder recorder;
    public ScopeMap scopeMap;
    public int[] offsets;
    public PointerIconMap pending;

    public void compose(Object invalidations, Object content) {
        if (content != null) ((Function2) content).invoke(this, 1);
    }
}
