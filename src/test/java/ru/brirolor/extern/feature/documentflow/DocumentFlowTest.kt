/*
 * Drives document-flow screens against the backend without an activity. open builds the flow
 * container and then the flow component on a new sub-scope of the root scope with
 * NavigationFlowModule, and records every navigation event NavigationCoreStore emits. Tests act
 * through the components' callbacks, then poll with waitFor on component state, the
 * DocumentFlowStore in that sub-scope, the navigation list or what the backend's documentFlow
 * service recorded. Screens reached by navigation, such as the certificate choice and the document
 * file, are built as components on the same scope. IO work runs on new threads, so every check
 * waits rather than reading once.
 */
package ru.brirolor.extern.feature.documentflow

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternActivityScreen
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternFragmentScreen
import ru.brirolor.extern.common.navigation.di.NavigationFlowModule
import ru.brirolor.extern.common.navigation.domain.store.DefaultNavigationAction
import ru.brirolor.extern.common.navigation.domain.store.NavigationCoreStore
import ru.brirolor.extern.common.shared.base.navigation.NavigationEvent
import ru.brirolor.extern.common.shared.entity.DemandReceiptState
import ru.brirolor.extern.common.shared.entity.DocumentDecryptedState
import ru.brirolor.extern.common.shared.navigation.fragmentArgs.documentFlow.DocumentFlowArgs
import ru.brirolor.extern.common.shared.repository.model.CertificateInfo
import ru.brirolor.extern.core.AppHost
import ru.brirolor.extern.feature.documentflow.data.entity.DocumentFlowAggregateType
import ru.brirolor.extern.feature.documentflow.domain.certificateChoice.decompose.CertificateChoiceDependencies
import ru.brirolor.extern.feature.documentflow.domain.certificateChoice.decompose.DefaultCertificateChoiceComponent
import ru.brirolor.extern.feature.documentflow.domain.document.decompose.DefaultDocumentFileComponent
import ru.brirolor.extern.feature.documentflow.domain.document.decompose.DocumentFileDependencies
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.decompose.DefaultDocumentFlowComponent
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.decompose.DocumentFlowDependencies
import ru.brirolor.extern.feature.documentflow.domain.documentFlow.state.ItemState
import ru.brirolor.extern.feature.documentflow.domain.flowContainer.decompose.DefaultDocumentFlowContainerComponent
import ru.brirolor.extern.feature.documentflow.domain.flowContainer.decompose.DocumentFlowContainerDependencies
import ru.brirolor.extern.feature.documentflow.domain.store.DocumentFlowStore
import ru.brirolor.extern.feature.documentflow.presentation.document.DocumentFileScreenState
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowResponseButtonState
import ru.brirolor.extern.feature.documentflow.presentation.documentFlow.items.DocumentFlowScreenUiItems
import ru.brirolor.extern.store.global.GlobalState
import ru.brirolor.testing.waitFor
import toothpick.Scope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * A document flow as its container opens it (the container's scope, store and module, then the
 * flow screen's component) against the stand-in's flows of ООО «Ромашка».
 */
@RunWith(RobolectricTestRunner::class)
class DocumentFlowTest {

    @get:Rule
    val host = AppHost()

    /**
     * The flow's state is collected here until stopCollecting cancels it after each test.
     */
    private val collecting = MainScope()
    /**
     * Appended to by each open call's subscription and never cleared except where a test clears
     * it, so lookups use filters that pick the event they expect.
     */
    private val navigation = mutableListOf<NavigationEvent>()
    /**
     * Both are replaced on each open call, so demand() and later components always use the most
     * recently opened flow.
     */
    private lateinit var scope: Scope
    private lateinit var context: DefaultComponentContext

    /**
     * The global store's state, as MainActivity binds it in the root scope. The flow reads the DSS
     * certificates from the database, which Room refuses on the main thread: IO work runs on a
     * background thread here, as on a device.
     */
    @Before
    fun bindGlobalState() {
        // MainActivity is never started here, so its GlobalState binding is supplied on the root
        // scope by hand.
        host.scope.installModules(module { bind<GlobalState>().toInstance(GlobalState.default()) })
        // AppHost.after resets RxJavaPlugins, so this background scheduler lasts only for the
        // current test.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.newThread() }
    }

    @After
    fun stopCollecting() = collecting.cancel()

    /**
     * The container component is built first on the fresh scope and not kept; the flow component
     * then takes its dependencies from that scope.
     */
    private fun open(documentFlowId: String): DefaultDocumentFlowComponent {
        context = DefaultComponentContext(LifecycleRegistry().apply { resume() })
        scope = host.scope.openSubScope(Any()).installModules(NavigationFlowModule())
        // Each effect's events go to navigation in emission order; tests read them instead of a
        // real navigator.
        scope.getInstance(NavigationCoreStore::class.java).observeCoreEffect().subscribe { navigation += it.events }
        DefaultDocumentFlowContainerComponent(
            context, scope, DocumentFlowArgs(documentFlowId, false), scope.getInstance(DocumentFlowContainerDependencies::class.java),
        )
        return DefaultDocumentFlowComponent(context, scope.getInstance(DocumentFlowDependencies::class.java)).also {
            it.state.launchIn(collecting)
        }
    }

    /**
     * Waits until the screen lists at least one row.
     */
    private fun DefaultDocumentFlowComponent.rows(): List<DocumentFlowScreenUiItems> =
        waitFor("the screen's answer") { state.value.listUi.takeIf { it.isNotEmpty() } }

    /**
     * Waits for a visible button with exactly this text and returns it, so calling it is also the
     * check that the button shows.
     */
    private fun DefaultDocumentFlowComponent.button(text: String): DocumentFlowResponseButtonState.Visible =
        waitFor("the screen's answer") { (state.value.buttonState as? DocumentFlowResponseButtonState.Visible)?.takeIf { it.buttonText == text } }

    /**
     * Reads the store once with no waiting: null while the item is loading, failed, or not a
     * demand, so callers wrap it in waitFor.
     */
    private fun demand(): DocumentFlowAggregateType.Demand? =
        ((scope.getInstance(DocumentFlowStore::class.java).state.itemState as? ItemState.Success)?.value?.documentFlowType
            as? DocumentFlowAggregateType.Demand)

    @Test
    fun `a report shows the chain of its two documents, a letter its text and attachment`() {
        // Both flows open in one test; the second open replaces scope and context, while the first
        // flow's state collection keeps running until the test ends.
        val report = open("df-report").rows()
        val chain = report.filterIsInstance<DocumentFlowScreenUiItems.Content.ChainUi>()
        // The receipt's id comes before the report's in the chain.
        assertEquals(listOf("d-report-receipt", "d-report"), chain.map { it.id })
        assertEquals("НД по НДС", (report.first() as DocumentFlowScreenUiItems.HeaderUi).title)

        val letter = open("df-letter").rows()
        assertEquals(
            "Просим представить пояснения.",
            letter.filterIsInstance<DocumentFlowScreenUiItems.Content.LetterUi.TitleUi>().single().text,
        )
        assertEquals(
            listOf("Пояснения.png"),
            letter.filterIsInstance<DocumentFlowScreenUiItems.Content.DocumentUi.ListUi>().map { it.title },
        )
    }

    @Test
    fun `a checked demand is answered with the legal entity's certificate and the stand-in records the reply`() {
        val flow = open("df-demand")
        // Waiting for this button makes sure the demand's check has finished before the click.
        flow.button("Отправить квитанцию")

        flow.onBottomButtonClick()

        // singleOrNull gives null until the backend holds exactly one reply, so the wait ends only
        // on a single reply.
        val reply = waitFor("the screen's answer") { host.backend.documentFlow.replies.singleOrNull() }
        assertEquals("df-demand", reply.flowId)
        // The reply's sign task holds the thumbprint of the certificate that signed it.
        assertEquals("THUMB-LEGAL", host.backend.documentFlow.signTasks.getValue(reply.taskId).thumbprint)
        // Signing also navigated to the screen with key dssCrypto.
        assertTrue(navigation.any { (it as? DefaultNavigationAction.NavigateTo)?.screen?.screenKey == "dssCrypto" })
        // The reloaded demand has its receipt.
        waitFor("the screen's answer") { demand()?.demandReceiptState?.demandStatus as? DemandReceiptState.DemandStatus.SentReceipt }
    }

    @Test
    fun `personal certificates open the choice, and the chosen one signs the reply`() {
        val flow = open("df-demand-person")
        flow.button("Отправить квитанцию")

        flow.onBottomButtonClick()

        // The choice component is built only after navigation to CertificateChoiceFragment,
        // because the flow must have asked for the choice first.
        waitFor("the screen's answer") { navigation.filterIsInstance<DefaultNavigationAction.NavigateTo>().firstOrNull { it.screen.screenKey == "CertificateChoiceFragment" } }
        val choice = DefaultCertificateChoiceComponent(context, scope.getInstance(CertificateChoiceDependencies::class.java))
        choice.state.launchIn(collecting)
        val items = waitFor("the screen's answer") { choice.state.value.items.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Иванова Анна Сергеевна", "Сертификат для подписи"), items.map { it.description })

        // The second listed certificate is chosen, built from its thumbprint and serial number.
        choice.selectCertificate(CertificateInfo(items[1].thumbprint, items[1].serialNumber))

        val reply = waitFor("the screen's answer") { host.backend.documentFlow.replies.singleOrNull() }
        // The sign task carries the chosen certificate's thumbprint, not the first one listed.
        assertEquals("THUMB-PERSON-2", host.backend.documentFlow.signTasks.getValue(reply.taskId).thumbprint)
    }

    @Test
    fun `an encrypted demand is decrypted by a DSS task polled to its end`() {
        val flow = open("df-demand-encrypted")
        flow.button("Расшифровать")

        flow.onBottomButtonClick()

        // The wait ends only when the reloaded demand reports every document as Decrypted.
        waitFor("the screen's answer") { demand()?.documents?.takeIf { documents -> documents.all { it.documentDecryptedState == DocumentDecryptedState.Decrypted } } }
        // values.single also shows that the decryption started exactly one task.
        assertTrue(host.backend.documentFlow.decryptTasks.values.single().isComplete)
        // Readable now, the demand is checked and can be answered.
        flow.button("Отправить квитанцию")
    }

    @Test
    fun `a document's print form is downloaded to the cache and offered to share`() {
        val flow = open("df-report")
        // The rows are awaited first so the flow has loaded before the document is clicked.
        flow.rows()

        flow.onDocumentClick("d-report")

        // Opening a document navigates to a fragment screen; the file component is built once that
        // event exists.
        waitFor("the screen's answer") { navigation.filterIsInstance<DefaultNavigationAction.NavigateTo>().firstOrNull { it.screen is ExternFragmentScreen } }
        val file = DefaultDocumentFileComponent(context, scope.getInstance(DocumentFileDependencies::class.java))
        file.state.launchIn(collecting)
        val shown = waitFor("the screen's answer") { file.state.value.screenState as? DocumentFileScreenState.ScreenState.Document }
        assertEquals("Файл pdf", shown.documentOpenTitle)
        val saved = File(RuntimeEnvironment.getApplication().cacheDir, "documents/d-report/Декларация по НДС.pdf")
        assertEquals("%PDF report", saved.readText())
        // Cleared so that the wait below matches only navigation caused by sharing.
        navigation.clear()

        file.shareDocument()

        // Sharing navigates to an activity screen, unlike opening the document.
        waitFor("the screen's answer") { navigation.filterIsInstance<DefaultNavigationAction.NavigateTo>().firstOrNull { it.screen is ExternActivityScreen } }
    }

    @Test
    fun `a demand whose check finds a wrong signature offers the refusal with the reason`() {
        val button = open("df-demand-wrong-sign").button("Отправить отказ")

        // description is compared through toString, so only its text is checked.
        assertEquals("Подпись требования неверна, будет отправлен отказ", button.description.toString())
    }
}
