/*
 * VodItem is a mutable bean that starts empty through the implicit no-arg constructor and is
 * filled through its setters. Unlike the other models, it keys its stream by a numeric id.
 */
package com.bravaren.uni.models;

public class VodItem {

    private String containerExtension;

    private String nome;

    private String streamIcon;

    /**
     * An int, so it reads 0 until set, and matching it against the String ids used elsewhere needs
     * a conversion.
     */
    private int streamId;

    private String streamUrl;

    // Getters e Setters
    public String getNome() { return nome; }
    public void setNome(String nome) { this.nome = nome; }

    public String getStreamIcon() { return streamIcon; }
    public void setStreamIcon(String streamIcon) { this.streamIcon = streamIcon; }

    public String getContainerExtension() { return containerExtension; }
    public void setContainerExtension(String containerExtension) { this.containerExtension = containerExtension; }

    public int getStreamId() { return streamId; }
    public void setStreamId(int streamId) { this.streamId = streamId; }

    public String getStreamUrl() { return streamUrl; }
    public void setStreamUrl(String streamUrl) { this.streamUrl = streamUrl; }
}
