package unnamed;

/**
 * A receiver of values, tied to the run context it reports.
 */
public interface Emitter {
    RunContext getSource();
    void accept(final Object o) ;
    
}
