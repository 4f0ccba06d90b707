/*
 * Declares a package-private class with no fields or methods.
 */
package com.ixrefen.v2.map.widgets;

class EmptyHelper {
}
