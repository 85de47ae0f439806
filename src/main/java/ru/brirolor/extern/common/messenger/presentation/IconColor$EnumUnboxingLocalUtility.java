/*
 * Turns a color code from 1 to 3 into its name; any other code gives the string "null".
 */
package ru.brirolor.extern.common.messenger.presentation;

public final class IconColor$EnumUnboxingLocalUtility {
  public static String stringValueOf(int arg) {
    return arg == 1 ? "Red" : arg == 2 ? "Green" : arg == 3 ? "White" : "null";
  }
}
