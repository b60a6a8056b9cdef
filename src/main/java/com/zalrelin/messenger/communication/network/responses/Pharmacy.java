/*
 * Plain data holder for a pharmacy's address, contact details and service flags, with no behavior.
 */
package com.zalrelin.messenger.communication.network.responses;

public class Pharmacy {
    public Address address;
    public String id;
    public boolean mailOrder;
    public String name;
    public String phoneNumber;
    public boolean retail;
    public boolean specialty;
    public boolean twentyFourHours;
}
