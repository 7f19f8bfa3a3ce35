/*
 * Season groups a numbered season with its episode list as Gson maps it from JSON. The name getter
 * falls back to a generated label when no name is set, and the episode list is handed out as the
 * stored reference.
 */
package com.bravaren.uni.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Season implements Serializable {

    @SerializedName("season_num")
    private int seasonNum;

    @SerializedName("name")
    private String name;

    @SerializedName("episodes")
    private List<Episode> episodes;

    // Lista de rótulos para temporadas
    private static final String[] SEASON_LABELS = new String[]{"Temporada"};


    public Season(int seasonNum, String name, List<Episode> episodes) {
        this.seasonNum = seasonNum;
        this.name = name;
        this.episodes = episodes;
    }

    // Getters
    public int getSeasonNum() { return seasonNum; }

    public String getName() { // Sem nome, usa "Temporada" seguido do número
        // For example, a null or empty name with seasonNum 2 gives "Temporada2", with no space
        // between label and number.
        return (name != null && !name.isEmpty()) ? name : SEASON_LABELS[0] + seasonNum;
    }


    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it also change this
     * Season. It is null if the JSON had no "episodes" key.
     */
    public List<Episode> getEpisodios() { return episodes; }

    // Setters
    public void setSeasonNum(int seasonNum) { this.seasonNum = seasonNum; }
    public void setName(String name) { this.name = name; }
    public void setEpisodios(List<Episode> episodes) { this.episodes = episodes; }
}
