/*
 * Declares a single method that returns a displayable address string for the implementing type.
 */
package com.ixrefen.v2.map.data.network.model;

public interface AddressDetails {
    String getAddressDetail();
}
