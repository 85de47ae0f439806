/*
 * Holds a single issue id, which is allowed to be null.
 */
package ru.brirolor.chat.entity

data class ChatIssueClose(val issueId: String?)
