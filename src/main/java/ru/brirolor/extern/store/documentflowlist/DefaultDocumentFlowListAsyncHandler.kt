/*
 * Connects the document flow list screen's global store to repositories and event buses.
 * Subscriptions made at construction turn account switches, document-flow bus events and a stories
 * event into store actions. observeStoreEffects keeps only this screen's core effects and passes
 * each to handleDocumentEffect. That method loads data or reads and writes preferences, then sends
 * each result back to the store through globalStore.proceed. When the effect stream ends, every
 * subscription and the running first-page load are dropped and replaced with empty containers.
 */
package ru.brirolor.extern.store.documentflowlist

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import ru.brirolor.extern.common.domain.base.NetworkResult
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.feedback.network.repository.FeedbackRepository
import ru.brirolor.extern.common.shared.repository.AccountRepository
import ru.brirolor.extern.common.shared.repository.CertificateRepository
import ru.brirolor.extern.common.shared.repository.DataFetchStrategy
import ru.brirolor.extern.common.shared.repository.NewYearRepository
import ru.brirolor.extern.common.shared.repository.OptionInteractor
import ru.brirolor.extern.common.shared.repository.model.Account
import ru.brirolor.extern.common.shared.repository.model.UserRole
import ru.brirolor.extern.common.shared.rxBus.BaseRxBus
import ru.brirolor.extern.common.shared.rxBus.feature.documentFlowList.DocumentFlowListRxBus
import ru.brirolor.extern.common.shared.rxBus.feature.documentFlowList.DocumentFlowListRxBusActions
import ru.brirolor.extern.common.shared.rxBus.feature.stories.StoriesRxBusActions
import ru.brirolor.extern.common.shared.store.coroutines.mainCoroutineScope
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore
import ru.brirolor.extern.common.shared.store.pagination.PaginationAction
import ru.brirolor.extern.entity.banner.BannerItem
import ru.brirolor.extern.interactor.DssCryptoInteractor
import ru.brirolor.extern.repository.DocumentFlowListRepository

/**
 * The stories bus is used only in init and is not kept as a field.
 */
class DefaultDocumentFlowListAsyncHandler(
    private val globalStore: GlobalCoreStore,
    private val documentFlowRepository: DocumentFlowListRepository,
    private val dssCryptoInteractor: DssCryptoInteractor,
    private val certificateRepository: CertificateRepository,
    private val sessionRepository: SessionRepository,
    private val documentFlowListRxBus: DocumentFlowListRxBus,
    private val accountRepository: AccountRepository,
    private val feedbackRepository: FeedbackRepository,
    bus: BaseRxBus<StoriesRxBusActions>,
    private val optionInteractor: OptionInteractor,
    private val newYearRepository: NewYearRepository,
) : DocumentFlowListAsyncHandler {

    /**
     * Holds the in-flight first-page load so that a newer FirstDocumentFlowLoad, or the end of the
     * effect stream, can cancel it.
     */
    private var firstLoadDocumentRequestJob: Job? = null
    /**
     * Holds the three init subscriptions; it is a var because observeStoreEffects swaps in a new
     * instance after disposing the old one.
     */
    private var compositeDisposable = CompositeDisposable()
    private var firstLoadDocumentRequestDisposable = CompositeDisposable()
    /**
     * First-page loads run in this scope rather than in the effect handler, so
     * handleDocumentEffect returns without waiting for the network.
     */
    private val coroutineScope = mainCoroutineScope()

    init {
        // distinctUntilChanged stops the same account id from dispatching twice in a row, and
        // blank ids never reach the store.
        compositeDisposable += sessionRepository.observeAccountChanging()
            .distinctUntilChanged()
            .subscribe { newAccountId ->
                if (newAccountId.isNotBlank()) {
                    val action = DocumentFlowListGeneralAction.AccountIdChanged(
                        newAccountId
                    )
                    globalStore.proceed(action)
                }
            }

        // Each bus action maps one-to-one to a store action, and the bus fields are copied across
        // unchanged.
        compositeDisposable += documentFlowListRxBus.observeRxBusActions()
            .subscribe {
                when (it) {
                    is DocumentFlowListRxBusActions.UpdateDocumentFlowSuccessState -> {
                        globalStore.proceed(
                            DocumentFlowListGeneralAction.UpdateDocumentFlowSuccessState(
                                documentFlowId = it.documentFlowId,
                                successState = it.successState,
                                receiptStatus = it.receiptStatus,
                            )
                        )
                    }

                    DocumentFlowListRxBusActions.CheckNeedShowFeedbackDialog -> {
                        globalStore.proceed(
                            DocumentFlowListGeneralAction.CheckNeedShowFeedbackDialog
                        )
                    }
                }
            }

        // Of the stories bus actions, only NewYearStoryWasViewed is matched; it marks the new-year
        // banner as viewed in the store.
        compositeDisposable += bus.rxBusSubject
            .subscribe { action ->
                when (action) {
                    StoriesRxBusActions.NewYearStoryWasViewed -> {
                        globalStore.proceed(DocumentFlowListAction.BannerAction.UpdateNewYearBannerWasViewed)
                    }
                }
            }
    }

    override fun observeStoreEffects(): Flow<Unit> {
        // onCompletion runs whether the stream ends normally, fails or has its collector
        // cancelled, so cleanup happens in all three cases.
        return globalStore.observeCoreEffect()
            .onCompletion {
                // Drop all running work and start over with fresh containers
                compositeDisposable.dispose()
                firstLoadDocumentRequestDisposable.dispose()
                firstLoadDocumentRequestJob?.cancel()
                firstLoadDocumentRequestJob = null
                // A disposed CompositeDisposable at once disposes anything added to it later, so
                // fresh instances are needed for any later subscriptions.
                compositeDisposable = CompositeDisposable()
                firstLoadDocumentRequestDisposable = CompositeDisposable()
            }
            .filterIsInstance<DocumentFlowListCoreEffect>()
            .mapEffects(::handleDocumentEffect)
    }

    /**
     * Only FirstDocumentFlowLoad is moved to its own coroutine; every other branch runs inside
     * this suspend call and finishes or throws before it returns.
     */
    private suspend fun handleDocumentEffect(effect: DocumentFlowListCoreEffect) {
        when (effect) {
            is DocumentFlowListCoreEffect.FirstDocumentFlowLoad -> {
                // Cancelling the earlier job keeps a first page fetched with an older filter from
                // reaching the store after a newer one.
                firstLoadDocumentRequestJob?.cancel()
                firstLoadDocumentRequestJob = null
                firstLoadDocumentRequestJob = coroutineScope.launch {
                    handleFirstDocumentFlowLoad(effect)
                }
            }
            is DocumentFlowListCoreEffect.UrlDocumentFlowLoad -> {
                handleUrlDocumentFlowLoad(effect)
            }
            is DocumentFlowListCoreEffect.DssCertificateBannerCheck -> {
                handleDssCertificateBannerCheck()
            }
            is DocumentFlowListCoreEffect.UserRoleLoad -> {
                handleUserRoleLoad()
            }
            is DocumentFlowListCoreEffect.CheckNeedShowFeedback -> {
                // The dialog is wanted only if feedback was not sent and the entry count is at
                // least 10. For example, count 9 gives false, and count 12 with feedback_sent true
                // also gives false.
                val isNeedToShowFeedbackDialog =
                    !feedbackRepository.preferences.getBoolean("feedback_sent", false) &&
                            feedbackRepository.preferences.getInt("feedback_enter_count") >= 10
                val action = DocumentFlowListGeneralAction.HandleFeedbackDialogCheck(
                    isNeedToShowFeedbackDialog
                )
                globalStore.proceed(action)
            }
            is DocumentFlowListCoreEffect.Banner.BannerLoad -> {
                handleBannerLoad()
            }
            is DocumentFlowListCoreEffect.Banner.CloseAllNewYearBanners -> {
                // The feature flag is set before the Rx completable from the repository is
                // awaited.
                optionInteractor.setNewYear2024FeatureIsVisible()
                newYearRepository.setAllNewYearCongratulationWasClosed().await()
            }
            is DocumentFlowListCoreEffect.Banner.CloseNewYearBanner -> {
                newYearRepository.setNewYearCongratulationWasClosed(effect.date)
            }
        }
    }

    private suspend fun handleFirstDocumentFlowLoad(load: DocumentFlowListCoreEffect.FirstDocumentFlowLoad) {
        // The account id is read when the load runs, not when the effect was created, so a
        // switched account uses the current id.
        val userId = sessionRepository.getAccountId()

        // Any failure other than cancellation becomes NetworkResult.Error, so the store always
        // gets an InitRequestLoaded, whether it succeeded or not.
        val firstPageLoadResult = try {
            NetworkResult.Success(
                documentFlowRepository.loadFirstDocuments(
                    filterState = load.filterState,
                    accountId = userId
                ).await()
            )
        } catch (e: CancellationException) {
            // Rethrowing lets the cancel on the job end this coroutine quietly instead of
            // dispatching an error for a load that is no longer wanted.
            throw e
        } catch (e: Throwable) {
            NetworkResult.Error(e)
        }

        val action = DocumentFlowListGeneralAction.PaginationRequest(
            PaginationAction.InitRequestLoaded(firstPageLoadResult)
        )

        globalStore.proceed(action)
    }

    private suspend fun handleUrlDocumentFlowLoad(load: DocumentFlowListCoreEffect.UrlDocumentFlowLoad) {
        // Same wrapping as the first load, but the page comes from the url carried by the effect
        // and is reported as PaginationRequestLoaded.
        val nextPageLoadResult = try {
            NetworkResult.Success(
                documentFlowRepository.loadMoreDocuments(url = load.url).await()
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            NetworkResult.Error(e)
        }

        val action = DocumentFlowListGeneralAction.PaginationRequest(
            PaginationAction.PaginationRequestLoaded(nextPageLoadResult)

        )

        globalStore.proceed(action)
    }

    private suspend fun handleDssCertificateBannerCheck() {
        // The visibility result is always dispatched, so the store can hide the banner as well as
        // show it.
        val isNeedToShowDssCertificateBanner = checkDssCertificateBannerVisibility()
        val action = DocumentFlowListGeneralAction.SetDssBannerVisibilityState(
            isNeedToShowDssCertificateBanner
        )

        globalStore.proceed(action)
    }

    private suspend fun checkDssCertificateBannerVisibility(): Boolean {
        // The banner is shown only when the permanent-visibility flag is on and no DSS
        // certificates are stored locally. A flag set with an empty list gives true, a flag set
        // with one certificate gives false, and a cleared flag gives false without querying the
        // repository.
        val isDssBannerPermanentVisible = dssCryptoInteractor.isDssBannerPermanentVisible()

        return if (!isDssBannerPermanentVisible) {
            false
        } else {
            certificateRepository
                .getDssCertificates(DataFetchStrategy.Local)
                .map { certificates ->
                    certificates.isEmpty()
                }.await()
        }
    }

    private suspend fun handleUserRoleLoad() {
        // Only the role of the returned account is passed on to the store.
        val account = getUserRole()
        val action = DocumentFlowListGeneralAction.UserRoleLoaded(
            userRole = account.role
        )

        globalStore.proceed(action)
    }

    private suspend fun getUserRole(): Account {
        // The cached account is tried first; a remote fetch happens only when its role is Unknown.
        val accountId = sessionRepository.getAccountId()
        val account = accountRepository
            .getAccount(id = accountId, dataStrategy = DataFetchStrategy.Cache)
            .await()

        return if (account.role == UserRole.Unknown) {
            // The remote request uses the id from the cached account, and its role is returned as
            // is, even if it is still Unknown.
            accountRepository
                .getAccount(id = account.id, dataStrategy = DataFetchStrategy.Remote)
                .await()
        } else {
            account
        }
    }

    private suspend fun handleBannerLoad() {
        // When the feature is off, an empty list is dispatched, so any banners already in the
        // store are replaced by none.
        val isVisible = optionInteractor.getNewYear2024FeatureIsVisible()

        val actualBanners =
            if (!isVisible) {
                emptyList()
            } else {
                // An error result yields no banners. A success drops closed congratulations and
                // maps the rest, so three congratulations with one closed give two
                // NewYearBannerItem entries.
                newYearRepository.getTodayNewYearCongratulation()
                    .map { congrResult ->
                        when (congrResult) {
                            is NetworkResult.Error -> emptyList()
                            is NetworkResult.Success -> congrResult.data
                                .filter { !it.isClosed }
                                .map { cong ->
                                    BannerItem.NewYearBannerItem(
                                        date = cong.date,
                                        text = cong.text,
                                        isViewed = cong.isViewed,
                                        template = cong.template
                                    )
                                }
                        }
                    }
                    .await()
            }

        // The list replaces the store's banners whole rather than being merged with them.
        val action = DocumentFlowListAction.BannerAction.SetNotClosedBanners(actualBanners)
        globalStore.proceed(action)
    }
}
