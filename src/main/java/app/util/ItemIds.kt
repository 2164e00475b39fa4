package app.util

import java.util.concurrent.atomic.AtomicLong

private val lastId = AtomicLong()

/**
 * A new id for a list item, unique within the process, for lists whose items have no id of their
 * own.
 */
fun generateId(): Long = lastId.incrementAndGet()
