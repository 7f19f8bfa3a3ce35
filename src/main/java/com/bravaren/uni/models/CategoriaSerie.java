/*
 * A series category's id and name, given to the constructor and read back through getters only.
 */
package com.bravaren.uni.models;

public class CategoriaSerie {
    private String id;
    private String nome;

    public CategoriaSerie(String id, String nome) {
        this.id = id;
        this.nome = nome;
    }

    public String getId() { return id; }
    public String getNome() { return nome; }
}
