/*
 * Six position kinds for chain rows, including separate middle and end kinds for attachments.
 */
package ru.brirolor.extern.presentation.documentflow.items

enum class DocumentFlowChainItemVMType {
    Begin,
    Middle,
    End,
    Lonely,
    AttachmentMiddle,
    AttachmentEnd
}
