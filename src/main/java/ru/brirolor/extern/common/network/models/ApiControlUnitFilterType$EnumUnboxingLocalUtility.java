/*
 * Maps control-unit filter codes 1 to 5 to their type names; any other code throws
 * NullPointerException.
 */
package ru.brirolor.extern.common.network.models;

public final class ApiControlUnitFilterType$EnumUnboxingLocalUtility {
  public static String getTypeName(int arg) {
    if (arg < 1 || arg > 5) {
      throw null;
    }
    return arg == 1 ? "fns" : arg == 2 ? "sfr" : arg == 3 ? "stat" : arg == 4 ? "pfr" : "fss";
  }
}
