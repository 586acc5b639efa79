/*
 * Declares an element-free marker annotation for tagging program elements.
 */
package com.e1c.meta;

public @interface IsFactory {
}
