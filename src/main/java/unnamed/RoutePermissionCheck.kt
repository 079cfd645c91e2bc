package unnamed

suspend fun kotlinx.coroutines.CoroutineScope.checkRoutePermission(
    route: dy1,
    showDialog: Boolean
) {
    var deniedMessage: tb? = null
    // When permission is missing, the denial message always goes to route.g, shown dialog or not.
    if (!TextRangeQueries.isCollapsed(route.l().b)) {
        deniedMessage = nk0.H(route.l())
        if (showDialog) {
            val permissionText = TextRangeQueries.max(route.l().b)
            val prompt = dy1.b(
                route.l().a,
                el1.a(permissionText, permissionText)
            )
            route.c.i(prompt)
            route.r(jd0.None)
        }
    }
    if (deniedMessage != null) {
        (route.g as a5?)?.a(ThrowableAndTextHelpers.clipText(deniedMessage))
    }
}
