package ru.brirolor.extern.feature.documentflow.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.brirolor.extern.common.shared.repository.model.dssCrypto.DssApplicationType
import ru.brirolor.extern.common.navigation.cicerone.screens.ExternFragmentScreen

object DocumentFlowNavigation {

    /** Экран файла выбранного документа. */
    @JvmStatic
    fun documentFileScreen(): ExternFragmentScreen = ExternFragmentScreen(fragmentCreator = DocumentFileCreator())

    // Opens the installed app, otherwise its store page (market app if available, web otherwise)
    @JvmStatic
    fun createExternalPackageNavigationIntent(context: Context, packageName: String): Intent {
        // A null package manager or an app with no launcher activity both give null here, falling
        // through to the store.
        val launchIntent: Intent? = context.packageManager?.getLaunchIntentForPackage(packageName)
        return when {
            launchIntent != null -> launchIntent
            else -> {
                val appStoreIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                when {
                    // resolveActivity returns null when nothing handles market: links, so the web
                    // store page is used.
                    context.packageManager?.resolveActivity(appStoreIntent, 0) != null -> appStoreIntent
                    else -> Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                }
            }
        }
    }
}

/**
 * Запуск приложения DSS этого типа, а если оно не установлено — его страница в магазине.
 */
fun DssApplicationType.createLaunchIntent(context: Context): Intent =
    DocumentFlowNavigation.createExternalPackageNavigationIntent(
        context,
        when (this) {
            DssApplicationType.MyDss -> "ru.cryptopro.mydss11"
            DssApplicationType.KonturSignature -> "ru.brirolor.signature"
        }
    )
