package ru.brirolor.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the chat screen's views for direct access. Every field is final and non-null, and each is
 * set once by the constructor.
 */
public final class RuKonturChatFragmentChatBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout ruKonturChatFlMessagesEmpty;

  @NonNull
  public final ProgressBar ruKonturChatPbLoading;

  @NonNull
  public final Toolbar ruKonturChatToolbar;

  @NonNull
  public final TextView ruKonturChatToolbarStatus;

  /**
   * An included layout is held as its own binding, so the views inside it are reached through this
   * field.
   */
  @NonNull
  public final RuKonturChatViewChatActionsBinding ruKonturChatViewChatActionsInclude;

  @NonNull
  public final RuKonturChatViewChatListBinding ruKonturChatViewChatList;

  public RuKonturChatFragmentChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout ruKonturChatFlMessagesEmpty, @NonNull ProgressBar ruKonturChatPbLoading,
      @NonNull Toolbar ruKonturChatToolbar, @NonNull TextView ruKonturChatToolbarStatus,
      @NonNull RuKonturChatViewChatActionsBinding ruKonturChatViewChatActionsInclude,
      @NonNull RuKonturChatViewChatListBinding ruKonturChatViewChatList) {
    this.rootView = rootView;
    this.ruKonturChatFlMessagesEmpty = ruKonturChatFlMessagesEmpty;
    this.ruKonturChatPbLoading = ruKonturChatPbLoading;
    this.ruKonturChatToolbar = ruKonturChatToolbar;
    this.ruKonturChatToolbarStatus = ruKonturChatToolbarStatus;
    this.ruKonturChatViewChatActionsInclude = ruKonturChatViewChatActionsInclude;
    this.ruKonturChatViewChatList = ruKonturChatViewChatList;
  }

  /**
   * Returns the coordinator layout that was passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
