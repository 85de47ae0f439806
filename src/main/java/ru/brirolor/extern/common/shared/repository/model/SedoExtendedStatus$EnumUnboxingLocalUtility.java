/*
 * Exposes the values of the unboxed SedoExtendedStatus by delegating to a shared helper with the
 * count 4.
 */
package ru.brirolor.extern.common.shared.repository.model;

import androidx.compose.animation.core.AnimationEndReason$EnumUnboxingSharedUtility;

public final class SedoExtendedStatus$EnumUnboxingLocalUtility {

  public static int[] _values() {
    return AnimationEndReason$EnumUnboxingSharedUtility.values(4);
  }
}
