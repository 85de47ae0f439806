package ru.brirolor.extern.common.shared.entity.dssCrypto;

/**
 * Maps the 1-based ordinal of an unboxed DssCryptoTaskState to its name.
 */
public final class DssCryptoTaskState$EnumUnboxingLocalUtility {

  /**
   * Any value outside 1..5 yields the text "null", not a null reference, so this never throws.
   */
  public static String stringValueOf(int description) {
    if(description == 1) {
      return "Failure";
    } else if(description == 2) {
      return "Timeout";
    } else if(description == 3) {
      return "Complete";
    } else if(description == 4) {
      return "Canceled";
    } else if(description == 5) {
      return "Processing";
    }
    return "null";
  }
}
