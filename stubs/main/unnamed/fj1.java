// Stand-in for androidx.lifecycle's ViewModelProvider.OnRequeryFactory (obfuscated fj1): told of a reused model.
package unnamed;

public abstract class fj1 implements t62 {
    public void e(q62 viewModel) {
    }
}
