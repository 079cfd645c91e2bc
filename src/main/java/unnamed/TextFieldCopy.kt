/*
 * Puts a text field's selected text on the clipboard. When cancelSelection is set, it also
 * collapses the selection to its end and hides the handles. The collapse is sent through
 * onValueChange before the clipboard is written.
 */
package unnamed

suspend fun kotlinx.coroutines.CoroutineScope.copySelection(
    manager: TextFieldSelectionManager,
    cancelSelection: Boolean
) {
    var selectedText: AnnotatedText? = null
    // With a selection, its text always goes to manager.clipboardManager, cancelled or not.
    if (!TextRangeQueries.isCollapsed(manager.value().selection)) {
        selectedText = TextFieldValues.getSelectedText(manager.value())
        if (cancelSelection) {
            // The larger end is used, so a reversed selection 7..3 leaves the cursor at 7, after
            // the copied text.
            val end = TextRangeQueries.max(manager.value().selection)
            val newValue = TextFieldSelectionManager.valueOf(
                manager.value().text,
                packRange(end, end)
            )
            manager.onValueChange.accept(newValue)
            manager.setHandleState(HandleState.None)
        }
    }
    // With a collapsed selection, selectedText stays null and the clipboard is untouched. A null
    // clipboard manager is skipped.
    if (selectedText != null) {
        (manager.clipboardManager as ClipboardHandler?)?.setText(ThrowableAndTextHelpers.clipText(selectedText))
    }
}
