/*
 * Episode is one series episode as Gson maps it from JSON, with snake_case keys bound to the
 * annotated fields. The seasonNum field has no annotation, so Gson uses the key "seasonNum", while
 * the all-arguments constructor lets code set it directly. The nested info payload stays as raw
 * JSON, so its shape is decided only when it is read.
 */
package com.bravaren.uni.models;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Episode implements Serializable {

    @SerializedName("id")
    private String id;

    /**
     * A JSON number or a numeric string fills this int; when the key is absent it stays 0.
     */
    @SerializedName("episode_num")
    private int episodeNum;

    @SerializedName("title")
    private String title;

    @SerializedName("container_extension")
    private String containerExtension;

    @SerializedName("info")
    private JsonElement info; // Aceita qualquer tipo JSON

    @SerializedName("direct_source")
    private String directSource;

    // Número da temporada do episódio
    private int seasonNum;


    // Construtor
    public Episode(String id, int episodeNum, String title, String containerExtension, JsonElement info, String directSource, int seasonNum) {
        this.id = id;
        this.episodeNum = episodeNum;
        this.title = title;
        this.containerExtension = containerExtension;
        this.info = info;
        this.directSource = directSource;
        this.seasonNum = seasonNum;
    }

    // Getters e Setters
    public String getId() { return id; }
    public int getEpisodeNum() { return episodeNum; }
    public String getTitle() { return title; }
    public String getContainerExtension() { return containerExtension; }
    public JsonElement getInfo() { return info; }
    public String getDirectSource() { return directSource; }
    public int getSeasonNum() { return seasonNum; }

    public void setId(String id) { this.id = id; }
    public void setEpisodeNum(int episodeNum) { this.episodeNum = episodeNum; }
    public void setTitle(String title) { this.title = title; }
    public void setContainerExtension(String containerExtension) { this.containerExtension = containerExtension; }
    public void setInfo(JsonElement info) { this.info = info; }
    public void setDirectSource(String directSource) { this.directSource = directSource; }
    public void setSeasonNum(int seasonNum) { this.seasonNum = seasonNum; }
}
