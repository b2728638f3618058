package app.util

/**
 * How many details of a group a CGI group save finishes: the count typed in [needFinishQty] (blank or
 * not a number counts as the whole [quantity]), kept between 0 and [quantity].
 */
fun computeNeedQty(needFinishQty: String, quantity: Int): Long =
    (needFinishQty.trim().toLongOrNull() ?: quantity.toLong()).coerceIn(0L, quantity.toLong())
