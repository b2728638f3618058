package app.points.api

import org.json.JSONObject

/**
 * fetchPage must return a JSONObject; only fetchDetails may yield null.
 */
interface PointsApi {
    /**
     * Fetches one page of points records.
     *
     * @param currentPage page number.
     * @param pageSize number of rows per page.
     */
    suspend fun fetchPage(currentPage: Int, pageSize: Int): JSONObject

    /**
     * Fetches the points details.
     */
    suspend fun fetchDetails(): JSONObject?
}
