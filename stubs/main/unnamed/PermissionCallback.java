// Stand-in for androidx's ActivityResultCallback: told the parsed result of a launched request.
package unnamed;

public interface PermissionCallback {
    void onResult(Object result);
}
