/*
 * Binds MainViewModel to the main screen layout, showing or hiding the bottom navigation bar
 * according to the view model's isVisibleBottomNavigation flag. Setting the view model,
 * invalidating, or a change in that ObservableBoolean each sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits under the lock, re-subscribes to the
 * current flag and applies its value to the bar's visibility. Views are looked up once at
 * construction through mapBindings.
 */
package ru.brirolor.extern.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.brirolor.extern.BR
import ru.brirolor.extern.R
import ru.brirolor.extern.presentation.main.MainViewModel

internal class ActivityMainBindingImpl : ActivityMainBinding {

  companion object {
    /**
     * Views found by id rather than by tag, with their slot in the bindings array: the compose
     * view at 2 and the fragment container at 3.
     */
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.messengerComposeView, 2)
      sViewsWithIds.put(R.id.flContent, 3)
    }

    private fun mapViews(bindingComponent: DataBindingComponent?, root: View):
        Array<Any?> {
      val views = mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
      return views
    }
  }

  /**
   * Bit 0x1 means the observed flag changed, 0x2 means the view model was set, and 0x4 means full
   * invalidation. Starting at -1 marks everything dirty.
   */
  private var mDirtyFlags: Long = -1L

  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
      mapViews(bindingComponent, root))

  private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
      super(bindingComponent, root, 1
      , bindings[1] as BottomNavigationView
      , bindings[3] as FragmentContainerView
      , bindings[0] as CoordinatorLayout
      , bindings[2] as ComposeView
      ) {
    this.bnvNavigation.setTag(null)
    this.mainActivityCoordinator.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L
    }
    requestRebind()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
      BR.vm -> {
        setVm(variable as MainViewModel?)
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  public override fun setVm(vm: MainViewModel?) {
    this.mVm = vm
    synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
    }
    notifyPropertyChanged(BR.vm)
    super.requestRebind()
  }

  protected override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    var vmIsVisibleBottomNavigationGet: Boolean = false
    val vm = mVm
    var vmIsVisibleBottomNavigation: ObservableBoolean? = null
    // 0x7 covers all three bits, so any of the three causes re-reads the flag.
    if ((dirtyFlags and 0x7L) != 0L) {
        if (vm != null) {
          vmIsVisibleBottomNavigation = vm.isVisibleBottomNavigation
        }
        // Slot 0 now watches the current view model's flag and drops any earlier one. With no view
        // model, nothing is watched and the bar ends up GONE.
        updateRegistration(0, vmIsVisibleBottomNavigation)

        if (vmIsVisibleBottomNavigation != null) {
          vmIsVisibleBottomNavigationGet = vmIsVisibleBottomNavigation.get()
        }
    }
    if ((dirtyFlags and 0x7L) != 0L) {
        this.bnvNavigation.setVisibility(if (vmIsVisibleBottomNavigationGet) View.VISIBLE else View.GONE)
    }
  }

  public override fun onFieldChange(mLocalFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (mLocalFieldId) {
      0 -> {
        return onChangeVm1((`object` as ObservableBoolean?), fieldId)
      }
    }
    return false
  }
  private fun onChangeVm1(Vm1: ObservableBoolean?, fieldId: Int): Boolean {
    when (fieldId) {
      // Only whole-object notifications mark the flag dirty, and returning true asks for a rebind.
      BR._all -> {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }
}
