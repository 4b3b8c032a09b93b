package d.c

public interface g {

    public operator fun <E : b_2> get(key: c_2<E>): E?

    public fun <R> fold(initial: R, operation: (R, b_2) -> R): R

    /**
     * Elements of context replace same-key elements already here.
     */
    public operator fun plus(context: g): g =
        if (context === EmptyCoroutineContext) this else
            context.fold(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                // Removing the only element leaves just the new element, with no wrapper.
                if (removed === EmptyCoroutineContext) element else {
                    // make sure interceptor is always last in the context
                    val interceptor = removed[e.b_2]
                    // get checks the outermost element first, so keeping the interceptor outermost
                    // finds it in one step.
                    if (interceptor == null) d.c.c_2(removed, element) else {
                        val left = removed.minusKey(e.b_2)
                        if (left === EmptyCoroutineContext) d.c.c_2(element, interceptor) else
                            d.c.c_2(d.c.c_2(left, element), interceptor)
                    }
                }
            }

    public fun minusKey(key: c_2<*>): g

    public interface c_2<E : b_2>

    public interface b_2 : g {
        public val key: c_2<*>

        public override operator fun <E : b_2> get(key: c_2<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null

        public override fun <R> fold(initial: R, operation: (R, b_2) -> R): R =
            operation(initial, this)

        public override fun minusKey(key: c_2<*>): g =
            if (this.key == key) EmptyCoroutineContext else this
    }
}
