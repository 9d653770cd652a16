/*
 * Stand-in for the tab indicator library net.lucode.hackware.magicindicator (a fork), which no
 * registry serves: written here from the app's calls. What a MagicIndicator shows: it hears the pager's moves.
 */
package net.lucode.hackware.magicindicator;

public interface IPagerNavigator {

    /** Called when the indicator starts showing this navigator; it builds its views here. */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
