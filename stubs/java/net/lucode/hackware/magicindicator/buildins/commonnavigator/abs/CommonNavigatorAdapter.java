/*
 * Stand-in for the tab indicator library net.lucode.hackware.magicindicator (a fork), which no
 * registry serves: written here from the app's calls. Gives a CommonNavigator its titles and indicator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
