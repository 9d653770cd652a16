/*
 * Stand-in for the tab indicator library net.lucode.hackware.magicindicator (a fork), which no
 * registry serves: written here from the app's calls. A tab title: told when it becomes selected or not, and how far the pager is on its way to or from it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** fraction: 0 = not selected at all, 1 = fully selected; changes while the pager scrolls. */
    void onSelectionFraction(int index, int totalCount, float fraction);
}
