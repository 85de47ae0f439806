/*
 * Maps a message duration code to a duration and a name: code 1 gives 2000, code 2 gives
 * Long.MAX_VALUE, and getDuration throws NullPointerException for any other code.
 */
package ru.brirolor.extern.common.messenger.presentation;

public final class MessageDuration$EnumUnboxingLocalUtility {
  public static long getDuration(int arg) {
    if (arg == 1) {
      return 2000L;
    }
    if (arg != 2) {
      throw null;
    }
    return Long.MAX_VALUE;
  }

  public static String stringValueOf(int arg) {
    return arg == 1 ? "Temporarily" : arg == 2 ? "Persistent" : "null";
  }
}
