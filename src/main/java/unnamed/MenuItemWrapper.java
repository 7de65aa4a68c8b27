/*
 * Holds one MenuItemImpl as an ItemHolder. The package-visible constructor ignores its byte
 * argument and delegates to the private constructor.
 */
package unnamed;

import android.support.v7.view.menu.MenuItemImpl;

public final class MenuItemWrapper implements ItemHolder{

    MenuItemWrapper(MenuItemImpl menuItemImpl, byte marker)
    {
        this(menuItemImpl);
    }

    private MenuItemWrapper(MenuItemImpl menuItemImpl)
    {
        menuItem = menuItemImpl;
    }

    public final MenuItemImpl menuItem;
}
