// Stand-in for androidx.lifecycle's ViewModelProvider.Factory (obfuscated t62): each create form falls
// back to the older one; the oldest is unsupported unless a factory implements it.
package unnamed;

public interface t62 {
    default q62 c(fn modelClass, sx0 extras) { return b(modelClass.a, extras); }

    default q62 b(Class modelClass, sx0 extras) { return a(modelClass); }

    default q62 a(Class modelClass) { throw new UnsupportedOperationException("This factory cannot create " + modelClass.getName() + " without creation extras"); }
}
