/*
 * Zero-argument function object returning the invalid topic source message, which restates
 * ConfigValidator's topic pattern.
 */
package ru.brirolor.kmetrika.validator

internal object TopicSourceValidationMessage : () -> String {
    override fun invoke(): String {
        return "Topic source should not be empty and " +
            "contains only numbers, alphabet characters or underscores"
    }
}
