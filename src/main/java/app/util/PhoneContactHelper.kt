/*
 * Keeps a local table of phone numbers in MarsPhoneNumberSql, normalised with libphonenumber so
 * that each number is stored by its national number. requestContactsPermission asks for
 * READ_CONTACTS and, when it is granted, runs importContacts. importContacts reads every device
 * contact inside TaskScheduler.schedule and replaces the table with the parsed numbers.
 * updatePhoneName and uploadPhoneNumbers write single rows or lists, and the query methods read
 * them back. Whether the import finishes, gets no contacts cursor or is refused, the caller's
 * callback is run.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.provider.ContactsContract
import android.util.Log
import app.cache.sync.MarsPhoneNumberSql
import app.common.util.ResUtils
import app.report.util.permission.PermissionRequester
import app.toast.showToast
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.R
import com.mj.app.galrotor.common.bean.MarsPhoneNumber
import java.util.Locale

/**
 *手机联系人相关工具类
 */
class PhoneContactHelper {


    /**
     * 上传电话列表
     */
    fun uploadPhoneNumbers(list: List<MarsPhoneNumber>) {
        // Inserts the list as given, without parsing the numbers.
        repository.insertAll(list)
    }

    /**
     * 本地更新号码名字
     */
    fun updatePhoneName(phone: String, name: String?) {
        // Numbers that cannot be parsed are ignored. A null name is stored as an empty string, and
        // the row is marked type 1, the type loadPhoneNumbers reads.
        parsePhoneNumber(phone)?.let {
            it.name = name ?: ""
            it.type = 1
            repository.insert(it)
        }
    }

    /**
     * 导入手机联系人
     */
    fun importContacts(call: () -> Unit) {
        AlertUtil.showLoading(ResUtils.getString(R.string.init_data))
        // The whole import runs inside the scheduled block, and call is invoked from within it
        // when the import ends.
        TaskScheduler.schedule {
            //导入联系人信息
            var contactsMap = HashMap<Any, MarsPhoneNumber>()
            //1：获得所有电话号码前要获得contactId
            val cursor = MarsApplication.context.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
                    ?: return@schedule call()
            if (cursor.moveToFirst()) {
                //2、获得所有联系人ID和姓名
                val contactIdIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID)
                val nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                do {
                    val contactId = cursor.getString(contactIdIndex)
                    val name = cursor.getString(nameIndex)
                    //判断是否有电话号码
                    val hasPhoneNumber = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                    // Only contacts flagged as having numbers get the per-contact query on the
                    // Phone table.
                    if (hasPhoneNumber > 0) {
                        val phones = MarsApplication.context.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null)
                        if (phones != null && phones.moveToFirst()) {
                            do {
                                val phoneNum = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                val marsNumber = parsePhoneNumber(phoneNum)
                                if (marsNumber != null) {
                                    marsNumber.name = name
                                    // The map is keyed by national number, so a number shared by
                                    // several contacts keeps the name of the last one read.
                                    contactsMap.put(marsNumber.id, marsNumber)
                                } else {
                                    break
                                }
                            } while (phones.moveToNext())
                        }
                        phones?.close()
                    }
                } while (cursor.moveToNext())
                cursor.close()
                // The table is replaced only when at least one contact was read; with no contacts
                // the stored numbers stay untouched.
                repository.replaceAll(contactsMap.values.toList())
            } else {
                cursor.close()
            }
            call()
        }
    }


    fun queryPhoneNumbers(key: String = ""): List<MarsPhoneNumber> {
        return repository.search(key)
    }


    fun loadPhoneNumbers(): List<MarsPhoneNumber> {
        return repository.listByType(1)
    }


    fun parsePhoneNumber(phoneNum: String): MarsPhoneNumber? {
        // Spaces are stripped first, so an input made only of spaces returns null.
        var phoneNumber: String = phoneNum.replace(" ", "")
        if (phoneNumber.isEmpty()) return null
        //获取联系人电话号码
        if (AppUtils.instance.isValidPhone(phoneNumber)) {
            //中国
            phoneNumber = "+86$phoneNumber"
        }
        var info: MarsPhoneNumber? = null
        try {
            val phoneUtil = PhoneNumberUtil.getInstance()
            // The region of the device locale is used as the default for numbers written without a
            // leading plus.
            val number = phoneUtil.parseAndKeepRawInput(phoneNumber, Locale.getDefault().country)
            info = MarsPhoneNumber()
            info.countryCode = number.countryCode.toString()
            // The id holds the national number without the country code, so the same number
            // written with or without "+86" maps to the same id.
            info.id = number.nationalNumber
            info.number = number.nationalNumber.toString()
        } catch (e: Exception) {
            //号码解析失败
            Log.e("PhoneNumberHelper", "handlePhoneNum:$phoneNum ")
            e.printStackTrace()
        }
        // Stays null when parsing threw, so callers skip the number.
        return info

    }


    private val repository = MarsPhoneNumberSql()

    fun requestContactsPermission(activity: Activity, call: () -> Unit) {
        PermissionRequester.request(activity = activity,
                permissions = arrayOf(Manifest.permission.READ_CONTACTS)) { b: Boolean, i: Int ->
            if (b) {
                // On grant the callback waits for the import to finish; on refusal a toast is
                // shown and the callback runs at once.
                importContacts(call)
            } else {
                showToast(activity, "未获得联系人授权")
                call()
            }
        }
    }
}
