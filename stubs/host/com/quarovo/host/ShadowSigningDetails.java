// Host part: Robolectric's SigningInfo keeps only the signers a test sets on it, so a SigningInfo that
// Android builds from an APK's verified signatures (getPackageArchiveInfo) reports none. Here such a
// SigningInfo reports the signers of its signing details, as on Android.
package com.quarovo.host;

import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.util.ReflectionHelpers;

@Implements(value = SigningInfo.class, minSdk = 28)
public class ShadowSigningDetails extends ShadowSigningInfo {
    @RealObject SigningInfo info;

    @Implementation
    @Override
    protected Signature[] getApkContentsSigners() {
        Signature[] set = super.getApkContentsSigners();
        if (set != null) return set;
        Object details = ReflectionHelpers.getField(info, "mSigningDetails");
        return details != null ? ReflectionHelpers.callInstanceMethod(details, "getSignatures") : null;
    }
}
