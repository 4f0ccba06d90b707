/*
 * Declares an empty interface with no methods or constants.
 */
package com.ixrefen.v2.map.constants;

public interface SpeedLimitSource {}
