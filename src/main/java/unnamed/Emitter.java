package unnamed;

/**
 * A receiver of values, tied to the run context it reports.
 */
public interface Emitter {
    RunContext getSource();
    void accept(final Object value) ;

    // The form a hand-written coroutine calls (value, continuation): the value is accepted at once.
    default Object accept(final Object value, final Object continuation) {
        accept(value);
        return kotlin.Unit.INSTANCE;
    }
    
}
