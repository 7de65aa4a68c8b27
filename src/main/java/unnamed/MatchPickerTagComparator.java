/*
 * Orders match picker entries by their String field, so a list of StringWithTag values can be
 * sorted by label.
 */
package unnamed;

import com.fenrozo.mikroscope.presentation.match.edit.MatchPickerDialog;

import java.util.Comparator;

public final class MatchPickerTagComparator implements Comparator {
	final MatchPickerDialog dialog;

	public MatchPickerTagComparator(MatchPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
    public final int compare(Object first, Object second) {
        com.fenrozo.mikroscope.presentation.match.edit.MatchPickerDialog.StringWithTag firstTag = (com.fenrozo.mikroscope.presentation.match.edit.MatchPickerDialog.StringWithTag)first;
        com.fenrozo.mikroscope.presentation.match.edit.MatchPickerDialog.StringWithTag secondTag = (com.fenrozo.mikroscope.presentation.match.edit.MatchPickerDialog.StringWithTag)second;
		// Uses String.compareTo, so the order is case-sensitive by character code: "Zeta" sorts
		// before "alpha". An argument of any other type fails the cast.
		return firstTag.String.compareTo(secondTag.String);
	}
}
