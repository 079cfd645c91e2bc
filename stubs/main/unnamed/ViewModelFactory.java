// Stand-in for androidx.lifecycle's ViewModelProvider.Factory, renamed: each create form falls back to the older
// one; the oldest is unsupported unless a factory implements it.
package unnamed;

public interface ViewModelFactory {
    default ViewModel create(ClassReference modelClass, MutableCreationExtras extras) { return create(modelClass.jClass, extras); }

    default ViewModel create(Class modelClass, MutableCreationExtras extras) { return create(modelClass); }

    default ViewModel create(Class modelClass) { throw new UnsupportedOperationException("This factory cannot create " + modelClass.getName() + " without creation extras"); }
}
