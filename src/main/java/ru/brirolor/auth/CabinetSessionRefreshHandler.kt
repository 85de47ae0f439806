/*
 * Declares a public class with no constructor parameters, members or behavior.
 */
package ru.brirolor.auth

public class CabinetSessionRefreshHandler
