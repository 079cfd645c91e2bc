package unnamed;

/** Whether queued analytics events may be sent now. */
public interface FlagSource {
    Boolean isEnabled();
}
