/*
 * Converts between the eight DocumentFlowStatus constants and their names and URN keys, with the
 * constants held as ints 1 (Sent) to 8 (Finished). getKey and name reject any other int by
 * throwing a NullPointerException. stringValueOf returns "null" for such an int, so it is the one
 * lookup that never throws on an unchecked value. valueOf inverts name.
 */
package ru.brirolor.extern.common.shared.repository.model;

import androidx.compose.animation.core.AnimationEndReason$EnumUnboxingSharedUtility;

import java.util.Objects;

/**
 * Helpers for the unboxed DocumentFlowStatus, whose values are 1-based ordinals.
 */
public final class DocumentFlowStatus$EnumUnboxingLocalUtility {

  /**
   * Delegates to the shared helper with 8, which matches the eight ints handled by the lookups
   * below.
   */
  public static int[] _values() {
    return AnimationEndReason$EnumUnboxingSharedUtility.values(8);
  }

  /**
   * Each key is the prefix urn:docflow-common-status: followed by a hyphenated lower-case form of
   * the status. For example, 6 gives urn:docflow-common-status:response-arrived.
   */
  public static String getKey(int description) {
    if(description == 1) {
      return "urn:docflow-common-status:sent";
    } else if(description == 2) {
      return "urn:docflow-common-status:arrived";
    } else if(description == 3) {
      return "urn:docflow-common-status:delivered";
    } else if(description == 4) {
      return "urn:docflow-common-status:received";
    } else if(description == 5) {
      return "urn:docflow-common-status:processed";
    } else if(description == 6) {
      return "urn:docflow-common-status:response-arrived";
    } else if(description == 7) {
      return "urn:docflow-common-status:response-processed";
    } else if(description != 8) {
      throw null;
    }
    return "urn:docflow-common-status:finished";
  }

  public static String name(int description) {
    if(description == 1) {
      return "Sent";
    } else if(description == 2) {
      return "Arrived";
    } else if(description == 3) {
      return "Delivered";
    } else if(description == 4) {
      return "Received";
    } else if(description == 5) {
      return "Processed";
    } else if(description == 6) {
      return "ResponseArrived";
    } else if(description == 7) {
      return "ResponseProcessed";
    } else if(description != 8) {
      throw null;
    }
    return "Finished";
  }

  /**
   * Uses the same names as name(), but an out-of-range int such as 0 or 9 returns the string
   * "null" instead of throwing.
   */
  public static String stringValueOf(int description) {
    if(description == 1) {
      return "Sent";
    } else if(description == 2) {
      return "Arrived";
    } else if(description == 3) {
      return "Delivered";
    } else if(description == 4) {
      return "Received";
    } else if(description == 5) {
      return "Processed";
    } else if(description == 6) {
      return "ResponseArrived";
    } else if(description == 7) {
      return "ResponseProcessed";
    } else if(description == 8) {
      return "Finished";
    }
    return "null";
  }

  /**
   * The lookup is exact and case-sensitive, so "ResponseProcessed" gives 7. Unmatched text throws
   * IllegalArgumentException carrying the full constant path, and null throws with "Name is null"
   * before any comparison.
   */
  public static int valueOf(String name) {
    Objects.requireNonNull(name, "Name is null");
    if(name.equals("Sent")) {
      return 1;
    } else if(name.equals("Arrived")) {
      return 2;
    } else if(name.equals("Delivered")) {
      return 3;
    } else if(name.equals("Received")) {
      return 4;
    } else if(name.equals("Processed")) {
      return 5;
    } else if(name.equals("ResponseArrived")) {
      return 6;
    } else if(name.equals("ResponseProcessed")) {
      return 7;
    } else if(!name.equals("Finished")) {
      throw new IllegalArgumentException("No enum constant ru.brirolor.extern.common.shared.repository.model.DocumentFlowStatus."
          .concat(name));
    }
    return 8;
  }
}
