// Stand-in for a generated protobuf-lite message entry read by ResumableTask: a code and whether it is disabled.
package unnamed;

public final class CodeEntry {
    public String code;
    public boolean disabled;
}
