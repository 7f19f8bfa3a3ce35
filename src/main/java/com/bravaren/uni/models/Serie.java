/*
 * Serie is a plain Serializable holder for one series: id, name, cover URL, synopsis and category.
 * It has no serialization annotations, and its fields are set by the single constructor or by
 * setters.
 */
package com.bravaren.uni.models;

import java.io.Serializable;

public class Serie implements Serializable {
    private String id;
    private String nome;
    private String capaUrl;
    private String sinopse;
    private String categoryId;

    /**
     * All parameters are Strings, so arguments in the wrong order compile without warning.
     */
    public Serie(String id, String nome, String capaUrl, String sinopse, String categoryId) {
        this.id = id;
        this.nome = nome;
        this.capaUrl = capaUrl;
        this.sinopse = sinopse;
        this.categoryId = categoryId;
    }

    // Getters
    public String getId() { return id; }
    public String getNome() { return nome; }
    public String getCapaUrl() { return capaUrl; }
    public String getSinopse() { return sinopse; }
    public String getCategoryId() { return categoryId; }

    // Setters
    public void setId(String id) { this.id = id; }
    public void setNome(String nome) { this.nome = nome; }
    public void setCapaUrl(String capaUrl) { this.capaUrl = capaUrl; }
    public void setSinopse(String sinopse) { this.sinopse = sinopse; }
    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
}
