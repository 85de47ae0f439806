package ru.brirolor.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for the message list layout: the messages RecyclerView and a floating scroll button. The
 * chat fragment binding reaches it through ruKonturChatViewChatList.
 */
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
}
