/*
 * Gives typed access to the start screen's views. inflate builds the layout detached and passes
 * its root to bind, which looks up the help, password and phone buttons and then the help
 * container by id. When all four are found, bind packs them with the root into a new instance.
 * Otherwise it throws, naming the first id it could not find.
 */
package ru.brirolor.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.brirolor.extern.R;

/**
 * Holds the views of the sign-in start screen (layout ru_brirolor_auth_fragment_auth).
 */
public final class RuKonturAuthFragmentAuthBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind casts the view it receives to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton ruKonturAuthBtnHelp;

  @NonNull
  public final MaterialButton ruKonturAuthBtnPassword;

  @NonNull
  public final MaterialButton ruKonturAuthBtnPhone;

  @NonNull
  public final LinearLayout ruKonturAuthLlHelpContainer;

  public RuKonturAuthFragmentAuthBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton ruKonturAuthBtnHelp,
      @NonNull MaterialButton ruKonturAuthBtnPassword,
      @NonNull MaterialButton ruKonturAuthBtnPhone,
      @NonNull LinearLayout ruKonturAuthLlHelpContainer) {
    this.rootView = rootView;
    this.ruKonturAuthBtnHelp = ruKonturAuthBtnHelp;
    this.ruKonturAuthBtnPassword = ruKonturAuthBtnPassword;
    this.ruKonturAuthBtnPhone = ruKonturAuthBtnPhone;
    this.ruKonturAuthLlHelpContainer = ruKonturAuthLlHelpContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without attaching it, then adds it to parent when attachToParent is true.
   */
  @NonNull
  public static RuKonturAuthFragmentAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only to build layout params. Attaching here would make the inflater
    // return parent instead of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.ru_brirolor_auth_fragment_auth, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuKonturAuthFragmentAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, which
    // skips the return and reaches the throw below.
    missingId: {
      id = R.id.ru_brirolor_auth_btnHelp;
      MaterialButton ruKonturAuthBtnHelp = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthBtnHelp == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_btnPassword;
      MaterialButton ruKonturAuthBtnPassword = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthBtnPassword == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_btnPhone;
      MaterialButton ruKonturAuthBtnPhone = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthBtnPhone == null) {
        break missingId;
      }

      id = R.id.ru_brirolor_auth_llHelpContainer;
      LinearLayout ruKonturAuthLlHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (ruKonturAuthLlHelpContainer == null) {
        break missingId;
      }

      // All four children were found, but this cast still throws ClassCastException if the root
      // view is not a LinearLayout.
      return new RuKonturAuthFragmentAuthBinding((LinearLayout) rootView,
          ruKonturAuthBtnHelp,
          ruKonturAuthBtnPassword,
          ruKonturAuthBtnPhone,
          ruKonturAuthLlHelpContainer);
    }
    // getResourceName turns the int id into its package:type/entry name. If the help button is
    // missing, the message ends with id/ru_brirolor_auth_btnHelp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
