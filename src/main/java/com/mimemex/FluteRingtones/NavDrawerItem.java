/*
 * Holds one drawer entry's title, which stays null until setTitle is called.
 */
package com.mimemex.FluteRingtones;

public class NavDrawerItem {
    private String title;

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
