/*
 * EpisodeInfo is a Gson-mapped holder for an episode's plot and duration, both kept as plain text.
 */
package com.bravaren.uni.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// Detalhes do episódio
public class EpisodeInfo implements Serializable {
    @SerializedName("plot")
    private String plot;

    /**
     * Duration stays an unparsed string, so any time arithmetic must convert it first.
     */
    @SerializedName("duration")
    private String duration;

    public EpisodeInfo(String plot, String duration) {
        this.plot = plot;
        this.duration = duration;
    }

    public String getPlot() { return plot; }
    public String getDuration() { return duration; }

    public void setPlot(String plot) { this.plot = plot; }
    public void setDuration(String duration) { this.duration = duration; }
}
