/*
 * Holds the picker's heading and the rows it lists.
 */
package ru.brirolor.extern.common.shared.view.documentPicker

data class DocumentFlowPickerStateUi(
    val documentFlowItems: List<DocumentFlowPickerItems>,
    val title: String
) {
    /**
     * Lets callers pass the title first; it only reorders the arguments into the primary
     * constructor.
     */
    constructor(title: String, documentFlowItems: List<DocumentFlowPickerItems>) : this(
        documentFlowItems,
        title
    )
}
