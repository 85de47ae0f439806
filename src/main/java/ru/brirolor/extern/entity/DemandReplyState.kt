package ru.brirolor.extern.entity

import org.threeten.bp.OffsetDateTime

/**
 * @param status - состояние ответа на требование
 * @param replyTillDate - дата на которую необходимо ответить, если `status == NeedToSend` - иначе `null`
 * */
data class DemandReplyState(
    val status: Status,
    val replyTillDate: OffsetDateTime?,
) {
    /**
     * NeedToSend - необходимо отправить ответ
     * Expired - наступил дедлайн и ответ необходимо отправить
     * SentPositive - отправлен положительный ответ
     * SentNegative - отправлен отрицательный ответ
     * */
    enum class Status { NeedToSend, Expired, SentPositive, SentNegative }
}
