package com.fenrozo.mikroscope.presentation.match.edit;

/**
 * Spinner item. Id is used to find the selection, String is shown through toString, and Tag holds
 * the value that gets saved.
 */
public class MatchPickerDialog$StringWithTag {
  final MatchPickerDialog dialog;

  public String Id;

  public String String;

  public Object Tag;

  public MatchPickerDialog$StringWithTag(MatchPickerDialog _dialog, String _Id, String _label, Object _Tag) {
    dialog = _dialog;
    Id = _Id;
    String = _label;
    Tag = _Tag;
  }

  @Override
  public String toString() {
    return String;
  }
}
