/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ixrefen.v2.map.ui.navigation;

class NavigationPlaceholder {
}
