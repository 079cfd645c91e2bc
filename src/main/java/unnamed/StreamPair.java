package unnamed;

/**
 * Holds two separate value slots, both created fresh with each instance.
 */
public final class StreamPair
{
    public final ValueSlot left;
    public final ValueSlot right;
    
    public StreamPair() {
        this.left = new ValueSlot();
        this.right = new ValueSlot();
    }
}
