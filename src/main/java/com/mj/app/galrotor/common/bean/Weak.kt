/*
 * Wraps a value in a SoftReference, so getValue can return null once the collector clears it under
 * memory pressure.
 */
package com.mj.app.galrotor.common.bean

import java.lang.ref.SoftReference

class Weak<T>(`object`: T) {

	private var softReference: SoftReference<T>?=null

	init {
		setValue(`object`)
	}

	fun getValue(): T?{
		return softReference?.get()
	}

	fun setValue(value: T?){
		softReference?.clear()
		softReference = SoftReference(value)
	}



}
