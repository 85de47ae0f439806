package moxy

/**
 * Listener for destruction events.
 */
public interface OnDestroyListener {

	/**
	 * Called on destruction.
	 */
	public fun onDestroy()

	public companion object {
		/**
		 * Default empty implementation of [OnDestroyListener].
		 */
		@JvmField
		public val EMPTY: OnDestroyListener = object : OnDestroyListener {
			// A no-op listener for places that need a non-null listener but no action.
			override fun onDestroy() {
			}
		}
	}
}
