// Stand-in for Google Play services' ApiException: a failed call with its Status.
package unnamed;

import com.google.android.gms.common.api.Status;

public class ApiFailure extends Exception {
    public final Status status;

    public ApiFailure(Status status) {
        super(String.valueOf(status.code));
        this.status = status;
    }
}
