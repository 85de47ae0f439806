/*
 * A common root for this package's Moxy presenters. It adds nothing to MvpPresenter.
 */
package ru.brirolor.pinlock.presentation.base

import moxy.MvpPresenter
import moxy.MvpView

abstract class BasePresenter<V : MvpView> : MvpPresenter<V>()
