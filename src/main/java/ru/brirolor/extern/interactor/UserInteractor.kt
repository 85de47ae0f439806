/*
 * Takes a UserRepository without val, so it stores nothing and exposes nothing.
 */
package ru.brirolor.extern.interactor

import ru.brirolor.extern.repository.UserRepository

class UserInteractor(
    userRepository: UserRepository
)
