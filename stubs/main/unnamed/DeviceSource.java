// Stand-in for the (renamed) value DeviceHolder holds: its device source; it has no members.
package unnamed;

public class DeviceSource {
}
