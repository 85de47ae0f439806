/*
 * Converts the four document decryption states between int codes 1 to 4 and the names Decrypted,
 * Decryptable, Processing and Encrypted. name and valueOf are inverses over that range, while
 * stringValueOf returns "null" where name throws. Through its single INSTANCE, the class also acts
 * as a Firebase component factory that builds the heartbeat controller.
 */
package ru.brirolor.extern.common.shared.entity;

import android.content.Context;

import androidx.compose.animation.core.AnimationEndReason$EnumUnboxingSharedUtility;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Objects;

public final class DocumentDecryptedState$EnumUnboxingLocalUtility implements ComponentFactory {
  public static final DocumentDecryptedState$EnumUnboxingLocalUtility INSTANCE;

  public static int[] _values() {
    // The count 4 passed here matches the four codes that name and valueOf handle.
    return AnimationEndReason$EnumUnboxingSharedUtility.values(4);
  }

  public static String name(int arg) {
    // Codes outside 1 to 4 throw NullPointerException, so name(4) gives "Encrypted" but name(0)
    // fails.
    if (arg < 1 || arg > 4) {
      throw null;
    }
    return arg == 1 ? "Decrypted" : arg == 2 ? "Decryptable" : arg == 3 ? "Processing" : "Encrypted";
  }

  public static String stringValueOf(int arg) {
    // Unlike name, an unknown code such as 0 gives the string "null" instead of throwing.
    return arg == 1 ? "Decrypted" : arg == 2 ? "Decryptable" : arg == 3 ? "Processing" : arg == 4 ? "Encrypted" : "null";
  }

  public static int valueOf(String arg) {
    // A null name fails with NullPointerException carrying "Name is null", and a name that does
    // not match exactly, case included, throws IllegalArgumentException.
    Objects.requireNonNull(arg, "Name is null");
    if (arg.equals("Decrypted")) {
      return 1;
    } else if (arg.equals("Decryptable")) {
      return 2;
    } else if (arg.equals("Processing")) {
      return 3;
    } else if (arg.equals("Encrypted")) {
      return 4;
    } else throw new IllegalArgumentException("No enum constant ru.brirolor.extern.common.shared.entity.DocumentDecryptedState." + arg);
  }


  // Builds the Firebase heartbeat controller from its registered dependencies.
  @Override
  public Object create(ComponentContainer container) {
    // Passes the Context, the app's persistence key, the set of HeartBeatConsumer components and a
    // provider, not an instance, for UserAgentPublisher.
    return new DefaultHeartBeatController(container.<Context>get(Context.class), container.get(FirebaseApp.class).getPersistenceKey(), container.setOf(HeartBeatConsumer.class), container.getProvider(UserAgentPublisher.class));
  }

  static {
    DocumentDecryptedState$EnumUnboxingLocalUtility instance = new DocumentDecryptedState$EnumUnboxingLocalUtility();
    INSTANCE = instance;
  }
}
