/*
 * Converts between the six CalendarDocumentFlowReportStatus constants, held as ints 1 (Error) to 6
 * (Editing), and their names. name and valueOf are inverses over 1..6. Outside that range, name
 * throws a NullPointerException while stringValueOf returns the string "null".
 */
package ru.brirolor.extern.feature.calendar.data.models.documentFlow;

import java.util.Objects;

/**
 * Helpers for the unboxed CalendarDocumentFlowReportStatus, whose values are 1-based ordinals.
 */
public final class CalendarDocumentFlowReportStatus$EnumUnboxingLocalUtility {

  public static String name(int status) {
    if(status == 1) {
      return "Error";
    } else if(status == 2) {
      return "Declined";
    } else if(status == 3) {
      return "Sent";
    } else if(status == 4) {
      return "Accepted";
    } else if(status == 5) {
      return "AcceptedWithRebuke";
    } else if(status != 6) {
      throw null;
    }
    return "Editing";
  }

  /**
   * This lookup covers every int: 0 or 7 yields "null" rather than an exception.
   */
  public static String stringValueOf(int status) {
    if(status == 1) {
      return "Error";
    } else if(status == 2) {
      return "Declined";
    } else if(status == 3) {
      return "Sent";
    } else if(status == 4) {
      return "Accepted";
    } else if(status == 5) {
      return "AcceptedWithRebuke";
    } else if(status == 6) {
      return "Editing";
    }
    return "null";
  }

  /**
   * Requires an exact, case-sensitive match, so "AcceptedWithRebuke" gives 5. "Accepted with
   * rebuke" throws IllegalArgumentException naming the full constant path, and null throws first
   * with "Name is null".
   */
  public static int valueOf(String name) {
    Objects.requireNonNull(name, "Name is null");
    if(name.equals("Error")) {
      return 1;
    } else if(name.equals("Declined")) {
      return 2;
    } else if(name.equals("Sent")) {
      return 3;
    } else if(name.equals("Accepted")) {
      return 4;
    } else if(name.equals("AcceptedWithRebuke")) {
      return 5;
    } else if(!name.equals("Editing")) {
      throw new IllegalArgumentException("No enum constant ru.brirolor.extern.feature.calendar.data.models.documentFlow.CalendarDocumentFlowReportStatus."
          .concat(name));
    }
    return 6;
  }
}
