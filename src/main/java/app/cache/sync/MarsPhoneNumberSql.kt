/*
 * Stores phone number entries and looks them up by text or by type. Text and type queries are
 * ordered by dataTime. Bulk replacement clears only the rows of type 0.
 */
package app.cache.sync

import app.db.session.MarsBox
import app.db.session.contains
import com.mj.app.galrotor.common.bean.MarsPhoneNumber
import com.mj.app.galrotor.common.bean.MarsPhoneNumber_
import io.objectbox.kotlin.query

class MarsPhoneNumberSql {

    private val phoneBox = MarsBox.getInstance().get(MarsPhoneNumber::class.java)

    fun insert(data: MarsPhoneNumber) {
        phoneBox.put(data)
    }


    fun insertAll(data: List<MarsPhoneNumber>) {
        phoneBox.put(data)
    }


    fun search(key: String): List<MarsPhoneNumber> {
        // An empty key returns every row, in store order rather than by dataTime.
        return if(key.isEmpty()) phoneBox.all else phoneBox.query {
            contains(MarsPhoneNumber_.number, key)
            // The or() calls join the three contains conditions, so a match in number, name or
            // country code is enough.
            or()
            contains(MarsPhoneNumber_.name, key)
            or()
            contains(MarsPhoneNumber_.countryCode, key)
            order(MarsPhoneNumber_.dataTime)
        }.find()
    }

    fun listByType(type: Int): List<MarsPhoneNumber> {
        return phoneBox.query {
            equal(MarsPhoneNumber_.type, type.toLong())
            order(MarsPhoneNumber_.dataTime)
        }.find()
    }

    /**
     * Rows of any type other than 0 survive. Every entry in data is then written, whatever its
     * type.
     */
    fun replaceAll(data: List<MarsPhoneNumber>) {
        phoneBox.query {
            equal(MarsPhoneNumber_.type, 0L)
        }.remove()
        phoneBox.put(data)
    }
}
