package com.fenrozo.mikroscope.localdata.dto;

/**
 * Body of the login answer: the access token's id is the token itself, and user is the customer
 * asked for by include=user.
 */
public class Token {
    private String id;
    private Customer user;

    public String getId() { return id; }
    public Customer getUser() { return user; }
}
