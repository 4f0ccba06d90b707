/*
 * An empty class with no fields, visible only inside this package.
 */
package com.ixrefen.v2.map.event;

class ErrorEvent {
}
