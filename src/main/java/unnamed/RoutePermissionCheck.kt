package unnamed

suspend fun kotlinx.coroutines.CoroutineScope.checkRoutePermission(
    route: TextFieldSelectionManager,
    showDialog: Boolean
) {
    var deniedMessage: AnnotatedText? = null
    // When permission is missing, the denial message always goes to route.clipboardManager, shown dialog or not.
    if (!TextRangeQueries.isCollapsed(route.value().selection)) {
        deniedMessage = nk0.H(route.value())
        if (showDialog) {
            val permissionText = TextRangeQueries.max(route.value().selection)
            val prompt = TextFieldSelectionManager.valueOf(
                route.value().text,
                packRange(permissionText, permissionText)
            )
            route.onValueChange.accept(prompt)
            route.setHandleState(HandleState.None)
        }
    }
    if (deniedMessage != null) {
        (route.clipboardManager as ClipboardHandler?)?.setText(ThrowableAndTextHelpers.clipText(deniedMessage))
    }
}
