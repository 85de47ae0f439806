/*
 * Holds a ChatCoordinator given at construction and defines no behaviour of its own.
 */
package ru.brirolor.chat.interactor

class ChatIssueWaiter(val chatCoordinator: ChatCoordinator)
