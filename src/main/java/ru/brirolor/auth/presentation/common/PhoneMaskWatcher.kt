/*
 * Keeps an EditText formatted as a phone number under the mask "+7 *** ***-**-**". The constructor
 * builds one format string for each digit count and seeds the field with the fixed head.
 * beforeTextChanged and onTextChanged classify each edit, then afterTextChanged extracts the
 * digits and rewrites the whole text through formatInput. A flag makes the watcher ignore the
 * edits it makes itself, so the rewrite does not recurse.
 */
package ru.brirolor.auth.presentation.common

import android.text.Editable
import android.text.TextWatcher
import android.util.SparseArray
import android.widget.EditText

import java.lang.ref.WeakReference

class PhoneMaskWatcher(editText: WeakReference<EditText>) : TextWatcher {

    companion object {
        private val placeholder = '*'
        private val defaultMask = "+7 *** ***-**-**"
    }

    private val purifyPattern = Regex("""[^0-9]""")

    /**
     * True while the watcher edits the text itself; the callbacks skip their work so that clear,
     * append and delete do not re-enter the formatting.
     */
    private var setFormattedInput = false
    private var numberOfMaskedSymbols = 0
    private var removeFlag = false
    private var addFlag = false

    private var maskHead = ""
    private val maskLength = defaultMask.length

    // Format strings keyed by the number of entered digits
    private val formatMap = SparseArray<String>()

    init {
        val newString = StringBuilder()
        var headCreated = false
        // For the default mask this yields the head "+7 ", keys 0..10 running from "+7 " to the
        // full pattern, and 10 masked symbols.
        for (i in 0 until defaultMask.length) {
            val maskChar = defaultMask[i]
            if (maskChar == placeholder) {
                if (!headCreated) {
                    maskHead = newString.toString()
                    formatMap.append(formatMap.size(), newString.toString())
                    headCreated = true
                }
                newString.append("%c")
                formatMap.append(formatMap.size(), newString.toString())

                numberOfMaskedSymbols++
            } else {
                newString.append(maskChar)
            }
        }

        if (maskHead.isNotEmpty()) {
            setFormattedInput = true
            editText.get()?.setText(maskHead)
            editText.get()?.setSelection(maskHead.length)
            setFormattedInput = false
        }
    }

    private var afterCount: Int = 0
    private var afterStart: Int = 0
    private var beforeCount: Int = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (!setFormattedInput) {
            beforeCount = count
            if (count != 0) {
                removeFlag = true
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (!setFormattedInput) {
            afterCount = count
            afterStart = start
            if (count != 0) {
                addFlag = true
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
        if (!setFormattedInput) {
            setFormattedInput = true
            if (addFlag) {
                addFlag = false

                val toBeFormat: String
                // When more than one character is inserted, as with a paste, only the inserted
                // text is formatted, and it replaces the previous contents.
                if (afterCount > 1) {
                    toBeFormat = s.toString().substring(afterStart, afterStart + afterCount)
                } else {
                    if (afterCount == 1) {
                        // A single character typed inside the head is removed, which keeps the
                        // head intact.
                        if (maskHead.isNotEmpty() && afterStart < maskHead.length) {
                            s.delete(afterStart, afterStart + 1)
                        }
                    }

                    if (s.length > maskLength) {
                        s.delete(s.length - 1, s.length)
                    }
                    toBeFormat = s.toString()
                }
                formatInput(s, toBeFormat)
            } else if (removeFlag) {
                removeFlag = false
                // Deleting into the head with nothing left after it clears the field; formatting the
                // empty text then restores the head through key 0. Otherwise the digits after the
                // head are kept and the head is rebuilt.
                if (s.length <= maskHead.length) {
                    s.clear()
                    formatInput(s, s.toString())
                } else if (afterStart < maskHead.length) {
                    // For example, deleting the space of "+7 916" leaves "+7916" with afterStart 2
                    // and beforeCount 1; substring(2) is "916", which formats back to "+7 916".
                    formatInput(s, s.substring(maxOf(maskHead.length - beforeCount, afterStart)))
                } else {
                    formatInput(s, s.toString())
                }
            }
            setFormattedInput = false
        }
    }

    private fun formatInput(s: Editable, toBeFormat: String) {
        var number = toBeFormat.replace(maskHead, "")
        number = purifyPattern.replace(number, "")
        // Keeps the last digits when too many arrive: pasting "+79161234567" gives 11 digits,
        // trimmed to "9161234567" and shown as "+7 916 123-45-67".
        if (number.length > numberOfMaskedSymbols) {
            number = number.substring(number.length - numberOfMaskedSymbols)
        }

        val array = number.toByteArray()
        // Each digit's ASCII byte is boxed for the vararg, and %c prints a Byte as that character.
        // The digit count picks the format, so "9161" yields "+7 916 1".
        val objectArray = Array(array.size) { index -> array[index] }
        formatMap.get(objectArray.size)?.let {
            s.clear()
            s.append(String.format(it, *objectArray))
        }
    }
}
