/*
 * Filme describes one movie. Only containerExtension and directSourceUrl carry @SerializedName;
 * the other fields use their Java names as JSON keys. The short constructor fills the two
 * stream-related fields with empty strings, and setters allow later changes.
 */
package com.bravaren.uni.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Filme implements Serializable {
    private String id;
    private String nome;
    private String capaUrl;
    /**
     * Bound to the JSON key container_extension, which holds the file extension text.
     */
    @SerializedName("container_extension")
    private String containerExtension;

    private String sinopse;
    /**
     * The JSON key direct_source lands here even though the field name differs.
     */
    @SerializedName("direct_source")
    private String directSourceUrl;
    /**
     * Unannotated, so Gson expects the key "categoryId", unlike Canal, which binds "category_id".
     */
    private String categoryId;

    /**
     * Parameter order differs from field order: sinopse comes before containerExtension, and
     * categoryId before directSourceUrl. Because every parameter is a String, swapped arguments
     * still compile.
     */
    public Filme(String id, String nome, String capaUrl, String sinopse, String containerExtension, String categoryId, String directSourceUrl) {
        this.id = id;
        this.nome = nome;
        this.capaUrl = capaUrl;
        this.sinopse = sinopse;
        this.containerExtension = containerExtension;
        this.categoryId = categoryId;
        this.directSourceUrl = directSourceUrl;
    }

    public Filme(String id, String nome, String capaUrl, String sinopse, String categoryId) {
        // Extension and direct source become "" rather than null, so their getters return empty
        // strings for objects built here.
        this(id, nome, capaUrl, sinopse, "", categoryId,"");
    }


    // Getters
    public String getId() { return id; }
    public String getNome() { return nome; }
    public String getCapaUrl() { return capaUrl; }
    public String getSinopse() { return sinopse; }
    public String getContainerExtension() { return containerExtension; }
    public String getCategoryId() { return categoryId; }
    public String getDirectSourceUrl() { return directSourceUrl; }

    // Setters
    public void setId(String id) { this.id = id; }
    public void setNome(String nome) { this.nome = nome; }
    public void setCapaUrl(String capaUrl) { this.capaUrl = capaUrl; }
    public void setSinopse(String sinopse) { this.sinopse = sinopse; }
    public void setContainerExtension(String containerExtension) { this.containerExtension = containerExtension; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public void setDirectSourceUrl(String directSourceUrl) { this.directSourceUrl = directSourceUrl; }
}
