/*
 * Lets the time-limit fragments ask their host activity to refresh its pager.
 */
package com.sytevo.parent.activity.timelimit;

/**
 * Fragment数据变化时通知Activity刷新ViewPager
 */
public interface OnDataChangedListener {
    void refreshViewPager();
}
