/*
 * Backs the document flow list screen: it turns store state into a screen state flow, forwards UI
 * callbacks to the store as actions, and shows at most one modal child (feedback or
 * decrypt-contents dialog) in response to store UI effects. The init block wires everything in a
 * set order: it builds the mapped state, sets the back handler, starts collecting async and UI
 * effects, dispatches the startup actions, and finally arranges disposal when the component is
 * destroyed. The slot navigation is shared by the child factory, the effect collector and
 * onDismissChildSlot, so any of them can open or close the current child.
 */
package ru.brirolor.extern.store.documentflowlist.decompose

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.brirolor.extern.R
import ru.brirolor.extern.common.baseFeature.decompose.BaseScreenComponent
import ru.brirolor.extern.common.baseFeature.decompose.asStateFlow
import ru.brirolor.extern.common.baseFeature.disposableScope.cancelableCoroutineScope
import ru.brirolor.extern.common.baseFeature.extensions.defaultBackHandler
import ru.brirolor.extern.common.feedback.FeedbackArgs
import ru.brirolor.extern.common.feedback.domain.FeedbackType
import ru.brirolor.extern.common.feedback.domain.decompose.DefaultFeedbackComponent
import ru.brirolor.extern.common.messenger.presentation.MessageState
import ru.brirolor.extern.common.shared.entity.DocumentFlowAggregateLight
import ru.brirolor.extern.common.shared.extensions.toMessageModel
import ru.brirolor.extern.common.shared.repository.model.DocumentFlowFilterType
import ru.brirolor.extern.common.shared.store.pagination.PaginationAction
import ru.brirolor.extern.presentation.documentflowlist.decryptContents.DefaultDecryptContentComponent
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowEntitiesList
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListScreenState
import ru.brirolor.extern.presentation.documentflowlist.DocumentFlowListUiItems
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListAction
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListFilterAction
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListGeneralAction
import ru.brirolor.extern.store.documentflowlist.DocumentFlowListUiEffect
import ru.brirolor.extern.store.documentflowlist.decompose.DocumentFlowListComponent.SlotChild
import ru.brirolor.extern.store.documentflowlist.decompose.DocumentFlowListComponent.SlotConfig
import ru.brirolor.extern.store.main.MainAction
import ru.brirolor.extern.store.options.OptionsUiEffect

import toothpick.Scope

/**
 * Uses ComponentContext by delegation, so lifecycle, backHandler and childSlot all come from the
 * given context.
 */
internal class DefaultDocumentFlowListComponent(
    componentContext: DefaultComponentContext,
    private val scope: Scope,
    val dependencies: DocumentFlowListDependencies,
) : DocumentFlowListComponent, ComponentContext by componentContext {

    /**
     * Has no initializer and is assigned once in init; until the mapped store flow emits, the UI
     * sees the initial value given there.
     */
    override val state: StateFlow<DocumentFlowListScreenState>

    /**
     * A slot holds at most one child, so activating a new config replaces whatever dialog is open.
     */
    private val slotNavigation = SlotNavigation<SlotConfig>()

    /**
     * With a null serializer the slot configuration is not saved, so an open dialog is not
     * restored after state restoration.
     */
    override val childSlot: Value<ChildSlot<SlotConfig, SlotChild>> = childSlot(
        source = slotNavigation,
        serializer = null,
        childFactory = { config, context ->
            when(config) {
                is SlotConfig.Feedback -> SlotChild.Feedback(
                    DefaultFeedbackComponent(
                        componentContext = context,
                        dismiss = slotNavigation::dismiss,
                        scope = scope,
                        args = FeedbackArgs(
                            initialType = config.type,
                        )
                    )
                )

                // Both children receive slotNavigation::dismiss, so closing from inside the child
                // empties this same slot.
                SlotConfig.DecryptContent -> SlotChild.DecryptContent(
                    DefaultDecryptContentComponent(
                        componentContext = context,
                        dismiss = slotNavigation::dismiss,
                        navigateToSettings = {
                            dependencies.store.proceed(DocumentFlowListGeneralAction.NavigateToSettings)
                        }
                    )
                )
            }
        },
    )

    /**
     * Property initializers above run before this block, so slotNavigation and childSlot already
     * exist when the effect collector below uses them.
     */
    init {
        // Every collector launched below runs in this scope, which comes from the component's own
        // context.
        val coroutineScope = cancelableCoroutineScope(componentContext).coroutineScope
        // The initial value holds an empty list, the All filter, an empty list for the last list
        // field and false for every flag, i.e. an empty, idle screen.
        state = MappedStateFlow(dependencies.store.observeState(), this)
            .asStateFlow(
                scope = coroutineScope,
                initialValue = DocumentFlowListScreenState(
                    DocumentFlowEntitiesList(emptyList()),
                    false,
                    false,
                    false,
                    DocumentFlowFilterType.All,
                    false,
                    false,
                    false,
                    false,
                    emptyList(),
                    false,
                )
            )
        // Inside apply and with, this@apply is the coroutine scope, while store, navigationStore
        // and dateTimeProvider resolve against dependencies.
        coroutineScope.apply {
            with(dependencies) {
                // Back presses on this screen go to the navigation store rather than to the slot.
                componentContext.backHandler.defaultBackHandler(navigationStore)
                // These collectors are launched before the startup actions below are dispatched.
                documentFlowListAsyncHandler.observeStoreEffects().launchIn(this@apply)
                store.observeUiEffect()
                    .onEach { effect ->
                        when (effect) {
                            is OptionsUiEffect -> {
                                // Only ShowEnableDecryptContentsDialog is handled; UI effects of
                                // any other type fall through the outer when and are ignored.
                                when (effect) {
                                    OptionsUiEffect.ShowEnableDecryptContentsDialog -> {

                                        // Opens the decrypt-contents dialog, replacing any open
                                        // feedback dialog.
                                        slotNavigation.activate(
                                            SlotConfig.DecryptContent
                                        )

                                    }
                                }
                            }

                            is DocumentFlowListUiEffect -> {
                                when (effect) {
                                    // The feedback child always starts with the Rate type here.
                                    DocumentFlowListUiEffect.ShowFeedback -> {
                                        slotNavigation.activate(
                                            SlotConfig.Feedback(
                                                FeedbackType.Rate
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    .launchIn(this@apply)
                // Startup order: request the document flow list, check whether decrypted contents
                // were force-activated, then load banners for the current day.
                store.proceed(DocumentFlowListGeneralAction.StartDocumentFlowRequest)
                store.proceed(MainAction.CheckEnableDecryptedContentsForceActivated)
                store.proceed(
                    DocumentFlowListAction.BannerAction.LoadBanners(
                        currentDate = dateTimeProvider.currentDay
                    )
                )

                // Inside this apply the bare name state means Lifecycle.state, not the component's
                // screen state flow.
                componentContext.lifecycle.apply {

                    // A lifecycle that is already destroyed will never call onDestroy, so disposal
                    // is dispatched immediately instead of subscribing.
                    if (state == Lifecycle.State.DESTROYED) {
                        store.proceed(DocumentFlowListGeneralAction.DisposeDocumentFlowList)
                    } else {
                        subscribe(object : Lifecycle.Callbacks {

                            // Ties disposal of the list to this component's destruction, so it is
                            // sent once, at the end of the lifecycle.
                            override fun onDestroy() {
                                store.proceed(DocumentFlowListGeneralAction.DisposeDocumentFlowList)
                            }
                        })
                    }
                }
            }
        }
    }

    // Newest document flows first
    private fun createCollectionViewModels(
        documentFlows: List<DocumentFlowAggregateLight>
    ): List<DocumentFlowAggregateLight> =
        documentFlows.sortedByDescending { it.sendDate }

    /**
     * Only reports the click; any filter UI that follows is driven by the store.
     */
    override fun filterIconClick() {
        dependencies.store.proceed(DocumentFlowListGeneralAction.ClickFilter)
    }

    /**
     * Both the action and the thank-you message use today's date from the provider; the message is
     * shown right away, without waiting on the store's result.
     */
    override fun acceptCloseAllNewYearBannersDialog() {
        dependencies.store.proceed(
            DocumentFlowListAction.BannerAction.AcceptCloseAllNewYearBannersDialog(
                todayDate = dependencies.dateTimeProvider.currentDay.toLocalDate()
            )
        )
        dependencies.messenger.showMessage(
            MessageState.TextWithIcon(
                message = MessageState.TextContent.Resource(R.string.new_year_feedback_close_text),
                drawableRes = R.drawable.ic_thank
            ).toMessageModel()
        )
    }

    /**
     * Unlike the close-all variant, this one shows no thank-you message.
     */
    override fun acceptCloseTodayNewYearBannersDialog() {
        dependencies.store.proceed(
            DocumentFlowListAction.BannerAction.AcceptTodayCloseNewYearBannersDialog(
                todayDate = dependencies.dateTimeProvider.currentDay.toLocalDate()
            )
        )
    }

    /**
     * Sends no date, unlike the accept actions.
     */
    override fun dismissCloseNewYearBannersDialog() {
        dependencies.store.proceed(DocumentFlowListAction.BannerAction.DismissCloseNewYearBannersDialog)
    }

    /**
     * A PaginationRequest asks for the next page, while refreshDocumentFlows sends InitRequest to
     * reload from the start.
     */
    override fun loadMoreDocumentFlows() {
        dependencies.store.proceed(
            DocumentFlowListGeneralAction.PaginationRequest(
                value = PaginationAction.PaginationRequest()
            )
        )
    }

    /**
     * The banner carousel position is kept in the store; this only signals one step forward.
     */
    override fun onBannerNextSlide() {
        dependencies.store.proceed(
            DocumentFlowListAction.BannerAction.OnBannerNextSlide
        )
    }

    /**
     * Empties the slot whichever child is open.
     */
    override fun onDismissChildSlot() {
        slotNavigation.dismiss()
    }

    /**
     * Passes today's date so the store can decide how the banner click applies to the current day.
     */
    override fun onNewYearBannerClick() {
        dependencies.store.proceed(
            DocumentFlowListAction.BannerAction.ClickNewYearBanners(
                todayDate = dependencies.dateTimeProvider.currentDay.toLocalDate()
            )
        )
    }

    override fun onNewYearBannerCloseClick() {
        dependencies.store.proceed(
            DocumentFlowListAction.BannerAction.CloseNewYearBanners
        )
    }

    /**
     * InitRequest restarts paging from the beginning rather than appending.
     */
    override fun refreshDocumentFlows() {
        dependencies.store.proceed(
            DocumentFlowListGeneralAction.PaginationRequest(
                value = PaginationAction.InitRequest()
            )
        )
    }

    /**
     * Despite the name, this sends the same StartDocumentFlowRequest that init dispatches, not a
     * pagination request.
     */
    override fun retryLoadMoreDocumentFlows() {
        dependencies.store.proceed(
            DocumentFlowListGeneralAction.StartDocumentFlowRequest
        )
    }

    /**
     * Only the id is passed; the store finds the flow and handles navigation.
     */
    override fun selectDocumentFlow(item: DocumentFlowListUiItems.Item) {
        dependencies.store.proceed(
            DocumentFlowListGeneralAction.SelectDocumentFlow(documentFlowId = item.documentFlowId)
        )
    }

    /**
     * Sets the filter, then applies it, then logs analytics; reversing the first two steps would
     * apply the previous filter.
     */
    override fun selectFilter(filter: DocumentFlowFilterType) {
        with(dependencies) {
            store.proceed(
                DocumentFlowListFilterAction.SetDocumentListFilter(filter)
            )
            store.proceed(
                DocumentFlowListFilterAction.ApplyFilters
            )
            store.proceed(
                DocumentFlowListFilterAction.SendDocumentFlowFiltersQuickApplyAnalytics(filter)
            )
        }
    }
}
