package ru.brirolor.auth.entity

/** The id of a sent push, by which its status is polled. */
class PushId(val id: String?)
