package ru.brirolor.extern.feature.account

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.navigation.di.NavigationFlowModule
import ru.brirolor.extern.common.shared.store.base.ILCE
import ru.brirolor.extern.core.AppHost
import ru.brirolor.extern.feature.account.domain.decompose.accounts.AccountsDependencies
import ru.brirolor.extern.feature.account.domain.decompose.accounts.DefaultAccountComponent
import ru.brirolor.extern.feature.account.domain.decompose.accountsContainer.AccountContainerDependencies
import ru.brirolor.extern.feature.account.domain.decompose.accountsContainer.DefaultAccountContainerComponent
import ru.brirolor.extern.feature.account.presentation.account.AccountListUiItem

/** The account choice as its flow opens it: the container's scope, then the list screen's component. */
@RunWith(RobolectricTestRunner::class)
class AccountListTest {

    @get:Rule
    val host = AppHost()

    private val collecting = MainScope()

    /** The accounts are written to the database as they arrive, which Room does off the main thread. */
    @Before
    fun ioOnItsOwnThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.newThread() }
    }

    @After
    fun stopCollecting() = collecting.cancel()

    @Test
    fun `the user's two accounts are listed with their requisites and the chosen one becomes the working account`() {
        val context = DefaultComponentContext(LifecycleRegistry().apply { resume() })
        val scope = host.scope.openSubScope(Any()).installModules(NavigationFlowModule())
        DefaultAccountContainerComponent(context, scope, scope.getInstance(AccountContainerDependencies::class.java))
        val accounts = DefaultAccountComponent(context, scope.getInstance(AccountsDependencies::class.java))
        accounts.state.launchIn(collecting)

        val listed = awaitValue { (accounts.state.value.loadingState as? ILCE.Complete)?.value }
        assertEquals(
            listOf(
                AccountListUiItem("acc-vasilek", "ИП Васильков", "770200000002", true),
                AccountListUiItem("acc-romashka", "ООО «Ромашка»", "7701000001\u00A0\u2013\u00A0770101001", true),
            ),
            listed,
        )

        accounts.selectAccount("acc-vasilek")
        awaitValue { host.instance<SessionRepository>().getAccountId().takeIf { it == "acc-vasilek" } }
    }

    /** Lets the main thread and the network run until [value] gives something (at most 10 s). */
    private fun <T : Any> awaitValue(value: () -> T?): T {
        repeat(500) {
            host.idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing arrived")
    }
}
