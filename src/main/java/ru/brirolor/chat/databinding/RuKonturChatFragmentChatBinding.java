/*
 * Keeps typed references to the views of the chat screen layout, so callers reach them without
 * repeated id lookups. Either inflate overload creates the layout and passes its root to bind.
 * bind finds each view by id once, wraps the two included sub-layouts in their own binding
 * objects, and stores everything in final fields. getRoot returns the CoordinatorLayout that bind
 * received, which is the view a caller returns from a fragment or adds to a container.
 */
package ru.brirolor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import ru.brirolor.extern.R;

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
   * The message input, send, attach and cancel controls are reached through this nested binding,
   * not through fields of this class.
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RuKonturChatFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root from its XML layout_
    // attributes, so the container it is later added to supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuKonturChatFragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params of the
    // parent's type for the root; attaching is done separately below.
    View root = inflater.inflate(R.layout.ru_brirolor_chat_fragment_chat, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up by id in a view inflated from ru_brirolor_chat_fragment_chat.
   */
  @NonNull
  public static RuKonturChatFragmentChatBinding bind(@NonNull View rootView) {
    FrameLayout ruKonturChatFlMessagesEmpty = rootView.findViewById(R.id.ru_brirolor_chat_flMessagesEmpty);
    ProgressBar ruKonturChatPbLoading = rootView.findViewById(R.id.ru_brirolor_chat_pbLoading);
    Toolbar ruKonturChatToolbar = rootView.findViewById(R.id.ru_brirolor_chat_toolbar);
    TextView ruKonturChatToolbarStatus = rootView.findViewById(R.id.ru_brirolor_chat_toolbarStatus);
    // The included view's root must be a FrameLayout, because the actions binding's bind casts its
    // argument to that type; a LinearLayout there would make this line throw ClassCastException.
    RuKonturChatViewChatActionsBinding ruKonturChatViewChatActionsInclude = RuKonturChatViewChatActionsBinding.bind(rootView.findViewById(R.id.ru_brirolor_chat_viewChatActionsInclude));
    RuKonturChatViewChatListBinding ruKonturChatViewChatList = RuKonturChatViewChatListBinding.bind(rootView.findViewById(R.id.ru_brirolor_chat_viewChatList));
    // The cast requires the layout's root to be a CoordinatorLayout; any other root makes bind
    // throw ClassCastException.
    return new RuKonturChatFragmentChatBinding((CoordinatorLayout) rootView, ruKonturChatFlMessagesEmpty, ruKonturChatPbLoading, ruKonturChatToolbar, ruKonturChatToolbarStatus, ruKonturChatViewChatActionsInclude, ruKonturChatViewChatList);
  }
}
