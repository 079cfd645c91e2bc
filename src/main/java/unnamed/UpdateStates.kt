package unnamed

// The self-update states beside UpdateIdle, as the update code sets them:
// AvailableUpdateState when a checked release is offered, and again once its APK is downloaded and
// verified (then its install session is committed); UpdateDownloadState while the APK downloads;
// CheckingUpdateState after a download that failed or was rejected; DownloadingUpdateState after an
// install that failed or was cancelled (resetState). A later check offers the release again from
// Idle and from both failed states, not while a download runs.
object CheckingUpdateState : UpdateState()

object DownloadingUpdateState : UpdateState()

class AvailableUpdateState(@JvmField val versionName: String) : UpdateState()

class UpdateDownloadState(@JvmField val done: Long, @JvmField val total: Long) : UpdateState()
