/*
 * Carries no logic and no constructor. Every field is public and stays null until some caller
 * assigns it, so readers must not assume a field is set.
 */
package unnamed;

import android.widget.TableLayout;
import android.widget.TextView;

import com.fenrozo.cirlceprogress.DonutProgress;

/**
 * Holds a title, several tables and a progress indicator.
 */
public final class CollectionItemViews {
    public DonutProgress progress;
    public TableLayout detailsTable;
    public TableLayout infoTable;
    public TableLayout extraTable;
    public TableLayout statsTable;
    public TextView title;
    public TableLayout mobsTable;
    public TableLayout spellsTable;
    public TableLayout powersTable;
}
