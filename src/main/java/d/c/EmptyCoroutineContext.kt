package d.c

import java.io.Serializable

/**
 * The context without elements, which the copies of the context types in this package end their
 * chains with.
 */
public object EmptyCoroutineContext : g, Serializable {
    override fun <E : g.b_2> get(key: g.c_2<E>): E? = null

    override fun <R> fold(initial: R, operation: (R, g.b_2) -> R): R = initial

    override fun plus(context: g): g = context

    override fun minusKey(key: g.c_2<*>): g = this

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}
