// Stand-in for the content decoration of a bring-into-view request (obfuscated).
package unnamed;

public class w32 {
}
