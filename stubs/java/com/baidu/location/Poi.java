/*
 * Stand-in for the Baidu location SDK's point of interest (com.baidu.location.Poi), which can't be
 * had here: an id, a name and a rank.
 */
package com.baidu.location;

public class Poi {

    private final String id;
    private final String name;
    private final double rank;

    public Poi(String id, String name, double rank) {
        this.id = id;
        this.name = name;
        this.rank = rank;
    }

    /**
     * The id and rank are stored but only the name can be read here; the SDK's Poi also has getId
     * and getRank.
     */
    public String getName() {
        return name;
    }
}
