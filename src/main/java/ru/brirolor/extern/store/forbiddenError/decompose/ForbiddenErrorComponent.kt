/*
 * Contract for the forbidden-error screen: a billing-access flag plus logout and support commands.
 * The empty instance reports false and ignores both commands.
 */
package ru.brirolor.extern.store.forbiddenError.decompose

interface ForbiddenErrorComponent {
    val isNoBillingAccess: Boolean

    /**
     * Команда разлогина
     */
    fun logout()
    fun navigateSupport()

    companion object {
        val empty: ForbiddenErrorComponent = object : ForbiddenErrorComponent {
            override val isNoBillingAccess: Boolean = false

            override fun logout() {
                //Nothing
            }

            override fun navigateSupport() {
                // nothing
            }
        }
    }
}
