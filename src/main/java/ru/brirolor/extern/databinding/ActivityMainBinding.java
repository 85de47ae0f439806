/*
 * Data binding base for the main activity layout: it holds the bottom navigation, fragment
 * container, coordinator and messenger Compose view, and keeps the MainViewModel that the concrete
 * binding receives through setVm.
 */
package ru.brirolor.extern.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.brirolor.extern.presentation.main.MainViewModel;

/**
 * Abstract binding for activity_main; the layout's only variable is the MainViewModel passed to
 * setVm.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Each view reference is assigned once here and never changes; _localFieldCount goes straight
     * to ViewDataBinding.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView bnvNavigation, FragmentContainerView flContent, CoordinatorLayout mainActivityCoordinator, ComposeView messengerComposeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bnvNavigation = bnvNavigation;
        this.flContent = flContent;
        this.mainActivityCoordinator = mainActivityCoordinator;
        this.messengerComposeView = messengerComposeView;
    }

    public abstract void setVm(@Nullable MainViewModel vm);

    /**
     * Returns mVm as stored, null before a value has been stored.
     */
    @Nullable
    public MainViewModel getVm() {
        return mVm;
    }

    /**
     * Protected so the implementing subclass can write the value passed to setVm.
     */
    protected MainViewModel mVm;
    @NonNull
    public final BottomNavigationView bnvNavigation;
    @NonNull
    public final FragmentContainerView flContent;
    @NonNull
    public final CoordinatorLayout mainActivityCoordinator;
    @NonNull
    public final ComposeView messengerComposeView;
}
