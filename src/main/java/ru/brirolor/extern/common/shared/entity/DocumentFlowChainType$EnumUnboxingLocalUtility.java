/*
 * Converts the five document-flow chain types between int codes 1 to 5 and their names, with
 * stringValueOf returning "null" for unknown codes where name throws NullPointerException.
 */
package ru.brirolor.extern.common.shared.entity;

import java.util.Objects;

public final class DocumentFlowChainType$EnumUnboxingLocalUtility {
  public static String name(int arg) {
    if (arg < 1 || arg > 5) {
      throw null;
    }
    return arg == 1 ? "Success" : arg == 2 ? "Fail" : arg == 3 ? "Warning" : arg == 4 ? "NeutralFinished" : "NeutralInProgress";
  }

  public static String stringValueOf(int arg) {
    return arg == 1 ? "Success" : arg == 2 ? "Fail" : arg == 3 ? "Warning" : arg == 4 ? "NeutralFinished" : arg == 5 ? "NeutralInProgress" : "null";
  }

  /**
   * Inverse of name for codes 1 to 5, so "Warning" gives 3; matching is exact and case-sensitive,
   * a null name throws NullPointerException and any other name throws IllegalArgumentException.
   */
  public static int valueOf(String arg) {
    Objects.requireNonNull(arg, "Name is null");
    if (arg.equals("Success")) {
      return 1;
    } else if (arg.equals("Fail")) {
      return 2;
    } else if (arg.equals("Warning")) {
      return 3;
    } else if (arg.equals("NeutralFinished")) {
      return 4;
    } else if (arg.equals("NeutralInProgress")) {
      return 5;
    } else {
      throw new IllegalArgumentException("No enum constant ru.brirolor.extern.common.shared.entity.DocumentFlowChainType." + arg);
    }
  }
}
