/*
 * _values passes the count 6 to a shared helper and returns that helper's array as the codes of
 * the document-flow default captions.
 */
package ru.brirolor.extern.common.shared.entity;

import androidx.compose.animation.core.AnimationEndReason$EnumUnboxingSharedUtility;

public final class DocumentFlowDefaultCaption$EnumUnboxingLocalUtility {
  public static int[] _values() {
    return AnimationEndReason$EnumUnboxingSharedUtility.values(6);
  }
}
