// Stand-in for the (renamed) value DeviceHolder holds; it has no members.
package unnamed;

public class wr1 {
}
