/*
 * Listens to the global store's core effects. For each request to fetch DSS user info, it waits
 * for three answers: the account, the cabinet user info and a remote-config flag. It merges the
 * account and user data into prefilled request queries. The flag picks which action goes back to
 * the store: the new web-view form or the old request screen. Each effect is handled on its own,
 * and unrelated effects complete at once.
 */
package ru.brirolor.extern.store.dssRequest

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle
import ru.brirolor.cabinet.CabinetManager
import ru.brirolor.cabinetcore.entity.BusinessResult
import ru.brirolor.extern.entity.UrlCertificateRequestQueries
import ru.brirolor.extern.extensions.subscribeOnIo
import ru.brirolor.extern.extensions.toNetworkResult
import ru.brirolor.extern.common.shared.repository.AccountRepository
import ru.brirolor.extern.common.shared.repository.DataFetchStrategy
import ru.brirolor.extern.common.shared.store.global.GlobalCoreStore
import ru.brirolor.extern.common.shared.util.Environment
import ru.brirolor.extern.repository.model.RemoteConfigRepository
import ru.brirolor.extern.store.base.NetworkResult
import timber.log.Timber

/**
 * Обработчик эффектов запроса сертификата DSS.
 */
class DefaultDssCertificateRequestAsyncHandler(
    private val coreStore: GlobalCoreStore,
    private val accountRepository: AccountRepository,
    private val cabinetManager: CabinetManager,
    private val remoteConfigRepository: RemoteConfigRepository,
) : DssCertificateRequestAsyncHandler {

    /**
     * Nothing is handled until this is called, and handling continues until the returned
     * Disposable is disposed, so the caller owns its lifetime.
     */
    override fun observeStoreEffects(): Disposable {
        return coreStore.observeCoreEffect().asObservable()
            .flatMapCompletable { effect ->
                when (effect) {
                    is DssCertificateRequestCoreEffect -> when (effect) {
                        is DssCertificateRequestCoreEffect.GetUserInfo -> {
                            // The account is read with the Cache strategy and turned into a
                            // NetworkResult; anything but Success is treated below as having no
                            // account.
                            val accountSubscription = accountRepository.getAccount(effect.accountId, DataFetchStrategy.Cache).toNetworkResult()
                            // rxSingle turns the suspending getUserInfo call into a Single so it
                            // can join the zip.
                            val userInfoSubscription = rxSingle { cabinetManager.getUserInfo() }
                                .toNetworkResult()
                                .subscribeOnIo()
                            // Adapts the callback-style fetchAndActivate into a Single whose
                            // listener never signals an error: a failed fetch emits false, which
                            // selects the old form.
                            val featureFlagSubscription = Single
                                .create<Boolean> { emitter ->
                                    remoteConfigRepository.remoteConfig.fetchAndActivate()
                                        .addOnCompleteListener { task ->
                                            if (task.isSuccessful) {
                                                // Release builds read one key and every other build
                                                // reads the staging key, so the two flags can be
                                                // switched separately.
                                                val featureFlag = if (Environment.isRelease) {
                                                    "temporary_feature_flag_new_dss_order_form"
                                                } else {
                                                    "staging_temporary_feature_flag_new_dss_order_form"
                                                }
                                                val value = remoteConfigRepository.remoteConfig.getBoolean(featureFlag)
                                                emitter.onSuccess(value)
                                            } else {
                                                emitter.onSuccess(false)
                                            }
                                        }
                                }

                            // zip waits until all three sources have emitted and then combines
                            // them once. User info is used only when both the network call and the
                            // business result succeeded; otherwise it is null.
                            Single.zip(accountSubscription, userInfoSubscription, featureFlagSubscription) { accountResult, userInfoResult, isNeedNeedNewOrderForm ->
                                val userInfo = (userInfoResult as? NetworkResult.Success)?.data
                                    ?.let { businessResult ->
                                        when (businessResult) {
                                            is BusinessResult.Success -> businessResult.value
                                            is BusinessResult.Error -> null
                                        }
                                    }
                                // Any non-success account result gives null.
                                val account = (accountResult as? NetworkResult.Success)?.data

                                // Missing data becomes empty strings instead of failing the
                                // request. For example, if user info fails but the account loads,
                                // name, email and phone are empty while company name, INN and KPP
                                // are filled.
                                val userName = userInfo?.fullName.orEmpty()
                                val userEmail = userInfo?.email.orEmpty()
                                val userPhone = userInfo?.phone.orEmpty()
                                val companyName = account?.name.orEmpty()
                                val companyInn = account?.inn.orEmpty()
                                val companyKpp = account?.kpp.orEmpty()

                                val requestQueries = UrlCertificateRequestQueries(
                                    lastName = userName,
                                    email = userEmail,
                                    phone = userPhone,
                                    companyName = companyName,
                                    inn = companyInn,
                                    kpp = companyKpp,
                                )

                                // The queries and the flag travel together so doOnSuccess can
                                // choose the action.
                                requestQueries to isNeedNeedNewOrderForm
                            }
                                .doOnSuccess { (requestQueries, isNeedNeedNewOrderForm) ->
                                    if (isNeedNeedNewOrderForm) {
                                        // The reducer turns this into a UI effect that opens the
                                        // web view with these queries and clears the progress
                                        // flag.
                                        coreStore.proceed(DssCertificateRequestAction.ShowCertificateRequestWebView(requestQueries))
                                    } else {
                                        // The old form takes no queries, so they are dropped here;
                                        // the reducer also clears the progress flag.
                                        coreStore.proceed(DssCertificateRequestAction.ShowOldCertificateRequest)
                                    }
                                }
                                .ignoreElement()
                        }
                    }
                    else -> Completable.complete()
                }
            }
            .subscribe({}, {
                // An error reaching this point ends the subscription, after which no further
                // effects are handled; it is only logged.
                Timber.e(it)
            })
    }
}
