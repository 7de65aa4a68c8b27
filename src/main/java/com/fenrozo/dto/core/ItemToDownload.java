/*
 * Entry for one downloadable item: an id and a label plus Boolean flags named card, back and
 * figurine; the two-argument constructor sets all three flags to false.
 */
package com.fenrozo.dto.core;

public class ItemToDownload {
    public long Id;
    public String Label;
    public Boolean Card;
    public Boolean Back;
    public Boolean Figurine;

    public ItemToDownload(long id, String label) { this(id, label, false, false, false); }

    public ItemToDownload(long id, String label, Boolean card, Boolean back, Boolean figurine)
    {
        Id = id;
        Label = label;
        Card = card;
        Back = back;
        Figurine = figurine;
    }
}
