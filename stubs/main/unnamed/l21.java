// Stand-in for a navigation-event input registered with a priority (obfuscated l21).
package unnamed;

public class l21 extends sz0 {
}
