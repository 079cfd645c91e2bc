/*
 * Keeps an in-memory list of suggested domains in step with two files under target. refresh reads
 * the meta file, loads the cached list when it matches the requested country, and calls suggestApi
 * only when the country changed, a week has passed or nothing is loaded, sending the stored etag
 * when it still applies. A fetched list is written to a temp file and renamed into place, the meta
 * is rewritten, and loadDomains parses the list into domains and publishes it through
 * domainsState.
 */
package unnamed;

import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;
import android.util.Log;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the suggested route domains for a country, cached on disk together with a meta file
 * holding the country, the etag and the time of the last check.
 */
public final class RouteSuggestCache {
    public final File target;
    public final ControlPlaneClient suggestApi;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Mutex mu = MutexKt.Mutex(false);

    public volatile List domains = EmptyList.INSTANCE;
    public volatile String country;

    public final StateFlow domainsState;

    public RouteSuggestCache(File target, ControlPlaneClient suggestApi, kotlinx.coroutines.CoroutineScope scope) {
        this.target = target;
        this.suggestApi = suggestApi;
        this.scope = scope;

        domainsState = StateFlowKt.MutableStateFlow(domains);
    }

    /**
     * Loads the cached list when it belongs to the given country; fetches a new one when the
     * country changed, the last check is a week old or nothing is loaded, and rewrites the cache.
     */
    public final void refresh(String country) {
        try {
            File rsFile = new File(target, "route_suggest.json");
            File rsMetaFile = new File(target, "route_suggest_meta.json");

            Object _cMeta;
            try {
                // A missing or unreadable meta file becomes an empty object, so the stored country
                // reads as an empty string and the check time as 0, which always counts as
                // expired.
                _cMeta = new JSONObject(Scopes.readText(rsMetaFile));
            } catch (Throwable e) {
                _cMeta = new Result.Failure(e);
            }
            {
                Throwable error = Outcome.exceptionOf(_cMeta);
                if (error != null) {
                    _cMeta = new JSONObject();
                }
            }
            JSONObject cMeta = (JSONObject) _cMeta;

            String cCountry = cMeta.optString("country");
            // Loads from disk only when the in-memory country differs and the cache belongs to the
            // requested one.
            if (!Intrinsics.areEqual(this.country, country) && Intrinsics.areEqual(cCountry, country))
                loadDomains();

            boolean regionChanged = !Intrinsics.areEqual(cCountry, country);
            // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, one week.
            boolean expired = System.currentTimeMillis() - cMeta.optLong("checked") >= 7L * 24 * 60 * 60 * 1000;
            if (!regionChanged && !expired && !domains.isEmpty()) return;

            // The etag is sent only for a cache of the same country whose list file exists; an
            // empty stored etag becomes null.
            String etag = Intrinsics.areEqual(cCountry, country) && rsFile.exists()
                    ? cMeta.optString("etag").length() == 0 ? null : cMeta.optString("etag")
                    : null;

            String cc = country.length() == 0 ? null : country;
            Object _data;
            try {
                _data = suggestApi.suggestRoutes(cc, etag);
            } catch (Throwable e) {
                _data = new Result.Failure(e);
            }
            {
                Throwable error = Outcome.exceptionOf(_data);
                // On failure the meta is left unchanged, so the next refresh tries again.
                if (error != null) {
                    Log.w("Marlin", "输入建议词表获取失败：" + error);
                    return;
                }
            }
            Pair data = (Pair) _data;

            boolean wroteNewList = false;
            // A null pair skips the list write, but the meta below still records the country and
            // the check time.
            if (data != null) {
                File tmpFile = new File(target, "route_suggest.tmp");
                Scopes.writeText(tmpFile, (String) data.first);

                File dest = new File(target, "route_suggest.json");
                // If the rename fails, returns without touching the meta.
                if (!tmpFile.renameTo(dest)) return;
                wroteNewList = true;
            }

            File metaPath = new File(target, "route_suggest_meta.json");
            // Stored etag: the one returned with the data, else the one sent, else an empty
            // string.
            String meta = new JSONObject()
                    .put("country", country)
                    .put("etag", data != null && data.second != null ? (String) data.second : (etag != null ? etag : ""))
                    .put("checked", System.currentTimeMillis())
                    .toString();

            Scopes.writeText(metaPath, meta);
            // Reloads when a new list landed or the in-memory country is stale.
            if (wroteNewList || !Intrinsics.areEqual(this.country, country))
                loadDomains();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Loads route_suggest.json into {@code domains} and the cached country into {@code country}. */
    public final void loadDomains() {
        Object _data;
        try {
            _data = new JSONObject(Scopes.readText(new File(target, "route_suggest.json")));
        } catch (Throwable e) {
            _data = new Result.Failure(e);
        }
        // A read or parse failure keeps the current domains and country.
        if (Outcome.exceptionOf(_data) != null) return;

        JSONObject data = (JSONObject) _data;
        if (data == null) return;

        JSONArray arr = data.optJSONArray("domains");
        String jsonDomains = arr != null ? arr.toString() : null;
        // A missing domains array is parsed as [] and so clears the list.
        if (jsonDomains == null) jsonDomains = "[]";

        ((kotlinx.coroutines.flow.MutableStateFlow) domainsState).setValue(domains = ImageResources.parseDomains(jsonDomains));

        Object _country;
        try {
            _country = new JSONObject(Scopes.readText(new File(target, "route_suggest_meta.json"))).optString("country");
        } catch (Throwable e) {
            _country = new Result.Failure(e);
        }
        Throwable error = Outcome.exceptionOf(_country);
        // country becomes null if the meta file can't be read.
        country = error == null ? (String) _country : null;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
