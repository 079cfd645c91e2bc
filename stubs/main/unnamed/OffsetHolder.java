// Stand-in for a Compose node holding an optional offset source.
package unnamed;

public class OffsetHolder {
    public ValueSource offset;
}
