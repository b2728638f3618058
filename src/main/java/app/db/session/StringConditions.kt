package app.db.session

import io.objectbox.Property
import io.objectbox.query.QueryBuilder
import io.objectbox.query.QueryBuilder.StringOrder

/*
 * The String conditions without a StringOrder that the ObjectBox stores call. objectbox-java 3
 * dropped these forms; like them, they match ignoring case.
 */

fun <T> QueryBuilder<T>.equal(property: Property<T>, value: String): QueryBuilder<T> =
    equal(property, value, StringOrder.CASE_INSENSITIVE)

fun <T> QueryBuilder<T>.contains(property: Property<T>, value: String): QueryBuilder<T> =
    contains(property, value, StringOrder.CASE_INSENSITIVE)

fun <T> QueryBuilder<T>.startsWith(property: Property<T>, value: String): QueryBuilder<T> =
    startsWith(property, value, StringOrder.CASE_INSENSITIVE)
