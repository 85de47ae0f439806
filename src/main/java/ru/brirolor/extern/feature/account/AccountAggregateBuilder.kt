/*
 * Turns a repository Account into an AccountAggregate, putting a default title in place of a blank
 * name and joining the non-empty inn and kpp values into one requisites string.
 */
package ru.brirolor.extern.feature.account

import ru.brirolor.components.environment.ResourceProvider
import ru.brirolor.extern.R
import ru.brirolor.extern.common.shared.repository.model.Account

class AccountAggregateBuilder(private val resourceProvider: ResourceProvider) {
    fun build(source: Account): AccountAggregate {
        return AccountAggregate(
            id = source.id,
            name = source.name.ifBlank {
                resourceProvider.getString(R.string.account_list_item_title_default)
            },
            requisites = arrayOf(source.inn, source.kpp)
                .asSequence()
                .filter { it.isNotEmpty() }
                .joinToString("\u00A0\u2013\u00A0"),
            hasAccess = source.hasAccess
        )
    }
}
