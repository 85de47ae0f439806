@file:JvmName("LinkedSetsKt")

package kotlin.collections

/**
 * Returns a set containing all elements of the original set except the given [element].
 */
public operator fun <T> Set<T>.minus(element: T): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(mapCapacity(this.size))
    var removed = false
    for (item in this) {
        var keep = true
        // After the first match, `removed` stops further comparisons, so at most one item is
        // dropped.
        if (!removed && item == element) {
            removed = true
            keep = false
        }
        if (keep) {
            result.add(item)
        }
    }
    return result
}

/**
 * Returns a set containing all the elements of both the `this` set and the given [elements].
 *
 * The returned set preserves the element iteration order of the original set.
 * Those elements of the [elements] collection that are unique are iterated in the end
 * in the order of the [elements] collection.
 *
 */
fun <T> Set<T>.plus(elements: Iterable<T>): LinkedHashSet<T> {
    // When `elements` is a Collection, the capacity is the sum of both sizes: 3 plus a list of 5
    // gives mapCapacity(8). Any other Iterable is sized at twice this set.
    val result = LinkedHashSet<T>(mapCapacity((elements as? Collection<*>)?.size?.let { this.size + it } ?: (this.size * 2)))
    result.addAll(this)
    result.addAll(elements)
    return result
}

/**
 * Returns a set containing all elements of the original set and then the given [element] if
 * it is not already present in this set.
 */
operator fun <T> Set<T>.plus(element: T): LinkedHashSet<T> {
    val result = LinkedHashSet<T>(mapCapacity(size + 1))
    result.addAll(this)
    // If the element is already present, add does nothing and it keeps its original position.
    result.add(element)
    return result
}

/**
 * Initial capacity that holds [expectedSize] elements under the default load factor (0.75) without a rehash.
 */
private fun mapCapacity(expectedSize: Int): Int =
    if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1f).toInt()
