/*
 * Maps the two DssOperationType ints to names, where 1 is Decrypt and 2 is Sign. name throws a
 * NullPointerException for any other int, while stringValueOf returns "null" for it.
 */
package ru.brirolor.extern.common.shared.repository.model.dssCrypto;

/**
 * Helpers for the unboxed DssOperationType, whose values are 1-based ordinals.
 */
public final class DssOperationType$EnumUnboxingLocalUtility {

  public static String name(int description) {
    if(description == 1) {
      return "Decrypt";
    } else if(description != 2) {
      throw null;
    }
    return "Sign";
  }

  public static String stringValueOf(int description) {
    if(description == 1) {
      return "Decrypt";
    } else if(description == 2) {
      return "Sign";
    }
    return "null";
  }
}
