/*
 * Four choices for which figurines an export picks; ExportFigurineFilter defaults to Real.
 */
package com.fenrozo.dto.enums;

public enum ExportFigurineSelect
{
    Real,
    Missing,
    New,
    UnusedCode
}
