// Stand-in for androidx.lifecycle's ViewModelProvider.VIEW_MODEL_KEY: the CreationExtras key under which a factory
// is given the key of the ViewModel it makes.
package unnamed;

public final class ViewModelProviderKeys {
    public static final Object VIEW_MODEL_KEY = "androidx.lifecycle.ViewModelProvider.NewInstanceFactory.Key";
}
