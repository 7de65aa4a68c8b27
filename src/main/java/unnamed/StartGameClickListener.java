/*
 * Routes a debounced tap on the game start control to the chrono fragment's handleGameStart; the
 * view binder and fragment are kept from construction.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.presentation.tools.chrono.FragmentChrono;
import com.fenrozo.mikroscope.presentation.tools.chrono.FragmentChrono$$ViewBinder;

public final class StartGameClickListener extends DebouncingOnClickListener
{

    public StartGameClickListener(FragmentChrono$$ViewBinder viewBinder, FragmentChrono fragmentChrono)
    {
        super();
        binder = viewBinder;
        chrono = fragmentChrono;
    }

    /**
     * The debouncing base class calls this in place of onClick and only lets a click through when
     * it accepts it; the tapped view is not used.
     */
    public final void doClick(View view)
    {
        chrono.handleGameStart();
    }

    private final FragmentChrono$$ViewBinder binder;
    private final FragmentChrono chrono;
}
