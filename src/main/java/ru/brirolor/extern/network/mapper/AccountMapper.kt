/*
 * Declares an empty mapper class with no members or behavior.
 */
package ru.brirolor.extern.network.mapper

class AccountMapper
