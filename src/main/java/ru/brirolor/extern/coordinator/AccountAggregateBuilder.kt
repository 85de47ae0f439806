package ru.brirolor.extern.coordinator

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.repository.model.Account
import ru.brirolor.extern.entity.AccountAggregate

/**
 * @property resourceProvider Предоставитель ресурсов
 *
 * Класс для собирания сущности [AccountAggregate]
 */
internal class AccountAggregateBuilder(
    private val resourceProvider: ResourceProvider
) {

    /**
     * @param source сущность, с данными об аккаунте, из которой будет собираться [AccountAggregate]
     *
     * Метод собирает из аккаунта агрегат
     *
     * @return возвращает [AccountAggregate]
     * @see AccountAggregate
     */
    fun build(source: Account) = AccountAggregate(
        id = source.id,
        title = source.name
            .ifBlank { resourceProvider.getString(R.string.account_list_item_title_default) },
        subtitle = sequenceOf(source.inn, source.kpp)
            .filter { it.isNotEmpty() }
            .joinToString(separator = "\u00a0\u2013\u00a0"),
        isProTariff = source.hasAccess,
    )

}
