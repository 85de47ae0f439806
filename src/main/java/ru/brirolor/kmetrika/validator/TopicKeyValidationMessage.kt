/*
 * Zero-argument function object returning the invalid topic key message, which restates
 * ConfigValidator's topic pattern.
 */
package ru.brirolor.kmetrika.validator

internal object TopicKeyValidationMessage : () -> String {
    override fun invoke(): String {
        return "Topic key should not be empty and " +
            "contains only numbers, alphabet characters or underscores"
    }
}
