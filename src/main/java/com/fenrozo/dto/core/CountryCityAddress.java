/*
 * Plain holder of a country code, country name, city and address in public fields, filled either
 * by the all-fields constructor or field by field after the empty one.
 */
package com.fenrozo.dto.core;

public class CountryCityAddress {
    public String CountryCode;
    public String Country;
    public String City;
    public String Address;

    public CountryCityAddress() {}
    public CountryCityAddress(String countryCode, String country, String city, String address)
    {
        CountryCode = countryCode;
        Country = country;
        City = city;
        Address = address;
    }
}
