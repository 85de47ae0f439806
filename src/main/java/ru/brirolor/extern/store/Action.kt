/*
 * Member-less marker for values passed to proceed on CoreStore and Store.
 */
package ru.brirolor.extern.store

interface Action
