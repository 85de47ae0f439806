/*
 * Effect kind published by CoreStore.observeCoreEffect, parent of DisposeCoreEffect.
 */
package ru.brirolor.extern.store

interface CoreEffect : Effect
