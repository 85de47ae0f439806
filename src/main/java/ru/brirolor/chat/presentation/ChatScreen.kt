package ru.brirolor.chat.presentation

/**
 * Screens the chat opens (BaseFragment.navigateScreen); the presenters name them OpenFile,
 * ShareFile, ShareText and Attachment.
 */
enum class ChatScreen {
    FILE_OPEN,
    FILE_SHARE,
    TEXT_SHARE,
    FILE_EDITOR;

    companion object {
        val OpenFile = FILE_OPEN
        val ShareFile = FILE_SHARE
        val ShareText = TEXT_SHARE
        val Attachment = FILE_EDITOR
    }
}
