/*
 * Marker interface narrowing BatchDataHandler without declaring any members of its own.
 */
package app.vds.data

interface ListBatchHandler<T> : BatchDataHandler<T>
