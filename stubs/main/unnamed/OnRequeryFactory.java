// Stand-in for androidx.lifecycle's ViewModelProvider.OnRequeryFactory, renamed: told of a reused model.
package unnamed;

public abstract class OnRequeryFactory implements ViewModelFactory {
    public void onRequery(ViewModel viewModel) {
    }
}
