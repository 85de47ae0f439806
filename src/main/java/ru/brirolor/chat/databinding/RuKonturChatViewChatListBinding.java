/*
 * Keeps typed references to a message list layout: a RecyclerView and a FloatingActionButton under
 * one FrameLayout root. bind looks both up by id. The chat screen binding calls it directly on its
 * included list view; otherwise it is reached through the inflate overloads.
 */
package ru.brirolor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import ru.brirolor.extern.R;

public final class RuKonturChatViewChatListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton ruKonturChatFabScroll;

  @NonNull
  public final RecyclerView ruKonturChatRvMessages;

  public RuKonturChatViewChatListBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton ruKonturChatFabScroll,
      @NonNull RecyclerView ruKonturChatRvMessages) {
    this.rootView = rootView;
    this.ruKonturChatFabScroll = ruKonturChatFabScroll;
    this.ruKonturChatRvMessages = ruKonturChatRvMessages;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RuKonturChatViewChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuKonturChatViewChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching, when asked, is done
    // by addView below.
    View root = inflater.inflate(R.layout.ru_brirolor_chat_view_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up by id in a view inflated from ru_brirolor_chat_view_chat_list.
   */
  @NonNull
  public static RuKonturChatViewChatListBinding bind(@NonNull View rootView) {
    // The layout must declare a FloatingActionButton or a subclass at this id, or this assignment
    // throws ClassCastException.
    FloatingActionButton ruKonturChatFabScroll = rootView.findViewById(R.id.ru_brirolor_chat_fabScroll);
    RecyclerView ruKonturChatRvMessages = rootView.findViewById(R.id.ru_brirolor_chat_rvMessages);
    // The chat screen binding relies on this cast, so its included list view must have a
    // FrameLayout root.
    return new RuKonturChatViewChatListBinding((FrameLayout) rootView, ruKonturChatFabScroll, ruKonturChatRvMessages);
  }
}
