/*
 * Singleton reusing ObserveDssCryptoTaskReducer's session mapping unchanged, for signing tasks.
 */
package ru.brirolor.extern.feature.documentflow.domain.dss.reducer

object DssSignTaskReducer : ObserveDssCryptoTaskReducer()
