package d.c

import java.io.Serializable

public class c_2(
    left: g,
    element: g.b_2
) : g, Serializable {
    private val a: g = left
    private val b: g.b_2 = element

    // number of elements held by this context
    private fun a(): Int {
        var cur = this
        // Starts at 2: this node holds one element and the innermost left is one more, e.g.
        // c_2(c_2(x, y), z) gives 3.
        var size = 2
        while (true) {
            cur = cur.a as? d.c.c_2 ?: return size
            size++
        }
    }

    // whether this context holds the given element
    private fun a(element: g.b_2): Boolean =
        get(element.key) == element

    // checks the elements of the given context from the outermost one inwards,
    // stopping at the first one this context does not hold
    private fun a(context: d.c.c_2): Boolean {
        var cur = context
        while (true) {
            if (!a(cur.b)) return false
            val next = cur.a
            if (next is d.c.c_2) {
                cur = next
            } else {
                // Relies on the innermost left being a single element, never another chain or
                // empty.
                return a(next as g.b_2)
            }
        }
    }

    override operator fun <E : g.b_2> get(key: g.c_2<E>): E? {
        var cur = this
        while (true) {
            cur.b[key]?.let { return it }
            val next = cur.a
            if (next is d.c.c_2) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, g.b_2) -> R): R =
        operation(a.fold(initial, operation), b)

    override fun minusKey(key: g.c_2<*>): g {
        // Keys are unique within a chain, so a match here means left needs no search.
        b[key]?.let { return a }
        val newLeft = a.minusKey(key)
        return when {
            // Returning this unchanged lets callers detect "nothing removed" by identity.
            newLeft === a -> this
            // A chain of one collapses to the bare element.
            newLeft === EmptyCoroutineContext -> b
            else -> d.c.c_2(newLeft, b)
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other ||
                other is d.c.c_2 && other.a() == a() && other.a(this)

    override fun hashCode(): Int = a.hashCode() + b.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } +
                "]"
}
