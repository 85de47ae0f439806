/*
 * Display length of a message; MessageReceiver shows Default as long.
 */
package ru.brirolor.messenger

enum class MessageDuration { Default, Short, Long }
