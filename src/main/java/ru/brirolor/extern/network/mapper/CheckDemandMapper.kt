/*
 * Declares an empty mapper class with no constructor parameters or members.
 */
package ru.brirolor.extern.network.mapper

class CheckDemandMapper
