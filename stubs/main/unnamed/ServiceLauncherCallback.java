// Stand-in for the androidx ActivityResultCallback lambda (kind 16) given to the service launcher: the
// app acts on nothing in that result, so it is only received.
package unnamed;

public final class ServiceLauncherCallback implements PermissionCallback {
    public final byte kind;
    public Object lastResult;

    public ServiceLauncherCallback(byte kind) { this.kind = kind; }

    @Override
    public void onResult(Object result) { lastResult = result; }
}
