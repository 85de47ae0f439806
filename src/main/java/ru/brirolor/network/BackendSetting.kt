package ru.brirolor.network

/**
 * The setting backend.url (a system property, README) points every base URL of the app at one server,
 * such as the local backend stand-in; without it each package keeps its own address.
 */
fun backendUrlOr(url: String): String = System.getProperty("backend.url") ?: url
