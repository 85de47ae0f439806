/*
 * Turns a map of client option names and values into the patch body sent to the server. Each map
 * entry becomes one ApiOption, and the value is passed through unchanged.
 */
package ru.brirolor.extern.network.mapper

import ru.brirolor.extern.common.shared.entity.OptionName
import ru.brirolor.extern.network.model.ApiOption
import ru.brirolor.extern.network.model.ApiOptionName
import ru.brirolor.extern.network.model.ApiOptionsPatch

class OptionMapper {

    /**
     * One option to set per entry, named as the server names it.
     */
    fun map(options: Map<OptionName, Any>): ApiOptionsPatch =
        ApiOptionsPatch(
            options.mapTo(ArrayList()) { (name, value) ->
                ApiOption(
                    when (name) {
                        // The when has no else branch, so any new OptionName case needs an
                        // ApiOptionName mapping here before this compiles.
                        OptionName.EnableDecryptedContents -> ApiOptionName.EnableDecryptedContents
                    },
                    value
                )
            }
        )
}
