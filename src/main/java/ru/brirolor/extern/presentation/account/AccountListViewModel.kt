/*
 * Loads accounts from the coordinator, sorts them by name and publishes row models to a list that
 * diffs them asynchronously for binding. isLoading tracks each load, an empty result is reported
 * to analytics, and errors go to the data error handler with the snackbar as the display. The
 * constructor starts a cache-backed load, and each later loadAccounts call adds another
 * subscription.
 */
package ru.brirolor.extern.presentation.account

import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import me.tatarka.bindingcollectionadapter2.collections.AsyncDiffObservableList
import ru.brirolor.chat.ChatManager
import ru.brirolor.extern.analytics.Analytics
import ru.brirolor.extern.analytics.AnalyticsEvent
import ru.brirolor.extern.coordinator.AccountCoordinator
import ru.brirolor.extern.presentation.base.BaseViewModel
import ru.brirolor.extern.presentation.common.DataErrorHandler
import ru.brirolor.extern.repository.DataFetchStrategy
import ru.brirolor.extern.store.Store
import ru.brirolor.messenger.Messenger
import com.github.terrakok.cicerone.Router

class AccountListViewModel(
    private val router: Router,
    private val analytics: Analytics,
    private val messenger: Messenger,
    private val chatManager: ChatManager,
    private val dataErrorHandler: DataErrorHandler,
    private val accountCoordinator: AccountCoordinator,
    private val store: Store
) : BaseViewModel() {

    companion object {

        /**
         * Rows match by id, so a renamed account is updated in place rather than removed and
         * reinserted; the content comparison uses data-class equality over id, name and
         * requisites.
         */
        private val callback = object : DiffUtil.ItemCallback<AccountListItemViewModel>() {
            override fun areItemsTheSame(
                oldItem: AccountListItemViewModel,
                newItem: AccountListItemViewModel
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: AccountListItemViewModel,
                newItem: AccountListItemViewModel
            ): Boolean = oldItem == newItem
        }
    }

    val isLoading = ObservableBoolean()
    val accounts = AsyncDiffObservableList(callback)

    init {
        loadAccounts(DataFetchStrategy.Cache)
    }

    fun loadAccounts(strategy: DataFetchStrategy) {
        disposeLater(
            accountCoordinator.getAccounts(strategy)
                .map {
                    // sortedBy compares names case-sensitively, so "Zeta" sorts before "beta"
                    // because uppercase letters have lower code points.
                    it.asSequence()
                        .sortedBy { it.name }
                        .map { AccountListItemViewModel(it.id, it.name, it.requisites) }
                        .toList()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoading.set(true) }
                .doAfterTerminate { isLoading.set(false) }
                .subscribe(
                    {
                        // The empty list is still passed on, so the screen clears; the event fires
                        // on every empty load, including reloads.
                        if (it.isEmpty()) analytics.trackEvent(AnalyticsEvent.AccountsEmpty)
                        accounts.update(it)
                    },
                    { dataErrorHandler.handle(it, messenger::showSnackbar) }
                )
        )
    }
}
