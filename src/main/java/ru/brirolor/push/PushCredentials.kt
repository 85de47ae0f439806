/*
 * Marker type for push credentials; it declares no members.
 */
package ru.brirolor.push

interface PushCredentials {
}
