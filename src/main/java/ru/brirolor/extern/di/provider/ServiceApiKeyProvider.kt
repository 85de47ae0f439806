package ru.brirolor.extern.di.provider

/**
 * Declares no constructor, no members and no Provider type.
 */
class ServiceApiKeyProvider
