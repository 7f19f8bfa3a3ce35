/*
 * Canal holds one live channel as Gson fills it from JSON: the annotated fields map snake_case
 * keys such as stream_id and epg_channel_id onto Portuguese field names. Objects can also be built
 * directly through either full constructor or filled through setters, and Serializable lets them
 * travel whole between components.
 */
package com.bravaren.uni.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Canal implements Serializable {
    @SerializedName("stream_id")
    private String id;

    @SerializedName("name")
    private String nome;

    @SerializedName("stream_icon")
    private String icone;

    private String streamUrl;

    @SerializedName("epg_channel_id")
    private String epgChannelId;

    @SerializedName("category_id")
    private String categoryId;

    public Canal(String id, String nome, String streamUrl, String icone, String epgChannelId, String categoryId) {
        this.id = id;
        this.nome = nome;
        this.streamUrl = streamUrl;
        this.icone = icone;
        this.epgChannelId = epgChannelId;
        this.categoryId = categoryId;
    }

    public Canal(String id, String nome, String streamUrl, String icone, String epgChannelId) {
        // Delegates with categoryId left null, so getCategoryId returns null for channels built
        // this way.
        this(id, nome, streamUrl, icone, epgChannelId, null);
    }

    /**
     * Gson calls this no-arg constructor when present, leaving every field null until JSON values
     * or setters fill it.
     */
    public Canal() {}

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getNome() { return nome; }
    public void setNome(String nome) { this.nome = nome; }

    public String getIcone() { return icone; }
    public void setIcone(String icone) { this.icone = icone; }

    public String getStreamUrl() { return streamUrl; }
    public void setStreamUrl(String streamUrl) { this.streamUrl = streamUrl; }

    public String getEpgChannelId() { return epgChannelId; }
    public void setEpgChannelId(String epgChannelId) { this.epgChannelId = epgChannelId; }

    public String getCategoryId() { return categoryId; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
}
