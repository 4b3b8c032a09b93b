package d.c

import kotlin.coroutines.Continuation

public interface e : g.b_2 {

    /**
     * The companion object is the single key shared by every e.
     */
    public companion object b_2 : g.c_2<e>

    public fun <T> b(continuation: Continuation<T>): Continuation<T>

    public fun a(continuation: Continuation<*>) {}

    override fun <E : g.b_2> get(key: g.c_2<E>): E? {
        @Suppress("UNCHECKED_CAST")
        return if (key === e.b_2) this as E else null
    }

    /**
     * Removing by e.b_2 leaves the empty context, since e holds nothing else.
     */
    override fun minusKey(key: g.c_2<*>): g =
        if (key === e.b_2) EmptyCoroutineContext else this
}
