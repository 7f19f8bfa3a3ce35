/*
 * A menu entry holding just its title, set at construction.
 */
package com.bravaren.uni.models;

public class MenuItem {
    private String titulo;

    public MenuItem(String titulo) {
        this.titulo = titulo;
    }

    public String getTitulo() { return titulo; }
}
