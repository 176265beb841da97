/*
 * Final class with no fields or methods, so it carries no state or behavior.
 */
package com.talretix;

public final class EmptyHolder
{
}
