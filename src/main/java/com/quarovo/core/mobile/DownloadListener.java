/*
 * Callback through which Control.downloadRelease reports progress as done against total.
 */
package com.quarovo.core.mobile;

public interface DownloadListener {
    void onProgress(long done, long total);
}
