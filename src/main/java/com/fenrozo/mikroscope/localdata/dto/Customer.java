/*
 * Holds a user's profile, avatar choice, location and contact preference as a mutable bean, and
 * converts it to and from JSON with Gson and to a labelled text dump. Field initializers give most
 * strings an empty value and the location a 0.0, 0.0 point, so a fresh instance starts from these
 * values rather than null, as does one read by fromJson from JSON that lacks those keys. On a
 * fresh instance, realm, emailVerified, status and the two dates start null.
 */
package com.fenrozo.mikroscope.localdata.dto;

import com.fenrozo.dto.core.CountryCityAddress;
import com.fenrozo.dto.core.PathLatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Date;

public class Customer {
    /**
     * Read by getUserId and written by setUserId; Gson stores it under the key id, since no field
     * here carries a different serialized name.
     */
    private String id = "";
    private String username = "";
    private String email = "";
    private String token = "";
    private String realm;
    private Boolean emailVerified;
    private String status;
    private Date created;
    private Date lastUpdated;
    /**
     * The avatar defaults pair the type figurine with id 1, so a customer that never picks an
     * avatar still has both values set.
     */
    private String avatarType = "figurine";
    private String avatarId = "1";
    private PathLatLng location = new PathLatLng(0.0,0.0);
    private String country = "";
    private String countrycode = "";
    private String city = "";
    private String address = "";
    private String lang = "";
    /**
     * Primitive, so it can never be null; it starts true, and JSON without this key leaves it
     * true.
     */
    private boolean canBeContacted = true;

    public String getUserId() {
        return id;
    }

    public String getUsername() {
        return username;
    }
    public String getEmail () {
        return email;
    }

    public String getToken() {
        return token;
    }

    public String getRealm() {
        return realm;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public String getStatus() {
        return status;
    }

    public Date getCreated() {
        return created;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public String getAvatarType() {
        return avatarType;
    }

    public PathLatLng getLocation() {
        return location;
    }

    public String getCountry() {
        return country;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }
    /**
     * Builds a new CountryCityAddress on every call from the four separate fields, passing
     * countrycode first, then country, city and address; changing the returned object does not
     * change this customer.
     */
    public CountryCityAddress getCCA() {
        return new CountryCityAddress(countrycode, country, city, address);
    }
    public String getLang() {return  lang;}
    public boolean getCanBeContacted() { return canBeContacted; }

    public void setUserId (String userId) {
        this.id = userId;
    }
    public void setUsername (String username) {
        this.username = username;
    }
    public void setEmail (String email) { this.email = email; }
    public void setToken(final String token) {
        this.token = token;
    }
    public void setRealm(String realm) {
        this.realm = realm;
    }

    public void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    public void setAvatarType(String avatarType) {
        this.avatarType = avatarType;
    }

    public void setLocation(PathLatLng location) {
        this.location = location;
    }
    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    public void setLang (String lang) { this.lang = lang;}
    public void setCanBeContacted (boolean canBeContacted) { this.canBeContacted = canBeContacted;}

    /**
     * Uses a Gson with default settings, which writes every non-static, non-transient field under
     * its own name and leaves out fields that are null, such as realm on a fresh instance.
     */
    public String toJson() {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this);
    }

    /**
     * Gson builds the instance through the implicit no-argument constructor, so keys missing from
     * the JSON keep their initializer values; a null or empty string gives back null.
     */
    public static Customer fromJson(String json) {
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(json, Customer.class);
    }
    public String toDebug() {
        return toDebug("\n");
    }
    /**
     * Prints only id through avatarId, each as name:value followed by the delimiter, with [null]
     * for null; location, the address fields, lang and canBeContacted are left out. For example,
     * toDebug(", ") on a fresh instance begins "id:, username:," and ends "avatarType:figurine,
     * avatarId:1, " with a trailing delimiter.
     */
    public String toDebug(String delimiter) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("id:").append(id == null ? "[null]" : id).append(delimiter);
        buffer.append("username:").append(username == null ? "[null]" : username).append(delimiter);
        buffer.append("email:").append(email == null ? "[null]" : email).append(delimiter);
        buffer.append("token:").append(token == null ? "[null]" : token).append(delimiter);
        buffer.append("realm:").append(realm == null ? "[null]" : realm).append(delimiter);
        buffer.append("emailVerified:").append(emailVerified == null ? "[null]" : emailVerified).append(delimiter);
        buffer.append("status:").append(status == null ? "[null]" : status).append(delimiter);
        buffer.append("created:").append(created == null ? "[null]" : created).append(delimiter);
        buffer.append("lastUpdated:").append(lastUpdated == null ? "[null]" : lastUpdated).append(delimiter);
        buffer.append("avatarType:").append(avatarType == null ? "[null]" : avatarType).append(delimiter);
        buffer.append("avatarId:").append(avatarId == null ? "[null]" : avatarId).append(delimiter);
        return buffer.toString();
    }
}
