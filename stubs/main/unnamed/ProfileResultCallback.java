// Stand-in for androidx.profileinstaller's DiagnosticsCallback: told the install result code and diagnostics.
package unnamed;

public interface ProfileResultCallback {
    void onResultCode(int resultCode, Object throwable);

    void onDiagnostic();
}
