// Stand-in for androidx.lifecycle's ViewModel (obfuscated q62): a() clears it when its store drops it.
package unnamed;

public class q62 {
    public boolean cleared;

    public void a() { cleared = true; }
}
