// Stand-in for Play Integrity's IntegrityManagerFactory component: provides the IntegrityClient for a context.
package unnamed;

public final class IntegrityService {
    public final Object context;
    public final ResultProvider clientProvider;

    public IntegrityService(Object context) {
        this.context = context;
        final IntegrityClient client = new IntegrityClient();
        this.clientProvider = () -> client;
    }
}
