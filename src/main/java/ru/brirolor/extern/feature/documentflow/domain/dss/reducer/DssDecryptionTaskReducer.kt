/*
 * Singleton reusing ObserveDssCryptoTaskReducer's session mapping unchanged, for decryption tasks.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.reducer

object DssDecryptionTaskReducer : ObserveDssCryptoTaskReducer()
