/*
 * Inserts a whole list of entities through the DAO's insertion adapter in one transaction. Either
 * every row is written, or, if any insert throws, none is kept.
 */
package ru.brirolor.extern.common.shared.repository.access

import java.util.concurrent.Callable

import ru.brirolor.extern.common.shared.repository.model.NewYearCongratulationEntity

internal class WriteAllCallable(
  private val dao: NewYearCongratulationDao_Impl,
  private val source: ArrayList<NewYearCongratulationEntity>,
) : Callable<Unit> {
  public override fun call() {
      dao.__db.beginTransaction()
      try {
        dao.__insertionAdapterOfNewYearCongratulationEntity.insert(source)
        dao.__db.setTransactionSuccessful()
      } finally {
        dao.__db.endTransaction()
      }
  }
}
