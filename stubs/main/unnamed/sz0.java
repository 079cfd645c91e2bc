// Stand-in for androidx.navigationevent's NavigationEventInput (obfuscated sz0): a source of back events.
package unnamed;

public class sz0 {
}
