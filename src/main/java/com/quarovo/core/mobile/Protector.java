/*
 * Single boolean callback on a descriptor; Platform extends it and Control takes it in two
 * setters.
 */
package com.quarovo.core.mobile;

public interface Protector {
    boolean protect(long fd);
}
