/*
 * Converts between the four DocumentFlowSuccessState constants, held as ints 1 (Failed) to 4
 * (Successful), and their names. Outside 1..4, name throws a NullPointerException while
 * stringValueOf returns "null". valueOf maps an exact name back to its int or throws
 * IllegalArgumentException.
 */
package ru.brirolor.extern.common.shared.repository.model;

import androidx.compose.animation.core.AnimationEndReason$EnumUnboxingSharedUtility;

import java.util.Objects;

/**
 * Helpers for the unboxed DocumentFlowSuccessState, whose values are 1-based ordinals.
 */
public final class DocumentFlowSuccessState$EnumUnboxingLocalUtility {

  /**
   * Passes 4, the number of states mapped here, to the shared helper.
   */
  public static int[] _values() {
    return AnimationEndReason$EnumUnboxingSharedUtility.values(4);
  }

  public static String name(int description) {
    if(description == 1) {
      return "Failed";
    } else if(description == 2) {
      return "Neutral";
    } else if(description == 3) {
      return "Warning";
    } else if(description != 4) {
      throw null;
    }
    return "Successful";
  }

  public static String stringValueOf(int description) {
    if(description == 1) {
      return "Failed";
    } else if(description == 2) {
      return "Neutral";
    } else if(description == 3) {
      return "Warning";
    } else if(description == 4) {
      return "Successful";
    }
    return "null";
  }

  /**
   * The match is case-sensitive: "Warning" gives 3, while "warning" throws. A null name fails
   * before any comparison.
   */
  public static int valueOf(String name) {
    Objects.requireNonNull(name, "Name is null");
    if(name.equals("Failed")) {
      return 1;
    } else if(name.equals("Neutral")) {
      return 2;
    } else if(name.equals("Warning")) {
      return 3;
    } else if(!name.equals("Successful")) {
      throw new IllegalArgumentException("No enum constant ru.brirolor.extern.common.shared.repository.model.DocumentFlowSuccessState."
          .concat(name));
    }
    return 4;
  }
}
