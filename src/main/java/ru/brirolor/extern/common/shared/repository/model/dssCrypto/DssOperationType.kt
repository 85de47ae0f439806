/*
 * Kind of operation run through DSS: decrypting or signing.
 */
package ru.brirolor.extern.common.shared.repository.model.dssCrypto

enum class DssOperationType {
    Decrypt,
    Sign
}
