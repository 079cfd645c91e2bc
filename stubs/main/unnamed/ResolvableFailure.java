// Stand-in for Google Play services' ResolvableApiException: a failure whose Status carries a resolution.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ResolvableFailure extends ApiFailure {
    public ResolvableFailure(Status status) { super(status); }
}
