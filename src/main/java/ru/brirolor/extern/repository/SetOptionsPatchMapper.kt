/*
 * Turns the patch that was sent into the Options to store once the server has accepted it, then
 * records it through writeOptions.
 */
package ru.brirolor.extern.repository

import ru.brirolor.extern.common.shared.entity.Options
import ru.brirolor.extern.network.model.ApiOptionName
import ru.brirolor.extern.network.model.ApiOptionsPatch

// .map options patch to Options and store persistence
class SetOptionsPatchMapper(
    val repository: OptionRepository,
    val accountId: String,
    val patch: ApiOptionsPatch
) : (Unit) -> Options {
    override fun invoke(it: Unit): Options {
        val values = patch.values.orEmpty().associateBy { it.name }

        // Compares to Boolean true, so only a Boolean value enables it; a missing entry gives
        // false.
        val enableDecryptedContents = values[ApiOptionName.EnableDecryptedContents]?.value == true

        val optionsObject = Options(accountId, enableDecryptedContents)

        repository.writeOptions(optionsObject)

        return optionsObject
    }
}
