package ru.brirolor.pinlock;

/**
 * Holds the attribute id arrays used to read styled PinLockDots attributes.
 */
public final class R$styleable {

    /**
     * Attribute ids that can be used with a PinLockDots.
     */
    public static final int[] PinLockDots = {
        0x7f040386, 0x7f040387, 0x7f040388, 0x7f040389
    };
}
