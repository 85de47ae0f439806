/*
 * Turns feedback side effects from the global store into Completables that do repository, session
 * or messenger work. Effects flow from the store's effect stream through a type filter into one
 * when dispatch. Check results and API results go back into the same store as FeedbackAction
 * values, so the store is both the source and the sink.
 */
package ru.brirolor.extern.store.feedback

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ru.brirolor.extern.common.domain.repositories.SessionRepository
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.messenger.store.Messenger
import ru.brirolor.extern.common.shared.extensions.subscribeOnIo
import ru.brirolor.extern.common.shared.extensions.toMessageModel
import ru.brirolor.extern.common.shared.extensions.toNetworkResult
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore
import ru.brirolor.extern.repository.model.FeedbackRepository
import timber.log.Timber

internal class DefaultFeedbackAsyncHandler(
    private val store: GlobalCoreStore,
    private val feedbackRepository: FeedbackRepository,
    private val sessionRepository: SessionRepository,
    private val messenger: Messenger<MessageState>,
) : FeedbackAsyncHandler {

    /**
     * Nothing runs until this is called, and the caller owns the returned Disposable.
     * flatMapCompletable merges effects, so a slow request does not hold back later effects. An
     * error from any inner Completable ends the whole subscription, and that error is only logged.
     */
    override fun observeStoreEffects(): Disposable {
        return store
            .observeCoreEffect()
            .ofType(FeedbackCoreEffect::class.java)
            .flatMapCompletable { coreEffect ->
                when (coreEffect) {
                    // The repository result is converted and then dropped, and nothing is sent
                    // back to the store.
                    FeedbackCoreEffect.IncreaseColdStart -> {
                        feedbackRepository
                            .increaseColdStart()
                            .toNetworkResult()
                            .subscribeOnIo()
                            .ignoreElement()
                    }
                    FeedbackCoreEffect.CheckNeedShowFeedback -> {
                        Completable
                            .fromAction {
                                // fromAction sets no scheduler, so this read and the proceed call
                                // run on the subscribing thread, which is the thread that emitted
                                // the effect.
                                val isNeedShowFeedback = feedbackRepository.isNeedShowFeedback()
                                store.proceed(
                                    FeedbackAction.CheckNeedShowFeedbackDialogFragment(isNeedShowFeedback)
                                )
                            }
                    }
                    is FeedbackCoreEffect.SendFeedbackToApi -> {
                        // Single.just reads the account id eagerly, when this branch builds its
                        // chain. The network result is then handed back to the store as
                        // HandleResultFromApi.
                        Single
                            .just(sessionRepository.getAccountId())
                            .flatMap { accountId ->
                                feedbackRepository
                                    .sendFeedback(
                                        accountId = accountId,
                                        feedbackMessage = coreEffect.feedbackMessage,
                                    )
                                    .toNetworkResult()
                                    .subscribeOnIo()
                            }
                            .doOnSuccess { networkResult ->
                                store.proceed(FeedbackAction.HandleResultFromApi(networkResult))
                            }
                            .ignoreElement()
                    }
                    FeedbackCoreEffect.SetColdEnterCountToZero -> {
                        Completable
                            .fromAction {
                                feedbackRepository.setColdEnterCountToZero()
                            }
                    }
                    FeedbackCoreEffect.SetFeedbackIsSent -> {
                        Completable
                            .fromAction {
                                feedbackRepository.setFeedbackIsSent()
                            }
                    }
                    is FeedbackCoreEffect.ShowSnackbar -> {
                        Completable
                            .fromAction {
                                // The message state is converted to a message model before the
                                // messenger shows it.
                                messenger.showMessage(coreEffect.messageState.toMessageModel())
                            }
                    }
                }
            }
            .subscribe(
                { },
                { throwable ->
                    Timber.e(throwable)
                },
            )
    }
}
