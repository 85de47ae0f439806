package ru.brirolor.chat.presentation.chat

import ru.brirolor.chat.entity.ChatMessageInfo
import ru.brirolor.chat.extensions.dMMFormat
import ru.brirolor.chat.extensions.truncateTime

internal class StartedChatEntityMapper(private val receiver: ChatPresenter)
  : Function1<List<ChatMessageInfo>, List<ChatEntityModel>> {

  // Groups messages by calendar day; each group is followed by its day header.
  override fun invoke(list: List<ChatMessageInfo>): List<ChatEntityModel> = receiver.run {
    // groupBy keeps first-seen order, so two messages from one day yield [msg, msg, Day].
    list.groupBy { it.date.truncateTime() }
      .flatMap { (date, messages) ->
        messages.map(::createChatMessageItem) + listOf(ChatEntityModel.Day(dMMFormat.format(date)))
      }
  }
}
