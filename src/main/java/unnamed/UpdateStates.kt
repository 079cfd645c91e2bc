package unnamed

// The self-update states beside UpdateIdle: a check running, a download running, a verified release ready.
object CheckingUpdateState : UpdateState()

object DownloadingUpdateState : UpdateState()

class AvailableUpdateState(@JvmField val versionName: String) : UpdateState()
