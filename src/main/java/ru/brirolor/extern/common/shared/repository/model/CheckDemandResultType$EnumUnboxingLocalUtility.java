/*
 * Converts between the six CheckDemandResultType constants, held as plain ints 1 to 6, and their
 * names and error codes. name and stringValueOf share one name table but differ outside that
 * range: name throws a NullPointerException through throw null, while stringValueOf returns the
 * text "null". valueOf is the inverse of name, so valueOf(name(n)) == n for every n from 1 to 6.
 */
package ru.brirolor.extern.common.shared.repository.model;

import java.util.Objects;

/**
 * Helpers for the unboxed CheckDemandResultType, whose values are 1-based ordinals.
 */
public final class CheckDemandResultType$EnumUnboxingLocalUtility {

  /**
   * Returns a fixed error code string for each result. 6 (UnknownError) yields "unknown", and any
   * int outside 1..6 throws a NullPointerException.
   */
  public static String getErrorCode(int description) {
    if(description == 1) {
      return "";
    } else if(description == 2) {
      return "0100100004";
    } else if(description == 3) {
      return "0300300030";
    } else if(description == 4) {
      return "0300300001";
    } else if(description == 5) {
      return "0400100005";
    } else if(description != 6) {
      throw null;
    }
    return "unknown";
  }

  public static String name(int description) {
    if(description == 1) {
      return "Acceptance";
    } else if(description == 2) {
      return "WrongSign";
    } else if(description == 3) {
      return "ElementNotFound";
    } else if(description == 4) {
      return "WrongDocumentScheme";
    } else if(description == 5) {
      return "OrganizationNotFound";
    } else if(description != 6) {
      throw null;
    }
    return "UnknownError";
  }

  public static String stringValueOf(int description) {
    if(description == 1) {
      return "Acceptance";
    } else if(description == 2) {
      return "WrongSign";
    } else if(description == 3) {
      return "ElementNotFound";
    } else if(description == 4) {
      return "WrongDocumentScheme";
    } else if(description == 5) {
      return "OrganizationNotFound";
    } else if(description == 6) {
      return "UnknownError";
    }
    return "null";
  }

  /**
   * Matching is exact and case-sensitive. For example, "WrongSign" gives 2, but "wrongsign" throws
   * IllegalArgumentException naming the rejected text. A null name fails first with "Name is
   * null".
   */
  public static int valueOf(String name) {
    Objects.requireNonNull(name, "Name is null");
    if(name.equals("Acceptance")) {
      return 1;
    } else if(name.equals("WrongSign")) {
      return 2;
    } else if(name.equals("ElementNotFound")) {
      return 3;
    } else if(name.equals("WrongDocumentScheme")) {
      return 4;
    } else if(name.equals("OrganizationNotFound")) {
      return 5;
    } else if(!name.equals("UnknownError")) {
      throw new IllegalArgumentException("No enum constant ru.brirolor.extern.common.shared.repository.model.CheckDemandResultType."
          .concat(name));
    }
    return 6;
  }
}
