package app.db.session

import com.mj.app.galrotor.MarsApplication
import com.mj.app.galrotor.common.bean.MyObjectBox
import io.objectbox.Box
import io.objectbox.BoxStore

/**
 * Owner of the app's ObjectBox store (the entities MyObjectBox registers). The store is built from
 * MyObjectBox.builder() under the app's files dir the first time anyone asks for it, and the stores
 * take their boxes from it.
 */
class MarsBox private constructor(val store: BoxStore) {

    fun <T> getBox(clazz: Class<T>): Box<T> = store.boxFor(clazz)

    fun <T> get(clazz: Class<T>): Box<T> = store.boxFor(clazz)

    companion object {
        @Volatile
        private var instance: MarsBox? = null

        @JvmStatic
        fun getInstance(): MarsBox = instance ?: synchronized(this) {
            instance ?: MarsBox(MyObjectBox.builder().androidContext(MarsApplication.getContext()).build())
                .also { instance = it }
        }
    }
}
