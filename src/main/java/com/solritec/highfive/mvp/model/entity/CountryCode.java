package com.solritec.highfive.mvp.model.entity;

/**
 * An entry of assets/country_code.json: country is the text shown, countrycode the code sent.
 */
public class CountryCode {
    private String country;
    private String countrycode;

    public String getCountry() {
        return country;
    }

    public String getCountrycode() {
        return countrycode;
    }

    /**
     * The picker shows String.valueOf(item).
     */
    @Override
    public String toString() {
        return country;
    }
}
