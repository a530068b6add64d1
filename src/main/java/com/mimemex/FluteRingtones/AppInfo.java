/*
 * Holds one entry of the service's app list. The constructor takes the four values in the order
 * category, name, icon, package, and the getters return them unchanged.
 */
package com.mimemex.FluteRingtones;

/**
 * One app of the web service's list: its category, name, icon file and store package.
 */
public class AppInfo {
    private String catId;
    private String name;
    private String imageUrl;
    private String packageName;

    /**
     * Arguments are stored as given, with no null or format checks.
     */
    public AppInfo(String catId, String name, String imageUrl, String packageName) {
        this.catId = catId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.packageName = packageName;
    }

    public String getName() {
        return this.name;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getPackageName() {
        return this.packageName;
    }
}
