// Stand-in for Google Play services' connected client handed to a call: `client` is the service binding.
package unnamed;

public final class ClientContext {
    public Object client;
}
