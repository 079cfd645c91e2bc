package unnamed;

/** A one-argument UI callback (a selection, a toggle, a typed value). */
public interface ValueCallback extends Callback1 {
}
