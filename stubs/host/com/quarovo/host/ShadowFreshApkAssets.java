// Host part: Robolectric's ApkAssets (binary resources), which keeps every APK it has loaded by path for the
// rest of the run. Android reads an APK file anew each time it parses one, so a file rewritten at the
// same path (the app's downloaded update) is parsed as it is now: here a load forgets the kept APK when
// the file changed since it was loaded.
package com.quarovo.host;

import android.content.res.ApkAssets;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.res.android.ApkAssetsCache;
import org.robolectric.shadows.ShadowArscApkAssets9;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = ApkAssets.class, minSdk = 30, isInAndroidSdk = false)
public class ShadowFreshApkAssets extends ShadowArscApkAssets9 {
    private static final Map<String, Long> loaded = new HashMap<>();

    @Implementation
    protected static long nativeLoad(int format, String path, int flags, @ClassName("android.content.res.loader.AssetsProvider") Object assets)
            throws IOException {
        File file = new File(path);
        long stamp = file.lastModified() * 31 + file.length();
        synchronized (loaded) {
            Long before = loaded.put(path, stamp);
            if (before != null && before != stamp) {
                Object key = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(ApkAssetsCache.class.getClassLoader(),
                        ApkAssetsCache.class.getName() + "$Key"), "newInstance", ClassParameter.from(String.class, path),
                        ClassParameter.from(boolean.class, false), ClassParameter.from(int.class, 0));
                ReflectionHelpers.<Map<?, ?>>getStaticField(ApkAssetsCache.class, "cachedApkAssetsPtrs").remove(key);
            }
        }
        return ShadowArscApkAssets9.nativeLoad(format, path, flags, assets);
    }
}
