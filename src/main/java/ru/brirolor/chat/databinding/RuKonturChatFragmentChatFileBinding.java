/*
 * Keeps typed references to the thirteen views of one screen layout, plus its CoordinatorLayout
 * root. These views include a zoomable PhotoView, text views, three LinearLayout containers, two
 * progress bars, a toolbar, a message field with a send button, and an image view. The inflate
 * overloads create the layout and hand its root to bind. bind finds every view by id in one pass
 * and stores them in final fields. Callers work with the screen only through these fields and
 * getRoot, so any view added to the layout needs a field, a constructor parameter and a lookup
 * here.
 */
package ru.brirolor.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import ru.brirolor.extern.R;

public final class RuKonturChatFragmentChatFileBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageButton ruKonturChatBtnSend;

  @NonNull
  public final AppCompatEditText ruKonturChatEtMessage;

  @NonNull
  public final LinearLayout ruKonturChatFlAttachmentMessageSend;

  @NonNull
  public final LinearLayout ruKonturChatFlAttachmentMessageShare;

  @NonNull
  public final ProgressBar ruKonturChatIbAttachmentLoading;

  @NonNull
  public final LinearLayout ruKonturChatIvAttachmentFile;

  @NonNull
  public final TextView ruKonturChatIvAttachmentFileName;

  @NonNull
  public final TextView ruKonturChatIvAttachmentFileSize;

  /**
   * PhotoView comes from the chrisbanes PhotoView library and is an ImageView that adds pinch-zoom
   * and panning, so an image set on it can be zoomed by the user.
   */
  @NonNull
  public final PhotoView ruKonturChatIvAttachmentImage;

  @NonNull
  public final ProgressBar ruKonturChatPbLoading;

  @NonNull
  public final Toolbar ruKonturChatToolbar;

  @NonNull
  public final TextView ruKonturChatTvMessageFileDate;

  @NonNull
  public final AppCompatImageView ruKonturChatTvMessageFileShare;

  public RuKonturChatFragmentChatFileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageButton ruKonturChatBtnSend,
      @NonNull AppCompatEditText ruKonturChatEtMessage,
      @NonNull LinearLayout ruKonturChatFlAttachmentMessageSend,
      @NonNull LinearLayout ruKonturChatFlAttachmentMessageShare,
      @NonNull ProgressBar ruKonturChatIbAttachmentLoading,
      @NonNull LinearLayout ruKonturChatIvAttachmentFile,
      @NonNull TextView ruKonturChatIvAttachmentFileName,
      @NonNull TextView ruKonturChatIvAttachmentFileSize,
      @NonNull PhotoView ruKonturChatIvAttachmentImage, @NonNull ProgressBar ruKonturChatPbLoading,
      @NonNull Toolbar ruKonturChatToolbar, @NonNull TextView ruKonturChatTvMessageFileDate,
      @NonNull AppCompatImageView ruKonturChatTvMessageFileShare) {
    this.rootView = rootView;
    this.ruKonturChatBtnSend = ruKonturChatBtnSend;
    this.ruKonturChatEtMessage = ruKonturChatEtMessage;
    this.ruKonturChatFlAttachmentMessageSend = ruKonturChatFlAttachmentMessageSend;
    this.ruKonturChatFlAttachmentMessageShare = ruKonturChatFlAttachmentMessageShare;
    this.ruKonturChatIbAttachmentLoading = ruKonturChatIbAttachmentLoading;
    this.ruKonturChatIvAttachmentFile = ruKonturChatIvAttachmentFile;
    this.ruKonturChatIvAttachmentFileName = ruKonturChatIvAttachmentFileName;
    this.ruKonturChatIvAttachmentFileSize = ruKonturChatIvAttachmentFileSize;
    this.ruKonturChatIvAttachmentImage = ruKonturChatIvAttachmentImage;
    this.ruKonturChatPbLoading = ruKonturChatPbLoading;
    this.ruKonturChatToolbar = ruKonturChatToolbar;
    this.ruKonturChatTvMessageFileDate = ruKonturChatTvMessageFileDate;
    this.ruKonturChatTvMessageFileShare = ruKonturChatTvMessageFileShare;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RuKonturChatFragmentChatFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout_ attributes produce no layout params; the
    // container it is later added to supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuKonturChatFragmentChatFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type for
    // the root; attaching is a separate step below.
    View root = inflater.inflate(R.layout.ru_brirolor_chat_fragment_chat_file, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up by id in a view inflated from ru_brirolor_chat_fragment_chat_file.
   */
  @NonNull
  public static RuKonturChatFragmentChatFileBinding bind(@NonNull View rootView) {
    // Ids such as btnSend, etMessage, pbLoading and toolbar also appear in the other chat layouts.
    // These lookups search only the tree under this root, so the shared names do not clash.
    AppCompatImageButton ruKonturChatBtnSend = rootView.findViewById(R.id.ru_brirolor_chat_btnSend);
    AppCompatEditText ruKonturChatEtMessage = rootView.findViewById(R.id.ru_brirolor_chat_etMessage);
    LinearLayout ruKonturChatFlAttachmentMessageSend = rootView.findViewById(R.id.ru_brirolor_chat_flAttachmentMessageSend);
    LinearLayout ruKonturChatFlAttachmentMessageShare = rootView.findViewById(R.id.ru_brirolor_chat_flAttachmentMessageShare);
    ProgressBar ruKonturChatIbAttachmentLoading = rootView.findViewById(R.id.ru_brirolor_chat_ibAttachmentLoading);
    LinearLayout ruKonturChatIvAttachmentFile = rootView.findViewById(R.id.ru_brirolor_chat_ivAttachmentFile);
    TextView ruKonturChatIvAttachmentFileName = rootView.findViewById(R.id.ru_brirolor_chat_ivAttachmentFileName);
    TextView ruKonturChatIvAttachmentFileSize = rootView.findViewById(R.id.ru_brirolor_chat_ivAttachmentFileSize);
    // findViewById's generic result is cast to the declared type, so the element at this id must
    // be a PhotoView or a subclass; a plain ImageView would throw ClassCastException here.
    PhotoView ruKonturChatIvAttachmentImage = rootView.findViewById(R.id.ru_brirolor_chat_ivAttachmentImage);
    ProgressBar ruKonturChatPbLoading = rootView.findViewById(R.id.ru_brirolor_chat_pbLoading);
    Toolbar ruKonturChatToolbar = rootView.findViewById(R.id.ru_brirolor_chat_toolbar);
    TextView ruKonturChatTvMessageFileDate = rootView.findViewById(R.id.ru_brirolor_chat_tvMessageFileDate);
    AppCompatImageView ruKonturChatTvMessageFileShare = rootView.findViewById(R.id.ru_brirolor_chat_tvMessageFileShare);
    // The root cast means bind accepts only a CoordinatorLayout; passing a view inflated from
    // another layout fails with ClassCastException.
    return new RuKonturChatFragmentChatFileBinding((CoordinatorLayout) rootView, ruKonturChatBtnSend, ruKonturChatEtMessage, ruKonturChatFlAttachmentMessageSend, ruKonturChatFlAttachmentMessageShare, ruKonturChatIbAttachmentLoading, ruKonturChatIvAttachmentFile, ruKonturChatIvAttachmentFileName, ruKonturChatIvAttachmentFileSize, ruKonturChatIvAttachmentImage, ruKonturChatPbLoading, ruKonturChatToolbar, ruKonturChatTvMessageFileDate, ruKonturChatTvMessageFileShare);
  }
}
