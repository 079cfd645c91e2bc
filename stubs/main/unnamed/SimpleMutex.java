// Stand-in for kotlinx-coroutines' Mutex() (MutexImpl), renamed: hands on to the real one, unlocked.
package unnamed;

public final class SimpleMutex extends kotlinx.coroutines.sync.MutexImpl {
    public SimpleMutex() { super(false); }
}
