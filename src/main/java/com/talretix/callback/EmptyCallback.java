/*
 * Declares an interface with no methods, so it can only serve as a type.
 */
package com.talretix.callback;

public interface EmptyCallback {
   
}
