package app.shared.module.core.cgi.presenter

import app.cgi.presenter.TaskMediaView

/**
 * What the CGI pack list form asks of its presenter.
 */
interface CgiPackListContract : TaskMediaView {

    fun savePackList(
        shippingOrder: String, contractNumber: String, acceptanceNumber: String, shipper: String,
        owner: String, phone: String, dischargingPort: String, description: String,
        excelFileName: String, lengthUnit: Int, weightUnit: Int
    )
}
