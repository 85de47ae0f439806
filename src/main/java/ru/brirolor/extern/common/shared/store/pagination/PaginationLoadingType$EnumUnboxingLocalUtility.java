package ru.brirolor.extern.common.shared.store.pagination;

/**
 * Maps the 1-based ordinal of an unboxed PaginationLoadingType to its name.
 */
public final class PaginationLoadingType$EnumUnboxingLocalUtility {

  /**
   * Values outside 1..5 produce the text "null" rather than an exception, so this never throws.
   */
  public static String stringValueOf(int description) {
    if(description == 1) {
      return "INIT_REQUEST";
    } else if(description == 2) {
      return "REFRESH_REQUEST";
    } else if(description == 3) {
      return "PAGINATION_REQUEST";
    } else if(description == 4) {
      return "NO_LOADING";
    } else if(description == 5) {
      return "ERROR";
    }
    return "null";
  }
}
