/*
 * Text fragments for laying out an export: line starts, line ends and brackets around stats for
 * collections and for figurines, plus the separator placed between stat values.
 */
package com.fenrozo.dto.core;

public class ExportParam {
    public String charEolCollection = "\n";
    public String charBolCollection = "➤ ";
    public String charOpenStatCollection = "  [";
    public String charCloseStatCollection = "] ";

    public String charEolFigurine = "\n";
    public String charBolFigurine = " ○ ";
    public String charOpenDetailFigurine = "  [";
    public String charCloseDetailFigurine = "] ";

    public String charStatSeparator = "/";
}
