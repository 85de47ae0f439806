/*
 * Shows the user's cabinet profile (name, email, phone, password and the second-factor switch) and
 * turns taps into presenter calls. The presenter drives the screen through setProgress,
 * setUserInfo, showErrorScreen, changeToggleStatus and setSecondFactorProgress. Every edit except
 * a name change goes through mainPresenter.checkVerification with a ConfirmationParentFlow. A name
 * change navigates straight to ChangeNameScreen. Name and login edits are offered only when the
 * user is not an employee and CabinetScope allows changing login and user data.
 * CabinetScope.instance must be set before the view is created and before any tap, because each
 * access uses !! and throws otherwise.
 */
package ru.brirolor.cabinet.presentation.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import moxy.presenter.InjectPresenter
import ru.brirolor.cabinet.databinding.RuKonturCabinetFragmentCabinetBinding
import ru.brirolor.cabinet.di.CabinetScope
import ru.brirolor.cabinet.presentation.Screens.ChangeNameScreen
import ru.brirolor.cabinet.presentation.base.BaseBindingFragment
import ru.brirolor.cabinet.presentation.changename.UserNameEntity
import ru.brirolor.cabinet.presentation.confirmationflow.ConfirmationParentFlow
import ru.brirolor.cabinet.presentation.extensions.formatPhone
import ru.brirolor.cabinet.presentation.extensions.setVisible
import ru.brirolor.cabinetcore.entity.UserInfo
import ru.brirolor.extern.R

internal class CabinetMainFragment : BaseBindingFragment<RuKonturCabinetFragmentCabinetBinding>(),
    CabinetMainView {

    @InjectPresenter
    lateinit var mainPresenter: CabinetMainPresenter

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RuKonturCabinetFragmentCabinetBinding {
        // The inflater is cloned with the cabinet theme overlay, so the layout's theme attributes
        // resolve against that overlay and the host activity's theme is left unchanged.
        return RuKonturCabinetFragmentCabinetBinding.inflate(
            inflater.cloneInContext(
                ContextThemeWrapper(
                    requireContext(),
                    R.style.ru_brirolor_cabinet_Theme_Overlay
                )
            ), container, false
        )
    }

    /**
     * Hardware back calls the same listener as the back icon and passes the icon as the clicked
     * view, so both paths reach one handler.
     */
    override fun onBackPressed() {
        CabinetScope.instance!!.onBackClickListener.onClick(binding.ruKonturCabinetIvBack)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ruKonturCabinetIvBack.setOnClickListener(
            CabinetScope.instance!!.onBackClickListener
        )

        // The retry button and pull-to-refresh both reload through loadData.
        binding.ruKonturCabinetLoadingError.ruKonturCabinetBtnTryAgain.setOnClickListener {
            mainPresenter.loadData()
        }
        binding.ruKonturCabinetSwipeRefreshLayout.setOnRefreshListener { mainPresenter.loadData() }
    }

    /**
     * Showing progress hides any old error panel. Hiding progress leaves the panel as it is, so
     * showErrorScreen alone decides whether it reappears.
     */
    override fun setProgress(show: Boolean) {
        binding.ruKonturCabinetSwipeRefreshLayout.isRefreshing = show
        if (show) {
            binding.ruKonturCabinetLoadingError.root.setVisible(false)
        }
    }

    /**
     * The listener is removed before isChecked is set, then attached again. Without this, setting
     * the state after a load would start a confirmation flow. Only taps by the user reach
     * checkVerification.
     */
    override fun changeToggleStatus(checked: Boolean) {
        binding.ruKonturCabinetSmSecondFactor.setOnCheckedChangeListener(null)

        binding.ruKonturCabinetSmSecondFactor.isChecked = checked
        binding.ruKonturCabinetSmSecondFactor.setOnCheckedChangeListener { _, isChecked ->
            mainPresenter.checkVerification(ConfirmationParentFlow.ChangeSecondFactorToggle(isChecked))
        }
    }

    /**
     * The progress bar and the switch swap places, so the switch can't be tapped while its change
     * is pending.
     */
    override fun setSecondFactorProgress(show: Boolean) {
        binding.ruKonturCabinetProgressBarSecondFactor.setVisible(show)
        binding.ruKonturCabinetSmSecondFactor.setVisible(!show)
    }

    /**
     * This can run again on each load. It replaces the listeners and texts from the new userInfo,
     * and it makes the content and edit icon visible after an error screen.
     */
    override fun setUserInfo(userInfo: UserInfo) {
        binding.ruKonturCabinetLlContent.setVisible(true)
        binding.ruKonturCabinetIvEdit.setVisible(true)

        // The popup is built anew on every tap and uses the userInfo passed to this call.
        binding.ruKonturCabinetIvEdit.setOnClickListener { view ->
            val popupMenu = PopupMenu(requireContext(), view, Gravity.BOTTOM or Gravity.END)
            val userNameEntity = UserNameEntity(
                userInfo.lastName,
                userInfo.firstName,
                userInfo.middleName
            )

            // With no email, the login item starts SetEmailAndPassword instead of ChangeEmail.
            val isEmailEmpty = userInfo.email.isNullOrEmpty()
            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.ru_brirolor_cabinet_user -> mainPresenter.viewState.navigateTo(
                        ChangeNameScreen(userNameEntity)
                    )
                    R.id.ru_brirolor_cabinet_login -> {
                        if (isEmailEmpty) {
                            mainPresenter.checkVerification(ConfirmationParentFlow.SetEmailAndPassword)
                        } else {
                            mainPresenter.checkVerification(ConfirmationParentFlow.ChangeEmail)
                        }
                    }
                    R.id.ru_brirolor_cabinet_password -> mainPresenter.checkVerification(ConfirmationParentFlow.ChangePassword)
                    R.id.ru_brirolor_cabinet_phone -> mainPresenter.checkVerification(
                        ConfirmationParentFlow.ChangePhone
                    )
                    else -> return@setOnMenuItemClickListener false
                }

                return@setOnMenuItemClickListener true
            }

            // Items are removed after inflating. For example, an employee with no email is left
            // with only the phone item.
            popupMenu.inflate(R.menu.change_actions)

            // This uses the same rule as the name and email rows below, so the menu and the rows
            // offer the same edits.
            if (userInfo.isEmployee || !CabinetScope.instance!!.mayChangeLoginAndUserData) {
                popupMenu.menu.removeItem(R.id.ru_brirolor_cabinet_user)
                popupMenu.menu.removeItem(R.id.ru_brirolor_cabinet_login)
            }
            if (userInfo.email.isNullOrEmpty()) {
                popupMenu.menu.removeItem(R.id.ru_brirolor_cabinet_password)
            }

            // A separate helper is used so that menu item icons are shown
            val menuHelper = MenuPopupHelper(requireContext(), popupMenu.menu as MenuBuilder, view)
            menuHelper.setForceShowIcon(true)
            // The helper gets the same gravity as the PopupMenu, so the menu still opens below the
            // icon, aligned to its end.
            menuHelper.gravity = Gravity.BOTTOM or Gravity.END
            menuHelper.show()
        }

        // The parts are joined in first, middle, last order with empty parts dropped. For example
        // "Anna", "", "Ivanova" gives "Anna Ivanova", while three empty parts give "" and the
        // placeholder below.
        val fullName = listOf(userInfo.firstName, userInfo.middleName, userInfo.lastName)
            .filter { it.isNotEmpty() }
            .joinToString(separator = " ")

        // A missing value shows a placeholder in the secondary text color and a real value uses
        // the primary color. The email, phone and password rows follow the same pattern.
        binding.ruKonturCabinetTvNamePlaceholder.apply {
            if (fullName.isEmpty()) {
                setText(R.string.ru_brirolor_cabinet_name_placeholder)
                setTextColor(getThemeColor(android.R.attr.textColorSecondary))
            } else {
                text = fullName
                setTextColor(getThemeColor(android.R.attr.textColorPrimary))
            }
        }

        // The name row gets a listener only under the same permission rule as the popup's name
        // item.
        if (!userInfo.isEmployee && CabinetScope.instance!!.mayChangeLoginAndUserData) {
            binding.ruKonturCabinetLlName.setOnClickListener {
                mainPresenter.viewState.navigateTo(
                    ChangeNameScreen(
                        UserNameEntity(
                            userInfo.lastName,
                            userInfo.firstName,
                            userInfo.middleName
                        )
                    )
                )
            }
        }

         binding.ruKonturCabinetTvEmailPlaceholder.apply {
            if (userInfo.email.isNullOrEmpty()) {
                setText(R.string.ru_brirolor_cabinet_email_placeholder)
                setTextColor(getThemeColor(android.R.attr.textColorSecondary))
            } else {
                text = userInfo.email
                setTextColor(getThemeColor(android.R.attr.textColorPrimary))
            }
        }

        // The email row takes the same route as the popup's login item: SetEmailAndPassword when
        // email is empty, ChangeEmail otherwise.
        if (!userInfo.isEmployee && CabinetScope.instance!!.mayChangeLoginAndUserData) {
            binding.ruKonturCabinetLlEmail.setOnClickListener {
                if (userInfo.email.isNullOrEmpty()) {
                    mainPresenter.checkVerification(ConfirmationParentFlow.SetEmailAndPassword)
                } else {
                    mainPresenter.checkVerification(ConfirmationParentFlow.ChangeEmail)
                }
            }
        }

        binding.ruKonturCabinetTvPhonePlaceholder.apply {
            if (userInfo.phone.isNullOrEmpty()) {
                setText(R.string.ru_brirolor_cabinet_phone_placeholder)
                setTextColor(getThemeColor(android.R.attr.textColorSecondary))
            } else {
                text = formatPhone(userInfo.phone)
                setTextColor(getThemeColor(android.R.attr.textColorPrimary))
            }
        }

        // The phone row is clickable for everyone, employees included, just as the popup keeps its
        // phone item in every case.
        binding.ruKonturCabinetLlPhone.setOnClickListener {
            mainPresenter.checkVerification(ConfirmationParentFlow.ChangePhone)
        }

        // The password row and its divider are hidden without an email, matching the password item
        // removed from the popup.
        binding.ruKonturCabinetLlPassword.isVisible = !userInfo.email.isNullOrEmpty()
        binding.ruKonturCabinetPasswordDivider.isVisible = !userInfo.email.isNullOrEmpty()

        binding.ruKonturCabinetTvPasswordPlaceholder.apply {
            if (userInfo.isPasswordSet) {
                // When a password is set, eight bullet characters mask it, and the real password
                // is never displayed.
                text = "\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022"
                setTextColor(getThemeColor(android.R.attr.textColorPrimary))
            } else {
                setText(R.string.ru_brirolor_cabinet_password_placeholder)
                setTextColor(getThemeColor(android.R.attr.textColorSecondary))
            }
        }
        binding.ruKonturCabinetLlPassword.setOnClickListener {
            mainPresenter.checkVerification(ConfirmationParentFlow.ChangePassword)
        }

        // The switch is set through changeToggleStatus, so showing loaded data does not start a
        // confirmation.
        changeToggleStatus(userInfo.isSecondFactorSet)

        // The second-factor card is shown only when email, phone and password are all set.
        binding.ruKonturCabinetCvSecondFactor.isVisible =
            userInfo.email.isNullOrEmpty().not() && userInfo.phone.isNullOrEmpty()
                .not() && userInfo.isPasswordSet

        if (userInfo.isEmployee) {
            binding.ruKonturCabinetTvEmployeeDescription.isVisible = true
        } else {
            binding.ruKonturCabinetTvEmployeeDescription.isVisible = false
        }
    }

    /**
     * The error state hides the content and the edit icon. The next setProgress(true) hides the
     * error panel again.
     */
    override fun showErrorScreen() {
        binding.ruKonturCabinetLoadingError.root.setVisible(true)
        binding.ruKonturCabinetLlContent.setVisible(false)
        binding.ruKonturCabinetIvEdit.setVisible(false)
    }

    companion object {
        fun newInstance(): CabinetMainFragment = CabinetMainFragment()
    }
}
