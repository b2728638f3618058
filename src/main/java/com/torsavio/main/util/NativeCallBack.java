/*
 * Single-method callback through which NativeUtil passes results such as a permission flag or a
 * file path.
 */
package com.torsavio.main.util;

public interface NativeCallBack {
    void call(Object o);
}
