/*
 * Declares an empty package-private class with no members and no behavior.
 */
package com.ixrefen.v2.map.ui.report_traffic_info.adapter;

class Placeholder {
}
