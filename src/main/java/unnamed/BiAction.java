package unnamed;

public final class BiAction implements EffectCallback {
    public final byte kind;
    public final ScreenContent target;

    /**
     * mask is ignored. Only kind chooses the branch.
     */
    public BiAction(ScreenContent target, int mask, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object accept(Object obj, Object changed) {
        byte kind = this.kind;
        VoidResult unit = VoidResult.VALUE;
        ScreenContent content = this.target;
        Provider composer = (Provider) obj;
        // Kind 0 renders through ScreenContents, any other kind through AppSingletons; changed is
        // ignored.
        switch (kind) {
            case 0:
                ScreenContents.content(content, composer, ChangedFlags.update(439));
                return unit;
            default:
                AppSingletons.content(content, composer, ChangedFlags.update(7));
                return unit;
        }
    }
}
