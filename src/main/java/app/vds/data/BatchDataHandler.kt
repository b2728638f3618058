/*
 * Marker interface that extends DataListener without adding any members.
 */
package app.vds.data

import app.vessel.db.listener.DataListener

interface BatchDataHandler<T> : DataListener<T>
