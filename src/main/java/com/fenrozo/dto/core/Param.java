/*
 * Plain triple of string id, key and value in public fields, with no behavior.
 */
package com.fenrozo.dto.core;

public class Param {
    public String Id;
    public String Key;
    public String Value;
}
