/*
 * Cabinet view contract that adds nothing beyond what BaseView declares.
 */
package ru.brirolor.cabinet.presentation

import ru.brirolor.cabinet.presentation.base.BaseView

interface CabinetView : BaseView
