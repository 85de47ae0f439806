/*
 * Maps document filter codes 1 to 9 to the type names they carry, so that 8 gives "sedo-incoming";
 * codes outside that range throw NullPointerException.
 */
package ru.brirolor.extern.common.network.models;

public final class ApiFilterType$EnumUnboxingLocalUtility {
  public static String getTypeName(int arg) {
    if (arg < 1 || arg > 9) {
      throw null;
    }
    return arg == 1 ? "report" : arg == 2 ? "reconciliation" : arg == 3 ? "demand" : arg == 4 ? "application" : arg == 5 ? "letter" : arg == 6 ? "submission" : arg == 7 ? "sedo" : arg == 8 ? "sedo-incoming" : "sedo-outgoing";
  }
}
