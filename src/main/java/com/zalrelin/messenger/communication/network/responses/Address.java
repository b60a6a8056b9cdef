/*
 * Postal address holder with public, mutable string fields, none of them required.
 */
package com.zalrelin.messenger.communication.network.responses;

public class Address {
    public String address1;
    public String address2;
    public String city;
    public String stateCode;
    public String zipCode;
    public String country;
}
