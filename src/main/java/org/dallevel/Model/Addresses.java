/*
 * A plain mutable holder: every field is a String with a getter and setter and no checks or
 * conversions, so any value may be null until its setter is called. The place is stored twice
 * over, as an id and a name for each of city, state and country, and the setters never keep an id
 * and its name in step.
 */
package org.dallevel.Model;

/**
 * One delivery address of the user, with its city, state and country.
 */
public class Addresses {
    private String uid;
    private String name;
    private String landmark;
    private String phoneno;
    private String housenum;
    private String status;
    /**
     * pincode is a String, so leading zeros survive and no digit check is made.
     */
    private String pincode;
    private String area;
    private String cityid;
    private String city;
    private String stateid;
    private String state;
    private String countryid;
    private String country;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getPhoneno() {
        return phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    public String getHousenum() {
        return housenum;
    }

    public void setHousenum(String housenum) {
        this.housenum = housenum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCityid() {
        return cityid;
    }

    /**
     * Setting cityid leaves city, stateid and the other place fields untouched. A caller changing
     * the place must set all six place fields itself.
     */
    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStateid() {
        return stateid;
    }

    public void setStateid(String stateid) {
        this.stateid = stateid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountryid() {
        return countryid;
    }

    public void setCountryid(String countryid) {
        this.countryid = countryid;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
