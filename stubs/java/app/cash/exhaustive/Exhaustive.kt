// Stand-in for app.cash.exhaustive (not served here): the annotation that marks a `when` as exhaustive.
// The library's compiler plugin checks it; Kotlin 2 already requires every branch of a `when` over a sealed type
// or enum that is used as a statement, so the annotation needs no more than to exist.
package app.cash.exhaustive

@Target(AnnotationTarget.EXPRESSION)
@Retention(AnnotationRetention.SOURCE)
annotation class Exhaustive
