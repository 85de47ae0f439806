/*
 * Keeps typed references to the message-composition views under one FrameLayout root. These are a
 * text input, send and attach buttons, two FrameLayout panels, and a title, content text and
 * cancel button. bind looks up all eight by id. It is reached through this class's own inflate
 * overloads, and also from the chat screen's binding, which passes it the root of its included
 * actions layout. Because that binding calls bind directly, the include's root must stay a
 * FrameLayout.
 */
package ru.brirolor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import ru.brirolor.extern.R;

public final class RuKonturChatViewChatActionsBinding implements ViewBinding {
  /**
   * When this layout is included in the chat screen, this is the include's view, and Android gives
   * it the id set on the include tag.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton ruKonturChatBtnAttach;

  @NonNull
  public final AppCompatImageButton ruKonturChatBtnModifyActionCancel;

  @NonNull
  public final AppCompatImageButton ruKonturChatBtnSend;

  @NonNull
  public final AppCompatEditText ruKonturChatEtMessage;

  @NonNull
  public final FrameLayout ruKonturChatFlActions;

  @NonNull
  public final FrameLayout ruKonturChatFlModifyActions;

  @NonNull
  public final TextView ruKonturChatTvModifyActionContent;

  @NonNull
  public final TextView ruKonturChatTvModifyActionTitle;

  public RuKonturChatViewChatActionsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton ruKonturChatBtnAttach,
      @NonNull AppCompatImageButton ruKonturChatBtnModifyActionCancel,
      @NonNull AppCompatImageButton ruKonturChatBtnSend,
      @NonNull AppCompatEditText ruKonturChatEtMessage,
      @NonNull FrameLayout ruKonturChatFlActions,
      @NonNull FrameLayout ruKonturChatFlModifyActions,
      @NonNull TextView ruKonturChatTvModifyActionContent,
      @NonNull TextView ruKonturChatTvModifyActionTitle) {
    this.rootView = rootView;
    this.ruKonturChatBtnAttach = ruKonturChatBtnAttach;
    this.ruKonturChatBtnModifyActionCancel = ruKonturChatBtnModifyActionCancel;
    this.ruKonturChatBtnSend = ruKonturChatBtnSend;
    this.ruKonturChatEtMessage = ruKonturChatEtMessage;
    this.ruKonturChatFlActions = ruKonturChatFlActions;
    this.ruKonturChatFlModifyActions = ruKonturChatFlModifyActions;
    this.ruKonturChatTvModifyActionContent = ruKonturChatTvModifyActionContent;
    this.ruKonturChatTvModifyActionTitle = ruKonturChatTvModifyActionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RuKonturChatViewChatActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout_ attributes are not turned into layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuKonturChatViewChatActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Supplying parent while not attaching lets the inflater create layout params of the parent's
    // type for the root.
    View root = inflater.inflate(R.layout.ru_brirolor_chat_view_chat_actions, parent, false);
    // A true attachToParent with a null parent throws, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up by id in a view inflated from ru_brirolor_chat_view_chat_actions.
   */
  @NonNull
  public static RuKonturChatViewChatActionsBinding bind(@NonNull View rootView) {
    // When called from the chat screen binding, rootView is the included subtree, so these lookups
    // do not reach views elsewhere in that screen.
    AppCompatImageButton ruKonturChatBtnAttach = rootView.findViewById(R.id.ru_brirolor_chat_btnAttach);
    AppCompatImageButton ruKonturChatBtnModifyActionCancel = rootView.findViewById(R.id.ru_brirolor_chat_btnModifyActionCancel);
    AppCompatImageButton ruKonturChatBtnSend = rootView.findViewById(R.id.ru_brirolor_chat_btnSend);
    AppCompatEditText ruKonturChatEtMessage = rootView.findViewById(R.id.ru_brirolor_chat_etMessage);
    FrameLayout ruKonturChatFlActions = rootView.findViewById(R.id.ru_brirolor_chat_flActions);
    FrameLayout ruKonturChatFlModifyActions = rootView.findViewById(R.id.ru_brirolor_chat_flModifyActions);
    TextView ruKonturChatTvModifyActionContent = rootView.findViewById(R.id.ru_brirolor_chat_tvModifyActionContent);
    TextView ruKonturChatTvModifyActionTitle = rootView.findViewById(R.id.ru_brirolor_chat_tvModifyActionTitle);
    // A root that is not a FrameLayout, for example an included layout whose top element was
    // changed, makes this cast throw ClassCastException.
    return new RuKonturChatViewChatActionsBinding((FrameLayout) rootView, ruKonturChatBtnAttach, ruKonturChatBtnModifyActionCancel, ruKonturChatBtnSend, ruKonturChatEtMessage, ruKonturChatFlActions, ruKonturChatFlModifyActions, ruKonturChatTvModifyActionContent, ruKonturChatTvModifyActionTitle);
  }
}
